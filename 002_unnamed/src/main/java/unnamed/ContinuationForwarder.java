/*
 * Stores the resumed result, sets the top bit of labelBits, and re-enters owner.resume with
 * itself, returning what that call returns.
 */
package unnamed;

public final class ContinuationForwarder extends ContinuationImpl {
    public int labelBits;
    public Object result;
    public final SuspendingDelegate owner;

    public ContinuationForwarder(SuspendingDelegate owner, ContinuationImpl cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelBits |= 0x80000000;
        return owner.resume(this);
    }
}
