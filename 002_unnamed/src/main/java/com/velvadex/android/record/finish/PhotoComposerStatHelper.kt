/*
 * Turns a workout's aggregate totals into formatted stat entries for a photo composer, and
 * converts between those entries and a stored attachment composition. getAvailableStats builds the
 * one ordered list that getComposerStats, getStatsFromType and buildComposerStatInput all start
 * from, so its order decides the defaults. buildComposerStatInput prefers the layout layer of a
 * composition read from a database on the IO dispatcher, and otherwise falls back to the first
 * three available stats. getAttachmentComposition goes the other way and writes the selected stats
 * as a single layout layer. All injected fields must be set before any method runs.
 */
package com.velvadex.android.record.finish

import android.content.Context
import com.velvadex.android.R
import com.velvadex.android.activity.format.CadenceFormat
import com.velvadex.android.activity.format.CaloriesFormat
import com.velvadex.android.activity.format.DistanceFormat
import com.velvadex.android.activity.format.DurationFormat
import com.velvadex.android.activity.format.PaceSpeedFormat
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.velvadex.android.record.prefs.RecordSettingsStorage
import com.velvadex.android.ui.model.ComposerStatModel
import com.velvadex.android.ui.model.LayoutStatType
import com.ua.zenvenix.activitystory.attachmentcomposition.AttachmentComposition
import com.ua.zenvenix.activitystory.attachmentcomposition.AttachmentCompositionLayer
import com.ua.zenvenix.activitystory.attachmentcomposition.AttachmentCompositionDatabase
import com.ua.zenvenix.activitystory.attachmentcomposition.AttachmentCompositionStore
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.workout.Workout
import com.ua.zenvenix.workout.WorkoutAggregatesImpl
import com.ua.zenvenix.workout.WorkoutImpl
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt
import javax.inject.Inject
import unnamed.AttachmentComposer
import unnamed.DispatcherProvider
import unnamed.HeartRateZonesManager
import unnamed.HeartRateZonesRepository

class PhotoComposerStatHelper @Inject constructor() {

    @Inject
    @ApplicationContext
    lateinit var context: Context

    @Inject
    lateinit var distanceFormat: DistanceFormat

    @Inject
    lateinit var caloriesFormat: CaloriesFormat

    @Inject
    lateinit var cadenceFormat: CadenceFormat

    @Inject
    lateinit var paceSpeedFormat: PaceSpeedFormat

    @Inject
    lateinit var durationFormat: DurationFormat

    @Inject
    lateinit var activityTypeManagerHelper: ActivityTypeManagerHelper

    @Inject
    lateinit var heartRateZonesManager: HeartRateZonesManager

    @Inject
    lateinit var attachmentCompositionManager: AttachmentComposer

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var recordSettingsStorage: RecordSettingsStorage

    companion object {
        /**
         * Reverse lookup keyed by layer value. The exhaustive mapping below gives every
         * LayoutStatType its own distinct value, so each key holds exactly one stat type.
         */
        private val VALUE_TO_LAYOUT_STAT = LayoutStatType.values().associateBy { it.toCompositionValue() }

        private fun LayoutStatType.toCompositionValue(): AttachmentCompositionLayer.LayerValue = when (this) {
            LayoutStatType.DISTANCE -> AttachmentCompositionLayer.LayerValue.DISTANCE
            LayoutStatType.DURATION -> AttachmentCompositionLayer.LayerValue.DURATION
            LayoutStatType.CALORIES -> AttachmentCompositionLayer.LayerValue.CALORIES
            LayoutStatType.AVG_PACE -> AttachmentCompositionLayer.LayerValue.AVG_PACE
            LayoutStatType.AVG_SPEED -> AttachmentCompositionLayer.LayerValue.AVG_SPEED
            LayoutStatType.AVG_CADENCE -> AttachmentCompositionLayer.LayerValue.AVG_STRIDE_CADENCE
            LayoutStatType.AVG_HR -> AttachmentCompositionLayer.LayerValue.AVG_HEART_RATE
            LayoutStatType.INTENSITY -> AttachmentCompositionLayer.LayerValue.INTENSITY
            LayoutStatType.MAP -> AttachmentCompositionLayer.LayerValue.MAP
            LayoutStatType.EMPTY -> AttachmentCompositionLayer.LayerValue.EMPTY
        }
    }

    /**
     * Any layer value with no matching stat type becomes EMPTY, so an unknown stored value shows
     * as a blank slot instead of failing.
     */
    private fun AttachmentCompositionLayer.LayerValue.toLayoutStatType(): LayoutStatType =
        VALUE_TO_LAYOUT_STAT[this] ?: LayoutStatType.EMPTY

    /**
     * Builds the stat input for the photo composer. The initially selected stats come from the
     * workout's stored composition, falling back to the default composer stats.
     */
    suspend fun buildComposerStatInput(
        userWorkout: Workout?,
        activityType: ActivityType?
    ): ComposerStatInput {
        val availableStats = getAvailableStats(userWorkout, activityType)

        // For example, a stored layout layer [DISTANCE, MAP] yields ["DISTANCE", "MAP"]. The
        // defaults are used when there is no composition, no LAYOUT layer, or a layer whose values
        // are null or empty.
        val initialTypes: List<String> =
            (storedComposition(userWorkout)
                ?.let { composition ->
                    composition.getLayers()
                        .firstOrNull { it.getType() == AttachmentCompositionLayer.LayerType.LAYOUT }
                        ?.getValues()
                        ?.map { it.toLayoutStatType().name }
                }
                ?: emptyList())
                .ifEmpty {
                    // getComposerStats needs non-null arguments, so the defaults apply only when
                    // both are present; otherwise nothing is preselected.
                    if (userWorkout != null && activityType != null) {
                        getComposerStats(userWorkout, activityType).map { it.type.name }
                    } else {
                        emptyList()
                    }
                }

        // The three available lists are parallel, so the same index refers to the same stat in
        // each.
        return ComposerStatInput(
            availableTypeNames = availableStats.map { it.type.name },
            availableValues = availableStats.map { it.value },
            availableLabels = availableStats.map { it.label },
            selectedTypeNames = initialTypes
        )
    }

    /**
     * Reads the composition stored for the workout on an IO dispatcher; returns null when the
     * workout has no reference key or id, or when the read fails.
     */
    private suspend fun storedComposition(
        userWorkout: Workout?
    ): AttachmentComposition? {
        // The reference key is preferred, and the ref id is used when it is null, so without a
        // reference key both lookup keys are the same id. The workout must be a WorkoutImpl or the
        // cast throws.
        val refId = userWorkout?.let { (it as WorkoutImpl).getReferenceKey() }
            ?: userWorkout?.let { (it as WorkoutImpl).getRef().id }
        val workoutId = userWorkout?.let { (it as WorkoutImpl).getRef().id }
        // A null or empty key skips the database read, and the caller then uses the default stats.
        if (refId.isNullOrEmpty() || workoutId.isNullOrEmpty()) return null
        return withContext(dispatcherProvider.io) {
            // Any exception from the load is logged and turned into null, so the caller falls back
            // to the defaults instead of failing.
            runCatching {
                attachmentCompositionManager as AttachmentCompositionStore
                AttachmentCompositionDatabase.getInstance(context).loadComposition(refId, workoutId)
            }.onFailure { throwable ->
                MmfLogger.warn(
                    PhotoComposerStatHelper::class.java,
                    "storedComposition failed to read composition for referenceKey=$refId",
                    throwable
                )
            }.getOrNull()
        }
    }

    /**
     * Stat order is kept as the layer's value order, so buildComposerStatInput later reads back
     * the same types in the same order. The layer key stays the same whatever the number of stats.
     */
    fun getAttachmentComposition(composerStats: List<ComposerStatModel>): AttachmentComposition {

        val attachmentComposition = AttachmentComposition()

        val attachmentCompositionLayer = AttachmentCompositionLayer()
        attachmentCompositionLayer.setType(AttachmentCompositionLayer.LayerType.LAYOUT)

        attachmentCompositionLayer.setKey(AttachmentCompositionLayer.LayerKey.STATS_3_SOUTH_LOGO_NORTHEAST)

        val compositionStats = composerStats.map { it.type.toCompositionValue() }

        attachmentCompositionLayer.setValues(ArrayList(compositionStats))

        attachmentComposition.getLayers().add(attachmentCompositionLayer)

        return attachmentComposition
    }

    /**
     * Returns an empty list when the workout or its aggregates are null. Otherwise stats are added
     * in a fixed order (distance, duration, calories, pace or speed, cadence, heart rate,
     * intensity, map), and an EMPTY entry always comes last. Each stat appears only when its
     * aggregate passes its check.
     */
    fun getAvailableStats(userWorkout: Workout?, activityType: ActivityType?): ArrayList<ComposerStatModel> {
        val availableStats = ArrayList<ComposerStatModel>()
        userWorkout?.let {
            ((userWorkout as WorkoutImpl).getAggregates() as WorkoutAggregatesImpl?)?.let { aggregates ->
                if (aggregates.getDistanceTotal() != null && aggregates.getDistanceTotal() > 0) {
                    val statType = LayoutStatType.DISTANCE
                    val distanceValue = distanceFormat.format(aggregates.getDistanceTotal())
                    availableStats.add(ComposerStatModel(statType, distanceValue, distanceFormat.getLabelWithUnits(false)))
                }

                if (aggregates.getActiveTimeTotal() != null) {
                    // The active time is truncated to whole units by toInt before short
                    // formatting.
                    val durationValue = durationFormat.formatShort(aggregates.getActiveTimeTotal().toInt())
                    val statType = LayoutStatType.DURATION
                    availableStats.add(ComposerStatModel(statType, durationValue, context.resources.getString(statType.displayString)))
                }

                if (aggregates.getMetabolicEnergyTotal() != null) {
                    val caloriesValue = caloriesFormat.formatFromJoules(aggregates.getMetabolicEnergyTotal().toLong(), true, false)
                    val statType = LayoutStatType.CALORIES
                    availableStats.add(ComposerStatModel(statType, caloriesValue, context.resources.getString(statType.displayString)))
                }

                // A single slot shows either pace or speed: it is AVG_SPEED for bike activities or
                // when the speed override setting is on, and AVG_PACE otherwise.
                if (aggregates.getSpeedAvg() != null && aggregates.getSpeedAvg() > 0) {
                    var statType = LayoutStatType.AVG_PACE
                    if (activityTypeManagerHelper.isBike(activityType) || recordSettingsStorage.isSpeedOverride) {
                        statType = LayoutStatType.AVG_SPEED
                    }
                    // The formatter receives the reciprocal of the average speed in both cases,
                    // for example 2.5 becomes 0.4. The label call decides whether this is shown as
                    // pace or as speed.
                    val paceSpeed = paceSpeedFormat.format(1 / aggregates.getSpeedAvg()!!, activityType, true, false)
                    availableStats.add(ComposerStatModel(statType, paceSpeed, paceSpeedFormat.getPaceOrSpeedLabel(context, activityType, true, true)))
                }

                if (aggregates.getCadenceAvg() != null && aggregates.getCadenceAvg() > 0) {

                    // Cadence is added only when its average is positive, and both the value and
                    // the label depend on the activity type.
                    availableStats.add(ComposerStatModel(LayoutStatType.AVG_CADENCE, cadenceFormat.format(aggregates.getCadenceAvg(), activityType, false), cadenceFormat.getAvgLabel(activityType, false)))
                }

                // Intensity is nested here, so it can only appear when an average heart rate
                // exists.
                if ((aggregates.getHeartRateAvg() != null) && (aggregates.getHeartRateAvg() != 0.0)) {
                    val type = LayoutStatType.AVG_HR
                    // The average is rounded to the nearest whole number, for example 142.6
                    // becomes "143".
                    val value: String = aggregates.getHeartRateAvg()!!.roundToInt().toString()
                    availableStats.add(
                        ComposerStatModel(type, value, context.resources.getString(type.displayString))
                    )

                    if ((aggregates.getHeartRateMax() != null) && aggregates.getHeartRateMax()!! > 0) {

                        // Heart rate zones are derived from the workout's own maximum heart rate,
                        // and the intensity percent is measured against those zones.
                        val zones = (heartRateZonesManager as HeartRateZonesRepository).calculateHeartRateZones(aggregates.getHeartRateMax()!!)
                        val percent = aggregates.getIntensity(zones)

                        if (percent != null && percent != 0.0) {
                            val statType = LayoutStatType.INTENSITY

                            // The percent is truncated rather than rounded, for example 67.9
                            // becomes 67 before it is formatted.
                            val percentValue = String.format(context.getString(R.string.formatted_percent), percent.toInt())
                            availableStats.add(ComposerStatModel(statType, percentValue, context.resources.getString(statType.displayString)))
                        }
                    }
                }

                // The MAP entry needs a distance total above 500, which is a stricter test than
                // the positive check used for the DISTANCE entry.
                if (aggregates.getDistanceTotal() != null && aggregates.getDistanceTotal() > 500) {
                    val statType = LayoutStatType.MAP
                    availableStats.add(ComposerStatModel(statType, "0.0", context.resources.getString(statType.displayString)))
                }
                // The EMPTY entry is always present whenever aggregates exist, so a blank slot can
                // always be chosen.
                val statType = LayoutStatType.EMPTY
                availableStats.add(ComposerStatModel(statType, "0.0", context.resources.getString(statType.displayString)))
            }
        }
        return availableStats
    }

    /**
     * Always returns exactly three entries, taken from the start of the available list.
     */
    fun getComposerStats(workout: Workout, activityType: ActivityType): ArrayList<ComposerStatModel> {
        val availableStats = getAvailableStats(workout, activityType)
        val requiredStats = ArrayList<ComposerStatModel>()

        // Missing slots are padded with EMPTY, for example [DURATION, EMPTY] becomes [DURATION,
        // EMPTY, EMPTY]. With null aggregates the result is three EMPTY entries.
        for (i in 0..2) {
            if (availableStats.size > i) {
                requiredStats.add(availableStats[i])
            } else {
                val statType = LayoutStatType.EMPTY
                requiredStats.add(ComposerStatModel(statType, "0.0", context.resources.getString(statType.displayString)))
            }
        }
        return requiredStats
    }

    /**
     * The result follows the order of statTypes, not the order of availability. Names that are not
     * currently available are dropped, and a name repeated in statTypes adds the same model again.
     */
    fun getStatsFromType(userWorkout: Workout?, activityType: ActivityType?, statTypes: ArrayList<String>): List<ComposerStatModel> {
        val statsModels = getAvailableStats(userWorkout, activityType)
        val displayableStats = ArrayList<ComposerStatModel>()
        statTypes.forEach { name ->
            statsModels.firstOrNull { it.type.name == name }?.let { displayableStats.add(it) }
        }
        return displayableStats
    }
}
