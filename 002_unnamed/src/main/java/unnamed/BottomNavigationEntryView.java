/*
 * Supplies the bottom navigation item layout and its default margin dimension as the resource ids
 * NavigationMenuViewBase asks for; everything else is inherited.
 */
package unnamed;

import android.content.Context;

public final class BottomNavigationEntryView extends NavigationMenuViewBase {
    @Override
    public int getItemLayoutResId() {
        return com.milenex.android2.R.layout.design_bottom_navigation_item;
    }

    @Override
    public int getItemDefaultMarginResId() {
        return com.milenex.android2.R.dimen.design_bottom_navigation_margin;
    }

    public BottomNavigationEntryView(Context context) {
        super(context);
    }
}
