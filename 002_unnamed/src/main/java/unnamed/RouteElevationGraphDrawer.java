/*
 * Draws an elevation profile into a DrawScope when invoked: five horizontal guides, a closed area
 * under the elevation curve, the curve as an open stroked path, and text labels beside the guides.
 * The top band holds one line of text plus the inset, and the guides spread evenly below it to the
 * full height. Elevations map linearly so that maxElevation lands on the top guide and
 * minElevation on the bottom one. Each call logs its layout numbers; with no elevation samples
 * only the guides are drawn.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class RouteElevationGraphDrawer implements Function1 {
    public final Paint paint;
    public final float inset;
    public final long gridColor;
    public final Logger2 logger;
    public final String routeId;
    public final RouteElevationData elevationData;
    public final long areaColor;
    public final long lineColor;
    public final float strokeWidth;
    public final String unit;
    public final float labelX;

    public RouteElevationGraphDrawer(Paint paint, float inset, long gridColor, Logger2 logger, String routeId, RouteElevationData elevationData, long areaColor, long lineColor, float strokeWidth, String unit, float labelX) {
        this.paint = paint;
        this.inset = inset;
        this.gridColor = gridColor;
        this.logger = logger;
        this.routeId = routeId;
        this.elevationData = elevationData;
        this.areaColor = areaColor;
        this.lineColor = lineColor;
        this.strokeWidth = strokeWidth;
        this.unit = unit;
        this.labelX = labelX;
    }

    @Override
    public final Object invoke(Object p1) {
        DrawScope drawScope = (DrawScope) p1;
        // The size is packed as (width bits << 32) | height bits
        float graphWidth = Float.intBitsToFloat((int) (drawScope.e() >> 32));
        float height = Float.intBitsToFloat((int) (drawScope.e() & 0xFFFFFFFFL));
        // Paint.ascent() is negative, so negating it gives the text height above the baseline; for
        // example, ascent -10 and descent 3 give labelHeight 13.
        float topInset = -paint.ascent();
        float labelHeight = topInset + paint.descent();
        float topInset2 = inset;
        // With labelHeight 13 and inset 4, guides start at 17.
        float guideTop = labelHeight + topInset2;
        float clampedMaxBottom = height - 0.0f;
        // When the height is smaller than guideTop, the bottom is lifted to guideTop, so
        // workingSpace becomes zero and every guide falls on guideTop, clamped to the height.
        if (clampedMaxBottom < guideTop) {
            clampedMaxBottom = guideTop;
        }
        float workingSpace = clampedMaxBottom - guideTop;
        if (workingSpace < 0.0f) {
            workingSpace = 0.0f;
        }
        // Five guides leave four gaps. With height 200, workingSpace is 183 and spacing 45.75, so
        // the guides lie at 17, 62.75, 108.5, 154.25 and 200.
        float lineSpacing = workingSpace / 4;
        float[] labelYs = new float[5];
        for (int i = 0;
             i < 5; i++) {
            float guideY = IntRangeFactory.coerceIn((i * lineSpacing) + guideTop, 0.0f, height);
            // Offsets are packed as (x bits << 32) | y bits
            int startXBits = Float.floatToRawIntBits(0.0f);
            int startYBits = Float.floatToRawIntBits(guideY);
            long endXBits = Float.floatToRawIntBits(graphWidth);
            int endYBits = Float.floatToRawIntBits(guideY);
            drawScope.w(gridColor, startYBits & 0xFFFFFFFFL | (long) startXBits << 32,
                    endYBits & 0xFFFFFFFFL | endXBits << 32, topInset2);
            // Each label sits half the inset above its guide and is kept between labelHeight and
            // height; for example, 62.75 - 2 gives 60.75.
            labelYs[i] = IntRangeFactory.coerceIn(guideY - (topInset2 / 2.0f), labelHeight, height);
        }
        String debugMsg = "RouteElevationDebug source=RouteElevationGraphComposableDraw routeId=" + routeId +
                " width=" + graphWidth + " height=" + height + " topInset=" + guideTop + " bottomInset=0 workingSpace=" + workingSpace + " lineSpacing=" + lineSpacing;
        logger.debug("RouteElevationGraph", debugMsg);
        RouteElevationData elevData = elevationData;
        List<Object> samples = elevData.elevations;
        if (samples.isEmpty()) {
            return Unit.INSTANCE;
        }
        double minAltitude = elevData.minElevation;
        double valueRange = elevData.maxElevation - minAltitude;
        // This floor keeps the division finite when every sample has the same value. In that case
        // every point lands on guideTop + workingSpace.
        if (valueRange < 1.0E-6) {
            valueRange = 1.0E-6;
        }
        float stepX = graphWidth / samples.size();
        float currentX = 0.0f;
        float scaledY = 0.0f;
        Path2 fillPath = PathFactory.create();
        Path2 strokePath = PathFactory.create();
        int index = 0;
        for (Object obj : samples) {
            int currentIndex = index + 1;
            // index goes negative only if the counter wraps past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            double altitude = ((Number) obj).doubleValue();
            // maxElevation maps to guideTop and minElevation to guideTop + workingSpace. The
            // result is clamped to 0..height.
            double normalized = (altitude - minAltitude) / valueRange;
            // With min 100, max 200 and altitude 150, normalized is 0.5, giving y = 17 + 183 × 0.5
            // = 108.5.
            scaledY = IntRangeFactory.coerceIn(guideTop + (workingSpace * (float) (1.0 - normalized)), 0.0f, height);
            if (index == 0) {
                fillPath.moveTo(currentX, scaledY);
                strokePath.moveTo(currentX, scaledY);
            } else {
                fillPath.lineTo(currentX, scaledY);
                strokePath.lineTo(currentX, scaledY);
            }
            currentX += stepX;
            index = currentIndex;
        }
        fillPath.lineTo(graphWidth, scaledY);
        strokePath.lineTo(graphWidth, scaledY);
        // strokePath drops from the last point to this baseline, runs back to x = 0 and closes. It
        // is drawn first with areaColor; the open fillPath follows with lineColor and strokeStyle.
        float baseY = IntRangeFactory.coerceIn(clampedMaxBottom, 0.0f, height);
        strokePath.lineTo(graphWidth, baseY);
        strokePath.lineTo(0.0f, baseY);
        strokePath.path.close();
        Stroke strokeStyle = new Stroke(0, 0, strokeWidth, 0.0f, 30);
        DrawScope.E0(drawScope, strokePath, areaColor, 0.0f, null, 60);
        DrawScope.E0(drawScope, fillPath, lineColor, 0.0f, strokeStyle, 52);
        List<Object> labels = elevData.labels;
        int labelIndex = 0;
        // Each label takes the y of the guide with the same index, so the list may hold at most
        // five entries. Only the first label goes through concat3 with a space and the unit.
        for (Object labelObj : labels) {
            int nextLabelIndex = labelIndex + 1;
            if (labelIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String label = (String) labelObj;
            String drawnLabel = labelIndex == 0 ? MessageFormatter.concat3(label, " ", unit) : label;
            Canvas canvas = CanvasFactory.getNativeCanvas(drawScope.t0().l());
            float labelY = labelYs[labelIndex];
            canvas.drawText(drawnLabel, labelX, labelY, paint);
            labelIndex = nextLabelIndex;
        }
        return Unit.INSTANCE;
    }
}
