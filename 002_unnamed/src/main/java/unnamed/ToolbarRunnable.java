/*
 * Runnable that performs one of three toolbar actions picked by the mode byte fixed at
 * construction: mode 0 hands the toolbar to DeleteAccountWebViewFragment.setupToolbar, mode 1
 * collapses the expanded menu item's action view, and any other mode calls the toolbar's n method.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

import com.velvadex.android.activity.web.DeleteAccountWebViewFragment;

public final class ToolbarRunnable implements Runnable {
    public final byte mode;
    public final Toolbar toolbar;

    public ToolbarRunnable(Toolbar toolbar, byte mode) {
        this.mode = mode;
        this.toolbar = toolbar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.mode;
        Toolbar toolbar = this.toolbar;
        switch (b) {
            case 0:
                DeleteAccountWebViewFragment.setupToolbar(toolbar);
                return;
            case 1:
                // If the holder or its item is null, mode 1 does nothing.
                ExpandedHolder expandedHolder = toolbar.M;
                MenuItemState menuItemState = expandedHolder == null ? null : expandedHolder.item;
                if (menuItemState != null) {
                    menuItemState.collapseActionView();
                    return;
                }
                return;
            default:
                toolbar.n();
                return;
        }
    }
}
