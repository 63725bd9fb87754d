/*
 * Acts as the inner list of a ViewPager2, taking touch gating and accessibility event details from
 * the pager it was built with. The touch and intercept handlers pass events to RecyclerView only
 * while the pager's r field is true, and return false otherwise.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerRecyclerView extends RecyclerView {

    public final ViewPager2 viewPager;

    public PagerRecyclerView(ViewPager2 viewPager2, Context context) {
        super(context);
        this.viewPager = viewPager2;
    }

    @Override
    public final CharSequence getAccessibilityClassName() {
        // If t is null, calling getClass on it throws NullPointerException before the default name
        // is returned.
        this.viewPager.t.getClass();
        return super.getAccessibilityClassName();
    }

    @Override
    public final void onInitializeAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(accessibilityEvent);
        ViewPager2 viewPager2 = this.viewPager;
        // Both indices get the pager's d value, the source becomes the ViewPager2 held in t.d, and
        // the reported class name is ViewPager rather than RecyclerView.
        accessibilityEvent.setFromIndex(viewPager2.d);
        accessibilityEvent.setToIndex(viewPager2.d);
        accessibilityEvent.setSource((ViewPager2) viewPager2.t.d);
        accessibilityEvent.setClassName("androidx.viewpager.widget.ViewPager");
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return this.viewPager.r ? super.onInterceptTouchEvent(motionEvent) : false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return this.viewPager.r ? super.onTouchEvent(motionEvent) : false;
    }
}
