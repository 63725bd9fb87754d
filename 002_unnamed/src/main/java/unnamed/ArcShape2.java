/*
 * Appends one 90-degree arc, from 180 to 270 degrees, to the given g8b, with a radius of height
 * times width, then stores the end angle and the arc's end point on it.
 */
package unnamed;

public final class ArcShape2 extends m55 {
    public ArcShape2(byte mode) {
        super(mode);
    }

    @Override
    public final void w(g8b rounded, float width, float height) {
        float topLeft = height * width;
        rounded.d(topLeft, 180.0f, 90.0f);
        float diameter = topLeft * 2.0f;
        c8b roundedRectArc = new c8b(0.0f, 0.0f, diameter, diameter);
        roundedRectArc.f = 180.0f;
        roundedRectArc.g = 90.0f;
        rounded.f.add(roundedRectArc);
        a8b edge = new a8b(roundedRectArc);
        rounded.a(180.0f);
        rounded.g.add(edge);
        rounded.d = 270.0f;
        // These are the centre and radius of the arc's bounding square. For example, width 0.5 and
        // height 8 give topLeft 4 and diameter 8, so both values are 4 and the end point comes out
        // near (4, 0).
        float todegrees = (0.0f + diameter) * 0.5f;
        float abs = (diameter - 0.0f) / 2.0f;
        rounded.b = ((float) Math.cos(Math.toRadians(270.0d))) * abs + todegrees;
        rounded.c = ((float) Math.sin(Math.toRadians(270.0d))) * abs + todegrees;
    }
}
