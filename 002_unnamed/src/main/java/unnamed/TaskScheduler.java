/*
 * Holds a dispatcher, a callback, a lock object, a NodeEntry over a 16-slot ScheduledNode array
 * and a started flag that begins false. It defines no methods of its own.
 */
package unnamed;

public final class TaskScheduler {
    public final TaskDispatcher dispatcher;
    public final Object lock = new Object();
    public final SchedulerCallback callback;
    public final NodeEntry pending = new NodeEntry(new ScheduledNode[16]);
    public boolean started = false;

    public TaskScheduler(TaskDispatcher dispatcher, SchedulerCallback callback) {
        this.dispatcher = dispatcher;
        this.callback = callback;
    }
}
