/*
 * Keeps the suspended state of manager.executeOperation: invokeSuspend saves the resumed value,
 * sets label's sign bit, and calls executeOperation again with a null first argument and this
 * object.
 */
package unnamed;

public final class ChatConnectionContinuation extends eb2 {

    public final ChatConnectionManager manager;
    public SyncState capturedState;
    public Object result;
    public int label;

    public ChatConnectionContinuation(ChatConnectionManager chatConnectionManager, eb2 completion) {
        super(completion);
        this.manager = chatConnectionManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.manager.executeOperation(null, this);
    }
}
