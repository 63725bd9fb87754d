/*
 * Wraps a RoundedBounds value. typeface is built once at construction as a path over those bounds,
 * or left null when ComposeStateFactory.isPlain accepts them. toSpanStyle copies the four edges
 * into a Rect2. Equality and hash use only fontFamily, since typeface follows from it.
 */
package unnamed

class FontFamilyElement(
    val fontFamily: RoundedBounds,
) : ComposerSetters() {
    val typeface: ShapePath? =
        if (ComposeStateFactory.isPlain(fontFamily)) {
            null
        } else {
            val path = PathFactory.create()
            ShapePath.addBounds(path, fontFamily)
            path
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is FontFamilyElement) {
            return false
        }

        return fontFamily == other.fontFamily
    }

    override fun hashCode(): Int {
        return fontFamily.hashCode()
    }

    override fun toSpanStyle(): Rect2 {
        return Rect2(
            fontFamily.left,
            fontFamily.top,
            fontFamily.right,
            fontFamily.bottom,
        )
    }
}
