/*
 * Turns a pace stored as seconds per meter into a minutes-and-seconds pace or a one-decimal speed
 * per mile or kilometre, and builds the labels that go with them. Choosing between pace and speed
 * always goes through usesSpeed, which asks the activity-type helper and treats a null type as
 * pace. Both the numbers and the unit labels follow useImperialForDistance, so a HYBRID user sees
 * kilometres. The helper must be injected before any call with a non-null activity type.
 */
package com.velvadex.android.activity.format

import android.content.Context
import com.ua.zenvenix.activitytype.ActivityType
import com.velvadex.android.R
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.velvadex.android.record.prefs.RecordSettingsStorage
import java.util.Locale
import javax.inject.Inject

/**
 * Paces and speeds, given as seconds per meter, in the user's units. An activity shows its pace,
 * or its speed when it is a ride or the user's record settings ask for speed.
 */
open class PaceSpeedFormat @Inject constructor() : BaseFormat() {

    @Inject
    lateinit var activityTypeManagerHelper: ActivityTypeManagerHelper

    @Inject
    lateinit var recordSettingsStorage: RecordSettingsStorage

    /**
     * Read again on every access, so it follows a change of the user's units.
     */
    val speedUnits: String
        get() = res.getString(if (useImperialForDistance()) R.string.milePerHour else R.string.kmPerHour)

    private fun usesSpeed(activityType: ActivityType?): Boolean =
        activityType != null && activityTypeManagerHelper.shouldUseSpeed(activityType)

    private fun metersPerUnit(): Double = if (useImperialForDistance()) METERS_PER_MILE else 1000.0

    /**
     * The pace or the speed the activity shows, its units after it when showUnits is set.
     */
    fun format(secondsPerMeter: Double, activityType: ActivityType?, showUnits: Boolean, longUnits: Boolean): String =
        if (usesSpeed(activityType)) formatSpeed(secondsPerMeter, showUnits) else formatPace(secondsPerMeter, showUnits, longUnits)

    @JvmOverloads
    fun formatPace(secondsPerMeter: Double, showUnits: Boolean, longUnits: Boolean = false): String {
        val pace = getPace(secondsPerMeter, true)
        if (!showUnits) {
            return pace
        }
        return res.getString(R.string.numberUnitLabel, pace, if (longUnits) getPaceUnitsLong() else getPaceUnits())
    }

    @JvmOverloads
    fun formatSpeed(secondsPerMeter: Double, showUnits: Boolean = false): String {
        val speed = getSpeed(secondsPerMeter)
        return if (showUnits) res.getString(R.string.numberUnitLabel, speed, speedUnits) else speed
    }

    /**
     * Minutes and seconds per mile or kilometre: "8:30"; a standing pace gives an en dash, or 0:00
     * when dashForNone is not set.
     */
    fun getPace(secondsPerMeter: Double, dashForNone: Boolean): String {
        // NaN, infinity, zero and negatives all land here; without this guard an infinite pace
        // would round to Long.MAX_VALUE and print a huge number.
        if (secondsPerMeter <= 0.0 || secondsPerMeter.isInfinite() || secondsPerMeter.isNaN()) {
            return if (dashForNone) res.getString(R.string.enDash) else "0:00"
        }
        // For example, 0.3 s/m times 1000 gives 300 seconds, shown as "5:00" per kilometre; times
        // 1609.344 it gives 482.8, rounded to 483, shown as "8:03" per mile.
        val totalSeconds = Math.round(secondsPerMeter * metersPerUnit())
        return String.format(Locale.getDefault(), "%d:%02d", totalSeconds / 60, totalSeconds % 60)
    }

    /**
     * Miles or kilometres per hour with one decimal: "6.5".
     */
    fun getSpeed(secondsPerMeter: Double): String {
        // For example, 0.3 s/m gives 300 s per km and 3600 / 300 = 12.0 km/h. Zero, negative and
        // NaN inputs fail the check and show 0.0, and an infinite pace divides to 0.0.
        val perHour = if (secondsPerMeter > 0.0) 3600.0 / (secondsPerMeter * metersPerUnit()) else 0.0
        return String.format(Locale.getDefault(), "%.1f", perHour)
    }

    /**
     * abbr is inverted into longUnits, so abbr false asks for full pace units; speed units are
     * always the short ones.
     */
    fun getPaceOrSpeed(secondsPerMeter: Double, activityType: ActivityType?, abbr: Boolean): String =
        format(secondsPerMeter, activityType, true, !abbr)

    fun getPaceUnits(): String = res.getString(if (useImperialForDistance()) R.string.minPerMile else R.string.minPerKm)

    private fun getPaceUnitsLong(): String =
        res.getString(if (useImperialForDistance()) R.string.minPerMileFull else R.string.minPerKmFull)

    fun getSpeedUnitsUpperCase(): String = speedUnits.uppercase(Locale.getDefault())

    /**
     * "Pace (min/mi)", or "Pace" alone when withUnits is not set; upper case for a stat header.
     */
    fun getPaceLabel(context: Context, withUnits: Boolean, upperCase: Boolean): String =
        label(context, R.string.pace, getPaceUnits(), withUnits, upperCase)

    fun getSpeedLabel(context: Context, withUnits: Boolean, upperCase: Boolean): String =
        label(context, R.string.speed, speedUnits, withUnits, upperCase)

    /**
     * Units appear only when abbr or force is set, and these labels are never upper case.
     */
    @JvmOverloads
    fun getPaceOrSpeedLabel(context: Context, activityType: ActivityType?, abbr: Boolean, force: Boolean = false): String =
        if (usesSpeed(activityType)) getSpeedLabel(context, abbr || force, false) else getPaceLabel(context, abbr || force, false)

    fun getAvgPaceOrSpeedLabel(context: Context, activityType: ActivityType?, abbr: Boolean, force: Boolean): String =
        label(context, if (usesSpeed(activityType)) R.string.avgSpeed else R.string.avgPace, unitsFor(activityType), abbr || force, false)

    fun getMaxPaceOrSpeedLabel(context: Context, activityType: ActivityType?, abbr: Boolean, force: Boolean): String =
        label(context, if (usesSpeed(activityType)) R.string.maxSpeed else R.string.maxPace, unitsFor(activityType), abbr || force, false)

    private fun unitsFor(activityType: ActivityType?): String = if (usesSpeed(activityType)) speedUnits else getPaceUnits()

    /**
     * The name and the label template are read through the given context, while the units come
     * from the injected resources.
     */
    private fun label(context: Context, nameRes: Int, units: String, withUnits: Boolean, upperCase: Boolean): String {
        val name = context.getString(nameRes)
        val label = if (withUnits) context.getString(R.string.labelWithUnit, name, units) else name
        return if (upperCase) label.uppercase(Locale.getDefault()) else label
    }

    private companion object {
        /**
         * The international mile, so the per-mile pace and speed above match imperial distances.
         */
        const val METERS_PER_MILE = 1609.344
    }
}
