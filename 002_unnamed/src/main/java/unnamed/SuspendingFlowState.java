/*
 * invokeSuspend stores the resumed value in result, sets the sign bit of label and calls
 * sendReadActivity again with a null first argument and this frame.
 */
package unnamed;

// Continuation: holds the state of ConversationCoordinator.sendReadActivity across suspensions
public final class SuspendingFlowState extends ContinuationFrame {
    public ConversationLoader collector;
    public ImageModel pending;
    public Object result;
    public final ConversationCoordinator owner;
    public int label;
    public Object state;

    public SuspendingFlowState(ConversationCoordinator conversationCoordinator, ContinuationFrame completion) {
        super(completion);
        this.owner = conversationCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added; the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendReadActivity(null, this);
    }
}
