/*
 * Forwards page-scroll callbacks to a TabLayout that is held only through a WeakReference, and
 * each callback does nothing once that reference is cleared. It tracks the current and the
 * previous scroll state, and that pair decides the flags passed to the layout.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public final class TabLayoutPageChangeListener extends PageChangeListener {
    public final WeakReference<TabLayout> layoutRef;
    public int scrollState;
    public int previousScrollState;

    public TabLayoutPageChangeListener(TabLayout tabLayout) {
        this.layoutRef = new WeakReference<>(tabLayout);
        this.scrollState = 0;
        this.previousScrollState = 0;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        // previousScrollState must be saved before scrollState is overwritten, since the other two
        // callbacks compare the pair.
        this.previousScrollState = this.scrollState;
        this.scrollState = i;
        TabLayout tabLayout = (TabLayout) this.layoutRef.get();
        if (tabLayout != null) {
            tabLayout.z(this.scrollState);
        }
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        TabLayout tabLayout = (TabLayout) this.layoutRef.get();
        if (tabLayout != null) {
            int state = this.scrollState;
            // The third argument reduces to state != 2 || previous == 1, and the fourth to !(state
            // == 2 && previous == 0). Example: state 2 after previous 0 gives false, false; state
            // 2 after previous 1 gives true, true.
            tabLayout.w(i, f, (state != 2 || this.previousScrollState == 1) ? (state == 2 && this.previousScrollState == 0) ? false : true : false, !(state == 2 && this.previousScrollState == 0), false);
        }
    }

    @Override
    public final void onPageSelected(int i) {
        TabLayout tabLayout = (TabLayout) this.layoutRef.get();
        // Skips a position that is already selected and any index at or beyond the tab count.
        if (tabLayout != null && tabLayout.getSelectedTabPosition() != i && i < tabLayout.getTabCount()) {
            int state = this.scrollState;
            // The flag is true when scrollState is 0, or when it is 2 right after a previous state
            // of 0.
            tabLayout.u(tabLayout.p(i), state == 0 || (state == 2 && this.previousScrollState == 0));
        }
    }
}
