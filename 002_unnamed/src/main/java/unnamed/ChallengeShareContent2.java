/*
 * Compose content lambda for a challenge share screen, called inside a BoxWithConstraints with the
 * scope, the composer and a change bitmask. It reads the cards, the selected index and the sharing
 * flag from ReadyCardsState and lays out a share carousel and a share button. Public challenges
 * get a centered column; the others get a centered row. Callbacks into the view model are kept in
 * the composer's remembered slots and rebuilt only when the view model instance changes. The share
 * button is enabled only when the selected card is loaded and no share is in progress.
 */
package unnamed;

import com.pelritor.workout.share.presentation.viewmodel.ChallengeShareViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ChallengeShareContent2 implements Function3 {
    /**
     * Picks the layout: column with carousel, spacer and button when true, row without spacer
     * otherwise.
     */
    public final boolean isPublic;
    public final ReadyCardsState state;
    public final ProviderContext onSharePressed;
    public final ChallengeShareViewModel viewModel;

    public ChallengeShareContent2(boolean z, ReadyCardsState readyCardsState, ProviderContextImpl onSharePressed, ChallengeShareViewModel viewModel) {
        this.isPublic = z;
        this.state = readyCardsState;
        this.onSharePressed = onSharePressed;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ReadyCardsState readyCardsState = this.state;
        // These state fields are read on every call, before the skip check.
        boolean z = readyCardsState.sharingInProgress;
        int i = readyCardsState.currentIndex;
        List list = readyCardsState.cards;
        BoxConstraintsScope $this$BoxWithConstraints = (BoxConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        AlignmentValues center = ArrangementValues.center;
        Intrinsics.checkNotNullParameter($this$BoxWithConstraints, "$this$BoxWithConstraints");
        // When the caller left the scope bits unset, the composer compares the scope itself: 4
        // marks it changed, 2 unchanged.
        if ((intValue & 6) == 0) {
            intValue |= ((KeyableSnapshotStateList) composer).changed($this$BoxWithConstraints) ? 4 : 2;
        }
        // The content is skipped when none of its inputs changed.
        boolean inputsChanged = (intValue & 19) != 18;
        // A mask of 18 (scope unchanged, bit 16 set, bit 0 clear) makes inputsChanged false and
        // the force bit 0, so shouldExecute lets the group be skipped.
        int forceFlag = intValue & 1;
        KeyableSnapshotStateList composer2 = (KeyableSnapshotStateList) composer;
        if (composer2.shouldExecute(forceFlag, inputsChanged)) {
            float maxHeight = $this$BoxWithConstraints.getMaxHeight();
            float borderWidth = ShareComposablesKt.borderWidth;
            // Height left for the row layout's button: the box's maximum height minus 80, e.g. 600
            // gives 520.
            float f = maxHeight - 80.0f;
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            boolean isPublic = this.isPublic;
            ProviderContext providerContext = this.onSharePressed;
            ChallengeShareViewModel challengeShareViewModel = this.viewModel;
            EmptyMarker empty = ComposerCompanion.empty;
            if (isPublic) {
                // Each branch opens a replace group with its own key, so flipping isPublic swaps
                // the subtree rather than reusing nodes from the other layout.
                composer2.startReplaceGroup(-1381765173);
                UiModifier paddedModifier = BundleFactory.paddingSymmetric(SizeModifiers.fillWidthModifier, 16.0f, 0.0f, 2);
                ColumnMeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(center, AlignmentValues.centerHorizontally, composer2, 54);
                // Node setup: the key hash, local map and materialized modifier are captured, then
                // a node is created when inserting or reused otherwise, and its measure policy,
                // locals, key and modifier are written in that order.
                int hashCode = Long.hashCode(composer2.compoundKeyHash);
                LocalValuesMap localValues = composer2.currentCompositionLocalMap();
                UiModifier materialized = ModifierMaterializer.materialize(composer2, paddedModifier);
                ComposeUiNode.Companion.getClass();
                NodeFactory nodeFactory = ComposeUiNodeCompanion.nodeFactory;
                composer2.startReusableNode();
                if (composer2.inserting) {
                    composer2.createNode(nodeFactory);
                } else {
                    composer2.useNode();
                }
                AdaptorFiller.update(composer2, measurePolicy, ComposeUiNodeCompanion.setMeasurePolicy);
                AdaptorFiller.update(composer2, localValues, ComposeUiNodeCompanion.setCompositionLocalMap);
                AdaptorFiller.update(composer2, hashCode, ComposeUiNodeCompanion.setCompositeKeyHash);
                AdaptorFiller.applyDefaults(composer2, ComposeUiNodeCompanion.reusePolicy);
                AdaptorFiller.update(composer2, materialized, ComposeUiNodeCompanion.setModifier);
                // The page callback is rebuilt only when the view model instance changed or the
                // slot still holds the empty marker; otherwise the stored lambda is reused.
                boolean changed = composer2.changedInstance(challengeShareViewModel);
                Object pageCallback = composer2.rememberedValue();
                if (changed || pageCallback == empty) {
                    // The column layout passes kind 1 here, the row layout kind 0.
                    pageCallback = new CarouselPageCallback(challengeShareViewModel, (byte) 1);
                    composer2.updateRememberedValue(pageCallback);
                }
                ShareComposablesKt.challengeShareCarousel(list, providerContext, (Function1) pageCallback, SizeModifiers.fillMaxWidth(modifier, 1.0f), composer2, 3072);
                // 32-unit gap between carousel and button, present only in the column layout.
                TableView2.spacer(composer2, SizeModifiers.height(modifier, 32.0f));
                // getOrNull gives null for an index outside the list, so an empty list or
                // out-of-range index disables the button instead of throwing.
                boolean canShare = (ShareCard) CollectionsKt.getOrNull(list, i) instanceof LoadedShareCard && !z;
                boolean changed2 = composer2.changedInstance(challengeShareViewModel);
                Object shareAction = composer2.rememberedValue();
                if (changed2 || shareAction == empty) {
                    shareAction = new ShareClickAction(challengeShareViewModel, (byte) 0);
                    composer2.updateRememberedValue(shareAction);
                }
                Function0 function = (Function0) shareAction;
                ChallengeShareComposables.ShareButton(384, composer2, SizeModifiers.wrapWidth(modifier, 0.0f, 2), function, canShare);
                // Closes the node, then the replace group, reversing the order they were opened.
                composer2.end(true);
                composer2.end(false);
            } else {
                composer2.startReplaceGroup(-1380681351);
                LayoutFractionElement rowModifier = SizeModifiers.fillWidthModifier;
                RowMeasurePolicy measurePolicy = RowLayout.rowMeasurePolicy(center, AlignmentValues.centerVertically, composer2, 54);
                int hashCode = Long.hashCode(composer2.compoundKeyHash);
                LocalValuesMap localValues = composer2.currentCompositionLocalMap();
                UiModifier materialized = ModifierMaterializer.materialize(composer2, rowModifier);
                ComposeUiNode.Companion.getClass();
                NodeFactory nodeFactory = ComposeUiNodeCompanion.nodeFactory;
                composer2.startReusableNode();
                if (composer2.inserting) {
                    composer2.createNode(nodeFactory);
                } else {
                    composer2.useNode();
                }
                AdaptorFiller.update(composer2, measurePolicy, ComposeUiNodeCompanion.setMeasurePolicy);
                AdaptorFiller.update(composer2, localValues, ComposeUiNodeCompanion.setCompositionLocalMap);
                AdaptorFiller.update(composer2, hashCode, ComposeUiNodeCompanion.setCompositeKeyHash);
                AdaptorFiller.applyDefaults(composer2, ComposeUiNodeCompanion.reusePolicy);
                AdaptorFiller.update(composer2, materialized, ComposeUiNodeCompanion.setModifier);
                boolean changed = composer2.changedInstance(challengeShareViewModel);
                Object pageCallback = composer2.rememberedValue();
                if (changed || pageCallback == empty) {
                    pageCallback = new CarouselPageCallback(challengeShareViewModel, (byte) 0);
                    composer2.updateRememberedValue(pageCallback);
                }
                // In the row the carousel fills the whole available size rather than only the
                // width.
                ShareComposablesKt.challengeShareCarousel(list, providerContext, (Function1) pageCallback, SizeModifiers.fillSizeModifier, composer2, 3072);
                boolean canShare = (ShareCard) CollectionsKt.getOrNull(list, i) instanceof LoadedShareCard && !z;
                boolean changed2 = composer2.changedInstance(challengeShareViewModel);
                Object shareAction = composer2.rememberedValue();
                if (changed2 || shareAction == empty) {
                    shareAction = new ShareClickAction(challengeShareViewModel, (byte) 1);
                    composer2.updateRememberedValue(shareAction);
                }
                Function0 function = (Function0) shareAction;
                // The button's height is the value derived from the box height above.
                ChallengeShareComposables.ShareButton(0, composer2, SizeModifiers.height(BundleFactory.paddingEdges(modifier, 0.0f, 16.0f, 0.0f, 0.0f, 13), f), function, canShare);
                composer2.end(true);
                composer2.end(false);
            }
        } else {
            // Inputs unchanged and not forced: the group's previous output is kept.
            composer2.skipToGroupEnd();
        }
        return Unit.a;
    }
}
