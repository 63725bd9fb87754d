/*
 * LinearLayoutManager, never reversed, that asks RecyclerView for extra layout space on both ends
 * equal to the owner's content view size, and smooth scrolls with a CarouselSmoothScroller.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class OrientedLayoutManager extends LinearLayoutManager {
    public final CalendarViewHolder owner;
    public final int orientation;

    /**
     * orient sets the superclass's scroll direction, while axis is stored separately and only
     * picks width or height for the extra space; the two are not checked against each other.
     */
    public OrientedLayoutManager(CalendarViewHolder layout, Context context, int orient, int axis) {
        super(context, orient, false);
        this.owner = layout;
        this.orientation = axis;
    }

    // The extra space on both sides is the owner's view size along the configured axis.
    @Override
    public final void calculateExtraLayoutSpace(RecyclerViewState state, int[] space) {
        View itemView = owner.contentView;
        // Axis 0 uses widths and any other value uses heights. For example, a 300 px wide content
        // view with axis 0 gives space = {300, 300}.
        if (orientation == 0) {
            space[0] = itemView.getWidth();
            space[1] = owner.contentView.getWidth();
        } else {
            space[0] = itemView.getHeight();
            space[1] = owner.contentView.getHeight();
        }
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerViewState state, int position) {
        androidx.recyclerview.widget.m scroller = new CarouselSmoothScroller(recyclerView.getContext(), (byte) 3);
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
