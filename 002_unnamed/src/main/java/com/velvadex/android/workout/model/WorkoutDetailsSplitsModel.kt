package com.velvadex.android.workout.model

import com.velvadex.android.graphs.splits.SplitInterval
import com.velvadex.android.workout.WorkoutDetailsModulePosition
import com.ua.zenvenix.internal.trainingplan.repetition.TrainingPlanRepetition
import unnamed.BaseSplitGraphData
import unnamed.WorkoutDetailsItem

/**
 * The splits item of the workout details list (WorkoutDetailsSplitsModule): the workout's split
 * graphs, whether they are shown, whether the workout is a run, its training plan repetitions and
 * the split interval the user picked (null until picked).
 */
data class WorkoutDetailsSplitsModel(
        override val position: WorkoutDetailsModulePosition = WorkoutDetailsModulePosition.SPLITS,
        var splitsGraphData: List<BaseSplitGraphData?> = listOf(),
        var shouldDisplayCharts: Boolean = false,
        var isRun: Boolean = false,
        var trainingPlanRepetitions: List<TrainingPlanRepetition> = listOf(),
        var splitInterval: SplitInterval? = null
) : WorkoutDetailsItem()
