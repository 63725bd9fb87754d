/*
 * Reacts to RecyclerView scrolling in one of three ways, picked by the kind byte given at
 * construction. Kind 0 forwards the event to a carousel cell view. Kind 1 shows or hides a
 * carousel's start and end views at its edges and then refreshes it. Any other kind recomputes a
 * scroll indicator's thumb sizes and positions and updates its state.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import zendesk.ui.android.conversation.articleviewer.articleattachmentcarousel.ArticleAttachmentCarouselCellView;

public final class CarouselScrollListener extends ScrollListenerBase {
    /**
     * Selects the branch in onScrolled, and so decides which type the target must be cast to.
     */
    public final byte kind;
    public final Object target;

    public CarouselScrollListener(byte kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A target whose type does not match its kind fails with a ClassCastException on the first
        // scroll.
        switch (this.kind) {
            case 0:
                ((ArticleAttachmentCarouselCellView) this.target).a();
                return;
            case 1:
                CarouselController carouselController = (CarouselController) this.target;
                boolean z = true;
                // The start counts as reached while item 0 or item 1 is the first fully visible
                // item, so the start view is already hidden when only the first item has scrolled
                // out.
                boolean z2 = carouselController.layoutManager.findFirstCompletelyVisibleItemPosition() == 0 || carouselController.layoutManager.findFirstCompletelyVisibleItemPosition() == 1;
                // The end counts as reached only when the last adapter item is fully visible.
                if (carouselController.layoutManager.findLastCompletelyVisibleItemPosition() != carouselController.adapter.items.size() - 1) {
                    z = false;
                }
                // the start and end views are hidden once the carousel reaches that edge
                CarouselController.getStartView(carouselController).setVisibility(z2 ? 8 : 0);
                CarouselController.getEndView(carouselController).setVisibility(z ? 8 : 0);
                carouselController.refresh();
                return;
            default:
                ScrollIndicator scrollIndicator = (ScrollIndicator) this.target;
                // The offsets come from the scrolled RecyclerView, while the ranges come from the
                // indicator's own RecyclerView.
                int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                int recyclerViewTrackInset = scrollIndicator.recyclerViewTrackInset;
                int computeVerticalScrollRange2 = scrollIndicator.recyclerView.computeVerticalScrollRange();
                int i3 = scrollIndicator.verticalTrackLength;
                // A vertical track is shown only when the content is longer than the track and the
                // track is at least as long as the inset.
                scrollIndicator.verticalVisible = computeVerticalScrollRange2 - i3 > 0 && i3 >= recyclerViewTrackInset;
                int computeHorizontalScrollRange = scrollIndicator.recyclerView.computeHorizontalScrollRange();
                int i4 = scrollIndicator.horizontalTrackLength;
                scrollIndicator.horizontalVisible = computeHorizontalScrollRange - i4 > 0 && i4 >= recyclerViewTrackInset;
                if (!scrollIndicator.verticalVisible && !scrollIndicator.horizontalVisible) {
                    if (scrollIndicator.state != 0) {
                        scrollIndicator.setState(0);
                        return;
                    }
                    return;
                }
                if (scrollIndicator.verticalVisible) {
                    float f = i3;
                    // Integer truncation applies here; with a track of 100, a range of 400 and an
                    // offset of 100, the result is (50 + 100) * 100 / 400 = 37.
                    scrollIndicator.verticalThumbOffset = (int) (((f / 2.0f) + computeVerticalScrollOffset) * f / computeVerticalScrollRange2);
                    // The thumb is scaled by track/range and capped at the track length; a track
                    // of 100 with a range of 400 gives 10000 / 400 = 25.
                    scrollIndicator.verticalThumbLength = Math.min(i3, (i3 * i3) / computeVerticalScrollRange2);
                }
                if (scrollIndicator.horizontalVisible) {
                    float f = i4;
                    scrollIndicator.horizontalThumbOffset = (int) (((f / 2.0f) + computeHorizontalScrollOffset) * f / computeHorizontalScrollRange);
                    scrollIndicator.horizontalThumbLength = Math.min(i4, (i4 * i4) / computeHorizontalScrollRange);
                }
                byte i7 = scrollIndicator.state;
                // Only states 0 and 1 are moved to 1; any other state stays as it is while the
                // tracks are visible.
                if (i7 == 0 || i7 == 1) {
                    scrollIndicator.setState(1);
                    return;
                }
                return;
        }
    }
}
