/*
 * Forwards every ValueAnimator frame to c.c, passing the fixed start view, end view and the
 * animator's current fraction.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.tabs.c;

public final class TabIndicatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final c tabLayout;
    public final View startView;
    public final View endView;

    public TabIndicatorUpdateListener(c tabLayout, View startView, View endView) {
        this.tabLayout = tabLayout;
        this.startView = startView;
        this.endView = endView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        c tabLayout = this.tabLayout;
        View startView = this.startView;
        View endView = this.endView;

        // The interpolated progress runs from 0 to 1 over a run; with a linear interpolator,
        // halfway through gives 0.5.
        float fraction = animation.getAnimatedFraction();
        tabLayout.c(startView, endView, fraction);
    }
}
