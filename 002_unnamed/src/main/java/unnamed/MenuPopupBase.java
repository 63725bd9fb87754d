/*
 * Shared base for menu popups. It offers a static helper that sizes a popup to its widest item,
 * plus fixed, inert answers to the MenuPresenter callbacks. Subclasses implement the abstract
 * setters for anchor, gravity, offsets, icons, title and dismiss listener. Its item-click handler
 * forwards the tapped item to the menu behind the list's MenuAdapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class MenuPopupBase implements ShowableMenu, MenuPresenter, AdapterView.OnItemClickListener {
    public Rect epicenterBounds;

    /**
     * Measures items with unspecified size specs and returns the largest width, or stops early
     * with maxAllowedWidth once an item reaches it. Example: widths 120, 300, 200 with a cap of
     * 250 return 250 at the second item; with a cap of 400 they return 300. An empty adapter
     * returns 0.
     */
    public static int measureContentWidth(ListAdapter adapter,
                                   Context context, int maxAllowedWidth) {
        int measuredItemWidth;

        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        int maxMeasuredItemWidth = 0;

        final int count = adapter.getCount();

        int prevType = 0;
        View itemView = null;
        FrameLayout measurementFrame = null;

        for (int i = 0; i < count; i++) {
            final int positionType = adapter.getItemViewType(i);
            // Convert views are reused only within one view type, so a type change drops the
            // previous view and the adapter builds a fresh one.
            if (positionType != prevType) {
                prevType = positionType;
                itemView = null;
            }

            // One FrameLayout is created on the first item and then passed as the parent to
            // getView for all items; an empty adapter creates none.
            if (measurementFrame == null) {
                measurementFrame = new FrameLayout(context);
            }

            itemView = adapter.getView(i, itemView, measurementFrame);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            measuredItemWidth = itemView.getMeasuredWidth();

            if (measuredItemWidth >= maxAllowedWidth) {
                return maxAllowedWidth;
            } else if (measuredItemWidth > maxMeasuredItemWidth) {
                maxMeasuredItemWidth = measuredItemWidth;
            }
        }

        return maxMeasuredItemWidth;
    }

    /**
     * These presenter callbacks are inert: initialization does nothing, the id is 0, and this
     * class never expands or collapses action views.
     */
    @Override
    public final void initForMenu(Context context, MenuBuilder menu) {
    }

    public void addMenu(MenuBuilder menu) {
    }

    @Override
    public final int getId() {
        return 0;
    }

    @Override
    public final boolean expandItemActionView(MenuItemState item) {
        return false;
    }

    @Override
    public final boolean collapseItemActionView(MenuItemState item) {
        return false;
    }

    public abstract void setAnchorView(View anchor);

    public abstract void setForceShowIcon(boolean forceShow);

    public abstract void setGravity(int gravity);

    public abstract void setShowTitle(boolean shouldShowTitle);

    public abstract void setHorizontalOffset(int offset);

    public abstract void setVerticalOffset(int offset);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView wraps its adapter in a HeaderViewListAdapter when headers or footers are
        // present, so it is unwrapped to reach the MenuAdapter and its menu.
        final ListAdapter adapter = (ListAdapter) parent.getAdapter();
        final MenuAdapter wrappedAa;
        if (adapter instanceof HeaderViewListAdapter) {
            wrappedAa = (MenuAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        } else {
            wrappedAa = (MenuAdapter) adapter;
        }

        // The item comes from the outer adapter, whose positions count header rows, so the clicked
        // position needs no adjustment.
        final var item = (MenuItem) adapter.getItem(position);

        wrappedAa.menu.performItemAction(
                item,
                this, this instanceof CascadingMenuPopup ? 4 : 0);
    }
}
