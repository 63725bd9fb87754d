/*
 * Pages a carousel forward or backward by one item on click, with the direction fixed by the kind
 * byte. The target comes from the layout manager's visible positions and is set on the carousel's
 * shared smooth scroller. Scrolling starts only if the target lies inside the allowed range.
 */
package unnamed;

import android.view.View;

import kotlin.collections.CollectionsKt;

import zendesk.ui.android.conversation.carousel.CarouselLayoutManager;

public final class CarouselScrollListener2 implements View.OnClickListener {
    public final byte kind;
    public final Carousel carousel;

    public CarouselScrollListener2(Carousel carousel, byte kind) {
        this.kind = kind;
        this.carousel = carousel;
    }

    @Override
    public final void onClick(View view) {
        Carousel carousel = this.carousel;
        // Kind 0 pages forward; any other value pages backward.
        switch (this.kind) {
            case 0:
                CarouselLayoutManager carouselLayoutManager = carousel.layoutManager;
                androidx.recyclerview.widget.m smoothScroller = carousel.smoothScroller;
                int lastCompletelyVisible = carouselLayoutManager.findLastCompletelyVisibleItemPosition();
                int lastVisible = carouselLayoutManager.findLastVisibleItemPosition();
                // If the last visible item is fully shown, the next one becomes the target;
                // otherwise the partly shown one does. E.g. fully visible 2 to 4 with 4 last
                // visible targets 5, while fully visible up to 3 with 4 partly shown targets 4.
                if (lastVisible == lastCompletelyVisible) {
                    lastVisible = lastCompletelyVisible + 1;
                }
                smoothScroller.setTargetPosition(lastVisible);
                // Past the end nothing scrolls, though the scroller keeps the target set above.
                if (lastVisible < carousel.adapter.items.size()) {
                    carouselLayoutManager.startSmoothScroll(smoothScroller);
                }
                break;
            default:
                CarouselLayoutManager carouselLayoutManager2 = carousel.layoutManager;
                androidx.recyclerview.widget.m smoothScroller2 = carousel.smoothScroller;
                int firstCompletelyVisible = carouselLayoutManager2.findFirstCompletelyVisibleItemPosition();
                int firstVisible = carouselLayoutManager2.findFirstVisibleItemPosition();
                if (firstVisible == firstCompletelyVisible) {
                    firstVisible = firstCompletelyVisible - 1;
                }
                smoothScroller2.setTargetPosition(firstVisible);
                // A leading item at index 0 raises the lowest allowed target to 1, so backward
                // paging never scrolls onto it.
                if (firstVisible >= (CollectionsKt.firstOrNull(carousel.adapter.items) instanceof LeadingCarouselItem ? 1 : 0)) {
                    carouselLayoutManager2.startSmoothScroll(smoothScroller2);
                }
                break;
        }
    }
}
