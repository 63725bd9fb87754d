/*
 * Forwards each frame of a ValueAnimator to a NavigationMenuViewBase, passing the current animated
 * float together with the fixed value given at construction.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class FloatAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final float value;
    public final NavigationMenuViewBase target;

    public FloatAnimatorListener(NavigationMenuViewBase target, float value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values; an int animator would throw ClassCastException
        // here.
        float value = (Float) animation.getAnimatedValue();
        this.target.applyAnimatedValue(value, this.value);
    }
}
