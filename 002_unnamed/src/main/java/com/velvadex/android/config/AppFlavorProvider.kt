/*
 * Decides per feature whether flavor-specific behaviour applies. Each getter checks whether a
 * named rollout's variant is "flavor" and, if so, derives its value from the configured app type;
 * otherwise it returns null or a fixed default.
 */
package com.velvadex.android.config

import com.velvadex.android.rollout.RolloutManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppFlavorProvider @Inject constructor(
    private val appConfig: AppConfig,
    private val rolloutManager: RolloutManager
) {

    //if the experiment "rolloutName" is running, return the app flavor name, null if otherwise
    private fun flavorIfRolloutOn(rolloutName: String): String? = if (
        rolloutManager.variantNameEquals(rolloutName, "flavor")
    ) {
        getAppFlavor()
    } else {
        null
    }

    /**
     * Used unconditionally here, but only reached through the rollout checks by the nullable
     * getters.
     */
    fun getAppFlavor(): String = appConfig.appType.type

    fun getCommunityFeedFlavor(): String? = flavorIfRolloutOn("mmf-and-feed-filtering")

    fun getChallengeListFlavor(): String? = flavorIfRolloutOn("mmf-and-featured-challenge-priority")

    fun getTrainingPlansLayout(): TrainingPlanFlavorLayout = if (
        rolloutManager.variantNameEquals("mmf-and-training-plans", "flavor")
    ) {
        TrainingPlanFlavorLayout.forFlavor(appConfig.appType)
    } else {
        // SERVER and RUNNING are the fallbacks whenever the rollout variant is anything other than
        // "flavor".
        TrainingPlanFlavorLayout.SERVER
    }

    fun getWorkoutRoutinesTheme(): CollectionTheme = if (
        rolloutManager.variantNameEquals("mmf-and-tp-workout-routines", "flavor")
    ) {
        CollectionTheme.forFlavor(appConfig.appType)
    } else {
        CollectionTheme.RUNNING
    }
}
