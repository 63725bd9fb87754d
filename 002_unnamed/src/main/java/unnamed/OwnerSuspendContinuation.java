/*
 * Holds the state of a suspended RetryingApiCaller.executeWithRetry call, with the block, the
 * owners, the result and a label, and resumes by calling executeWithRetry on the owner given at
 * construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class OwnerSuspendContinuation extends ContinuationImpl {

    public Function1 block;
    public RetryingApiCaller taskOwner;
    public Object result;
    public int label;
    public final RetryingApiCaller owner;
    public RetryingApiCaller currentOwner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the high bit of label and keeps the lower bits, then re-enters with a null first
        // argument.
        this.label |= 0x80000000;
        return this.owner.executeWithRetry(null, this);
    }

    public OwnerSuspendContinuation(RetryingApiCaller retryingApiCaller, ContinuationImpl continuation) {
        super(continuation);
        this.owner = retryingApiCaller;
    }
}
