/*
 * On transition end, kind 0 finishes the target TransitionRunner and unregisters this callback
 * from that runner's host. Any other kind runs the target SceneTransition's animators and removes
 * this callback as a listener from the transition that just ended.
 */
package unnamed;

public final class ActionTask extends TransitionCallback {
    public final byte kind;
    public final Object target;

    public ActionTask(byte kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onTransitionEnd(SceneTransition transition) {
        switch (this.kind) {
            case 0:
                TransitionRunner runner = (TransitionRunner) this.target;
                runner.finish();
                runner.host.removeCallback(this);
                return;
            default:
                ((SceneTransition) this.target).runAnimators();
                transition.removeListener(this);
                return;
        }
    }
}
