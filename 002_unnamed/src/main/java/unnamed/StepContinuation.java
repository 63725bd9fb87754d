/*
 * Suspension state for ConversationCoordinator.sendConversationUpdate: three L$ slots keep saved
 * values between suspensions, and resuming stores the result, sets label's sign bit and re-enters
 * the method with this continuation.
 */
package unnamed;

public final class StepContinuation extends ContinuationImpl {
    public Object L$0;
    public ThirdOwner L$1;
    public String L$2;
    public Object result;
    public int label;
    public final ConversationCoordinator owner;

    public StepContinuation(ConversationCoordinator owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.sendConversationUpdate(this);
    }
}
