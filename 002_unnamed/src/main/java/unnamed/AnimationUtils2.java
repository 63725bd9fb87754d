/*
 * Builds Android view animations: a vertical slide and a grow-from-nothing scale, both attached
 * with setAnimation and returned, plus a ValueAnimator that blends two colors with ArgbEvaluator
 * and is returned unstarted with an update dispatcher already attached. applyColorUpdate is the
 * per-frame step that copies the animator's current Integer value into the view's background
 * color.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public final class AnimationUtils2 {
    public static final AnimationUtils2 INSTANCE = new AnimationUtils2();

    private AnimationUtils2() {
    }

    public static void onColorAnimationUpdate(View view, ValueAnimator valueAnimator) {
        applyColorUpdate(view, valueAnimator);
    }

    /**
     * Expects the animated value to be an Integer color, as produced by the int values and
     * ArgbEvaluator set in animateViewColor; the getClass calls throw NullPointerException for a
     * null view, animator or value.
     */
    private static final void applyColorUpdate(View view, ValueAnimator valueAnimator) {
        view.getClass();
        valueAnimator.getClass();
        Object animatedValue = valueAnimator.getAnimatedValue();
        animatedValue.getClass();
        view.setBackgroundColor(((Integer) animatedValue).intValue());
    }

    public final Animation animateViewByTranslation(View view, float f, float f2, int i, Interpolator interpolator, Animation.AnimationListener animationListener) {
        view.getClass();
        // Only Y moves, from f to f2 relative to the view's position; both X values are 0.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, f, f2);
        translateAnimation.setDuration(i);
        translateAnimation.setInterpolator(interpolator);
        if (animationListener != null) {
            translateAnimation.setAnimationListener(animationListener);
        }
        // setAnimation schedules rather than starts the animation, so the returned object lets the
        // caller start or cancel it.
        view.setAnimation(translateAnimation);
        return translateAnimation;
    }

    public final ValueAnimator animateViewColor(View view, int i, int i2, int i3, Animator.AnimatorListener animatorListener) {
        view.getClass();
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(i);
        valueAnimator.setIntValues(i2, i3);
        valueAnimator.setEvaluator(new ArgbEvaluator());
        valueAnimator.addUpdateListener(new AnimatorUpdateDispatcher((byte) 4, view));
        if (animatorListener != null) {
            valueAnimator.addListener(animatorListener);
        }
        return valueAnimator;
    }

    public final Animation animateViewSmallToLarge(View view, int i, Interpolator interpolator, Animation.AnimationListener animationListener) {
        view.getClass();
        // Scales 0 to 1 on both axes with pivot type 1 (RELATIVE_TO_SELF) at 0.5, so the view
        // grows out of its own center.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setDuration(i);
        scaleAnimation.setInterpolator(interpolator);
        if (animationListener != null) {
            scaleAnimation.setAnimationListener(animationListener);
        }
        view.setAnimation(scaleAnimation);
        return scaleAnimation;
    }
}
