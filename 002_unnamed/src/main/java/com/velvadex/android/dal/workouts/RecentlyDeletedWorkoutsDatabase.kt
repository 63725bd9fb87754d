package com.velvadex.android.dal.workouts

import androidx.room.RoomDatabase
import unnamed.RecentlyDeletedDao

/**
 * Room database holding only the recently deleted workouts table.
 */
abstract class RecentlyDeletedWorkoutsDatabase : RoomDatabase() {
    /**
     * Keep track of the most recently deleted workouts
     */
    abstract val recentlyDeletedDao: RecentlyDeletedDao

    companion object
}
