/*
 * Continuation frame for the suspending ConversationStore.setMessageTime call. Its fields keep
 * that method's locals across suspension, and invokeSuspend re-enters the method with this frame
 * after storing the resumed result.
 */
package unnamed;

import java.time.LocalDateTime;

public final class SuspendContinuation13 extends ContinuationImpl {

    public ConversationStore flow;
    public String key;
    public String value;
    public LocalDateTime timestamp;
    public Mutex2 entity;
    public Object result;
    public int label;
    public final ConversationStore owner;

    public SuspendContinuation13(ConversationStore repositoryofchatmessageplan, ContinuationImpl continuation) {
        super(continuation);
        owner = repositoryofchatmessageplan;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the high bit of label, which marks the call as a resumption under the Kotlin
        // continuation convention.
        label |= 0x80000000;
        return owner.setMessageTime(null, null, null, this);
    }
}
