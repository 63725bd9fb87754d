/*
 * Constant color roles for surfaces. CONTENT and CONTENT_VARIANT are assigned after ON_SURFACE and
 * ON_SURFACE_VARIANT, so each one holds the same role as its source.
 */
package unnamed;

public abstract class SurfaceColors {

    public static final ColorRole SURFACE = ColorRole.Surface;

    public static final ColorRole ON_SURFACE;

    public static final ColorRole SURFACE_CONTAINER;

    public static final ColorRole ON_SURFACE_VARIANT;

    public static final ColorRole CONTENT;

    public static final ColorRole CONTENT_VARIANT;

    static {
        ShapeToken shapeToken = ShapeToken.CornerExtraLarge;
        ON_SURFACE = ColorRole.OnSurface;
        SURFACE_CONTAINER = ColorRole.SurfaceContainer;
        ON_SURFACE_VARIANT = ColorRole.OnSurfaceVariant;
        CONTENT = ON_SURFACE;
        CONTENT_VARIANT = ON_SURFACE_VARIANT;
    }
}
