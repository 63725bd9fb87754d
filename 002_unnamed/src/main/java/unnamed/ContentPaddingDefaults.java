/*
 * Builds padding constants once and hands out color styles for a composable, each taken from the
 * ColorScheme read from the current Composer. The default, secondary and primary styles are built
 * on first request and cached in fields of that ColorScheme, and later calls reuse them. The from*
 * methods then override selected colors on the cached style through withColors. Their int defaults
 * argument is a bit mask in which a set bit replaces the matching color argument with
 * ColorValues.Unspecified.
 */
package unnamed;

public abstract class ContentPaddingDefaults {
    public static final PaddingInsets defaultPadding;
    public static final PaddingInsets largePadding;
    public static final float compactWidth;
    public static final float compactHeight;

    static {
        float horizontal = SpacingTokens.Horizontal;
        float vertical = SpacingTokens.Vertical;
        // Reading the field initializes ButtonStyleTokens.
        StyleToken styleToken = ButtonStyleTokens.defaultToken;
        defaultPadding = new PaddingInsets(horizontal, 8f, vertical, 8f);
        // A negative vertical spacing token makes class initialization fail through
        // throwIllegalArgument.
        if (!(vertical >= 0.0F)) {
            ArgumentChecks.throwIllegalArgument("Padding must be non-negative");
        }
        largePadding = new PaddingInsets(12f, 8f, 12f, 8f);
        if (!(8.0F >= 0.0F && 8.0F >= 0.0F)) {
            ArgumentChecks.throwIllegalArgument("Padding must be non-negative");
        }
        compactHeight = 40f;
        compactWidth = 58f;
    }

    public static ColorStyle fromColorsWithDefaults(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor, Composer composer, int defaults) {
        // Bit 4 drops disabledContainerColor and bit 8 drops disabledContentColor. With defaults
        // 12, both are replaced by Unspecified whatever was passed, while containerColor and
        // contentColor are always kept.
        if ((defaults & 4) != 0) {
            disabledContainerColor = ColorValues.Unspecified;
        }
        if ((defaults & 8) != 0) {
            disabledContentColor = ColorValues.Unspecified;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        ColorScheme colorScheme = (ColorScheme) composerImpl.consume(LocalColors.LocalColorScheme);
        return ContentPaddingDefaults.getDefaultStyle(colorScheme).withColors(containerColor, contentColor, disabledContainerColor, disabledContentColor);
    }

    public static ColorStyle getDefaultStyle(ColorScheme colorScheme) {
        ColorStyle style = colorScheme.defaultStyle;
        // A null field means the style is not built yet. The built style is stored on the scheme,
        // so later calls return the same instance.
        if (style == null) {
            style = new ColorStyle(LocalColors.colorOf(colorScheme, DefaultStyleTokens.containerColor), LocalColors.colorOf(colorScheme, DefaultStyleTokens.contentColor), ColorValues.withAlpha(LocalColors.colorOf(colorScheme, DefaultStyleTokens.disabledContainerColor), DefaultStyleTokens.disabledContainerAlpha), ColorValues.withAlpha(LocalColors.colorOf(colorScheme, DefaultStyleTokens.disabledContentColor), DefaultStyleTokens.disabledContentAlpha));
            colorScheme.defaultStyle = style;
        }
        return style;
    }

    public static ColorStyle getSecondaryStyle(ColorScheme colorScheme) {
        ColorStyle style = colorScheme.secondaryStyle;
        if (style == null) {
            // Unlike the default style, both container colors are Transparent here, and only the
            // content colors come from the scheme.
            style = new ColorStyle(ColorValues.Transparent, LocalColors.colorOf(colorScheme, SecondaryStyleTokens.contentColor), ColorValues.Transparent, ColorValues.withAlpha(LocalColors.colorOf(colorScheme, SecondaryStyleTokens.disabledContentColor), SecondaryStyleTokens.disabledContentAlpha));
            colorScheme.secondaryStyle = style;
        }
        return style;
    }

    public static ColorStyle getPrimaryStyle(ColorScheme colorScheme) {
        ColorStyle style = colorScheme.primaryStyle;
        if (style == null) {
            // The enabled content color comes from the Primary color role rather than from
            // PrimaryStyleTokens.
            style = new ColorStyle(ColorValues.Transparent, LocalColors.colorOf(colorScheme, ColorRole.Primary), ColorValues.Transparent, ColorValues.withAlpha(LocalColors.colorOf(colorScheme, PrimaryStyleTokens.disabledContentColor), PrimaryStyleTokens.disabledContentAlpha));
            colorScheme.primaryStyle = style;
        }
        return style;
    }

    public static ColorStyle fromBackgroundColors(long containerColor, long contentColor, long disabledContentColor, Composer composer, int defaults) {
        // Here bit 1 drops containerColor and bit 8 drops disabledContentColor. The disabled
        // container color is always passed as Unspecified.
        if ((defaults & 1) != 0) {
            containerColor = ColorValues.Unspecified;
        }
        if ((defaults & 8) != 0) {
            disabledContentColor = ColorValues.Unspecified;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        ColorScheme colorScheme = (ColorScheme) composerImpl.consume(LocalColors.LocalColorScheme);
        return ContentPaddingDefaults.getSecondaryStyle(colorScheme).withColors(containerColor, contentColor, ColorValues.Unspecified, disabledContentColor);
    }

    /**
     * Overrides only contentColor on the primary style, and passes Unspecified for the other three
     * colors.
     */
    public static ColorStyle fromBackgroundColor(long contentColor, ComposerImpl composer) {
        long unspecified = ColorValues.Unspecified;
        ColorScheme colorScheme = (ColorScheme) composer.consume(LocalColors.LocalColorScheme);
        return ContentPaddingDefaults.getPrimaryStyle(colorScheme).withColors(unspecified, contentColor, unspecified, unspecified);
    }
}
