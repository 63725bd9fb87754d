/*
 * Continuation state for a suspending ConversationCoordinator.forwardMessage call. On resume it
 * stores the result, sets the top bit of stateBits and calls forwardMessage again with itself and
 * null arguments.
 */
package unnamed;

public final class ResumeContinuation3 extends ContinuationImpl {

    public final ConversationCoordinator target;
    public ConversationCoordinator sourceOwner;
    public EssentialMessageData continuation;
    public Object result;
    public String label;
    public int stateBits;

    public ResumeContinuation3(ConversationCoordinator coordinator, ContinuationImpl wrappedContinuation) {
        super(wrappedContinuation);

        this.target = coordinator;
    }

    @Override
    public Object invokeSuspend(Object output) throws ConversationNotFoundException {
        this.result = output;
        stateBits = stateBits | Integer.MIN_VALUE;
        return this.target.forwardMessage(this, null, null);
    }
}
