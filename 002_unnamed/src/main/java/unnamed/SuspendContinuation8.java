/*
 * Continuation state for getAllConversations on the API, saving an API reference, a request state,
 * the result and a label.
 */
package unnamed;

public final class SuspendContinuation8 extends ContinuationBase {
    public ConversationApi savedApi;
    public RequestState savedState;
    public Object result;
    public int label;
    public final ConversationApi api;

    public SuspendContinuation8(ConversationApi conversationApi, ContinuationBase continuation) {
        super(continuation);
        this.api = conversationApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks a resumption before getAllConversations is
        // re-entered with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.api.getAllConversations(this);
    }
}
