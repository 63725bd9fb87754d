/*
 * Draw callback that draws the wrapped content and then paints a brush rectangle over it. It picks
 * one of three ways from the captured settings: plain, clipped to an inset box, or with the offset
 * and size overrides, a shrunk offset and a color filter. Every input is fixed at construction, so
 * for a given canvas size each call draws the same way.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClippedDrawFunction implements Function1 {
    public final boolean clipEnabled;
    public final FrameCallback brush;
    public final long offset;
    public final float minX;
    public final float inset;
    public final long offsetOverride;
    public final long sizeOverride;
    public final StrokeStyle colorFilter;

    public ClippedDrawFunction(boolean clipEnabled, ColorBrush brush, long offset, float minX, float inset, long offsetOverride, long sizeOverride, StrokeStyle colorFilter) {
        this.clipEnabled = clipEnabled;
        this.brush = brush;
        this.offset = offset;
        this.minX = minX;
        this.inset = inset;
        this.offsetOverride = offsetOverride;
        this.sizeOverride = sizeOverride;
        this.colorFilter = colorFilter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LayoutInput drawWithCache = (LayoutInput) obj;
        // Content is drawn first so that the rectangle lands on top of it.
        drawWithCache.drawContent();
        DrawCanvasScope canvasDrawScope = drawWithCache.canvasScope;
        boolean z = this.clipEnabled;
        FrameCallback frameCallback = this.brush;
        long j = this.offset;
        if (z) {
            DrawHelpers.drawBrushRectWithDefaults(drawWithCache, frameCallback, 0L, 0L, j, null, 246);
        } else {
            // The float packed in the high 32 bits of offset is the value compared with minX.
            float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
            float f = this.minX;
            if (intBitsToFloat < f) {
                // The clip box is the canvas size less inset on the far edges; with a size of 100
                // by 50 and an inset of 2 it spans 2,2 to 98,48.
                float intBitsToFloat2 = Float.intBitsToFloat((int) (canvasDrawScope.size() >> 32)) - this.inset;
                float intBitsToFloat3 = Float.intBitsToFloat((int) (canvasDrawScope.size() & 4294967295L)) - this.inset;
                CanvasDrawContext drawContext = canvasDrawScope.drawContext;
                long savedSize = drawContext.size();
                drawContext.canvas().save();
                try {
                    ((CanvasDrawContext) ((TaggedWrapper) drawContext.owner).value).canvas().clipRect(this.inset, this.inset, intBitsToFloat2, intBitsToFloat3, 0);
                    DrawHelpers.drawBrushRectWithDefaults(drawWithCache, frameCallback, 0L, 0L, j, null, 246);
                } finally {
                    // The finally block runs restoreCanvas with the saved size even if drawing
                    // throws, pairing the save() above.
                    StringFormatter.restoreCanvas(drawContext, savedSize);
                }
            } else {
                DrawHelpers.drawBrushRectWithDefaults(drawWithCache, frameCallback, this.offsetOverride, this.sizeOverride, AuthValidator.shrink(j, f), this.colorFilter, 208);
            }
        }
        return Unit.INSTANCE;
    }
}
