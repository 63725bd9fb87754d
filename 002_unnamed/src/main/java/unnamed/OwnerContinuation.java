/*
 * Suspension state for ThirdOwner.fetch; resuming stores the result, sets label's sign bit and
 * calls fetch again with null and zero arguments plus this continuation.
 */
package unnamed;

public final class OwnerContinuation extends ContinuationImpl {
    public String tag;
    public Object result;
    public int label;
    public final ThirdOwner owner;

    public OwnerContinuation(ThirdOwner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.fetch(null, null, 0, this);
    }
}
