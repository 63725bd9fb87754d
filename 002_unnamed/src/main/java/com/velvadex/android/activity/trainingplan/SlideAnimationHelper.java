/*
 * Animates a LinearLayout's height open or shut. Each method builds an anonymous Animation whose
 * applyTransformation rewrites the layout height on every frame and calls requestLayout. The
 * animation runs for 200 ms after any animation already on the view is cleared, and it reports to
 * the caller's listener. dpToPx is a separate helper that converts density-independent pixels to
 * whole pixels.
 */
package com.velvadex.android.activity.trainingplan;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.velvadex.android.common.MmfLogger;

/**
 * A helper class to handle animating views.
 *
 */
public abstract class SlideAnimationHelper {

    // Shrinks the layout's height down to nothing over 200 ms
    public static void collapse(final LinearLayout v, Animation.AnimationListener animationListener) {
        // This is read once, before the animation starts. A view that has never been measured
        // reports 0 here, so every frame then sets height 0.
        final int initialHeight = v.getMeasuredHeight();

        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the final frame the view is hidden instead of given height 0, so it takes no
                // space whatever height was last set.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    // Height falls linearly; for example, 300 px at interpolatedTime 0.25 gives
                    // 300 - 75 = 225.
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setAnimationListener(animationListener);
        animation.setDuration(200);
        v.clearAnimation();
        v.startAnimation(animation);
    }

    public static int dpToPx(Context context, int input)
    {
        float   returnValue = 0;
        if (null != context)
        {
            // The int cast drops the fraction; for example, 3 dp at a density of 2.625 is 7.875
            // and becomes 7.
            returnValue = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, input, context.getResources().getDisplayMetrics());
        }
        else
        {
            MmfLogger.error(SlideAnimationHelper.class, "Context is null, returning 0");
        }
        return (int)returnValue;
    }

    // Grows the layout from zero height to its measured height over 200 ms
    public static void expand(final LinearLayout v, Animation.AnimationListener animationListener) {
        // Measuring at the parent's exact width lets wrapping content report its true height. With
        // no View parent, or a zero width, the width is left unspecified.
        int parentWidth = v.getParent() instanceof View ? ((View) v.getParent()).getWidth() : 0;
        v.measure(View.MeasureSpec.makeMeasureSpec(parentWidth, parentWidth > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        final int finalHeight = LinearLayout.LayoutParams.MATCH_PARENT;
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Height grows linearly toward the measured height, for example 400 px at 0.5
                // gives 200. On the last frame it switches to MATCH_PARENT, so the view then fills
                // its parent.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? finalHeight
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        animation.setAnimationListener(animationListener);
        animation.setDuration(200);
        v.clearAnimation();
        v.startAnimation(animation);
    }
}
