/*
 * Continuation that keeps the last result and state for owner.run and re-enters it on resume.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SuspendingContinuation2 extends ContinuationImpl {

    public Object result;

    public int label;

    public Function1 block;

    public final SuspendRunner owner;

    public SuspendingContinuation2(SuspendRunner suspendRunner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = suspendRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, so label 1 becomes 0x80000001 and its
        // lower bits survive. run is re-entered with this continuation and null, 0.0f and null for
        // its other arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, 0.0f, null, this);
    }
}
