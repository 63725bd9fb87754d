/*
 * Wraps a menu popup for an action-menu presenter, built in one of two modes that the mode field
 * records and dismiss later branches on. Both constructors use the overflow style attribute, then
 * point the popup at the presenter's shared adapter. On dismiss, each mode first clears a
 * different part of the presenter's state and then calls the base dismiss.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.milenex.android2.R;

public final class ActionOverflowPopup extends MenuPopupHelper {
    // 1 when built for a whole menu, 0 when built for a submenu
    public final byte mode;
    public final ActionMenuPresenter owner;

    public ActionOverflowPopup(ActionMenuPresenter actionMenuPresenter, Context context, MenuBuilder menuBuilder, View view) {
        super(context, menuBuilder, view, true, R.attr.actionOverflowMenuStyle, 0);
        this.mode = 1;
        this.owner = actionMenuPresenter;
        // Both constructors assign the adapter field, but push it to the inner popup only when one
        // already exists.
        this.gravity = 8388613;
        TaggedDelegate delegate = this.owner.menuAdapter;
        this.adapter = delegate;
        MenuPresenter popup = this.popup;
        if (popup != null) {
            popup.setAdapter(delegate);
        }
    }

    public ActionOverflowPopup(ActionMenuPresenter actionMenuPresenter, Context context, ActionMenuBuilder actionMenuBuilder, View view) {
        super(context, actionMenuBuilder, view, false, R.attr.actionOverflowMenuStyle, 0);
        this.mode = 0;
        this.owner = actionMenuPresenter;
        // Re-anchoring happens only when bit 32 of the config flags is clear; the presenter's
        // anchor is used, or the fallback anchor when that is null.
        if ((actionMenuBuilder.config.flags & 32) != 32) {
            ActionMenuPresenter actionMenuPresenter2 = this.owner;
            View view2 = actionMenuPresenter2.anchor;
            this.anchorView = view2 == null ? (View) actionMenuPresenter2.fallbackAnchor : view2;
        }
        TaggedDelegate delegate = this.owner.menuAdapter;
        this.adapter = delegate;
        MenuPresenter popup = this.popup;
        if (popup != null) {
            popup.setAdapter(delegate);
        }
    }

    @Override
    public final void dismiss() {
        switch (this.mode) {
            case 0:
                // Mode 0 resets openSubMenu and openSubMenuId to 0, so the presenter no longer
                // records an open submenu.
                ActionMenuPresenter actionMenuPresenter = this.owner;
                actionMenuPresenter.openSubMenu = null;
                actionMenuPresenter.openSubMenuId = 0;
                super.dismiss();
                return;
            default:
                // Any other mode, which the first constructor sets to 1, closes the presenter's
                // menu with true when it is non-null and clears activeSubMenu.
                MenuBuilder menuBuilder = this.owner.menu;
                if (menuBuilder != null) {
                    menuBuilder.close(true);
                }
                this.owner.activeSubMenu = null;
                super.dismiss();
                return;
        }
    }
}
