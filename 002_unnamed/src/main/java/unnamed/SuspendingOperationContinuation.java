/*
 * Holds resumption state for SuspendingOperation.execute. invokeSuspend stores the resumed value
 * in result, sets the top bit of stateFlags, and calls execute on the same operation again,
 * passing null and itself as the continuation.
 */
package unnamed;

public final class SuspendingOperationContinuation extends ContinuationBase {
    public Object result;
    public int stateFlags;
    public final SuspendingOperation operation;

    public SuspendingOperationContinuation(SuspendingOperation suspendingOperation, ContinuationBase continuation) {
        super(continuation);
        this.operation = suspendingOperation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.operation.execute(null, this);
    }
}
