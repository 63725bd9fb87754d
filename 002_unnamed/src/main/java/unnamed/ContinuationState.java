package unnamed;

/**
 * Holds the suspended state of loadConversations between resumptions.
 */
public final class ContinuationState extends ContinuationImpl {
    public Object previousValue;
    public Object result;
    public int continuationLabel;
    public final ChatConnectionManager parent;

    public ContinuationState(ChatConnectionManager parent, ContinuationImpl completion) {
        super(completion);
        this.parent = parent;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit is set on the label before re-entering loadConversations, which gets a null
        // first argument here.
        continuationLabel |= 0x80000000;
        return parent.loadConversations(null, this);
    }
}
