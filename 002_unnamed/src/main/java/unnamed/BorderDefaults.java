/*
 * Supplies bar color defaults. getOrCreateShape builds a ComposeStyle from six theme color tokens
 * once and caches it on the ThemeColors. withDefaults merges the caller's colors over that cached
 * style, where 16L means take the theme value. Class loading sets DEFAULT_RADIUS to 64.
 */
package unnamed;

public abstract class BorderDefaults {


    public static final float DEFAULT_RADIUS;

    public static ComposeStyle getOrCreateShape(ThemeColors colorScheme) {
        // The cache lives on the scheme itself, so repeated calls with the same scheme reuse one
        // ComposeStyle.
        ComposeStyle shapes = colorScheme.cachedStyle;
        if (shapes == null) {
            shapes =
                    new ComposeStyle(
                            LocalColors.fromToken(colorScheme, StyleColorTokens.containerColor),
                            LocalColors.fromToken(colorScheme, StyleColorTokens.scrolledContainerColor),
                            LocalColors.fromToken(colorScheme, StyleColorTokens.navigationIconColor),
                            LocalColors.fromToken(colorScheme, StyleColorTokens.titleColor),
                            LocalColors.fromToken(colorScheme, StyleColorTokens.actionIconColor),
                            LocalColors.fromToken(colorScheme, StyleColorTokens.subtitleColor)
                    );
            colorScheme.cachedStyle = shapes;
        }
        return shapes;
    }

    // Bits 4 and 8 of defaults mark the two middle colors as not given; 16L is the unspecified color.
    public static ComposeStyle withDefaults(
            long containerColor,
            long navigationIconColor,
            long titleColor,
            UiComposer composer,
            int defaults) {
        // The scrolled-container, action-icon and subtitle slots are always given this value, so
        // they take the theme colors whenever UNSPECIFIED is 16L.
        long unspecified = ColorValues.UNSPECIFIED;
        if ((defaults & 4) != 0) {
            navigationIconColor = unspecified;
        }
        if ((defaults & 8) != 0) {
            titleColor = unspecified;
        }
        // Reads the current ThemeColors from the composer's LocalColors, building and caching
        // their style on first use.
        ComposeStyle current = getOrCreateShape((ThemeColors) composer.consume(LocalColors.LOCAL));
        // Each given color wins unless it is 16L; e.g. defaults = 4 discards navigationIconColor,
        // so that slot resolves to current.navigationIconColor when UNSPECIFIED is 16L.
        return new ComposeStyle(
                containerColor != 16L ? containerColor : current.containerColor,
                unspecified != 16L ? unspecified : current.scrolledContainerColor,
                navigationIconColor == 16L ? current.navigationIconColor : navigationIconColor,
                titleColor == 16L ? current.titleColor : titleColor,
                unspecified != 16L ? unspecified : current.actionIconColor,
                unspecified == 16L ? current.subtitleColor : unspecified);
    }

    static {
        ShapeToken shape = BarShapeTokens.containerShape;
        DEFAULT_RADIUS = 64.0F;
        int small = SmallBarTokens.titleStyle;
        int medium = MediumBarTokens.titleStyle;
        int large = LargeBarTokens.titleStyle;
        int centered = CenteredBarTokens.titleStyle;
    }
}
