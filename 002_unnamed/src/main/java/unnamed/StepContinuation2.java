/*
 * Holds the suspended state of ConversationCoordinator.startConversation: a saved coordinator, two
 * spilled values, the resume result and a label. On resumption it sets the top bit of label and
 * re-enters with null arguments and itself.
 */
package unnamed;

public final class StepContinuation2 extends ContinuationImpl {
    public ConversationCoordinator savedCoordinator;
    public Object spilledFirst;
    public Object spilledSecond;
    public Object result;
    public int label;
    public final ConversationCoordinator coordinator;

    public StepContinuation2(ConversationCoordinator conversationCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.coordinator = conversationCoordinator;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.coordinator.startConversation(null, null, this);
    }
}
