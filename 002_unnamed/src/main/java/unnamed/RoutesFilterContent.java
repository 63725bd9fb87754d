/*
 * Draws the routes screen body inside a composable scope. It builds an outer full-size node with
 * the theme background and an inner node that holds the filter header and route list. After these
 * come an optional filter banner and a lazy list of routes. invoke receives the scope, the
 * Composer and change flags, and skips the whole group when the composer reports nothing to redo.
 * Callbacks are wrapped in remembered RoutesFilterAction objects, so the route list gets the same
 * lambda objects across recompositions.
 */
package unnamed;

import java.util.List;

import com.milenex.android2.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class RoutesFilterContent implements Function3 {
    /**
     * Supplies the selected tab, the current filter and the isFiltered flag read during
     * composition.
     */
    public final RoutesListState routesBannerState;
    public final String filterTitle;
    /**
     * Passed to both remembered actions, to routeList and to lazyColumn, and used as a remember
     * key for both actions.
     */
    public final ProviderContext scaffoldState;
    public final Function0 onFilterClick;
    public final Function0 onDismissClick;
    /**
     * Captured by the remembered actions, routeList and the lazy list content, but not compared
     * when deciding whether to rebuild the actions.
     */
    public final List routeItems;
    /**
     * Its instance identity is a remember key for both actions.
     */
    public final CoroutineScope lazyListState;
    public final Function0 onFilterTap;
    public final Function0 onBannerDismiss;
    public final Function0 onClearRoutes;
    public final Function0 onShowMap;
    public final Function1 onRouteSelect;

    public RoutesFilterContent(RoutesListState routesBannerState, String filterTitle, AnimationValue scaffoldState, Function0 onFilterClick, Function0 onDismissClick, List routeItems,
           CoroutineScope lazyListState, Function0 onFilterTap, Function0 onBannerDismiss, Function0 onClearRoutes, Function0 onShowMap, Function1 onRouteSelect) {
        this.routesBannerState = routesBannerState;
        this.filterTitle = filterTitle;
        this.scaffoldState = scaffoldState;
        this.onFilterClick = onFilterClick;
        this.onDismissClick = onDismissClick;
        this.routeItems = routeItems;
        this.lazyListState = lazyListState;
        this.onFilterTap = onFilterTap;
        this.onBannerDismiss = onBannerDismiss;
        this.onClearRoutes = onClearRoutes;
        this.onShowMap = onShowMap;
        this.onRouteSelect = onRouteSelect;
    }

    /**
     * Arguments arrive untyped as (scope, Composer, Integer flags); the casts fail if the caller
     * passes anything else.
     */
    @Override
    public final Object invoke(Object param1, Object param2, Object param3) {
        ModifierScope contentScope = (ModifierScope) param1;
        Composer composer = (Composer) param2;
        int changedFlags = (Integer) param3;

        // When the caller gave no change information for the scope (both bits of 6 clear), the
        // composer is asked directly and 4 or 2 is OR-ed in; for example, flags 0 with a changed
        // scope become 4.
        if ((changedFlags & 6) == 0) {
            changedFlags |= ((ComposerImpl) composer).changed(contentScope) ? 4 : 2;
        }

        // paramsChanged is false only when the bits under 0x13 equal exactly 18, so flags 18 give
        // false and flags 20 (masked to 16) give true. O then decides, with the lowest flag bit,
        // whether to emit content or skip.
        boolean paramsChanged = (changedFlags & 0x13) != 18;
        int skipFlag = changedFlags & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.O(skipFlag, paramsChanged)) {
            FillModifier fillElement = SizeModifiers.fillElement;
            // The fill modifier is combined with the content scope before the theme background and
            // default shape are applied.
            Modifier paddedModifier = BundleFactory.fillSize(fillElement, contentScope);

            CompositionLocalKey colors = LocalColors.colorKey;
            long bgColor = ((ThemeColors) composerImpl.consume(colors)).background;
            BackgroundShape shape1 = FlowFactory.defaultShape;
            Modifier outerModifier = BundleFactory.background(paddedModifier, bgColor, shape1);

            // outer column
            LayoutArrangement arrangement = ArrangementValues.horizontalArrangement;
            LayoutAlignment alignment = AlignmentValues.centerVertically;
            RowColumnPolicy outerPolicy = RowColumnLayout.rowColumnMeasure(arrangement, alignment, composerImpl, 0);
            // The composer's T value hashed to an int is stored on the node together with the
            // current composition locals.
            int outerKeyHash = Long.hashCode(composerImpl.T);
            CompositionLocalMap outerLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier outerMaterialized = ComposeLayoutNode.materialize(composerImpl, outerModifier);

            NodeConstructor constructor = NodeApplier.constructor;
            composerImpl.startReusableNode();
            // On the first composition the node is created; on later compositions the existing
            // node at this position is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }

            // Node properties are written in a fixed order: measure policy, locals, hash, effect
            // record, modifier. The inner node repeats this order, with setHashAndRecord covering
            // the middle two steps.
            NodeSetter setMeasurePolicy = NodeApplier.setMeasurePolicy;
            ComposerSetters.setComposeValue(composerImpl, outerPolicy, setMeasurePolicy);
            NodeSetter setDensity = NodeApplier.setDensity;
            ComposerSetters.setComposeValue(composerImpl, outerLocals, setDensity);
            Integer outerHash = outerKeyHash;
            NodeSetter setLayoutDirection = NodeApplier.setLayoutDirection;
            ComposerSetters.setComposeValue(composerImpl, outerHash, setLayoutDirection);
            NodeEffect effectHandle = NodeApplier.effectHandle;
            ComposerSetters.recordEffect(composerImpl, effectHandle);
            NodeSetter setModifier = NodeApplier.setModifier;
            ComposerSetters.setComposeValue(composerImpl, outerMaterialized, setModifier);

            // inner column holding the header and the route list controls
            FillModifier widthElement = SizeModifiers.paddingElement;
            Modifier innerModifier = BundleFactory.background(widthElement, ((ThemeColors) composerImpl.consume(colors)).background, shape1);
            RowColumnPolicy innerPolicy = RowColumnLayout.rowColumnMeasure(arrangement, alignment, composerImpl, 0);
            int innerKeyHash = Long.hashCode(composerImpl.T);
            CompositionLocalMap innerLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = ComposeLayoutNode.materialize(composerImpl, innerModifier);

            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }

            ComposerSetters.setComposeValue(composerImpl, innerPolicy, setMeasurePolicy);
            ComposerSetters.setComposeValue(composerImpl, innerLocals, setDensity);
            OutlinedCalls.setHashAndRecord(innerKeyHash, composerImpl, setLayoutDirection, composerImpl, effectHandle);
            ComposerSetters.setComposeValue(composerImpl, innerMaterialized, setModifier);

            // The header is emitted first, so it comes before the route list inside the inner
            // node.
            EnumEntriesFactory.filterHeader(onFilterClick, onDismissClick, composerImpl, 0);

            RoutesListState listState = routesBannerState;
            String selectedTab = listState.selectedTab;
            Filter currentFilter = listState.filter;

            CoroutineScope coroutineScope = lazyListState;
            // The filter action is rebuilt only when the scope instance, scaffold or onFilterTap
            // changes, or on first composition when the slot still holds the empty marker;
            // otherwise routeList receives the same remembered object.
            boolean changed = composerImpl.changedInstance(coroutineScope);
            ProviderContext scaffold = scaffoldState;
            changed = changed | composerImpl.changed(scaffold);
            Function0 filterTap = onFilterTap;
            changed = changed | composerImpl.changed(filterTap);
            Object rememberedFilterAction = composerImpl.rememberedValue();
            List keyList = routeItems;
            EmptyMarker emptyMarker = ComposerDefaults.emptyMarker;
            if (changed || rememberedFilterAction == emptyMarker) {
                RoutesFilterAction action = new RoutesFilterAction(coroutineScope, filterTap, scaffold, keyList, (byte) 0);
                composerImpl.updateRememberedValue(action);
                rememberedFilterAction = action;
            }
            Function0 filterAction = (Function0) rememberedFilterAction;

            // This is the second remember slot, read right after the first; both slots must be
            // read in the same order on every composition. It differs from the filter action only
            // in its callback and in kind byte 1.
            boolean dismissChanged = composerImpl.changedInstance(coroutineScope) | composerImpl.changed(scaffold);
            Function0 bannerDismiss = onBannerDismiss;
            dismissChanged = dismissChanged | composerImpl.changed(bannerDismiss);
            Object rememberedDismissAction = composerImpl.rememberedValue();
            if (dismissChanged || rememberedDismissAction == emptyMarker) {
                RoutesFilterAction action = new RoutesFilterAction(coroutineScope, bannerDismiss, scaffold, keyList, (byte) 1);
                composerImpl.updateRememberedValue(action);
                rememberedDismissAction = action;
            }

            EnumEntriesFactory.routeList(selectedTab, scaffold, keyList,
                    filterAction, (Function0) rememberedDismissAction,
                    composerImpl, 384
            );

            // Closes the inner node, so the banner and lazy list below are emitted as its siblings
            // inside the outer node.
            composerImpl.end(true);
            // Each branch opens a replace group with its own key, so toggling isFiltered swaps the
            // whole group instead of misaligning slots; the empty branch still opens and closes a
            // group.
            if (listState.isFiltered) {
                composerImpl.startReplaceGroup(-1449093189);

                // Formats routes_filter_banner with the filter's title, the filter's subtitle and
                // this content's filterTitle, in that order.
                String jointStrings = ComposeStateFactory.stringResource(R.string.routes_filter_banner,
                                new Object[] { currentFilter.title, currentFilter.subtitle, filterTitle },
                                composerImpl
                );
                TextStyle bodySmall = ((ThemeTypography) composerImpl.consume(LocalTextStyles.typography)).bodySmall;
                long textColor = ((ThemeColors) composerImpl.consume(colors)).onSurface;

                TextComposable.Text(jointStrings, BundleFactory.paddingDp(widthElement, 16.0F, 6.0F), textColor, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, bodySmall, composerImpl, 48, 0, 131064
                );

                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1448531531);
                composerImpl.end(false);
            }

            // The list content is remembered under a fixed key and holds the items, the list state
            // and the clear, map and select callbacks; fillElement sizes the list and scaffold is
            // passed through.
            ListComposables.lazyColumn(0.0F, 0, 48, 16380, null, null,
                    AppHelpers.rememberComposableLambda(
                            320828908,
                            new ConsentsNavGraphRoute(keyList, listState, onClearRoutes, onShowMap, onRouteSelect, (byte) 1),
                            composerImpl
                    ),
                    composerImpl, null, fillElement, null, null, null, scaffold, null, false
            );

            // Closes the outer node opened at the start of the emitting branch.
            composerImpl.end(true);
        } else {
            // Nothing needs redoing, so the composer skips past this group and keeps what it
            // emitted before.
            composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
