/*
 * Continuation for ChatConnectionManager.fetchSigned that keeps a ClosingState field and the
 * resumed value, sets the top bit of flags, and re-enters fetchSigned with null and itself.
 */
package unnamed;

public final class TerminalContinuation extends eb2 {
    public ClosingState state;
    public Object result;
    public int flags;
    public final ChatConnectionManager this_fetchSigned;

    public TerminalContinuation(ChatConnectionManager chatConnectionManager, eb2 continuation) {
        super(continuation);
        this.this_fetchSigned = chatConnectionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.this_fetchSigned.fetchSigned(null, this);
    }
}
