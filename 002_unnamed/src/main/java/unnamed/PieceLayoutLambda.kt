/*
 * An adapter that passes a LayoutScope, the pieces and a numeric length to selectBound. Kind zero
 * passes true as the first argument, and any other kind passes false.
 */
package unnamed

class PieceLayoutLambda(
    val pieces: Array<RulerNode>,
    val kind: Byte
) : (Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, length: Any?): Any? {
        val layoutScope = scope as LayoutScope
        // Any Number is accepted and narrowed to Float.
        val maxSize = (length as Number).toFloat()
        if (kind.toInt() != 0) {
            return layoutScope.selectBound(false, pieces, maxSize)
        }
        return layoutScope.selectBound(true, pieces, maxSize)
    }
}
