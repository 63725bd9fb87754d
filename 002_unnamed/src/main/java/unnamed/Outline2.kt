/*
 * Value object for an outline: a key, minimum and maximum coordinates, total width and height,
 * stroke width, a segment list and path data. Iteration is handed to an OutlineIterator built over
 * this instance. equals compares all ten fields, and hashCode folds the same ten fields, which
 * keeps the two consistent.
 */
package unnamed

import java.util.ArrayList

class Outline2(
    val key: String,
    val minX: Float,
    val minY: Float,
    val maxX: Float,
    val maxY: Float,
    val totalWidth: Float,
    val totalHeight: Float,
    val strokeWidth: Float,
    val segments: List<Any>,
    val pathData: ArrayList<Any>
) : OutlineNode(), Iterable<Any> {

    override fun iterator(): Iterator<Any> = OutlineIterator(this)

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other == null || !(other is Outline2)) return false

        return key == other.key &&
                minX == other.minX &&
                minY == other.minY &&
                maxX == other.maxX &&
                maxY == other.maxY &&
                totalWidth == other.totalWidth &&
                totalHeight == other.totalHeight &&
                strokeWidth == other.strokeWidth &&
                segments == other.segments &&
                pathData == other.pathData
    }

    override fun hashCode(): Int {
        // Starts from the key's hash. For each further field, in declaration order, it multiplies
        // by 31 and adds that field's hash. Any field added to equals must be added here too.
        var result = key.hashCode()
        result = result * 31 + minX.hashCode()
        result = result * 31 + minY.hashCode()
        result = result * 31 + maxX.hashCode()
        result = result * 31 + maxY.hashCode()
        result = result * 31 + totalWidth.hashCode()
        result = result * 31 + totalHeight.hashCode()
        result = result * 31 + strokeWidth.hashCode()
        result = result * 31 + segments.hashCode()
        result = result * 31 + pathData.hashCode()
        return result
    }
}
