/*
 * Continuation for ChatConnectionManager.publishEvent. On resume it stores the result, sets the
 * sign bit of state and calls publishEvent again, passing itself.
 */
package unnamed;

public final class SuspendContinuation14 extends eb2 {
    public Object result;
    public int state;
    public final ChatConnectionManager owner;

    public SuspendContinuation14(ChatConnectionManager chatConnectionManager, eb2 continuation) {
        super(continuation);
        this.owner = chatConnectionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.publishEvent(null, this);
    }
}
