/*
 * Fetches coaching data on the IO dispatcher from the injected DispatcherProvider, and turns an
 * IOException into a logged null result. getInsightConfig passes through the body of one config
 * request, while getInsightData makes two requests in turn for the same workout and merges the
 * cadence fields of the first with the stride-length fields of the second into a new
 * CadenceStrideData.
 */
package com.velvadex.android.workout.coaching

import com.velvadex.android.common.MmfLogger
import java.io.IOException
import javax.inject.Inject
import unnamed.CadenceStrideData
import unnamed.DispatcherProvider
import unnamed.GaitCoachingManager
import unnamed.InsightConfigManager
import unnamed.InsightResponse
import kotlinx.coroutines.withContext

class FormCoachingRepository
@Inject
constructor() {
    @Inject
    internal lateinit var insightConfigManager: InsightConfigManager

    @Inject
    internal lateinit var gaitCoachingManager: GaitCoachingManager

    @Inject
    internal lateinit var dispatcherProvider: DispatcherProvider

    // Null is returned when the request throws IOException; otherwise whatever body() yields is
    // passed through unchanged.
    suspend fun getInsightConfig(interactionId: String): InsightResponse? {
        return withContext(dispatcherProvider.io) {
            try {
                insightConfigManager
                    .fetchWorkoutInsightConfig(interactionId)
                    .body()
            } catch (e: IOException) {
                MmfLogger.error(FormCoachingFragment::class.java, " FetchWorkoutInsightConfig failed", e)
                null
            }
        }
    }

    suspend fun getInsightData(workoutId: String): CadenceStrideData? {
        return withContext(dispatcherProvider.io) {
            // Both fetches sit in one try, so an IOException in either one discards both and
            // returns null.
            try {
                // Fetch analysis and progress data for cadence and stride length as two separate calls
                val cadenceData = gaitCoachingManager.fetchInsightData(
                    workoutId,
                    "cadence_analysis,cadence_progress"
                ).body()

                val strideLengthData = gaitCoachingManager.fetchInsightData(
                    workoutId,
                    "stride_length_analysis,stride_length_progress"
                ).body()

                // Both halves are required: if either body is null, no partly filled object is
                // built.
                if (cadenceData == null || strideLengthData == null) {
                    null
                } else {
                    // Only the cadence fields come from cadenceData and only the stride-length
                    // fields from strideLengthData; all other fields of the two responses are
                    // dropped.
                    CadenceStrideData().apply {
                        this.cadenceAnalysis = cadenceData.cadenceAnalysis
                        this.cadenceProgress = cadenceData.cadenceProgress
                        this.strideLengthAnalysis = strideLengthData.strideLengthAnalysis
                        this.strideLengthProgress = strideLengthData.strideLengthProgress
                    }
                }
            } catch (e: IOException) {
                MmfLogger.error(FormCoachingFragment::class.java, " MyFetchInsightDataTask failed", e)
                null
            }
        }
    }
}
