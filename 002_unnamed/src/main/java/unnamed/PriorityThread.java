/*
 * Thread whose run behaviour depends on the priority byte. 0, which the name-only constructor
 * sets, runs a watchdog loop for AsyncTimeout. Every other value lowers the OS thread priority and
 * then runs the given runnable.
 */
package unnamed;

import java.util.concurrent.locks.Lock;

public final class PriorityThread extends Thread {
    public final byte priority;

    public PriorityThread(Runnable runnable, byte b) {
        super(runnable);
        this.priority = b;
    }

    public PriorityThread(String str, Runnable runnable) {
        super(runnable, str);
        this.priority = 2;
    }

    public PriorityThread(String str) {
        super(str);
        this.priority = 0;
    }

    @Override
    public final void run() {
        switch (this.priority) {
            case 0:
                while (true) {
                    try {
                        while (true) {
                            AsyncTimeout.access$getCompanion$p().getClass();
                            // The shared lock guards the timeout queue. awaitTimeout is called
                            // while holding it, but timedOut is called only after unlock, so
                            // timeout callbacks never run with the lock held.
                            Lock lock = AsyncTimeout.access$getLock$cp();
                            lock.lock();
                            AsyncTimeout asyncTimeout;
                            try {
                                AsyncTimeout.access$getCompanion$p().getClass();
                                asyncTimeout = AsyncTimeoutWatchdog.awaitTimeout();
                                // When awaitTimeout returns the current head itself, the head is
                                // cleared and the thread exits. A null result means nothing has
                                // expired, and the loop waits again.
                                if (asyncTimeout == AsyncTimeout.access$getHead$cp()) {
                                    AsyncTimeout.access$getCompanion$p();
                                    AsyncTimeout.access$setHead$cp(null);
                                    return;
                                }
                            } finally {
                                lock.unlock();
                            }
                            if (asyncTimeout != null) {
                                asyncTimeout.timedOut();
                            }
                        }
                    } catch (InterruptedException unused) {
                    }
                }
            case 1:
                // On Android a larger value means lower scheduling priority, so kind 1 runs
                // slightly above kind 2 and any other kind, which all use 10.
                android.os.Process.setThreadPriority(9);
                super.run();
                return;
            case 2:
                android.os.Process.setThreadPriority(10);
                super.run();
                return;
            default:
                android.os.Process.setThreadPriority(10);
                super.run();
                return;
        }
    }
}
