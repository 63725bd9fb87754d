package unnamed

/**
 * Builds the studio's key strings (such as "location.latitude") from their parts.
 */
object MessageFormatter {
    @JvmStatic
    fun join(vararg parts: String): String = parts.joinToString("")

    /** [text] less its last [end] and first [start] characters: trimEnd(2, 0, "Run, Walk, ") is "Run, Walk". */
    @JvmStatic
    fun trimEnd(end: Int, start: Int, text: String): String = text.substring(start, text.length - end)
}
