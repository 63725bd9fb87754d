/*
 * Holds a fade whose alpha is fixed at 0.0 along with an animation spec. Because the alpha never
 * varies, equality and hash effectively depend on animationSpec alone.
 */
package unnamed

class Fade(val animationSpec: ActionListener) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Fade) return false

        if (0.0f.compareTo(0.0f) != 0) return false
        if (animationSpec != other.animationSpec) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0.0f.hashCode()
        result = 31 * result + animationSpec.hashCode()
        return result
    }

    override fun toString(): String {
        return "Fade(alpha=0.0, animationSpec=$animationSpec)"
    }
}
