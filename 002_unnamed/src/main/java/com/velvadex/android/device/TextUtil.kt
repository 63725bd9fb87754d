/*
 * Replaces one space with a newline so the text breaks after a chosen number of space-separated
 * words.
 */
package com.velvadex.android.device

object TextUtil {

    @JvmStatic
    fun addLineBreak(text: String, wordsBeforeBreak: Int): String {
        // For "one two three" with 2, wordCount becomes 1 at index 3, and index 7 becomes "\n",
        // giving "one two\nthree". Values below 1 or too few spaces return the text unchanged.
        return try {
            var updatedText = text
            var wordCount = 0
            for (counter in text.indices) {
                if (wordCount == wordsBeforeBreak - 1 && text[counter].toString() == " ") { // Replace the space after the given number of words with a line break
                    updatedText = text.substring(0, counter) + "\n" + text.substring(counter + 1)
                    break
                }
                if (text[counter].toString() == " ") {
                    wordCount++
                }
            }
            updatedText
        } catch (e: NullPointerException) {
            ""
        }
    }
}
