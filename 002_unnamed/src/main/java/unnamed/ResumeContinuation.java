/*
 * Continuation that, when resumed, stores the result, sets the sign bit of resumeState and calls
 * owner.runSuspend with itself. It always reports COROUTINE_SUSPENDED to its caller.
 */
package unnamed;

public final class ResumeContinuation extends eb2 {
    public Object result;
    public int resumeState;
    public final ContinuationOwner owner;

    public ResumeContinuation(ContinuationOwner owner, eb2 continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        this.owner.runSuspend(null, this);
        return vh2.COROUTINE_SUSPENDED;
    }
}
