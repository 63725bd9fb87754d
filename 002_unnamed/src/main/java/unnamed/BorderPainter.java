package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Draws a filled circle in the background color and a stroked circle of the same size in the foreground color.
public final class BorderPainter implements Function1 {
    public final long backgroundColor;
    public final long foregroundColor;

    public BorderPainter(long backgroundColor, long foregroundColor) {
        this.backgroundColor = backgroundColor;
        this.foregroundColor = foregroundColor;
    }

    @Override
    public final Object invoke(Object drawScope) {
        DrawingScope drawScope2 = (DrawingScope) drawScope;
        drawScope2.getClass();

        // Width (high 32 bits of the packed size) split into 19 units.
        float relSize = Float.intBitsToFloat((int) (drawScope2.getSize() >> 32)) / 19.0F;
        // The center is half of 19 units; e.g. a width of 38 gives relSize 2, a center at 19 and a
        // radius of 15.
        float centerCoordinate = 9.5F * relSize;
        // Same value packed as both x and y of the center.
        long center = (long) Float.floatToRawIntBits(centerCoordinate) << 32 | Float.floatToRawIntBits(centerCoordinate) & 0xffffffffL;
        float radius = relSize * 7.5F;

        // The fill is drawn first so the outline is painted over it.
        DrawingScope.drawCircleWithDefaults$default(drawScope2, backgroundColor, radius, center, null, 120);

        // The stroke width is one unit, so it scales with the size.
        StrokeStyle stroke = new StrokeStyle(0, 0, relSize, 0.0F, 30);
        DrawingScope.drawCircleWithDefaults$default(drawScope2, foregroundColor, radius, center, stroke, 104);

        return Unit.INSTANCE;
    }
}
