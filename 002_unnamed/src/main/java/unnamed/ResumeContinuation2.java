/*
 * Continuation for b40 that stores the resumed value, sets the top bit of flags, and re-enters the
 * owner's G method with three null arguments and itself.
 */
package unnamed;

public final class ResumeContinuation2 extends eb2 {
    public kb0 context;
    public Object result;
    public int flags;
    public final b40 owner;

    public ResumeContinuation2(b40 owner, eb2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.G(null, null, null, this);
    }
}
