/*
 * Suspension state for startSdk: the L$ slots and Z$0 keep saved values between suspensions, and
 * resuming stores the incoming result, sets the sign bit of label and re-enters startSdk with this
 * object.
 */
package unnamed;

public final class MultiStateContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public boolean Z$0;
    public Object result;
    public int label;
    public final ZendeskInstance owner;

    public MultiStateContinuation(ZendeskInstance owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.startSdk(null, null, null, false, this);
    }
}
