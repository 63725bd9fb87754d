/*
 * Holds the suspended state of ConversationCoordinator.sendPostback: the L$ fields keep its locals
 * between suspensions, and label holds the resume point.
 */
package unnamed;

public final class SendPostbackContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public String L$4;
    public String L$5;
    public Object result;
    public int label;
    public final ConversationCoordinator this$0;

    public SendPostbackContinuation(ConversationCoordinator coordinator, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks the call below as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendPostback(null, null, this);
    }
}
