/*
 * Continuation for the conversation store's suspending getState, keeping the store and mutex
 * across suspension. On resume it stores the result, sets label's sign bit and re-enters getState
 * with this continuation.
 */
package unnamed;

public final class StateContinuation extends BaseContinuation {

    public int label;
    public final ConversationStore owner;
    public ConversationStore store;
    public Mutex2 mutex;
    public Object result;

    public StateContinuation(ConversationStore conversationStore, BaseContinuation completion) {
        super(completion);
        this.owner = conversationStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getState(this);
    }
}
