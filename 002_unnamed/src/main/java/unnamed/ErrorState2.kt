/*
 * Error state of a HintZone holding an optional painter and the image error result; equality and
 * hashing use both fields.
 */
package unnamed

class ErrorState2(
    override val painter: PainterResource?,
    @JvmField val result: ImageErrorResult
) : HintZone() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ErrorState2) {
            return false
        }
        return painter == other.painter && result == other.result
    }

    override fun hashCode(): Int {
        // A null painter contributes 0 to the hash.
        return (painter?.hashCode() ?: 0) * 31 + result.hashCode()
    }

    override fun toString(): String {
        return "Error(painter=$painter, result=$result)"
    }
}
