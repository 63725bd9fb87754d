/*
 * Base class for a measurable item. It keeps a measured size and constraints, each packed into a
 * long, and whenever either changes it derives a clamped width and height plus a centering offset.
 * Subclasses supply placement and alignment offsets.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class LayoutItem {
    public int width;
    public int height;
    public long measuredSize = 0L;
    public long constraints = LayoutItemDefaults.defaultConstraints;
    public long centerOffset = 0L;

    public abstract int alignmentOffset(AlignmentMarker line);

    public int getMeasuredHeight() {
        // The low 32 bits hold the height and the high 32 bits hold the width.
        return (int) (this.measuredSize & 0xffffffffL);
    }

    public int getMeasuredWidth() {
        return (int) (this.measuredSize >> 32);
    }

    public final void recalculateSize() {
        // Width and height are the measured values clamped to the constraint range, so width can
        // differ from getMeasuredWidth.
        this.width = IntRanges.clamp((int) (this.measuredSize >> 32), PackedConstraints.minWidth(this.constraints), PackedConstraints.maxWidth(this.constraints));
        int newHeight = this.height = IntRanges.clamp((int) (this.measuredSize & 0xffffffffL), PackedConstraints.minHeight(this.constraints), PackedConstraints.maxHeight(this.constraints));
        int newWidth = this.width;
        // Example: measured width 100 with a minimum of 120 gives width 120 and x offset (120 -
        // 100) / 2 = 10; a height inside its range gives y offset 0.
        long size = this.measuredSize;
        // half the gap between clamped and measured size, packed as x in the high and y in the low 32 bits
        this.centerOffset = (long) ((newWidth - (int) (size >> 32)) / 2) << 32 | 0xffffffffL & (newHeight - (int) (size & 0xffffffffL)) / 2;
    }

    public void placeAt(long position, float zIndex, LayerHandle layer) {
        // The layer is not passed on; placement goes through placeWithLayerBlock with no layer
        // block.
        placeWithLayerBlock(position, zIndex, null);
    }

    public abstract void placeWithLayerBlock(long position, float zIndex, Function1 layerBlock);

    public final void setMeasuredSize(long measuredSize) {
        // Recalculates only when the size actually changes, so setting an equal value does
        // nothing.
        if (!PackedSize.equal(this.measuredSize, measuredSize)) {
            this.measuredSize = measuredSize;
            recalculateSize();
        }
    }

    public Object getParentData() {
        return null;
    }

    public final void setConstraints(long constraints) {
        if (!PackedConstraints.equal(this.constraints, constraints)) {
            this.constraints = constraints;
            recalculateSize();
        }
    }
}
