/*
 * Declares the notification-settings database, its DAO accessor and the step that upgrades a
 * version 1 schema to version 2.
 */
package com.velvadex.android.dal.notificationsettings
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import unnamed.NotificationSettingsDao

abstract class NotificationSettingsDatabase : RoomDatabase() {
    companion object {
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Adds a nullable TEXT column with no default, matching what schema validation
                // expects.
                database.execSQL("ALTER TABLE notificationSettings ADD COLUMN subscriptionId TEXT")
            }
        }
    }

    abstract fun getNotificationSettingsDao(): NotificationSettingsDao
}
