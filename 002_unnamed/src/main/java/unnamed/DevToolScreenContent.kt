/*
 * Renders one of two composable bodies, chosen by the variant the constructor fixes: a rollout
 * dev-tool card with remote details, the effective variant and override controls, or a route
 * detail screen that shows a spinner, an error or the route. Both constructors pack their inputs
 * into the same shared fields, and invoke casts them back by variant and takes the receiver or
 * padding, the composer and the change flags as its three arguments. Each path first checks the
 * flags to decide whether to emit or skip. It then opens, configures and closes layout nodes
 * through the composer in a fixed order. toggleState is the one state both bodies read and flip
 * through remembered lambdas.
 */
package unnamed

import com.velvadex.android.rollout.RolloutDisplayState
import com.pelritor.routes.presentation.ui.RouteDistanceFormatter
import com.pelritor.routes.presentation.ui.RouteElevationFormatter
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.activitytype.ActivityTypeImpl
import com.ua.zenvenix.route.Route

class DevToolScreenContent : Function3<Any?, Any?, Any?, Any?> {
    // 0: rollout dev tool card, 1: route detail content
    @JvmField
    val variant: Byte

    /**
     * RolloutDisplayState in variant 0 and Folder route state in variant 1; invoke casts it by
     * variant, so the value must match the constructor that set it.
     */
    @JvmField
    val model: Any

    /**
     * Boolean state used by both variants: the variant menu's expanded flag in 0 and the detail
     * screen's toggled flag in 1.
     */
    @JvmField
    val toggleState: StateSource

    /**
     * Selected-variant state in variant 0, distance formatter in variant 1.
     */
    @JvmField
    val payload: Any

    /**
     * onSelect callback in variant 0, elevation formatter in variant 1.
     */
    @JvmField
    val handler: Any

    /**
     * onClear in variant 0, wired straight to the clear button; the route action in variant 1,
     * handed unchanged to the detail content.
     */
    @JvmField
    val action: Function0<*>

    constructor(state: RolloutDisplayState, toggleState: StateSource, selectedVariant: StateSource, onSelect: Function1<*, *>, onClear: Function0<*>) {
        variant = 0
        model = state
        this.toggleState = toggleState
        payload = selectedVariant
        handler = onSelect
        action = onClear
    }

    /**
     * Route form: the same fields hold the route inputs, but in different slots than the rollout
     * form, so payload and handler mean different things per variant.
     */
    constructor(routeState: Folder, onAction: Function0<*>, distanceFormatter: RouteDistanceFormatter, elevationFormatter: RouteElevationFormatter, toggleState: StateSource) {
        variant = 1
        model = routeState
        action = onAction
        payload = distanceFormatter
        handler = elevationFormatter
        this.toggleState = toggleState
    }

    /**
     * p1 is the column scope in variant 0 or the content padding in variant 1, p2 the composer and
     * p3 the change flags; both branches return Unit whether they emit UI or skip to the group
     * end.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val empty = ComposerConstants.EMPTY
        val toggle = toggleState
        when (variant.toInt()) {
            0 -> {
                val state = model as RolloutDisplayState
                val selected = payload as StateSource
                val onSelect = handler as Function1<*, *>
                p1 as ColumnScopeReceiver
                val composer = p2 as UiComposerImpl
                val flags = p3 as Int
                // shouldRun is false only when bit 0 is clear and bit 4 is set: flags 16 gives 16
                // and so false, while 17 gives 17 and 0 gives 0, both true; bit 0 also goes to the
                // composer as forceRun.
                val shouldRun = (flags and 0x11) != 16
                val forceRun = flags and 1
                if (composer.shouldExecute(forceRun, shouldRun)) {
                    val fillWidth = SizeModifiers.fillWidth
                    // Card column spans the full width with 16 padding on every side, and its
                    // children are spaced 8 apart.
                    val padded = PaddingModifiers.paddingAll(fillWidth, 16.0f)
                    val columnPolicy = ColumnPolicies.columnPolicy(SpacedArrangement(8.0f, true, AlignmentLambda(25.toByte())), VerticalAlignment.start, composer, 6)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, padded)
                    val nodeFactory = UiNodeSetters.nodeConstructor
                    // Every layout node here follows one order: create it when inserting or reuse
                    // the existing one, then set the measure policy, locals, key hash, attach
                    // action and modifier; a matching endGroup(true) later closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                    NodeUpdates.applySetter(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = UiNodeSetters.setLocals
                    NodeUpdates.applySetter(composer, locals, setLocals)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    NodeUpdates.applySetter(composer, keyHash, setKeyHash)
                    val onAttach = UiNodeSetters.onAttach
                    NodeUpdates.applyAction(composer, onAttach)
                    val setModifier = UiNodeSetters.setModifier
                    NodeUpdates.applySetter(composer, materialized, setModifier)
                    TextComposable.text(state.rolloutName, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        AppTheme.typography(composer).titleStyle, composer, 0, 0, 131070)
                    // Each branch opens its own replace group with a distinct key and closes it
                    // before the next text, so the missing and present layouts never share a
                    // group.
                    if (!state.isPresentInRemote) {
                        composer.startReplaceGroup(-180367785)
                        val missingText = StringResources.get(composer, RolloutStrings.rollouts_dev_tool_remote_missing)
                        val style = AppTheme.typography(composer).captionStyle
                        TextComposable.text(missingText, null, AppTheme.colors(composer).errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-180089901)
                        val label = StringResources.get(composer, RolloutStrings.rollouts_dev_tool_remote_variant)
                        val remoteVariant = state.remoteVariant
                        // Missing fields fall back to "-" and track to false, so a remote variant
                        // B with no version, index 2 and no track value reads "<label>: B (v-,
                        // idx=2, track=false)".
                        val version: Any = state.rolloutVersion ?: "-"
                        val index: Any = state.variantIndex ?: "-"
                        val track: Boolean = state.trackEvent ?: false
                        val remoteText = label + ": " + remoteVariant + " (v" + version + ", idx=" + index + ", track=" +
                            track + ")"
                        val style = AppTheme.typography(composer).captionStyle
                        TextComposable.text(remoteText, null, AppTheme.colors(composer).secondaryTextColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0,
                            131066)
                        composer.endGroup(false)
                    }
                    val effectiveText = StringJoin.concat3(StringResources.get(composer, RolloutStrings.rollouts_dev_tool_effective_variant), ": ",
                        state.effectiveVariant)
                    val effectiveStyle = AppTheme.typography(composer).bodyStyle
                    // Highlight the effective variant while an override is active
                    val effectiveColor: Long
                    if (state.overrideVariant != null) {
                        composer.startReplaceGroup(-179344072)
                        effectiveColor = AppTheme.colors(composer).primaryColor
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-179265642)
                        effectiveColor = AppTheme.colors(composer).textColor
                        composer.endGroup(false)
                    }
                    TextComposable.text(effectiveText, null, effectiveColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, effectiveStyle, composer, 0, 0, 131066)
                    val overrideLabel = StringResources.get(composer, RolloutStrings.rollouts_dev_tool_override_label)
                    val labelStyle = AppTheme.typography(composer).labelStyle
                    TextComposable.text(overrideLabel, null, AppTheme.colors(composer).secondaryTextColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066)
                    // Full-width box holding the variant picker button and its dropdown; the
                    // endGroup(true) after the menu closes it.
                    val boxPolicy = BoxPolicies.boxPolicy(VerticalAlignment.topStart, false)
                    val boxKeyHash = composer.compoundKeyHash.hashCode()
                    val boxLocals = composer.currentLocals()
                    val boxModifier = ModifierMaterializer.materialize(composer, fillWidth)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.applySetter(composer, boxPolicy, setMeasurePolicy)
                    NodeUpdates.applySetter(composer, boxLocals, setLocals)
                    KeyHashUpdates.updateKeyHash(boxKeyHash, composer, setKeyHash, composer, onAttach)
                    NodeUpdates.applySetter(composer, boxModifier, setModifier)
                    // The picker button is enabled only when there is at least one supported
                    // variant to choose.
                    val hasVariants = !state.supportedVariants.isEmpty()
                    // openMenu and dismissMenu are built only when the slot still holds the empty
                    // marker, which is the first pass, and are reused afterwards; both act on
                    // toggle.
                    var openMenu = composer.rememberedValue()
                    if (openMenu === empty) {
                        openMenu = StateLambda(toggle, 13.toByte())
                        composer.updateRememberedValue(openMenu)
                    }
                    Buttons.secondaryButton(openMenu as Function0<*>, fillWidth, hasVariants, null, null, null, null,
                        ComposableLambdas.composableLambda(1328141193, ValueTextLambda(selected, 1.toByte()), composer), composer, 805306422, 504)
                    // The menu's expanded flag is read from toggle on every composition, so the
                    // lambdas that flip toggle are what open and close the menu.
                    val expanded = toggle.value as Boolean
                    var dismissMenu = composer.rememberedValue()
                    if (dismissMenu === empty) {
                        dismissMenu = StateLambda(toggle, 14.toByte())
                        composer.updateRememberedValue(dismissMenu)
                    }
                    // The menu content gets the rollout state, the selected state and toggle, so
                    // choosing an entry can update the selection and close the menu.
                    DropdownMenus.dropdownMenu(expanded, dismissMenu as Function0<*>, null, 0L, null, null, null, 0L, 0.0f,
                        ComposableLambdas.composableLambda(564681974, VariantMenuContent(state, selected, toggle), composer), composer, 48)
                    composer.endGroup(true)
                    // Row holding the apply and clear buttons, spaced 8 apart and top-aligned.
                    val rowPolicy = RowPolicies.rowPolicy(SpacedArrangement(8.0f, true, AlignmentLambda(25.toByte())), VerticalAlignment.top, composer, 6)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentLocals()
                    val rowModifier = ModifierMaterializer.materialize(composer, fillWidth)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.applySetter(composer, rowPolicy, setMeasurePolicy)
                    NodeUpdates.applySetter(composer, rowLocals, setLocals)
                    KeyHashUpdates.updateKeyHash(rowKeyHash, composer, setKeyHash, composer, onAttach)
                    NodeUpdates.applySetter(composer, rowModifier, setModifier)
                    // The non-short-circuit or runs both changed checks on every pass, and
                    // applyClick is rebuilt when either onSelect or the selected state changes, so
                    // the button never keeps a callback built from older inputs.
                    val callbacksChanged = composer.changed(onSelect) or composer.changed(selected)
                    var applyClick = composer.rememberedValue()
                    if (callbacksChanged || applyClick === empty) {
                        applyClick = CallbackLambda(onSelect, selected, 6.toByte())
                        composer.updateRememberedValue(applyClick)
                    }
                    val onApply = applyClick as Function0<*>
                    // Apply is enabled only for a supported variant that is not already the
                    // override: with supported A and B and B selected, an override of B disables
                    // it and no override enables it.
                    val canApply = state.supportedVariants.contains(selected.value as String)
                        && (selected.value as String) != state.overrideVariant
                    Buttons.primaryButton(onApply, null, canApply, null, null, null, null, null, DevToolComposableSingletons.applyButtonContent(), composer, 805306368, 506)
                    val hasOverride = state.overrideVariant != null
                    val clearContent: Function3<*, *, *, *> = DevToolComposableSingletons.clearButtonContent()
                    // Clear is enabled only while an override is set, and it calls action directly
                    // without a remembered wrapper.
                    Buttons.secondaryButton(action, null, hasOverride, null, null, null, null, clearContent, composer, 805306368, 506)
                    // Closes the row and then the card column, the reverse of the order in which
                    // they were opened.
                    composer.endGroup(true)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any variant other than 0 takes this route-detail path.
                val routeState = model as Folder
                val distanceFormatter = payload as RouteDistanceFormatter
                val elevationFormatter = handler as RouteElevationFormatter
                val padding = p1 as PaddingInsets
                val composer = p2 as UiComposerImpl
                var flags = p3 as Int
                val alignment = VerticalAlignment.centerHorizontally
                val arrangement = Arrangements.center
                // When neither bit 1 nor bit 2 is set, the padding is compared: changed adds 4 and
                // unchanged adds 2, so flags 16 with the same padding becomes 18.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(padding)) 4 else 2)
                }
                // Skips only when bits 1 and 4 are set and bit 0 is clear: 18 & 0x13 is 18 and
                // skips, while 20 (changed padding) gives 16 and runs.
                val shouldRun = (flags and 0x13) != 18
                val forceRun = flags and 1
                if (composer.shouldExecute(forceRun, shouldRun)) {
                    // An edited route takes precedence over the saved one, and isEdited below is
                    // true exactly when that edited copy exists.
                    val route: Route? = routeState.editedRoute ?: routeState.savedRoute
                    // With no route, loading shows a centered spinner and not loading shows the
                    // can't-load message; otherwise the route details render.
                    if (route == null && routeState.isLoading) {
                        composer.startReplaceGroup(1909475009)
                        // Column fills the screen inside the given padding and centers its child
                        // both ways; endGroup(true) closes the node and endGroup(false) the
                        // replace group.
                        val padded = PaddingModifiers.withPadding(SizeModifiers.fillSize, padding)
                        val columnPolicy = ColumnPolicies.columnPolicy(arrangement, alignment, composer, 54)
                        val keyHash = composer.compoundKeyHash.hashCode()
                        val locals = composer.currentLocals()
                        val materialized = ModifierMaterializer.materialize(composer, padded)
                        val nodeFactory = UiNodeSetters.nodeConstructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdates.applySetter(composer, columnPolicy, UiNodeSetters.setMeasurePolicy)
                        NodeUpdates.applySetter(composer, locals, UiNodeSetters.setLocals)
                        NodeUpdates.applySetter(composer, keyHash, UiNodeSetters.setKeyHash)
                        NodeUpdates.applyAction(composer, UiNodeSetters.onAttach)
                        NodeUpdates.applySetter(composer, materialized, UiNodeSetters.setModifier)
                        ProgressIndicators.circularProgress(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63)
                        composer.endGroup(true)
                        composer.endGroup(false)
                    } else if (route == null) {
                        // Same centered column as the loading case, but under its own group key
                        // and holding a centered error text.
                        composer.startReplaceGroup(1909892176)
                        val padded = PaddingModifiers.withPadding(SizeModifiers.fillSize, padding)
                        val columnPolicy = ColumnPolicies.columnPolicy(arrangement, alignment, composer, 54)
                        val keyHash = composer.compoundKeyHash.hashCode()
                        val locals = composer.currentLocals()
                        val materialized = ModifierMaterializer.materialize(composer, padded)
                        val nodeFactory = UiNodeSetters.nodeConstructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdates.applySetter(composer, columnPolicy, UiNodeSetters.setMeasurePolicy)
                        NodeUpdates.applySetter(composer, locals, UiNodeSetters.setLocals)
                        NodeUpdates.applySetter(composer, keyHash, UiNodeSetters.setKeyHash)
                        NodeUpdates.applyAction(composer, UiNodeSetters.onAttach)
                        NodeUpdates.applySetter(composer, materialized, UiNodeSetters.setModifier)
                        TextComposable.text(StringResources.get(composer, com.milenex.android2.R.string.cant_load_route), null, 0L, 0L, null, null,
                            0L, TextAlignValue(3), 0L, 0, false, 0, 0, null, composer, 0, 0, 261118)
                        composer.endGroup(true)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1910352588)
                        val padded = PaddingModifiers.withPadding(SizeModifiers.fillSize, padding)
                        val isEdited = routeState.editedRoute != null
                        val isLoading = routeState.isLoading
                        val detailFlag = routeState.detailFlag
                        val activityType: ActivityType? = routeState.activityType
                        // Any non-null activity type is cast to ActivityTypeImpl to read its name;
                        // a missing type passes null.
                        val activityName = if (activityType != null) (activityType as ActivityTypeImpl).name else null
                        val displayFlag = routeState.displayFlag
                        val toggled = toggle.value as Boolean
                        // onToggle is rebuilt whenever toggle changes, so it always flips the
                        // current state.
                        val toggleChanged = composer.changed(toggle)
                        var onToggle = composer.rememberedValue()
                        if (toggleChanged || onToggle === empty) {
                            onToggle = StateLambda(toggle, 16.toByte())
                            composer.updateRememberedValue(onToggle)
                        }
                        val toggleAction = onToggle as Function0<*>
                        // The detail content gets the padded modifier, the route, its flags, the
                        // route action, both formatters and the toggle value with its flip
                        // callback.
                        RouteDetailComposables.routeDetailContent(padded, route, isEdited, isLoading, detailFlag, activityName, displayFlag, action, distanceFormatter, elevationFormatter, toggled, toggleAction, composer, 0)
                        composer.endGroup(false)
                    }
                } else {
                    // When the flags allow a skip, no UI is emitted and the composer jumps past
                    // this group.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
