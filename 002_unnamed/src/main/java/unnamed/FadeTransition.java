/*
 * Visibility transition that animates a view's transition alpha. captureStartValues records the
 * alpha to start from: the pause tag if present, else the current transition alpha of a visible
 * view, else 0. onAppear animates from the recorded value toward 1 and onDisappear toward 0, with
 * defaults of 0 and 1 when nothing was recorded. No animator is created when the start and end
 * alpha already match.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.milenex.android2.R;

public final class FadeTransition extends VisibilityTransition {

    public FadeTransition(int i) {
        this.mode = (byte) i;
    }

    /**
     * Returns the recorded alpha, or f when values is null or holds no alpha entry.
     */
    public static float readTransitionAlpha(TransitionValues values, float f) {
        Float alpha;
        if (values != null && (alpha = (Float) values.values.get("android:fade:transitionAlpha")) != null) {
            return alpha.floatValue();
        }
        return f;
    }

    @Override
    public final ObjectAnimator onAppear(ViewGroup viewGroup, View view, TransitionValues startValues, TransitionValues endValues) {
        TransitionAlphaProperty alphaProperty = ViewPropertyHolder.ALPHA;
        return createFadeAnimator(view, readTransitionAlpha(startValues, 0.0f), 1.0f);
    }

    @Override
    public final ObjectAnimator onDisappear(ViewGroup viewGroup, View view, TransitionValues startValues, TransitionValues endValues) {
        TransitionAlphaProperty alphaProperty = ViewPropertyHolder.ALPHA;
        ObjectAnimator createFadeAnimator = createFadeAnimator(view, readTransitionAlpha(startValues, 1.0f), 0.0f);
        // With no animator, the view's transition alpha is set directly to the end value, which is
        // 1 when none was recorded.
        if (createFadeAnimator == null) {
            view.setTransitionAlpha(readTransitionAlpha(endValues, 1.0f));
        }
        return createFadeAnimator;
    }

    public final ObjectAnimator createFadeAnimator(View view, float startAlpha, float endAlpha) {
        if (startAlpha == endAlpha) {
            return null;
        }
        TransitionAlphaProperty alphaProperty = ViewPropertyHolder.ALPHA;
        view.setTransitionAlpha(startAlpha);
        // Only the end value is given, so ObjectAnimator takes its start from the property's
        // current value, which was set just before.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, ViewPropertyHolder.ALPHA, new float[]{endAlpha});
        ViewFadeListener listener = new ViewFadeListener(view);
        anim.addListener(listener);
        getListenerSet().add(listener);
        return anim;
    }

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        VisibilityTransition.captureValues(transitionValues);
        View view = transitionValues.view;
        Float f = (Float) view.getTag(R.id.transition_pause_alpha);
        if (f == null) {
            // Visibility 0 is View.VISIBLE; a hidden view is treated as fully transparent.
            if (view.getVisibility() == 0) {
                TransitionAlphaProperty alphaProperty = ViewPropertyHolder.ALPHA;
                f = view.getTransitionAlpha();
            } else {
                f = 0.0f;
            }
        }
        transitionValues.values.put("android:fade:transitionAlpha", f);
    }

    @Override
    public final boolean isTransitionRequired() {
        return true;
    }

    public FadeTransition() {
    }
}
