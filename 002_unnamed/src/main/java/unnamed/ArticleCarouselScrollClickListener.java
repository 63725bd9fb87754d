/*
 * Pages the article attachment carousel by one item when clicked. A scrollDirection of 0 moves
 * forward and any other value moves back. The handler reads the visible positions from the cell
 * view's layout manager h and sets a target position on the cell view's i. It starts a smooth
 * scroll only when that target lies inside the item range reported by the cell view's g.
 */
package unnamed;

import android.view.View;

import zendesk.ui.android.conversation.articleviewer.articleattachmentcarousel.ArticleAttachmentCarouselCellView;
import zendesk.ui.android.conversation.articleviewer.articleattachmentcarousel.ArticleAttachmentCarouselLayoutManager;

public final class ArticleCarouselScrollClickListener implements View.OnClickListener {
    public final ArticleAttachmentCarouselCellView cellView;
    public final byte scrollDirection;

    public ArticleCarouselScrollClickListener(ArticleAttachmentCarouselCellView cellView, byte scrollDirection) {
        this.scrollDirection = scrollDirection;
        this.cellView = cellView;
    }

    @Override
    public final void onClick(View view) {
        // The direction byte is fixed at construction, so each listener instance always pages the
        // same way.
        byte b = this.scrollDirection;
        ArticleAttachmentCarouselCellView articleAttachmentCarouselCellView = this.cellView;
        switch (b) {
            case 0:
                ArticleAttachmentCarouselLayoutManager articleAttachmentCarouselLayoutManager =
                        articleAttachmentCarouselCellView.h;
                androidx.recyclerview.widget.m mVar = articleAttachmentCarouselCellView.i;
                int findLastCompletelyVisibleItemPosition =
                        articleAttachmentCarouselLayoutManager.findLastCompletelyVisibleItemPosition();
                int findLastVisibleItemPosition =
                        articleAttachmentCarouselLayoutManager.findLastVisibleItemPosition();
                // When the last visible item is also fully visible, nothing is cut off at the end,
                // so the target moves one past it. For example, last fully visible 3 and last
                // visible 3 gives target 4. Last visible 4 with last fully visible 3 keeps 4, the
                // partly hidden item.
                if (findLastVisibleItemPosition == findLastCompletelyVisibleItemPosition) {
                    findLastVisibleItemPosition = findLastCompletelyVisibleItemPosition + 1;
                }
                // The target is set before the range check, but the scroll starts only below the
                // item count. With 5 items and a target of 5, the click does nothing.
                mVar.setTargetPosition(findLastVisibleItemPosition);
                if (findLastVisibleItemPosition < articleAttachmentCarouselCellView.g.getItemCount()) {
                    articleAttachmentCarouselLayoutManager.startSmoothScroll(mVar);
                    break;
                }
                break;
            default:
                ArticleAttachmentCarouselLayoutManager articleAttachmentCarouselLayoutManager2 =
                        articleAttachmentCarouselCellView.h;
                androidx.recyclerview.widget.m mVar2 = articleAttachmentCarouselCellView.i;
                int findFirstCompletelyVisibleItemPosition =
                        articleAttachmentCarouselLayoutManager2.findFirstCompletelyVisibleItemPosition();
                int findFirstVisibleItemPosition =
                        articleAttachmentCarouselLayoutManager2.findFirstVisibleItemPosition();
                // This mirrors the forward case. First visible 2 equal to first fully visible 2
                // gives target 1. At the very start the target becomes -1, and the check below
                // skips it.
                if (findFirstVisibleItemPosition == findFirstCompletelyVisibleItemPosition) {
                    findFirstVisibleItemPosition = findFirstCompletelyVisibleItemPosition - 1;
                }
                mVar2.setTargetPosition(findFirstVisibleItemPosition);
                if (findFirstVisibleItemPosition >= 0) {
                    articleAttachmentCarouselLayoutManager2.startSmoothScroll(mVar2);
                    break;
                }
                break;
        }
    }
}
