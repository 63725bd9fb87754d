/*
 * Keeps the state of a suspended awaitResumed call on the held density object. On resume it stores
 * the value, marks the state and calls awaitResumed again with itself.
 */
package unnamed;

public final class SuspendContinuation9 extends ContinuationImpl {
    public Object result;
    public int result2;
    public final PausableDensity density;

    public SuspendContinuation9(PausableDensity pausableDensity, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.density = pausableDensity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the state machine as resumed
        this.result2 |= Integer.MIN_VALUE;
        return this.density.awaitResumed(this);
    }
}
