/*
 * Mutable layout settings with value equality over weight, fill and crossAxisAlignment. hashCode
 * combines the same three fields, so equal objects hash alike.
 */
package unnamed

internal class RowColumnParentData {
    var weight = 0f
    var fill = true
    var crossAxisAlignment: mvc? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RowColumnParentData) {
            return false
        }
        // Float.compareTo treats NaN as equal to NaN and 0f as different from -0f, which matches
        // Float.hashCode.
        if (weight.compareTo(other.weight) != 0) {
            return false
        }
        if (fill != other.fill) {
            return false
        }
        if (crossAxisAlignment != other.crossAxisAlignment) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = weight.hashCode()
        result = 31 * result + fill.hashCode()
        result = 31 * result + (crossAxisAlignment?.hashCode() ?: 0)
        // flowLayoutData is always null and only adds the last factor
        return 31 * result
    }

    override fun toString(): String {
        return "RowColumnParentData(weight=" + weight + ", fill=" + fill +
            ", crossAxisAlignment=" + crossAxisAlignment + ", flowLayoutData=" + null + ")"
    }
}
