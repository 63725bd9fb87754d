/*
 * Keeps the state of a suspended sendActivityData call on the held coordinator: four Object slots,
 * two strings and the last result. invokeSuspend records the resumed value, marks the state and
 * calls sendActivityData again with null, null and itself.
 */
package unnamed;

public final class SendActivityDataContinuation extends ContinuationImpl {
    public Object arg1;
    public Object arg2;
    public Object arg3;
    public Object arg4;
    public String text1;
    public String text2;
    public Object result;
    public int result2;
    public final ConversationCoordinator coordinator;

    public SendActivityDataContinuation(ConversationCoordinator conversationCoordinator, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.coordinator = conversationCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the state machine as resumed
        this.result2 |= Integer.MIN_VALUE;
        return this.coordinator.sendActivityData(null, null, this);
    }
}
