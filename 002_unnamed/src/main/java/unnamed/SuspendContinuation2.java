/*
 * Continuation object for ProducerFlow.produce. Each resume stores the result and marks the label,
 * then re-enters produce with this same continuation.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationImpl {
    /**
     * Value delivered by the last resume, read by produce when it re-enters.
     */
    public Object result;
    public int label;
    public final ProducerFlow owner;
    public ProducerScope savedState;

    public SuspendContinuation2(ProducerFlow owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.owner.produce(null, this);
    }
}
