/*
 * Forwards a popup window's dismissal to the owning MenuPopupController by calling its
 * handleDismiss.
 */
package unnamed;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final MenuPopupController owner;

    public PopupDismissListener(MenuPopupController owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        this.owner.handleDismiss();
    }
}
