/*
 * Measure policy that pins one or both sides to a fraction of the incoming maximum. Width is fixed
 * when it is bounded and the orientation is not Vertical. Height is fixed when it is bounded and
 * the orientation is not Horizontal. Each fixed side becomes round(max * aspectRatio), clamped
 * into that side's min and max. The child is measured with the result, and the placeable's
 * offsetX, offsetY and a PlacementBlock wrapping it are passed to createWithDefaults.
 */
package unnamed;

public final class LayoutFractionNode extends ModifierNode implements MeasurePolicy {

    /**
     * Not validated here; any result outside the constraints is clamped during measure.
     */
    public float aspectRatio;
    public ScrollDirection orientation;

    @Override
    public final MeasuredLayer measure(SizedContentFactory withDefaults,
                                       DecoderOps measurable, long constraints) {
        int minWidth;
        int maxWidth;
        // An unbounded width has no maximum to take a fraction of, so it is left as given.
        if (!Constraints.hasBoundedWidth(constraints) ||
                this.orientation == ScrollDirection.Vertical) {
            // Pass constraints unchanged
            minWidth = Constraints.minWidth(constraints);
            maxWidth = Constraints.maxWidth(constraints);
        } else {
            // Example: maxWidth 400 and aspectRatio 0.5 give 200. With minWidth 250 it becomes
            // 250, and with ratio 1.5 the 600 is clamped to 400.
            int calculatedWidth = Math.round(Constraints.maxWidth(constraints) * this.aspectRatio);
            minWidth = Constraints.minWidth(constraints);
            maxWidth = Constraints.maxWidth(constraints);
            // Clamp width within available constraints
            calculatedWidth = Math.max(calculatedWidth, minWidth);
            minWidth = Math.min(calculatedWidth, maxWidth);
            // Min and max are set equal, so the child gets an exact width.
            maxWidth = minWidth;
        }

        int minHeight;
        int maxHeight;
        if (!Constraints.hasBoundedHeight(constraints) ||
            this.orientation == ScrollDirection.Horizontal) {
            // Pass constraints unchanged
            minHeight = Constraints.minHeight(constraints);
            maxHeight = Constraints.maxHeight(constraints);
        } else {
            // Same rule for height: maxHeight 300 with ratio 0.5 yields an exact height of 150,
            // unless the minimum is larger.
            int calculatedHeight = Math.round(Constraints.maxHeight(constraints) * this.aspectRatio);
            minHeight = Constraints.minHeight(constraints);
            maxHeight = Constraints.maxHeight(constraints);
            // Clamp height within available constraints
            calculatedHeight = Math.max(calculatedHeight, minHeight);
            minHeight = Math.min(calculatedHeight, maxHeight);
            maxHeight = minHeight;
        }
        // Measure the Composable with the adjusted constraints
        LayoutItem placeable = measurable.getFrameAt(
                ConstraintsFactory.create(minWidth, maxWidth, minHeight, maxHeight)
        );

        // Place Composable
        return SizedContentFactory.createWithDefaults(
                withDefaults,
                placeable.offsetX,
                placeable.offsetY,
                new PlacementBlock(placeable, (byte) 1));
    }
}
