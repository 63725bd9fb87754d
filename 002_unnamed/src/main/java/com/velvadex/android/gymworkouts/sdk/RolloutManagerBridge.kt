package com.velvadex.android.gymworkouts.sdk

import com.velvadex.android.rollout.RolloutManager
import javax.inject.Inject
import unnamed.GymWorkoutsRolloutManager

/**
 * The app's rollouts as the Gym Workouts module asks for them. The exercise videos and the
 * recommended (explore) routines have a rollout of the app's (RolloutManager, RolloutVariantKeys);
 * the others have none, so they read as "control", which RolloutManager answers false.
 */
class RolloutManagerBridge @Inject constructor(private val rolloutManager: RolloutManager) : GymWorkoutsRolloutManager {

    override fun shouldShowRecommendedRoutines(): Boolean =
        rolloutManager.variantNameEquals("mmr-droid-explore-routines-redesign", "enabled-v1")

    override fun shouldShowRecommendedLogWorkoutFlow(): Boolean = false

    override fun shouldShowExerciseVideos(): Boolean = rolloutManager.shouldShowExerciseDemoVideos()

    override fun shouldShowEditDuration(): Boolean = false
}
