/*
 * Ends an animation that hides an input area: at start it sets the animator's state to 3, and at
 * end it restores the saved top margin, sets the view to visibility 8 (View.GONE), and widens the
 * list's bottom padding by the input box height, then sets the state to 4.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import zendesk.classic.messaging.ui.InputBox;

public final class InputBoxHideAnimatorListener
extends AnimatorListenerAdapter {
    public final JumpButtonAnimator animator;
    public final ViewGroup.MarginLayoutParams layoutParams;
    public final RecyclerView recyclerView;
    public final View view;
    public final InputBox inputBox;
    public final int topMargin;
    public final int paddingBottom;

    public InputBoxHideAnimatorListener(JumpButtonAnimator jumpButtonAnimator, ViewGroup.MarginLayoutParams marginLayoutParams, RecyclerView recyclerView, View view, InputBox inputBox) {
        this.animator = jumpButtonAnimator;
        this.layoutParams = marginLayoutParams;
        this.recyclerView = recyclerView;
        this.view = view;
        this.inputBox = inputBox;
        // The top margin and bottom padding are captured at construction, so the listener must be
        // built before the animation changes them.
        this.topMargin = marginLayoutParams.topMargin;
        this.paddingBottom = recyclerView.getPaddingBottom();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.layoutParams.topMargin = this.topMargin;
        this.view.setLayoutParams(this.layoutParams);
        this.view.setVisibility(8);
        View list = this.recyclerView;
        // With a saved bottom padding of 16 and an input box height of 120, the new bottom padding
        // is 136; adding to the saved value keeps repeated ends from stacking.
        list.setPadding(list.getPaddingLeft(), list.getPaddingTop(), list.getPaddingRight(), this.inputBox.getHeight() + this.paddingBottom);
        this.animator.state = 4;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.animator.state = 3;
    }
}
