/*
 * Continuation that keeps the suspended state of ConversationCoordinator.publishConversation
 * between resumptions, with slots for spilled locals and a state label.
 */
package unnamed;

public final class SaveContinuation extends ContinuationImpl {
    public Object L$0;
    public ImageModel L$1;
    public ImageModel L$2;
    public ConversationCoordinator L$3;
    public int label;
    public Object result;
    public final ConversationCoordinator this$0;

    public SaveContinuation(ConversationCoordinator conversationCoordinator, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = conversationCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells publishConversation it is resuming with this continuation
        // rather than being called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.publishConversation(null, this);
    }
}
