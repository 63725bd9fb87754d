/*
 * Shape element of type polyline that keeps its points in a float array.
 */
package unnamed;

public class PolylineShape extends FeatureConditionalElement {
    public float[] points;

    @Override
    public String getShapeType() {
        return "polyline";
    }
}
