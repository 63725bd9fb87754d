/*
 * Holds the state of a suspended flow collection. invokeSuspend stores the resumed result, sets
 * the top bit of label while keeping the lower bits, and calls flow.collect again with a null
 * collector and this continuation.
 */
package unnamed;

public final class FlowCollectContinuation2 extends ContinuationImpl {

    public Flow5 sourceFlow;
    public FlowCollector collector;
    public int label;
    public int savedCount;
    public int savedIndex;
    public Object result;

    public final Flow5 flow;

    // Constructor

    public FlowCollectContinuation2(Flow5 flow, Continuation2 completion) {
        super(completion);
        this.flow = flow;
    }

    // Overrides

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
