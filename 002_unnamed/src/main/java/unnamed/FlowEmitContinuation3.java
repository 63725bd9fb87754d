/*
 * Continuation for a suspended emit on a FlowMapper. On resume it saves the result, sets the top
 * bit of label and calls emit again with this continuation.
 */
package unnamed;

public final class FlowEmitContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowMapper emitter;

    public FlowEmitContinuation3(FlowMapper mapper, Continuation2 continuation2) {
        super(continuation2);
        this.emitter = mapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return emitter.emit(null, this);
    }
}
