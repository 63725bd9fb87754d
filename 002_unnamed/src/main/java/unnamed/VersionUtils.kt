package unnamed

/**
 * Compares firmware versions part by part ("2.0.0-f0" is 2, 0, 0: the digits each dot-separated part
 * starts with); a missing or empty part counts as 0. Negative when the first is older.
 */
object VersionUtils {
    @JvmStatic
    fun compare(first: String, second: String): Int {
        val firstParts = parts(first)
        val secondParts = parts(second)
        for (i in 0 until maxOf(firstParts.size, secondParts.size)) {
            val difference = firstParts.getOrElse(i) { 0 }.compareTo(secondParts.getOrElse(i) { 0 })
            if (difference != 0) {
                return difference
            }
        }
        return 0
    }

    private fun parts(version: String): List<Int> =
        version.split('.').map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
}
