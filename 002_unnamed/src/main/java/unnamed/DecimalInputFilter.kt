/*
 * An Android InputFilter that limits a text field to a decimal number with at most maxIntegers
 * digits before the point and digitsAfterZero after it. filter returns null to accept an edit
 * unchanged, "" to reject it, or the text to insert in its place.
 */
package unnamed

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import java.util.regex.Pattern

class DecimalInputFilter(private val maxIntegers: Int, digitsAfterZero: Int) : InputFilter {
        /**
         * For example, with 3 and 2 this accepts "", "123", "12." and "12.34", and rejects "1234"
         * and "1.234".
         */
        private val loadPattern: Pattern =
                Pattern.compile("^\\d{0,$maxIntegers}((\\.\\d{0,$digitsAfterZero})?|(\\.))$")

        override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned,
                dstart: Int,
                dend: Int
        ): CharSequence? {
                val destString = dest.toString()
                // An empty source means text is being deleted. When more than one character is
                // removed from a field that is not being cleared, and the first removed character
                // is not a point, that character is put back. For example, deleting "12" from
                // "12.5" leaves "1.5".
                if (source.isEmpty()) {
                        val deletingEmpty = dend - dstart == dest.length
                        return (if (dest.isNotEmpty() && deletingEmpty.not() && dend - dstart > 1 && dest[dstart].toString() != DECIMAL_DELIM) dest[dstart].toString() else null)
                }
                // An empty field, or one reading "0.0", accepts any input without a pattern check,
                // and a lone point becomes "0.".
                if (destString == EMPTY_DELIM || destString.isEmpty()) {
                        if (source == DECIMAL_DELIM) {
                                return "0$DECIMAL_DELIM"
                        }
                        return source
                }
                // This branch handles edits that do not replace the whole content.
                if (dstart != 0 || dend != dest.length) {
                        // Reject a comma or a second decimal point
                        if (destString.contains(COMMA_DELIM) || destString.contains(DECIMAL_DELIM) && source.contains(DECIMAL_DELIM)) {
                                return ""
                        }
                        // All integer digits are used, so continue with the decimal part
                        if (dstart == dest.length && destString.replace("\u0000", "").replace(DECIMAL_DELIM, "").length == maxIntegers && !destString.contains(DECIMAL_DELIM) && source != DECIMAL_DELIM) {
                                return DECIMAL_DELIM + source
                        }

                        val prevPart = dest.subSequence(0, dstart)
                        val nextPart = dest.subSequence(dend, dest.length)

                        // The text the edit would produce is tested against the pattern as a
                        // whole.
                        val output = prevPart.toString() + source + nextPart
                        return when {
                                loadPattern.matcher(output).matches() -> null
                                TextUtils.isEmpty(source) -> dest.subSequence(dstart, dend)
                                else -> ""
                        }
                }
                // When the whole content is replaced, the pattern is not checked; only a lone
                // point is widened to "0.".
                if (source == DECIMAL_DELIM) {
                        return "0$DECIMAL_DELIM"
                }
                return source
        }

        companion object {
                private const val DECIMAL_DELIM = "."
                private const val EMPTY_DELIM = "0.0"
                private const val COMMA_DELIM = ","
        }
}
