/*
 * Continuation frame for Constraints.awaitResult: on resume it stores the result, sets the sign
 * bit of stateFlags, and re-enters awaitResult with itself.
 */
package unnamed;

public final class ResumableCall extends ContinuationImpl {
    public Constraints delegate;
    public final Constraints owner;
    public Object result;
    public int stateFlags;

    public ResumableCall(Constraints constraints, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = constraints;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.awaitResult(this);
    }
}
