/*
 * Continuation for ConversationCoordinator.updateConversationMetadata. On resume it keeps the
 * result, sets label's sign bit and calls that method again with null arguments and itself.
 */
package unnamed;

public final class SuspendContinuation5 extends CoroutineContinuationImpl {
    public ConversationCoordinator stateA;
    public ImageModel stateB;
    public Object result;
    public int label;
    public final ConversationCoordinator owner;

    public SuspendContinuation5(ConversationCoordinator conversationCoordinator, CoroutineContinuationImpl continuationImpl) {
        super(continuationImpl);
        owner = conversationCoordinator;
    }

    public final Object invokeSuspend(Object obj) {
        result = obj;
        int i = label;
        // Sets the sign bit and keeps the other bits: label 3 becomes Integer.MIN_VALUE + 3.
        int i2 = i | Integer.MIN_VALUE;
        label = i2;
        return owner.updateConversationMetadata(null, null, this);
    }

}
