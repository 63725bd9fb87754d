/*
 * Animator listener for an IndicatorViewController caption switch. At start it makes the incoming
 * view visible at zero alpha. At end it records the final caption state, clears the controller's
 * running animator, hides the outgoing view and resets the incoming view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

public final class TextSwitchListener extends AnimatorListenerAdapter {
    public final byte clearTextFlag;
    public final TextView hiddenView;
    public final byte endState;
    public final TextView shownView;
	public final IndicatorViewController owner;

    /**
     * Both int arguments are narrowed to bytes, so only values from -128 to 127 keep their
     * meaning.
     */
    public TextSwitchListener(IndicatorViewController controller, int endCaptionState, TextView hiddenView, int clearTextFlag, TextView shownView) {
        this.owner = controller;
        this.endState = (byte) endCaptionState;
        this.hiddenView = hiddenView;
        this.clearTextFlag = (byte) clearTextFlag;
        this.shownView = shownView;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
	    owner.captionDisplayed = endState;
	    owner.captionAnimator = null;
        TextView textView = hiddenView;
        if (textView != null) {
            // INVISIBLE keeps the view's layout space. The error text is cleared only when the
            // flag is 1 and a hidden view was given.
            textView.setVisibility(View.INVISIBLE);
            if (clearTextFlag == 1 && owner.errorView != null) {
                owner.errorView.setText((CharSequence) null);
            }
        }
        TextView textView2 = shownView;
        if (textView2 != null) {
            // Resets translation and alpha so the shown view ends unshifted and opaque.
            textView2.setTranslationY(0.0f);
            shownView.setAlpha(1.0f);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        TextView textView = shownView;
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            shownView.setAlpha(0.0f);
        }
    }
}
