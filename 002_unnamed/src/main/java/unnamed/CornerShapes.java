/*
 * Builds shape models whose four corners share one corner size. DEFAULT_SHAPE uses round corners
 * of 50, and fromRadius builds a new model from the given radius on each call.
 */
package unnamed;

public abstract class CornerShapes {

    public static final ShapeModel DEFAULT_SHAPE;

    static {
        RoundCornerSize corner = new RoundCornerSize(50.0f);
        DEFAULT_SHAPE = new ShapeModel(corner, corner, corner, corner);
    }

    public static final ShapeModel fromRadius(float radius) {
        RadiusCornerSize corner = new RadiusCornerSize(radius);
        return new ShapeModel(corner, corner, corner, corner);
    }
}
