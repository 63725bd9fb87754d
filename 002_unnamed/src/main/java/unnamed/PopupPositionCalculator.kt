/*
 * Callback that computes a popup position from a fixed anchor, anchor size and window size,
 * together with the host's layout direction read at call time, and stores the result in holder.
 */
package unnamed

class PopupPositionCalculator(
    private val holder: ResultHolder2,
    private val provider: PopupHost,
    private val anchor: AnchorBounds,
    private val anchorSize: Long,
    private val windowSize: Long
) : () -> Unit {
    override fun invoke() {
        val position = provider.positionProvider.calculatePosition(
            anchor = anchor,
            anchorSize = anchorSize,
            layoutDirection = provider.parentLayoutDirection,
            windowSize = windowSize
        )
        holder.value = position
    }
}
