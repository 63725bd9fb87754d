/*
 * Implements a three-argument Kotlin function whose body is one of six Jetpack Compose renderings,
 * chosen by the byte variant fixed at construction. Each constructor fills the four captured
 * slots, first to fourth. invoke casts them back to the types its branch expects, while the call
 * arguments supply a scope or modifier, the Composer and the change-flag integer. Most branches
 * follow Compose's remember pattern: read the next remembered slot, rebuild it only when it is
 * empty or a key changed, then write it back. Cases 0, 1, 2 and 4 return Unit.INSTANCE, case 3
 * returns what debugContent returns, and the default branch returns a modifier.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.velvadex.android.debug.ChallengeInterstitialDebugFragmentKt;
import com.pelritor.privacy.presentation.viewmodel.PrivacyCenterMainViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class PrivacyCenterScreenLambda implements Function3 {
    /**
     * The typed constructors set this to 2, 3 or 4, so case 0, case 1 and the default branch are
     * reached only through the generic constructor.
     */
    public final byte variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The second argument is stored in fourth and the last in third; case 3 passes first, fourth,
     * second and third to debugContent, which restores this parameter order.
     */
    public PrivacyCenterScreenLambda(ChallengeInterstitialData data, ScrollStateHolder fourth, ChallengeInterstitialActions actions, ScrollStateHolder third) {
        this.variant = 3;
        this.first = data;
        this.fourth = fourth;
        this.second = actions;
        this.third = third;
    }

    /**
     * What each slot holds depends wholly on variant: the caller must put each object where the
     * matching case casts it from, or invoke fails with a ClassCastException.
     */
    public PrivacyCenterScreenLambda(Object obj, Object obj2, Object obj3, Object obj4, byte variant) {
        this.variant = variant;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    public PrivacyCenterScreenLambda(Function2 labelProvider, LabelScope labelScope, Function3 content, Function0 onClick) {
        this.variant = 4;
        this.first = labelProvider;
        this.second = labelScope;
        this.third = content;
        this.fourth = onClick;
    }

    /**
     * uiState lands in fourth and expandedState in third, the same swap that case 2 undoes when
     * reading them.
     */
    public PrivacyCenterScreenLambda(FeatureLogger logger, PrivacyCenterMainViewModel viewModel, ScrollStateHolder uiState, ScrollStateHolder expandedState) {
        this.variant = 2;
        this.first = logger;
        this.second = viewModel;
        this.fourth = uiState;
        this.third = expandedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Stays UiModifiers.EMPTY unless the default branch replaces it. Case 2 pads it with the
        // inner padding, and the default branch returns it, so an undrawn cursor yields an empty
        // modifier rather than the caller's.
        UiModifier baseModifier = UiModifiers.EMPTY;
        // Change-flag value for an unchanged argument, used by case 4 when it derives the scope's
        // bits itself.
        int i = 2;
        // Marker that rememberedValue returns for a slot never written; every remember block below
        // compares against it by identity.
        EmptyMarker empty = ComposerDefaults.EMPTY;
        // The variant picks which captured composable body runs.
        switch (this.variant) {
            // Builds a bottom sheet. A provider binding and a sheet state are created once, an
            // effect is keyed on the screen state, and the content lambda is rebuilt when the
            // binding or action handler changes.
            case 0: {
                ScreenState screenState = (ScreenState) this.first;
                UiModifier modifier = (UiModifier) this.second;
                ActionHandler actionHandler = (ActionHandler) this.third;
                ScrollStateHolder sheetVisibility = (ScrollStateHolder) this.fourth;
                ProviderConfig providerconfig = (ProviderConfig) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Built only on the first composition; the condition checks emptiness alone, so a
                // later providerconfig does not replace the binding.
                Object rememberedValue = composerImpl.rememberedValue();
                if (rememberedValue == empty) {
                    rememberedValue = new ProviderBinding(providerconfig, new ClickLambda(sheetVisibility, (byte) 7));
                    composerImpl.updateRemembered(rememberedValue);
                }
                ProviderBinding providerBinding = (ProviderBinding) rememberedValue;
                Object rememberedValue2 = composerImpl.rememberedValue();
                if (rememberedValue2 == empty) {
                    // The holder wraps the binding and a fresh StoreCache; the SheetState built
                    // from it is also created once and kept across recompositions.
                    StoreHolder storeHolder = new StoreHolder();
                    storeHolder.binding = providerBinding;
                    StoreCache defaultCache = ConversationDefaults.DEFAULT_CONFIG;
                    storeHolder.cache = new StoreCache();
                    rememberedValue2 = new SheetState(storeHolder);
                    composerImpl.updateRemembered(rememberedValue2);
                }
                SheetState sheetState = (SheetState) rememberedValue2;
                // With a null screenState the branch still opens and closes a group under another
                // key, so the slot layout lines up whichever way the test goes.
                if (screenState != null) {
                    composerImpl.startGroup(1743490539);
                    composerImpl.startGroup(887527095);
                    // A scheduler from the test environment, when set, takes precedence; otherwise
                    // one is looked up on the hosting View's tag.
                    SchedulerHandle eventListener = TestEnvironmentHolder.testEnvironment;
                    if (eventListener != null) {
                        composerImpl.startGroup(1345554384);
                    } else {
                        composerImpl.startGroup(1345603457);
                        View view = (View) composerImpl.consume(AndroidCompositionLocals_androidKt.LocalView);
                        boolean changed = composerImpl.changed(view);
                        Object rememberedValue3 = composerImpl.rememberedValue();
                        // Recomputed when the View instance changes. Storing a new
                        // PrefetchScheduler in the view tag lets later compositions on the same
                        // View reuse it instead of creating another.
                        if (changed || rememberedValue3 == empty) {
                            Object tag = view.getTag(com.milenex.android2.R.id.compose_prefetch_scheduler);
                            Object scheduler = tag instanceof SchedulerHandle ? (SchedulerHandle) tag : null;
                            if (scheduler == null) {
                                scheduler = new PrefetchScheduler(view);
                                view.setTag(com.milenex.android2.R.id.compose_prefetch_scheduler, scheduler);
                            }
                            rememberedValue3 = scheduler;
                            composerImpl.updateRemembered(rememberedValue3);
                        }
                        eventListener = (SchedulerHandle) rememberedValue3;
                    }
                    composerImpl.endGroup(false);
                    composerImpl.endGroup(false);
                    Object[] objArr = {screenState, providerBinding, sheetState, eventListener};
                    // screenState is compared by equality and the other three keys by identity.
                    // The EffectLambda is rebuilt when any of them differs, and the same four
                    // objects go to runWithKeys as the key array.
                    boolean changedInstance = composerImpl.changed(screenState) | composerImpl.changedInstance(providerBinding) | composerImpl.changedInstance(sheetState) | composerImpl.changedInstance(eventListener);
                    Object rememberedValue4 = composerImpl.rememberedValue();
                    if (changedInstance || rememberedValue4 == empty) {
                        rememberedValue4 = new EffectLambda(screenState, providerBinding, sheetState, eventListener, (byte) 7);
                        composerImpl.updateRemembered(rememberedValue4);
                    }
                    EffectRunner.runWithKeys(objArr, (Function1) rememberedValue4, composerImpl);
                    composerImpl.endGroup(false);
                } else {
                    composerImpl.startGroup(1744076749);
                    composerImpl.endGroup(false);
                }
                int defaultFlags = DefaultConstants.DEFAULT_FLAGS;
                // A non-null screenState appends a ScreenStateModifier after the caller's
                // modifier; otherwise the caller's modifier is passed on as it was.
                if (screenState != null) {
                    UiModifier withScreenState = modifier.then(new ScreenStateModifier(screenState));
                    if (withScreenState != null) {
                        modifier = withScreenState;
                    }
                }
                // VariantRenderer variant 21 is rebuilt when either the binding or the action
                // handler compares unequal to its previous value.
                boolean changed2 = composerImpl.changed(providerBinding) | composerImpl.changed(actionHandler);
                Object rememberedValue5 = composerImpl.rememberedValue();
                if (changed2 || rememberedValue5 == empty) {
                    rememberedValue5 = new VariantRenderer(providerBinding, actionHandler, (byte) 21);
                    composerImpl.updateRemembered(rememberedValue5);
                }
                AppHelpers.BottomSheetContent(sheetState, modifier, (Function2) rememberedValue5, composerImpl, 8);
                return Unit.INSTANCE;
            }
            // Renders a full-width padded row node holding a small title in the primary text
            // color. It is followed by a clickable list row tagged
            // "privacy_center_row_country_region" that calls the captured Function0 on click.
            case 1: {
                String str = (String) this.first;
                Function0 function0 = (Function0) this.second;
                PrivacySettingsSuccess privacySettingsSuccess = (PrivacySettingsSuccess) this.third;
                String str2 = (String) this.fourth;
                RowScope rowScope = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue = (Integer) obj3;
                rowScope.getClass();
                // Bit 16 set with bit 0 clear allows skipping. For 16, 16 & 17 = 16 and
                // shouldRender is false, while 17 or 0 give true. The low bit goes to
                // shouldExecute alongside.
                boolean shouldRender = (intValue & 17) != 16;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(intValue & 1, shouldRender)) {
                    FillModifier fillWidth = SizeModifiers.FILL_MAX_WIDTH;
                    ContentDimensions.INSTANCE.getClass();
                    UiModifier rowModifier = PaddingModifiers.symmetricPadding(fillWidth, ContentDimensions.getHorizontalPadding(), ContentDimensions.getVerticalPadding());
                    RowMeasurePolicy rowLayout = RowLayouts.rowMeasurePolicy(LayoutDefaults.START, Alignments.TOP, composerImpl2, 0);
                    int hashCode = Long.hashCode(composerImpl2.compoundKeyHash);
                    CompositionLocalMap currentCompositionLocalMap = composerImpl2.currentCompositionLocalMap();
                    UiModifier composed = ComposedModifiers.materializeModifier(composerImpl2, rowModifier);
                    LayoutNodeOps.Companion.getClass();
                    NodeFactory nodeFactory = LayoutNodeOpsCompanion.constructor;
                    // A node is created only while the composer is inserting. On recomposition the
                    // existing node is reused, and the Updater calls refresh its measure policy,
                    // locals, key hash and modifier.
                    composerImpl2.startReusableNode();
                    if (composerImpl2.inserting) {
                        composerImpl2.createNode(nodeFactory);
                    } else {
                        composerImpl2.useNode();
                    }
                    Updater.set(composerImpl2, rowLayout, LayoutNodeOpsCompanion.setMeasurePolicy);
                    Updater.set(composerImpl2, currentCompositionLocalMap, LayoutNodeOpsCompanion.setResolvedCompositionLocals);
                    Updater.set(composerImpl2, hashCode, LayoutNodeOpsCompanion.setCompositeKeyHash);
                    Updater.apply(composerImpl2, LayoutNodeOpsCompanion.applyCompositeKeyHash);
                    Updater.set(composerImpl2, composed, LayoutNodeOpsCompanion.setModifier);
                    TextStyle textStyle = ((ThemeTypography) composerImpl2.consume(LocalTextStyles.TEXT_STYLES)).titleSmall;
                    TextComposables.Text(str, null, ((ThemeColors) composerImpl2.consume(LocalColors.COLORS)).textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composerImpl2, 0, 0,
                            131066);
                    // The row's content is a composable lambda with key 179125306 that wraps
                    // ListItemRenderer over the success state and the fourth captured string.
                    ListRows.ClickableRow(ClickModifiers.clickable(ComposeUtils.applyTestTag(PaddingModifiers.paddingSides(fillWidth, 0.0f, ContentDimensions.getVerticalPadding(), 0.0f, 0.0f, 13), "privacy_center_row_country_region"),
                            false, null, null, function0, 15), null, null, null, null,
                            AppHelpers.composableLambda(179125306, new ListItemRenderer(privacySettingsSuccess, str2, (byte) 0), composerImpl2), composerImpl2, 196608);
                    // true closes the node opened by startReusableNode rather than a plain group.
                    composerImpl2.endGroup(true);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Renders the screen from uiState: a centred spinner while loading, an error view with
            // a message, or the success content with optional filter tabs and a country change
            // dialog.
            case 2: {
                FeatureLogger logger = (FeatureLogger) this.first;
                PrivacyCenterMainViewModel viewModel = (PrivacyCenterMainViewModel) this.second;
                ElevationStateFlow uiState = (ScrollStateHolder) this.fourth;
                ScrollStateHolder expandedState = (ScrollStateHolder) this.third;
                ScaleProvider innerPadding = (ScaleProvider) obj;
                Composer composer3 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                innerPadding.getClass();
                // When the caller left innerPadding's change bits (values 2 and 4) unset, they are
                // derived here: 4 if innerPadding changed, 2 if not.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((ComposerImpl) composer3).changed(innerPadding) ? 4 : 2;
                }
                // Skipping is allowed only when bits 16 and 2 are set with bit 0 clear. 18 & 19 =
                // 18 gives false, while 20, a changed padding, gives 16 and true.
                boolean shouldRender = (intValue2 & 19) != 18;
                int skipFlag = intValue2 & 1;
                ComposerImpl composerImpl5 = (ComposerImpl) composer3;
                if (composerImpl5.shouldExecute(skipFlag, shouldRender)) {
                    PrivacySettingsState state = (PrivacySettingsState) uiState.getValue();
                    if (state instanceof PrivacySettingsLoading) {
                        composerImpl5.startGroup(-296233722);
                        logger.debug("PrivacyCenterMainScreen", "Rendering Loading state");
                        // The box fills the size left inside innerPadding and centres the spinner.
                        // Two groups close afterwards: the node (true) and the loading group.
                        UiModifier boxModifier = PaddingModifiers.paddingValues(SizeModifiers.FILL_MAX_SIZE, innerPadding);
                        MeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.CENTER, false);
                        int hashCode = Long.hashCode(composerImpl5.compoundKeyHash);
                        CompositionLocalMap currentCompositionLocalMap = composerImpl5.currentCompositionLocalMap();
                        UiModifier composed = ComposedModifiers.materializeModifier(composerImpl5, boxModifier);
                        LayoutNodeOps.Companion.getClass();
                        NodeFactory nodeFactory = LayoutNodeOpsCompanion.constructor;
                        composerImpl5.startReusableNode();
                        if (composerImpl5.inserting) {
                            composerImpl5.createNode(nodeFactory);
                        } else {
                            composerImpl5.useNode();
                        }
                        Updater.set(composerImpl5, boxPolicy, LayoutNodeOpsCompanion.setMeasurePolicy);
                        Updater.set(composerImpl5, currentCompositionLocalMap, LayoutNodeOpsCompanion.setResolvedCompositionLocals);
                        Updater.set(composerImpl5, hashCode, LayoutNodeOpsCompanion.setCompositeKeyHash);
                        Updater.apply(composerImpl5, LayoutNodeOpsCompanion.applyCompositeKeyHash);
                        Updater.set(composerImpl5, composed, LayoutNodeOpsCompanion.setModifier);
                        SpinnerComposables.SpinnerComposable(null, 0L, 0.0f, 0L, 0, 0.0f, composerImpl5, 0, 63);
                        composerImpl5.endGroup(true);
                        composerImpl5.endGroup(false);
                    } else if (state instanceof PrivacySettingsError) {
                        // The message comes from a string resource and is logged with the screen
                        // tag before the view is composed.
                        composerImpl5.startGroup(-295814323);
                        String message = ComposeStateFactory.stringResource(composerImpl5, com.milenex.android2.R.string.cannot_update_consents_at_this_time);
                        logger.error("PrivacyCenterMainScreen", "Rendering Error state: " + message, null);
                        // The callback handed to ErrorRetryView is built once with no keys, so it
                        // stays the same object across recompositions.
                        Object rememberedValue = composerImpl5.rememberedValue();
                        if (rememberedValue == empty) {
                            rememberedValue = new ObjectFactory((byte) 11);
                            composerImpl5.updateRemembered(rememberedValue);
                        }
                        AppHelpers.ErrorRetryView(message, (Function0) rememberedValue, PaddingModifiers.paddingValues(baseModifier, innerPadding), composerImpl5, 48, 0);
                        composerImpl5.endGroup(false);
                    } else {
                        // Any state that is not loading, error or success throws the value built
                        // by HashCombiner.createInvalidState, so a new state type needs its own
                        // branch here.
                        if (!(state instanceof PrivacySettingsSuccess)) {
                            throw HashCombiner.createInvalidState(composerImpl5, -1533575862, false);
                        }
                        composerImpl5.startGroup(-295355523);
                        PrivacySettingsSuccess privacySettingsSuccess3 = (PrivacySettingsSuccess) state;
                        logger.debug("PrivacyCenterMainScreen", "Rendering Success state with " + privacySettingsSuccess3.availableCountries.size() + " countries");
                        // Five Function0 handlers are remembered in a fixed order, each rebuilt
                        // when logger or viewModel is a different instance. JobInvoker also
                        // captures expandedState, and the four PrivacyCenterClickHandler objects
                        // differ only by variants 1 to 4.
                        boolean changedInstance2 = composerImpl5.changedInstance(logger) | composerImpl5.changedInstance(viewModel);
                        Object rememberedValue6 = composerImpl5.rememberedValue();
                        if (changedInstance2 || rememberedValue6 == empty) {
                            rememberedValue6 = new JobInvoker(logger, viewModel, expandedState, (byte) 16);
                            composerImpl5.updateRemembered(rememberedValue6);
                        }
                        Function0 function02 = (Function0) rememberedValue6;
                        boolean changedInstance3 = composerImpl5.changedInstance(logger) | composerImpl5.changedInstance(viewModel);
                        Object rememberedValue7 = composerImpl5.rememberedValue();
                        if (changedInstance3 || rememberedValue7 == empty) {
                            rememberedValue7 = new PrivacyCenterClickHandler(logger, viewModel, (byte) 1);
                            composerImpl5.updateRemembered(rememberedValue7);
                        }
                        Function0 function03 = (Function0) rememberedValue7;
                        boolean changedInstance4 = composerImpl5.changedInstance(logger) | composerImpl5.changedInstance(viewModel);
                        Object rememberedValue8 = composerImpl5.rememberedValue();
                        if (changedInstance4 || rememberedValue8 == empty) {
                            rememberedValue8 = new PrivacyCenterClickHandler(logger, viewModel, (byte) 2);
                            composerImpl5.updateRemembered(rememberedValue8);
                        }
                        Function0 function04 = (Function0) rememberedValue8;
                        boolean changedInstance5 = composerImpl5.changedInstance(logger) | composerImpl5.changedInstance(viewModel);
                        Object rememberedValue9 = composerImpl5.rememberedValue();
                        if (changedInstance5 || rememberedValue9 == empty) {
                            rememberedValue9 = new PrivacyCenterClickHandler(logger, viewModel, (byte) 3);
                            composerImpl5.updateRemembered(rememberedValue9);
                        }
                        Function0 function05 = (Function0) rememberedValue9;
                        boolean changedInstance6 = composerImpl5.changedInstance(logger) | composerImpl5.changedInstance(viewModel);
                        Object rememberedValue10 = composerImpl5.rememberedValue();
                        if (changedInstance6 || rememberedValue10 == empty) {
                            rememberedValue10 = new PrivacyCenterClickHandler(logger, viewModel, (byte) 4);
                            composerImpl5.updateRemembered(rememberedValue10);
                        }
                        AppHelpers.PrivacyCenterContent(privacySettingsSuccess3, function02, function03, function04, function05, (Function0) rememberedValue10, PaddingModifiers.paddingValues(baseModifier, innerPadding), composerImpl5, 0, 0);
                        // The filter tabs and the dialog come after the content and appear only
                        // when their flags are true; each else branch opens an empty group to keep
                        // the slots aligned.
                        if ((Boolean) expandedState.getValue()) {
                            composerImpl5.startGroup(-293878776);
                            List list = privacySettingsSuccess3.availableCountries;
                            CountryRegion countryRegion = privacySettingsSuccess3.privacySettings.currentRegion;
                            boolean changedInstance7 = composerImpl5.changedInstance(viewModel);
                            Object rememberedValue11 = composerImpl5.rememberedValue();
                            if (changedInstance7 || rememberedValue11 == empty) {
                                // The selection handler captures viewModel and expandedState but
                                // is keyed on viewModel alone. The ClickLambda below is created
                                // once and captures expandedState.
                                rememberedValue11 = new DispatchingLambda(viewModel, expandedState, (byte) 16);
                                composerImpl5.updateRemembered(rememberedValue11);
                            }
                            Function1 function1 = (Function1) rememberedValue11;
                            Object rememberedValue12 = composerImpl5.rememberedValue();
                            if (rememberedValue12 == empty) {
                                rememberedValue12 = new ClickLambda(expandedState, (byte) 12);
                                composerImpl5.updateRemembered(rememberedValue12);
                            }
                            AppHelpers.FilterTabs(list, countryRegion, function1, (Function0) rememberedValue12, composerImpl5, 3072);
                            composerImpl5.endGroup(false);
                        } else {
                            composerImpl5.startGroup(-293367524);
                            composerImpl5.endGroup(false);
                        }
                        // The dialog receives the pending region and isUpdatingCountry, plus two
                        // PrivacyCenterActions handlers (variants 0 and 1) keyed on viewModel.
                        if (privacySettingsSuccess3.showCountryChangeDialog) {
                            composerImpl5.startGroup(-293244640);
                            CountryRegion countryRegion2 = privacySettingsSuccess3.pendingCountryRegion;
                            boolean z = privacySettingsSuccess3.isUpdatingCountry;
                            boolean changedInstance8 = composerImpl5.changedInstance(viewModel);
                            Object rememberedValue13 = composerImpl5.rememberedValue();
                            if (changedInstance8 || rememberedValue13 == empty) {
                                rememberedValue13 = new PrivacyCenterActions(viewModel, (byte) 0);
                                composerImpl5.updateRemembered(rememberedValue13);
                            }
                            Function0 function06 = (Function0) rememberedValue13;
                            boolean changedInstance9 = composerImpl5.changedInstance(viewModel);
                            Object rememberedValue14 = composerImpl5.rememberedValue();
                            if (changedInstance9 || rememberedValue14 == empty) {
                                rememberedValue14 = new PrivacyCenterActions(viewModel, (byte) 1);
                                composerImpl5.updateRemembered(rememberedValue14);
                            }
                            AppHelpers.ChipRow(countryRegion2, z, function06, (Function0) rememberedValue14, composerImpl5, 0);
                            composerImpl5.endGroup(false);
                        } else {
                            composerImpl5.startGroup(-292725700);
                            composerImpl5.endGroup(false);
                        }
                        composerImpl5.endGroup(false);
                    }
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Delegates entirely, returning whatever debugContent returns instead of
            // Unit.INSTANCE.
            case 3:
                return ChallengeInterstitialDebugFragmentKt.debugContent((ChallengeInterstitialData) this.first, (ScrollStateHolder) this.fourth, (ChallengeInterstitialActions) this.second,
                        (ScrollStateHolder) this.third, (ScaleProvider) obj, (Composer) obj2, (Integer) obj3);
            // Renders a label row. The text comes from labelProvider invoked with this composer,
            // and labelContent draws it enabled, with the row scope, the content and the click
            // callback.
            case 4: {
                Function2 labelProvider = (Function2) this.first;
                LabelScope labelScope = (LabelScope) this.second;
                Function3 content = (Function3) this.third;
                Function0 onClick = (Function0) this.fourth;
                LabelRowScope rowScope = (LabelRowScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue3 = (Integer) obj3;
                // As in case 2, missing change bits for rowScope are filled in, with i (2) marking
                // an unchanged scope.
                if ((intValue3 & 6) == 0) {
                    intValue3 |= ((ComposerImpl) composer4).changed(rowScope) ? 4 : i;
                }
                boolean shouldRender = (intValue3 & 19) != 18;
                int skipFlag = intValue3 & 1;
                ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                if (composerImpl4.shouldExecute(skipFlag, shouldRender)) {
                    String label = (String) labelProvider.invoke(composerImpl4, 0);
                    // isBlank is true for empty and whitespace-only text, so such labels go to
                    // InlineChecks.throwIllegalArgument before anything is drawn.
                    if (StringsKt.isBlank(label)) {
                        InlineChecks.throwIllegalArgument("Label must not be blank");
                    }
                    labelScope.getClass();
                    ComposableContent labelContent = LayoutDefaults.labelContent;
                    Boolean enabled = Boolean.TRUE;
                    // Shifting by 9 moves rowScope's change bits 2, 4 and 8 to 1024, 2048 and
                    // 4096, the mask 0x1c00; for example, 4 becomes 2048. That is the fourth
                    // parameter's position, matching rowScope's place in the labelContent call.
                    Integer flags = intValue3 << 9 & 0x1c00;
                    labelContent.invoke(UiModifiers.EMPTY, label, enabled, rowScope, content, onClick, composerImpl4, flags);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Builds a cursor-drawing modifier for a text field. The caret is drawn only when the
            // window is focused, the field has focus, the selection is collapsed and the brush
            // check passes.
            default: {
                CursorBrush cursorBrush = (CursorBrush) this.first;
                FieldState fieldState = (FieldState) this.second;
                EditValue editValue = (EditValue) this.third;
                long selection = editValue.selection;
                TextLayoutHolder layoutHolder = (TextLayoutHolder) this.fourth;
                UiModifier modifier = (UiModifier) obj;
                Composer composer5 = (Composer) obj2;
                ((Integer) obj3).getClass();
                ComposerImpl composerImpl6 = (ComposerImpl) composer5;
                composerImpl6.startGroup(-84507373);
                // A change in the blink-enabled local replaces the CursorAnimationState with a new
                // one.
                boolean blinkEnabled = (Boolean) composerImpl6.consume(TextLocals.CURSOR_BLINK_ENABLED);
                boolean changed = composerImpl6.changedBoolean(blinkEnabled);
                Object rememberedValue = composerImpl6.rememberedValue();
                if (changed || rememberedValue == empty) {
                    rememberedValue = new CursorAnimationState(blinkEnabled);
                    composerImpl6.updateRemembered(rememberedValue);
                }
                CursorAnimationState cursorState = (CursorAnimationState) rememberedValue;
                // brushSpecified is 0 only when cursorBrush.color equals 16L, and then nothing is
                // drawn.
                int brushSpecified = cursorBrush.color == 16L ? 0 : 1;
                if ((Boolean) ((WindowStateImpl) (WindowState) composerImpl6.consume(TextLocals.WINDOW_STATE)).windowFocused.getValue() && fieldState.hasFocus()
                        && SelectionRange.isCollapsed(selection) && brushSpecified != 0) {
                    composerImpl6.startGroup(-707487962);
                    AnnotatedText text = editValue.text;
                    SelectionRange range = new SelectionRange(selection);
                    // CursorBlinkEffect variant 4 is rebuilt only when cursorState is a new
                    // instance, and it is passed to launchWithKeys with the text and selection
                    // range as keys.
                    boolean changedInstance = composerImpl6.changedInstance(cursorState);
                    Object rememberedValue2 = composerImpl6.rememberedValue();
                    if (changedInstance || rememberedValue2 == empty) {
                        rememberedValue2 = new CursorBlinkEffect((byte) 4, null, cursorState);
                        composerImpl6.updateRemembered(rememberedValue2);
                    }
                    EffectRunner.launchWithKeys(text, range, (Function2) rememberedValue2, composerImpl6);
                    // The draw lambda captures all five inputs and is rebuilt when any of them
                    // changes, by equality for editValue and cursorBrush and by identity for the
                    // rest.
                    boolean changed2 = composerImpl6.changedInstance(cursorState) | composerImpl6.changedInstance(layoutHolder) | composerImpl6.changed(editValue)
                            | composerImpl6.changedInstance(fieldState) | composerImpl6.changed(cursorBrush);
                    Object rememberedValue3 = composerImpl6.rememberedValue();
                    if (changed2 || rememberedValue3 == empty) {
                        CursorDrawLambda drawLambda = new CursorDrawLambda(cursorState, layoutHolder, editValue, fieldState, cursorBrush);
                        composerImpl6.updateRemembered(drawLambda);
                        rememberedValue3 = drawLambda;
                    }
                    baseModifier = ComposeUtils.drawWithContent(modifier, (Function1) rememberedValue3);
                    composerImpl6.endGroup(false);
                } else {
                    composerImpl6.startGroup(-705473241);
                    composerImpl6.endGroup(false);
                }
                composerImpl6.endGroup(false);
                // Returns UiModifiers.EMPTY when the caret conditions fail; otherwise it returns
                // the incoming modifier with the cursor drawn over its content.
                return baseModifier;
            }
        }
    }
}
