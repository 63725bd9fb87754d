/*
 * Builds two color schemes once, at class load. The light one combines theme colors, a fixed pale
 * red and half-transparent black; the dark one combines theme colors, fixed grays, a deep red and
 * dark-scheme tokens. MmfThemedContent is a composable that wraps the given content in the light
 * scheme and MmfTypography through ProvideThemedContentWithDefaults, and stores a restart block
 * that repeats the same call.
 */
package unnamed;

public abstract class MmfTheme {

    private static final ThemeColorScheme MMFLightColorScheme;

    private static final ThemeColorScheme MMFDarkColorScheme;

    static {
        // Every value is read into a local before the builder call. Both scheme builders take
        // their colors by position only, so swapping two locals or two arguments silently swaps
        // the roles of those colors, with no compile error.
        long brandPrimary = ThemeColors.getBrandPrimary();
        long foregroundInverse = ThemeColors.getForegroundInverse();
        long range1 = ThemeColors.getRange1();
        long foregroundPrimary = ThemeColors.getForegroundPrimary();
        long brandSecondary = ThemeColors.getBrandSecondary();
        long foregroundInverse2 = ThemeColors.getForegroundInverse();
        long range2 = ThemeColors.getRange2();
        long foregroundPrimary2 = ThemeColors.getForegroundPrimary();
        long premium = ThemeColors.getPremium();
        long foregroundInverse3 = ThemeColors.getForegroundInverse();
        long negative = ThemeColors.getNegative();
        long foregroundInverse4 = ThemeColors.getForegroundInverse();
        long paleRed = ColorConverter.colorOf(4294830055L);
        long negative2 = ThemeColors.getNegative();
        long background = ThemeColors.getBackground();
        long foregroundPrimary3 = ThemeColors.getForegroundPrimary();
        long midground = ThemeColors.getMidground();
        long foregroundPrimary4 = ThemeColors.getForegroundPrimary();
        long backgroundLight = ThemeColors.getBackgroundLight();
        long foregroundSecondary = ThemeColors.getForegroundSecondary();
        long foregroundQuaternary = ThemeColors.getForegroundQuaternary();
        long foregroundTertiary = ThemeColors.getForegroundTertiary();
        long black = ColorValues.BLACK;
        // The second-to-last argument is black at alpha 0.5; the dark scheme's scrim uses alpha
        // 0.7 instead.
        MMFLightColorScheme = ColorSchemeBuilder.lightScheme(brandPrimary, foregroundInverse, range1, foregroundPrimary,
                brandSecondary, foregroundInverse2, range2, foregroundPrimary2, premium, foregroundInverse3, background,
                foregroundPrimary3, midground, foregroundPrimary4, backgroundLight, foregroundSecondary, negative,
                foregroundInverse4, paleRed, negative2, foregroundQuaternary, foregroundTertiary,
                ColorValues.withAlpha(black, 0.5F), -533194736);
        long brandPrimary2 = ThemeColors.getBrandPrimary();
        long range7 = ThemeColors.getRange7();
        long white = ColorValues.WHITE;
        long brandSecondary2 = ThemeColors.getBrandSecondary();
        long range8 = ThemeColors.getRange8();
        long premium2 = ThemeColors.getPremium();
        long negative3 = ThemeColors.getNegative();
        long deepRed = ColorConverter.colorOf(4287305744L);
        long charcoal = ColorConverter.colorOf(4279901214L);
        long darkGray = ColorConverter.colorOf(4280428072L);
        long slateGray = ColorConverter.colorOf(4281282867L);
        long foregroundTertiary2 = ThemeColors.getForegroundTertiary();
        long foregroundSecondary2 = ThemeColors.getForegroundSecondary();
        long foregroundPrimary5 = ThemeColors.getForegroundPrimary();
        long darkScrim = ColorValues.withAlpha(black, 0.7F);
        long inversePrimary = DarkColorTokens.INVERSE_PRIMARY;
        long tertiaryContainer = DarkColorTokens.TERTIARY_CONTAINER;
        long onTertiaryContainer = DarkColorTokens.ON_TERTIARY_CONTAINER;
        long inverseSurface = DarkColorTokens.INVERSE_SURFACE;
        long inverseOnSurface = DarkColorTokens.INVERSE_ON_SURFACE;
        long surfaceBright = DarkColorTokens.SURFACE_BRIGHT;
        long surfaceContainerHigh = DarkColorTokens.SURFACE_CONTAINER_HIGH;
        long surfaceContainerHighest = DarkColorTokens.SURFACE_CONTAINER_HIGHEST;
        long surfaceContainerLow = DarkColorTokens.SURFACE_CONTAINER_LOW;
        long surfaceContainerLowest = DarkColorTokens.SURFACE_CONTAINER_LOWEST;
        long surfaceDim = DarkColorTokens.SURFACE_DIM;
        long surfaceContainer = DarkColorTokens.SURFACE_CONTAINER;
        long primaryFixed = DarkColorTokens.PRIMARY_FIXED;
        long primaryFixedDim = DarkColorTokens.PRIMARY_FIXED_DIM;
        long onPrimaryFixed = DarkColorTokens.ON_PRIMARY_FIXED;
        long onPrimaryFixedVariant = DarkColorTokens.ON_PRIMARY_FIXED_VARIANT;
        long secondaryFixed = DarkColorTokens.SECONDARY_FIXED;
        long secondaryFixedDim = DarkColorTokens.SECONDARY_FIXED_DIM;
        long onSecondaryFixed = DarkColorTokens.ON_SECONDARY_FIXED;
        long onSecondaryFixedVariant = DarkColorTokens.ON_SECONDARY_FIXED_VARIANT;
        long tertiaryFixed = DarkColorTokens.TERTIARY_FIXED;
        long tertiaryFixedDim = DarkColorTokens.TERTIARY_FIXED_DIM;
        long onTertiaryFixed = DarkColorTokens.ON_TERTIARY_FIXED;
        long onTertiaryFixedVariant = DarkColorTokens.ON_TERTIARY_FIXED_VARIANT;
        // This scheme is built with the constructor rather than lightScheme, so every slot is
        // given explicitly; black and white are reused for several slots.
        MMFDarkColorScheme = new ThemeColorScheme(brandPrimary2, black, range7, white, inversePrimary, brandSecondary2,
                black, range8, white, premium2, black, tertiaryContainer, onTertiaryContainer, charcoal, white, darkGray,
                white, slateGray, foregroundTertiary2, brandPrimary2, inverseSurface, inverseOnSurface, negative3, white,
                deepRed, white, foregroundSecondary2, foregroundPrimary5, darkScrim, surfaceBright, surfaceContainer,
                surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim,
                primaryFixed, primaryFixedDim, onPrimaryFixed, onPrimaryFixedVariant, secondaryFixed, secondaryFixedDim,
                onSecondaryFixed, onSecondaryFixedVariant, tertiaryFixed, tertiaryFixedDim, onTertiaryFixed,
                onTertiaryFixedVariant);
    }

    /**
     * The restart group opened first must be closed by endRestartGroup, and both the execute
     * branch and the skip branch reach that call.
     */
    public static final void MmfThemedContent(Config2 content, Composer $composer, int $changed, int $default) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(2163282);
        boolean alwaysFalse = false;
        int $dirty;
        // When bit 1 of $default is set, 6 is ORed into the change bits. Otherwise, if both bits
        // of 6 are clear in $changed, the composer is asked changed(false), which adds 4 on true
        // or 2 on false. For example, $changed 0, $default 0 and changed(false) returning false
        // give $dirty 2.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(false) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // The second argument is false only when $dirty & 19 equals 18; with $dirty 2 the masked
        // value is 2, so true is passed. When shouldExecute returns false, skipToGroupEnd runs and
        // no content is emitted.
        if ($composer2.shouldExecute($dirty & 1, ($dirty & 19) != 18 ? true : alwaysFalse)) {
            // content is wrapped in a ComposeContentLambda11 of kind 4 inside a composable lambda.
            // It is then provided with the light scheme, a null second argument and the typography
            // from MmfTypography.
            ComposeUtils2.ProvideThemedContentWithDefaults(MMFLightColorScheme, null, MmfTypography.typography(), AppHelpers.composableLambda(-1463063002, new ComposeContentLambda11(content, (byte) 4), $composer2), $composer2, 3456);
        } else {
            $composer2.skipToGroupEnd();
        }
        // endRestartGroup may return null. When it does not, the update block stores a
        // ThemedContentRestart with the original $changed and $default rather than $dirty, so a
        // restart repeats the call as it was first made.
        ScopeUpdateRecord scope = $composer2.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ThemedContentRestart(content, $changed, $default);
        }
    }
}
