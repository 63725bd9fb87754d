/*
 * Compose theme provider. ProvideThemedContent publishes a color scheme, theme component, shapes,
 * typography, a ripple indication and remembered selection colors as composition locals, then
 * renders content built from the typography and config. ProvideThemedContentWithDefaults reads
 * shapes and the theme component from the locals already in scope and delegates. Both follow the
 * restart-group protocol: compute change flags, run or skip the body, then register a lambda that
 * repeats the call with the same arguments.
 */
package unnamed;

public abstract class ComposeUtils2 {
    public static final CompositionLocalKey sharedState;

    static {
        LazyFactory.create(new SwitchProvider((byte) 21));
        final SwitchProvider switchProvider = new SwitchProvider((byte) 22);
        // The theme component is provided under this key below and read back from it in
        // ProvideThemedContentWithDefaults.
        sharedState = new CompositionLocalKey(switchProvider, (byte) 1);
    }

    public static final void ProvideThemedContent(final AppColorScheme colorScheme, final ThemeComponent component, final Shapes shapes, final ThemeTypography themeTypography, final Config2 config2, Composer composer, final int changed) {
        int dirty;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(904511636);
        // Each parameter owns a three-bit slot in changed. When the caller left a slot at zero,
        // the composer is asked, and dirty gets the changed value (4, 32, 256, 2048, 16384) or the
        // same value (2, 16, 128, 1024, 8192).
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(colorScheme) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(component) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changed(shapes) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.changed(themeTypography) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.changedInstance(config2) ? 16384 : 8192;
        }
        // 9362 is the sum of all five same values. The masked value equals it only when every
        // parameter is unchanged and bit 0 is clear. Example: if only shapes changed, its slot
        // holds 256 and the masked result is 9234, so the body runs.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 9363) != 9362)) {
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            final RippleIndication ripple = RippleFactory.create(0.0f, 7, false);
            long primary = colorScheme.primary;
            boolean primaryChanged = composerImpl.changed(primary);
            Object remembered = composerImpl.rememberedValue();
            // The object is rebuilt only when primary changed or the slot is empty. Otherwise the
            // same instance is reused across recompositions.
            if (primaryChanged || remembered == ComposerDefaults.empty) {
                // Selection colors: the primary color and a 40% alpha copy of it.
                remembered = new SelectionColors(primary, ColorValues.withAlpha(primary, 0.4f));
                composerImpl.updateRememberedValue(remembered);
            }
            LocalsProvider.provide(new ProvidedLocalValue[]{LocalColorSchemeHolder.local.provides(colorScheme), sharedState.provides(component), LocalIndicationHolder.local.provides(ripple), LocalShapesHolder.local.provides(shapes), LocalSelectionColorsHolder.local.provides((SelectionColors) remembered), LocalTextStyles.local.provides(themeTypography)}, AppHelpers.rememberLambda(-1750539308, new ComposeContentLambda3(themeTypography, config2, (byte) 2), composerImpl), composerImpl, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateRecord r = composerImpl.endRestartGroup();
        if (r != null) {
            r.block = new ProvideThemeRestartLambda(colorScheme, component, shapes, themeTypography, config2, changed, (byte) 2);
        }
    }

    public static final void ProvideThemedContentWithDefaults(final AppColorScheme colorScheme, final Shapes shapes, final ThemeTypography themeTypography, final Config2 config2, Composer composer, final int changed) {
        Shapes shapes2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-449719819);
        int dirty = changed | (composerImpl.changed(colorScheme) ? 4 : 2) | 16;
        // 1170 is 2 + 16 + 128 + 1024, so skipping is possible only when colorScheme is unchanged
        // and bit 0 is clear. The shapes slot is always forced to 16 and later cleared with ~112.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            composerImpl.startDefaults();
            int dirty2;
            // On a restart that skips defaults, the shapes argument is kept. Otherwise it is
            // always replaced by the current LocalShapesHolder value.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                dirty2 = dirty & ~112;
                shapes2 = shapes;
            } else {
                shapes2 = (Shapes) composerImpl.consume(LocalShapesHolder.local);
                dirty2 = dirty & ~112;
            }
            composerImpl.endDefaults();
            final ThemeComponent component = (ThemeComponent) composerImpl.consume(sharedState);
            // Only the color scheme flags are passed on; the callee asks the composer about the
            // other parameters.
            ProvideThemedContent(colorScheme, component, shapes2, themeTypography, config2, composerImpl, dirty2 & 14);
        } else {
            composerImpl.skipToGroupEnd();
            shapes2 = shapes;
        }
        ScopeUpdateRecord r = composerImpl.endRestartGroup();
        if (r != null) {
            r.block = new ComposableRestartLambda((byte) 7, changed, colorScheme, shapes2, themeTypography, config2);
        }
    }
}
