/*
 * Continuation for ConversationCoordinator.getWaitTime that keeps a key, an entry and the resumed
 * result between suspensions.
 */
package unnamed;

public final class EntryFetchContinuation extends ContinuationImpl {
    /**
     * Key and entry are never written in this class; they hold values carried across the
     * suspension.
     */
    public String key;
    public ThirdOwner entry;
    public Object result;
    public int label;
    public final ConversationCoordinator owner;

    public EntryFetchContinuation(ConversationCoordinator conversationCoordinator, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = conversationCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters getWaitTime with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getWaitTime(null, this);
    }
}
