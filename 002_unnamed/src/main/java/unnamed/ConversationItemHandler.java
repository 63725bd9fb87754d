/*
 * Turns one of three adapter callbacks into a single-argument Kotlin function. The kind byte fixed
 * at construction picks the callback; invoke casts the argument to the entry type that callback
 * takes and returns the callback's result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import zendesk.core.ui.android.internal.model.ConversationEntry;
import zendesk.messaging.android.internal.conversationslistscreen.list.ConversationsListAdapter;

/**
 * Forwards to one of the adapter's callbacks, chosen by {@link #kind}.
 */
public final class ConversationItemHandler implements Function1 {
    public final byte kind;
    public final ConversationsListAdapter adapter;

    public ConversationItemHandler(ConversationsListAdapter adapter, byte kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object p) {
        switch (kind) {
            case 0:
                return ConversationsListAdapter.e(adapter, (ConversationEntry.ConversationItem) p);
            case 1:
                return ConversationsListAdapter.a(adapter, (ConversationEntry.LoadMore) p);
            default:
                // Every kind other than 0 and 1 lands here. An argument that is not a
                // ConversationItem throws ClassCastException at the cast.
                return ConversationsListAdapter.g(adapter, (ConversationEntry.ConversationItem) p);
        }
    }
}
