/*
 * Maps the studio's gait metric to the helper's data type and converts the helper's range into the
 * studio's target range.
 */
package com.velvadex.android.studio.config

import com.velvadex.android.formcoaching.FormCoachingPreferences
import com.velvadex.android.workout.coaching.FormCoachingHelper
import unnamed.GaitMetric
import unnamed.StudioFormCoachingCoordinator
import unnamed.TargetRange

/**
 * The gait coaching's target ranges, from the user's height and the running speed.
 */
class AppStudioFormCoachingCoordinator(
    private val formCoachingHelper: FormCoachingHelper,
    private val formCoachingPreferences: FormCoachingPreferences
) : StudioFormCoachingCoordinator {

    override fun calculateTargetRange(speed: Double, metric: GaitMetric): TargetRange {
        // There is no else branch, so a new metric fails to compile until it is mapped here.
        val dataType = when (metric) {
            GaitMetric.STRIDE_CADENCE -> FormCoachingHelper.DataType.STRIDE_CADENCE
        }
        val range = formCoachingHelper.calculateTargetRange(speed, dataType)
        // Minimum, maximum and value are copied in that order.
        return TargetRange(range.min, range.max, range.value)
    }
}
