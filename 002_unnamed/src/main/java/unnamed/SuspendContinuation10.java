/*
 * Continuation for ConversationCoordinator.retrySendMessage. It stores the resumed value, then
 * calls that method again with itself and two null arguments.
 */
package unnamed;

public final class SuspendContinuation10 extends Continuation3 {
    public final ConversationCoordinator machine;
    public Object result;
    public ConversationEvent stateOwner;
    public String tag;
    public ConversationEvent nextState;
    public ConversationCoordinator delegate;
    public Object input;
    public int stateFlags;

    public SuspendContinuation10(ConversationCoordinator conversationCoordinator, Continuation3 completion) {
        super(completion);
        this.machine = conversationCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.input = value;
        // ORing with Integer.MIN_VALUE sets only the sign bit, so 0 becomes -2147483648 and 3
        // becomes -2147483645.
        this.stateFlags |= Integer.MIN_VALUE;
        return machine.retrySendMessage(this, null, null);
    }
}
