package unnamed

import kotlin.Unit
import kotlin.jvm.internal.Lambda

/**
 * Two-argument lambda taking a composer and change flags; [caseIndex] selects which content
 * function renders [myBlock].
 */
class ScopedBlockLambda(
    @JvmField val trackedScope: Boolean,
    @JvmField val myBlock: ComposableBlock,
    // change flags of the creating call; not stored
    changed: Int,
    @JvmField val caseIndex: Byte,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * The changed argument is ignored; the flags are always recomputed from the constant 1.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(c: Any?, changed: Any?): Any? {
        val composer = c as UiComposer
        val dirty = ComposeFlags.updateChangedFlags(1)
        when (caseIndex.toInt()) {
            0 -> {
                // Case 0 treats the block as taking no arguments; every other case treats it as
                // taking two.
                val block0 = myBlock as Function0<Any?>
                ActionContent.render(trackedScope, block0, composer, dirty)
            }
            else -> {
                val block0 = myBlock as Function2<Any?, Any?, Any?>
                SlotContent.render(trackedScope, block0, composer, dirty)
            }
        }
        return Unit
    }
}
