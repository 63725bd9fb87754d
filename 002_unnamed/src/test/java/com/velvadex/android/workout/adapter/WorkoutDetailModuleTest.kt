package com.velvadex.android.workout.adapter

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The workout detail list sorts its cards (WorkoutDetailRecyclerAdapter.addModule) by each module's
 * fixed position: the header leads, then the gait coaching bar, the recovery coach, the routine and
 * the courses, whatever order they come in.
 */
class WorkoutDetailModuleTest {

    @Test
    fun cardsSortByTheirFixedPositions() {
        val header = WorkoutDetailHeaderModule()
        val gaitCoaching = WorkoutDetailGaitCoachingBarModule()
        val recoverCoach = WorkoutDetailRecoverCoachModule()
        val routine = WorkoutDetailRoutineModule()
        val courses = WorkoutDetailCoursesModule()

        val cards = mutableListOf<WorkoutDetailModule<*>>(courses, routine, header, recoverCoach, gaitCoaching)
        cards.sort()

        assertEquals(listOf(header, gaitCoaching, recoverCoach, routine, courses), cards)
    }
}
