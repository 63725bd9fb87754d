/*
 * Continuation for Collector2.emit that stores the resumed value and re-enters emit on the same
 * owner.
 */
package unnamed;

public final class EmitContinuation8 extends ContinuationImpl {
    public Object result;
    public int label;
    public final Collector2 owner;

    public EmitContinuation8(Collector2 collector2, Continuation2 continuation2) {
        super(continuation2);
        this.owner = collector2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before calling emit with a null value and this continuation,
        // which carries the saved result.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
