/*
 * Produces the form coaching item of the workout details screen from the workout, its insights and
 * repository helpers. getModel first checks the bundle's insight_entry_point: with an entry point
 * and at least one insight, it returns a model that launches the coaching screen at once.
 * Otherwise, and only for the current user, canShowBanner decides whether the banner is allowed.
 * The first insight is then scored by calculateGaitCoachingResult and turned into a screen model
 * by createFormCoachingScreenModel. When the banner is not allowed or there are no insights, the
 * model carries only ineligibility tracking properties. clear and onInteraction do nothing.
 */
package com.velvadex.android.workout.adapter.module

import com.velvadex.android.common.MmfLogger
import com.velvadex.android.workout.WorkoutDetailsModulePosition
import com.velvadex.android.workout.coaching.FormCoachingEligibilityHelper
import com.velvadex.android.workout.coaching.FormCoachingHelper
import com.velvadex.android.workout.coaching.model.FormCoachingScreenModel
import com.velvadex.android.workout.model.WorkoutDetailsCoachingModel
import com.ua.zenvenix.workout.CoachingEligibility
import com.ua.zenvenix.workout.Insight
import unnamed.GaitCoachingResult
import unnamed.WorkoutDetailsDataUpdateCallback
import unnamed.WorkoutDetailsItem
import unnamed.WorkoutDetailsModule

class WorkoutDetailsCoachingModule(
    private val moduleParams: WorkoutDetailsModuleParams
) : WorkoutDetailsModule {

    override val position: WorkoutDetailsModulePosition = WorkoutDetailsModulePosition.NEW_COACHING

    /**
     * Builds tracking properties for gait coaching ineligibility events.
     * Extracts denial reasons from the workout's coaching eligibility, falling back to
     * "not_available" when there are none and insights are missing or empty.
     */
    private fun buildIneligibilityTrackingProperties(): MutableMap<String, Any> {
        // Stays empty for non-run activity types, for a null eligibility, and when there are no
        // reasons but insights exist.
        val trackingProperties: MutableMap<String, Any> = HashMap()
        if (moduleParams.workoutDetailsRepository.activityTypeManagerHelper.isRun(moduleParams.activityType)) {
            val eligibility: CoachingEligibility? = moduleParams.workout.getCoachingEligibility()
            if (eligibility != null) {
                if (eligibility.getIneligibilityReasons() != null && !eligibility.getIneligibilityReasons().isEmpty()) {
                    // The reasons collection itself becomes the value, not a joined string.
                    trackingProperties["denial_reason"] = eligibility.getIneligibilityReasons()
                } else if (moduleParams.workout.getInsights() == null || moduleParams.workout.getInsights().isEmpty()) {
                    trackingProperties["denial_reason"] = "not_available"
                }
            }
        }
        return trackingProperties
    }

    /**
     * Precondition: the workout has at least one insight, since the first one is read with get(0);
     * both callers in getModel check this before calling. The source argument labels where the
     * screen was opened from, such as the entry point value or workout_details.
     */
    internal fun createFormCoachingScreenModel(source: String): FormCoachingScreenModel {
        val eligibilityHelper: FormCoachingEligibilityHelper =
            moduleParams.workoutDetailsRepository.eligibilityHelper
        // The status depends on the attributions, the workout source and whether premium is
        // enabled; it is logged and stored on the screen model.
        val eligibilityStatus = eligibilityHelper.getEligibilityStatusFromWorkout(
            moduleParams.workout.getWorkoutAttributions(),
            moduleParams.workout.source,
            moduleParams.workoutDetailsRepository.premiumManager.isPremiumFeatureEnabled
        )
        MmfLogger.info(
            WorkoutDetailsCoachingModule::class.java,
            "Showing gait coaching fragment -- Gait coaching eligibility is " + eligibilityStatus.name
        )
        return FormCoachingScreenModel()
            .setWorkoutAggregates(moduleParams.workout.getAggregates())
            .setWorkoutDate(moduleParams.workout.getWorkoutDate())
            .setWorkoutTitle(
                moduleParams.workoutDetailsRepository.workoutNameFormat.getLocalizedWorkoutName(
                    moduleParams.workout,
                    moduleParams.activityType
                )
            )
            .setWorkoutId(
                moduleParams.workout.getRef().id
            )
            .setWorkoutInsight(moduleParams.workout.getInsights().get(0) as Insight)
            .setSource(moduleParams.workout.source)
            .setEligibilityStatus(eligibilityStatus)
            .setInsightData(moduleParams.insightData)
            .setSource(source)
    }

    /**
     * True if any single check passes: hasGaitCoaching, isAtlasEquipped,
     * isSamsungWatchUaEditionEquipped, or isGarminEquipped (which reads the source string).
     * isSamsungWatchEquipped counts only when the rollout manager allows it for all such watches.
     */
    internal fun canShowBanner(): Boolean {
        val workoutEquipments = moduleParams.workout.getWorkoutAttributions()
        val workoutSource: String = moduleParams.workout.source
        val hasGaitCoaching: Boolean = moduleParams.workoutDetailsRepository
            .workoutAttributionHelper.hasGaitCoaching(workoutEquipments)
        val showForAtlas: Boolean = moduleParams.workoutDetailsRepository
            .workoutAttributionHelper.isAtlasEquipped(workoutEquipments)
        val showForSamsungWatch = moduleParams.workoutDetailsRepository
            .workoutAttributionHelper.isSamsungWatchEquipped(workoutEquipments)
        val showForSamsungWatchUaEdition = moduleParams.workoutDetailsRepository
            .workoutAttributionHelper.isSamsungWatchUaEditionEquipped(workoutEquipments)
        val showForGarmin = moduleParams.workoutDetailsRepository.workoutAttributionHelper
            .isGarminEquipped(workoutSource)
        return hasGaitCoaching || showForAtlas || (showForSamsungWatch &&
                moduleParams.workoutDetailsRepository.rolloutManager.shouldShowGaitCoachingForAllSamsung()) ||
                showForSamsungWatchUaEdition || showForGarmin
    }

    /**
     * Uses stride length for STRIDE_LENGTH insights and cadence for any other data type, compared
     * against the insight's inclusive target range; a missing average counts as 0.0. Example: a
     * range of 160 to 180 with cadence 170 gives IN_RANGE, while 185 gives OUT_OF_RANGE.
     */
    internal fun calculateGaitCoachingResult(insight: Insight): GaitCoachingResult {
        val avg: Double
        if (insight.getDataTypeId() == FormCoachingHelper.DataType.STRIDE_LENGTH.type) {
            avg = moduleParams.workout.getAggregates().getStrideLengthAvg() ?: 0.0
        } else {
            avg = moduleParams.workout.getAggregates().getCadenceAvg() ?: 0.0
        }
        return if ((insight.getTargetRangeMin() <= avg) && (insight.getTargetRangeMax() >= avg)) {
            GaitCoachingResult.IN_RANGE
        } else {
            GaitCoachingResult.OUT_OF_RANGE
        }
    }

    override fun getModel(): WorkoutDetailsItem {
        val workoutDetailsCoachingModel = WorkoutDetailsCoachingModel(position)

        val sourceFromInsightEntryPoint = moduleParams.bundle.getString("insight_entry_point")
        // Without an entry point no immediate launch happens, and the banner path below runs.
        if (sourceFromInsightEntryPoint == null) {
            // no need to show a panel if we didn't get an insight entry point
        } else {
            workoutDetailsCoachingModel.immediatelyLaunchFormCoachingFragment = (
                    (moduleParams.workout.getInsights() != null) && !moduleParams.workout.getInsights().isEmpty())

            // if we should immediately launch the fragment, make sure our target Insight exists
            // then return early and bypass the banner when that has been satisfied
            if (workoutDetailsCoachingModel.immediatelyLaunchFormCoachingFragment) {
                workoutDetailsCoachingModel.formCoachingScreenModel = createFormCoachingScreenModel(
                    sourceFromInsightEntryPoint
                )
                return workoutDetailsCoachingModel
            }
        }

        // Workouts of other users get the bare model, with no screen model or banner flags set.
        if (moduleParams.isCurrentUser) {
            if (canShowBanner()) {
                if (moduleParams.workout.getInsights() != null &&
                    !moduleParams.workout.getInsights().isEmpty()
                ) {
                    workoutDetailsCoachingModel.shouldShowFormCoaching = true
                    // Only the first insight drives the banner's result and data type.
                    val insight: Insight = moduleParams.workout.getInsights().get(0) as Insight
                    workoutDetailsCoachingModel.result = calculateGaitCoachingResult(insight)
                    workoutDetailsCoachingModel.dataTypeId = insight.getDataTypeId()
                    workoutDetailsCoachingModel.formCoachingScreenModel = createFormCoachingScreenModel(
                        "workout_details"
                    )
                } else {
                    // The banner is allowed but there are no insights, so form coaching is hidden
                    // and the reason is recorded through tracking properties.
                    workoutDetailsCoachingModel.shouldShowFormCoaching = false
                    workoutDetailsCoachingModel.formCoachingScreenModel = FormCoachingScreenModel()
                        .setIneligibilityTrackingProperties(buildIneligibilityTrackingProperties())
                }
            } else {
                // The banner is not allowed, so shouldShowFormCoaching keeps its default and only
                // tracking properties are attached.
                workoutDetailsCoachingModel.formCoachingScreenModel = FormCoachingScreenModel()
                    .setIneligibilityTrackingProperties(buildIneligibilityTrackingProperties())
            }
        }
        return workoutDetailsCoachingModel
    }

    override fun onInteraction(
        command: String,
        params: Any?,
        callback: WorkoutDetailsDataUpdateCallback
    ) {
    }

    override fun clear() {
    }
}
