/*
 * Adds a gap of spacing pixels between items in a row. Every item except adapter position 0 gets
 * it on its right side in left-to-right layouts and on its left side otherwise. Offsets set by the
 * superclass are kept unless replaced here.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends ItemDecorationBase {
    public int spacing;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerViewState state) {
        int spacing = this.spacing;
        super.getItemOffsets(outRect, view, parent, state);
        int adapterPosition = parent.getChildAdapterPosition(view);
        // -1 is RecyclerView's no-position value, for example for a view being removed. The
        // superclass offsets then stay as they are.
        if (adapterPosition == -1) {
            return;
        }
        boolean isFirst = adapterPosition == 0;
        // 0 is left-to-right; the first item gets no spacing.
        if (parent.getLayoutDirection() == 0) {
            if (isFirst) {
                return;
            }
            outRect.set(0, 0, spacing, 0);
        } else if (isFirst) {
            return;
        } else {
            // Any direction other than 0 is treated as right-to-left, so the gap moves to the left
            // edge.
            outRect.set(spacing, 0, 0, 0);
        }
    }
}
