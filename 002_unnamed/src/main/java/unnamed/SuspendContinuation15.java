/*
 * Saves a handle and result between suspensions. On resume, invokeSuspend stores the value, sets
 * state's top bit and calls SuspendHelper.resume with null arguments and itself.
 */
package unnamed;

public final class SuspendContinuation15 extends ContinuationImpl {
    public FilterTheme handle;
    public Object result;
    public int state;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= 0x80000000;
        return SuspendHelper.resume(null, null, this);
    }

    public SuspendContinuation15(Continuation2 continuation2) {
        super(continuation2);
    }
}
