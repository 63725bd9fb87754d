/*
 * Holds the state of MemoryCacheImpl.fetch across suspension: the three value fields keep data
 * between resumptions, and invokeSuspend re-enters fetch with this object.
 */
package unnamed;

public final class SuspendLambdaContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MemoryCacheImpl this$0;
    public MemoryCacheImpl firstValue;
    public ParameterContext secondValue;
    public ConversationStore thirdValue;

    public SuspendLambdaContinuation(MemoryCacheImpl memoryCacheImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = memoryCacheImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps the lower bits; fetch then gets null for its first
        // two arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetch(null, null, this);
    }
}
