/*
 * Draw callback that paints a square background and a path drawn in part according to progress.
 * Equal start and end colors give one filled shape; different colors give a fill in the start
 * color plus a ring stroked in the end color. It then builds a three-point path whose middle and
 * end heights come from ContentRenderer2.segmentProgress of fraction, measures it and draws only
 * the leading share set by progress. The path and measure objects in PathHolder2 are rewound and
 * reused on every call instead of being allocated.
 */
package unnamed;

import android.graphics.PathMeasure;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgressArcDrawer implements Function1 {
    public final StateValue startColor;
    public final StateValue endColor;
    public final Stroke stroke;
    public final StateValue trackColor;
    public final StateValue progress;
    public final StateValue fraction;
    public final Stroke brush;
    public final PathHolder2 pathHolder;

    public ProgressArcDrawer(StateValue startColor, StateValue endColor, Stroke stroke, StateValue trackColor, FloatStateValue progress, FloatStateValue fraction, Stroke brush, PathHolder2 pathHolder2) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.stroke = stroke;
        this.trackColor = trackColor;
        this.progress = progress;
        this.fraction = fraction;
        this.brush = brush;
        this.pathHolder = pathHolder2;
    }

    // Offsets and sizes are passed as two floats packed into one long: x in the high 32 bits, y in the low 32 bits.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DrawScope drawWithContent = (DrawScope) obj;
        long startColorValue = ((ColorValues) this.startColor.getValue()).value;
        long endColorValue = ((ColorValues) this.endColor.getValue()).value;
        float cornerRadius = drawWithContent.toPx(2.0F);
        Stroke stroke = this.stroke;
        float strokeWidth = stroke.width;
        float halfStroke = strokeWidth / 2.0F;
        // Only the high half of the size is read, so the width is used for both axes and the shape
        // is always square.
        float width = Float.intBitsToFloat((int) (drawWithContent.getSize() >> 32));
        int stability = ColorValues.stable;
        // Chooses between one filled shape and a fill-plus-ring pair, as described at the top of
        // the file.
        boolean sameColor = UnsignedLong.areEqual(startColorValue, endColorValue);
        SharedInstanceHolder2 fill = SharedInstanceHolder2.INSTANCE;
        if (sameColor) {
            DrawScope.drawLineWithDefaults(drawWithContent, startColorValue, 0L,
                    (long) Float.floatToRawIntBits(width) << 32
                    | Float.floatToRawIntBits(width) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(cornerRadius) << 32
                    | Float.floatToRawIntBits(cornerRadius) & 0xffffffffL, fill, 226);
        } else {
            // Inset by one stroke on each side: width 100 and stroke 4 give an inner shape at (4,
            // 4) sized 92.
            float innerWidth = width - strokeWidth * 2.0F;
            // Clamped at zero so a stroke wider than the radius cannot make it negative: radius 6
            // and stroke 4 give 2, radius 3 gives 0.
            float innerRadius = Math.max(0.0F, cornerRadius - strokeWidth);
            DrawScope.drawLineWithDefaults(drawWithContent, startColorValue,
                    Float.floatToRawIntBits(strokeWidth) & 0xffffffffL | (long) Float.floatToRawIntBits(strokeWidth) << 32,
                    Float.floatToRawIntBits(innerWidth) & 0xffffffffL | (long) Float.floatToRawIntBits(innerWidth) << 32,
                    Float.floatToRawIntBits(innerRadius) & 0xffffffffL | (long) Float.floatToRawIntBits(innerRadius) << 32,
                    fill, 224);
            // Stroke is centred on its outline, so insetting by half a stroke keeps the ring
            // inside the bounds: width 100 and stroke 4 give a ring at (2, 2) sized 96.
            float ringWidth = width - strokeWidth;
            float ringRadius = cornerRadius - halfStroke;
            DrawScope.drawLineWithDefaults(drawWithContent, endColorValue,
                    Float.floatToRawIntBits(halfStroke) & 0xffffffffL | (long) Float.floatToRawIntBits(halfStroke) << 32,
                    Float.floatToRawIntBits(ringWidth) & 0xffffffffL | (long) Float.floatToRawIntBits(ringWidth) << 32,
                    Float.floatToRawIntBits(ringRadius) & 0xffffffffL | (long) Float.floatToRawIntBits(ringRadius) << 32,
                    stroke, 224);
        }
        long trackColorValue = ((ColorValues) this.trackColor.getValue()).value;
        float progressValue = ((Number) this.progress.getValue()).floatValue();
        float fractionValue = ((Number) this.fraction.getValue()).floatValue();
        float size = Float.intBitsToFloat((int) (drawWithContent.getSize() >> 32));
        // Four separate calls with different constants but the same fraction give the y positions
        // of the path points.
        float segmentProgress = ContentRenderer2.segmentProgress(0.4F, 0.5F, fractionValue);
        float segmentProgress2 = ContentRenderer2.segmentProgress(0.7F, 0.5F, fractionValue);
        float segmentProgress3 = ContentRenderer2.segmentProgress(0.5F, 0.5F, fractionValue);
        float segmentProgress4 = ContentRenderer2.segmentProgress(0.3F, 0.5F, fractionValue);
        PathHolder2 pathHolder2 = this.pathHolder;
        PathHolder pathStart = pathHolder2.pathStart;
        PathHolder pathEnd = pathHolder2.pathEnd;
        // Rewind clears the reused path before the three points are added again.
        pathStart.path.rewind();
        pathStart.moveTo(0.2F * size, segmentProgress3 * size);
        pathStart.lineTo(segmentProgress * size, segmentProgress2 * size);
        pathStart.lineTo(0.8F * size, size * segmentProgress4);
        PathMeasureHolder pathMeasureHolder = pathHolder2.measure;
        PathMeasure pathMeasure = pathMeasureHolder.measure;
        // forceClosed is false, so the measured length covers only the two drawn segments, not a
        // closing line.
        pathMeasure.setPath(pathStart.path, false);
        pathEnd.path.rewind();
        // Copies the first share of the path into pathEnd: length 80 and progress 0.25 copy the
        // first 20 units, progress 1 copies all of it.
        pathMeasureHolder.getSegment(0.0F, pathMeasure.getLength() * progressValue, pathEnd);
        DrawScope.drawPathWithDefaults(drawWithContent, pathEnd, trackColorValue, 0.0F, this.brush, 52);
        return Unit.INSTANCE;
    }
}
