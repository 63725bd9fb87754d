/*
 * Stores a workout reference and its photos packed into one comma-joined string, which the two
 * accessors split and rebuild.
 */
package com.velvadex.android.dal.workouts.pendingphotouri

import android.text.TextUtils
import com.velvadex.android.dal.AbstractRoomEntity

class PendingWorkoutPhotoUri : AbstractRoomEntity() {
    var workoutRef: String? = null
    var photoInfo: String? = null

    fun getPhotoList(): Array<String>? {
        return photoInfo?.split(",")?.toTypedArray()
    }

    /**
     * A null list leaves photoInfo unchanged.
     */
    fun setPhotos(photoList: Array<String>?) {
        if (photoList != null) {
            photoInfo = TextUtils.join(",", photoList)
        }
    }
}
