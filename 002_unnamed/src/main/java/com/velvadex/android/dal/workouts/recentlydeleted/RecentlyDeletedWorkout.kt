/*
 * Defines the Room table row that marks a workout, by id, as deleted at a given time.
 */
package com.velvadex.android.dal.workouts.recentlydeleted

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class RecentlyDeletedWorkout(@PrimaryKey @ColumnInfo(name = "workoutInfoId") val workoutInfoLocalId: String, val deletedTime: Long)
