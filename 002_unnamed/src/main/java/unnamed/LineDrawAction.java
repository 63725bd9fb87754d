/*
 * Draws a filled triangle and a straight line into a DrawScope, both in the stored color. The
 * triangle's apex sits at the top centre, and its base spans halfLength on each side of the centre
 * at height lineY. The line runs from (0, lineY) to (width, height minus lineY).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LineDrawAction implements Function1 {
    public final float lineY;
    public final long color;
    public final float strokeWidth;
    public final float halfLength;

    public LineDrawAction(float lineY, float strokeWidth, float halfLength, long color) {
        this.lineY = lineY;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.halfLength = halfLength;
    }

    @Override
    public final Object invoke(Object o) {
        DrawScope drawScope = (DrawScope) o;
        drawScope.getClass();
        Path2 path = PathFactory.create();
        // getSize() packs the width's float bits into the high 32 bits and the height's into the
        // low 32 bits. Shifting right by 32 and calling intBitsToFloat recovers the width, and
        // half of it is the centre x.
        path.moveTo(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) / 2.0F, 0.0F);
        float centerX = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) / 2.0F;
        float halfLength = this.halfLength;
        float lineY = this.lineY;
        path.lineTo(centerX - halfLength, lineY);
        path.lineTo(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) / 2.0F + halfLength, lineY);
        // Closing the path joins the base back to the apex. The path is then drawn filled, with
        // the remaining draw parameters left at their defaults.
        path.internalPath.close();
        long color = this.color;
        DrawScope.drawPathWithDefaults(drawScope, path, color, 0.0F, null, 60);
        // Offsets are packed the same way, with x bits in the high half and y bits masked into the
        // low half. For example, lineY 8 on a 100 by 50 scope gives a start of (0, 8) and an end
        // of (100, 42).
        long offsetStart = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(lineY) & 0xffffffffL;
        float sizeX = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
        float endY = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) - lineY;
        long sizeXBits = Float.floatToRawIntBits(sizeX);
        long offsetEnd = Float.floatToRawIntBits(endY) & 0xffffffffL | sizeXBits << 32;
        float width = this.strokeWidth;
        long widthBits = Float.floatToRawIntBits(width);
        // strokeWidth's float bits are packed into both halves of a single long, so both
        // components carry the same value.
        DrawScope.drawLineWithDefaults(drawScope, color, offsetStart, offsetEnd, Float.floatToRawIntBits(width) & 0xffffffffL | widthBits << 32, null, 240);
        return Unit.INSTANCE;
    }
}
