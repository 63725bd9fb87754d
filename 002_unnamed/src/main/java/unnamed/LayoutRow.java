/*
 * Holds one lane's measured items and computes where each one goes. The constructor records the
 * tallest item as mainAxisSize and sets aside an x,y pair per item. position then lays the items
 * left to right from a start offset, aligning each one vertically, and shiftBy moves the whole row
 * along that horizontal axis afterwards. mainAxisOffset holds Integer.MIN_VALUE until position
 * runs.
 */
package unnamed;

import java.util.List;

public final class LayoutRow {
    public int offset;
    public final int[] positions;
    public final long constraints;
    public final Object key;
    public final int mainAxisSize;
    public final LayoutDirection layoutDirection;
    public final int lane;
    public int mainAxisOffset;
    public final HorizontalAlignment verticalAlignment;
    public final List placeables;
    public final boolean reverseLayout;

    public LayoutRow(int lane, int index, List placeables, long constraints, Object key, HorizontalAlignment verticalAlignment, LayoutDirection layoutDirection) {
        DragOrientation orientation = DragOrientation.Vertical;
        this.lane = lane;
        this.placeables = placeables;
        this.constraints = constraints;
        this.key = key;
        this.verticalAlignment = verticalAlignment;
        this.layoutDirection = layoutDirection;
        DragOrientation defaultOrientation = DragOrientation.Vertical;
        this.reverseLayout = false;
        int size = placeables.size();
        int maxSize = 0;
        for (int i = 0; i < size; ++i) {
            LayoutItem item = (LayoutItem) placeables.get(i);
            // reverseLayout is always false here, so heights are compared; heights 10, 24 and 16
            // give mainAxisSize 24.
            maxSize = Math.max(maxSize, this.reverseLayout ? item.width : item.height);
        }

        this.mainAxisSize = maxSize;
        // Two ints per item: the even index holds x, the odd index holds y.
        this.positions = new int[this.placeables.size() * 2];
        // 0x80000000 is Integer.MIN_VALUE and marks the row as not yet positioned.
        this.mainAxisOffset = 0x80000000;
    }

    public final void shiftBy(int delta) {
        this.offset += delta;
        int[] positions = this.positions;
        int length = positions.length;

        for (int i = 0; i < length; i++) {
            // With reverseLayout false, only the even (x) entries move; delta 5 turns {0,3,20,3}
            // into {5,3,25,3}.
            if (this.reverseLayout && i % 2 == 1 || !this.reverseLayout && i % 2 == 0) {
                int[] intArray1 = this.positions;
                intArray1[i] += delta;
            }
        }
    }

    public final void position(int offset, int layoutWidth, int layoutHeight) {
        this.offset = offset;

        // The layout width becomes the row's main-axis extent.
        this.mainAxisOffset = this.reverseLayout ? layoutHeight : layoutWidth;

        int size = this.placeables.size();

        for (int i = 0; i < size; i++) {
            LayoutItem item = (LayoutItem) this.placeables.get(i);
            int index = i * 2;
            int[] positions = this.positions;
            int itemSize;

            if (this.reverseLayout) {
                // centre the item on the cross axis
                float centered = (layoutWidth - item.width) / 2.0f;

                float bias = this.layoutDirection != LayoutDirection.Ltr ? 0.0f * -1.0F : 0.0f;

                // bias is zero in both directions, so this is just the centred value, rounded.
                positions[index] = Math.round((1.0F + bias) * centered);
                positions[index + 1] = offset;
                itemSize = item.height;
            } else {
                positions[index] = offset;
                HorizontalAlignment alignment = this.verticalAlignment;

                if (alignment == null) {
                    Preconditions2.throwIllegalArgumentAsVoid("null verticalAlignment");
                    CoroutineYield.throwUnsupported();
                    return;
                } else {
                    // y comes from the alignment, given the item's height and the full layout
                    // height.
                    positions[index + 1] = alignment.align(item.height, layoutHeight);
                    itemSize = item.width;
                }
            }

            // Each item starts where the previous one ended; widths 10 and 20 from offset 0 give x
            // values 0 and 10.
            offset += itemSize;
        }
    }
}
