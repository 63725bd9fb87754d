/*
 * Holds resumption state for StateFlowHandler.handle. invokeSuspend stores the resumed value in
 * result, sets the top bit of stateFlags, and calls handle on the same handler again, passing null
 * and itself as the continuation.
 */
package unnamed;

public final class StateFlowHandlerContinuation extends ContinuationBase {
    public Object result;
    public int stateFlags;
    public final StateFlowHandler handler;

    public StateFlowHandlerContinuation(StateFlowHandler stateFlowHandler, ContinuationBase continuation) {
        super(continuation);
        this.handler = stateFlowHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.handler.handle(null, this);
    }
}
