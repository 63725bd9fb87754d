/*
 * Converts a numeric input to a double and maps it within the owner's lower and upper bounds.
 */
package unnamed

class DoubleMappingLambda(private val owner: DoubleMapping, private val mode: Byte) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        val d = (it as Number).toDouble()
        // Mode 0 clamps the raw value, then applies outputTransform; any other mode applies
        // inputTransform first, then clamps the result.
        return when (mode.toInt()) {
            0 -> owner.outputTransform.transform(IntRangeFactory.clamp(d, owner.lower, owner.upper))

            else -> IntRangeFactory.clamp(owner.inputTransform.transform(d), owner.lower, owner.upper)
        }
    }
}
