/*
 * Presents the menu's visible items as a list with the expanded item left out.
 * refreshExpandedIndex records where that item sits, getCount subtracts one for it, and getItem
 * shifts later positions past it. notifyDataSetChanged recomputes the index before notifying
 * observers, so counts and positions follow the current menu.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.milenex.android2.R;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
    public final ListMenuController menuPresenter;
    public int expandedIndex;

    public MenuItemAdapter(final ListMenuController menuPresenter) {
        this.expandedIndex = -1;
        this.menuPresenter = menuPresenter;
        this.refreshExpandedIndex();
    }

    /**
     * Items are matched by identity. The index is -1 when there is no expanded item or when it is
     * not among the visible items.
     */
    public final void refreshExpandedIndex() {
        final MenuModel menu = this.menuPresenter.menu;
        final MenuItemState expanded = menu.expandedItem;
        if (expanded != null) {
            menu.refreshVisibleItems();
            final ArrayList items = menu.visibleItems;
            for (int size = items.size(), i = 0; i < size; ++i) {
                if ((MenuItemState)items.get(i) == expanded) {
                    this.expandedIndex = i;
                    return;
                }
            }
        }
        this.expandedIndex = -1;
    }

    @Override
    public final MenuItemState getItem(int n) {
        final MenuModel menu = this.menuPresenter.menu;
        menu.refreshVisibleItems();
        final ArrayList items = menu.visibleItems;
        int n2 = this.expandedIndex;
        // the expanded item is hidden, so later positions shift by one
        if (n2 >= 0 && n >= n2) {
            // With visible items A, B, C, D and B expanded at index 1, position 0 gives A, 1 gives
            // C and 2 gives D, while getCount returns 3.
            ++n;
        }
        return (MenuItemState)items.get(n);
    }

    @Override
    public final int getCount() {
        final MenuModel menu = this.menuPresenter.menu;
        menu.refreshVisibleItems();
        final int size = menu.visibleItems.size();
        if (this.expandedIndex < 0) {
            return size;
        }
        return size - 1;
    }

    @Override
    public final long getItemId(final int n) {
        return n;
    }

    @Override
    public final View getView(final int n, View view, final ViewGroup viewGroup) {
        if (view == null) {
            // A new row is inflated only when no recycled view is passed in. Either way, the view
            // must implement ExpandableItem for the bind call.
            view = this.menuPresenter.inflater.inflate(R.layout.abc_list_menu_item_layout, viewGroup, false);
        }
        ((ExpandableItem)view).bind(this.getItem(n));
        return view;
    }

    @Override
    public final void notifyDataSetChanged() {
        // The index is refreshed first so that observers reacting to super's notification read an
        // up-to-date count and positions.
        this.refreshExpandedIndex();
        super.notifyDataSetChanged();
    }
}
