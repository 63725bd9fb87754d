/*
 * Sends the training plan screens' analytics events. Most events start from buildBaseMap, which
 * fills the shared properties from the dynamic plan (null for a custom plan), the screen name and
 * the week. The skipped event adds a skip reason to that map. The reminder toggle sends its own
 * two-property map.
 */
package com.velvadex.android.activity.trainingplan

import com.velvadex.android.analytics.AnalyticsManager
import com.ua.zenvenix.internal.trainingplan.dynamic.TrainingPlanDynamicImpl
import javax.inject.Inject

/**
 * The training plan screens' analytics events, with the properties they share: the plan's type and
 * offering (a dynamic plan's; none for a custom, recurring plan), the screen and the plan week.
 */
class TrainingPlanAnalyticHelper @Inject constructor(private val analytics: AnalyticsManager) {

    /**
     * A null plan gives type "custom_plan" with a null offering id and name. The map is mutable so
     * callers can add properties, as the skipped event does.
     */
    fun buildBaseMap(dynamicPlan: TrainingPlanDynamicImpl?, screenName: String, weekNumber: Int?): MutableMap<String, Any?> =
        mutableMapOf(
            "training_plan_type" to if (dynamicPlan != null) "dynamic_plan" else "custom_plan",
            "offering_id" to dynamicPlan?.offeringId,
            "offering_name" to dynamicPlan?.name,
            "screen_name" to screenName,
            "week_number" to weekNumber
        )

    /**
     * The caller supplies the event key; only the properties are shared.
     */
    fun sendWorkoutPairedEvent(eventKey: String, dynamicPlan: TrainingPlanDynamicImpl?, screenName: String, weekNumber: Int?) {
        analytics.trackGenericEvent(eventKey, buildBaseMap(dynamicPlan, screenName, weekNumber))
    }

    fun sendWorkoutSkippedEvent(dynamicPlan: TrainingPlanDynamicImpl?, screenName: String, skipReason: String?, weekNumber: Int?) {
        val properties = buildBaseMap(dynamicPlan, screenName, weekNumber)
        // A null reason is still put in the map, under the key skip_reason.
        properties["skip_reason"] = skipReason
        analytics.trackGenericEvent("training_plan_workout_skipped", properties)
    }

    fun sendTrainingPlanEditedAnalytic(dynamicPlan: TrainingPlanDynamicImpl?) {
        // Edited and deleted both report the edit plan screen and a null week.
        analytics.trackGenericEvent("training_plan_edited", buildBaseMap(dynamicPlan, "training_plan_edit_plan", null))
    }

    fun sendTrainingPlanDeletedAnalytic(dynamicPlan: TrainingPlanDynamicImpl?) {
        analytics.trackGenericEvent("training_plan_deleted", buildBaseMap(dynamicPlan, "training_plan_edit_plan", null))
    }

    fun sendToggleAnalyticEvent(screenName: String, reminderOn: Boolean) {
        // Carries only the screen and the new reminder state, none of the plan properties.
        analytics.trackGenericEvent("training_plan_reminder_toggled", mapOf("screen_name" to screenName, "reminder_on" to reminderOn))
    }
}
