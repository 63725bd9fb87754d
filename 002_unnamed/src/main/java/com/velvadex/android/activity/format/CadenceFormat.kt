package com.velvadex.android.activity.format

import com.ua.zenvenix.activitytype.ActivityType
import com.velvadex.android.R
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Cadence, the same in every unit system: revolutions per minute on a ride, steps per minute
 * otherwise.
 */
open class CadenceFormat @Inject constructor() : BaseFormat() {

    @Inject
    lateinit var activityTypeManagerHelper: ActivityTypeManagerHelper

    private fun isBike(activityType: ActivityType?): Boolean =
        activityType != null && activityTypeManagerHelper.isBike(activityType)

    @JvmOverloads
    fun format(cadence: Double, activityType: ActivityType?, showUnits: Boolean, longUnits: Boolean = false): String {
        val number = String.format(Locale.getDefault(), "%d", cadence.roundToInt())
        if (!showUnits) {
            return number
        }
        val units = if (longUnits && !isBike(activityType)) res.getString(R.string.stepsPerMinute) else getUnits(activityType)
        return res.getString(R.string.numberUnitLabel, number, units)
    }

    /**
     * A running cadence in whole steps per minute; steps count the same in either system, so
     * isMetric changes nothing.
     */
    @JvmOverloads
    fun formatRun(cadence: Number, isMetric: Boolean, showUnits: Boolean = false): String {
        val number = String.format(Locale.getDefault(), "%d", cadence.toDouble().roundToInt())
        return if (showUnits) res.getString(R.string.numberUnitLabel, number, res.getString(R.string.spm)) else number
    }

    fun formatRunForGraph(cadence: Number): Float = cadence.toFloat()

    /**
     * The string resource naming the stat.
     */
    fun getName(activityType: ActivityType?): Int = if (isBike(activityType)) R.string.cadence else R.string.strideCadence

    fun getUnits(activityType: ActivityType?): String = res.getString(if (isBike(activityType)) R.string.rpm else R.string.spm)

    /**
     * "Avg Cadence (spm)"; in upper case for a shared layout.
     */
    @JvmOverloads
    fun getAvgLabel(activityType: ActivityType?, forLayout: Boolean = false): String {
        val label = res.getString(R.string.avgStatWithUnit, res.getString(getName(activityType)), getUnits(activityType))
        return if (forLayout) label.uppercase(Locale.getDefault()) else label
    }
}
