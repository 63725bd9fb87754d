/*
 * A two-argument composable lambda that picks its body by variant. Variant 0 emits one layout node
 * that hosts the content held in valueState, with semantics, a positioning callback and an alpha
 * that hides the node until state can calculate a position. Any other variant provides
 * LocalContentFlag as true and composes a variant-0 copy of itself inside that scope. Both bodies
 * skip to the group end when the composer reports nothing to execute. Remembered slots are read in
 * a fixed order (semantics properties, position callback, measure policy), so every pass must
 * visit them in that same sequence.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ComposeContentLambda4(
    private val state: PositionState,
    private val valueState: ScrollStateHolder,
    private val variant: Byte
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        when (variant.toInt()) {
            0 -> {
                // Bit 0 of changed is passed as the first argument; the second is false only when
                // the low two bits are exactly 2, e.g. changed = 6 gives 6 and 3 = 2.
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    var properties = composerImpl.rememberedValue()
                    // Empty marks a slot never written, so the static properties are stored on the
                    // first pass and read back on later recompositions.
                    if (properties === ComposerCompanion.Empty) {
                        properties = StaticLambdas.semanticsProperties
                        composerImpl.updateRememberedValue(properties)
                    }
                    val semanticsModifier = semantics(ModifierCompanion.INSTANCE, false, properties as Function1<Any?, Unit>)

                    // Callback is recreated whenever the position state changes
                    val stateChanged = composerImpl.changed(state)
                    var positionCallback = composerImpl.rememberedValue()
                    if (stateChanged || positionCallback === ComposerCompanion.Empty) {
                        positionCallback = PositionStateLambda(state, 1)
                        composerImpl.updateRememberedValue(positionCallback)
                    }

                    // Content stays invisible until its position can be calculated
                    val modifier = alpha(
                        onPositioned(semanticsModifier, positionCallback as Function1<Any?, Unit>),
                        if (state.canCalculatePosition) 1.0f else 0.0f
                    )
                    // The content is read before the node starts and is invoked with changed flags
                    // 0 only after every node value is set.
                    val content = valueState.value as Function2<Any?, Int, Unit>

                    var measurePolicy = composerImpl.rememberedValue()
                    if (measurePolicy === ComposerCompanion.Empty) {
                        measurePolicy = MeasurePolicies.contentPolicy
                        composerImpl.updateRememberedValue(measurePolicy)
                    }

                    // Emits the layout node that hosts the content
                    val compositeKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materializedModifier = materializeModifier(composerImpl, modifier)
                    val factory = NodeUpdaters.constructor
                    composerImpl.startReusableNode()
                    // inserting holds on the first composition of this group, so a new node is
                    // built from the factory; otherwise the existing node is reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    // Measure policy, composition locals, key hash and modifier are all written to
                    // the node before the content runs inside it.
                    setNodeValue(composerImpl, measurePolicy, NodeUpdaters.setMeasurePolicy)
                    setNodeValue(composerImpl, localMap, NodeUpdaters.setCompositionLocals)
                    setNodeValue(composerImpl, compositeKeyHash, NodeUpdaters.setCompositeKeyHash)
                    updateNode(composerImpl, NodeUpdaters.onNodeUpdate)
                    setNodeValue(composerImpl, materializedModifier, NodeUpdaters.setModifier)
                    content.invoke(composerImpl, 0)
                    // Closes the node group opened by startReusableNode, keeping the composer's
                    // groups balanced.
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // A fresh variant-0 lambda is wrapped under a fixed key, so the node body runs
                    // with LocalContentFlag true; 56 is passed as its changed flags.
                    provideCompositionLocal(
                        LocalContentFlag.provides(true),
                        composableLambda(1022273628, ComposeContentLambda4(state, valueState, 0), composerImpl),
                        composerImpl,
                        56
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
