/*
 * Draws an animated circular spinner with Compose: SpinnerComposable resolves changed and default
 * arguments, drives rotation, start angle and sweep from one shared infinite transition, and
 * remembers a draw block that is rebuilt only when something it reads changes. That block paints
 * on a canvas sized 40 with semantics attached, and drawSpinnerTrack draws from the given angles
 * inset by half the stroke width.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class SpinnerComposables {
    /**
     * Easing applied while the sweep rises from 0.1 to 0.87.
     */
    public static final EasingCurve defaultSpinnerColors = EasingCurves.standard;

    public static final void SpinnerComposable(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize, Composer composer, int changed, int defaultMask) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(333154241);
        // the flag bits below record which arguments changed or fall back to defaults
        int useDefaultModifier = defaultMask & 1;
        int modifierFlags;
        Modifier actualModifier;
        if (useDefaultModifier != 0) {
            modifierFlags = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 6) == 0) {
            actualModifier = modifier;
            modifierFlags = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
            modifierFlags = changed;
        }
        int colorFlags = modifierFlags | ((defaultMask & 2) == 0 && composerImpl.changedLong(color) ? 32 : 16);
        int useDefaultStrokeWidth = defaultMask & 4;
        if (useDefaultStrokeWidth != 0) {
            colorFlags |= 0x180;
        } else if ((changed & 0x180) == 0) {
            colorFlags |= composerImpl.changedFloat(strokeWidth) ? 256 : 128;
        }
        int trackFlags = colorFlags | 0x400;
        int useDefaultCap = defaultMask & 0x10;
        int capFlags;
        if (useDefaultCap != 0) {
            capFlags = colorFlags | 0x6400;
        } else {
            capFlags = trackFlags | (composerImpl.changedInt(strokeCap) ? 16384 : 8192);
        }
        int dirty = capFlags | 0x30000;
        // The second argument is false only when bit 0 is clear and every slot has its lower bit
        // set, so no argument was reported changed; a changed modifier gives slot value 4, whose
        // lower bit 2 is clear, which makes it true.
        if (composerImpl.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            composerImpl.startDefaults();
            int resolvedDirty;
            // When bit 0 of changed is set and the defaults are still valid, the stored defaults
            // are kept; the trackColor slot, and the color slot when color is defaulted, are
            // cleared as in the branch that computes them.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                resolvedDirty = ((defaultMask & 2) != 0 ? dirty & ~0x70 : dirty) & ~0x1c00;
            } else {
                if (useDefaultModifier != 0) {
                    actualModifier = ModifierCompanion.INSTANCE;
                }
                if ((defaultMask & 2) != 0) {
                    color = LocalColors.fromToken(SpinnerTokens.indicatorColor, composerImpl);
                    dirty &= ~0x70;
                }
                if (useDefaultStrokeWidth != 0) {
                    strokeWidth = 4.0F;
                }
                trackColor = ColorValues.transparent;
                resolvedDirty = dirty & ~0x1c00;
                gapSize = 4.0F;
                strokeCap = useDefaultCap != 0 ? 1 : strokeCap;
            }
            composerImpl.endDefaults();
            float strokeWidthPx = ((Placeholder) composerImpl.consume(ModifierKeys.density)).toPx(strokeWidth);
            Stroke stroke = new Stroke(strokeCap, 0, strokeWidthPx, 0.0F, 26);
            SharedCompositionState transition = AppUtils2.rememberLayoutState(composerImpl, 1);
            // Rotation runs linearly from 0 to 1080 over 6000 ms and repeats, which is three full
            // turns per cycle.
            CarouselState rotation = AppUtils2.rememberCarouselState(transition, 0.0F, 1080.0F, AnalyticsEvents2.infiniteRepeatable(AnalyticsEvents2.tween(6000, 2, EasingPresets.linear), 6), composerImpl, 4536, 8);
            SpinnerLambdas configureKeyframes = new SpinnerLambdas((byte) 11);
            KeyframesBuilder startKeyframes = new KeyframesBuilder();
            configureKeyframes.invoke(startKeyframes);
            CarouselState startAngle = AppUtils2.rememberCarouselState(transition, 0.0F, 360.0F, AnalyticsEvents2.infiniteRepeatable(new KeyframesSpec(startKeyframes), 6), composerImpl, 4536, 8);
            KeyframesBuilder sweepKeyframes = new KeyframesBuilder();
            // The sweep starts at 0.1, rises to 0.87 at 3000 ms with the easing, and falls back to
            // 0.1 at 6000 ms before repeating.
            sweepKeyframes.durationMillis = 6000;
            sweepKeyframes.keyframe(3000, 0.87F).easing = defaultSpinnerColors;
            sweepKeyframes.keyframe(6000, 0.1F);
            CarouselState sweep = AppUtils2.rememberCarouselState(transition, 0.1F, 0.87F, AnalyticsEvents2.infiniteRepeatable(new KeyframesSpec(sweepKeyframes), 6), composerImpl, 4536, 8);
            Modifier sizedModifier = OObjectSizeInspector.size(AnimateAsStateLambda.semantics(actualModifier, true, new SpinnerLambdas((byte) 12)), 40.0F);
            // True when a draw input changed: the strokeCap or strokeWidth slot reports a change,
            // a remembered animation state, the stroke or trackColor differs, or color changed by
            // its slot or by comparison.
            boolean invalid = (0xe000 & resolvedDirty) == 16384 | composerImpl.changed(sweep) | (resolvedDirty & 0x380) == 256 | composerImpl.changed(rotation) | composerImpl.changed(startAngle) | composerImpl.changedLong(trackColor)
                    | composerImpl.changedInstance(stroke) | ((resolvedDirty & 0x70 ^ 0x30) > 32 && composerImpl.changedLong(color) || (resolvedDirty & 0x30) == 32);
            Object drawBlock = composerImpl.rememberedValue();
            // EMPTY means nothing is remembered yet, as on the first composition, so the block is
            // built then as well.
            if (invalid || drawBlock == ComposerDefaults.EMPTY) {
                drawBlock = new SpinnerDrawBlock(sweep, strokeCap, gapSize, strokeWidth, rotation, startAngle, trackColor, stroke, color);
                composerImpl.updateRememberedValue(drawBlock);
            }
            AwaitAllHelper.canvas(sizedModifier, (Function1) drawBlock, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Stores a restarter holding the resolved arguments and the original flags, so a later
            // recomposition can run this call again.
            scope.updateBlock = new SpinnerRestarter(actualModifier, color, strokeWidth, trackColor, strokeCap, gapSize, changed, defaultMask);
        }
    }

    public static final void drawSpinnerTrack(DrawScope drawScope, float startAngle, float sweepAngle, long color, Stroke stroke) {
        float halfStroke = stroke.width / 2.0F;
        // The high 32 bits of the packed size hold the width, used for both sides; with width 100
        // and stroke width 8, halfStroke is 4 and diameter is 92, so a stroke drawn from offset
        // (4, 4) stays inside the bounds.
        float diameter = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - 2.0F * halfStroke;
        // offset and size are each packed as two floats in one long
        DrawScope.drawRoundRectWithDefaults(drawScope, color, startAngle, sweepAngle, (long) Float.floatToRawIntBits(halfStroke) << 32 | Float.floatToRawIntBits(halfStroke) & 0xffffffffL,
                (long) Float.floatToRawIntBits(diameter) << 32 | Float.floatToRawIntBits(diameter) & 0xffffffffL, 0.0F, stroke, 832);
    }
}
