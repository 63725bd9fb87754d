/*
 * Holds the state of a suspended call into the coordinator's k method.
 */
package unnamed;

public final class CoordinatorContinuation extends ContinuationImpl {
    public double scale;
    public Object first;
    public int label;
    public Object second;
    public Object third;
    public ConversationCoordinator owner;
    public Object result;
    public final ConversationCoordinator processor;

    public CoordinatorContinuation(ConversationCoordinator processor, ContinuationImpl completion) {
        super(completion);
        this.processor = processor;
    }

    /**
     * Stores the resumed result and sets the top bit of label, then re-enters k with this object.
     * Kotlin suspend state machines use that bit to tell a resumption from a fresh call.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.processor.k(null, 0.0, this);
    }
}
