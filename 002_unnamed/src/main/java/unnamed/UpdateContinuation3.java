/*
 * Continuation for ConversationStore.setState that keeps a store, a session error, a mutex and the
 * resumed result between suspensions.
 */
package unnamed;

public final class UpdateContinuation3 extends ContinuationImpl {
    /**
     * These three fields are not written in this class; they carry values across the suspension.
     */
    public ConversationStore savedStore;
    public SessionError sessionError;
    public Mutex2 mutex;
    public Object result;
    public int label;
    public final ConversationStore owner;

    public UpdateContinuation3(ConversationStore conversationStore, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = conversationStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters setState with a null argument and this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.setState(null, this);
    }
}
