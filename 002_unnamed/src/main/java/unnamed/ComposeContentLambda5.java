/*
 * Packs several unrelated Function3 bodies into one class: caseIndex picks the body, and three
 * captured objects supply its data. Most bodies treat the call's arguments as a layout scope, a
 * UiComposer and an Integer of changed flags, then emit nodes and remembered handlers through that
 * composer for consent, route, routes-list, notification-inbox, rollout-variant, route-action and
 * story-detail content. Case 4 instead treats them as a Throwable and a CoroutineContext and
 * reports an error, and cases 3 and 5 only forward to other composables. Nothing is shared between
 * calls except values the composer keeps in its remembered slots.
 */
package unnamed;

import com.velvadex.android.activity.challenge.challengehome.compose.FriendChallengeCardKt;
import com.velvadex.android.activity.challenge.model.ChallengeModel$ChallengeType$Friend;
import com.velvadex.android.activity.challenge.model.MyChallengeModel;
import com.velvadex.android.debug.AppsFlyerDebugFragmentKt;
import com.velvadex.android.rollout.RolloutDisplayState;
import com.pelritor.activityfeed.presentation.detail.StoryDetailViewModel;
import com.pelritor.notificationinbox.presentation.devtool.NotificationInboxDevToolViewModel;
import com.pelritor.privacy.presentation.viewmodel.DataConsentsViewModel;
import com.pelritor.routes.presentation.ui.RouteElevationFormatter;
import com.ua.zenvenix.internal.LinkEntityRef;
import com.ua.zenvenix.route.Route;
import com.ua.zenvenix.route.RouteImpl;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeContentLambda5 implements Function3 {
    /**
     * Selects the body run by invoke: 0 through 8 each have a case, and any other value, negative
     * bytes included, falls to the default story-detail body.
     */
    public final byte caseIndex;
    /**
     * Each case casts these to its own types, so a wrong type for the chosen caseIndex fails with
     * ClassCastException only when invoke runs.
     */
    public final Object firstArg, secondArg, thirdArg;

    /**
     * The second parameter is stored in thirdArg and the third in secondArg; for example new
     * ComposeContentLambda5(a, b, c, (byte) 8) gives case 8 b as mutationContext and c as
     * mutationContext2.
     */
    public ComposeContentLambda5(Object obj, Object obj2, Object obj3, byte b) {
        this.caseIndex = b;
        this.firstArg = obj;
        this.thirdArg = obj2;
        this.secondArg = obj3;
    }

    /**
     * Fixed to case 7 and, unlike the general constructor, stores its second and third parameters
     * in secondArg and thirdArg in that order, matching how case 7 reads them.
     */
    public ComposeContentLambda5(RolloutDisplayState rolloutDisplayState, MutableStateHolder scrollStateHolder, MutableStateHolder scrollStateHolder2) {
        this.caseIndex = (byte) 7;
        this.firstArg = rolloutDisplayState;
        this.secondArg = scrollStateHolder;
        this.thirdArg = scrollStateHolder2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // baseModifier is the plain starting modifier for several cases, and emptySlot is compared
        // with rememberedValue to tell when a slot has nothing stored yet and a new handler must
        // be built.
        ColorTokens baseModifier = ColorTokens.DEFAULT;
        SlotMarker emptySlot = ComposerDefaults.EMPTY_SLOT;
        // Every case returns Unit.INSTANCE except cases 3 and 5, which return whatever their
        // delegate returns.
        switch (this.caseIndex) {
            case 0: {
                String str = (String) this.firstArg;
                DataConsentsViewModel dataConsentsViewModel = (DataConsentsViewModel) this.thirdArg;
                StateHolder scrollStateHolder = (MutableStateHolder) this.secondArg;
                ScaleProvider scaleProvider = (ScaleProvider) obj;
                // obj3 is the changed-flags Integer; the local int gains bits below without
                // altering the caller's value.
                UiComposer composer = (UiComposer) obj2;
                int intValue = (Integer) obj3;
                scaleProvider.getClass();
                // When the bits under mask 6 are clear, asks the composer whether scaleProvider
                // changed and records 4 for changed or 2 for unchanged.
                if ((intValue & 6) == 0) {
                    intValue |= ((UiComposerImpl) composer).changed(scaleProvider) ? 4 : 2;
                }
                // The body may be skipped only when the bits under mask 19 equal exactly 18; for
                // example flags 0 become 2 above, and 2 & 19 = 2, so shouldRun is true, while 18
                // gives false.
                boolean shouldRun = (intValue & 19) != 18;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                // When shouldExecute declines, the else branch calls skipToGroupEnd instead of
                // emitting anything.
                if (composerImpl.shouldExecute(intValue & 1, shouldRun)) {
                    // The consent state is read from the holder on every run and must be one of
                    // three types; any other value throws through ComposeErrors.invalidBranch.
                    ConsentUiState consentUiState = (ConsentUiState) scrollStateHolder.getValue();
                    if (consentUiState instanceof ConsentLoadingState) {
                        composerImpl.startGroup(1791576786);
                        // Loading shows a centered box, padded by scaleProvider, holding a default
                        // progress indicator.
                        UiModifier withModifier = LayoutModifiers.padding(SizeModifiers.CONTAINER, scaleProvider);
                        LayoutPolicy box = ThemeBackground.box(AlignmentValues.CENTER, false);
                        // The composite key hash is folded from long to int with Long.hashCode
                        // before it is set on the node.
                        int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
                        LocalValueMap currentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
                        UiModifier composeModifier = ComposeLayoutNode.composeModifier(composerImpl, withModifier);
                        NodeFactories.DEFAULTS.getClass();
                        NodeConstructor constructor = NodeApplier.CONSTRUCTOR;
                        // Node emission order used throughout this class: startReusableNode, then
                        // createNode when inserting or useNode when reusing, then measure policy,
                        // local map, key hash, check and modifier, and finally endGroup(true) to
                        // close the node.
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdater.set(composerImpl, box, NodeApplier.SET_MEASURE_POLICY);
                        NodeUpdater.set(composerImpl, currentCompositionLocalMap, NodeApplier.SET_LOCAL_MAP);
                        NodeUpdater.set(composerImpl, hashCode, NodeApplier.SET_COMPOSITE_KEY_HASH);
                        NodeUpdater.applyCheck(composerImpl, NodeApplier.ON_DEACTIVATED_CHECK);
                        NodeUpdater.set(composerImpl, composeModifier, NodeApplier.SET_MODIFIER);
                        ProgressIndicator.show(null, 0L, 0.0f, 0L, 0, 0.0f, composerImpl, 0, 63);
                        // endGroup(true) closes the box node and endGroup(false) the group opened
                        // by startGroup, so every start in this branch has its matching end.
                        composerImpl.endGroup(true);
                        composerImpl.endGroup(false);
                    } else if (consentUiState instanceof ConsentsLoadedState) {
                        composerImpl.startGroup(1791922529);
                        // The loaded state shows an error message whose ClickHandler is built
                        // once, since its slot is filled only while it still holds emptySlot.
                        String stringResource = StringResolver.stringResource(composerImpl, com.milenex.android2.R.string.cannot_update_consents_at_this_time);
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (rememberedValue == emptySlot) {
                            rememberedValue = new ClickHandler((byte) 29);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        AuthValidator.showError(stringResource, (Function0) rememberedValue, LayoutModifiers.padding(baseModifier, scaleProvider), composerImpl, 48);
                        composerImpl.endGroup(false);
                    } else {
                        if (!(consentUiState instanceof ConsentSuccess)) {
                            throw ComposeErrors.invalidBranch(composerImpl, 611980992, false);
                        }
                        composerImpl.startGroup(1792213960);
                        ConsentSuccess consentSuccess = (ConsentSuccess) consentUiState;
                        // Each of the four handlers is rebuilt when changedInstance reports a
                        // different dataConsentsViewModel or its slot is empty, otherwise the
                        // stored instance is reused; they are read in a fixed order, one
                        // rememberedValue call each.
                        boolean changed = composerImpl.changedInstance(dataConsentsViewModel);
                        Object rememberedValue2 = composerImpl.rememberedValue();
                        if (changed || rememberedValue2 == emptySlot) {
                            rememberedValue2 = new MultiFunction((byte) 6, dataConsentsViewModel);
                            composerImpl.updateRememberedValue(rememberedValue2);
                        }
                        Function2 function22 = (Function2) rememberedValue2;
                        boolean changed2 = composerImpl.changedInstance(dataConsentsViewModel);
                        Object rememberedValue3 = composerImpl.rememberedValue();
                        if (changed2 || rememberedValue3 == emptySlot) {
                            rememberedValue3 = new ConsentToggleHandler(dataConsentsViewModel, (byte) 0);
                            composerImpl.updateRememberedValue(rememberedValue3);
                        }
                        Function1 function1 = (Function1) rememberedValue3;
                        boolean changed3 = composerImpl.changedInstance(dataConsentsViewModel);
                        Object rememberedValue4 = composerImpl.rememberedValue();
                        if (changed3 || rememberedValue4 == emptySlot) {
                            rememberedValue4 = new ConsentDismissHandler(dataConsentsViewModel, (byte) 1);
                            composerImpl.updateRememberedValue(rememberedValue4);
                        }
                        Function0 function02 = (Function0) rememberedValue4;
                        boolean changed4 = composerImpl.changedInstance(dataConsentsViewModel);
                        Object rememberedValue5 = composerImpl.rememberedValue();
                        if (changed4 || rememberedValue5 == emptySlot) {
                            rememberedValue5 = new ConsentDismissHandler(dataConsentsViewModel, (byte) 2);
                            composerImpl.updateRememberedValue(rememberedValue5);
                        }
                        // The dialog gets the success state, the captured string from firstArg and
                        // the four handlers in the order they were built above.
                        AuthValidator.showConsentDialog(consentSuccess, str, function22, function1, function02, (Function0) rememberedValue5, LayoutModifiers.padding(baseModifier, scaleProvider), composerImpl, 0, 0);
                        composerImpl.endGroup(false);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Case 1 has no shouldExecute check and emits a top-arranged, start-aligned column
                // holding the route content on every call.
                Route route = (Route) this.firstArg;
                Logger2 dateTimeFormatUtils = (Logger2) this.thirdArg;
                RouteElevationFormatter routeElevationFormatter = (RouteElevationFormatter) this.secondArg;
                DrawScope2 drawScope2 = (DrawScope2) obj;
                UiComposer composer4 = (UiComposer) obj2;
                ((Integer) obj3).getClass();
                // The flags Integer above is only null-checked; with no skip path it never decides
                // anything here.
                drawScope2.getClass();
                ColumnPolicy columnPolicy = ColumnLayout.create(ArrangementValues.TOP, AlignmentValues.START, composer4, 0);
                UiComposerImpl composer5 = (UiComposerImpl) composer4;
                int hashCode2 = Long.hashCode(composer5.compositeKeyHash);
                LocalValueMap currentCompositionLocalMap2 = composer5.currentCompositionLocalMap();
                UiModifier composeModifier2 = ComposeLayoutNode.composeModifier(composer4, baseModifier);
                NodeFactories.DEFAULTS.getClass();
                NodeConstructor constructor2 = NodeApplier.CONSTRUCTOR;
                composer5.startReusableNode();
                if (composer5.inserting) {
                    composer5.createNode(constructor2);
                } else {
                    composer5.useNode();
                }
                NodeUpdater.set(composer4, columnPolicy, NodeApplier.SET_MEASURE_POLICY);
                NodeUpdater.set(composer4, currentCompositionLocalMap2, NodeApplier.SET_LOCAL_MAP);
                NodeUpdater.set(composer4, hashCode2, NodeApplier.SET_COMPOSITE_KEY_HASH);
                NodeUpdater.applyCheck(composer4, NodeApplier.ON_DEACTIVATED_CHECK);
                NodeUpdater.set(composer4, composeModifier2, NodeApplier.SET_MODIFIER);
                // The route must be a RouteImpl; any other Route implementation fails this cast.
                RouteImpl routeImpl = (RouteImpl) route;
                // z2 is true when the route has an R() value; it both keys the effect and decides
                // whether the elevation graph is drawn.
                boolean z2 = routeImpl.R() != null;
                LinkEntityRef h = routeImpl.h();
                // The effect keys are the link id, null when h() is null, then z2 and four route
                // values, passed to EffectRunner.launch with the remembered RouteEffect.
                Object[] effectKeys = {h != null ? h.getId() : null, z2, routeImpl.S(), routeImpl.H(), routeImpl.G(), routeImpl.R()};
                // The RouteEffect is rebuilt when the formatter or route instance changes or z2
                // flips; the non-short-circuit | evaluates all three checks even after one is
                // true.
                boolean changed5 = composer5.changedInstance(dateTimeFormatUtils) | composer5.changedInstance(routeImpl) | composer5.changedBoolean(z2);
                Object rememberedValue6 = composer5.rememberedValue();
                if (changed5 || rememberedValue6 == emptySlot) {
                    rememberedValue6 = new RouteEffect(dateTimeFormatUtils, routeImpl, z2, null);
                    composer5.updateRememberedValue(rememberedValue6);
                }
                EffectRunner.launch(effectKeys, (Function2) rememberedValue6, composer4);
                if (z2) {
                    composer5.startGroup(1354405127);
                    // The graph fills the width with 4.0f padding on all sides and is sized with
                    // 96.0f and 160.0f.
                    SharedUtils.RouteElevationGraph(routeImpl, SizeModifiers.size(PaddingModifiers.all(SizeModifiers.FILL, 4.0f), 96.0f, 160.0f), composer4, 48);
                    composer5.endGroup(false);
                } else {
                    // The empty group gives the no-graph branch the same one-group shape as the
                    // graph branch.
                    composer5.startGroup(1354923106);
                    composer5.endGroup(false);
                }
                FillModifier fill = SizeModifiers.FILL;
                ThemeColors.INSTANCE.getClass();
                // A full-width layoutBox of 1.0f in the quaternary foreground color follows, then
                // StreamCopier.render with the route and elevation formatter, and endGroup(true)
                // closes the column.
                ComposeLayoutNode.layoutBox(fill, 1.0f, ThemeColors.getForegroundQuaternary(), composer4, 54, 0);
                StreamCopier.render(routeImpl, routeElevationFormatter, composer4, 0);
                composer5.endGroup(true);
                return Unit.INSTANCE;
            }
            case 2: {
                // The routes state is read straight from firstArg on each run rather than through
                // a state holder.
                RoutesListState routesListState = (RoutesListState) this.firstArg;
                ListScrollState scrollState = (ListScrollState) this.thirdArg;
                Function1 function12 = (Function1) this.secondArg;
                LazyScope lazyScope = (LazyScope) obj;
                UiComposer composer6 = (UiComposer) obj2;
                int intValue2 = (Integer) obj3;
                PlaneAlignment center = AlignmentValues.CENTER;
                lazyScope.getClass();
                // Mask 17 checks bits 0 and 4 only, since no parameter flags are computed here:
                // flags 16 give false, while 17 or 0 give true.
                boolean shouldRun2 = (intValue2 & 17) != 16;
                UiComposerImpl composer7 = (UiComposerImpl) composer6;
                if (composer7.shouldExecute(intValue2 & 1, shouldRun2)) {
                    boolean z3 = routesListState.isLoading;
                    List list = routesListState.routes;
                    // Branch order matters: loading with no routes shows a spinner, an error with
                    // no routes shows the load-error text, no routes otherwise shows the empty
                    // text, and any routes at all show the list even while isLoading or hasError
                    // is set.
                    if (z3 && list.isEmpty()) {
                        composer7.startGroup(2058744893);
                        FillModifier fillMaxSize2 = SizeModifiers.CONTAINER;
                        LayoutPolicy box2 = ThemeBackground.box(center, false);
                        int hashCode3 = Long.hashCode(composer7.compositeKeyHash);
                        LocalValueMap currentCompositionLocalMap3 = composer7.currentCompositionLocalMap();
                        UiModifier composeModifier3 = ComposeLayoutNode.composeModifier(composer7, fillMaxSize2);
                        NodeFactories.DEFAULTS.getClass();
                        NodeConstructor constructor3 = NodeApplier.CONSTRUCTOR;
                        composer7.startReusableNode();
                        if (composer7.inserting) {
                            composer7.createNode(constructor3);
                        } else {
                            composer7.useNode();
                        }
                        NodeUpdater.set(composer7, box2, NodeApplier.SET_MEASURE_POLICY);
                        NodeUpdater.set(composer7, currentCompositionLocalMap3, NodeApplier.SET_LOCAL_MAP);
                        NodeUpdater.set(composer7, hashCode3, NodeApplier.SET_COMPOSITE_KEY_HASH);
                        NodeUpdater.applyCheck(composer7, NodeApplier.ON_DEACTIVATED_CHECK);
                        NodeUpdater.set(composer7, composeModifier3, NodeApplier.SET_MODIFIER);
                        // Same centered box and default progress indicator as case 0's loading
                        // branch, but filling the container with no scaleProvider padding.
                        ProgressIndicator.show(null, 0L, 0.0f, 0L, 0, 0.0f, composer7, 0, 63);
                        composer7.endGroup(true);
                        composer7.endGroup(false);
                    } else if (routesListState.hasError && list.isEmpty()) {
                        composer7.startGroup(2059044942);
                        FillModifier fillMaxSize3 = SizeModifiers.CONTAINER;
                        LayoutPolicy box3 = ThemeBackground.box(center, false);
                        int hashCode4 = Long.hashCode(composer7.compositeKeyHash);
                        LocalValueMap currentCompositionLocalMap4 = composer7.currentCompositionLocalMap();
                        UiModifier composeModifier4 = ComposeLayoutNode.composeModifier(composer7, fillMaxSize3);
                        NodeFactories.DEFAULTS.getClass();
                        NodeConstructor constructor4 = NodeApplier.CONSTRUCTOR;
                        composer7.startReusableNode();
                        if (composer7.inserting) {
                            composer7.createNode(constructor4);
                        } else {
                            composer7.useNode();
                        }
                        NodeUpdater.set(composer7, box3, NodeApplier.SET_MEASURE_POLICY);
                        NodeUpdater.set(composer7, currentCompositionLocalMap4, NodeApplier.SET_LOCAL_MAP);
                        NodeUpdater.set(composer7, hashCode4, NodeApplier.SET_COMPOSITE_KEY_HASH);
                        NodeUpdater.applyCheck(composer7, NodeApplier.ON_DEACTIVATED_CHECK);
                        NodeUpdater.set(composer7, composeModifier4, NodeApplier.SET_MODIFIER);
                        // The error text uses the bodyStyle read from LocalTextStyles.CURRENT.
                        TextComposable.text(StringResolver.stringResource(composer7, com.milenex.android2.R.string.routes_load_error), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeTypography) composer7.consume(LocalTextStyles.CURRENT)).bodyStyle, composer7, 0, 0, 131070);
                        composer7.endGroup(true);
                        composer7.endGroup(false);
                    } else if (list.isEmpty()) {
                        composer7.startGroup(2059461427);
                        FillModifier fillMaxSize4 = SizeModifiers.CONTAINER;
                        LayoutPolicy box4 = ThemeBackground.box(center, false);
                        int hashCode5 = Long.hashCode(composer7.compositeKeyHash);
                        LocalValueMap currentCompositionLocalMap5 = composer7.currentCompositionLocalMap();
                        UiModifier composeModifier5 = ComposeLayoutNode.composeModifier(composer7, fillMaxSize4);
                        NodeFactories.DEFAULTS.getClass();
                        NodeConstructor constructor5 = NodeApplier.CONSTRUCTOR;
                        composer7.startReusableNode();
                        if (composer7.inserting) {
                            composer7.createNode(constructor5);
                        } else {
                            composer7.useNode();
                        }
                        NodeUpdater.set(composer7, box4, NodeApplier.SET_MEASURE_POLICY);
                        NodeUpdater.set(composer7, currentCompositionLocalMap5, NodeApplier.SET_LOCAL_MAP);
                        NodeUpdater.set(composer7, hashCode5, NodeApplier.SET_COMPOSITE_KEY_HASH);
                        NodeUpdater.applyCheck(composer7, NodeApplier.ON_DEACTIVATED_CHECK);
                        NodeUpdater.set(composer7, composeModifier5, NodeApplier.SET_MODIFIER);
                        TextComposable.text(StringResolver.stringResource(composer7, com.milenex.android2.R.string.routes_empty), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeTypography) composer7.consume(LocalTextStyles.CURRENT)).bodyStyle, composer7, 0, 0, 131070);
                        composer7.endGroup(true);
                        composer7.endGroup(false);
                    } else {
                        composer7.startGroup(2059901441);
                        // Top padding is 8.0f and the other sides stay 0.0f.
                        UiModifier withPadding2 = LayoutModifiers.paddingWithDefaults(SizeModifiers.CONTAINER, 0.0f, 8.0f, 0.0f, 0.0f, 13);
                        ButtonConfig buttonConfig = new ButtonConfig(10.0f, true, new ByteDispatcher((byte) 25));
                        // The ClickAction handed to the list is rebuilt when the state instance or
                        // the function12 callback changes.
                        boolean changed6 = composer7.changedInstance(routesListState) | composer7.changed(function12);
                        Object rememberedValue7 = composer7.rememberedValue();
                        if (changed6 || rememberedValue7 == emptySlot) {
                            rememberedValue7 = new ClickAction(routesListState, function12, (byte) 0);
                            composer7.updateRememberedValue(rememberedValue7);
                        }
                        // The list receives scrollState from thirdArg, the padded modifier, the
                        // ButtonConfig and the remembered handler.
                        SharedUtils.TextFieldWithDefaults(withPadding2, scrollState, null, buttonConfig, null, null, false, null, (Function1) rememberedValue7, composer7, 24582, 492);
                        composer7.endGroup(false);
                    }
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3:
                // Case 3 only casts and forwards to renderRowList, with thirdArg as the List and
                // secondArg as the callback.
                return AppsFlyerDebugFragmentKt.renderRowList((DebugFlagState) this.firstArg, (List) this.thirdArg, (Function1) this.secondArg, (ScaleProvider) obj, (UiComposer) obj2, (Integer) obj3);
            case 4: {
                // obj is cast to Throwable and obj3 to CoroutineContext, so other types fail here,
                // yet only firstArg, the channel handler and the trace context reach reportError;
                // nothing is reported when firstArg is SentinelValue.UNSET, and no composer is
                // used.
                ChannelState channelState = (ChannelState) this.thirdArg;
                TraceHolder traceHolder = (TraceHolder) this.secondArg;
                Throwable th = (Throwable) obj;
                CoroutineContext coroutineContext = (CoroutineContext) obj3;
                if (this.firstArg != SentinelValue.UNSET) {
                    NotificationFilterUtil.reportError(channelState.handler, this.firstArg, traceHolder.context);
                }
                return Unit.INSTANCE;
            }
            case 5:
                // Case 5 casts and forwards to friendChallengeCardContent, with thirdArg as the
                // callback and secondArg as the MyChallengeModel.
                return FriendChallengeCardKt.friendChallengeCardContent((ChallengeModel$ChallengeType$Friend) this.firstArg, (Function1) this.thirdArg, (MyChallengeModel) this.secondArg, (ComposerScope) obj, (UiComposer) obj2, (Integer) obj3);
            case 6: {
                InboxState inboxState = (InboxState) this.firstArg;
                NotificationInboxDevToolViewModel viewModel = (NotificationInboxDevToolViewModel) this.thirdArg;
                // followingFeatureEnabled holds a Boolean, read once per run as the switch's
                // checked value.
                MutableStateHolder followingFeatureEnabled = (MutableStateHolder) this.secondArg;
                ComposerScope composerScope = (ComposerScope) obj;
                UiComposer composer11 = (UiComposer) obj2;
                int intValue3 = (Integer) obj3;
                composerScope.getClass();
                boolean shouldRun3 = (intValue3 & 17) != 16;
                int skipFlag = intValue3 & 1;
                UiComposerImpl composer12 = (UiComposerImpl) composer11;
                if (composer12.shouldExecute(skipFlag, shouldRun3)) {
                    // A column padded 12.0f, built with a ButtonConfig of 8.0f, holds two
                    // label-and-control rows followed by a summary line.
                    UiModifier withPadding3 = LayoutModifiers.paddingAll(baseModifier, 12.0f);
                    ColumnPolicy columnPolicy = ColumnLayout.create(new ButtonConfig(8.0f, true, new ByteDispatcher((byte) 25)), AlignmentValues.START, composer12, 6);
                    int hashCode6 = Long.hashCode(composer12.compositeKeyHash);
                    LocalValueMap currentCompositionLocalMap6 = composer12.currentCompositionLocalMap();
                    UiModifier composeModifier6 = ComposeLayoutNode.composeModifier(composer12, withPadding3);
                    NodeFactories.DEFAULTS.getClass();
                    NodeConstructor constructor6 = NodeApplier.CONSTRUCTOR;
                    composer12.startReusableNode();
                    if (composer12.inserting) {
                        composer12.createNode(constructor6);
                    } else {
                        composer12.useNode();
                    }
                    NodeSetter setMeasurePolicy = NodeApplier.SET_MEASURE_POLICY;
                    NodeUpdater.set(composer12, columnPolicy, setMeasurePolicy);
                    NodeSetter setLocalMap = NodeApplier.SET_LOCAL_MAP;
                    NodeUpdater.set(composer12, currentCompositionLocalMap6, setLocalMap);
                    Integer boxedHashCode = hashCode6;
                    NodeSetter setCompositeKeyHash = NodeApplier.SET_COMPOSITE_KEY_HASH;
                    NodeUpdater.set(composer12, boxedHashCode, setCompositeKeyHash);
                    NodeCheck deactivatedCheck = NodeApplier.ON_DEACTIVATED_CHECK;
                    NodeUpdater.applyCheck(composer12, deactivatedCheck);
                    NodeSetter setModifier = NodeApplier.SET_MODIFIER;
                    NodeUpdater.set(composer12, composeModifier6, setModifier);
                    VerticalAlign centerVertically = AlignmentValues.CENTER_VERTICALLY;
                    HorizontalSpacing start = ArrangementValues.START;
                    // Both rows reuse the setters fetched for the column; setKeyHashAndCheck
                    // replaces the separate key-hash set and check calls used there.
                    RowPolicy rowPolicy = RowLayout.create(start, centerVertically, composer12, 48);
                    int hashCode7 = Long.hashCode(composer12.compositeKeyHash);
                    LocalValueMap currentCompositionLocalMap7 = composer12.currentCompositionLocalMap();
                    UiModifier composeModifier7 = ComposeLayoutNode.composeModifier(composer12, baseModifier);
                    composer12.startReusableNode();
                    if (composer12.inserting) {
                        composer12.createNode(constructor6);
                    } else {
                        composer12.useNode();
                    }
                    NodeUpdater.set(composer12, rowPolicy, setMeasurePolicy);
                    NodeUpdater.set(composer12, currentCompositionLocalMap7, setLocalMap);
                    ComposeOutlines.setKeyHashAndCheck(hashCode7, composer12, setCompositeKeyHash, composer12, deactivatedCheck);
                    NodeUpdater.set(composer12, composeModifier7, setModifier);
                    // The label carries a WeightModifier(1.0f, true), and the toggle follows it in
                    // the same row.
                    TextComposable.text("One Priority Per Category", new WeightModifier(1.0f, true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 262140);
                    InboxFilter filter = inboxState.filter;
                    List items = inboxState.items;
                    // The toggle shows filter.limitPriorityToOnePerCategory and calls
                    // setOnePerCategory on the view model through an adapter rebuilt only when the
                    // view model instance changes.
                    boolean z4 = filter.limitPriorityToOnePerCategory;
                    boolean changed7 = composer12.changedInstance(viewModel);
                    Object rememberedValue8 = composer12.rememberedValue();
                    if (changed7 || rememberedValue8 == emptySlot) {
                        // Arity 1 and the JVM descriptor setOnePerCategory(Z)V describe a method
                        // taking one boolean and returning void.
                        rememberedValue8 = new MethodReferenceAdapter(1, viewModel, NotificationInboxDevToolViewModel.class, "setOnePerCategory", "setOnePerCategory(Z)V", 0, (byte) 5);
                        composer12.updateRememberedValue(rememberedValue8);
                    }
                    ToggleSwitch.render(z4, (Function1) (FunctionModifiers) rememberedValue8, null, false, null, composer12, 0);
                    composer12.endGroup(true);
                    RowPolicy rowPolicy2 = RowLayout.create(start, centerVertically, composer12, 48);
                    int hashCode8 = Long.hashCode(composer12.compositeKeyHash);
                    LocalValueMap currentCompositionLocalMap8 = composer12.currentCompositionLocalMap();
                    UiModifier composeModifier8 = ComposeLayoutNode.composeModifier(composer12, baseModifier);
                    composer12.startReusableNode();
                    if (composer12.inserting) {
                        composer12.createNode(constructor6);
                    } else {
                        composer12.useNode();
                    }
                    NodeUpdater.set(composer12, rowPolicy2, setMeasurePolicy);
                    NodeUpdater.set(composer12, currentCompositionLocalMap8, setLocalMap);
                    ComposeOutlines.setKeyHashAndCheck(hashCode8, composer12, setCompositeKeyHash, composer12, deactivatedCheck);
                    NodeUpdater.set(composer12, composeModifier8, setModifier);
                    TextComposable.text("Max Priority Count", new WeightModifier(1.0f, true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 262140);
                    // Neither ClickLambda has a key check, so each is built once and then reused
                    // from its slot; both capture followingFeatureEnabled.
                    Object rememberedValue9 = composer12.rememberedValue();
                    if (rememberedValue9 == emptySlot) {
                        rememberedValue9 = new ClickLambda(followingFeatureEnabled, (byte) 9);
                        composer12.updateRememberedValue(rememberedValue9);
                    }
                    // EffectRunner.run gets the first ClickLambda and a composable lambda over
                    // inboxState; the switch below gets the second ClickLambda and a
                    // ListItemRenderer over the view model and the state holder.
                    EffectRunner.run((Function0) rememberedValue9, null, false, null, null, null, null, AppHelpers.composableLambda(-3038911, new ComposeLambdaDispatch((byte) 13, inboxState), composer12), composer12, 805306374, 510);
                    boolean booleanValue = (Boolean) followingFeatureEnabled.getValue();
                    Object rememberedValue10 = composer12.rememberedValue();
                    if (rememberedValue10 == emptySlot) {
                        rememberedValue10 = new ClickLambda(followingFeatureEnabled, (byte) 10);
                        composer12.updateRememberedValue(rememberedValue10);
                    }
                    SwitchComponent.render(booleanValue, (Function0) rememberedValue10, null, 0L, null, null, null, 0L, 0.0f, AppHelpers.composableLambda(1978733166, new ListItemRenderer(viewModel, followingFeatureEnabled, (byte) 7), composer12), composer12, 48);
                    composer12.endGroup(true);
                    // Counts entries whose dismissedAt is null; with 5 stored items of which 2 are
                    // dismissed, the text reads 5 stored, 3 shown in the inbox, and
                    // throwCountOverflow is reached only if the count wraps past
                    // Integer.MAX_VALUE.
                    int size = items.size();
                    int shownCount;
                    // An empty list skips the iterator and reports 0 shown.
                    if (items.isEmpty()) {
                        shownCount = 0;
                    } else {
                        Iterator it = items.iterator();
                        shownCount = 0;
                        while (it.hasNext()) {
                            if (((NotificationEntry) it.next()).dismissedAt == null && ++shownCount < 0) {
                                kotlin.collections.CollectionsKt.throwCountOverflow();
                            }
                        }
                    }
                    TextComposable.text(size + " stored, " + shownCount + " shown in the inbox", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeTypography) composer12.consume(LocalTextStyles.CURRENT)).labelStyle, composer12, 0, 0, 131070);
                    // Closes the column node opened for this case; each row was closed by its own
                    // endGroup(true).
                    composer12.endGroup(true);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                RolloutDisplayState rolloutDisplayState = (RolloutDisplayState) this.firstArg;
                MutableStateHolder scrollStateHolder2 = (MutableStateHolder) this.secondArg;
                MutableStateHolder scrollStateHolder3 = (MutableStateHolder) this.thirdArg;
                ComposerScope composerScope2 = (ComposerScope) obj;
                UiComposer composer18 = (UiComposer) obj2;
                int intValue4 = (Integer) obj3;
                composerScope2.getClass();
                boolean shouldRun4 = (intValue4 & 17) != 16;
                UiComposerImpl composer19 = (UiComposerImpl) composer18;
                if (composer19.shouldExecute(intValue4 & 1, shouldRun4)) {
                    // One item is rendered per supported variant, each with its own label lambda
                    // and a click handler rebuilt when scrollStateHolder2 changes or the variant
                    // string differs from the stored one.
                    for (String next : rolloutDisplayState.getSupportedVariants()) {
                        Config2 composableLambda = AppHelpers.composableLambda(1009542006, new VariantLabel(next, (byte) 1), composer19);
                        boolean changed8 = composer19.changed(scrollStateHolder2) | composer19.changed(next);
                        Object rememberedValue11 = composer19.rememberedValue();
                        if (changed8 || rememberedValue11 == emptySlot) {
                            // JobInvoker captures the variant and both state holders.
                            rememberedValue11 = new JobInvoker(next, scrollStateHolder2, scrollStateHolder3);
                            composer19.updateRememberedValue(rememberedValue11);
                        }
                        SwitchComponent.renderItem(composableLambda, (Function0) rememberedValue11, null, AppHelpers.composableLambda(1610107378, new VariantRenderer(next, scrollStateHolder2, (byte) 29), composer19), false, null, null, composer19, 24582, 492);
                    }
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                // selectedRoute and isEditMode are read straight from the holder on each run.
                RouteStateHolder routeStateHolder = (RouteStateHolder) this.firstArg;
                Function0 mutationContext = (Function0) this.thirdArg;
                Function0 mutationContext2 = (Function0) this.secondArg;
                ActionRowScope rowScope = (ActionRowScope) obj;
                UiComposer composer20 = (UiComposer) obj2;
                int intValue5 = (Integer) obj3;
                rowScope.getClass();
                boolean shouldRun5 = (intValue5 & 17) != 16;
                UiComposerImpl composer21 = (UiComposerImpl) composer20;
                if (composer21.shouldExecute(intValue5 & 1, shouldRun5)) {
                    // No selected route leaves an empty group; otherwise edit mode shows thirdArg
                    // with PRIMARY_ICON and any other mode shows secondArg with SECONDARY_ICON.
                    if (routeStateHolder.selectedRoute != null) {
                        composer21.startGroup(-889589860);
                        if (routeStateHolder.isEditMode) {
                            composer21.startGroup(-889557930);
                            ActionButtons.render(mutationContext, null, false, null, null, EnumEntriesFactory.PRIMARY_ICON, composer21, 1572864, 62);
                            composer21.endGroup(false);
                        } else {
                            composer21.startGroup(-889125418);
                            ActionButtons.render(mutationContext2, null, false, null, null, EnumEntriesFactory.SECONDARY_ICON, composer21, 1572864, 62);
                            composer21.endGroup(false);
                        }
                        composer21.endGroup(false);
                    } else {
                        composer21.startGroup(-888690364);
                        composer21.endGroup(false);
                    }
                } else {
                    composer21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Reached for any caseIndex outside 0 to 8; firstArg is the story request,
                // secondArg the view model and thirdArg the content lambda passed inward.
                StoryRequest storyRequest = (StoryRequest) this.firstArg;
                StoryDetailViewModel viewModel2 = (StoryDetailViewModel) this.secondArg;
                Function3 content = (Function3) this.thirdArg;
                ConstraintsScope constraintsScope = (ConstraintsScope) obj;
                UiComposer composer22 = (UiComposer) obj2;
                int intValue6 = (Integer) obj3;
                constraintsScope.getClass();
                // Same flag handling as case 0, with constraintsScope as the tracked parameter.
                if ((intValue6 & 6) == 0) {
                    intValue6 |= ((UiComposerImpl) composer22).changed(constraintsScope) ? 4 : 2;
                }
                boolean shouldRun6 = (intValue6 & 19) != 18;
                UiComposerImpl composer23 = (UiComposerImpl) composer22;
                if (composer23.shouldExecute(intValue6 & 1, shouldRun6)) {
                    // The FloatHolder is replaced by a fresh one set to 0.0f whenever maxHeight
                    // changes, which resets the stored width.
                    boolean changed9 = composer23.changedFloat(constraintsScope.getMaxHeight());
                    Object rememberedValue13 = composer23.rememberedValue();
                    if (changed9 || rememberedValue13 == emptySlot) {
                        // Kept in the composer slot so the stored width carries over between runs
                        // until maxHeight changes.
                        FloatHolder floatHolder = new FloatHolder();
                        rememberedValue13 = floatHolder;
                        floatHolder.value = 0.0f;
                        composer23.updateRememberedValue(rememberedValue13);
                    }
                    FloatHolder floatHolder2 = (FloatHolder) rememberedValue13;
                    // maxHeight is read again here and matches the value checked above.
                    float maxHeight = constraintsScope.getMaxHeight();
                    float maxWidth = constraintsScope.getMaxWidth();
                    float previousWidth = floatHolder2.value;
                    // Example: a stored 0 and a maxWidth of 360 store 360; a later maxWidth of 320
                    // keeps 360; a new maxHeight resets the holder to 0, so 320 is then stored.
                    DpValue previous = new DpValue(previousWidth);
                    DpValue current = new DpValue(maxWidth);
                    // Keeps the largest width seen since the height last changed.
                    SizeResult h2 = LayoutModifiers.sizeOf(maxHeight, floatHolder2.value = (previous.compareTo(current) < 0 ? current : previous).value);
                    // The size built from maxHeight and the kept width is used twice: its width
                    // becomes a modifier for the content, and the whole size is provided as a
                    // local value around the ComposeLambda3 content.
                    UiModifier sizeModifier = ContextProvider.createContext(h2.width);
                    ComposeUtils.provideLocal(ContextProvider.serializer.createContext(h2), AppHelpers.composableLambda(-593700367, new ComposeLambda3(storyRequest, content, sizeModifier, viewModel2, (byte) 1), composer23), composer23, 56);
                } else {
                    composer23.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
