/*
 * Suspension state for QuHost.load. On resumption it stores the result, sets the sign bit of
 * suspendFlags and passes itself back into load as the continuation.
 */
package unnamed;

public final class QuContinuation extends ContinuationImpl {
    public final QuHost owner;
    public QuHost stateSource;
    public Object result;
    public int suspendFlags;

    public QuContinuation(QuHost quHost, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = quHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
