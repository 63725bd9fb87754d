package com.ua.qualevel.ui

object AtlasTextUtil {
    /**
     * Replaces the space that follows the given number of words with a line break.
     *
     * @param text             The string to modify
     * @param wordsBeforeBreak Number of words to keep on the first line.
     * @return The string with a newline inserted, the unchanged string if it has too few spaces,
     * or an empty string on a NullPointerException.
     */
    @JvmStatic
    fun addLineBreak(text: String, wordsBeforeBreak: Int): String {
        try {
            val length = text.length
            var spaceCount = 0
            // With wordsBeforeBreak of 0 or less, spaceCount never matches and the text comes back
            // unchanged.
            for (i in 0 until length) {
                // Stops at the space after wordsBeforeBreak - 1 earlier spaces; for "a b c" with
                // 2, that is the space at index 3, which gives "a b\nc".
                if (spaceCount == wordsBeforeBreak - 1 && (text[i].toString() == " ")) {
                    val subString = text.substring(0, i + 1)
                    // Only the space that ends the leading prefix is replaced.
                    return text.substring(0, i) + "\n" + text.substring(subString.length)
                }
                if (text[i].toString() == " ") {
                    spaceCount++
                }
            }
            return text
        } catch (e: NullPointerException) {
            return ""
        }
    }
}
