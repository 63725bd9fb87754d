/*
 * Continuation that, on resume, stores the result, sets the top bit of label and calls
 * SuspendOwner.invokeSuspending again with itself.
 */
package unnamed;

public final class ResumeContinuation5 extends ContinuationImpl {

    public final SuspendOwner owner;
    public Object result;
    public int label;
    public DragDelta context;

    public ResumeContinuation5(SuspendOwner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invokeSuspending(null, this);
    }
}
