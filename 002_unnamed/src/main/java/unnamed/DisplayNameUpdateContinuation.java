/*
 * Resumption state for a suspending updateDisplayName call on a ConversationCoordinator.
 * invokeSuspend stores the incoming result, sets the sign bit of labelBits, and calls
 * updateDisplayName again with null and this continuation.
 */
package unnamed;

public final class DisplayNameUpdateContinuation extends ContinuationImpl {
    public ConversationCoordinator helper;

    public Object lastValue;

    public Object resultValue;
    public int labelBits;

    public final ConversationCoordinator owner;

    public DisplayNameUpdateContinuation(ConversationCoordinator helper, ContinuationImpl key){
        super(key);
        this.owner = helper;
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        resultValue = $result;
        labelBits |= Integer.MIN_VALUE;
        return owner.updateDisplayName(null, this);
    }
}
