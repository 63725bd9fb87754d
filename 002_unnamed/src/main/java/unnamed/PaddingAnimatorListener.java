/*
 * Animates a view's top padding from an integer ValueAnimator, while left, right and bottom
 * padding stay at the values captured at construction.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class PaddingAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final View view;
    public final ValueAnimator animator;

    public final int left;
    public final int right;
    public final int bottom;

    public PaddingAnimatorListener(final View view, final ValueAnimator animator) {
        this.view = view;
        this.animator = animator;

        // Captured once; any later change to these sides made elsewhere is overwritten on the next
        // frame.
        this.left = this.view.getPaddingLeft();
        this.right = this.view.getPaddingRight();
        this.bottom = this.view.getPaddingBottom();

    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // Reads the stored animator, not the one passed in; the cast throws ClassCastException if
        // its values are not Integers.
        int value = (Integer) animator.getAnimatedValue();
        view.setPadding(left, value, right, bottom);
    }
}
