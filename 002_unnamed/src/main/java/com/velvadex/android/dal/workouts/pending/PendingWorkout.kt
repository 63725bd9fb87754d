package com.velvadex.android.dal.workouts.pending

import android.text.TextUtils
import com.velvadex.android.dal.AbstractRoomEntity
import com.velvadex.android.dal.workouts.PendingWorkoutSource
import com.velvadex.android.dal.workouts.WorkoutInfo

/**
 * A workout waiting to be sent, a row of the workout database's `pendingWorkouts` table; its
 * workout info row is found by workoutInfoId and kept in workoutInfo once read. Pending workouts
 * sort oldest first (by create date, then id), the order the processor sends them in.
 */
class PendingWorkout : AbstractRoomEntity(), Comparable<PendingWorkout> {
    var workoutInfoId: Long = 0
    var userId: String? = null

    // The photos to send with the workout, comma separated.
    var photoInfo: String? = null
    var ready: Boolean? = null
    var source: PendingWorkoutSource? = null
    var fatalError: Boolean? = null
    var gpsAvgAccuracy: Float? = null
    var gpsFilterPass: Float? = null
    var eventLogFilePath: String? = null
    var dataTableFilePath: String? = null
    var workoutState: PendingWorkoutState? = PendingWorkoutState.PREPARED
    var cadencePercentInRange: Double? = null

    var workoutInfo: WorkoutInfo? = null

    /**
     * Null when no photo is stored.
     */
    fun getPhotoList(): Array<String>? {
        return photoInfo?.split(",")?.toTypedArray()
    }

    /**
     * An empty list clears the photos.
     */
    fun setPhotos(photoList: List<String>) {
        photoInfo = if (photoList.isEmpty()) null else TextUtils.join(",", photoList)
    }

    override fun compareTo(other: PendingWorkout): Int =
        compareValuesBy(this, other, { it.createDate }, { it.id })
}
