/*
 * Composable content lambda with two modes, chosen by which constructor built it. The primary
 * constructor keeps only a content lambda, and invoke then emits a column layout node that runs
 * that lambda. The secondary constructor also stores surface values and a child block, and invoke
 * then routes to the overload that emits a box node with elevation colour, background, clickable
 * and semantics modifiers. Both paths skip the group when the changed bits allow it; otherwise
 * they create or reuse a node, set its measure policy, locals, key hash and modifier, run the
 * children and end the node.
 */
package unnamed

import kotlin.jvm.functions.Function2

class ComposeContentLambda(
    val content: Config2,
    val kind: Byte,
) : Function2<Any, Any, Unit> {
    // The surface form's values (set by the second constructor only).
    lateinit var modifier: Modifier2
    lateinit var containerColor: ItemFactory2
    var elevation: Long = 0L
    var tonalElevation: Float = 0f
    lateinit var shape: ExecutionContext2
    lateinit var strokeWidth: EventEmitter2
    var border: Boolean = false
    lateinit var interactionSource: Function0<Unit>
    var shadowElevation: Float = 0f
    lateinit var block: Config2

    constructor(
        modifier: Modifier2,
        containerColor: ItemFactory2,
        elevation: Long,
        tonalElevation: Float,
        shape: ExecutionContext2,
        strokeWidth: EventEmitter2,
        border: Boolean,
        interactionSource: Function0<Unit>,
        content: Float,
        block: Config2,
    ) : this(block, 0) {
        this.modifier = modifier
        this.containerColor = containerColor
        this.elevation = elevation
        this.tonalElevation = tonalElevation
        this.shape = shape
        this.strokeWidth = strokeWidth
        this.border = border
        this.interactionSource = interactionSource
        this.shadowElevation = content
        this.block = block
    }

    /**
     * The mode depends only on whether block was set, which only the secondary constructor does;
     * p2 arrives boxed and is unboxed to the Int changed mask.
     */
    override fun invoke(p1: Any, p2: Any) {
        if (::block.isInitialized) {
            invoke(p1 as UiComposer, (p2 as Number).toInt())
            return
        }
        val p1 = p1 as Composer
        val p2 = p2 as Number
        val changed = p2.toInt()
        // The low two bits of changed decide whether skipping is allowed: changed = 2 gives (2 and
        // 3) == 2 and passes false, while 0, 1 or 3 pass true; bit 0 is passed on separately.
        val shouldExecute = changed and 3 != 2
        val p11 = p1 as ComposerImpl
        if (p11.shouldExecute(changed and 1, shouldExecute)) {
            // Children are stacked from the top with top-bias alignment.
            val currentMeasurePolicy = RowColumnLayout.measurePolicy(ArrangementValues.top, AlignmentValues.TopBias, p11, 0)
            val compositeKeyHash = CompositeKeys.currentCompositeKeyHash(p11)
            val currentCompositionLocalMap = p11.currentCompositionLocalMap()
            val materializeModifier = ComposeLayoutNode.modifierFor(p11, ModifierCompanion)
            val factory = NodeApplier.nodeFactory
            p11.startReusableNode()
            // A fresh node is created only while the composer is inserting; on recomposition the
            // existing node is reused.
            if (p11.inserting) {
                p11.createNode(factory)
            } else {
                p11.useNode()
            }
            ComposerSetters.set(p11, currentMeasurePolicy, NodeApplier.setMeasurePolicy)
            ComposerSetters.set(p11, currentCompositionLocalMap, NodeApplier.setCompositionLocals)
            val set = NodeApplier.setCompositeKeyHash
            // rememberedValue is untyped, so the hash is boxed for the comparison; it is written
            // only for a new node or when it differs.
            if (p11.inserting || p11.rememberedValue() != Integer.valueOf(compositeKeyHash)) {
                Strings.applyCompositeKeyHash(compositeKeyHash, p11, compositeKeyHash, set)
            }
            ComposerSetters.set(p11, materializeModifier, NodeApplier.setModifier)
            // The content receives the column scope, this composer and the fixed changed mask 6.
            this.content.invoke(ColumnContentScope, p11, Integer.valueOf(6))
            p11.end(true)
        } else {
            p11.skipToGroupEnd()
        }
    }

    fun invoke(
        composer: UiComposer,
        changed: Int,
    ) {
        val composerImpl = composer as UiComposerImpl
        if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val tokens = ThemeTokens.current
            // The modifier chain is built in order: the surface element, then the background from
            // container colour, elevation-derived colour, shape and shadow size in pixels, then
            // clickable, then semantics.
            val baseModifier = modifier.then(ModifierElement.instance)
            val color = CardSurfaceHelpers.colorForElevation(elevation, tonalElevation, composerImpl)
            val density = composerImpl.consume(ModifierKeys.density) as Environment2
            // shadowElevation is converted to pixels with the density consumed from the
            // composition.
            val contentPx = density.toPx(shadowElevation)
            val backgroundModifier = CardSurfaceHelpers.applyBackground(
                baseModifier,
                containerColor,
                color,
                shape,
                contentPx
            )
            val indication = RippleFactory.create(0.0f, 7, false)
            // The ripple indication is combined with the constructor's strokeWidth, border and
            // interactionSource values to build the clickable layer on top of the background.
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
            // Children are placed at the top start of a box.
            val measurePolicy = BoxMeasurePolicies.forAlignment(Alignments.topStart, true)
            val keyHash = CompositeKeys.currentKeyHash(composerImpl)
            val localMap = composerImpl.currentLocalMap()
            val materializedModifier = ComposeLayoutNode.materializeModifier(composerImpl, semanticsModifier)
            val nodeFactory = UiNodeSetters.nodeFactory
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            ComposerSetters.setComposeValue(composerImpl, measurePolicy, UiNodeSetters.setMeasurePolicy)
            ComposerSetters.setComposeValue(composerImpl, localMap, UiNodeSetters.setLocalMap)
            val setKeyHash = UiNodeSetters.setKeyHash
            // Store the composite key hash only when the node is new or the hash changed
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                ComposeHelpers.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            ComposerSetters.setComposeValue(composerImpl, materializedModifier, UiNodeSetters.setModifier)
            // The child block runs inside the new node with a changed mask of 0, before endNode
            // closes it.
            block.invoke(composerImpl, 0)
            composerImpl.endNode(true)
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
