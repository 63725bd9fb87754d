package com.velvadex.android.dal.workouts

import android.content.Context

import unnamed.DatabaseCallback
import unnamed.DatabaseMigration
import unnamed.PendingWorkoutDao
import unnamed.PendingWorkoutPhotoUriDao
import unnamed.RecentActivityDao
import unnamed.RoomDatabase
import unnamed.SqlDatabase
import unnamed.TimeSeriesDao
import unnamed.WorkoutInfoDao

abstract class WorkoutDatabase : RoomDatabase() {
    abstract val workoutInfoDao: WorkoutInfoDao?
    abstract val pendingWorkoutDao: PendingWorkoutDao?
    abstract val timeSeriesDao: TimeSeriesDao?
    abstract val recentActivityDao: RecentActivityDao?
    abstract val pendingWorkoutPhotoUriDao: PendingWorkoutPhotoUriDao?

    companion object {
        @JvmStatic
        fun addRecentActivityCallback(context: Context): DatabaseCallback? {
            // Add all current activity types to the database if it's being created for the first time.
            return object : DatabaseCallback() {
                /**
                 * Runs only when the database file is first created, not on open or upgrade.
                 */
                override fun onCreate(db: SqlDatabase) {
                    fillRecentActivityTable(db, context)
                }
            }
        }

        @JvmStatic
        fun buildLegacyMigrations(): Array<DatabaseMigration> {
            val migrations = ArrayList<DatabaseMigration>()
            // One migration is registered from each start version 1 through 40 straight to 40, so
            // any older schema is upgraded in a single step. Each table's upgrade receives the
            // start version i to decide what to change.
            for (i in 1..40) {
                migrations.add(object : DatabaseMigration(i, 40) {
                    override fun migrate(db: SqlDatabase) {
                        upgradeTimeSeriesTable(i, db)
                        upgradePendingWorkoutsTable(i, db)
                        upgradeWorkoutInfoTable(i, db)
                        upgradeRecentActivityTable(i, db)
                        upgradePendingPhotosTable(i, db)
                    }
                })
            }
            return migrations.toTypedArray<DatabaseMigration>() as Array<DatabaseMigration>
        }
    }
}
