/*
 * Formats weights given in kilograms as display strings, converting to pounds with Convert.kgToLbs
 * whenever useImperialForWeight() is true. Each public method builds the number with a private
 * helper and fills it and the unit label into the R.string.weightFormat pattern.
 */
package io.uacf.gymworkouts.ui.internal.util

import android.content.Context

import io.uacf.gymworkouts.ui.R

import java.util.Locale

import kotlin.math.roundToInt

class WeightFormat(context: Context, system: MeasurementSystem) : BaseFormat(context, system) {

    private val currentUnits: String
        get() = if (useImperialForWeight()) context.getString(R.string.pounds) else context.getString(R.string.kilogram)

    private fun getWeight(weightKg: Double): String {
        // Prints one decimal with the default locale's grouping; for example, metric 1234.56 gives
        // "1,234.6" in an English locale.
        return String.format("%1$,.1f", if (useImperialForWeight()) Convert.kgToLbs(weightKg) else weightKg)
    }

    private fun getWeight(weightKg: Double, rounded: Boolean): String {
        return if (rounded) {
            val weight = if (useImperialForWeight())
                Convert.kgToLbs(weightKg)!!
            else
                weightKg
            // Rounds to the nearest whole number first but still prints one decimal, so metric
            // 72.6 gives "73.0".
            String.format("%1$,.1f", weight.roundToInt().toDouble())
        } else {
            getWeight(weightKg)
        }
    }

    private fun formatWithoutDecimals(weightKg: Double): String {
        return String.format("%1$,.0f", if (useImperialForWeight()) Convert.kgToLbs(weightKg) else weightKg)
    }

    fun format(weightKg: Double): String {
        return String.format(context.getString(R.string.weightFormat), getWeight(weightKg), currentUnits)
    }

    fun format(weightKg: Double, rounded: Boolean): String {
        return String.format(context.getString(R.string.weightFormat), getWeight(weightKg, rounded), currentUnits)
    }

    /** Returns both weight and units without decimal values */
    fun formatWithoutDecimal(weightKg: Double): String {
        // The unit label is uppercased using the default locale.
        return String.format(context.getString(R.string.weightFormat), formatWithoutDecimals(weightKg), currentUnits.uppercase(Locale.getDefault()))
    }

    /**
     * Returns both weight and units without decimal values.
     *
     * If [hideUnits] is true, then only "-" should be shown if the value is 0.
     */
    fun formatWithoutDecimalLowerCase(weightKg: Double, hideUnits: Boolean): String {
        // Only an exact 0.0 gives the dash, and only when hideUnits is true; otherwise zero prints
        // as "0" with its units.
        return if(hideUnits && weightKg == 0.0) {
            context.getString(R.string.dash)
        }else{
            String.format(context.getString(R.string.weightFormat), formatWithoutDecimals(weightKg), currentUnits)
        }
    }

}
