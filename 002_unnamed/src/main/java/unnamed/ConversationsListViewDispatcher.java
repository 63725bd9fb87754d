/*
 * Adapts one of five static ConversationsListScreenView handlers to a Function1, chosen by kind.
 * Kind 0 takes a ConversationEntry, 1 a ConversationsListState, 2 a PayloadHolder and 3 a
 * ConversationsListViewRendering. Any other kind takes a ToggleConfig. invoke passes the stored
 * view with the cast argument, so an argument of the wrong type for the kind throws
 * ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenView;
import zendesk.messaging.android.internal.conversationslistscreen.list.ConversationsListState;
import zendesk.messaging.android.internal.conversationslistscreen.list.ConversationsListViewRendering;

public final class ConversationsListViewDispatcher implements Function1 {
    public final byte kind;
    public final ConversationsListScreenView view;

    public ConversationsListViewDispatcher(ConversationsListScreenView view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                return ConversationsListScreenView.j(this.view, (ConversationEntry)p1);
            case 1:
                return ConversationsListScreenView.o(this.view, (ConversationsListState)p1);
            case 2:
                return ConversationsListScreenView.l(this.view, (PayloadHolder)p1);
            case 3:
                return ConversationsListScreenView.h(this.view, (ConversationsListViewRendering)p1);
            default:
                return ConversationsListScreenView.n(this.view, (ToggleConfig)p1);
        }
    }
}
