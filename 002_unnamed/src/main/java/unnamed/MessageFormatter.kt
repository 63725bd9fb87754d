package unnamed

/**
 * Builds the studio's key strings (such as "location.latitude") from their parts.
 */
object MessageFormatter {
    @JvmStatic
    fun join(vararg parts: String): String = parts.joinToString("")
}
