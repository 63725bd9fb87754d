/*
 * Line element with a start point, an end point and two control points; it reports its type as
 * "line".
 */
package unnamed;

public final class LineStyle extends FeatureConditionalElement {
    public LinePoint controlA;
    public LinePoint controlB;
    public LinePoint endPoint;
    public LinePoint startPoint;

    @Override
    public final String type() {
        return "line";
    }
}
