/*
 * Turns clicks on a conversation extension header into header actions: kind 0 reports
 * HeaderAction.BACK, and any other kind reports HeaderAction.CLOSE.
 */
package unnamed;

import android.view.View;

import zendesk.ui.android.conversation.conversationextension.conversationextensionheader.ConversationExtensionHeaderView;

public final class HeaderClickListener implements View.OnClickListener {
    public final byte kind;
    public final ConversationExtensionHeaderView headerView;

    public HeaderClickListener(ConversationExtensionHeaderView conversationExtensionHeaderView, byte b) {
        this.kind = b;
        this.headerView = conversationExtensionHeaderView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Both branches pass their action to the same function, reached through the header
                // view's h.a fields, so a single handler receives either action.
                this.headerView.h.a.invoke(HeaderAction.BACK);
                return;
            default:
                this.headerView.h.a.invoke(HeaderAction.CLOSE);
                return;
        }
    }
}
