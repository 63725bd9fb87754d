/*
 * Runs the callback that AnimatedView.getCallback returns for the target view. The type byte
 * selects a switch case, but case 0 and every other value end in the same invoke call.
 */
package unnamed;

public final class DispatchRunnable4
implements Runnable {
    public final byte type;
    public final AnimatedView target;

    public DispatchRunnable4(AnimatedView animatedView, byte b) {
        this.type = b;
        this.target = animatedView;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                AnimatedView animatedView = this.target;
                AnimatedView.getCallback(animatedView).invoke();
                return;
            }
        }
        AnimatedView animatedView = this.target;
        AnimatedView.getCallback(animatedView).invoke();
    }
}
