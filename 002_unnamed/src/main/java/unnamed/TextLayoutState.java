/*
 * Mutable holder for text layout data; lastId and maxLines start at 0 and each instance owns a
 * CanvasDrawScope buffer.
 */
package unnamed;

public final class TextLayoutState {
    public ImageBitmap spanStyle;
    public long lastId;
    public int maxLines;
    public AndroidCanvas paragraphStyle;
    public final CanvasDrawScope buffer;

    public TextLayoutState() {
        LayoutDirection dir = LayoutDirection.Ltr;
        this.lastId = 0;
        this.maxLines = 0;
        this.buffer =  new CanvasDrawScope();
    }

}
