/*
 * Declares the abstract Room database that hands out the workout DAOs, plus static helpers used
 * when building it: a creation callback that seeds the recent activity table and a set of legacy
 * migrations.
 */
package com.velvadex.android.dal.workouts

import android.content.Context
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import unnamed.PendingWorkoutsDao
import unnamed.PendingWorkoutPhotoUriDao
import unnamed.RecentActivityDao
import unnamed.TimeSeriesDao
import unnamed.WorkoutInfoDao

abstract class WorkoutDatabase : RoomDatabase() {
    abstract val workoutInfoDao: WorkoutInfoDao?
    abstract val pendingWorkoutDao: PendingWorkoutsDao?
    abstract val timeSeriesDao: TimeSeriesDao?
    abstract val recentActivityDao: RecentActivityDao?
    abstract val pendingWorkoutPhotoUriDao: PendingWorkoutPhotoUriDao?

    companion object {
        @JvmStatic
        fun addRecentActivityCallback(context: Context): RoomDatabase.Callback? {
            // Add all current activity types to the database if it's being created for the first time.
            return object : RoomDatabase.Callback() {
                /**
                 * Room calls onCreate only when the database is first created, so existing
                 * installs are not reseeded.
                 */
                override fun onCreate(db: SupportSQLiteDatabase) {
                    fillRecentActivityTable(db, context)
                }
            }
        }

        @JvmStatic
        fun buildLegacyMigrations(): Array<Migration> {
            val migrations = ArrayList<Migration>()
            // One migration per starting version 1 through 40, all ending at 40; each passes its
            // start version to all five table upgrades in this fixed order.
            for (i in 1..40) {
                migrations.add(object : Migration(i, 40) {
                    override fun migrate(db: SupportSQLiteDatabase) {
                        upgradeTimeSeriesTable(i, db)
                        upgradePendingWorkoutsTable(i, db)
                        upgradeWorkoutInfoTable(i, db)
                        upgradeRecentActivityTable(i, db)
                        upgradePendingPhotosTable(i, db)
                    }
                })
            }
            return migrations.toTypedArray<Migration>()
        }
    }
}
