/*
 * Provides a composable function object that renders ActionContent with the two callbacks and the
 * modifier it was built with. It ignores the changed flags it is invoked with.
 */
package unnamed

internal class ComposeLambda(
    private val primaryCallback: (Any) -> Unit,
    private val state: Modifier2,
    private val secondaryCallback: (Any) -> Unit,
    changed: Int,
    mode: Int
) : (Composer, Int) -> Unit {

    private val mode: Byte = mode.toByte()

    override fun invoke(composer: Composer, changedFlags: Int) {
        ActionContent(primaryCallback, state, secondaryCallback, composer, interleaveBits(0b110001), mode)
    }
}
