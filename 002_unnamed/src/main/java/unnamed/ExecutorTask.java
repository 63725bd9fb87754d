/*
 * Wraps a Runnable and picks how to run it from kind. Kind 0 lowers the thread's priority first,
 * kind 1 catches and logs exceptions, and kind 2 runs the task directly. Kind 3 goes through a
 * per-thread queue, and any other kind installs a fresh queue for the thread before running. Kind
 * 3 and the default kind share ExecutorQueues.pendingTasks, and kind 3 needs that queue to be
 * present, which checkNotNull enforces.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayDeque;
import java.util.Deque;

public final class ExecutorTask implements Runnable {
    public final byte kind;
    public final Runnable task;

    public ExecutorTask(Runnable task, byte kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Runnable task = this.task;
        switch (kind) {
            // Android priority 10 is the background level, so the task runs below normal priority.
            case 0: android.os.Process.setThreadPriority(10); task.run(); return;
            case 1: try { task.run(); } catch (Exception e) { ComposeStateFactory.logError("Executor", "Background execution failure.", e); } return;
            case 2: task.run(); return;
            case 3: {
                // runs queued tasks one after another on the current thread
                Deque deque = (Deque) ExecutorQueues.pendingTasks.get();
                Preconditions.checkNotNull(deque);
                deque.add(task);
                // The task is added before the size check, so a size of 1 means no loop is
                // draining this thread's queue yet. A call made from inside a running task only
                // enqueues, and the outer loop runs that task afterwards. Example: A posts B, B is
                // queued at size 2 and returns; A then finishes and is removed, and B runs next.
                if (deque.size() <= 1) {
                    do {
                        task.run();
                        deque.removeFirst();
                        task = (Runnable) deque.peekFirst();
                    } while (task != null);
                }
                return;
            }
            default:
                // Replaces any earlier queue for this thread with an empty one before the task
                // runs.
                ExecutorQueues.pendingTasks.set(new ArrayDeque<>());
                task.run();
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            // Only kind 2 reports the wrapped task's text; the other kinds use the default Object
            // text.
            case 2: return task.toString();
            default: return super.toString();
        }
    }
}
