/*
 * Continuation for a suspending progress call. When resumed it saves the result, sets the sign bit
 * in resultFlags, and re-enters resumeWithProgress with placeholder arguments so the call can
 * continue from its saved state.
 */
package unnamed;

public final class ProgressContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final ProgressSource source;

    public ProgressContinuation(ProgressSource progressSource, ContinuationImpl continuation) {
        super(continuation);
        this.source = progressSource;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks that this continuation has been resumed; resumeWithProgress
        // reads the flag back from here.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.source.resumeWithProgress(null, 0.0f, null, this);
    }
}
