/*
 * Runs on `coroutineDispatcher` and loads the user's workouts, then picks the last one that has an
 * insight. If that workout's id differs from `coachingInsightStorage.lastInsightWorkoutId`, it
 * fetches the insight config and the cadence or stride-length analysis and passes them to
 * `updateLastInsightDetails`. Otherwise, while storage holds no insight, it sets the analytics
 * state to "ineligible". Network and other failures are only logged. The `finally` block can still
 * mark an existing insight as "viewed".
 */
package com.velvadex.android.record

import com.velvadex.android.common.MmfLogger
import com.velvadex.android.workout.coaching.FormCoachingHelper
import com.ua.zenvenix.workout.WorkoutImpl
import com.ua.zenvenix.workout.WorkoutListRef
import kotlinx.coroutines.withContext
import unnamed.CachePolicy
import unnamed.SyncNetworkException

/**
 * `withContext` suspends the caller until all the work, `finally` included, has run on
 * `coroutineDispatcher`.
 */
suspend fun RecordController.fetchCoachingTip(): Unit = withContext(coroutineDispatcher) {
    try {
        // fetch the user's workouts, latest first
        val workoutsRefBuilder = WorkoutListRef.b()
        workoutsRefBuilder.o(userManager.E())
        workoutsRefBuilder.q(WorkoutListRef.c.LATEST_FIRST)
        val workoutsRef = workoutsRefBuilder.j()
        val workouts = workoutManager.n(workoutsRef, CachePolicy.NETWORK_ELSE_CACHE, true).all
        // If the found workout is not null and not a `WorkoutImpl`, the cast throws
        // `ClassCastException`, which the generic catch below logs.
        val workoutImpl = findLastWorkoutWithInsight(workouts) as WorkoutImpl?
        val insights = workoutImpl?.G()

        // The id check means a workout whose insight was already stored is skipped, so the same
        // insight is not fetched twice; a matching id falls through to the else-if.
        if (workoutImpl != null && !insights.isNullOrEmpty() && workoutImpl.h().id != coachingInsightStorage.lastInsightWorkoutId) {
            // Only the first insight is used; any others on the workout are ignored.
            val insight = insights.first()
            val configResponse = insightConfigManager.getInsightConfig(insight.g())
            val insightConfig = configResponse.body()
            // For example, an insight of the stride-length type requests the stride fields and
            // reads `strideLengthAnalysis`; every other type uses the cadence pair.
            val isStrideLength =
                insight.e() == FormCoachingHelper.DataType.STRIDE_LENGTH.type

            val cadenceStrideResponse = gaitCoachingManager.fetchInsightData(
                workoutImpl.h().id,
                if (isStrideLength) {
                    "stride_length_analysis,stride_length_progress"
                } else {
                    "cadence_analysis,cadence_progress"
                }
            )
            // A null body makes `!!` throw `NullPointerException`, which ends up in the generic
            // catch.
            val dataResponse = cadenceStrideResponse.body()!!
            val cadenceStride = if (isStrideLength) {
                dataResponse.strideLengthAnalysis
            } else {
                dataResponse.cadenceAnalysis
            }
            // Nothing is stored and the analytics state is left unchanged unless both the config
            // and the matching analysis are present.
            if (insightConfig != null && cadenceStride != null) {
                updateLastInsightDetails(workoutImpl, insightConfig, cadenceStride)
            }
        } else if (!coachingInsightStorage.hasInsight()) {
            coachingInsightStorage.analyticsState = "ineligible"
        }
    } catch (sne: SyncNetworkException) {
        MmfLogger.warn(
            RecordController.MyFetchCoachingTipTask::class.java,
            "network failure fetching workouts list"
        )
    } catch (e: Exception) {
        MmfLogger.error(
            RecordController.MyFetchCoachingTipTask::class.java,
            "unable to fetch coaching insight",
            e
        )
    } finally {
        // an existing insight counts as viewed once the coaching stats are on screen
        if (coachingInsightStorage.analyticsState == "Unknown" && coachingInsightStorage.hasInsight()) {
            // The state must be exactly "Unknown", so an "ineligible" or "viewed" state is never
            // overwritten here.
            if (recordStatsController!!.isShowingFormCoachingStats()) {
                coachingInsightStorage.analyticsState = "viewed"
            }
        }
    }
}
