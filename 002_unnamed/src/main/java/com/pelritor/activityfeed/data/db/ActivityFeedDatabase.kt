package com.pelritor.activityfeed.data.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/** The activity feed's Room database: the stored stories (feed_story) and each tab's paging state (feed_tab). */
abstract class ActivityFeedDatabase : RoomDatabase() {

    companion object {
        fun create(context: Context): ActivityFeedDatabase_Impl =
            Room.databaseBuilder(context, ActivityFeedDatabase::class.java, "activity_feed.db").build() as ActivityFeedDatabase_Impl
    }
}
