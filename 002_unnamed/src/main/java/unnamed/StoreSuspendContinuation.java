/*
 * Holds the suspended state of ConversationStore.isEnabled: a saved store, a StoreState, the
 * resume result and a label. On resumption it sets the top bit of label and calls isEnabled with
 * itself.
 */
package unnamed;

public final class StoreSuspendContinuation extends ContinuationImpl {
    public ConversationStore savedStore;
    public StoreState savedState;
    public Object result;
    public int label;
    public final ConversationStore store;

    public StoreSuspendContinuation(ConversationStore conversationStore, ContinuationImpl continuation) {
        super(continuation);
        this.store = conversationStore;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.store.isEnabled(this);
    }
}
