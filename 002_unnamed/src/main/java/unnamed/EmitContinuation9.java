/*
 * Resume frame for FlowWrapper2.emit. When resumed, it stores the incoming result and sets the top
 * bit of stateMask. It then calls emit again with null and itself, so emit can continue from the
 * state this frame holds.
 */
package unnamed;

public final class EmitContinuation9 extends ContinuationImpl {
    public Object result;
    public int stateMask;
    public final FlowWrapper2 owner;

    public EmitContinuation9(FlowWrapper2 owner, Continuation2 $completion) {
        super($completion);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.stateMask |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }

}
