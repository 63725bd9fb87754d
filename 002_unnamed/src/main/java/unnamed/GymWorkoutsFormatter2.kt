/*
 * Turns gym workout stat targets (repetitions, load, active time, distance, speed) into display
 * text and unit labels. Companion helpers map target classes to FieldName, build zero-valued
 * targets and test whether a segment has any target value. They also format numbers after
 * UnitConverter conversion with two shared DecimalFormat patterns; the duration and pace helpers
 * need a formatter instance for its durationFormat and paceSpeedFormat. Instance methods add unit
 * strings from Android resources, with imperial units by default when displayMeasurementSystem is
 * imperial. buildTemplateSummary walks a template's flattened segments and writes headings and
 * value lines per activity.
 */
package unnamed

import android.content.Context
import android.text.Editable
import android.util.Log
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfActiveTimeStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfDistanceStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfLoadStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfRepetitionsStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfSpeedStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegment
import io.uacf.gymworkouts.ui.internal.util.MeasurementSystem
import io.uacf.gymworkouts.ui.internal.util.WeightFormat
import java.text.DecimalFormat
import java.util.Locale
import com.velvadex.android.UnitConverter

/**
 * The companion's static duration and pace helpers read durationFormat and paceSpeedFormat through
 * their formatter argument, and distanceFormat decides imperial units inside buildTemplateSummary.
 */
class GymWorkoutsFormatter2(
    private val context: Context,
    private val weightFormat: WeightFormat,
    private val durationFormat: DurationFormat2,
    private val distanceFormat: GymWorkoutsDistanceFormat,
    private val paceSpeedFormat: PaceSpeedFormat2,
    private val displayMeasurementSystem: MeasurementSystem
) {

    companion object {
        const val TAG = "GymWorkoutsFormatter"
        /**
         * Always one decimal with grouping, so 80 gives "80.0" and 1234.56 gives "1,234.6"; load,
         * mass and weight all share it.
         */
        private val loadDecimalFormat = DecimalFormat("#,##0.0")
        /**
         * Returns the shared instance itself, so any change a caller makes to it alters every
         * distance string this class formats.
         */
        @JvmStatic
        fun getDistanceDecimalFormat() = distanceDecimalFormat
        /**
         * One or two decimals: 5 gives "5.0" and 3.456 gives "3.46".
         */
        private val distanceDecimalFormat = DecimalFormat("#,##0.0#")

        @JvmStatic
        fun getStatType(stat: UacfStatTarget): FieldName {
            // Only the five known target subclasses map to a field; anything else gives ERROR,
            // which getUnitString turns into an empty string.
            return when (stat) {
                is UacfLoadStatTarget -> {
                    FieldName.LOAD
                }

                is UacfRepetitionsStatTarget -> {
                    FieldName.REPETITIONS
                }

                is UacfActiveTimeStatTarget -> {
                    FieldName.ACTIVE_TIME
                }

                is UacfDistanceStatTarget -> {
                    FieldName.DISTANCE
                }

                is UacfSpeedStatTarget -> {
                    FieldName.SPEED
                }
                else -> FieldName.ERROR
            }
        }

        @JvmStatic
        fun createDefaultTarget(type: FieldName): UacfStatTarget? {
            // New targets hold zero, which counts as no value both in hasNoTargetValues without
            // fallback and in selectFormatted without labels; ERROR and other types give null.
            return when (type) {
                FieldName.REPETITIONS -> UacfRepetitionsStatTarget(0)
                FieldName.LOAD -> UacfLoadStatTarget(0.0f)
                FieldName.ACTIVE_TIME -> UacfActiveTimeStatTarget(0.0f)
                FieldName.DISTANCE -> UacfDistanceStatTarget(0.0f)
                FieldName.SPEED -> UacfSpeedStatTarget(0.0f)
                else -> null
            }
        }

        /**
         * Returns false as soon as one target has a value; with [fallbackToDefault] false
         * a value of zero does not count.
         */
        @JvmStatic
        fun hasNoTargetValues(segStats: SegmentStatTargets, fallbackToDefault: Boolean): Boolean {
            // Checks active time, load, repetitions, distance and speed in that order and stops at
            // the first value; with fallbackToDefault false, a load of 0.0 and 8 repetitions
            // returns false at the repetitions check.
            val activeTimeTarget = segStats.getActiveTimeTarget()
            if (activeTimeTarget != null) {
                val value = activeTimeTarget.getValue()
                if (value != null && (fallbackToDefault || value != 0.0f)) {
                    return false
                }
            }
            val loadTarget = segStats.getLoadTarget()
            if (loadTarget != null) {
                // Load, distance and speed keep their number in targetValue, while active time and
                // repetitions read their own value.
                val value = loadTarget.targetValue.floatValue
                if (value != null && (fallbackToDefault || value != 0.0f)) {
                    return false
                }
            }
            val repetitionsTarget = segStats.getRepetitionsTarget()
            if (repetitionsTarget != null) {
                val value = repetitionsTarget.statTargetValue
                // Repetitions compare with the Int 0, the other targets with 0.0f.
                if (value != null && (fallbackToDefault || value != 0)) {
                    return false
                }
            }
            val distanceTarget = segStats.getDistanceTarget()
            if (distanceTarget != null) {
                val value = distanceTarget.targetValue.floatValue
                if (value != null && (fallbackToDefault || value != 0.0f)) {
                    return false
                }
            }
            val speedTarget = segStats.getSpeedTarget()
            if (speedTarget != null) {
                val value = speedTarget.targetValue.floatValue
                if (value != null && (fallbackToDefault || value != 0.0f)) {
                    return false
                }
            }
            // Reached when every target is absent or null, or is zero with fallbackToDefault
            // false; an empty SegmentStatTargets also gives true.
            return true
        }

        /**
         * With [addLabels] a missing value is formatted as [defaultValue]; otherwise a missing
         * value or one equal to [defaultValue] gives an empty string.
         */
        fun selectFormatted(
            value: Number?,
            defaultValue: Number,
            addLabels: Boolean,
            format: (Number) -> String
        ): String {
            if (addLabels) {
                if (value == null) {
                    return format(defaultValue)
                }
                return format(value)
            }
            // The != uses equals on boxed numbers, so the default must be of the value's own type:
            // a Float 0.0f matches 0.0f, but -0.0f does not and is still formatted.
            if (value != null && value != defaultValue) {
                return format(value)
            }
            return ""
        }

        /**
         * toInt drops fractional seconds, so 59.9 is formatted as 59 seconds.
         */
        @JvmStatic
        fun formatElapsedTime(formatter: GymWorkoutsFormatter2, seconds: Float): String {
            // Unlike the compact and plain duration variants, a zero elapsed time shows the dash.
            return String.format("%s", DurationFormat2.formatDuration(formatter.durationFormat, seconds.toInt()))
        }

        @JvmStatic
        fun formatPace(formatter: GymWorkoutsFormatter2, isImperialUnits: Boolean, pace: Float): String {
            // formatPaceValue and formatSpeed run exactly these steps, so all three return the
            // same text for the same number: UnitConverter.toPaceSpeed converts the value, then
            // the formatter's paceSpeedFormat writes it with the imperial flag.
            val paceSpeed = UnitConverter.toPaceSpeed(pace.toDouble())
            return String.format("%s", paceSpeed?.let { PaceSpeedFormat2.formatPace(formatter.paceSpeedFormat, it, isImperialUnits) })
        }

        @JvmStatic
        fun formatDistance(distance: Float, isImperialUnits: Boolean): String {
            // The value is converted to miles or kilometres first and carries no unit;
            // formatDistanceValue and formatDistanceLabel produce the identical string, and
            // getUnitString supplies the unit separately.
            val distanceValue =
                if (isImperialUnits) {
                    distanceDecimalFormat.format(UnitConverter.toMiles(distance.toDouble()))
                } else {
                    distanceDecimalFormat.format(UnitConverter.toKilometers(distance.toDouble()))
                }
            return String.format("%s", distanceValue)
        }

        @JvmStatic
        fun formatLoad(load: Float, isImperialUnits: Boolean): String {
            // Only the imperial path converts, via UnitConverter.toPounds; a metric load is
            // formatted unchanged and pairs with the kilogram label. formatMass and formatWeight
            // give the same string for the same input.
            val loadVal = if (isImperialUnits) UnitConverter.toPounds(load.toDouble()) else load
            return loadDecimalFormat.format(loadVal)
        }

        @JvmStatic
        fun formatDurationCompact(formatter: GymWorkoutsFormatter2, seconds: Float): String {
            // Passes returnEmptyDash false, so zero does not give the dash that formatElapsedTime
            // shows; formatDuration below is identical.
            return String.format("%s", DurationFormat2.formatDuration(formatter.durationFormat, seconds.toInt(), returnEmptyDash = false))
        }

        @JvmStatic
        fun formatMass(mass: Float, isImperialUnits: Boolean): String {
            val massValue = if (isImperialUnits) UnitConverter.toPounds(mass.toDouble()) else mass.toDouble()
            return loadDecimalFormat.format(massValue)
        }

        @JvmStatic
        fun formatDuration(formatter: GymWorkoutsFormatter2, seconds: Float): String {
            return String.format("%s", DurationFormat2.formatDuration(formatter.durationFormat, seconds.toInt(), returnEmptyDash = false))
        }

        @JvmStatic
        fun formatWeight(weight: Float, isImperialUnits: Boolean): String {
            val weightVal = (if (isImperialUnits) UnitConverter.toPounds(weight.toDouble()) else weight.toDouble())
            return loadDecimalFormat.format(weightVal)
        }

        @JvmStatic
        fun formatPaceValue(formatter: GymWorkoutsFormatter2, isImperialUnits: Boolean, pace: Float): String {
            val paceSpeed = UnitConverter.toPaceSpeed(pace.toDouble())
            return String.format("%s", paceSpeed?.let { PaceSpeedFormat2.formatPace(formatter.paceSpeedFormat, it, isImperialUnits) })
        }

        @JvmStatic
        fun formatDistanceValue(distance: Float, isImperialUnits: Boolean): String {
            val distanceValue =
                if (isImperialUnits) {
                    distanceDecimalFormat.format(UnitConverter.toMiles(distance.toDouble()))
                } else {
                    distanceDecimalFormat.format(UnitConverter.toKilometers(distance.toDouble()))
                }
            return String.format("%s", distanceValue)
        }

        @JvmStatic
        fun formatDistanceLabel(distance: Float, isImperialUnits: Boolean): String {
            val distanceValue =
                if (isImperialUnits) {
                    distanceDecimalFormat.format(UnitConverter.toMiles(distance.toDouble()))
                } else {
                    distanceDecimalFormat.format(UnitConverter.toKilometers(distance.toDouble()))
                }
            return String.format("%s", distanceValue)
        }

        @JvmStatic
        fun formatSpeed(
            formatter: GymWorkoutsFormatter2,
            isImperialUnits: Boolean,
            speed: Float
        ): String {
            val paceSpeed = UnitConverter.toPaceSpeed(speed.toDouble())
            return String.format("%s", paceSpeed?.let { PaceSpeedFormat2.formatPace(formatter.paceSpeedFormat, it, isImperialUnits) })
        }

        /** Rewrites the typed digits as m:ss, mm:ss, h:mm:ss or hh:mm:ss. */
        @JvmStatic
        fun formatDurationInput(editable: Editable) {
            // Colons are stripped first, so formatting can repeat without change: "1:30" becomes
            // "130" and then "1:30" again.
            val timeString = editable.toString().replace(":".toRegex(), "")
            // Parsing to Int drops leading zeros. For example "0:05" gives "005", which becomes 5
            // and then 0:05 again. If the text is not a number that fits in an Int, it is left as typed.
            val formattedValue = timeString.trim { it <= ' ' }.toIntOrNull() ?: return
            val parts = formattedValue.toString()
            val length = editable.length
            // The digit count picks the layout: 7 gives "0:07", 45 gives "0:45", 130 gives "1:30"
            // and 12345 gives "1:23:45"; seven or more digits match no branch and the text stays
            // as typed.
            when {
                parts.length == 1 -> editable.replace(0, length, "0:0$parts")
                parts.length == 2 -> editable.replace(0, length, "0:$parts")
                parts.length == 3 -> editable.replace(
                    0,
                    length,
                    StringFormatter.concat(parts.substring(0, 1), ":", parts.substring(1, 3))
                )
                parts.length == 4 -> editable.replace(
                    0,
                    length,
                    StringFormatter.concat(parts.substring(0, 2), ":", parts.substring(2, 4))
                )
                parts.length == 5 -> editable.replace(
                    0,
                    length,
                    parts.substring(0, 1) + ":" + parts.substring(1, 3) + ":" + parts.substring(3, 5)
                )
                parts.length == 6 -> editable.replace(
                    0,
                    length,
                    parts.substring(0, 2) + ":" + parts.substring(2, 4) + ":" + parts.substring(4, 6)
                )
            }
        }
    }

    /** One line per new activity name, then one line of its field values, units and separators. */
    fun buildTemplateSummary(templateDetails: TemplateDetails): String {
        val builder = StringBuilder()
        val segments = ArrayList<UacfTemplateSegment>()
        segments.addAll(templateDetails.getTemplate().segmentTree.getFlattenedSegments())
        var lastNameLine: String? = null
        for (segment in segments) {
            // Segments with no activity add nothing and leave lastNameLine unchanged, so a heading
            // is not repeated across them.
            if (segment.activity != null) {
                val activity = segment.activity
                var separatorLength = 0
                // Only the activity's first name is used, and the compared line includes its
                // trailing newline.
                val activityName = activity?.names?.get(0)?.name
                val nameLine = String.format("%s\n", activityName)
                // A name line is written only when it differs from the previous activity's name.
                // Consecutive segments of the same activity therefore share one heading.
                if (nameLine != lastNameLine) {
                    builder.append(nameLine)
                }
                lastNameLine = nameLine
                val segmentStats = SegmentStatTargets()
                segmentStats.applySegment(segment, true)
                // Passing true makes a zero target still count as a value, so only absent or null
                // targets lead to the default field list.
                val hasNoTargets = hasNoTargetValues(segmentStats, true)
                // With no target values the code lists the activity's default fields, and otherwise
                // all its fields in order. In both cases labels are on exactly when there are no targets.
                val fields = if (hasNoTargets) {
                    segment.activity?.defaultStatFields
                } else {
                    segment.activity?.orderedStatFields
                }
                // For each field the value and then the unit are appended, for example "5.0" and
                // the km string uppercased for a metric distance of 5, followed by the field's
                // separator with a space on each side.
                if (fields != null) {
                    for (field in fields) {
                        builder.append(
                            getStringValueForType2(field.field, segmentStats, hasNoTargets, distanceFormat.isImperial())
                        )
                        // capitalize and isPlural are false here, so active time gets an empty
                        // unit and only its value shows.
                        val unitLabel = getUnitString(field.field, false, false, distanceFormat.isImperial())
                        builder.append(unitLabel.uppercase(Locale.getDefault()))
                        separatorLength = field.fieldSeparator.length + 1
                        builder.append(String.format(" %s ", field.fieldSeparator))
                    }
                    // The trim length comes from the last field's separator; with an empty field
                    // list separatorLength stays 0, so nothing is cut and only a newline is added.
                    builder.setLength(builder.length - separatorLength)
                    builder.append("\n")
                }
            }
        }
        return builder.toString()
    }

    /** The summary of the template a builder holds, to tell two versions of a routine apart. */
    fun formatTemplate(templateBuilder: FitnessSessionTemplateBuilder): String {
        // A new template is built from the builder on every call.
        return buildTemplateSummary(TemplateDetails(templateBuilder.build()))
    }

    fun getDisplayMeasurementSystem(): MeasurementSystem {
        return displayMeasurementSystem
    }

    fun getPaceSpeedFormat(): PaceSpeedFormat2 {
        return paceSpeedFormat
    }

    /**
     * Only repetitions and the metric kilogram label use capitalize, and only active time reads
     * isPlural.
     */
    fun getUnitString(
        type: FieldName,
        capitalize: Boolean = false,
        isPlural: Boolean = false,
        isImperialUnits: Boolean = displayMeasurementSystem == MeasurementSystem.IMPERIAL
    ): String {
        return String.format("%s", when (type) {
            FieldName.REPETITIONS -> {
                if (capitalize) context.getString(R.string.reps).replaceFirstChar { it.titlecase(Locale.getDefault()) } else context.getString(
                    R.string.reps
                )
            }
            FieldName.LOAD -> {
                if (isImperialUnits) context.getString(R.string.pounds)
                else {
                    if (capitalize) context.getString(R.string.kilogram).replaceFirstChar { it.titlecase(Locale.getDefault()) } else context.getString(
                        R.string.kilogram
                    )
                }
            }
            FieldName.ACTIVE_TIME -> {
                // Active time has no unit unless isPlural is set, in which case the active-time
                // label text is used.
                if (isPlural) {
                    context.getString(R.string.active_time_label)
                } else ""
            }
            FieldName.DISTANCE -> {
                if (isImperialUnits) context.getString(R.string.mile) else context.getString(R.string.km)
            }
            // Speed units get a leading slash, e.g. "/" followed by the mile-per-hour string in
            // imperial.
            FieldName.SPEED -> String.format(
                "/%s",
                if (isImperialUnits) context.getString(R.string.milePerHour) else context.getString(
                    R.string.kph
                )
            )
            else -> ""
        })
    }

    /**
     * Unknown target subclasses map to ERROR through getStatType and so get an empty label.
     */
    fun getUnitLabelForTarget(
        target: UacfStatTarget,
        capitalize: Boolean = false,
        isPlural: Boolean = false,
        isImperialUnits: Boolean = displayMeasurementSystem == MeasurementSystem.IMPERIAL
    ) = getUnitString(getStatType(target), capitalize, isPlural, isImperialUnits)

    /**
     * addLabels defaults to true here, so a missing target prints as zero, e.g. "0" when there is
     * no repetitions target; with false, missing or zero values give an empty string.
     */
    fun getStringValueForType2(
        type: FieldName,
        stats: SegmentStatTargets,
        addLabels: Boolean = true,
        inImperial: Boolean = displayMeasurementSystem == MeasurementSystem.IMPERIAL
    ): String {
        return when (type) {
            FieldName.REPETITIONS -> {
                val value = stats.getRepetitionsTarget()?.statTargetValue
                selectFormatted(value, 0, addLabels) { it.toInt().toString() }
            }
            FieldName.LOAD -> {
                // Load, distance and speed read targetValue.floatValue, and a null floatValue is
                // handled as a missing value.
                val value = stats.getLoadTarget()?.let { it.targetValue.floatValue }
                selectFormatted(value, 0.0f, addLabels) { formatLoad(it.toFloat(), inImperial) }
            }
            FieldName.ACTIVE_TIME -> {
                val activeTime = stats.getActiveTimeTarget()?.getValue()
                // Active time uses formatElapsedTime, which keeps the dash for zero, whereas
                // getTargetValueString uses formatDuration without it.
                selectFormatted(activeTime, 0.0f, addLabels) { formatElapsedTime(this, it.toFloat()) }
            }
            FieldName.DISTANCE -> {
                val value = stats.getDistanceTarget()?.let { it.targetValue.floatValue }
                selectFormatted(value, 0.0f, addLabels) { formatDistance(it.toFloat(), inImperial) }
            }
            FieldName.SPEED -> {
                val value = stats.getSpeedTarget()?.let { it.targetValue.floatValue }
                selectFormatted(value, 0.0f, addLabels) { formatPace(this, inImperial, it.toFloat()) }
            }
            else -> {
                // Any other field, such as ERROR, is logged and yields an empty string rather than
                // throwing.
                Log.e(
                    TAG,
                    "getStringValueForType() Trying to parse a field we don't expect: " + type.getName()
                )
                ""
            }
        }
    }

    /**
     * Reads a single target by its class instead of a SegmentStatTargets, and addLabels defaults
     * to false, so a zero repetitions target gives an empty string.
     */
    fun getTargetValueString(
        target: UacfStatTarget,
        addLabels: Boolean = false,
        inImperial: Boolean = displayMeasurementSystem == MeasurementSystem.IMPERIAL
    ): String {
        return when (target) {
            is UacfRepetitionsStatTarget -> {
                val value = target.statTargetValue
                selectFormatted(value, 0, addLabels) { it.toInt().toString() }
            }
            is UacfLoadStatTarget -> {
                val value = target.targetValue.floatValue
                selectFormatted(value, 0.0f, addLabels) { formatWeight(it.toFloat(), inImperial) }
            }
            is UacfActiveTimeStatTarget -> {
                val value = target.getValue()
                // formatDuration is used here, so a zero time formatted with addLabels true does
                // not show the dash.
                selectFormatted(value, 0.0f, addLabels) { formatDuration(this, it.toFloat()) }
            }
            is UacfDistanceStatTarget -> {
                val value = target.targetValue.floatValue
                selectFormatted(value, 0.0f, addLabels) { formatDistanceValue(it.toFloat(), inImperial) }
            }
            is UacfSpeedStatTarget -> {
                val value = target.targetValue.floatValue
                selectFormatted(value, 0.0f, addLabels) { formatPaceValue(this, inImperial, it.toFloat()) }
            }
            else -> {
                ""
            }
        }
    }
}
