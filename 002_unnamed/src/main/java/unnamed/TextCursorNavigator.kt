/*
 * Finds text ranges one node-height below or above a given offset by using the paragraph layout
 * and the node's on-screen height. Both return null for empty text, for an offset outside the
 * range or when the bounds throw IllegalStateException.
 */
package unnamed

class TextCursorNavigator(
    autoFocus: Byte
) : BroadcastReceiverController(
    autoFocus
) {

    companion object {
        var INSTANCE: TextCursorNavigator? = null
        val rtlDirection: Direction = Direction.Rtl
        val ltrDirection: Direction = Direction.Ltr
    }

    lateinit var layoutResult: NodeHolder
    lateinit var node: AccessibilityNode

    /**
     * Goes from offset down one node height: if that is above the last line's top, the line at
     * that height ends the range, otherwise the last line does, and the range runs to that line's
     * boundary plus one.
     */
    override fun getIndices(offset: Int): IntArray? {
        if (this.text.length <= 0 || offset >= this.text.length) {
            return null
        }
        val height: Int
        try {
            val bounds = node.getBounds()
            height = Math.round(bounds.bottom - bounds.top)
        } catch (e: IllegalStateException) {
            return null
        }
        val start = if (offset <= 0) 0 else offset
        val line = layoutResult.paragraph.lineForOffset(start)
        val f2 = layoutResult.paragraph.lineTop(line)
        val y = f2 + height
        val lineCount = layoutResult.paragraph.lineCount - 1
        val f3 = layoutResult.paragraph.lineTop(lineCount)
        val lineEnd = if (y < f3) {
            layoutResult.paragraph.lineAtHeight(y)
        } else {
            layoutResult.paragraph.lineCount
        }
        return getRange(
            start,
            getLineBoundaryOffset(lineEnd - 1, ltrDirection) + 1
        )
    }

    override fun getPositions(offset: Int): IntArray? {
        if (this.text.length <= 0 || offset <= 0) {
            return null
        }
        val height: Int
        try {
            val bounds = node.getBounds()
            height = Math.round(bounds.bottom - bounds.top)
        } catch (e: IllegalStateException) {
            return null
        }
        val end = if (text.length <= offset) text.length else offset
        val line = layoutResult.paragraph.lineForOffset(end)
        val f = layoutResult.paragraph.lineTop(line)
        val target = f - height
        val lineEnd = if (target > 0f) layoutResult.paragraph.lineAtHeight(target) else 0
        val lineBoundaryOffset = if (end == text.length && lineEnd < line) lineEnd + 1 else lineEnd
        return getRange(
            getLineBoundaryOffset(
                lineBoundaryOffset,
                rtlDirection
            ),
            end
        )
    }

    /**
     * offset is a line index here. If the text direction at the line's start differs from the
     * requested one, the line start is returned; otherwise the line's last character.
     */
    fun getLineBoundaryOffset(
        offset: Int,
        direction: Direction
    ): Int {
        val offset2 = layoutResult.lineStart(offset)
        return if (direction != layoutResult.directionAt(
                offset2
            )
        ) {
            layoutResult.lineStart(offset)
        } else {
            layoutResult.lineEnd(offset) - 1
        }
    }
}
