/*
 * Continuation that stores the resumed result, sets the sign bit of label, and calls
 * ChatConnectionManager.retryWithDelaySelf again with a null first argument and itself, so that
 * the suspended retry resumes.
 */
package unnamed;

public final class RetryingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChatConnectionManager this$0;

    public RetryingContinuation(ChatConnectionManager chatConnectionManager, ContinuationImpl completion) {
        super(completion);
        this.this$0 = chatConnectionManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.retryWithDelaySelf(null, this);
    }
}
