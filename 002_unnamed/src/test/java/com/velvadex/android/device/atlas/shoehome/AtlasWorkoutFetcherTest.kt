/*
 * Runs AtlasWorkoutFetcher with Mockito-built workout, pending workout, name format and user
 * managers and a real WorkoutConverter. Its io and default dispatchers are Unconfined and main is
 * Dispatchers.Main. fetch() builds a fetcher, asks for one shoe's workouts with NETWORK_ONLY,
 * idles the main looper and returns the Result the callback filled. The tests cover three cases:
 * filtering saved and pending workouts by the shoe's userGearId with newest first, an empty list
 * for a shoe with no gear id, and a thrown list fetch reaching the callback.
 */
package com.velvadex.android.device.atlas.shoehome

import android.os.Looper
import com.ua.qualevel.control.shoehome.AtlasShoeData
import com.ua.qualevel.control.shoehome.AtlasShoeWorkout
import com.ua.qualevel.control.shoehome.callbacks.AtlasShoeWorkoutCallback
import com.ua.zenvenix.EntityList
import com.ua.zenvenix.EntityListRef
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.gear.user.UserGearRef
import com.ua.zenvenix.workout.Workout
import com.ua.zenvenix.workout.WorkoutBuilderImpl
import com.velvadex.android.activity.format.WorkoutNameFormat
import com.velvadex.android.dal.workouts.WorkoutInfo
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.velvadex.android.dal.workouts.pending.PendingWorkout
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager
import com.velvadex.android.dal.workouts.pending.WorkoutConverter
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentMatchers.any
import org.mockito.Mockito.mock
import org.mockito.Mockito.`when`
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ActivityTypeException
import unnamed.ActivityTypeManager
import unnamed.CachePolicy
import unnamed.DispatcherProvider
import unnamed.UserManager2
import unnamed.WorkoutManager2

/** The shoe calibration's workout fetch: a shoe's workouts are the saved and pending ones done in its gear, newest first. */
@RunWith(RobolectricTestRunner::class)
class AtlasWorkoutFetcherTest {

    private val workoutManager = mock(WorkoutManager2::class.java)
    private val pendingWorkoutManager = mock(PendingWorkoutManager::class.java)
    private val nameFormat = mock(WorkoutNameFormat::class.java)
    /**
     * The current user's ref answers "me" as its id. The cast is unchecked because the ref is
     * mocked as the raw EntityRef type.
     */
    private val userManager = mock(UserManager2::class.java).also {
        val me = mock(EntityRef::class.java)
        `when`(me.id).thenReturn("me")
        @Suppress("UNCHECKED_CAST")
        `when`(it.currentUserRef).thenReturn(me as EntityRef<com.ua.zenvenix.user.User>)
    }

    /**
     * Unconfined io and default run on the calling thread, so only work sent to main waits for the
     * looper idle in fetch().
     */
    private val dispatchers = object : DispatcherProvider {
        override val main: CoroutineDispatcher = Dispatchers.Main
        override val io: CoroutineDispatcher = Dispatchers.Unconfined
        override val default: CoroutineDispatcher = Dispatchers.Unconfined
    }

    /**
     * called separates a callback that came with empty or null data from no callback at all. Stats
     * callbacks are ignored.
     */
    private class Result : AtlasShoeWorkoutCallback {
        var called = false
        var workouts: List<AtlasShoeWorkout>? = null
        var error: Exception? = null
        override fun onShoeStatsRetrieved(atlasShoeData: AtlasShoeData?, e: Exception?) {}
        override fun onShoeWorkoutsRetrieved(atlasShoeData: AtlasShoeData?, atlasShoeWorkouts: List<AtlasShoeWorkout>?, e: Exception?) {
            called = true
            workouts = atlasShoeWorkouts
            error = e
        }
    }

    private fun fetch(shoe: AtlasShoeData): Result {
        val fetcher = AtlasWorkoutFetcher(
            workoutManager, WorkoutConverter(), mock(ActivityTypeManagerHelper::class.java),
            mock(ActivityTypeManager::class.java), pendingWorkoutManager, userManager,
            nameFormat, dispatchers
        )
        val result = Result()
        fetcher.fetchWorkouts(shoe, CachePolicy.NETWORK_ONLY, result)
        // Without this idle, work posted to the main looper would still be pending when the result
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        return result
    }

    private fun savedWorkout(gearId: String, start: Long): Workout =
        WorkoutBuilderImpl().setGear(UserGearRef.getBuilder().setId(gearId).build()).setStartTime(Date(start)).build()

    private fun pending(gearId: String, start: Long, name: String): PendingWorkout = PendingWorkout().apply {
        workoutInfo = WorkoutInfo().apply {
            userGearId = gearId
            startDateTime = Date(start)
            this.name = name
            // The expected referenceKey of a pending workout matches this localId.
            localId = "local-$name"
        }
    }

    private fun shoe(gearId: String?) = AtlasShoeData().apply { userGearId = gearId }

    @Test
    fun handsOnTheShoesSavedAndPendingWorkoutsNewestFirst() {
        @Suppress("UNCHECKED_CAST")
        val list = mock(EntityList::class.java) as EntityList<Workout>
        // Worked case: saved at 1000 on shoe-gear, saved at 5000 on other-gear, pending at 3000 on
        // shoe-gear, pending at 4000 on other-gear. Keeping shoe-gear leaves 3000 and 1000. Newest
        // first puts the pending run ahead of the saved one, whose date stays 1000.
        `when`(list.all).thenReturn(listOf(savedWorkout("shoe-gear", 1_000L), savedWorkout("other-gear", 5_000L)))
        `when`(workoutManager.fetchWorkoutList(any<EntityListRef<Workout>>())).thenReturn(list)
        // Every saved workout is named "Saved run", so the names tell saved workouts apart from
        // pending ones.
        `when`(nameFormat.getLocalizedWorkoutName(any(Workout::class.java))).thenReturn("Saved run")
        `when`(pendingWorkoutManager.readyPendingWorkouts).thenReturn(
            listOf(pending("shoe-gear", 3_000L, "Pending run"), pending("other-gear", 4_000L, "Other shoe"))
        )

        val result = fetch(shoe("shoe-gear"))

        assertTrue(result.called)
        assertNull(result.error)
        assertEquals(listOf("Pending run", "Saved run"), result.workouts!!.map { it.name })
        assertEquals("local-Pending run", result.workouts!![0].referenceKey)
        assertEquals(1_000L, result.workouts!![1].date)
    }

    @Test
    fun aShoeWithoutGearHasNoWorkouts() {
        // No answers are set up for this test. With a null gear id the callback still fires, with
        // an empty list.
        val result = fetch(shoe(null))

        assertTrue(result.called)
        assertTrue(result.workouts!!.isEmpty())
    }

    @Test
    fun aFailedWorkoutListReachesTheCallback() {
        val failure = ActivityTypeException("offline", null)
        // The list fetch throws, and that same exception instance must reach the callback while
        // workouts stays null.
        `when`(workoutManager.fetchWorkoutList(any<EntityListRef<Workout>>())).thenThrow(failure)

        val result = fetch(shoe("shoe-gear"))

        assertTrue(result.called)
        assertNull(result.workouts)
        assertEquals(failure, result.error)
    }
}
