/*
 * Keeps the state of a suspending setKey call on RemoteSessionClient. invokeSuspend records the
 * resumed result in rawResult, sets the sign bit of label, and then calls setKey again with a null
 * key and this continuation.
 */
package unnamed;

final public class SuspendContinuation7 extends ContinuationImpl {
    public Object result;
    public String key;
    public int label;
    public Object rawResult;
    public final RemoteSessionClient this$0;
    public Mutex2 state;

    public SuspendContinuation7(RemoteSessionClient remoteSessionClient, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = remoteSessionClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.rawResult = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.setKey(null, this);
    }
}
