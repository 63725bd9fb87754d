package unnamed

import kotlin.jvm.functions.Function2

class ComposeContentLambda(
    val content: Config2,
    val kind: Byte,
) : Function2<Any, Any, Unit> {
    override fun invoke(p1: Any, p2: Any) {
        val p1 = p1 as Composer
        val p2 = p2 as Number
        val changed = p2.toInt()
        // Bits of changed that read 2 in the low pair mean nothing this lambda reads has changed,
        // so the body may be skipped.
        val shouldExecute = changed and 3 != 2
        val p11 = p1 as ComposerImpl
        if (p11.shouldExecute(changed and 1, shouldExecute)) {
            val currentMeasurePolicy = RowColumnLayout.measurePolicy(ArrangementValues.top, AlignmentValues.TopBias, p11, 0)
            val compositeKeyHash = CompositeKeys.currentCompositeKeyHash(p11)
            val currentCompositionLocalMap = p11.currentCompositionLocalMap()
            val materializeModifier = ComposeLayoutNode.modifierFor(p11, ModifierCompanion)
            val factory = NodeApplier.nodeFactory
            // The node is created or reused before any setter runs, and closed by end(true) below,
            // so the two calls must stay paired.
            p11.startReusableNode()
            if (p11.inserting) {
                p11.createNode(factory)
            } else {
                p11.useNode()
            }
            ComposerSetters.set(p11, currentMeasurePolicy, NodeApplier.setMeasurePolicy)
            ComposerSetters.set(p11, currentCompositionLocalMap, NodeApplier.setCompositionLocals)
            val set = NodeApplier.setCompositeKeyHash
            // The composite key hash is written only when inserting or when the remembered value
            // differs, which avoids a redundant set.
            if (p11.inserting || p11.rememberedValue() != Integer.valueOf(compositeKeyHash)) {
                Strings.applyCompositeKeyHash(compositeKeyHash, p11, compositeKeyHash, set)
            }
            ComposerSetters.set(p11, materializeModifier, NodeApplier.setModifier)
            // The 6 passed here is the changed mask handed on to the content lambda.
            this.content.invoke(ColumnContentScope, p11, Integer.valueOf(6))
            p11.end(true)
        } else {
            p11.skipToGroupEnd()
        }
    }
}
