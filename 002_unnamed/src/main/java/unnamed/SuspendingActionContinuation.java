/*
 * Resumes SuspendingAction.run. The incoming result is saved, the high bit of labelState is set,
 * and run is called again with this continuation, whose return value is passed back unchanged.
 */
package unnamed;

public final class SuspendingActionContinuation extends ContinuationImpl {

    public SuspendingAction handler;
    public Object result;
    public int labelState;

    public final SuspendingAction owner;

    public SuspendingActionContinuation(SuspendingAction owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= 0x80000000;
        return this.owner.run(this);
    }
}
