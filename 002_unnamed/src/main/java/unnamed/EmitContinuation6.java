/*
 * Saved state for a suspended MultiCaseFlowCollector.emit call. L$0, L$1 and label keep emit's
 * locals and its resume point, and invokeSuspend re-enters emit with this continuation.
 */
package unnamed;

public final class EmitContinuation6 extends ContinuationImpl {
    public MultiCaseFlowCollector L$0;
    public EmitValue L$1;
    public int label;
    public Object result;
    public final MultiCaseFlowCollector this$0;

    public EmitContinuation6(MultiCaseFlowCollector multiCaseFlowCollector, Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = multiCaseFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label marks this call as a re-entry into emit.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
