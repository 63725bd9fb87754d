/*
 * Continuation for ConversationCoordinator.updateLocale. On resume it stores the outcome in
 * result, sets the top bit of label, and calls updateLocale again with a null argument and itself,
 * returning whatever that call returns.
 */
package unnamed;

public final class UpdateLocaleContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public String name;
    public ConversationContext state;
    public final ConversationCoordinator owner;

    public UpdateLocaleContinuation(ConversationCoordinator coordinator, ContinuationImpl completion) {
        this.owner = coordinator;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;

        Object result = this.owner.updateLocale(null, this);
        return result;
    }

}
