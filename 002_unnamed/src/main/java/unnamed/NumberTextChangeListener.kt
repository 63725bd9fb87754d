package unnamed

import com.velvadex.android.R
import com.velvadex.android.activity.components.UAEditTextWithLabel
import com.velvadex.android.activity.workout.edit.WorkoutEditFragment
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException

/**
 * Watcher of a decimal field of the workout edit screen (the form of DecimalInputWatcher for
 * WorkoutEditFragment): turns ',' and '.' into the locale's separator, keeps one fractional part
 * and parses the text with the default locale.
 */
abstract class NumberTextChangeListener(val fragment: WorkoutEditFragment) : InlineTextWatcher() {

    abstract fun getEditTextWithLabel(): UAEditTextWithLabel?

    /**
     * The text with the locale's separator and at most one fractional part; null when the field is
     * absent or the text starts with the separator (its error is then shown).
     */
    fun getFormattedText(text: String): String? {
        val editTextWithLabel = getEditTextWithLabel() ?: return null
        val decimalSeparator = DecimalFormatSymbols.getInstance().decimalSeparator
        var sequence = text
        if (sequence.contains(",") || sequence.contains(".")) {
            sequence = Regex("[,.]").replace(sequence, decimalSeparator.toString())
        }
        val parts = sequence.split(decimalSeparator).dropLastWhile { it.isEmpty() }
        if (sequence.isNotEmpty() && sequence[0] == decimalSeparator) {
            editTextWithLabel.setErrorText(fragment.getString(R.string.error_decimal_separator_first_char))
            return null
        }
        if (parts.size >= 2) {
            sequence = parts[0] + decimalSeparator + parts[1]
            editTextWithLabel.setValueText(sequence)
            if (parts.size > 2) {
                editTextWithLabel.setErrorText(fragment.getString(R.string.error_multiple_decimal_separators))
            }
        }
        return sequence
    }

    /** The number the text stands for in the default locale; null for null text or a parse failure. */
    fun getValue(text: String?): Double? {
        if (text == null) return null
        val parsed = try {
            NumberFormat.getInstance().parse(text)
        } catch (e: ParseException) {
            fragment.handleParseException(getEditTextWithLabel(), e)
            return null
        }
        return parsed?.toDouble()
    }

    override fun handleTextChange(text: String) {
        // Clears any earlier error; the formatting check may set it again.
        getEditTextWithLabel()?.setErrorText(null)
    }
}
