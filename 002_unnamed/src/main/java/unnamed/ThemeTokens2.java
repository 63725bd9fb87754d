/*
 * Static theme constants, set once in the static initializer: four colour roles and a default size
 * of 40f. ON_SURFACE_DEFAULT points to the same ColorRole as ON_SURFACE.
 */
package unnamed;

public abstract class ThemeTokens2 {
    public static final float DEFAULT_SIZE;
    public static final ColorRole ON_PRIMARY;
    public static final ColorRole ON_SURFACE;
    public static final ColorRole ON_SURFACE_DEFAULT;
    public static final ColorRole ON_SURFACE_VARIANT;
    public static final ColorRole PRIMARY;

    static {
        ShapeModel shape = CornerShapes.DEFAULT_SHAPE;
        PRIMARY = ColorRole.Primary;
        ON_SURFACE = ColorRole.OnSurface;
        ON_PRIMARY = ColorRole.OnPrimary;
        ShapeToken shapeToken = ShapeToken.CornerExtraLarge;
        DEFAULT_SIZE = 40.0f;
        ON_SURFACE_DEFAULT = ON_SURFACE;
        ON_SURFACE_VARIANT = ColorRole.OnSurfaceVariant;
    }
}
