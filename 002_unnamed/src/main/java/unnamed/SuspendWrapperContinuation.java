/*
 * Continuation that records the resume result, sets label's sign bit, for example turning 2 into
 * 0x80000002, and re-enters IconImage.load with a null first argument and itself.
 */
package unnamed;

public final class SuspendWrapperContinuation extends Continuation3 {
    public ServiceGateway gateway;
    public Object result;
    public int label;

    public SuspendWrapperContinuation(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return IconImage.load(null, this);
    }
}
