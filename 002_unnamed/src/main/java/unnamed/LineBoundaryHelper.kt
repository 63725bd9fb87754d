package unnamed

/**
 * Finds line boundaries in the laid-out text held by [layoutResult].
 */
class LineBoundaryHelper : BroadcastReceiverController() {
    lateinit var layoutResult: NodeHolder

    /**
     * Returns bounds of the line after offset, or null when text is empty, offset is at or past
     * the end, or no later line exists.
     */
    override fun getIndices(offset: Int): IntArray? {
        if (getText().length > 0 && offset < getText().length) {
            val line: Int
            if (offset < 0) {
                // A negative offset is treated as the start of the text, so the first line is
                // used.
                line = layoutResult.multiParagraph.getLineForOffset(0)
            } else {
                val currentLine = layoutResult.multiParagraph.getLineForOffset(offset)
                // Move on to the next line unless the offset already sits on this line's start boundary.
                line = if (findLineBoundary(currentLine, rtlDirection) != offset) currentLine + 1 else currentLine
            }
            // Stepping past the last line yields null rather than an out of range index.
            if (line < layoutResult.multiParagraph.lineCount) {
                return updateBounds(
                    findLineBoundary(line, rtlDirection),
                    findLineBoundary(line, ltrDirection) + 1
                )
            }
        }
        return null
    }

    /**
     * Mirror of getIndices, looking backwards; offset zero or empty text gives null.
     */
    override fun getPositions(offset: Int): IntArray? {
        if (getText().length > 0 && offset > 0) {
            val length = getText().length
            val line: Int
            if (offset > length) {
                // Offsets past the end clamp to the line holding the text length.
                line = layoutResult.multiParagraph.getLineForOffset(getText().length)
            } else {
                val currentLine = layoutResult.multiParagraph.getLineForOffset(offset)
                // Step back to the previous line unless the offset sits right after this line's end boundary.
                line = if (findLineBoundary(currentLine, ltrDirection) + 1 != offset) currentLine - 1 else currentLine
            }
            // Moving before the first line gives -1, which yields null.
            if (line >= 0) {
                return updateBounds(
                    findLineBoundary(line, rtlDirection),
                    findLineBoundary(line, ltrDirection) + 1
                )
            }
        }
        return null
    }

    /**
     * Returns the start of `lineIndex` when `textDirectionHeuristic` differs from the paragraph
     * direction at the start of that line, otherwise the last offset of the line.
     */
    fun findLineBoundary(
        lineIndex: Int,
        textDirectionHeuristic: LineDirection
    ): Int {
        // Paragraph direction is read at the line start, so a line is judged by where it begins.
        val lineStart = layoutResult.getLineStart(lineIndex)
        val paragraphDirection = layoutResult.getParagraphDirection(lineStart)
        if (textDirectionHeuristic != paragraphDirection) {
            return layoutResult.getLineStart(lineIndex)
        }
        // Last character of the line, one before the exclusive line end.
        return layoutResult.getLineEnd(lineIndex) - 1
    }

    companion object {
        @JvmField
        var sInstance: LineBoundaryHelper? = null

        @JvmField
        val rtlDirection: LineDirection = LineDirection.Rtl

        @JvmField
        val ltrDirection: LineDirection = LineDirection.Ltr
    }
}
