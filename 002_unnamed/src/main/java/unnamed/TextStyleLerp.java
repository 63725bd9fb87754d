/*
 * A composable lambda body that, on each executed run, reads a progress fraction and builds a text
 * style between $start and $end field by field. It can replace the color with the current content
 * color, then provides the style, with the current container color, to $content. Sizes, spacing,
 * colors, weights, shadows and indents go through interpolation helpers; font family, style,
 * alignment, line break and other discrete values go through lerpDiscrete. A missing start or end
 * part is first replaced by a default or neutral value, so each helper receives two operands.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Provides a text style interpolated between a start and an end style by the current progress.
 */
public final class TextStyleLerp implements Function2 {
    public final TextStyleSpec $start;
    public final TextStyleSpec $end;
    /**
     * Read once per run as a Number and used as the fraction for every interpolation below.
     */
    public final ElevationStateFlow $progressState;
    /**
     * Holds a ColorValues whose value is passed as the container color when the style is provided.
     */
    public final ElevationStateFlow $backgroundColor;
    /**
     * When true, the lerped style is copied with the current $contentColor value; when false,
     * $contentColor is never read.
     */
    public final boolean $animated;
    public final ElevationStateFlow $contentColor;
    public final Function3 $content;
    public final ContentScope $contentScope;

    /**
     * Stores references only; no state is read until invoke runs.
     */
    public TextStyleLerp(TextStyleSpec start, TextStyleSpec end,
                         DerivedState progress,
                         DerivedState containerColor,
                         boolean animateColorChange,
                         DerivedState contentColor,
                         Function3 content,
                         ContentScope contentScope) {
        this.$start = start;
        this.$end = end;
        this.$progressState = progress;
        this.$backgroundColor = containerColor;
        this.$animated = animateColorChange;
        this.$contentColor = contentColor;
        this.$content = content;
        this.$contentScope = contentScope;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int $changed = ((Number) p2).intValue();
        // shouldRun is false only when the low two bits of $changed are exactly 2. For example,
        // $changed 6 masks to 2 and passes false, while $changed 5 masks to 1 and passes true.
        boolean shouldRun = ($changed & 3) != 2;
        int skipFlag = $changed & 1;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.shouldExecute(skipFlag, shouldRun)) {
            float currentFraction = ((Number) this.$progressState.getValue()).floatValue();
            Object defaultStyle = TextStyleSpec.DEFAULT;
            TextStyleSpec start = this.$start;
            Action2 startText = start.spanStyle;
            TextStyleSpec end = this.$end;
            Action2 endText = end.spanStyle;
            TextForeground defaultForeground = StyleLerp.DEFAULT_FOREGROUND;
            TextForeground startBrush = startText.foreground;
            TextForeground endBrush = endText.foreground;
            boolean startIsBrush = startBrush instanceof BrushStyle;
            TextForeground brush = UnspecifiedForeground.INSTANCE;
            // The foreground has three cases: neither side is a BrushStyle, both are, or only one
            // is. The mixed case goes straight to lerpDiscrete.
            if (!startIsBrush && !(endBrush instanceof BrushStyle)) {
                // The colors of both sides are interpolated. A result of exactly 16L leaves the
                // brush as UnspecifiedForeground instead of wrapping it in a ColorForeground.
                long curC = ColorConverter.lerpColor(startBrush.color(), endBrush.color(), currentFraction);
                if (curC != 16L) {
                    brush = new ColorForeground(curC);
                }
            } else if (startIsBrush && endBrush instanceof BrushStyle) {
                BrushStyle startShader = (BrushStyle) startBrush;
                ShaderFill startColorShader = startShader.brush;
                BrushStyle endShader = (BrushStyle) endBrush;
                // The shader is chosen through lerpDiscrete while alpha is interpolated. A null
                // choice leaves the brush as UnspecifiedForeground.
                FillBrush colorShaderOrNull = (FillBrush) StyleLerp.lerpDiscrete(currentFraction, startColorShader, endShader.brush);
                float alpha = MathLerp.lerp(startShader.alpha, endShader.alpha, currentFraction);
                if (colorShaderOrNull != null) {
                    if (colorShaderOrNull instanceof SolidFill) {
                        // A solid fill is flattened into a plain color with the interpolated alpha
                        // applied, under the same 16L check as the plain color case.
                        long c = DispatcherUtils.modulateAlpha(((SolidFill) colorShaderOrNull).color, alpha);
                        if (c != 16L) {
                            brush = new ColorForeground(c);
                        }
                    } else {
                        // Only SolidFill and ShaderFill are handled. Anything else calls
                        // throwUnreachable, and if that returns, invoke returns null rather than
                        // Unit.
                        if (!(colorShaderOrNull instanceof ShaderFill)) {
                            ByteDispatcher.throwUnreachable();
                            return null;
                        }
                        ShaderFill colorShader = (ShaderFill) colorShaderOrNull;
                        brush = new BrushStyle(colorShader, alpha);
                    }
                }
            } else {
                brush = (TextForeground) StyleLerp.lerpDiscrete(currentFraction, startBrush, endBrush);
            }

            FontFamilyValue fontFamily = (FontFamilyValue) StyleLerp.lerpDiscrete(currentFraction, startText.fontFamily, endText.fontFamily);
            long fontSize = StyleLerp.lerpTextUnit(startText.fontSize, endText.fontSize, currentFraction);
            FontWeight startWeightOrNull = startText.fontWeight;
            // A missing weight on either side counts as FontWeight.DEFAULT, so the weight
            // interpolation always has two numbers.
            FontWeight startWeight = startWeightOrNull == null ? FontWeight.DEFAULT : startWeightOrNull;
            FontWeight endWeightOrNull = endText.fontWeight;
            FontWeight endWeight = endWeightOrNull == null ? FontWeight.DEFAULT : endWeightOrNull;
            // The interpolated weight is clamped to 1..1000; for example, a computed 1200 becomes
            // 1000 and 0 becomes 1.
            int lerpedFontWeight = IntRangeFactory.coerceIn(MathLerp.lerpInt(currentFraction, startWeight.weight, endWeight.weight), 1, 1000);
            FontWeight fontWeight = new FontWeight(lerpedFontWeight);
            FontStyle fontStyle = (FontStyle) StyleLerp.lerpDiscrete(currentFraction, startText.fontStyle, endText.fontStyle);
            IntValueE synthesis = (IntValueE) StyleLerp.lerpDiscrete(currentFraction, startText.fontSynthesis, endText.fontSynthesis);
            String fontFeatureSettings = (String) StyleLerp.lerpDiscrete(currentFraction, startText.fontFeatureSettings, endText.fontFeatureSettings);
            long letterSpacing = StyleLerp.lerpTextUnit(startText.letterSpacing, endText.letterSpacing, currentFraction);
            FloatValue3 startShift = startText.baselineShift;
            float startShiftValue = startShift != null ? startShift.multiplier : 0.0F;
            FloatValue3 endShift = endText.baselineShift;
            // A missing baseline shift counts as multiplier 0 on that side. The result is wrapped
            // in the FloatValue3 passed to Action2 below.
            float lerpedShift = MathLerp.lerp(startShiftValue, endShift != null ? endShift.multiplier : 0.0F, currentFraction);
            OffsetValue startTransform = startText.geometricTransform;
            OffsetValue endTransform = OffsetValue.NONE;
            // endTransform still holds OffsetValue.NONE at this point, so a null start falls back
            // to NONE. Moving the end assignment above this check would make a null start copy the
            // end's transform instead.
            if (startTransform == null) {
                startTransform = endTransform;
            }
            OffsetValue endTransformOrNull = endText.geometricTransform;
            if (endTransformOrNull != null) {
                endTransform = endTransformOrNull;
            }
            // Only scaleX and skewX are interpolated, and the new OffsetValue carries just these
            // two.
            float lerpedScaleX = MathLerp.lerp(startTransform.scaleX, endTransform.scaleX, currentFraction);
            float lerpedSkewX = MathLerp.lerp(startTransform.skewX, endTransform.skewX, currentFraction);
            OffsetValue offset = new OffsetValue(lerpedScaleX, lerpedSkewX);
            LocaleList2 localeList = (LocaleList2) StyleLerp.lerpDiscrete(currentFraction, startText.localeList, endText.localeList);
            // Background colors are interpolated directly, with no 16L check.
            long background = ColorConverter.lerpColor(startText.background, endText.background, currentFraction);
            TextUnitValue textDecoration = (TextUnitValue) StyleLerp.lerpDiscrete(currentFraction, startText.textDecoration, endText.textDecoration);
            ShadowStyle startShadow = startText.shadow;
            ShadowStyle endShadow = endText.shadow;
            ShadowStyle shadow;
            // A shadow present on one side only is paired with a copy of itself at alpha 0 that
            // keeps its offset and blur radius, so lerpShadow runs from or to that invisible copy.
            // Missing shadows on both sides stay null.
            if (startShadow == null && endShadow == null) {
                shadow = null;
            } else if (startShadow == null) {
                long transparent = ColorValues.withAlpha(endShadow.color, 0.0F);
                long shadowOffset = endShadow.offset;
                float blurRadius = endShadow.blurRadius;
                shadow = PainterFactory.lerpShadow(new ShadowStyle(transparent, shadowOffset, blurRadius), endShadow, currentFraction);
            } else if (endShadow == null) {
                long transparent = ColorValues.withAlpha(startShadow.color, 0.0F);
                long shadowOffset = startShadow.offset;
                float blurRadius = startShadow.blurRadius;
                shadow = PainterFactory.lerpShadow(startShadow, new ShadowStyle(transparent, shadowOffset, blurRadius), currentFraction);
            } else {
                shadow = PainterFactory.lerpShadow(startShadow, endShadow, currentFraction);
            }
            PlatformSpan startDecoration = startText.platformStyle;
            PlatformSpan endDecoration = endText.platformStyle;
            PlatformSpan decoration = (startDecoration == null && endDecoration == null) ? null : startDecoration == null ? PlatformSpan.DEFAULT : startDecoration;
            DrawStyleValue textDirection = (DrawStyleValue) StyleLerp.lerpDiscrete(currentFraction, startText.drawStyle, endText.drawStyle);
            FloatValue3 lineHeight = new FloatValue3(lerpedShift);
            // Action2 takes its arguments by position. fontSize, letterSpacing and background are
            // all longs, so swapping two of them compiles and silently changes the style.
            Action2 spanStyle = new Action2(brush, fontSize, fontWeight, fontStyle, synthesis, fontFamily, fontFeatureSettings, letterSpacing, lineHeight, offset, localeList, background, textDecoration, shadow, decoration, textDirection);

            ParagraphSpec startParagraph = start.paragraphStyle;
            ParagraphSpec endParagraph = end.paragraphStyle;
            int unspecifiedParagraph = ParagraphDefaults.UNSPECIFIED;
            int startAlign = startParagraph.textAlign;
            TextOverflowStyle startAlignValue = new TextOverflowStyle(startAlign);
            int endAlign = endParagraph.textAlign;
            // Int paragraph attributes are boxed in small value types so that lerpDiscrete can
            // choose between objects, then unwrapped through value. Direction, line break, hyphens
            // and emoji matching follow the same pattern.
            int textAlign = ((TextOverflowStyle) StyleLerp.lerpDiscrete(currentFraction, startAlignValue, new TextOverflowStyle(endAlign))).value;
            int startDirection = startParagraph.textDirection;
            IntValueB startDirectionValue = new IntValueB(startDirection);
            int endDirection = endParagraph.textDirection;
            int paragraphDirection = ((IntValueB) StyleLerp.lerpDiscrete(currentFraction, startDirectionValue, new IntValueB(endDirection))).value;
            // Line height and both indent parts go through lerpTextUnit, like the span's font size
            // and letter spacing.
            long paragraphLineHeight = StyleLerp.lerpTextUnit(startParagraph.lineHeight, endParagraph.lineHeight, currentFraction);
            TextRangeValue startIndent = startParagraph.textIndent;
            // A missing indent on either side counts as TextRangeValue.NONE.
            if (startIndent == null) {
                startIndent = TextRangeValue.NONE;
            }
            TextRangeValue endIndent = endParagraph.textIndent;
            if (endIndent == null) {
                endIndent = TextRangeValue.NONE;
            }
            Object noIndent = TextRangeValue.NONE;
            long firstLine = StyleLerp.lerpTextUnit(startIndent.firstLine, endIndent.firstLine, currentFraction);
            long restLine = StyleLerp.lerpTextUnit(startIndent.restLine, endIndent.restLine, currentFraction);
            TextRangeValue textIndent = new TextRangeValue(firstLine, restLine);
            PlatformParagraph platformParagraph = startParagraph.platformStyle;
            PlatformParagraph endPlatformParagraph = endParagraph.platformStyle;
            // This stays null only when neither paragraph has a platform style. Otherwise, a
            // missing side is replaced by PlatformParagraph.DEFAULT before the comparison.
            if (platformParagraph == null && endPlatformParagraph == null) {
                platformParagraph = null;
            } else {
                PlatformParagraph defaultPlatform = PlatformParagraph.DEFAULT;
                if (platformParagraph == null) {
                    platformParagraph = defaultPlatform;
                }
                boolean startPadding = platformParagraph.includeFontPadding;
                if (endPlatformParagraph == null) {
                    endPlatformParagraph = defaultPlatform;
                }
                boolean endPadding = endPlatformParagraph.includeFontPadding;
                // A new PlatformParagraph is built only when the includeFontPadding flags differ;
                // otherwise the start side's value, or the default, is kept.
                if (startPadding != endPadding) {
                    int startEmoji = platformParagraph.emojiSupportMatch;
                    EmojiMatchValue startEmojiValue = new EmojiMatchValue(startEmoji);
                    int endEmoji = endPlatformParagraph.emojiSupportMatch;
                    int emojiSupportMatch = ((EmojiMatchValue) StyleLerp.lerpDiscrete(currentFraction, startEmojiValue, new EmojiMatchValue(endEmoji))).value;
                    boolean includeFontPadding = (Boolean) StyleLerp.lerpDiscrete(currentFraction, startPadding, endPadding);
                    platformParagraph = new PlatformParagraph(emojiSupportMatch, includeFontPadding);
                }
            }
            LineHeightStyleValue lineHeightStyle = (LineHeightStyleValue) StyleLerp.lerpDiscrete(currentFraction, startParagraph.lineHeightStyle, endParagraph.lineHeightStyle);
            int startLineBreak = startParagraph.lineBreak;
            LineBreakValue startLineBreakValue = new LineBreakValue(startLineBreak);
            int endLineBreak = endParagraph.lineBreak;
            int lineBreak = ((LineBreakValue) StyleLerp.lerpDiscrete(currentFraction, startLineBreakValue, new LineBreakValue(endLineBreak))).value;
            int startHyphens = startParagraph.hyphens;
            IntValueC startHyphensValue = new IntValueC(startHyphens);
            int endHyphens = endParagraph.hyphens;
            int hyphens = ((IntValueC) StyleLerp.lerpDiscrete(currentFraction, startHyphensValue, new IntValueC(endHyphens))).value;
            TextMotionValue textMotion = (TextMotionValue) StyleLerp.lerpDiscrete(currentFraction, startParagraph.textMotion, endParagraph.textMotion);
            ParagraphSpec paragraphStyle = new ParagraphSpec(textAlign, paragraphDirection, paragraphLineHeight, textIndent, platformParagraph, lineHeightStyle, lineBreak, hyphens, textMotion);

            // Combines the interpolated span and paragraph parts into one style.
            TextStyleSpec lerpedStyle = new TextStyleSpec(spanStyle, paragraphStyle);
            TextStyleSpec startStyle = this.$animated
                    ? TextStyleSpec.copy(lerpedStyle, ((ColorValues) this.$contentColor.getValue()).value, 0L, null, null, 0L, 0L, null, null, 16777214)
                    : lerpedStyle;
            // The container color is read on every executed run, whatever $animated is.
            long containerColor = ((ColorValues) this.$backgroundColor.getValue()).value;
            Function3 content = this.$content;
            ContentScope contentScope = this.$contentScope;
            // content and contentScope are wrapped in a ComposeContentLambda3 inside a composable
            // lambda, so $content is invoked through provideStyle rather than directly.
            SerializationErrors.provideStyle(containerColor, startStyle, AppHelpers.composableLambda(1157484991, new ComposeContentLambda3(content, contentScope), $composer2), $composer2, 384);
        } else {
            // On the skip path no state is read and no style is built.
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
