/*
 * Wraps one animation in an AnimationSet and keeps the parent's transition for the view open until
 * the animation has ended and a frame passes without drawing. The constructor posts this object to
 * the parent. Each transformation call marks needsCheck. When the animation ends, this object is
 * registered as a pre-draw listener, and run then ends the view transition.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

public final class ViewTransitionAnimationSet extends AnimationSet implements Runnable {
    public boolean finished;
    public final ViewGroup parent;
    public final View view;
    public boolean animationDone;
    /**
     * Starts true so the first posted run reposts instead of ending the transition at once.
     */
    public boolean needsCheck = true;

    @Override
    public final boolean getTransformation(long currentTime, Transformation outTransformation) {
        this.needsCheck = true;
        if (this.animationDone) {
            // Once the animation has ended, it keeps reporting more frames until run has ended the
            // transition.
            return !this.finished;
        }
        if (!super.getTransformation(currentTime, outTransformation)) {
            this.animationDone = true;
            PreDrawListeners.add(this.parent, this);
        }
        return true;
    }

    public ViewTransitionAnimationSet(Animation animation, ViewGroup parent, View view) {
        super(false);
        this.parent = parent;
        this.view = view;
        addAnimation(animation);
        parent.post(this);
    }

    @Override
    public final boolean getTransformation(long currentTime, Transformation transformation, float v) {
        this.needsCheck = true;
        if (this.animationDone) {
            return !this.finished;
        }
        if (!super.getTransformation(currentTime, transformation, v)) {
            this.animationDone = true;
            PreDrawListeners.add(this.parent, this);
        }
        return true;
    }

    @Override
    public final void run() {
        // Ends the transition after the animation finishes, or when no transformation was
        // requested since the last run.
        if (this.animationDone || !this.needsCheck) {
            this.parent.endViewTransition(this.view);
            this.finished = true;
            return;
        }
        // Clears the mark and reposts. If no frame sets needsCheck again before the next run, that
        // run ends the transition.
        this.needsCheck = false;
        this.parent.post(this);
    }
}
