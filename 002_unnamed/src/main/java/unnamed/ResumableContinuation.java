/*
 * Resumes a suspending call in owner. invokeSuspend stores the result it is resumed with, sets the
 * sign bit of state, and re-enters owner.execute with this continuation.
 */
package unnamed;

public final class ResumableContinuation extends ContinuationImpl {
    public int caseIndex;
    public ScaleSpec spec;
    public Object result;
    public int state;
    public final ContinuationOwner owner;

    public ResumableContinuation(ContinuationOwner owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        return owner.execute(0, null, this);
    }
}
