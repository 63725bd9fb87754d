package unnamed

/**
 * Describes a text style by its font, sizes, spacing, weight, unit and decoration flags. Equality
 * compares fontSize and lineHeight with Dimension.isEqual, unitId with UnitValue.isEqual, and all
 * other fields with ==. Each instance also takes a sequential instanceId from a shared counter,
 * and that id is left out of both equality and hashing.
 */
class TextStyleSpec(
    val fontFamily: String,
    val fontSize: Float,
    val lineHeight: Float,
    val letterSpacing: Float,
    val baselineShift: Float,
    val fontWeight: FontWeightValue,
    val unitId: Long,
    val fontStyle: Int,
    val underline: Boolean,
) {
    /**
     * The counter is incremented after it is read and under the lock. The first instance gets 0,
     * the next gets 1, and concurrent constructions never share an id.
     */
    val instanceId: Int = synchronized(lock) { instanceCounter++ }

    override fun equals(other: Any?): Boolean =
        this === other || (other is TextStyleSpec
                && fontFamily == other.fontFamily && Dimension.isEqual(fontSize, other.fontSize)
                && Dimension.isEqual(lineHeight, other.lineHeight) && letterSpacing == other.letterSpacing
                && baselineShift == other.baselineShift && fontWeight == other.fontWeight
                && UnitValue.isEqual(unitId, other.unitId) && fontStyle == other.fontStyle
                && underline == other.underline)

    override fun hashCode(): Int {
        // Chains the hashes of the same nine fields that equality compares, using multiplier 31.
        var h = fontFamily.hashCode()
        h = 31 * h + fontSize.hashCode(); h = 31 * h + lineHeight.hashCode()
        h = 31 * h + letterSpacing.hashCode(); h = 31 * h + baselineShift.hashCode()
        h = 31 * h + fontWeight.hashCode()
        h = 31 * h + unitId.hashCode(); h = 31 * h + fontStyle.hashCode(); h = 31 * h + underline.hashCode()
        return h
    }

    companion object {
        // Hands out a unique id to every instance; guarded by lock.
        private var instanceCounter = 0
        private val lock = Any()
    }
}
