package unnamed

internal class ComposeContentLambda(
    val modifier: Modifier2,
    val containerColor: ItemFactory2,
    val elevation: Long,
    val tonalElevation: Float,
    val shape: ExecutionContext2,
    val strokeWidth: EventEmitter2,
    val border: Boolean,
    val interactionSource: Function0<Unit>,
    val content: Float,
    val block: Config2,
) : Function2<UiComposer, Int, Unit> {
    override fun invoke(
        composer: UiComposer,
        changed: Int,
    ) {
        val composerImpl = composer as UiComposerImpl
        // The group runs when the low bit of changed is set or bits 0–1 differ from 2; otherwise
        // it skips to the group end.
        if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val tokens = ThemeTokens.current
            val baseModifier = modifier.then(ModifierElement.instance)
            val color = CardSurfaceHelpers.colorForElevation(elevation, tonalElevation, composerImpl)
            val density = composerImpl.consume(ModifierKeys.density) as Environment2
            // content is converted to pixels with the current density.
            val contentPx = density.toPx(content)
            val backgroundModifier = CardSurfaceHelpers.applyBackground(
                baseModifier,
                containerColor,
                color,
                shape,
                contentPx
            )
            val indication = RippleFactory.create(0.0f, 7, false)
            val clickableModifier = ClickableModifiers.clickable(
                backgroundModifier,
                strokeWidth,
                indication,
                border,
                null,
                interactionSource,
                24
            )
            val semanticsModifier = clickableModifier.then(SemanticsElement(SemanticsConfigurer(3)))
            val measurePolicy = BoxMeasurePolicies.forAlignment(Alignments.topStart, true)
            val keyHash = CompositeKeys.currentKeyHash(composerImpl)
            val localMap = composerImpl.currentLocalMap()
            val materializedModifier = ComposeLayoutNode.materializeModifier(composerImpl, semanticsModifier)
            val nodeFactory = UiNodeSetters.nodeFactory
            composerImpl.startReusableNode()
            // A new node is created while inserting; otherwise the existing node is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            // Measure policy, local map and modifier are only written when they differ from the
            // stored values.
            ComposerSetters.setComposeValue(composerImpl, measurePolicy, UiNodeSetters.setMeasurePolicy)
            ComposerSetters.setComposeValue(composerImpl, localMap, UiNodeSetters.setLocalMap)
            val setKeyHash = UiNodeSetters.setKeyHash
            // Store the composite key hash only when the node is new or the hash changed
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                ComposeHelpers.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            ComposerSetters.setComposeValue(composerImpl, materializedModifier, UiNodeSetters.setModifier)
            // block runs before endNode, so whatever it emits becomes children of this node.
            block.invoke(composerImpl, 0)
            composerImpl.endNode(true)
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
