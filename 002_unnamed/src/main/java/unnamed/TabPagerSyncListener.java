/*
 * Keeps a pager in step with tab selection: a selected tab moves the held pager to the tab's
 * position, with the cast chosen by kind. The reselect and unselect callbacks do nothing.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

public final class TabPagerSyncListener implements TabSelectionListener {
    public final byte kind; // 0=ViewPager, otherwise ViewPager2
    public final ViewGroup viewPager;

    public TabPagerSyncListener(ViewGroup viewPager, byte kind) {
        this.kind = kind;
        this.viewPager = viewPager;
    }

    @Override
    public void onTabReselected(TabItem tabItem) {
    }

    @Override
    public void onTabSelected(TabItem tabItem) {
        switch (kind) {
            case 0:
                ((ViewPager) viewPager).setCurrentItem(tabItem.position);
                break;

            default:
                ((ViewPager2) viewPager).c(tabItem.position, true);
                break;
        }
    }

    @Override
    public void onTabUnselected(TabItem tabItem) {
    }

    private void handleTabFocused(TabItem tabItem) {
    }

    private void handleTabCleared(TabItem tabItem) {
    }

    private void handleTabAdded(TabItem tabItem) {
    }

    private void handleTabRemoved(TabItem tabItem) {
    }
}
