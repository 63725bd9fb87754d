/*
 * Runnable that flushes a target. Kind 0 flushes directly; any other kind first sets
 * flushRequested to true and then flushes.
 */
package unnamed;

public final class DeferredCallback implements Runnable {
    public final byte kind;
    public final DeferredTarget target;

    public DeferredCallback(DeferredTarget deferredTarget, byte kind) {
        this.kind = kind;
        this.target = deferredTarget;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.flush();
                return;
            default:
                DeferredTarget target = this.target;
                target.flushRequested = true;
                target.flush();
                return;
        }
    }
}
