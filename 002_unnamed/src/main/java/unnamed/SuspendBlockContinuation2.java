/*
 * Continuation state for a suspending IconResolver.resolve call: on resumption it stores the
 * result, sets the sign bit of label and re-enters resolve with itself.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SuspendBlockContinuation2 extends SuspendContinuation {
    public Object result;
    public int label;
    public Function0 block;
    public SuspendBlockContinuation2(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return IconResolver.resolve(null, null, this);
    }
}
