/*
 * Three-argument function whose branch is picked by kind, with captured supplying the extra value
 * that branch needs. Kind 0 looks up an item by index and attaches its key and value to a host
 * together with a SwitchLambda. Kind 1 returns the captured ValuePairMatcher. Every other kind
 * builds a modifier from captured and sets it, then a hash, on the node through NodeUpdaters.
 */
package unnamed

class ThreeArgLambda(
    @JvmField
    val kind: Byte,
    @JvmField
    val captured: Any?
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind.toInt()) {
            // Kind 0 expects an ItemHost, an ItemList and an IndexHolder in that order; any other
            // argument type throws ClassCastException.
            0 -> {
                val host = p1 as ItemHost
                val item = (p2 as ItemList).itemAt((p3 as IndexHolder).index)
                return host.attachItem(item.key, item.value, SwitchLambda(item, captured as ShapeState, 6))
            }
            1 -> {
                p1 as ContentScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer as ComposerImpl
                composer.Y(955869654)
                val matcher = captured as ValuePairMatcher
                composer.p(false)
                return matcher
            }
            else -> {
                val composer = (p1 as ComposeHolder).composer
                p2 as Composer
                (p3 as Number).toInt()
                val hashCode = (p2 as ComposerImpl).T.hashCode()
                val block = ComposeLayoutNode.modifierOf(p2, captured as Modifier2)
                composer as ComposerImpl
                composer.Z(509942095)
                composer.set(block, NodeUpdaters.setModifier)
                composer.set(hashCode, NodeUpdaters.setCompositeKeyHash)
                composer.p(false)
                return Unit
            }
        }
    }
}
