/*
 * Pins a copy of the current section header above a RecyclerView by adding the bound header item
 * view to the RecyclerView's parent. updateHeader picks the header position to pin from
 * headerPositions and a map of visible header views by position. It rebinds a cached view holder,
 * or attaches a new one, and then calls updateHeaderTranslation so that the next header pushes the
 * pinned one out of view. Orientation 1 uses Y and height, and any other value uses X and width.
 * currentPosition, currentHolder and headerView describe one pinned header; removeHeader clears
 * the holder and view but leaves the position to its callers.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.milenex.android2.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StickyHeaderDecoration {

    public final RecyclerView recyclerView;
    /**
     * Registered on the RecyclerView's tree observer when a header view is attached, and removed
     * in removeHeader.
     */
    public final SwitchCallback layoutListener = new SwitchCallback((byte) 4, this);
    /**
     * Only left, right and top padding count. When padded, the header's margins follow the
     * padding, and a header is not pinned until it reaches the edge.
     */
    public final boolean hasPadding;
    /**
     * The search for the last header at or before a position stops at the first larger entry, so
     * this list is expected in ascending order.
     */
    public ArrayList headerPositions;
    /**
     * -1 means no header is pinned.
     */
    public int currentPosition = -1;
    /**
     * -1 means not yet computed; the first attached header converts stickyOffsetDp into pixels
     * using the display density.
     */
    public float stickyOffsetPx = -1;
    public int stickyOffsetDp = -1;
    public int orientation;
    public RecyclerView.ViewHolder currentHolder;
    public View headerView;
    public boolean headerHidden;

    public StickyHeaderDecoration(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.hasPadding = recyclerView.getPaddingLeft() > 0 || recyclerView.getPaddingRight() > 0 || recyclerView.getPaddingTop() > 0;
        // Removes a header view left in the parent under the same id, so that two are not stacked.
        View sticky = this.getParentViewGroup().findViewById(R.id.header_view);
        if (sticky != null) {
            this.getParentViewGroup().removeView(sticky);
        }

        this.headerView = null;
    }

    public final void updateHeaderTranslation(LinkedHashMap positionsMap) {
        View header = this.headerView;
        if (header != null) {
            // A height of 0 means the view hasn't been measured; it stays hidden and the update
            // runs again after layout.
            if (header.getHeight() == 0) {
                this.headerView.setVisibility(View.INVISIBLE);
                View anchorView = this.headerView;
                if (anchorView != null) {
                    anchorView.getViewTreeObserver().addOnGlobalLayoutListener(
                            new HeaderLayoutListener(this, anchorView, positionsMap));
                }
                return;
            }

            // Only the first header after the current one can push the sticky header out.
            float nextViewDistance = -1.0F;
            Iterator entryIterator = positionsMap.entrySet().iterator();
            while (entryIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) entryIterator.next();
                if (((Integer) entry.getKey()).intValue() <= this.currentPosition) {
                    continue;
                }

                View nextHeader = (View) entry.getValue();
                // For example, in vertical mode a header 100 px high with the next header at y=60
                // overlaps and moves up by 40 px.
                boolean hasOverlap = this.orientation == 1
                        ? nextHeader.getY() < this.headerView.getHeight()
                        : nextHeader.getX() < this.headerView.getWidth();
                if (hasOverlap) {
                    if (this.orientation == 1) {
                        nextViewDistance = -(this.headerView.getHeight() - nextHeader.getY());
                        this.headerView.setTranslationY(nextViewDistance);
                    } else {
                        nextViewDistance = -(this.headerView.getWidth() - nextHeader.getX());
                        this.headerView.setTranslationX(nextViewDistance);
                    }
                }
                break;
            }

            // No overlapping next header means the pinned view returns to its resting place.
            if (nextViewDistance == -1.0F) {
                if (this.orientation == 1) {
                    this.headerView.setTranslationY(0.0F);
                } else {
                    this.headerView.setTranslationX(0.0F);
                }
            }

            this.headerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Detaches the view and its layout listener together, so no listener is left for a removed
     * view.
     */
    public final void removeHeader() {
        if (this.headerView != null) {
            this.getParentViewGroup().removeView(this.headerView);
            this.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
            this.headerView = null;
            this.currentHolder = null;
        }
    }

    public final ViewGroup getParentViewGroup() {
        return (ViewGroup) this.recyclerView.getParent();
    }

    /**
     * When restore is true the target becomes -1, which unpins any current header.
     */
    public final void updateHeader(int position, LinkedHashMap positionsMap, RangeState holderCache, boolean restore) {
        int newHeaderPosition;
        if (!restore) {
            View view = (View) positionsMap.get(position);
            int index;
            // A header at exactly this position that still sits below the edge keeps the previous
            // header pinned; with headers [0, 10, 20] and header 10 at y=30, header 0 stays.
            if (view != null && (this.orientation == 1 ? view.getY() > 0.0F : view.getX() > 0.0F)
                    && (index = this.headerPositions.indexOf(position)) > 0) {
                newHeaderPosition = (Integer) this.headerPositions.get(index - 1);
            } else {
                // Last header at or before the given position.
                newHeaderPosition = -1;
                for (Integer headerPosition : (ArrayList<Integer>) this.headerPositions) {
                    if (headerPosition.intValue() > position) {
                        break;
                    }
                    newHeaderPosition = headerPosition;
                }
            }
        } else {
            newHeaderPosition = -1;
        }

        View newHeader = (View) positionsMap.get(newHeaderPosition);
        int oldPosition = this.currentPosition;
        RecyclerView local = this.recyclerView;
        boolean padded = this.hasPadding;
        if (newHeaderPosition != oldPosition) {
            // Pins only a real header, and when padded only one whose view is absent or has
            // reached the edge.
            if (newHeaderPosition != -1 && (!padded || newHeader == null
                    || (this.orientation == 1 ? !(newHeader.getY() > 0.0F) : !(newHeader.getX() > 0.0F)))) {
                this.currentPosition = newHeaderPosition;
                int cachedType = holderCache.viewType;
                RecyclerView cacheRecycler = (RecyclerView) holderCache.recyclerView;
                // The cached holder is replaced only when the view type changes; otherwise it is
                // rebound in place.
                if (cachedType != cacheRecycler.getAdapter().getItemViewType(newHeaderPosition)) {
                    holderCache.viewType = cacheRecycler.getAdapter().getItemViewType(newHeaderPosition);
                    holderCache.viewHolder = cacheRecycler.getAdapter().createViewHolder(
                            (ViewGroup) cacheRecycler.getParent(), holderCache.viewType);
                }

                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) holderCache.viewHolder;
                // When the holder is already attached, it is rebound and laid out again, and
                // HeaderRelayoutListener runs after that layout.
                if (this.currentHolder == holder) {
                    local.getAdapter().onBindViewHolder(this.currentHolder, newHeaderPosition);
                    this.currentHolder.itemView.requestLayout();
                    View header = this.headerView;
                    if (header != null) {
                        header.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderRelayoutListener(this, header));
                    }
                    this.headerHidden = false;
                } else {
                    this.removeHeader();
                    this.currentHolder = holder;
                    local.getAdapter().onBindViewHolder(this.currentHolder, newHeaderPosition);
                    // A new holder's item view becomes the header view, tagged with header_view so
                    // it can be found and removed later.
                    Context context = (this.headerView = this.currentHolder.itemView).getContext();
                    int offsetDp = this.stickyOffsetDp;
                    if (offsetDp != -1 && this.stickyOffsetPx == -1.0F) {
                        this.stickyOffsetPx = offsetDp * context.getResources().getDisplayMetrics().density;
                    }

                    this.headerView.setVisibility(View.INVISIBLE);
                    this.headerView.setId(R.id.header_view);
                    local.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
                    this.getParentViewGroup().addView(this.headerView);
                    // Margins copy the padding across the scroll axis so the pinned view lines up
                    // with the list content.
                    if (padded) {
                        ((ViewGroup.MarginLayoutParams) this.headerView.getLayoutParams())
                                .setMargins(this.orientation == 1 ? local.getPaddingLeft() : 0,
                                        this.orientation == 1 ? 0 : local.getPaddingTop(),
                                        this.orientation == 1 ? local.getPaddingRight() : 0, 0);
                    }
                    this.headerHidden = false;
                }
            } else {
                // Hides the header and posts a HeaderPostAction carrying the old position, then
                // marks nothing as pinned.
                this.headerHidden = true;
                int previousPosition = this.currentPosition;
                this.getParentViewGroup().post(new HeaderPostAction(this, previousPosition));
                this.currentPosition = -1;
            }
        } else if (padded && newHeader != null
                && (this.orientation == 1 ? newHeader.getY() > 0.0F : newHeader.getX() > 0.0F)) {
            this.removeHeader();
            this.currentPosition = -1;
        }

        // The translation is applied on every call, and a follow-up action is posted to the
        // RecyclerView.
        this.updateHeaderTranslation(positionsMap);
        local.post(new HeaderPostAction(this));
    }
}
