/*
 * Holds the size-change animation settings, with value equality over alignment, size function and
 * animation spec. Clipping is fixed at true and has no field, so equals never compares it.
 * hashCode still mixes true.hashCode() in as a fourth step, and toString always prints clip=true.
 */
package unnamed

class ChangeSize(val alignment: ContentAlignment, val size: Function1<*, *>, val animationSpec: SizeAnimationSpec) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeSize) return false

        if (this.alignment != other.alignment) return false
        if (this.size != other.size) return false
        if (this.animationSpec != other.animationSpec) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = this.alignment.hashCode()
        result = result * 31 + this.size.hashCode()
        result = result * 31 + this.animationSpec.hashCode()
        result = result * 31 + true.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChangeSize(" + "alignment=" + this.alignment + ", " + "size=" + this.size + ", " + "animationSpec=" + this.animationSpec + ", " + "clip=" + true + ")"
    }
}
