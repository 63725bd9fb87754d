package unnamed

import com.velvadex.android.dal.workouts.recentlydeleted.RecentlyDeletedWorkout

/**
 * Room DAO of the recently deleted workouts database (RecentlyDeletedDao_Impl).
 */
interface RecentlyDeletedDao {
    fun saveRecentlyDeletedWorkout(recentlyDeletedWorkout: RecentlyDeletedWorkout)

    fun deleteAllRecentlyDeletedWorkout()

    fun deleteRecentlyDeletedWorkoutId(localId: String)

    fun getAllRecentDeletedWorkouts(): List<RecentlyDeletedWorkout>
}
