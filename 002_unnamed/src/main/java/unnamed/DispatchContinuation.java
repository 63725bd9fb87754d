/*
 * Saves state across a suspension of ScrollAnimation.animate, using fields for two objects, a
 * float, the result and a label.
 */
package unnamed;

public final class DispatchContinuation extends SuspendContinuation {
    public PagerState L$0;
    public FloatValue L$1;
    public float F$0;
    public Object result;
    public int label;
    public final ScrollAnimation this$0;

    public DispatchContinuation(ScrollAnimation scrollAnimation, SuspendContinuation continuation) {
        super(continuation);
        this.this$0 = scrollAnimation;
    }

    /**
     * Stores the result, sets the sign bit of label, and calls animate again with null and zero
     * arguments and this object as the continuation.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.animate(null, null, 0.0f, 0.0f, this);
    }
}
