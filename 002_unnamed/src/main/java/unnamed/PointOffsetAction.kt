/*
 * Attaches the layer and places it at the sum of two Longs, each packing x in the high 32 bits and
 * y in the low 32 bits.
 */
package unnamed

internal class PointOffsetAction(
    private val layer: LayoutItem,
    private val x: Long,
    private val y: Long,
    private val callback: ZoomCallback
) : (LayoutScope) -> Unit {
    override fun invoke(layout: LayoutScope) {
        layout.attach(layer)
        val offsetX = (x shr 32).toInt() + (y shr 32).toInt()
        // For example, x=(3,5) and y=(4,6) give (7,11).
        val offsetY = (x and 0xFFFF_FFFFL).toInt() + (y and 0xFFFF_FFFFL).toInt()
        layer.placeAt(
            LongValue.of(
                (offsetX.toLong() shl 32) or (offsetY.toLong() and 0xFFFF_FFFFL),
                layer.positionOffset
            ),
            0f,
            callback
        )
    }
}
