/*
 * Continuation for a suspended loadCredentials call on ChatConnectionManager. When resumed, it
 * stores the result, sets the sign bit of label and calls loadCredentials again, passing itself.
 */
package unnamed;

public final class ContinuationImpl2 extends ContinuationImpl {
    public final ChatConnectionManager this$0;
    public Object lastResult;
    public int label;
    public LoadState buffer;

    public ContinuationImpl2(ChatConnectionManager chatConnectionManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = chatConnectionManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadCredentials(null, this);
    }
}
