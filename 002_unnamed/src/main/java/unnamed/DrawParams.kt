/*
 * Mutable holder of drawing inputs whose text, equality and hash all cover the same four fields,
 * with size handled as a packed Long through SizeUtils.
 */
package unnamed

class DrawParams {
    @JvmField
    var density: Placeholder? = null

    @JvmField
    var layoutDirection: LayoutDirection? = null

    @JvmField
    var canvas: Canvas? = null

    @JvmField
    var size: Long = 0

    override fun toString(): String {
        return ("DrawParams(density="
                + this.density
                + ", layoutDirection="
                + this.layoutDirection
                + ", canvas="
                + this.canvas
                + ", size="
                + SizeUtils.packedToString(this.size)
                + ")")
    }

    override fun hashCode(): Int {
        val prime = 31
        // Folds the fields in declaration order with multiplier 31; the !! operators throw if
        // density, layoutDirection or canvas is still null.
        var result = density!!.hashCode()
        result = result * prime + layoutDirection!!.hashCode()
        result = result * prime + canvas!!.hashCode()
        result = result * prime + size.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawParams) return false
        // Size is compared through SizeUtils.packedEquals, the other three fields with ==.
        return (this.density == other.density && this.layoutDirection == other.layoutDirection &&
                this.canvas == other.canvas &&
                SizeUtils.packedEquals(this.size, other.size))
    }
}
