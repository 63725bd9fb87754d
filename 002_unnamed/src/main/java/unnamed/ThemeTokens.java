/*
 * Named constants that point at selected typography, color and shape role entries, so callers
 * refer to one token instead of the enum value. The class holds only static members and cannot be
 * instantiated directly.
 */
package unnamed;

public abstract class ThemeTokens {
    public static final TypographyRole bodyMediumType = TypographyRole.BodyMedium;
    public static final ColorRole onSurfaceColor = ColorRole.OnSurface;
    public static final ColorRole onSurfaceVariantColor = ColorRole.OnSurfaceVariant;
    public static final ColorRole primaryColor = ColorRole.Primary;
    public static final ColorRole secondaryColor = ColorRole.Secondary;
    public static final TypographyRole labelLargeType = TypographyRole.LabelLarge;
    public static final TypographyRole headlineSmallType = TypographyRole.HeadlineSmall;
    public static final ShapeRole cornerExtraLargeShape = ShapeRole.CornerExtraLarge;
    public static final ColorRole surfaceContainerHighColor = ColorRole.SurfaceContainerHigh;
}
