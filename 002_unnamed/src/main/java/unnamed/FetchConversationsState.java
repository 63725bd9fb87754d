/*
 * Holds the suspension state for SunshineRequestHandler.fetchConversations. On resume it stores
 * the result, sets the top bit of label, and calls fetchConversations with itself, so that method
 * reads result and label back.
 */
package unnamed;

public final class FetchConversationsState extends ContinuationImpl {
    public Object result;
    public int label;
    public final SunshineRequestHandler owner;

    public FetchConversationsState(SunshineRequestHandler sunshineRequestHandler, ContinuationImpl completion) {
        super(completion);
        this.owner = sunshineRequestHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchConversations(this);
    }
}
