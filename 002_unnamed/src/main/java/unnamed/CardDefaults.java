/*
 * Card styling defaults: a surface container color, a medium-corner shape, elevation 6, and a
 * 1-unit outline in the outline-variant color.
 */
package unnamed;

public abstract class CardDefaults {
    public static final ColorRole containerColor = ColorRole.Surface;
    public static final ShapeToken containerShape = ShapeToken.CornerMedium;
    public static final float elevation;
    public static final ColorRole outlineColor;
    public static final float outlineWidth;

    static {
        ColorRole errorColor = ColorRole.Error;
        elevation = 6f;
        outlineColor = ColorRole.OutlineVariant;
        outlineWidth = 1f;
    }

}
