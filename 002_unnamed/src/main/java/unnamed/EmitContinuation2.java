/*
 * Continuation that keeps the state of an EmittingCollector emit call across a suspension.
 */
package unnamed;

public final class EmitContinuation2 extends ContinuationImpl {
    public final EmittingCollector collector;
    public Object flow;
    public Object result;
    public int label;
    public FlowCollector downstream;

    public EmitContinuation2(EmittingCollector emittingCollector, Continuation2 continuation2) {
        super(continuation2);
        this.collector = emittingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value, sets label's sign bit, and re-enters emit with a null value
        // and this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
