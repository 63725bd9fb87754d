/*
 * Continuation used by ServiceCalls.execute. invokeSuspend stores the result, sets the sign bit of
 * label, then calls execute again, passing itself.
 */
package unnamed;

public final class SuspendingContinuation4 extends ContinuationBase {
    public ServiceGateway coroutineScope;
    public Object result;
    public int label;

    public SuspendingContinuation4(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ServiceCalls.execute(null, this);
    }
}
