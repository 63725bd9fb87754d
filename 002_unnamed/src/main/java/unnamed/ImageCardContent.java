/*
 * Lays out an image pager with page indicator dots inside a constraints box. invoke reads the
 * box's maximum size and computes an image size: the width sets a 16:9 height, capped so that 80
 * units of height stay reserved. It then opens a column node centered in the box, places the
 * pager, which draws each page through an ImageCardPage lambda, and finally draws dots for
 * pageCount at the pager state's current page.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ImageCardContent implements Function3 {
    public final ProviderContext pagerState;
    public final int pageCount;
    public final Modifier2 modifier;
    public final Function1 onEvent;
    public final Config2 config;

    public ImageCardContent(ProviderContext pagerState, int pageCount, Modifier2 modifier, Function1 onEvent, Config2 config) {
        this.pagerState = pagerState;
        this.pageCount = pageCount;
        this.modifier = modifier;
        this.onEvent = onEvent;
        this.config = config;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ConstraintsBoxScope boxScope = (ConstraintsBoxScope) obj;
        UiComposer composer = (UiComposer) obj2;
        int iIntValue = ((Integer) obj3).intValue();
        // When the caller has not supplied the box's change state (bits 1 and 2 both zero), it is
        // computed here: 4 if boxScope changed, otherwise 2.
        if ((iIntValue & 6) == 0) {
            iIntValue |= ((UiComposerImpl) composer).changed(boxScope) ? 4 : 2;
        }
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        // (changed & 19) equal to 18, meaning bits 1 and 4 set and bit 0 clear, marks the call as
        // not dirty. If shouldExecute then declines, the body is skipped and the earlier layout is
        // kept.
        if (!composerImpl.shouldExecute(iIntValue & 1, (iIntValue & 19) != 18)) {
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Height left after the 80 reserved units; the image height never exceeds it.
        float heightLimit = boxScope.getMaxHeight() - 80.0f;
        float horizontalPadding = ShareComposablesKt.horizontalPadding;
        float availableWidth = boxScope.getMaxWidth() - horizontalPadding - ShareComposablesKt.indicatorSpacing;
        // 16:9 height for the available width, or the height limit when no width is left
        float fittedHeight = DpValue.compare(availableWidth, 0.0f) > 0 ? availableWidth / 1.7777778f : heightLimit;
        // Example: if maxWidth minus both spacings is 320 and maxHeight is 400, then fittedHeight
        // is 180, heightLimit 320, imageHeight 180, imageWidth 320, boxHeight 260, and the padding
        // derived below is 40.
        float imageHeight = ((DpValue) MathUtils.minOf(new DpValue(heightLimit), new DpValue(fittedHeight))).value;
        float imageWidth = imageHeight * 1.7777778f;
        // Since imageHeight never exceeds maxHeight minus 80, boxHeight works out to imageHeight
        // plus 80 whenever the values are finite.
        float boxHeight = ((DpValue) MathUtils.minOf(new DpValue(boxScope.getMaxHeight()), new DpValue(80.0f + imageHeight))).value;
        DpValue dp2 = new DpValue((boxHeight - imageHeight) / 2.0f);
        DpValue dp = new DpValue(0.0f);
        if (dp2.compareTo(dp) < 0) {
            dp2 = dp;
        }
        ModifierCompanion modifierCompanion = ModifierCompanion.companion;
        Modifier2 alignedModifier = boxScope.align(SizeModifiers.height(modifierCompanion, boxHeight), AlignmentValues.Center);
        HorizontalAlignment horizontalAlignment = AlignmentValues.CenterVerticalBias;
        LayoutResult layoutResultA = RowColumnLayout.columnMeasurePolicy(ArrangementValues.Top, horizontalAlignment, composerImpl, 48);
        int hashCode = Long.hashCode(composerImpl.compositeKey);
        LocalValueMap localValueMap = composerImpl.currentLocalMap();
        Modifier2 modifier2I = ComposeLayoutNode.materializeModifier(composerImpl, alignedModifier);
        ScopeUpdateScope2.DEFAULTS.getClass();
        NodeConstructor nodeConstructor = NodeApplier.Constructor;
        // Same node protocol as a reusable layout node: createNode while inserting, useNode when
        // recomposing. The setters below configure this node before the pager and dots are emitted
        // into it.
        composerImpl.startReusableNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor);
        } else {
            composerImpl.useNode();
        }
        ComposerSetters.setComposeValue(composerImpl, layoutResultA, NodeApplier.SetMeasurePolicy);
        ComposerSetters.setComposeValue(composerImpl, localValueMap, NodeApplier.SetResolvedCompositionLocals);
        ComposerSetters.setComposeValue(composerImpl, hashCode, NodeApplier.SetCompositeKeyHash);
        ComposerSetters.recordEffect(composerImpl, NodeApplier.InitBlock);
        ComposerSetters.setComposeValue(composerImpl, modifier2I, NodeApplier.SetModifier);
        // The padding is half the height left over around the image, floored at zero, given as the
        // first padding value.
        PaddingSpec pagePadding = BundleFactory.paddingValues(dp2.value, 0.0f, 2);
        Modifier2 pagerModifier = SizeModifiers.width(modifierCompanion, imageWidth);
        ProviderContext providerContext = this.pagerState;
        // The pager gets the fixed-width modifier and the padding above. Each page is drawn by
        // ImageCardPage with the same computed height and width, the shared pager state, onEvent
        // and config.
        AppUtils.ComposeIndicator(12.0f, 0, 196608, 16344, null, null, CacheRequestExecutor.composableLambda(2078050010, new ImageCardPage(providerContext, imageHeight, imageWidth, this.onEvent, this.config), composerImpl), composerImpl, null, pagerModifier, null, pagePadding, null, providerContext, null, false);
        // Read from the same pager state after the pager is placed, so the dots mark the page that
        // state reports.
        int currentPage = providerContext.currentPage();
        Modifier2 indicatorModifier = BundleFactory.padding(this.modifier, 0.0f, horizontalPadding, 0.0f, 0.0f, 13);
        // The dots use the caller's modifier padded by horizontalPadding, not the centered
        // column's modifier.
        ShareComposablesKt.pageIndicatorDots(this.pageCount, currentPage, indicatorModifier, composerImpl, 0);
        // Closes the column node opened by startReusableNode.
        composerImpl.end(true);
        return Unit.INSTANCE;
    }
}
