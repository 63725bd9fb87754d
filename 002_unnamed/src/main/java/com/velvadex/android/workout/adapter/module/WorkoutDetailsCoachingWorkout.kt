package com.velvadex.android.workout.adapter.module

import com.ua.zenvenix.workout.CoachingEligibility
import com.ua.zenvenix.workout.Insight
import com.ua.zenvenix.workout.Workout
import com.ua.zenvenix.workout.WorkoutAttributionRef
import com.ua.zenvenix.workout.WorkoutImpl
import java.util.Date

/*
 * What the details' coaching card reads of its workout (a WorkoutImpl, as the SDK gives it).
 */

/** The workout's gait coaching insights; empty when it has none. */
internal fun Workout.getInsights(): List<Insight> = (this as? WorkoutImpl)?.insights.orEmpty()

/** Whether the workout may have gait coaching insights; null when the server gave none. */
internal fun Workout.getCoachingEligibility(): CoachingEligibility? = (this as? WorkoutImpl)?.coachingEligibility

/** The workout's attributions: its one attribution, when it has one. */
internal fun Workout.getWorkoutAttributions(): List<WorkoutAttributionRef> = listOfNotNull(attribution)

/** Where the workout came from (e.g. "Garmin"); empty when unknown. */
internal val Workout.source: String
    get() = (this as? WorkoutImpl)?.getSource().orEmpty()

/** The day the workout was done: its start. */
internal fun Workout.getWorkoutDate(): Date = startTime
