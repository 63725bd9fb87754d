/*
 * Transition that animates a TextView's horizontal scale between two scenes. Both capture methods
 * store getScaleX under the key android:textscale:scale, and only for TextViews. createAnimator
 * reads the start and end values, using 1 when a value is absent. When the two differ it returns a
 * ValueAnimator from start to end, whose updates go to a MultiUpdateListener bound to the end
 * view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;

public final class TextScaleTransition extends BaseTransition {
    @Override
    public final void captureStartValues(TransitionSnapshot transitionValues) {
        View view = transitionValues.view;
        if (view instanceof TextView) {
            TextView textView = (TextView)view;
            // Only scaleX is captured; the vertical scale is not recorded.
            transitionValues.values.put("android:textscale:scale", textView.getScaleX());
        }

    }

    @Override
    public final void captureEndValues(TransitionSnapshot transitionValues) {
        View view = transitionValues.view;
        if (view instanceof TextView) {
            TextView textView = (TextView)view;
            transitionValues.values.put("android:textscale:scale", textView.getScaleX());
        }

    }

    @Override
    public final Animator createAnimator(ViewGroup sceneRoot, TransitionSnapshot startValues, TransitionSnapshot endValues) {
        // Missing snapshots, a view that is not a TextView, or equal scales all return null, so no
        // animator is created.
        if (startValues != null && endValues != null) {
            View startView = startValues.view;
            View endView = endValues.view;
            if (startView instanceof TextView && endView instanceof TextView) {
                TextView view = (TextView)endView;
                HashMap startVals = startValues.values;
                HashMap endVals = endValues.values;
                float startScale = 1.0F;
                if (startVals.get("android:textscale:scale") != null) {
                    startScale = (Float)startVals.get("android:textscale:scale");
                }

                float endScale = 1.0F;
                if (endVals.get("android:textscale:scale") != null) {
                    endScale = (Float)endVals.get("android:textscale:scale");
                }

                // Example: a start of 1.0 and an end of 1.5 animate from 1.0 to 1.5, while 1.0 at
                // both ends returns null.
                if (startScale != endScale) {
                    ValueAnimator animator = ValueAnimator.ofFloat(startScale, endScale);
                    animator.addUpdateListener(new MultiUpdateListener((byte)6, view));
                    return animator;
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }
}
