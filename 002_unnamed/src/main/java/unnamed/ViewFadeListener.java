/*
 * Supports a fade on one view. While the animation runs it may give the view a hardware layer.
 * When the animation is cancelled, or ends while not reversed, it sets the view's transition alpha
 * back to 1. On transition pause it stores the view's alpha in a view tag, or 0 when the view is
 * not visible, and it clears the tag on resume.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.milenex.android2.R;

public final class ViewFadeListener extends AnimatorListenerAdapter implements TransitionEventListener {
    /**
     * Set only when onAnimationStart switched the view to a hardware layer, so the layer type is
     * restored to none only for a layer this listener added.
     */
    public boolean layerSet = false;
    public final View view;

    public ViewFadeListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        ViewUtilsImpl impl = ViewUtilsCompat.IMPL;
        this.view.setTransitionAlpha(1.0f);
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean z) {
        if (this.layerSet) {
            this.view.setLayerType(0, null);
        }
        // When the end is reported for a reversed run, the alpha is left unchanged.
        if (z) {
            return;
        }
        ViewUtilsImpl impl = ViewUtilsCompat.IMPL;
        this.view.setTransitionAlpha(1.0f);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Layer types 0 and 2 are LAYER_TYPE_NONE and LAYER_TYPE_HARDWARE. A layer is added only
        // to a view that has overlapping rendering and no layer yet.
        if (this.view.hasOverlappingRendering() && this.view.getLayerType() == 0) {
            this.layerSet = true;
            this.view.setLayerType(2, null);
        }
    }

    @Override
    public final void onTransitionCancel(ViewTransition transition) {
    }

    @Override
    public final void onTransitionEnd(ViewTransition transition) {
    }

    @Override
    public final void onTransitionPause() {
        ViewUtilsImpl impl = ViewUtilsCompat.IMPL;
        View view = this.view;
        view.setTag(R.id.transition_pause_alpha, Float.valueOf(view.getVisibility() == 0 ? view.getTransitionAlpha() : 0.0f));
    }

    @Override
    public final void onTransitionPrepared(ViewTransition transition) {
    }

    @Override
    public final void onTransitionResume() {
        this.view.setTag(R.id.transition_pause_alpha, null);
    }

    @Override
    public final void onTransitionStart(ViewTransition transition) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        onAnimationEnd(animation, false);
    }
}
