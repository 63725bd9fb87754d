/*
 * Suspend-state holder for ConversationCoordinator.sendMessage that keeps the coordinator, text
 * and pending message across suspensions. When resumed, it stores the result, sets the sign bit of
 * label and calls sendMessage again with itself and null arguments.
 */
package unnamed;

public final class RetryContinuation2 extends ContinuationImpl {
    public ConversationCoordinator coordinator;
    public String text;
    public EssentialMessageData pending;
    public Object result;
    public int label;
    public final ConversationCoordinator stateMachine;

    public RetryContinuation2(ConversationCoordinator conversationCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.stateMachine = conversationCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object result) throws MessageSendException, ConversationStateException, ConversationNotFoundException {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.stateMachine.sendMessage(this, null, null);
    }
}
