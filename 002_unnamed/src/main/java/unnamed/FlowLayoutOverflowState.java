/*
 * Measures optional overflow and collapse indicator items against a cross-axis constraint, and
 * gives the class value semantics. The type is always Clip and both thresholds are zero, so every
 * instance compares equal, shares one hash code and prints the same text.
 */
package unnamed;

public final class FlowLayoutOverflowState {
    public final void placeOverflowItems(
            DecoderOps overflowPosition, DecoderOps collapsePosition, long maxCrossSize) {
        // The incoming constraints are first converted for horizontal orientation. Both indicators
        // then read their width limit from this converted value.
        long maxCrossSize2 = ComposeStateFactory.orientationConstraints(maxCrossSize, Orientation.Horizontal);

        // Each indicator is optional and a null one is skipped. Its main size is aligned against
        // the maximum width, its cross size is then asked for that main size, and the two ints are
        // packed into one long.
        if (overflowPosition != null) {
            int mainSize = overflowPosition.getAlignedSize(ConstraintsUtil.maxWidth(maxCrossSize2));
            int crossSize = overflowPosition.getSizeFor(mainSize);
            long overflowPositionLongSize = PackedSize.pack(mainSize, crossSize);

            new PackedSize(overflowPositionLongSize);
        }

        if (collapsePosition != null) {
            int mainSize = collapsePosition.getAlignedSize(ConstraintsUtil.maxWidth(maxCrossSize2));
            int crossSize = collapsePosition.getSizeFor(mainSize);
            long collapsePositionLongSize = PackedSize.pack(mainSize, crossSize);

            new PackedSize(collapsePositionLongSize);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FlowLayoutOverflowState)) return false;

        // Both sides of this comparison are the same constant, so any other
        // FlowLayoutOverflowState is equal to this one.
        if (OverflowType.Clip != OverflowType.Clip) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Only constants feed the hash, which matches equals treating all instances as equal.
        int result = HashCodes.combine(0, OverflowType.Clip.hashCode() * 31, 31);

        return Integer.hashCode(0) + result;
    }

    @Override
    public final String toString() {
        return "FlowLayoutOverflowState(type=" +
                OverflowType.Clip + ", minLinesToShowCollapse=" + 0 + ", minCrossAxisSizeToShowCollapse=" + 0 +
                ')';
    }
}
