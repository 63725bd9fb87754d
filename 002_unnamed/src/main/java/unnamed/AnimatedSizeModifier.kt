/*
 * Measures the child, feeds its packed size and the constraints through sizeTransform into
 * animationState, then places it at (0, 0) at that size; K0 clears hasMeasured, which lets updates
 * run again while G() is true.
 */
package unnamed

class AnimatedSizeModifier(
    var animationState: SizeAnimationState,
    var sizeTransform: (PackedSize, q82) -> Pair<SizeTransformation, PackedSize>,
    var lookaheadMeasure: DragOrientation
) : az7(), vr6 {
    private var hasMeasured: Boolean = false

    override fun K0() {
        hasMeasured = false
    }

    override fun ii7.c(measurable: ci7, constraints: Long): hi7 {
        val measured = measurable.O(constraints)

        // in the lookahead pass, only update until the first measurement
        if (!G() || !hasMeasured) {

            // measured.a fills the high 32 bits and measured.b the low 32; the mask keeps a
            // negative b from setting the high bits.
            val size = PackedSize(
                (measured.a.toLong() shl 32) or (measured.b.toLong() and 0xffffffffL)
            )
            val sizeTransformResult = sizeTransform(size, q82(constraints))
            animationState.updateSizeTransform(sizeTransformResult.first, sizeTransformResult.second)
        }
        hasMeasured = G() || hasMeasured

        return ii7.p0(this, measured.a, measured.b) {
            measured.place(0, 0)
        }
    }
}
