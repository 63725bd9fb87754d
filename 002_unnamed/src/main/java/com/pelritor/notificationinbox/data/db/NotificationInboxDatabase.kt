/*
 * Declares the inbox's Room database, at version 1 with no exported schema, stored as
 * notification_inbox.db. Room locates NotificationInboxDatabase_Impl by name to provide the DAO.
 */
package com.pelritor.notificationinbox.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import unnamed.InboxNotificationDao
import unnamed.InboxNotificationEntity

/** The inbox's Room database: the one table inbox_notification. */
@Database(entities = [InboxNotificationEntity::class], version = 1, exportSchema = false)
abstract class NotificationInboxDatabase : RoomDatabase() {
    abstract fun inboxNotificationDao(): InboxNotificationDao

    companion object {
        fun create(context: Context): NotificationInboxDatabase =
            Room.databaseBuilder(context, NotificationInboxDatabase::class.java, "notification_inbox.db").build()
    }
}
