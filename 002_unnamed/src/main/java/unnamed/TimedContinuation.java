/*
 * Resumes SessionRestorer.restore by storing the resumed value and calling restore again with 0L
 * and this continuation.
 */
package unnamed;

public final class TimedContinuation extends Continuation3 {

    public TimedContinuation(SessionRestorer sessionRestorer, Continuation3 continuation) {
        super(continuation);
        this.sessionRestorer = sessionRestorer;
    }

    @Override // unnamed.Continuation3
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resume. restore's return value is passed back without
        // wrapping.
        this.label |= Integer.MIN_VALUE;
        return sessionRestorer.restore(0L, this);
    }

    public Object result;
    public final SessionRestorer sessionRestorer;

    public int label;
}
