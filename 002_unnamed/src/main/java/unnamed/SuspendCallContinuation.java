/*
 * Resumes a suspended ChatConnectionManager.executeCommand call by storing the incoming result,
 * setting the sign bit of label, and calling executeCommand again with this continuation.
 */
package unnamed;

public final class SuspendCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChatConnectionManager target;

    public SuspendCallContinuation(ChatConnectionManager chatConnectionManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.target = chatConnectionManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object executeCommand = this.target.executeCommand(null, this);
        // Returns executeCommand's value unwrapped, including the suspension marker.
        return executeCommand;
    }
}
