/*
 * Describes the splits sticky header: whether it shows, its split interval (automatic unless
 * given) and its split graph data, which starts as an empty list.
 */
package com.velvadex.android.workout.model

import com.velvadex.android.graphs.splits.SplitInterval
import com.velvadex.android.workout.WorkoutDetailsModulePosition
import unnamed.BaseSplitGraphData
import unnamed.WorkoutDetailsItem

data class WorkoutDetailsStickyHeaderModel (
        override val position: WorkoutDetailsModulePosition = WorkoutDetailsModulePosition.SPLITS,
        var shouldDisplay: Boolean = false,
        val splitInterval: SplitInterval = SplitInterval.AUTOMATIC,
        var splitsGraphData: List<BaseSplitGraphData> = emptyList()
) : WorkoutDetailsItem()
