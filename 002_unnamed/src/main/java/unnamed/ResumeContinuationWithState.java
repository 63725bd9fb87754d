/*
 * Resume frame for updateConversation: invokeSuspend stores the result, sets the sign bit of label
 * and calls updateConversation again with null and this frame. The frame also carries state,
 * source and data fields for it.
 */
package unnamed;

public final class ResumeContinuationWithState extends ContinuationImpl {
    public Object state;
    public final ChatConnectionManager owner;
    public EssentialMessageData source;
    public int label;
    public Object data;
    public Object result;

    public ResumeContinuationWithState(ChatConnectionManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateConversation(null, this);
    }
}
