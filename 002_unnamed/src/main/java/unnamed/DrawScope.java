/*
 * Declares drawing operations for rectangles, rounded rectangles, paths, circles, arcs, lines and
 * images, with positions and sizes passed as packed longs. Static helpers fill in defaults for
 * omitted arguments and then forward to those operations. getSize and getCenter default to values
 * taken from the draw context's size.
 */
package unnamed;

public interface DrawScope extends Placeholder {
    // In the static helpers below, each set bit of mask marks an argument left at its default.

    static void drawRectWithDefaults(DrawScope drawScope, FrameCallback brush, long topLeft, long size, float alpha, ShapeStyle style, int mask) {
        // A masked origin becomes 0L, which packs 0.0f in both halves, so the top-left corner.
        long origin = (mask & 2) != 0 ? 0L : topLeft;
        // A defaulted size reaches from the resolved origin to the far corner. For example, size
        // (100, 50) with origin (10, 5) gives (90, 45). A defaulted alpha is 1 and a defaulted
        // style is the shared instance.
        drawScope.drawRect(brush, origin, (mask & 4) != 0 ? subtractOffsets(drawScope.getSize(), origin) : size, (mask & 8) != 0 ? 1.0F : alpha, (mask & 0x10) != 0 ? SharedInstanceHolder2.INSTANCE : style);
    }

    static void drawPathWithDefaults(DrawScope drawScope, Path2 path, long color, float alpha, ShapeStyle style, int mask) {
        drawScope.drawPath(path, color, (mask & 4) != 0 ? 1.0F : alpha, (mask & 8) != 0 ? SharedInstanceHolder2.INSTANCE : style);
    }

    static void drawPathWithBrushWithDefaults(DrawScope drawScope, Path2 path, FrameCallback brush, float alpha, Stroke stroke, int mask) {
        // Bit 0x20 picks blend mode 3 instead of 0. The path and brush have no defaults.
        drawScope.drawPathWithBrush(path, brush, (mask & 4) != 0 ? 1.0F : alpha, (mask & 8) != 0 ? SharedInstanceHolder2.INSTANCE : stroke, (mask & 0x20) != 0 ? 3 : 0);
    }

    static void drawCircleWithDefaults(DrawScope drawScope, long color, float radius, long center, ShapeStyle style, int mask) {
        // A defaulted center comes from getCenter. The radius is always used as given.
        drawScope.drawCircle(color, radius, (mask & 4) != 0 ? drawScope.getCenter() : center, (mask & 0x10) != 0 ? SharedInstanceHolder2.INSTANCE : style);
    }

    static void drawBrushRoundRectWithDefaults(NodeDrawScope nodeScope, FrameCallback brush, long topLeft, long size, long cornerRadius, ShapeStyle style, int mask) {
        long origin = (mask & 2) != 0 ? 0L : topLeft;
        // Alpha is fixed at 1, and a defaulted size is measured against the canvas scope's size
        // rather than a DrawScope's.
        nodeScope.drawRoundRect(brush, origin, (mask & 4) != 0 ? subtractOffsets(nodeScope.canvasScope.getSize(), origin) : size, cornerRadius, 1.0F, (mask & 0x20) != 0 ? SharedInstanceHolder2.INSTANCE : style);
    }

    static void drawRoundRectWithDefaults(DrawScope drawScope, long color, long topLeft, long size, long cornerRadius, ShapeStyle style, int mask) {
        // Only the origin and the style take defaults here. Size and corner radius pass through
        // unchanged.
        drawScope.drawRoundRect(color, (mask & 2) != 0 ? 0L : topLeft, size, cornerRadius, (mask & 0x10) != 0 ? SharedInstanceHolder2.INSTANCE : style);
    }

    // Both values pack two floats: the high 32 bits hold x/width, the low 32 bits y/height.
    static long subtractOffsets(long size, long offset) {
        float width = Float.intBitsToFloat((int) (size >> 32)) - Float.intBitsToFloat((int) (offset >> 32));
        float height = Float.intBitsToFloat((int) (size & 0xffffffffL)) - Float.intBitsToFloat((int) (offset & 0xffffffffL));
        // The low half is masked so that sign bits from a negative height do not overwrite the
        // width in the high half.
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
    }

    static void drawColorRectWithDefaults(DrawScope drawScope, long color, long size, int mask) {
        // The origin is always 0L, so a defaulted size equals the full drawing size.
        drawScope.drawRect(color, 0L, (mask & 4) != 0 ? subtractOffsets(drawScope.getSize(), 0L) : size, (mask & 0x40) != 0 ? 3 : 0);
    }

    static void drawImageWithDefaults(DrawScope drawScope, ImageBitmap image, long srcSize, long dstSize, float alpha, ColorFilter2 colorFilter, int filterQuality, int mask) {
        // The source offset is fixed at 0L. A defaulted destination size copies the source size, a
        // defaulted alpha is 1 and a defaulted filter quality is 1. The color filter is always
        // passed through.
        drawScope.drawImage(image, 0L, srcSize, (mask & 0x10) != 0 ? srcSize : dstSize, (mask & 0x20) != 0 ? 1.0F : alpha, colorFilter, (mask & 0x200) != 0 ? 1 : filterQuality);
    }

    static void drawImageAtOrigin(NodeDrawScope nodeScope, ImageBitmap image, ColorFilter2 colorFilter) {
        CanvasScope canvasScope = nodeScope.canvasScope;
        // Skips the DrawScope methods and draws directly on the canvas, with paint configured for
        // no brush, the shared style, alpha 1, the given filter and the fixed values 3 and 1.
        canvasScope.drawParams.canvas.drawImage(image, canvasScope.configurePaint(null, SharedInstanceHolder2.INSTANCE, 1.0F, colorFilter, 3, 1));
    }

    static void drawArcWithDefaults(DrawScope drawScope, long color, float startAngle, float sweepAngle, long topLeft, long size, float alpha, ShapeStyle style, int mask) {
        // Only alpha follows the mask. The top-left corner, size and style are forwarded as given
        // whatever bits are set.
        drawScope.drawArc(color, startAngle, sweepAngle, topLeft, size, (mask & 0x40) != 0 ? 1.0F : alpha, style);
    }

    void drawRoundRect(long color, long topLeft, long size, long cornerRadius, ShapeStyle style);

    void drawRect(long color, long topLeft, long size, int blendMode);

    void drawImage(ImageBitmap image, long srcOffset, long srcSize, long dstSize, float alpha, ColorFilter2 colorFilter, int filterQuality);

    void drawRect(FrameCallback brush, long topLeft, long size, float alpha, ShapeStyle style);

    void drawPathWithBrush(Path2 path, FrameCallback brush, float alpha, ShapeStyle style, int blendMode);

    void drawPath(Path2 path, long color, float alpha, ShapeStyle style);

    /**
     * Reads the size from the draw context on each call rather than caching it.
     */
    default long getSize() {
        return getDrawContext().getSize();
    }

    LayoutDirection getLayoutDirection();

    void drawCircle(long color, float radius, long center, ShapeStyle style);

    void drawArc(long color, float startAngle, float sweepAngle, long topLeft, long size, float alpha, ShapeStyle style);

    Constraints getDrawContext();

    void drawLine(long color, long start, long end, float strokeWidth);

    default long getCenter() {
        // Derived from the same draw-context size that getSize returns.
        return SizeUtils.center(getDrawContext().getSize());
    }
}
