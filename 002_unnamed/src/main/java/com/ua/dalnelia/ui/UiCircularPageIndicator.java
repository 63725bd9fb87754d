package com.ua.dalnelia.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Row of dots under a ViewPager, one per page; the dot of the current page shows the selected
 * drawable and the others the unselected one.
 */
public class UiCircularPageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    private ImageView[] dots = new ImageView[0];
    private int selectedDrawable;
    private int unselectedDrawable;

    public UiCircularPageIndicator(Context context) {
        this(context, null);
    }

    public UiCircularPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Builds one dot per page of the pager's adapter and follows the pager's page changes.
     */
    public void setUiPageViewController(ViewPager viewPager, @DrawableRes int selectedDrawable, @DrawableRes int unselectedDrawable) {
        this.selectedDrawable = selectedDrawable;
        this.unselectedDrawable = unselectedDrawable;
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        int margin = Math.round(4 * getResources().getDisplayMetrics().density);
        dots = new ImageView[count];
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            addView(dot, params);
            dots[i] = dot;
        }
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        onPageSelected(viewPager.getCurrentItem());
    }

    /**
     * The same as setUiPageViewController, under the name the shoe set-up's troubleshooting pager
     * calls.
     */
    public void setViewPager(ViewPager viewPager, @DrawableRes int selectedDrawable, @DrawableRes int unselectedDrawable) {
        setUiPageViewController(viewPager, selectedDrawable, unselectedDrawable);
    }

    /**
     * The dots built for the pager's pages; null until a pager is set.
     */
    public ImageView[] getIndicatorViews() {
        return dots.length == 0 ? null : dots;
    }

    public int getIndicatorCount() {
        return dots.length;
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < dots.length; i++) {
            dots[i].setImageResource(i == position ? selectedDrawable : unselectedDrawable);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
