/*
 * Resumes a suspended MultiCaseFlowCollector.emit call: it stores the delivered result, sets the
 * sign bit of label, and calls emit again with itself as the continuation.
 */
package unnamed;

public final class FlowEmitContinuation2 extends ContinuationImpl {

    public Object result;
    public int label;
    public final MultiCaseFlowCollector collector;

    public FlowEmitContinuation2(MultiCaseFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
