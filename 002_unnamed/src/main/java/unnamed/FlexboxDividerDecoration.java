/*
 * Draws Drawable dividers between the items of a RecyclerView laid out by a FlexboxLayoutManager,
 * and reserves matching space around each item. onDraw and getItemOffsets both read dividerFlags
 * to choose which divider orientations apply. Both use the divider's intrinsic height for bit-1
 * strips and its intrinsic width for bit-2 strips, so the drawn strips fill the gaps the offsets
 * open. Offsets come from the manager's line list and from the per-position line index held by its
 * helper, so they are only meaningful once the manager has computed its lines.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

public final class FlexboxDividerDecoration extends ItemDecorationBase {
    public static final int[] DIVIDER_ATTRS = new int[]{16843284};
    /**
     * Must be set before drawing or measuring whenever a flag bit is on, because every path that
     * uses a flag dereferences it directly.
     */
    public Drawable divider;
    // bit 1: horizontal dividers, bit 2: vertical dividers
    public byte dividerFlags;

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerViewState state) {
        // Each child gets a strip as tall as the divider's intrinsic height, placed against its
        // top margin edge, or against its bottom margin edge when flexDirection is 3.
        if ((this.dividerFlags & 1) > 0) {
            FlexboxLayoutManager manager = (FlexboxLayoutManager) parent.getLayoutManager();
            byte flexDirection = manager.a;
            int parentLeft = parent.getLeft() - parent.getPaddingLeft();
            int parentRight = parent.getRight() + parent.getPaddingRight();
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                ViewGroup.MarginLayoutParams params = (RecyclerLayoutParams) child.getLayoutParams();
                int top;
                int bottom;
                // flex direction 3 puts the divider below the item instead of above it
                if (flexDirection == 3) {
                    // For example, a child bottom of 200 with bottomMargin 6 and a divider height
                    // of 2 gives a strip from 206 to 208.
                    top = child.getBottom() + params.bottomMargin;
                    bottom = this.divider.getIntrinsicHeight() + top;
                } else {
                    bottom = child.getTop() - params.topMargin;
                    top = bottom - this.divider.getIntrinsicHeight();
                }

                int left;
                int right;
                // When manager.x() is true, the strip grows by the divider's intrinsic width: to
                // the right when manager.e is set, to the left otherwise, and clamped to the
                // padded parent edge. This covers the corner where the same child's bit-2 strip
                // sits.
                if (manager.x()) {
                    if (manager.e) {
                        right = Math.min(child.getRight() + params.rightMargin + this.divider.getIntrinsicWidth(), parentRight);
                        left = child.getLeft() - params.leftMargin;
                    } else {
                        // For example, with child left 100, leftMargin 8, width 4 and parentLeft
                        // 0, left is 88, while a child at 10 gives 10-8-4 = -2, which is clamped
                        // to 0.
                        left = Math.max(child.getLeft() - params.leftMargin - this.divider.getIntrinsicWidth(), parentLeft);
                        right = child.getRight() + params.rightMargin;
                    }
                } else {
                    left = child.getLeft() - params.leftMargin;
                    right = child.getRight() + params.rightMargin;
                }
                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(canvas);
            }
        }

        // The bit-2 pass mirrors the first on the other axis: the strip sits right of the right
        // margin edge when manager.e is set, otherwise left of the left margin edge.
        if ((this.dividerFlags & 2) > 0) {
            FlexboxLayoutManager manager = (FlexboxLayoutManager) parent.getLayoutManager();
            int parentTop = parent.getTop() - parent.getPaddingTop();
            int parentBottom = parent.getBottom() + parent.getPaddingBottom();
            int childCount = parent.getChildCount();
            byte flexDirection = manager.a;
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                ViewGroup.MarginLayoutParams params = (RecyclerLayoutParams) child.getLayoutParams();
                int left;
                int right;
                if (manager.e) {
                    left = child.getRight() + params.rightMargin;
                    right = this.divider.getIntrinsicWidth() + left;
                } else {
                    right = child.getLeft() - params.leftMargin;
                    left = right - this.divider.getIntrinsicWidth();
                }

                int top;
                int bottom;
                // The strip grows by the intrinsic height only when manager.x() is false: downward
                // for flexDirection 3, upward otherwise, and clamped to the padded parent top or
                // bottom.
                if (manager.x()) {
                    top = child.getTop() - params.topMargin;
                    bottom = child.getBottom() + params.bottomMargin;
                } else if (flexDirection == 3) {
                    bottom = Math.min(child.getBottom() + params.bottomMargin + this.divider.getIntrinsicHeight(), parentBottom);
                    top = child.getTop() - params.topMargin;
                } else {
                    top = Math.max(child.getTop() - params.topMargin - this.divider.getIntrinsicHeight(), parentTop);
                    bottom = child.getBottom() + params.bottomMargin;
                }

                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(canvas);
            }
        }
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerViewState state) {
        // Position 0 returns before outRect is touched, so it keeps whatever values the caller
        // passed in.
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            return;
        }
        if ((this.dividerFlags & 1) <= 0 && (this.dividerFlags & 2) <= 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        FlexboxLayoutManager manager = (FlexboxLayoutManager) parent.getLayoutManager();
        NetworkMonitor helper = manager.h;
        // Lines with itemCount 0 are dropped so the end check below compares against the last line
        // that actually holds items.
        List<FlexLine> nonEmptyLines = new ArrayList<>(manager.g.size());
        int lineCount = manager.g.size();
        for (int i = 0; i < lineCount; i++) {
            FlexLine line = (FlexLine) manager.g.get(i);
            if (line.itemCount != 0) {
                nonEmptyLines.add(line);
            }
        }

        byte flexDirection = manager.a;
        // The position must lie within this array, or the lookup throws.
        int lineIndex = ((int[]) helper.flexLineIndexes)[position];
        // main-axis offset only for items that neither start a line nor follow the end of the last line
        if ((lineIndex == -1 || lineIndex >= manager.g.size() || ((FlexLine) manager.g.get(lineIndex)).firstIndex != position)
                && position != 0
                && (nonEmptyLines.size() == 0 || ((FlexLine) TextJoinHelper.getFromEnd(1, nonEmptyLines)).lastIndex != position - 1)) {
            if (manager.x()) {
                if ((this.dividerFlags & 2) > 0) {
                    if (manager.e) {
                        outRect.right = this.divider.getIntrinsicWidth();
                        outRect.left = 0;
                    } else {
                        outRect.left = this.divider.getIntrinsicWidth();
                        outRect.right = 0;
                    }
                } else {
                    outRect.left = 0;
                    outRect.right = 0;
                }
            } else if ((this.dividerFlags & 1) > 0) {
                if (flexDirection == 3) {
                    outRect.bottom = this.divider.getIntrinsicHeight();
                    outRect.top = 0;
                } else {
                    outRect.top = this.divider.getIntrinsicHeight();
                    outRect.bottom = 0;
                }
            } else {
                outRect.top = 0;
                outRect.bottom = 0;
            }
        }

        if (nonEmptyLines.size() != 0 && ((int[]) helper.flexLineIndexes)[position] != 0) {
            if (manager.x()) {
                if ((this.dividerFlags & 1) > 0) {
                    outRect.top = this.divider.getIntrinsicHeight();
                    outRect.bottom = 0;
                } else {
                    outRect.top = 0;
                    outRect.bottom = 0;
                }

                return;
            }

            if ((this.dividerFlags & 2) > 0) {
                if (manager.e) {
                    outRect.right = this.divider.getIntrinsicWidth();
                    outRect.left = 0;
                } else {
                    outRect.left = this.divider.getIntrinsicWidth();
                    outRect.right = 0;
                }
            }
        }
    }
}
