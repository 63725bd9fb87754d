/*
 * Holds the suspended state of ConversationCoordinator.processConversationUpdate so the call can
 * resume with a result.
 */
package unnamed;

public final class SuspendContinuation6 extends ContinuationImpl {
    public final ConversationCoordinator owner;
    public Object result;
    public int label;
    public ConversationCoordinator source;
    public SessionError continuationState;

    public SuspendContinuation6(ConversationCoordinator conversationCoordinator, ContinuationImpl completion) {
        super(completion);
        this.owner = conversationCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label before re-entering processConversationUpdate with a null
        // argument and this continuation lets the call continue from its saved label, result and
        // fields.
        this.label |= 1 << 31;
        return this.owner.processConversationUpdate(null, this);
    }
}
