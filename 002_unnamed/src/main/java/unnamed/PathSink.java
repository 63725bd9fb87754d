/*
 * Receiver for path drawing commands: moves, lines, quadratic and cubic curves, elliptical arcs
 * with large-arc and sweep flags, and close.
 */
package unnamed;

public interface PathSink {
    void quadTo(float x, float y, float dx, float dy);

    void moveTo(float x, float y);

    void cubicTo(float x, float y, float dx1, float dy1, float dx2, float dy2);

    void close();

    void arcTo(float rx, float ry, float angle, boolean largeArc, boolean sweep, float x, float y);

    void lineTo(float x, float y);
}
