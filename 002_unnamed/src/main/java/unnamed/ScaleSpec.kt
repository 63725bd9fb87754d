/*
 * Animation spec holding scale, duration and an optional target; it converts itself into a
 * VectorizedSpring and compares by all three values.
 */
package unnamed

class ScaleSpec(
    val scale: Float = 1.0f,
    val duration: Float = 1500.0f,
    val target: Any? = null
) : ActionListener {

    override fun convert(converter: VectorConverter): VectorizedAnimationSpec {
        var result: AnimVector? = null

        // With a null target the spring gets a null vector; otherwise the converter's toVector
        // result is cast to AnimVector.
        target?.let { result = converter.toVector.invoke(it) as AnimVector }
        return VectorizedSpring(scale, duration, result)
    }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is ScaleSpec -> other.scale == this.scale && other.duration == this.duration && other.target == this.target
            else -> false
        }
    }

    override fun hashCode(): Int {
        // Passes scale and the target's hash times 31 (0 for a null target) to hashFloat, then
        // adds duration's hash.
        return FragmentTransactions.hashFloat(scale, ((target?.hashCode() ?: 0) * 31), 31).let {
            duration.hashCode() + it }
    }

}
