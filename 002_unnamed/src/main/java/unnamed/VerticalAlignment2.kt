/*
 * Computes a vertical offset from the available height packed in the low 32 bits of l and the size
 * i. It centers when i leaves no room for both margins and otherwise clamps the wrapped alignment
 * into the margins.
 */
package unnamed

/**
 * Centers when there is no room for both margins, otherwise aligns within the margins.
 */
internal class VerticalAlignment2(private val alignment: VerticalAlignment, private val margin: Int) : BufferReader {

    override fun read(layout: LayoutInfo, l: Long, i: Int): Int {
        val vdh: Int = (l and 0xffffffff).toInt()

        // Example with a height of 100 and a margin of 10: i = 90 centers to 5, while i = 50
        // clamps the alignment to the range 10..40.
        return when {
            (i >= vdh - margin * 2) -> Math.round((vdh - i) / 2f * 1f)
            else -> alignment.align(i, vdh).coerceIn(margin, vdh - margin - i)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is VerticalAlignment2) {
                if (alignment == other.alignment && margin == other.margin) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return margin.hashCode() + alignment.bias.hashCode() * 31
    }

    override fun toString(): String {
        return "Vertical(alignment=$alignment, margin=$margin)"
    }
}
