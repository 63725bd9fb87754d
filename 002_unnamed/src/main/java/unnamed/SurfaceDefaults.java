/*
 * Static surface defaults: the container colour role, an elevation of 3.0 and the extra-small
 * corner shape.
 */
package unnamed;

public abstract class SurfaceDefaults {

    public static final ColorRole surfaceColor;

    static {
        surfaceColor = ColorRole.SurfaceContainer;
    }

    public static final float elevation = 3.0F;

    public static final ShapeToken shape;

    static {
        shape = ShapeToken.CornerExtraSmall;
    }
}
