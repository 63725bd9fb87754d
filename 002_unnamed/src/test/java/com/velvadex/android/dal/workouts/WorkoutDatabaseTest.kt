/*
 * Opens workout.db with the app's migrations and recent-activity callback, then exercises the
 * DAOs. A pending workout round-trips with its WorkoutInfo, state, source, photos and dates. The
 * prefill fills recent activities in resource order, and timeSeries deletion spares the ids it is
 * given. Two upgrades from older files still leave a usable schema. The database is lazy, so the
 * upgrade tests can write an older file before Room opens it.
 */
package com.velvadex.android.dal.workouts

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.test.core.app.ApplicationProvider
import com.velvadex.android.dal.workouts.pending.PendingWorkout
import com.velvadex.android.dal.workouts.pending.PendingWorkoutState
import com.velvadex.android.dal.workouts.timeseries.TimeSeries
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The workout database as the app builds it (ApplicationModule.provideWorkoutDatabase): workout.db, the legacy migrations, the recent activity prefill. */
@RunWith(RobolectricTestRunner::class)
class WorkoutDatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val database: WorkoutDatabase by lazy {
        // The callback getter returns a nullable value, which is asserted non-null here. The
        // prefill test relies on this callback having run on a new file.
        Room.databaseBuilder(context, WorkoutDatabase::class.java, "workout.db")
            .addMigrations(*WorkoutDatabase.buildLegacyMigrations())
            .addCallback(WorkoutDatabase.addRecentActivityCallback(context)!!)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() = database.close()

    @Test
    fun aPendingWorkoutIsKeptWithItsWorkoutInfoAndReadBack() {
        val info = WorkoutInfo().apply {
            localId = "local-1"
            name = "Evening run"
            distanceMeters = 5000.0
            updateCreateAndUpdateDate()
        }
        // saveWorkoutInfo returns the new row id as a Long. It is stored on info so the pending
        // row can point at it.
        info.id = database.workoutInfoDao!!.saveWorkoutInfo(info).toInt()
        val pending = PendingWorkout().apply {
            workoutInfoId = info.id!!.toLong()
            userId = "42"
            ready = true
            fatalError = false
            source = PendingWorkoutSource.RECORDER
            setPhotos(listOf("content://a", "content://b"))
            updateCreateAndUpdateDate()
        }
        pending.id = database.pendingWorkoutDao!!.savePendingWorkout(pending).toInt()

        val read = database.pendingWorkoutDao!!.getPendingSaveByWorkoutInfo(info.id!!)!!
        // workoutState is never set above, so PREPARED is what a newly saved pending workout reads
        // back with.
        assertEquals(PendingWorkoutState.PREPARED, read.workoutState)
        assertEquals(PendingWorkoutSource.RECORDER, read.source)
        // The photo URIs come back in the order they were given.
        assertEquals(listOf("content://a", "content://b"), read.getPhotoList()!!.toList())
        assertEquals(pending.createDate, read.createDate)
        val readInfo = database.workoutInfoDao!!.getWorkoutById(read.workoutInfoId)!!
        assertEquals("Evening run", readInfo.name)
        assertEquals(5000.0, readInfo.distanceMeters!!, 1e-6)
        // Filters to ready, non-fatal rows in PREPARED or FAILED_SYNC. The one saved row meets all
        // three conditions, so exactly its id is expected.
        val ready = database.pendingWorkoutDao!!.getPendingWorkouts(
            SimpleSQLiteQuery("SELECT * FROM pendingWorkouts WHERE ready=1 AND fatalError=0 AND workoutState IN ('PREPARED','FAILED_SYNC')"))
        assertEquals(listOf(read.id), ready.map { (it as PendingWorkout).id })

        // deletePendingWorkout returns the number of rows removed, one here. The lookup by workout
        // info then finds nothing.
        assertEquals(1, database.pendingWorkoutDao!!.deletePendingWorkout(read))
        assertNull(database.pendingWorkoutDao!!.getPendingSaveByWorkoutInfo(info.id!!))
    }

    @Test
    fun aNewDatabaseStartsWithThePrefilledRecentActivitiesMostRecentFirst() {
        val recent = database.recentActivityDao!!.fetchRecentActivities(
            SimpleSQLiteQuery("SELECT * FROM recentActivities ORDER BY lastUsed DESC"))
        // The rows are compared in order against the app's prefill resource. When sorted newest
        // first, their lastUsed values must therefore follow the resource's order.
        assertEquals(context.resources.getIntArray(com.velvadex.android.R.array.recentActivities_pressfill).map { it.toLong() },
            recent.map { it.workoutActivityId })
    }

    @Test
    fun timeSeriesOfWorkoutsNoLongerPendingAreDeletedButTheRecordingsAreKept() {
        val dao = database.timeSeriesDao!!
        // Three rows with timestamps 1000, 1001 and 1002 for kept, record and gone. The remaining
        // fields scale with the index, e.g. distance 0, 10 and 20.
        dao.saveTimeSeriesList(listOf("kept", "record", "gone").mapIndexed { i, id ->
            TimeSeries(id, 1000L + i, i.toLong(), 10.0 * i, 2.5, 150, null, null, null, null, null, null, null, -122.0, 37.0, 5.0)
        })
        // Going by the result, the rows of the first id and of the ids in the list stay, and every
        // other row is removed: kept and record remain, gone does not.
        dao.deleteTimeSeries("record", listOf("kept"))
        val left = dao.getTimeSeries(SimpleSQLiteQuery("SELECT * FROM timeSeries ORDER BY timestamp ASC", null))
        assertEquals(listOf("kept", "record"), left.map { it.localId })
        // The row sorted first is kept, whose latitude of 37.0 comes back exactly.
        assertEquals(37.0, left[0].latitude!!, 0.0)
    }

    @Test
    fun aVersionOneDatabaseIsUpgradedToTheCurrentSchema() {
        // Only the version is set on an otherwise empty file, so the first open runs every legacy
        // migration up from version 1.
        context.openOrCreateDatabase("workout.db", Context.MODE_PRIVATE, null).use { it.version = 1 }
        // This save is the first DAO use, so it opens the database and triggers the upgrade before
        // writing.
        database.workoutInfoDao!!.saveWorkoutInfo(WorkoutInfo().apply { localId = "after-upgrade" })
        assertEquals(listOf("after-upgrade"), database.workoutInfoDao!!.getWorkoutInfoLocalIds())
    }

    @Test
    fun anUpgradeKeepsTheStepsAndCreateDateOfEachTimeSeriesRow() {
        // A plain builder creates the current schema in the file (opening writableDatabase forces
        // this) and then closes it. The raw SQL below can then use the current timeSeries columns.
        Room.databaseBuilder(context, WorkoutDatabase::class.java, "workout.db").build().apply { openHelper.writableDatabase }.close()
        context.openOrCreateDatabase("workout.db", Context.MODE_PRIVATE, null).use {
            // Dropping this index and setting user_version to 37 makes the file look older. The
            // next open then runs the migration from 37 with the inserted row already present.
            it.execSQL("DROP INDEX index_pendingWorkoutPhotoUris_workoutRef")
            it.execSQL("INSERT INTO timeSeries (createDate, updateDate, localId, timestamp, timeOffset, distance, steps) VALUES (1700000000000, 1700000000000, 'run-1', 1000, 0, 12.5, 42)")
            it.version = 37
        }
        val row = database.timeSeriesDao!!.getTimeSeries(SimpleSQLiteQuery("SELECT * FROM timeSeries", null)).single()
        assertEquals(42, row.steps)
        // createDate is written as milliseconds and read back as a Date with the same time value.
        assertEquals(1700000000000L, row.createDate!!.time)
    }
}
