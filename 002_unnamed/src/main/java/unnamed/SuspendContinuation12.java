/*
 * Continuation state for a suspending Mutex call: invokeSuspend stores the resumed value, sets the
 * sign bit of label, and re-enters owner.runSuspend with itself.
 */
package unnamed;

public final class SuspendContinuation12 extends ContinuationImpl {
    public int label;
    public final Mutex owner;
    public Mutex pendingOwner;
    public Object result;

    public SuspendContinuation12(Mutex mutex, ContinuationImpl continuation) {
        super(continuation);
        this.owner = mutex;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runSuspend(null, this);
    }
}
