/*
 * Continuation for flushQueue. It keeps the result it is resumed with and a label, and each resume
 * re-enters flushQueue with this same object.
 */
package unnamed;

public final class SuspendContinuation11 extends ContinuationImpl {
    public ChatConnectionManager helper;
    public Object result;
    public int label;
    public final ChatConnectionManager owner;

    public SuspendContinuation11(ChatConnectionManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the high bit of label before re-entering flushQueue and leaves the lower bits
        // intact.
        label = label | 0x80000000;
        return owner.flushQueue(this);
    }
}
