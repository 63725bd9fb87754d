/*
 * Continuation for ConversationStore.sync with fields for a list, a y58 cursor and the resumed
 * result; it re-enters sync with a null first argument and itself.
 */
package unnamed;

import java.util.List;

public final class ListResumeContinuation extends eb2 {
    public ConversationStore state;
    public List items;
    public y58 cursor;
    public Object result;
    public int flags;
    public final ConversationStore this_sync;

    public ListResumeContinuation(ConversationStore conversationStore, eb2 continuation) {
        super(continuation);
        this.this_sync = conversationStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Top bit set first; flags 0 becomes Integer.MIN_VALUE.
        this.flags |= Integer.MIN_VALUE;
        return this.this_sync.sync(null, this);
    }
}
