/*
 * Continuation state for AnalyticsEvents2.emitAll. invokeSuspend stores the resumed result, sets
 * the sign bit of label, and calls emitAll again with this continuation.
 */
package unnamed;

public final class SuspendWrapper extends ContinuationImpl {
    public FlowCollector source;
    public FlowHolder callback;
    public Subscriber target;
    public Object result;
    public boolean done;
    public int label;

    public SuspendWrapper(final Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AnalyticsEvents2.emitAll(null, null, false, this);
    }
}
