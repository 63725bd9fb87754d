/*
 * Makes the pager refresh its pages whenever the adapter reports a data change or an invalidation;
 * both notifications trigger the same dataSetChanged call.
 */
package unnamed;

import android.database.DataSetObserver;

import androidx.viewpager.widget.ViewPager;

public final class ViewPagerDataObserver extends DataSetObserver {
    public final ViewPager pager;

    public ViewPagerDataObserver(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final void onChanged() {
        this.pager.dataSetChanged();
    }

    @Override
    public final void onInvalidated() {
        this.pager.dataSetChanged();
    }
}
