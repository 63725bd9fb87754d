/*
 * Continuation saving state for a suspended CalendarSystem.runSuspend call; resuming stores the
 * result, flags labelState with the sign bit and re-enters runSuspend with this object.
 */
package unnamed;

public final class CoroutineStateMachine2 extends ContinuationImpl {
    public FilterTheme owner;

    public int labelState;

    public Object result;

    public PendingState state;

    public CoroutineStateMachine2(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return CalendarSystem.runSuspend(null, this);
    }
}
