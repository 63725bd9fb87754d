/*
 * Continuation for the owner's suspending perform. On resume it stores the result, sets label's
 * sign bit and re-enters perform with null arguments and itself as the continuation.
 */
package unnamed;

public final class ServiceContinuation extends BaseContinuation {

    public int label;
    public final ThirdOwner owner;
    public String text;
    public Object result;

    public ServiceContinuation(ThirdOwner thirdOwner, BaseContinuation completion) {
        super(completion);
        this.owner = thirdOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.perform(null, null, null, null, null, null, this);
    }
}
