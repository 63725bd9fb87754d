/*
 * Draws Compose surfaces. drawSurface and drawBorderedSurface read the elevation held in LocalDp
 * and provide a content color and that elevation to their children through
 * ComposeUtils.provideLocals. They then run a composable lambda that receives the shape, colors,
 * border and elevation. applyBackground builds the modifier chain for such a surface, and
 * applyElevationTint picks the surface color for a given elevation. LocalDp is the shared
 * composition local that carries elevation down the tree.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public abstract class CardSurfaceHelpers {
	public static final CompositionLocalKey LocalDp;

	static {
		ProviderFunction defaultFactory = new ProviderFunction((byte) 1);
		LocalDp = new CompositionLocalKey(defaultFactory, (byte) 0);
	}

	public static final void drawSurface(Modifier2 modifier, ItemFactory2 shapeResources,
	                                     long backgroundColorRef, long contentColorRef, float shadowElevationDp,
	                                     ExecutionContext2 borderStrokeHandle, Config2 composableContent,
	                                     Composer composerSwitch, int changedFlags, int defaultsBitmask) {
		// Each set bit of defaultsBitmask replaces one argument with its default: 1 modifier, 2
		// shape, 8 content color, 0x20 elevation, 0x40 border; for example, mask 0x21 keeps the
		// given shape but uses the companion modifier and zero elevation.
		Modifier2 adaptiveModifier = (defaultsBitmask & 1) != 0 ? ModifierCompanion.Instance : modifier;
		ItemFactory2 shape = (defaultsBitmask & 2) != 0 ? FlowFactory.DEFAULT_SHAPE : shapeResources;
		// The default content color is derived from the background color through
		// LocalColors.withAlpha, not taken from contentColorRef.
		long contentColor = (defaultsBitmask & 8) != 0 ? LocalColors.withAlpha(backgroundColorRef, composerSwitch) : contentColorRef;
		float elevation = (defaultsBitmask & 0x20) != 0 ? 0.0F : shadowElevationDp;
		ExecutionContext2 border = (defaultsBitmask & 0x40) != 0 ? null : borderStrokeHandle;
		ValueRequest[] compositionLocalPairs = new ValueRequest[2];
		ComposerImpl composerImpl = (ComposerImpl) composerSwitch;
		CompositionLocalKey localDp = CardSurfaceHelpers.LocalDp;
		// The elevation handed to children and to the content lambda is the value consumed from
		// the enclosing LocalDp.
		float absoluteElevation = ((DpValue) composerImpl.consume(localDp)).value + 0.0F;
		compositionLocalPairs[0] = ColorProviders.Instance.provides(new ColorValues(contentColor));
		compositionLocalPairs[1] = localDp.provides(new DpValue(absoluteElevation));
		ComposeUtils.provideLocals(compositionLocalPairs, AppHelpers.composableLambda(421772006, new LayoutContentLambda(adaptiveModifier, shape, backgroundColorRef, absoluteElevation, border, elevation, composableContent), composerImpl), composerImpl, 56);
	}

	public static final void drawBorderedSurface(Function0 menuItem, Modifier2 modifier,
	                                             boolean surfaceEnabled, ItemFactory2 shapeResources,
	                                             long backgroundColorRef, long contentColorRef,
	                                             float shadowElevationDp, ExecutionContext2 borderStrokeHandle,
	                                             EventEmitter2 interactionSource, Config2 composableContent, Composer composerSwitch, int changedFlags) {
		ComposerImpl composerImpl = (ComposerImpl) composerSwitch;
		EventEmitter2 source;
		// Without a caller-supplied source, an EventEmitter2 is remembered so the same instance
		// survives recomposition; both branches open and close a group, so the composer sees a
		// matching group either way.
		if (interactionSource == null) {
			composerImpl.Y(-1701037204);
			Object remembered = composerImpl.rememberedValue();
			if (remembered == ComposerDefaults.EMPTY) {
				remembered = new EventEmitter2();
				composerImpl.updateRememberedValue(remembered);
			}
			source = (EventEmitter2) remembered;
			composerImpl.end(false);
		} else {
			composerImpl.Y(2023337163);
			composerImpl.end(false);
			source = interactionSource;
		}
		ValueRequest[] compositionLocalPairs = new ValueRequest[2];
		ComposerImpl composerImpl4 = (ComposerImpl) composerSwitch;
		CompositionLocalKey localDp = CardSurfaceHelpers.LocalDp;
		float absoluteElevation = ((DpValue) composerImpl4.consume(localDp)).value + 0.0F;
		// Unlike drawSurface, this function has no defaults mask: content color, shape and
		// modifier are used as passed.
		compositionLocalPairs[0] = ColorProviders.Instance.provides(new ColorValues(contentColorRef));
		compositionLocalPairs[1] = localDp.provides(new DpValue(absoluteElevation));
		ComposeUtils.provideLocals(compositionLocalPairs, AppHelpers.composableLambda(849208527, new ComposeContentLambda(modifier, shapeResources, backgroundColorRef, absoluteElevation, borderStrokeHandle, source, surfaceEnabled, menuItem, shadowElevationDp, composableContent), composerImpl4), composerImpl4, 56);
	}

	public static final Modifier2 applyBackground(Modifier2 modifier, ItemFactory2 shapeResources,
	                                              long backgroundColorRef, ExecutionContext2 borderStrokeHandle,
	                                              float shadowElevationDp) {
		Modifier2 v1 = ModifierCompanion.Instance;
		// The chain is built in this order: a shadow only when elevation is positive, a border
		// when one is given, then the background color, then clipping to the shape; with no
		// border, v1 stays ModifierCompanion.Instance.
		Modifier2 v2 = modifier.then(shadowElevationDp > 0.0F ? EnumEntriesFactory.createShadow(0.0F, 0.0F, 0.0F, shadowElevationDp, shapeResources, 124895) : v1);
		if (borderStrokeHandle != null) {
			float width = borderStrokeHandle.width;
			StrokeBrush brush = borderStrokeHandle.brush;
			v1 = new BorderElement(width, brush, shapeResources);
		}
		return ViewHelper.withClipping(BundleFactory.withBackgroundColor(v2.then(v1), backgroundColorRef, shapeResources), shapeResources);
	}

	public static final long applyElevationTint(long backgroundColorRef, float shadowElevationDp,
	                                            ComposerImpl composerSwitch) {
		ColorPalette palette = (ColorPalette) composerSwitch.consume(LocalColors.COLOR_SCHEME);
		boolean tintEnabled = (Boolean) composerSwitch.consume(LocalColors.TINT_ENABLED);
		long surface = palette.surface;
		int stability = ColorValues.STABILITY;
		// Only a background equal to the surface color, with tint enabled, is tinted; other colors
		// come back unchanged, and zero elevation returns the surface color itself.
		if (ColorCompare.same(backgroundColorRef, surface) && tintEnabled) {
			if (DpValue.same(shadowElevationDp, 0.0F)) {
				return surface;
			}
			// Tint alpha grows logarithmically with the elevation
			float alpha = ((float) Math.log(shadowElevationDp + 1.0F) * 4.5F + 2.0F) / 100.0F;
			// For elevation 1: (ln 2 * 4.5 + 2) / 100 ≈ 0.051, so about 5% of the tint is
			// composited over the surface.
			backgroundColorRef = ColorBlend.compositeOver(ColorValues.copyWithAlpha(palette.tint, alpha), surface);
		}
		return backgroundColorRef;
	}
}
