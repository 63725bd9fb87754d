/*
 * Mirrors a miles field into a kilometre TextView. Only afterTextChanged does any work. Non-empty
 * text is parsed as a Double, scaled and shown; text that does not parse shows "-" and is logged
 * as an error.
 */
package com.ua.qualevel.ui.mock.helpers

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.ua.dalnelia.DeviceLog
import com.ua.logging.tags.UaLogTags

class KilometerCalculationTextWatcher(
    private val kilometerView: TextView,
) : TextWatcher
{
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int)
    {
        // Unused
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int)
    {
        // Unused
    }

    override fun afterTextChanged(s: Editable)
    {
        val rawString = s.toString()
        // Clearing the field leaves the last kilometre value visible.
        if (rawString.isNotEmpty())
        {
            try
            {
                // For example, "10" becomes 16.09344; input such as "." or "1,5" throws
                // NumberFormatException.
                val kilometerValue = convertMilesToKm(rawString.toDouble())
                kilometerView.text = kilometerValue.toString()
            }
            catch (e: NumberFormatException)
            {
                kilometerView.text = "-"
                DeviceLog.error(
                    listOf(UaLogTags.GENERAL),
                    TAG,
                    "Number Format Error",
                    e
                )
            }
        }
    }

    private fun convertMilesToKm(miles: Double): Double
    {
        return miles * KM_CONVERSION_FACTOR
    }

    companion object
    {
        private val TAG = KilometerCalculationTextWatcher::class.java.simpleName
        // Kilometres per international mile.
        private const val KM_CONVERSION_FACTOR = 1.609344
    }

}
