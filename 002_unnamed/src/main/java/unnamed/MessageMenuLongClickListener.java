/*
 * Long-click handler that builds a popup from a three-item copy/retry/delete menu resource and
 * anchors it to the stored layout. Item clicks go to a handler bound to the message's state
 * holder, and the popup is shown if it is not already up.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.milenex.android2.R;

import java.util.HashSet;

/**
 * Shows the copy/retry/delete options menu anchored to a message when it is long-clicked.
 */
public final class MessageMenuLongClickListener implements View.OnLongClickListener {
    public final LinearLayout anchorView;
    public final MessageData message;

    public MessageMenuLongClickListener(LinearLayout view, MessageData messageData) {
        anchorView = view;
        message = messageData;
    }

    @Override
    public final boolean onLongClick(View v) {
        HashSet<MessageAction> enabledActions = new HashSet<>(2);
        MessageData message = this.message;
        MessageStateHolder stateHolder = message.stateHolder;
        String messageId = message.id;
        MenuActionHandler actionHandler = new MenuActionHandler();
        actionHandler.stateHolder = stateHolder;
        LinearLayout anchor = anchorView;
        Context context = anchor.getContext();
        MenuPopupBuilder popup = new MenuPopupBuilder(context, anchor);
        PopupHelper helper = (PopupHelper) popup.helper;
        PopupMenuModel menu = (PopupMenuModel) popup.menu;
        new MenuResourceInflater(context).inflate(R.menu.zui_message_options_copy_retry_delete, menu);
        popup.itemClickListener = actionHandler;
        helper.dropDownGravity = 8388613;
        // Positions 0, 1 and 2 are paired with COPY, RETRY and DELETE, so reordering the menu
        // resource would mismatch them. Each item is visible only if its action is in
        // enabledActions.
        menu.getItem(0).setVisible(enabledActions.contains(MessageAction.COPY));
        menu.getItem(1).setVisible(enabledActions.contains(MessageAction.RETRY));
        menu.getItem(2).setVisible(enabledActions.contains(MessageAction.DELETE));
        // Already showing, or show it now if there is an anchor to attach to.
        if (helper.isShowing()) {
            // Returning true consumes the long click, as it also does after showPopup below. False
            // is returned only after the missing-anchor failure is reported.
            return true;
        }
        if (helper.anchorView != null) {
            helper.showPopup(0, 0, false, false);
            return true;
        }
        FailureUtil.fail("MenuPopupHelper cannot be used without an anchor");
        return false;
    }
}
