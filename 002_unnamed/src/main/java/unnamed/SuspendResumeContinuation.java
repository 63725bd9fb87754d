/*
 * Continuation for a suspending call to SuspendingDelegate.animateReleaseWithCallback, keeping the
 * resumed result and the state label.
 */
package unnamed;

public final class SuspendResumeContinuation extends ContinuationBase {

    public final SuspendingDelegate owner;
    public int label;
    public Object result;

    public SuspendResumeContinuation(SuspendingDelegate owner, ContinuationBase cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption in Kotlin's state-machine convention, after which the
        // delegate method is entered again with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.animateReleaseWithCallback(this);
    }
}
