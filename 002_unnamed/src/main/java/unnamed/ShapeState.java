/*
 * Bundles shape, brush and text style specs with a width, the only value wrapped in a new
 * FloatStateHolder at construction.
 */
package unnamed;

public final class ShapeState {
    public final ShapeSpec shape;
    public final BrushSpec brush;
    public final FloatStateHolder width;
    public final TextStyleSpec textStyle;

    public ShapeState(ShapeSpec shape, BrushSpec brush, float width, TextStyleSpec textStyle) {
        this.shape = shape;
        this.brush = brush;
        this.width = new FloatStateHolder(width);
        this.textStyle = textStyle;
    }
}
