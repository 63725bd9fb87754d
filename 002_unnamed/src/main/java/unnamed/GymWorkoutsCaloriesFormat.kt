/*
 * Turns an energy count into display text, either bare or with a unit label, and can convert it to
 * kilojoules first; zero always shows a dash.
 */
package unnamed

import android.content.Context
import io.uacf.gymworkouts.ui.internal.util.BaseFormat
import io.uacf.gymworkouts.ui.internal.util.MeasurementSystem
import java.util.Locale

class GymWorkoutsCaloriesFormat(
    context: Context,
    userMeasurementSystem: MeasurementSystem,
    val useJoules: Boolean = false
) : BaseFormat(context, userMeasurementSystem) {

    companion object {
        const val JOULES_TO_KCAL = 4184.0
    }

    fun formatEnergy(energy: Long, withUnit: Boolean): String {
        var energy = energy
        // Zero is checked before any conversion, so it shows the dash whether or not joules are
        // used.
        if (energy == 0L) {
            return context.getString(R.string.dash)
        }
        // With joules enabled, kcal values are shown as kJ
        if (withUnit) {
            return String.format(
                context.getString(R.string.numberUnitLabel),
                String.format(Locale.getDefault(), "%1$,d", if (useJoules) ((energy * 4184.0) / 1000.0).toLong() else energy),
                context.getString(if (useJoules) R.string.kilojoules else R.string.kcal)
            )
        }
        // Multiplies by 4184, divides by 1000 and truncates: 100 gives 418.4, shown as 418, and
        // 250 gives 1046, which the grouped %,d format shows as 1,046 in an English locale.
        if (useJoules) {
            energy = ((energy * 4184.0) / 1000.0).toLong()
        }
        return String.format(Locale.getDefault(), "%1$,d", energy)
    }
}
