/*
 * Holds the resume state of a suspending dispatch call: the spilled locals, the last result and a
 * state label.
 */
package unnamed;

public final class FlowContinuation extends ContinuationImpl {

    public LifecycleDispatcher spilledDispatcher;

    public SessionController spilledController;

    public StateHolder2 spilledState;

    public Object result;

    public int label;

    public final LifecycleDispatcher dispatcher;

    public FlowContinuation(LifecycleDispatcher lifecycleDispatcher, ContinuationImpl continuation) {
        super(continuation);
        dispatcher = lifecycleDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit of label marks this continuation as resuming before the same
        // dispatch call is re-entered with it.
        label |= Integer.MIN_VALUE;
        return dispatcher.dispatch(null, this);
    }
}
