/*
 * FutureTask wrapping a PriorityRunnable so that tasks order by priority rank, then by their order
 * field.
 */
package unnamed;

import java.util.concurrent.FutureTask;

public final class PrioritizedFutureTask extends FutureTask implements Comparable {
    public final PriorityRunnable task;

    public PrioritizedFutureTask(PriorityRunnable task) {
        super(task, null);
        this.task = task;
    }

    @Override
    public final int compareTo(Object obj) {
        PrioritizedFutureTask other = (PrioritizedFutureTask) obj;
        PriorityRunnable own = this.task;
        int priority = own.priority;
        PriorityRunnable otherTask = other.task;
        int otherPriority = otherTask.priority;
        // Same priority: keep submission order; otherwise the higher rank comes first.
        if (priority == otherPriority) return own.order - otherTask.order;
        // Example: own rank 5 and other rank 2 give 2 - 5 = -3, so this task sorts first. Equal
        // priorities with orders 3 and 7 give -4.
        return StringUtils.rank(otherPriority) - StringUtils.rank(priority);
    }
}
