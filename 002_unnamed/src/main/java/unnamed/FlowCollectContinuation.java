/*
 * Carries the suspended state of MultiCaseFlowCollector.emit: label, the resume result, the saved
 * value and the collector. Resuming re-enters emit with this object.
 */
package unnamed;

/**
 * Continuation for a suspended emit call on the collector.
 */
public final class FlowCollectContinuation extends ContinuationImpl {
    public MultiCaseFlowCollector collector;
    public final MultiCaseFlowCollector flow;
    public int label;
    public Object result;
    public Object savedValue;

    public FlowCollectContinuation(MultiCaseFlowCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label follows the coroutine convention that tells emit it is
        // being resumed with this continuation rather than called anew.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
