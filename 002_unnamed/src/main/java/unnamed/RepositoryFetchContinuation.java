/*
 * Suspended state for ChatConnectionManager.fetchSettings. invokeSuspend records the resumed
 * value, sets the sign bit of label to flag resumption, and calls fetchSettings again with this
 * continuation.
 */
package unnamed;

public final class RepositoryFetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChatConnectionManager repository;

    public RepositoryFetchContinuation(ChatConnectionManager chatConnectionManagerImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = chatConnectionManagerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchSettings(this);
    }
}
