/*
 * Adapts a composable body to a two-argument function whose kind byte picks one of three
 * renderings. In each rendering, when shouldExecute returns false the call skips to the group end.
 * Kind 0 emits content, if present, inside a replace group and then calls block. Kind 1 hosts a
 * kind 0 copy of itself. Any other kind builds a weighted, padded box layout node around block.
 */
package unnamed

class ComposableWrapper(
    @JvmField val content: Function2<Composer, Int, Unit>?,
    @JvmField val block: ComposableLambda,
    @JvmField val kind: Byte
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        when (kind.toInt()) {
            0 -> {
                // Bit 0 of changed is the first flag, and the second argument is false only when
                // the two low bits equal 2; for example, changed = 6 gives 0 and false.
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Null and non-null content open replace groups under different keys, and both
                    // groups are closed by end(false) before block runs.
                    if (content == null) {
                        composerImpl.startReplaceGroup(-1102039173)
                    } else {
                        composerImpl.startReplaceGroup(795734342)
                        content.invoke(composerImpl, 0)
                    }
                    composerImpl.end(false)
                    block.invoke(composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            1 -> {
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The hosted body is a new kind 0 wrapper with the same content and block,
                    // remembered under a fixed key.
                    ContentHost.Content(
                        AppHelpers.rememberComposableLambda(-459506658, ComposableWrapper(content, block, 0), composerImpl),
                        composerImpl,
                        438
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val f = 1.0f
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // The fourth padding value is 12 only when content is present, otherwise 0.
                    val modifier = BundleFactory.paddingDefault(
                        WeightModifier(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else f, true),
                        0.0f,
                        0.0f,
                        if (content != null) 12.0f else 0.0f,
                        0.0f,
                        10
                    )
                    val measurePolicy = ThemeBackground.maybeCachedBoxMeasurePolicy(AlignmentValues.TopStart, false)
                    val compositeKeyHash = DiffCalculator.currentCompositeKeyHash(composerImpl)
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = ComposeInspectorInfo.materializeModifier(composerImpl, modifier)
                    val factory = NodeApplier.Constructor
                    // A node is created only while inserting; on recomposition the existing node
                    // is reused, and its policy, locals and modifier are set again.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerSetters.set(composerImpl, measurePolicy, NodeApplier.SetMeasurePolicy)
                    ComposerSetters.set(composerImpl, localMap, NodeApplier.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = NodeApplier.SetCompositeKeyHash
                    // The key hash is written only on insert or when the remembered value differs.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        StringUtils.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    ComposerSetters.set(composerImpl, materializedModifier, NodeApplier.SetModifier)
                    block.invoke(composerImpl, 0)
                    // end(true) closes the node opened by startReusableNode, after block has
                    // emitted its children.
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
