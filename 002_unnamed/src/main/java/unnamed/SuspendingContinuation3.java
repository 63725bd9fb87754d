/*
 * Keeps the state of a suspended proceed call on the held step. On resume it stores the value,
 * marks the state and calls proceed again with null and itself as the continuation.
 */
package unnamed;

public final class SuspendingContinuation3 extends ContinuationImpl {
    public Object result;
    public int result2;
    public final ContinuationStep step;

    public SuspendingContinuation3(ContinuationStep recreateHierarchy, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.step = recreateHierarchy;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the state machine as resumed
        this.result2 |= Integer.MIN_VALUE;
        return this.step.proceed(null, this);
    }
}
