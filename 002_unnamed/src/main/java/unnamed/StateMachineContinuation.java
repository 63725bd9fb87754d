/*
 * Continuation that records a resumed value and re-enters PausableDensity.awaitPaused with itself.
 */
package unnamed;

public final class StateMachineContinuation extends Continuation3 {
    public final PausableDensity owner;
    public Object result;
    public int stateFlags;

    public StateMachineContinuation(PausableDensity pausableDensity, Continuation3 completion) {
        super(completion);
        this.owner = pausableDensity;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the sign bit and keeps the lower bits, so 1 becomes -2147483647.
        this.stateFlags |= Integer.MIN_VALUE;
        return owner.awaitPaused(this);
    }
}
