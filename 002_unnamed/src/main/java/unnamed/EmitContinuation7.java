/*
 * Continuation that records the value it is resumed with in result, then calls emitter.emit again
 * with a null item, passing itself as the continuation.
 */
package unnamed;

public final class EmitContinuation7 extends ContinuationImpl {
    public FlowEmitter collectorFlow;
    public final FlowEmitter emitter;

    public Object result;
    public int label;
    public Object savedArg;

    public EmitContinuation7(FlowEmitter emitter, Continuation2 continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its other bits before emit is re-entered.
        this.label |= Integer.MIN_VALUE;
        return emitter.emit((Object) null, this);
    }
}
