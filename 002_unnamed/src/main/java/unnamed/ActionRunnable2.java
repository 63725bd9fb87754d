/*
 * Runnable that calls dispatch on an ActionTarget; kind 0 dispatches as is, and any other kind
 * first sets the target's cancelled flag to true.
 */
package unnamed;

public final class ActionRunnable2 implements Runnable {
    public final byte kind;
    public final ActionTarget target;

    public ActionRunnable2(ActionTarget action, byte handle) {
        kind = handle;
        this.target = action;
    }
    @Override
    public void run() {
        switch (kind){
            case 0:
                target.dispatch();
                break;
            default:
                target.cancelled = true;
                target.dispatch();
        }

    }
}
