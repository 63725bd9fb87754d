/*
 * Follows an insets animation for a message list. onPrepare sets presenter.animationState to 1;
 * onEnd recomputes the RecyclerView padding and sets the state to 2.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import zendesk.classic.messaging.ui.InputBox;

public final class InputBoxPaddingAdjuster extends InsetsAnimationCallback {
    public final MessagingInsetsHandler presenter;

    public final RecyclerView recyclerView;

    public final View headerView;

    public final InputBox inputBox;

    /**
     * Top padding captured at construction, before any adjustment, so repeated onEnd calls add the
     * header height to the same base.
     */
    public final int initialPaddingTop;

    public InputBoxPaddingAdjuster(MessagingInsetsHandler presenter, RecyclerView recyclerView, View headerView, InputBox inputBox) {
        this.presenter = presenter;
        this.recyclerView = recyclerView;
        this.headerView = headerView;
        this.inputBox = inputBox;
        this.initialPaddingTop = recyclerView.getPaddingTop();
    }

    @Override
    public final void onEnd(InsetsAnimation animation) {
        RecyclerView recyclerView = this.recyclerView;
        // Bottom padding is the larger of the input box height and the space left below the
        // content. For example, a height of 1000, a scroll range of 600 and a base top of 50 give
        // 350, which beats an input box of 120.
        recyclerView.setPadding(recyclerView.getPaddingLeft(), initialPaddingTop + headerView.getHeight(), recyclerView.getPaddingRight(), Math.max(inputBox.getHeight(), (recyclerView.getHeight() - recyclerView.computeVerticalScrollRange()) - initialPaddingTop));
        this.presenter.animationState = 2;
    }

    @Override
    public final void onPrepare(InsetsAnimation animation) {
        this.presenter.animationState = 1;
    }
}
