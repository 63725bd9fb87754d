/*
 * Lazily builds, caches and shows a menu popup anchored to a view. getPopup picks the cascading
 * popup when the display's smaller real dimension reaches the cascading-menu minimum width,
 * otherwise the standard one, and configures it from the helper's fields. onDismiss clears the
 * cache so the next show builds a fresh popup, which means changes to gravity, adapter or the icon
 * flag only reach popups built afterwards.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.milenex.android2.R;

public class MenuPopupHelper {
    public boolean overlapAnchor;
    public ItemStateListener adapter;
    public MenuPopup popup;
    public PopupWindow.OnDismissListener dismissListener;
    /**
     * 8388611 is Gravity.START, so the popup aligns to the start side unless changed.
     */
    public int gravity = 8388611;
    /**
     * Receives the popup's dismiss events on behalf of this helper.
     */
    public final PopupDismissListener touchListener = new PopupDismissListener(this);
    public final Context context;
    public final MenuHost menu;
    public View anchorView;
    public final boolean hasOverflow;
    public final int horizontalOffset;

    public MenuPopupHelper(Context context, MenuHost menu, View anchorView, boolean hasOverflow, int horizontalOffset, int styleRes) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.hasOverflow = hasOverflow;
        this.horizontalOffset = horizontalOffset;
    }

    public final MenuPopup getPopup() {
        MenuPopup popup = this.popup;
        if (popup == null) {
            Context context = this.context;
            Display display = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
            Point size = new Point();
            display.getRealSize(size);
            // Uses the smaller side so rotation does not change the choice: a 1080x2340 display
            // compares 1080 with the dimension resource.
            int smallest = Math.min(size.x, size.y);
            int minSmallestWidth = context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width);
            MenuPopup temp = smallest >= minSmallestWidth ? new CascadingMenuPopup(this.context, this.anchorView, this.horizontalOffset, this.hasOverflow) : new StandardMenuPopup(this.context, this.menu, this.anchorView, this.horizontalOffset, this.hasOverflow);
            temp.addMenu(this.menu);
            // The helper's own listener is installed so every dismissal goes through this helper
            // before reaching dismissListener.
            temp.setOnDismissListener(this.touchListener);
            temp.setAnchorView(this.anchorView);
            temp.setCallback(this.adapter);
            temp.setForceShowIcon(this.overlapAnchor);
            temp.setGravity(this.gravity);
            // Cached so later calls reuse this popup until onDismiss clears it.
            this.popup = temp;
            popup = temp;
        }
        return popup;
    }

    public final boolean isShowing() {
        ShowableMenu popup = this.popup;
        // False when nothing is cached, without building a popup.
        return popup != null && popup.isShowing();
    }

    public void onDismiss() {
        // Cleared before notifying so a listener that shows again gets a newly built popup.
        this.popup = null;
        PopupWindow.OnDismissListener dismissListener = this.dismissListener;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * Builds the popup if needed; with useOffsets the given x and y become its offsets and the
     * centre of its epicenter, otherwise it shows at its default position.
     */
    public final void showAt(int x, int y, boolean useOffsets, boolean showTitle) {
        MenuPopup popup = getPopup();
        popup.setShowTitle(showTitle);
        if (useOffsets) {
            // with right-aligned gravity the popup is shifted to end at the anchor's left edge
            if ((Gravity.getAbsoluteGravity(this.gravity, this.anchorView.getLayoutDirection()) & 7) == 5) {
                x -= this.anchorView.getWidth();
            }
            popup.setHorizontalOffset(x);
            popup.setVerticalOffset(y);
            // Half of 48 dp in pixels: at density 2.0 this is 48, giving a 96-pixel square
            // epicenter centred on (x, y).
            int halfSide = (int) (this.context.getResources().getDisplayMetrics().density * 48.0F / 2.0F);
            popup.epicenterBounds = new Rect(x - halfSide, y - halfSide, x + halfSide, y + halfSide);
        }
        popup.show();
    }
}
