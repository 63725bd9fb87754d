/*
 * Resumes a suspended collect on the flow. It stores the value it was resumed with and calls
 * collect again, passing itself as the continuation.
 */
package unnamed;

public final class CollectContinuation3 extends ContinuationBase {
    public Collector2 collector;
    public Object result;
    public int label;
    public final Flow4 flow;

    public CollectContinuation3(Flow4 simpleChannelFlowCollecting, Continuation2 continuation) {
        super(continuation);
        this.flow = simpleChannelFlowCollecting;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the high bit of label tells collect that this is a resume, not a fresh call.
        label |= Integer.MIN_VALUE;
        return flow.collect(null, this);
    }
}
