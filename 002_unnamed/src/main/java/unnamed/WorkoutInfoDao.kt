/*
 * Declares how stored workout records are saved, deleted and looked up by local or numeric id, and
 * how records are pruned against a list of pending ids.
 */
package unnamed

import com.velvadex.android.dal.workouts.WorkoutInfo

/**
 * Room DAO of the workout database's `workouts` table (WorkoutInfoDao_Impl).
 */
interface WorkoutInfoDao {
    fun saveWorkoutInfo(workoutInfo: WorkoutInfo): Long

    fun deleteWorkoutInfo(workoutInfo: WorkoutInfo): Int

    fun getWorkoutInfoLocalIds(): List<String>

    /**
     * Null when no stored record has this local id.
     */
    fun getWorkoutInfoByLocalId(localId: String): WorkoutInfo?

    fun getWorkoutById(id: Long): WorkoutInfo?

    fun deleteNotInPendingWorkouts(pendingWorkoutIds: List<Long>)
}
