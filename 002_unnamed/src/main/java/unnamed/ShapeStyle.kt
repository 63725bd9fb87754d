/*
 * Value-style holder for text and shape settings whose equals and hashCode cover all fourteen
 * constructor properties, so instances with the same settings compare equal and hash alike. equals
 * requires the exact same runtime class, so a subclass instance and a plain ShapeStyle are unequal
 * under this method.
 */
package unnamed

class ShapeStyle(
    val title: String,
    val segments: List<*>,
    val maxLines: Int,
    val background: FrameCallback?,
    val borderWidth: Float,
    val foreground: FrameCallback?,
    val paddingStart: Float,
    val paddingTop: Float,
    val gravity: Int,
    val weight: Int,
    val textSize: Float,
    val lineSpacing: Float,
    val letterSpacing: Float,
    val alpha: Float
) : StyleBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        other as ShapeStyle
        // Adding or removing a property needs matching changes here and in hashCode, so that equal
        // objects keep equal hashes.
        return title == other.title && background == other.background && borderWidth == other.borderWidth
                && foreground == other.foreground && paddingStart == other.paddingStart
                && paddingTop == other.paddingTop && gravity == other.gravity && weight == other.weight
                && textSize == other.textSize && lineSpacing == other.lineSpacing
                && letterSpacing == other.letterSpacing && alpha == other.alpha
                && maxLines == other.maxLines && segments == other.segments
    }

    override fun hashCode(): Int {
        // Each field folds in as result * 31 + hash, with null callbacks counting as 0; for
        // example, title hash 5 and segments hash 2 give 157 before the next step.
        var result = title.hashCode()
        result = result * 31 + segments.hashCode()
        result = result * 31 + (background?.hashCode() ?: 0)
        result = result * 31 + borderWidth.hashCode()
        result = result * 31 + (foreground?.hashCode() ?: 0)
        result = result * 31 + paddingStart.hashCode()
        result = result * 31 + paddingTop.hashCode()
        result = result * 31 + gravity.hashCode()
        result = result * 31 + weight.hashCode()
        result = result * 31 + textSize.hashCode()
        result = result * 31 + lineSpacing.hashCode()
        result = result * 31 + letterSpacing.hashCode()
        result = result * 31 + alpha.hashCode()
        result = result * 31 + maxLines.hashCode()
        return result
    }
}
