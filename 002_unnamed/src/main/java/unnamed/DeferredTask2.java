/*
 * Defers one of two actions on a TaskHost until the Runnable is run. An actionType of 0 runs the
 * host's task. Any other value tells the host's listener that the host is ready, but only if the
 * host has not been released by the time run executes.
 */
package unnamed;

public final class DeferredTask2 implements Runnable {
    public final byte actionType;
    public final TaskHost target;

    public DeferredTask2(TaskHost target, byte actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte type = this.actionType;
        TaskHost host = this.target;
        switch (type) {
            case 0:
                host.runTask();
                return;
            default:
                if (!host.released) {
                    HostListener listener = host.listener;
                    // getClass() here only forces a NullPointerException when the listener is
                    // null, before onHostReady is reached.
                    listener.getClass();
                    listener.onHostReady(host);
                    return;
                }
                return;
        }
    }
}
