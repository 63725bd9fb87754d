package unnamed;

/**
 * A continuation that forwards to the collector's emit.
 */
public final class EmitContinuation extends SuspendingContinuation {
    public int label;
    public Object result;
    public Object savedState;
    public ValueCollector savedCollector;
    public final ValueCollector collector;

    /**
     * Holds a collector whose emit is called each time this continuation resumes.
     */
    public EmitContinuation(ValueCollector collector, Continuation2 completion) {
        super(completion);
        this.collector = collector;
    }

    /**
     * Resumes the continuation with the given result.
     *
     * @param result the result to resume with
     * @return the result of the collector's emit
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, marking this continuation as resumed before it is passed
        // back to emit.
        this.label |= Integer.MIN_VALUE;
        // Emits null; the stored result stays in the result field.
        return this.collector.emit(null, this);
    }
}
