/*
 * Builds a top app bar from three functions. TopAppBarDefaults fills in defaults for the
 * navigation icon, actions, window insets and colors, resolves the title style and height, and
 * calls TopAppBar with its change bits moved into TopAppBar's slots. TopAppBar works out which
 * arguments changed and passes the bar content to the wrapper read from LocalTopAppBarStyle.
 * TopAppBarRow emits one layout node holding three child nodes tagged navigationIcon, title and
 * actionIcons, measured by a remembered TopAppBarMeasurePolicy. When a function's restart group
 * ends, it registers a restarter holding its own arguments.
 */
package unnamed

import java.util.WeakHashMap

/**
 * Start padding of the navigation icon slot, also reused in TopAppBarRow as the title's horizontal
 * padding and as padding on the actions slot.
 */
val NavIconStartPadding = 4.0f
val TopAppBarVerticalPadding = 12.0f

/**
 * Read by TopAppBar and cast to ContentWrapper, which receives the built bar content.
 */
val LocalTopAppBarStyle = ProvidableLocal(LocalDefaultFactory(4), 0)

private val TopAppBarDynamicLocal = DynamicProvidableLocal(LocalDefaultFactory(5))

private val TopAppBarEasing = CubicEasing(0.8f, 0.0f, 0.8f, 0.15f)

// The changed ints carry per-parameter change bits; the last two bit flags mark "changed" and "unchanged".
fun TopAppBar(
    modifier: UiModifier,
    title: Function2<*, *, *>,
    titleTextStyle: TextStyleSpec,
    secondaryTextStyle: TextStyleSpec,
    navigationIcon: Function2<*, *, *>,
    actions: Function3<*, *, *, *>,
    height: Float,
    windowInsets: InsetsSpec,
    colors: BarColors,
    composer: UiComposer,
    changed: Int,
    changed1: Int
) {
    // Fixed to center-vertical, yet its change check below still fills its own slot in dirty.
    val titleVerticalAlignment = Alignments.centerVertically
    val composerImpl = composer as UiComposerImpl
    composerImpl.beginRestartGroup(-2033800111)
    val changedFlag = 4
    var dirty: Int
    // Each argument has a bit pair. When the caller left its pair at zero, the composer is asked
    // instead: a changed modifier gives changed or 4, an unchanged one gives changed or 2. A
    // nonzero pair from the caller is kept as it is.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changedObject(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val unchangedFlag = 16
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(title)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedObject(titleTextStyle)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(null)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changedObject(secondaryTextStyle)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changedObject(titleVerticalAlignment)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(navigationIcon)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(actions)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changedFloat(height)) 67108864 else 33554432)
    }
    if ((0x30000000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changedObject(windowInsets)) 536870912 else 268435456)
    }
    val dirty1Base: Int
    // colors lives in the second mask, changed1, with the same 2-or-4 result in its lowest pair.
    if ((changed1 and 6) == 0) {
        dirty1Base = changed1 or (if (!composerImpl.changedObject(colors)) 2 else changedFlag)
    } else {
        dirty1Base = changed1
    }
    val dirty1 = if ((changed1 and 0x30) == 0) {
        dirty1Base or (if (composerImpl.changedObject(null)) 32 else unchangedFlag)
    } else {
        dirty1Base
    }
    // shouldExecute decides whether the body runs or is skipped, from bit 0 of dirty and from
    // whether the masked bits of either mask differ from their fixed patterns.
    if (composerImpl.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirty1 and 0x13) != 18)) {
        // All arguments are bundled into TopAppBarContent and passed, with this composer, to the
        // wrapper.
        val content = TopAppBarContent(
            modifier,
            title,
            titleTextStyle,
            secondaryTextStyle,
            navigationIcon,
            actions,
            height,
            windowInsets,
            colors
        )
        (composerImpl.consumeLocal(LocalTopAppBarStyle) as ContentWrapper).wrap(content, composerImpl, 0)
    } else {
        composerImpl.skipToGroupEnd()
    }
    // When endRestartGroup returns a scope, it gets a restarter built from the same arguments and
    // the original changed masks.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = TopAppBarRestarter(
            modifier,
            title,
            titleTextStyle,
            secondaryTextStyle,
            navigationIcon,
            actions,
            height,
            windowInsets,
            colors,
            changed,
            changed1
        )
    }
}

fun TopAppBarDefaults(
    title: Function2<*, *, *>,
    modifier: UiModifier,
    navigationIcon: Function2<*, *, *>,
    actions: Function3<*, *, *, *>,
    height: Float,
    windowInsets: InsetsSpec,
    colors: BarColors,
    composer: UiComposer,
    changed: Int,
    defaults: Int
) {
    // Kept in a var because the default branch replaces it with BarDefaults.height; the restarter
    // receives the replaced value.
    var heightValue = height
    val composerImpl = composer as UiComposerImpl
    composerImpl.beginRestartGroup(1784421840)
    // The second slot is preset to 0x30 without a composer check, as are the height slot (0x6000)
    // and the 0xc00000 slot further down.
    var dirty = changed or 0x30
    // The defaults bits pick which parameters to replace: 4 is the navigation icon, 8 the actions,
    // 0x20 the window insets and 0x40 the colors. A defaulted parameter gets its slot preset
    // instead of checked; here dirty is rebuilt as changed or 0x1b0, which still includes the
    // earlier 0x30.
    val navigationIconDefault = defaults and 4
    var navigationIconValue: Function2<*, *, *>
    if (navigationIconDefault != 0) {
        dirty = changed or 0x1b0
        navigationIconValue = navigationIcon
    } else if ((changed and 0x180) == 0) {
        navigationIconValue = navigationIcon
        dirty = dirty or (if (composerImpl.changedInstance(navigationIcon)) 256 else 128)
    } else {
        navigationIconValue = navigationIcon
    }
    val actionsDefault = defaults and 8
    var actionsValue: Function3<*, *, *, *>
    if (actionsDefault != 0) {
        dirty = dirty or 0xc00
        actionsValue = actions
    } else if ((changed and 0xc00) == 0) {
        actionsValue = actions
        dirty = dirty or (if (composerImpl.changedInstance(actions)) 2048 else 1024)
    } else {
        actionsValue = actions
    }
    val dirtyWithHeight = dirty or 0x6000
    val insetsFlag: Int
    var insetsValue: InsetsSpec
    // Insets are compared only when not defaulted; a defaulted value always reports 65536, the
    // same value a false changedObject gives.
    if ((defaults and 0x20) == 0) {
        insetsValue = windowInsets
        if (composerImpl.changedObject(windowInsets)) {
            insetsFlag = 131072
        } else {
            insetsFlag = 65536
        }
    } else {
        insetsValue = windowInsets
        insetsFlag = 65536
    }
    val dirtyWithInsets = dirtyWithHeight or insetsFlag
    val colorsFlag: Int
    var colorsValue: BarColors
    // Colors follow the same rule in the 0x180000 pair.
    if ((defaults and 0x40) == 0) {
        colorsValue = colors
        if (composerImpl.changedObject(colors)) {
            colorsFlag = 1048576
        } else {
            colorsFlag = 524288
        }
    } else {
        colorsValue = colors
        colorsFlag = 524288
    }
    var finalDirty = dirtyWithInsets or colorsFlag or 0xc00000
    val modifierValue: UiModifier
    if (composerImpl.shouldExecute(finalDirty and 1, (0x492493 and finalDirty) != 4793490)) {
        // Default values are computed between startDefaults and endDefaults.
        composerImpl.startDefaults()
        // When bit 0 of changed is set and the composer reports defaults still valid, nothing is
        // recomputed. The passed values are used, and the insets and colors slots are cleared for
        // whichever of them were defaulted.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
            composerImpl.skipToGroupEnd()
            if ((defaults and 0x20) != 0) {
                finalDirty = finalDirty and 0x70000.inv()
            }
            if ((defaults and 0x40) != 0) {
                finalDirty = finalDirty and 0x380000.inv()
            }
            modifierValue = modifier
        } else {
            // Defaulted icon and action slots take the shared placeholders from
            // TopAppBarSingletons.
            navigationIconValue = if (navigationIconDefault != 0) TopAppBarSingletons.navigationIconPlaceholder else navigationIconValue
            actionsValue = if (actionsDefault != 0) TopAppBarSingletons.actionsPlaceholder else actionsValue
            heightValue = BarDefaults.height
            if ((defaults and 0x20) != 0) {
                val insetsCache: WeakHashMap<*, *> = androidx.compose.foundation.layout.a.v
                // Default insets are the union of the current system bars and display cutout,
                // limited by LimitedInsets with the given flags.
                val systemBars = InsetsHolder.current(composerImpl).systemBars
                val displayCutout = InsetsHolder.current(composerImpl).displayCutout
                val union = UnionInsets(systemBars, displayCutout)
                insetsValue = LimitedInsets(union, 0xf or 0x10)
                finalDirty = finalDirty and 0x70000.inv()
            }
            if ((defaults and 0x40) != 0) {
                // Default colors derive from the palette read through PaletteLocals.localPalette.
                colorsValue = BarDefaults.colorsFor(composerImpl.consumeLocal(PaletteLocals.localPalette) as ColorPalette)
                finalDirty = finalDirty and 0x380000.inv()
            }
            modifierValue = EmptyModifier.INSTANCE
        }
        composerImpl.endDefaults()
        // The title style is resolved from the typography on every run, and the secondary style is
        // always TextStyleSpec.DEFAULT.
        val titleStyle = TypographyResolver.resolve(TypographyKey.TOP_BAR_TITLE, composerImpl)
        val defaultStyle = TextStyleSpec.DEFAULT
        // An unspecified or infinite height falls back to the default height
        val resolvedHeight = if (!DpMath.equalsDp(heightValue, Float.NaN) && !DpMath.equalsDp(heightValue, Float.POSITIVE_INFINITY)) {
            heightValue
        } else {
            BarDefaults.height
        }
        // Shifting left by 12 moves each pair into TopAppBar's layout: navigation icon 0x180
        // becomes 0x180000, actions 0xc00 becomes 0xc00000, and insets 0x30000 becomes 0x30000000.
        // Colors at 0x180000 shifted right by 18 land in changed1's lowest pair as 6. The constant
        // 0x36c36 fills the remaining slots.
        val shifted = finalDirty shl 12
        TopAppBar(
            modifierValue,
            title,
            titleStyle,
            defaultStyle,
            navigationIconValue,
            actionsValue,
            resolvedHeight,
            insetsValue,
            colorsValue,
            composerImpl,
            (0x380000 and shifted) or 0x36c36 or (0x1c00000 and shifted) or (shifted and 0x70000000),
            (finalDirty shr 18) and 0x7e
        )
    } else {
        composerImpl.skipToGroupEnd()
        modifierValue = modifier
    }
    // The restarter gets the original changed and defaults, but the possibly replaced values.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = TopAppBarDefaultsRestarter(
            title,
            modifierValue,
            navigationIconValue,
            actionsValue,
            heightValue,
            insetsValue,
            colorsValue,
            changed,
            defaults
        )
    }
}

fun TopAppBarRow(
    modifier: UiModifier,
    scrollState: BarScrollState,
    navigationIconColor: Long,
    titleColor: Long,
    subtitleColor: Long,
    actionIconColor: Long,
    title: Function2<*, *, *>,
    titleTextStyle: TextStyleSpec,
    secondaryTextStyle: TextStyleSpec,
    titleAlpha: Function0<*>,
    navigationIcon: Function2<*, *, *>,
    actions: ComposableBlock,
    height: Float,
    composer: UiComposer,
    changed: Int
) {
    // Not a parameter; this fixed alignment still takes a slot in dirty1.
    val titleVerticalAlignment = Alignments.centerVertically
    val composerImpl = composer as UiComposerImpl
    composerImpl.beginRestartGroup(126395868)
    // Unlike TopAppBar, every argument is checked whatever the caller's bits say, and those bits
    // are ORed in as well. subtitleColor and secondaryTextStyle feed only these checks and the
    // restarter.
    val dirty = changed or (if (composerImpl.changedObject(modifier)) 4 else 2) or
        (if (composerImpl.changedObject(scrollState)) 32 else 16) or
        (if (composerImpl.changedLong(navigationIconColor)) 256 else 128) or
        (if (composerImpl.changedLong(titleColor)) 2048 else 1024) or
        (if (composerImpl.changedLong(subtitleColor)) 16384 else 8192) or
        (if (composerImpl.changedLong(actionIconColor)) 131072 else 65536) or
        (if (composerImpl.changedInstance(title)) 1048576 else 524288) or
        (if (composerImpl.changedObject(titleTextStyle)) 8388608 else 4194304) or
        (if (composerImpl.changedInstance(null)) 67108864 else 33554432) or
        (if (composerImpl.changedObject(secondaryTextStyle)) 536870912 else 268435456)
    // 0x186c36 presets the slots that are not checked here.
    val dirty1 = 0x186c36 or (if (composerImpl.changedObject(titleVerticalAlignment)) 256 else 128) or
        (if (composerImpl.changedInstance(navigationIcon)) 131072 else 65536) or
        (if (composerImpl.changedFloat(height)) 8388608 else 4194304)
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (0x492493 and dirty1) != 4793490)) {
        // invalid is 1 when the scroll state, alignment or height pair reports changed (32, 256 or
        // 8388608). In that case, or when the slot is empty, a new TopAppBarMeasurePolicy is
        // remembered.
        val invalid = (if ((dirty and 0x70) != 32) 0 else 1) or
            (if ((dirty1 and 0x380) == 256) 1 else 0) or
            (if ((0x1c00000 and dirty1) == 8388608) 1 else 0)
        var cached = composerImpl.rememberedValue()
        val empty = ComposerConstants.EMPTY
        if (invalid != 0 || cached === empty) {
            cached = TopAppBarMeasurePolicy(scrollState, height)
            composerImpl.updateRememberedValue(cached)
        }
        val measurePolicy = cached as TopAppBarMeasurePolicy
        // Every node follows the same order: read the key hash, local map and materialized
        // modifier, start a reusable node, create it on insert or reuse it, then set the policy,
        // locals, key hash and modifier.
        val keyHash = CompositionKeys.currentKeyHash(composerImpl)
        val localMap = composerImpl.currentLocalMap()
        val materialized = UiHelpers.materialize(composerImpl, modifier)
        val constructor = UiNodeSetters.constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
        NodeUpdater.set(composerImpl, measurePolicy, setMeasurePolicy)
        val setLocalMap = UiNodeSetters.setLocalMap
        NodeUpdater.set(composerImpl, localMap, setLocalMap)
        val setKeyHash = UiNodeSetters.setKeyHash
        // The key hash is applied only on insert or when it differs from the remembered value.
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            Helpers.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
        }
        val setModifier = UiNodeSetters.setModifier
        NodeUpdater.set(composerImpl, materialized, setModifier)
        val companion = EmptyModifier.INSTANCE
        // Navigation icon box, tagged navigationIcon for the measure policy and padded at the
        // start.
        val navigationModifier = ModifierExtensions.layoutId(companion, "navigationIcon")
        val startPadding = NavIconStartPadding
        val paddedNavigationModifier = ModifierExtensions.paddingMasked(navigationModifier, startPadding, 0.0f, 0.0f, 0.0f, 14)
        val topStart = Alignments.topStart
        val navigationPolicy = BoxPolicies.policyFor(topStart, false)
        val navigationKeyHash = CompositionKeys.currentKeyHash(composerImpl)
        val navigationLocalMap = composerImpl.currentLocalMap()
        val navigationMaterialized = UiHelpers.materialize(composerImpl, paddedNavigationModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composerImpl, navigationPolicy, setMeasurePolicy)
        NodeUpdater.set(composerImpl, navigationLocalMap, setLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != navigationKeyHash) {
            Helpers.applyKeyHash(navigationKeyHash, composerImpl, navigationKeyHash, setKeyHash)
        }
        NodeUpdater.set(composerImpl, navigationMaterialized, setModifier)
        val contentColorLocal = ContentLocals.localContentColor
        // Provides the content color for the icon. (dirty1 shr 12) and 0x70 moves the icon pair
        // into the callee's second slot, so 131072 becomes 32, and 8 presets its first slot.
        LocalProvider.provide(
            contentColorLocal.provides(ColorValue(navigationIconColor)),
            navigationIcon,
            composerImpl,
            ((dirty1 shr 12) and 0x70) or 8
        )
        // Closes the navigation node; the outer node stays open until the end.
        composerImpl.end(true)
        composerImpl.startReplaceGroup(-1359701523)
        val titleModifier = ModifierExtensions.paddingHorizontalMasked(
            ModifierExtensions.layoutId(companion, "title"),
            startPadding,
            0.0f,
            2
        )
        composerImpl.startReplaceGroup(510340109)
        composerImpl.end(false)
        val combinedTitleModifier = titleModifier.then(companion)
        // The graphics-layer block around titleAlpha is created once, when its slot is empty, and
        // reused afterwards.
        var layerBlock = composerImpl.rememberedValue()
        if (layerBlock === empty) {
            layerBlock = LayerConfigurator(titleAlpha, 0)
            composerImpl.updateRememberedValue(layerBlock)
        }
        val layeredTitleModifier = Extensions.graphicsLayer(combinedTitleModifier, layerBlock as Function1<*, *>)
        val titlePolicy = BoxPolicies.policyFor(topStart, false)
        val titleKeyHash = CompositionKeys.currentKeyHash(composerImpl)
        val titleLocalMap = composerImpl.currentLocalMap()
        val titleMaterialized = UiHelpers.materialize(composerImpl, layeredTitleModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composerImpl, titlePolicy, setMeasurePolicy)
        NodeUpdater.set(composerImpl, titleLocalMap, setLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != titleKeyHash) {
            Helpers.applyKeyHash(titleKeyHash, composerImpl, titleKeyHash, setKeyHash)
        }
        NodeUpdater.set(composerImpl, titleMaterialized, setModifier)
        // The masks are remapped to the callee's slots: titleColor 0xc00 shr 9 into 0xe,
        // titleTextStyle 0xc00000 shr 18 into 0x70, and title 0x180000 shr 12 into 0x380. A
        // changed title, 1048576, becomes 256.
        TextStyleProvider.provideContentColorTextStyle(
            titleColor,
            titleTextStyle,
            title,
            composerImpl,
            ((dirty shr 9) and 0xe) or ((dirty shr 18) and 0x70) or ((dirty shr 12) and 0x380)
        )
        // Closes the title node, then the replace group.
        composerImpl.end(true)
        composerImpl.end(false)
        // Actions box, tagged actionIcons and padded by the same amount as the navigation icon.
        val actionsModifier = ModifierExtensions.paddingMasked(
            ModifierExtensions.layoutId(companion, "actionIcons"),
            0.0f,
            0.0f,
            startPadding,
            0.0f,
            11
        )
        val actionsPolicy = BoxPolicies.policyFor(topStart, false)
        val actionsKeyHash = CompositionKeys.currentKeyHash(composerImpl)
        val actionsLocalMap = composerImpl.currentLocalMap()
        val actionsMaterialized = UiHelpers.materialize(composerImpl, actionsModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composerImpl, actionsPolicy, setMeasurePolicy)
        NodeUpdater.set(composerImpl, actionsLocalMap, setLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != actionsKeyHash) {
            Helpers.applyKeyHash(actionsKeyHash, composerImpl, actionsKeyHash, setKeyHash)
        }
        NodeUpdater.set(composerImpl, actionsMaterialized, setModifier)
        LocalProvider.provide(contentColorLocal.provides(ColorValue(actionIconColor)), actions, composerImpl, 56)
        // Closes the actions node, then the outer row node.
        composerImpl.end(true)
        composerImpl.end(true)
    } else {
        composerImpl.skipToGroupEnd()
    }
    // The restarter receives the raw changed value, not the computed masks.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = TopAppBarRowRestarter(
            modifier,
            scrollState,
            navigationIconColor,
            titleColor,
            subtitleColor,
            actionIconColor,
            title,
            titleTextStyle,
            secondaryTextStyle,
            titleAlpha,
            navigationIcon,
            actions,
            height,
            changed
        )
    }
}
