/*
 * Resume state for a suspending animate call, holding the spilled locals, a float, the last result
 * and the state label.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class TransitionContinuation extends ContinuationImpl {

    public Function2 block;

    public ServiceGateway gateway;

    public OffsetExtractorInput input;

    public Animator animator;

    public ResultHolder2 resultHolder;

    public float value;

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit to mark a resume, then re-enters animate with this continuation,
        // passing null and zero for the other arguments.
        label |= Integer.MIN_VALUE;
        return TransitionHelper.animate((Animator) null, 0L, (Function2) null, (Continuation2) this);
    }

    public TransitionContinuation(Continuation2 no3) {
        super(no3);
    }
}
