/*
 * Suspension state for a collect call on a MutableStateHolder: invokeSuspend stores the resumed
 * result, sets the sign bit of label to mark a resumed call, and re-enters collect with this
 * continuation.
 */
package unnamed;

public final class CollectContinuation extends ContinuationImpl {
    public MutableStateHolder collectorFlow;
    public FlowCollector collectorSlot;
    public CollectState collectorState;
    public SessionController collectorJob;
    public Object spilledValue;
    public Object result;
    public int label;
    public final MutableStateHolder flow;

    public CollectContinuation(MutableStateHolder owner, Continuation2 continuation) {
        super(continuation);
        this.flow = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        this.flow.collect(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
