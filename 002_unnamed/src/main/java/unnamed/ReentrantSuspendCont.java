/*
 * Continuation that, when resumed, stores the result, sets label's sign bit and calls
 * owner.execute again with a null first argument and itself.
 */
package unnamed;

public final class ReentrantSuspendCont extends CoroutineContinuationImpl {
    public Object result;
    public int label;
    public final ContinuationStep owner;

    public ReentrantSuspendCont(ContinuationStep continuationStep, CoroutineContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = continuationStep;
    }

    @Override // unnamed.CoroutineContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The other bits survive: label 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
