/*
 * Builds the workout share screen. shareScreen collects the view model's state and hands it, with
 * the three ints, to the content lambda of a scaffold. shareMapScreen lays a Ready state out as a
 * pager carousel over the top 60% of the height and a modal bottom sheet over the bottom 43%. It
 * remembers a pager state seeded from ready.currentPage, two nullable GoogleMap holders that its
 * page content lambda receives, and a sheet flag starting false. It then runs three effects keyed
 * on the pager state, the view model and Unit.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.pelritor.workout.share.presentation.viewmodel.WorkoutShareViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ShareMapComposablesKt {
    public static final int defaultValue;
    /**
     * shareScreen passes this to the scaffold as a colour argument; the static block builds it
     * from a packed long.
     */
    public static final long markerColor;

    /**
     * There are four flag slots: ready 4/2, viewModel 32/16, i 256/128 and i2 2048/1024. 1170
     * equals 2 | 16 | 128 | 1024, so with caller flags 0 and all four unchanged the second
     * shouldExecute argument is false.
     */
    public static final void shareMapScreen(Ready ready, WorkoutShareViewModel viewModel, int i, int i2, ComposeContext composeContext, int i3) {
        Composer composer = (Composer) composeContext;
        composer.startRestartGroup(1811530170);
        int i4 = i3 | (composer.changedInstance(ready) ? 4 : 2) | (composer.changedInstance(viewModel) ? 32 : 16) | (composer.changed(i) ? 256 : 128) | (composer.changed(i2) ? 2048 : 1024);
        if (composer.shouldExecute(i4 & 1, (i4 & 0x493) != 1170)) {
            int currentPage = ready.currentPage;
            boolean readyChanged = composer.changedInstance(ready);
            Object pageCountProvider = composer.rememberedValue();
            EmptyComposerSlot empty = ComposerEmptyValues.empty;
            // The page count provider is rebuilt whenever a different Ready instance arrives, so
            // the pager's count lambda always holds the current Ready.
            if (readyChanged || pageCountProvider == empty) {
                pageCountProvider = new PageCountLambda((byte) 24, ready);
                composer.updateRememberedValue(pageCountProvider);
            }
            PagerStateHolder pagerState = PagerStates.remember(currentPage, (Function0) pageCountProvider, composer, 0, 2);
            // Both holders start null and are passed into PageContentLambda, the carousel's page
            // content, with secondMapHolder before firstMapHolder. The map effect below also
            // receives them second-first.
            Object firstMapValue = composer.rememberedValue();
            if (firstMapValue == empty) {
                firstMapValue = ComposeStateFactory.mutableStateOf(null);
                composer.updateRememberedValue(firstMapValue);
            }
            MutableState firstMapHolder = (MutableState) firstMapValue;
            Object secondMapValue = composer.rememberedValue();
            if (secondMapValue == empty) {
                secondMapValue = ComposeStateFactory.mutableStateOf(null);
                composer.updateRememberedValue(secondMapValue);
            }
            MutableState secondMapHolder = (MutableState) secondMapValue;
            boolean pagerChanged = composer.changed(pagerState) | composer.changedInstance(viewModel);
            Object pageEffect = composer.rememberedValue();
            if (pagerChanged || pageEffect == empty) {
                pageEffect = new ShareUriHandler(pagerState, viewModel, null, (byte) 19);
                composer.updateRememberedValue(pageEffect);
            }
            // Keyed on the pager state; ShareUriHandler receives the pager state and the view
            // model.
            EffectHelper.run(composer, pagerState, (Function2) pageEffect);
            // rememberUpdatedState gives the map effect holders whose values follow the current
            // maps, while that effect's key is the view model alone.
            MutableState firstMap = ComposeStateFactory.rememberUpdatedState((GoogleMap) firstMapHolder.getValue(), composer);
            MutableState secondMap = ComposeStateFactory.rememberUpdatedState((GoogleMap) secondMapHolder.getValue(), composer);
            boolean mapsChanged = composer.changedInstance(viewModel) | composer.changed(secondMap) | composer.changed(firstMap);
            Object mapEffect = composer.rememberedValue();
            if (mapsChanged || mapEffect == empty) {
                mapEffect = new ViewModelSuspendLambda(viewModel, secondMap, firstMap, null, (byte) 27);
                composer.updateRememberedValue(mapEffect);
            }
            EffectHelper.run(composer, viewModel, (Function2) mapEffect);
            Object sheetVisibleValue = composer.rememberedValue();
            if (sheetVisibleValue == empty) {
                sheetVisibleValue = ComposeStateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(sheetVisibleValue);
            }
            ElevationStateFlow sheetVisible = (MutableState) sheetVisibleValue;
            Unit unit = Unit.INSTANCE;
            Object visibilityEffect = composer.rememberedValue();
            if (visibilityEffect == empty) {
                // Created once and keyed on Unit, a constant; the effect is given sheetVisible.
                visibilityEffect = new SheetVisibilityEffect((byte) 14, null, sheetVisible);
                composer.updateRememberedValue(visibilityEffect);
            }
            EffectHelper.run(composer, unit, (Function2) visibilityEffect);
            LayoutFractionElement layoutFractionElement = SizeModifiers.fillMaxSize;
            IntrinsicMeasurePolicy measurePolicy = ThemeBackground.boxMeasurePolicy(AlignmentValues.TopStart, false);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier2 materialized = ComposeLayoutNode.materializeModifier(composer, layoutFractionElement);
            ComposeView.Companion.getClass();
            NodeConstructor constructor = NodeApplier.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetters.set(composer, measurePolicy, NodeApplier.setMeasurePolicy);
            ComposerSetters.set(composer, localMap, NodeApplier.setLocalMap);
            ComposerSetters.set(composer, keyHash, NodeApplier.setCompositeKeyHash);
            ComposerSetters.reconcile(composer, NodeApplier.applyOnInitialize);
            ComposerSetters.set(composer, materialized, NodeApplier.setModifier);
            List items = ready.items;
            List mapItems = ready.mapItems;
            String label = ready.label;
            boolean modelChanged = composer.changedInstance(viewModel);
            Object pageAction = composer.rememberedValue();
            if (modelChanged || pageAction == empty) {
                pageAction = new ModelActionLambda(viewModel, (byte) 1);
                composer.updateRememberedValue(pageAction);
            }
            Function0 function0 = (Function0) pageAction;
            ComposableContent pageContent = AppHelpers.composableLambda(929956870, new PageContentLambda(ready, i2, secondMapHolder, firstMapHolder), composer);
            AlignmentBias topCenter = AlignmentValues.TopCenter;
            TransformerSingleton boxScope = TransformerSingleton.INSTANCE;
            ModifierCompanion modifierCompanion = ModifierCompanion.companion;
            // i4 << 6 & 0xe000 moves i's bits (slot 2, 0x380) into slot 4, which is i's position
            // in shareCarousel's argument list. The carousel is pinned top-centre at full width
            // and 60% of the height.
            ColorConverter.shareCarousel(items, pagerState, mapItems, label, i, function0, pageContent, SizeModifiers.fillMaxHeight(boxScope.apply(modifierCompanion, topCenter).then(SizeModifiers.fillMaxWidth), 0.6f), composer, i4 << 6 & 0xe000 | 0x180000);
            boolean visible = (Boolean) sheetVisible.getValue();
            TweenAnimation tween = RemoveConsentsScreen.tween(300, 2, SpringSpecs.Default);
            Object offsetValue = composer.rememberedValue();
            if (offsetValue == empty) {
                offsetValue = new DefaultConfig((byte) 29);
                composer.updateRememberedValue(offsetValue);
            }
            Function1 function1 = (Function1) offsetValue;
            TransitionVector offsetConverter = TransitionDefaults.offsetConverter;
            ListenerBinder binder = new ListenerBinder(function1, (byte) 2);
            InteractionWrapper enterTransition = new InteractionWrapper(new SwipeModifierConfig(null, new Slide(binder, tween), null, null, null, 125));
            // The sheet follows sheetVisible, sits at bottom-centre with 43% of the height, and
            // enters with a slide built from the tween and the remembered DefaultConfig function.
            CloseableKt.ModalBottomSheet(visible, SizeModifiers.fillMaxHeight(boxScope.apply(modifierCompanion, AlignmentValues.BottomCenter), 0.43f), enterTransition, null, null,
                    AppHelpers.composableLambda(-230026340, new SheetContentLambda(ready, viewModel, (byte) 3), composer), composer, 196608);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ShareMapUpdater(ready, viewModel, i, i2, i3);
        }
    }

    /**
     * 0x6000 is ORed in unconditionally, marking the modifier2 slot so it is never compared. When
     * the body runs, the scaffold gets ModifierCompanion.companion, and that companion rather than
     * modifier2 is handed to the updater; a skipped run hands on modifier2 itself.
     */
    public static final void shareScreen(WorkoutShareViewModel viewModel, int i, int i2, int i3, Modifier2 modifier2, ComposeContext composeContext, int i4) {
        Composer composer = (Composer) composeContext;
        composer.startRestartGroup(-816256765);
        int i5 = i4 | (composer.changedInstance(viewModel) ? 4 : 2) | (composer.changed(i) ? 32 : 16) | (composer.changed(i2) ? 256 : 128) | (composer.changed(i3) ? 2048 : 1024)
                | 0x6000;
        Modifier2 modifier;
        // With caller flags 0 and all four parameters unchanged, i5 & 0x2493 = 2 | 16 | 128 | 1024
        // | 8192 = 9362, so the second argument is false.
        if (composer.shouldExecute(i5 & 1, (i5 & 0x2493) != 9362)) {
            MutableState uiState = IconImage.collectAsState(viewModel.getState(), composer);
            ComposableContent topBar = AppHelpers.composableLambda(-941779257, new ModelLambda(viewModel, (byte) 0), composer);
            // MapLambda gets i3, the view model, i, i2 and the collected state; of the two
            // lambdas, only this content one sees the UI state.
            ComposableContent content = AppHelpers.composableLambda(-1710672302, new MapLambda(i3, viewModel, i, i2, uiState), composer);
            ModifierCompanion companion = ModifierCompanion.companion;
            ScreenScaffold.scaffold(companion, topBar, null, null, null, 0, markerColor, 0L, null, content, composer, 806879286, 444);
            modifier = companion;
        } else {
            composer.skipToGroupEnd();
            modifier = modifier2;
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ShareScreenUpdater(viewModel, i, i2, i3, modifier, i4);
        }
    }

    static {
        defaultValue = 0;
        markerColor = ColorConverter.color(4293125091L);
    }
}
