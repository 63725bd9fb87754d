/*
 * Runs one of two target actions: mode 0 calls runPrimary and any other mode calls runSecondary;
 * the owner argument is not stored.
 */
package unnamed;

public final class DispatchRunnable2
implements Runnable {
    public final byte mode;
    public final DispatchTarget target;

    public DispatchRunnable2(RunnableOwner owner, DispatchTarget target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                this.target.runSecondary();
                return;
            }
            // Case 0 has no body, so it leaves the switch and reaches runPrimary below.
            case 0: 
        }
        this.target.runPrimary();
    }
}
