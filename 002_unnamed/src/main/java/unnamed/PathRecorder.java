/*
 * Records drawing commands from a PathSink into an Android Path, tracking the current end point so
 * that arcs can be converted. The constructor replays an optional TextSource into itself, so path
 * is filled as soon as construction finishes. Every segment method other than close appends to
 * path and then updates lastX and lastY.
 */
package unnamed;

import android.graphics.Path;

public final class PathRecorder implements PathSink {
    /**
     * The last x-value passed to moveTo/lineTo/cubicTo/quadTo/arcTo, used as the start point
     * of arc conversion.
     */
    public float lastX;
    /**
     * The last y-value passed to moveTo/lineTo/cubicTo/quadTo/arcTo, used as the start point
     * of arc conversion.
     */
    public float lastY;

    public final Path path = new Path();

    public PathRecorder(TextSource textSource) {
        // A null source leaves path empty; otherwise drawTo calls back into this recorder's sink
        // methods before the constructor returns.
        if (textSource != null) {
            textSource.drawTo(this);
        }
    }

    @Override
    public void moveTo(float x, float y) {
        path.moveTo(x, y);

        lastX = x;
        lastY = y;
    }

    @Override
    public void lineTo(float x, float y) {
        path.lineTo(x, y);

        lastX = x;
        lastY = y;
    }

    @Override
    public void arcTo(
        float rx,
        float ry,
        float theta,
        boolean isMoreThanHalf,
        boolean isPositiveArc,
        float x,
        float y) {
        // The arc starts at the tracked last point and passes this recorder as the consumer, so
        // appendArc can draw the arc through this sink.
        Container.appendArc(
            lastX,
            lastY,
            rx,
            ry,
            theta,
            isMoreThanHalf,
            isPositiveArc,
            x,
            y,
            /* consumer= */ this);

        // After the arc is emitted, the end point is set to the requested x and y, so the next
        // segment starts from there.
        lastX = x;
        lastY = y;
    }

    @Override
    public void cubicTo(
        float x0, float y0, float x1, float y1, float x2, float y2) {
        path.cubicTo(x0, y0, x1, y1, x2, y2);
        lastX = x2;
        lastY = y2;
    }

    @Override
    public void quadTo(float cx, float cy, float x, float y) {
        path.quadTo(cx, cy, x, y);
        lastX = x;
        lastY = y;
    }

    /**
     * close does not update lastX and lastY, so an arc drawn right after close starts from the
     * last explicit end point.
     */
    @Override
    public void close() {
        path.close();
    }
}
