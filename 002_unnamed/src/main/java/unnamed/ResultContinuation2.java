/*
 * Continuation for the middleware's suspending execute, with fields that hold values across
 * suspension. On resume it stores the result, sets label's sign bit and calls execute again with
 * itself.
 */
package unnamed;

public final class ResultContinuation2 extends BaseContinuation {

    public FlowMiddleware middleware;
    public ReplyState replyState;
    public Object result;
    public int label;
    public final FlowMiddleware owner;
    public PendingRequest pending;

    public ResultContinuation2(FlowMiddleware flowMiddleware, BaseContinuation completion) {
        super(completion);
        this.owner = flowMiddleware;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells execute that it is resuming this continuation rather than starting a
        // new call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
