/*
 * Holds the suspended state of ConversationCoordinator.resolveConversation: three spilled values,
 * the resume result and a label.
 */
package unnamed;

public final class CoordinatorSuspendContinuation extends ContinuationImpl {
    public Object spilledFirst;
    public Object spilledSecond;
    public Object spilledThird;
    public Object result;
    public int label;
    public final ConversationCoordinator coordinator;

    public CoordinatorSuspendContinuation(ConversationCoordinator conversationCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.coordinator = conversationCoordinator;
    }


    @Override
    public final Object invokeSuspend(Object result) throws ConversationStateException, ConversationNotFoundException {
        this.result = result;
        // Sets the top bit of label and keeps the low bits, then re-enters with null arguments, so
        // only this continuation carries the state.
        this.label |= Integer.MIN_VALUE;
        return this.coordinator.resolveConversation(this, null, null);
    }
}
