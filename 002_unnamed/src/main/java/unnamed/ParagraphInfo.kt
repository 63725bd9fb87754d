/*
 * Records where one paragraph sits within a larger text layout: its character range, its line
 * range and its vertical span from top to bottom. a and c move a rectangle vertically by adding or
 * subtracting top. b and d shift character offsets by startIndex, in opposite directions.
 */
package unnamed

public class ParagraphInfo(
    val paragraph: Paragraph,
    val startIndex: Int,
    val endIndex: Int,
    val startLineIndex: Int,
    val endLineIndex: Int,
    val top: Float,
    val bottom: Float,
) {
    // the offset (0, top) is packed as two float bit patterns in one Long
    public fun a(rect: Rect2): Rect2 =
        rect.translate((0f.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL))

    /**
     * range packs its start in the high 32 bits and its end in the low 32, and both are shifted;
     * for example (2, 5) with startIndex 10 gives (12, 15). When the flag is set and
     * TextRange.b(range, TextRange.b) holds, TextRange.b is returned unshifted.
     */
    public fun b(range: Long, sourceLayoutHasUnmappableChars: Boolean): Long =
        if (sourceLayoutHasUnmappableChars && TextRange.b(range, TextRange.b)) {
            TextRange.b
        } else {
            TextRanges.of(
                (range shr 32).toInt() + startIndex,
                (range and 0xffffffffL).toInt() + startIndex
            )
        }

    public fun c(rect: Rect2): Rect2 =
        rect.translate((0f.toRawBits().toLong() shl 32) or ((-top).toRawBits().toLong() and 0xffffffffL))

    /**
     * For example, with startIndex 10 and endIndex 20, index 25 gives 10 and index 3 gives 0.
     */
    public fun d(index: Int): Int = IntRanges.clamp(index, startIndex, endIndex) - startIndex

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParagraphInfo) return false

        if (paragraph != other.paragraph) return false
        if (startIndex != other.startIndex) return false
        if (endIndex != other.endIndex) return false
        if (startLineIndex != other.startLineIndex) return false
        if (endLineIndex != other.endLineIndex) return false
        // Float.compareTo treats NaN as equal to itself and -0f as different from 0f, which
        // matches top.hashCode().
        if (top.compareTo(other.top) != 0) return false
        if (bottom.compareTo(other.bottom) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = paragraph.hashCode()
        result = 31 * result + startIndex
        result = 31 * result + endIndex
        result = 31 * result + startLineIndex
        result = 31 * result + endLineIndex
        result = 31 * result + top.hashCode()
        result = 31 * result + bottom.hashCode()
        return result
    }

    override fun toString(): String {
        return "ParagraphInfo(" +
            "paragraph=$paragraph, " +
            "startIndex=$startIndex, " +
            "endIndex=$endIndex, " +
            "startLineIndex=$startLineIndex, " +
            "endLineIndex=$endLineIndex, " +
            "top=$top, " +
            "bottom=$bottom)"
    }
}
