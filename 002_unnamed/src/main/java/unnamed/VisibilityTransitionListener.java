/*
 * Sets a view's transition visibility when its animation ends and suppresses layout of the view's
 * parent while the animation runs. Construction starts suppression at once. A normal end applies
 * the target visibility, unless the animation was canceled, then invalidates the parent and lifts
 * suppression. A reversed start makes the view visible, and a reversed end does nothing. Pausing
 * the transition lifts suppression and applies the target visibility, resuming restores
 * suppression and shows the view, and the listener unregisters itself when the transition ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class VisibilityTransitionListener extends AnimatorListenerAdapter implements TransitionListener {

    public final View view;
    public final int transitionVisibility;
    public final ViewGroup parent;
    /**
     * Set to true by the constructor; it gates every change to suppression.
     */
    public final boolean suppressLayoutEnabled;
    public boolean layoutSuppressed;
    /**
     * Once set, the end callbacks skip the target visibility but still lift layout suppression.
     */
    public boolean canceled = false;

    public VisibilityTransitionListener(int transitionVisibility, View view) {
        super();
        this.view = view;
        this.transitionVisibility = transitionVisibility;
        this.parent = (ViewGroup) view.getParent();
        this.suppressLayoutEnabled = true;
        this.suppressLayout(true);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.canceled = true;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (!canceled) {
            this.view.setTransitionVisibility(this.transitionVisibility);
            ViewGroup parentView = this.parent;
            if (parentView != null) {
                parentView.invalidate();
            }
        }

        suppressLayout(false);
    }

    @Override
    public void onAnimationEnd(Animator animator, boolean isReverse) {
        // A reversed run ends without changing visibility or lifting suppression.
        if (!isReverse) {
            if (!canceled) {
                this.view.setTransitionVisibility(this.transitionVisibility);
                ViewGroup parentView = this.parent;
                if (parentView != null) {
                    parentView.invalidate();
                }
            }
            suppressLayout(false);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator, boolean isReverse) {
        // Reversed playback starts with the view visible so the animation can be seen.
        if (isReverse) {
            this.view.setTransitionVisibility(View.VISIBLE);
            ViewGroup parentView = this.parent;
            if (parentView != null) {
                parentView.invalidate();
            }
        }
    }

    @Override
    public void onTransitionCancel(SceneTransition transition) {
    }

    @Override
    public void onTransitionEnd(SceneTransition transition) {
        // Stops later transition callbacks from reaching this listener.
        transition.removeListener(this);
    }

    @Override
    public void onTransitionPause() {
        suppressLayout(false);
        if (!canceled) {
            this.view.setTransitionVisibility(transitionVisibility);
        }
    }

    @Override
    public void onTransitionResume() {
        suppressLayout(true);
        if (!canceled) {
            this.view.setTransitionVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTransitionStart(SceneTransition transition) {
    }

    public final void suppressLayout(boolean suppress) {
        if (this.suppressLayoutEnabled) {
            // Calls are made only when the state changes; without a parent the flag is left as it
            // is.
            if (this.layoutSuppressed != suppress) {
                ViewGroup parentView = this.parent;
                if (parentView != null) {
                    this.layoutSuppressed = suppress;
                    parentView.suppressLayout(suppress);
                }
            }
        }
    }
}
