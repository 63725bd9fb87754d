/*
 * Wraps the Room DAOs of the workouts database so the app has one place to queue, read and delete
 * pending workouts, workout infos, time series, photo uris, recent activity types and recently
 * deleted workouts. Pending workout reads build raw SQL from the companion's clause constants and
 * run it through the pending workouts DAO. Each returned row then has its workout info reloaded,
 * and any row whose info is missing is deleted, so even count reads can write. Workout info must
 * be saved before its pending workout, because the info's generated id becomes the pending
 * workout's workoutInfoId. Most insert failures are wrapped in
 * PendingWorkoutLocalSaveFailureException, reported and rethrown, while photo uri and recent
 * activity failures are only logged.
 */
package com.velvadex.android.dal.workouts

import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.MmfSystemTime
import com.velvadex.android.dal.workouts.pending.PendingWorkout
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager
import com.velvadex.android.dal.workouts.pending.WorkoutConverter
import com.velvadex.android.dal.workouts.pendingphotouri.PendingWorkoutPhotoUri
import com.velvadex.android.dal.workouts.recentactivity.RecentActivity
import com.velvadex.android.dal.workouts.recentlydeleted.RecentlyDeletedWorkout
import com.velvadex.android.dal.workouts.timeseries.TimeSeries
import com.velvadex.android.record.finish.diagnostics.PendingWorkoutLocalSaveFailureException
import com.ua.logging.tags.UaLogTags
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.activitytype.ActivityTypeImpl
import com.ua.zenvenix.activitytype.ActivityTypeRef
import com.ua.zenvenix.route.Route
import com.ua.zenvenix.workout.Workout
import com.ua.zenvenix.workout.WorkoutImpl
import androidx.sqlite.db.SimpleSQLiteQuery

import javax.inject.Inject

import unnamed.ActivityTypeManager
import unnamed.PendingWorkoutsDao
import unnamed.PendingWorkoutPhotoUriDao
import unnamed.RecentActivityDao
import unnamed.RecentlyDeletedDao
import unnamed.TimeSeriesDao
import unnamed.WorkoutInfoDao

/**
 * Replaces the cached workoutInfo with whatever the info DAO returns for workoutInfoId; the
 * readers below treat a null result as an orphaned row and delete it.
 */
fun PendingWorkout.refreshWorkoutInfo(workoutInfoDao: WorkoutInfoDao) {
    workoutInfo = workoutInfoDao.getWorkoutById(workoutInfoId)
}

class WorkoutDataSource @Inject constructor(
    private val workoutsDao: PendingWorkoutsDao,
    private val workoutInfoDao: WorkoutInfoDao,
    private val timeSeriesDao: TimeSeriesDao,
    private val recentActivityDao: RecentActivityDao,
    private val photoUriDao: PendingWorkoutPhotoUriDao,
    private val recentlyDeletedDao: RecentlyDeletedDao,
    private val workoutConverter: WorkoutConverter,
    private val mmfSystemTime: MmfSystemTime
) {

    /**
     * Ready rows without a fatal error whose state is PREPARED or FAILED_SYNC, oldest createDate
     * first, each with its workout info loaded.
     */
    val allReadyPendingSaveWithWorkoutInfo: List<PendingWorkout>
        get() = getAllReadyPendingSaveWithWorkoutInfo(includeFatalErrorWorkouts = false, ready = true)

    /**
     * Same selection as above, but rows flagged with a fatal error are kept too.
     */
    val allPendingWorkoutsIncludingFatalErrorWorkouts: List<PendingWorkout>
        get() = getAllReadyPendingSaveWithWorkoutInfo(includeFatalErrorWorkouts = true, ready = true)

    private fun getAllReadyPendingSaveWithWorkoutInfo(includeFatalErrorWorkouts: Boolean, ready: Boolean): List<PendingWorkout> {
        // The ready clause carries the WHERE keyword, so it has to come first and every other
        // clause is joined after it with AND.
        val readyWhereClause = if (ready) WHERE_READY_TRUE else WHERE_READY_FALSE
        val workoutStateWhereClause =
            if (ready) WHERE_WORKOUT_STATE_PREPARED_OR_FAILED_SYNC else WHERE_WORKOUT_STATE_IN_PREPARED

        // Example: ready=true and includeFatalErrorWorkouts=false give "SELECT * FROM
        // pendingWorkouts WHERE ready=1 AND fatalError=0 AND workoutState IN
        // ('PREPARED','FAILED_SYNC') ORDER BY createDate ASC"; with ready=false the state clause
        // narrows to PREPARED only.
        val query: String = if (includeFatalErrorWorkouts) {
            "SELECT * FROM $PENDING_WORKOUT_TABLE_NAME " +
                    readyWhereClause + " AND " + workoutStateWhereClause + " " +
                    ORDER_BY_CREATE_DATE_ASC
        } else {
            "SELECT * FROM $PENDING_WORKOUT_TABLE_NAME " +
                    readyWhereClause + " AND " + WHERE_NO_FATAL_ERROR +
                    " AND " + workoutStateWhereClause + " " +
                    ORDER_BY_CREATE_DATE_ASC
        }
        // No bind arguments are needed because every part of the query is a constant.
        val simpleSQLiteQuery = SimpleSQLiteQuery(query, null)
        // A null result from the DAO is treated as an empty list.
        val pendingWorkoutList = workoutsDao.getPendingWorkouts(simpleSQLiteQuery) ?: ArrayList()
        for (pendingWorkout in pendingWorkoutList) {
            pendingWorkout.refreshWorkoutInfo(workoutInfoDao)
            // Deleting here means a plain read removes orphaned rows from the table; they are
            // still in pendingWorkoutList, which is why the return filters them out again.
            if (pendingWorkout.workoutInfo == null) {
                // Delete pending workout without a workoutInfo as it's an invalid state.
                deletePendingWorkout(pendingWorkout)
            }
        }

        return pendingWorkoutList.filter { it.workoutInfo != null }
    }

    /**
     * Counts by loading the full rows, so it has the same delete side effect; the ready count
     * includes fatal-error rows, while the not-ready count excludes them and only counts PREPARED.
     */
    val readyPendingWorkoutCount: Long
        get() = getPendingWorkoutCount(ready = true, includeFatalErrorWorkouts = true)

    val notReadyPendingWorkoutCount: Long
        get() = getPendingWorkoutCount(ready = false, includeFatalErrorWorkouts = false)

    private fun getPendingWorkoutCount(ready: Boolean, includeFatalErrorWorkouts: Boolean): Long {
        return getAllReadyPendingSaveWithWorkoutInfo(includeFatalErrorWorkouts, ready).size.toLong()
    }

    /**
     * Two lookups: local id to workout info, then that info's id to its pending workout; null if
     * either step finds nothing, and the returned row's workoutInfo is not reloaded.
     */
    fun getPendingWorkoutByReferenceKey(workoutReferenceKey: String): PendingWorkout? {
        return workoutInfoDao.getWorkoutInfoByLocalId(workoutReferenceKey)?.id?.let {
            workoutsDao.getPendingSaveByWorkoutInfo(it)
        }
    }

    val nextNotReadyPendingSaveWithWorkoutInfo: PendingWorkout?
        get() {
            // Picks only the single oldest not-ready, non-fatal PREPARED row.
            val simpleSQLiteQuery =
                SimpleSQLiteQuery("SELECT * FROM $PENDING_WORKOUT_TABLE_NAME $WHERE_READY_FALSE AND $WHERE_NO_FATAL_ERROR AND $WHERE_WORKOUT_STATE_PREPARED $ORDER_BY_CREATE_DATE_ASC $LIMIT_ONE", null)
            val pendingWorkoutList = workoutsDao.getPendingWorkouts(simpleSQLiteQuery)
            val nextPendingSave = pendingWorkoutList?.firstOrNull()
            nextPendingSave?.run { refreshWorkoutInfo(workoutInfoDao) }

            // An orphaned row is deleted and the getter calls itself to try the next oldest, so a
            // run of orphans costs one recursive call per row; an empty result ends with null.
            nextPendingSave?.run {
                return if (this.workoutInfo == null) {
                    deletePendingWorkout(this)
                    nextNotReadyPendingSaveWithWorkoutInfo
                } else {
                    this
                }
            } ?: return null
        }

    /**
     * Returns the DAO's result unchanged.
     */
    fun deletePendingWorkout(pendingWorkout: PendingWorkout): Int {
        return workoutsDao.deletePendingWorkout(pendingWorkout)
    }

    fun savePendingSave(pendingWorkout: PendingWorkout): PendingWorkout {
        // Dates are stamped before the insert so the stored row and the returned object carry the
        // same values.
        pendingWorkout.updateCreateAndUpdateDate()
        try {
            // The DAO's Long result is narrowed to Int and written back onto the same object,
            // which is also the return value.
            pendingWorkout.id = workoutsDao.savePendingWorkout(pendingWorkout).toInt()
        } catch (e: Exception) {
            // The message records workoutInfoId, ready and state so the report identifies which
            // row failed; the exception is rethrown after reporting.
            val exception = PendingWorkoutLocalSaveFailureException(
                "Failed to save pending workout. workoutInfoId=${pendingWorkout.workoutInfoId}, ready=${pendingWorkout.ready}, state=${pendingWorkout.workoutState}",
                e
            )
            MmfLogger.reportError(this::class.java, "Error inserting pending workout into workouts db", exception, UaLogTags.DATABASE)
            throw exception
        }

        return pendingWorkout
    }

    fun getPendingSaveByWorkoutInfo(workoutInfo: WorkoutInfo): PendingWorkout? {
        val id = workoutInfo.id
        var result: PendingWorkout? = null
        // A workout info that has no id yet skips the query and yields null.
        if (null != id) {
            result = workoutsDao.getPendingSaveByWorkoutInfo(id)
        }
        return result
    }

    fun getWorkoutInfoByLocalId(localId: String): WorkoutInfo? {
        return workoutInfoDao.getWorkoutInfoByLocalId(localId)
    }

    /**
     * Both arguments are optional: a null workoutInfo leaves generatedId at 0, and a null
     * pendingWorkout means only the info is saved and null is returned.
     */
    fun savePendingWorkoutInfo(workoutInfo: WorkoutInfo?, pendingWorkout: PendingWorkout?): PendingWorkout? {
        workoutInfo?.run { updateCreateAndUpdateDate() }
        val generatedId = workoutInfo?.run {
            try {
                // Saving the info first is required because its generated id is what links the
                // pending workout to it.
                workoutInfoDao.saveWorkoutInfo(this)
            } catch (e: Exception) {
                val exception = PendingWorkoutLocalSaveFailureException(
                    "Error saving workout info to workouts db. localId=${workoutInfo.localId}",
                    e
                )
                MmfLogger.reportError(WorkoutDataSource::class.java, "Error saving workout info to workouts db", exception, UaLogTags.DATABASE)
                throw exception
            }
        } ?: 0L

        workoutInfo?.id = generatedId.toInt()
        // Example: if the info insert returns 12, the info's id becomes 12 and the pending
        // workout's workoutInfoId becomes 12 before it is saved; with a null workoutInfo the
        // pending workout is saved with workoutInfoId 0.
        pendingWorkout?.workoutInfoId = generatedId

        pendingWorkout?.run {
            return savePendingSave(this)
        }

        return null
    }

    /**
     * Insert failures are logged and swallowed, so callers can't tell whether the photo uri was
     * stored. Recent activity saves below behave the same way.
     */
    fun savePendingWorkoutPhotoUri(pendingWorkoutPhotoUri: PendingWorkoutPhotoUri) {
        try {
            photoUriDao.insert(pendingWorkoutPhotoUri)
        } catch (e: Exception) {
            // Only a message is logged; the caught exception is not passed to the logger.
            MmfLogger.error(this::class.java, "Error when inserting photo uri to workouts db", UaLogTags.DATABASE)
        }
    }

    fun getPendingWorkoutPhotoUri(referenceKey: String): PendingWorkoutPhotoUri? {
        return photoUriDao.getPendingPhoto(referenceKey)
    }

    fun deleteAllWorkoutInfoNotPendingWorkout() {
        // Infos are pruned first, so the local id list read next only holds infos still referenced
        // by a pending workout; null ids from either DAO are dropped.
        workoutInfoDao.deleteNotInPendingWorkouts(workoutsDao.getPendingWorkoutIds().orEmpty().filterNotNull())
        val workoutInfoLocalIds = workoutInfoDao.getWorkoutInfoLocalIds().orEmpty().filterNotNull()
        // The current record local id is passed along with those surviving local ids, and the
        // DAO's query decides which rows go.
        timeSeriesDao.deleteTimeSeries(PendingWorkoutManager.getRecordLocalId(), workoutInfoLocalIds)
    }

    fun deleteWorkoutInfo(workoutInfo: WorkoutInfo): Int {
        return workoutInfoDao.deleteWorkoutInfo(workoutInfo)
    }

    fun deleteTimeSeries(localId: String) {
        timeSeriesDao.deleteByLocalId(localId)
    }

    /**
     * Failures are wrapped, reported and rethrown, like pending workout saves.
     */
    fun saveTimeSeriesList(timeSeriesList: List<TimeSeries>) {
        try {
            timeSeriesDao.saveTimeSeriesList(timeSeriesList)
        } catch (e: Exception) {
            val exception = PendingWorkoutLocalSaveFailureException(
                "Error when inserting time series to workouts db",
                e
            )
            MmfLogger.reportError(this::class.java, "Error when inserting time series to workouts db", exception, UaLogTags.DATABASE)
            throw exception
        }
    }

    fun getTimeSeries(localId: String): List<TimeSeries> {
        val allTimeSeries = mutableListOf<TimeSeries>()
        // offset counts pages, not rows; the SQL offset is 7000 times it.
        var offset = 0

        do {
            val timeSeriesList = getTimeSeriesList(
                "SELECT * FROM $TIME_SERIES_TABLE_NAME WHERE localId=? " +
                        ORDER_BY_TIMESTAMP_ASC + " " + LIMIT_7000 + " " +
                        "OFFSET ${7000 * offset}",
                arrayOf(localId)
            )
            allTimeSeries.addAll(timeSeriesList)
            offset++
        } while (timeSeriesList.size == 7000)
        return allTimeSeries
    }

    /**
     * Same paging, limited to rows with both coordinates set and a timestamp from startTime up to
     * but not including endTime.
     */
    fun getTimeSeries(localId: String, startTime: Long, endTime: Long): List<TimeSeries> {
        val allTimeSeries = mutableListOf<TimeSeries>()
        var offset = 0

        do {
            val timeSeriesList = getTimeSeriesList(
                "SELECT * FROM $TIME_SERIES_TABLE_NAME WHERE " +
                        "localId=? AND latitude IS NOT NULL AND longitude IS NOT NULL " +
                        "AND timestamp >= " + startTime + " AND timestamp < " + endTime + " " +
                        ORDER_BY_TIMESTAMP_ASC + " " + LIMIT_7000 + " " +
                        "OFFSET ${7000 * offset}",
                arrayOf(localId)
            )
            allTimeSeries.addAll(timeSeriesList)
            offset++
        } while (timeSeriesList.size == 7000)
        return allTimeSeries
    }

    // The local id is passed as a bind argument rather than concatenated into the SQL.
    private fun getTimeSeriesList(query: String, bindArgs: Array<Any?>): List<TimeSeries> {
        // A null result is treated as an empty page, which also ends the paging loops.
        val timeSeriesList = timeSeriesDao.getTimeSeries(SimpleSQLiteQuery(query, bindArgs))
        return timeSeriesList ?: ArrayList()
    }

    fun getAllRecentWorkoutActivities(activityTypeManager: ActivityTypeManager): List<ActivityType> {
        // Most recently used first; that order carries through to the returned list.
        val recentActivityList =
            recentActivityDao.fetchRecentActivities(SimpleSQLiteQuery(SELECT_ALL_ORDER_LAST_USED_DESC, null))
        val activityList = ArrayList<ActivityType>()
        recentActivityList?.run {
            activityList.addAll(
                recentActivityList.mapNotNull { recentActivity ->
                    // Build a reference object for the activity.
                    val builder = ActivityTypeRef.ActivityTypeUrlBuilder()
                    builder.setId(recentActivity.workoutActivityId.toString())
                    // Fetch the full activity type.
                    val activityRef = builder.build()

                    activityTypeManager.getActivityType(activityRef)
                })
        }
        return activityList
    }

    fun addRecentActivity(activityType: ActivityType, timestamp: Long) {
        // Requires an ActivityTypeImpl whose ref id parses as a Long; otherwise the cast or the
        // parse throws before anything is written.
        val activityId = (activityType as ActivityTypeImpl).getRef().id.toLong()
        var recentActivity: RecentActivity? =
            recentActivityDao.getRecentActivity(activityId)
        // Reusing an existing row means only lastUsed changes for an activity already in the
        // table.
        if (recentActivity == null) {
            recentActivity = RecentActivity(activityId)
        }
        recentActivity.lastUsed = timestamp
        try {
            // Failures here are only logged, matching the photo uri save.
            recentActivityDao.insert(recentActivity)
        } catch (e: Exception) {
            MmfLogger.error(this::class.java, "Error when inserting recent activity to workouts db", UaLogTags.DATABASE)
        }
    }

    // region Recently deleted workouts
    fun saveRecentlyDeletedWorkoutInfoAndTimeSeries(workout: Workout, route: Route?): Boolean {
        // Both conversions run before the localId check, so they happen even when nothing is
        // saved.
        val workoutInfo = workoutConverter.fromUaSdkWorkout(workout, route)
        val timeSeriesList = workoutConverter.convertTimeSeriesFromTrimmed(
            (workout as WorkoutImpl),
            workoutInfo.localId,
            workout.getStartTime().time
        )

        // Writes happen only with a localId: first the info, then a recently deleted marker
        // stamped with the current time, then the time series when the converter produced any.
        // Exceptions from these DAO calls are not caught here.
        workoutInfo.localId?.run {
            workoutInfoDao.saveWorkoutInfo(workoutInfo)
            recentlyDeletedDao.saveRecentlyDeletedWorkout(
                RecentlyDeletedWorkout(
                    workoutInfoLocalId = this,
                    deletedTime = mmfSystemTime.currentTimeMillis()
                )
            )

            if (null != timeSeriesList) {
                timeSeriesDao.saveTimeSeriesList(timeSeriesList)
            }
            return true
        }

        // A null localId returns false with nothing written.
        MmfLogger.error(this::class.java, "Error when inserting time series to workouts db")
        return false
    }
    // endregion
    companion object {
        private const val PENDING_WORKOUT_TABLE_NAME = "pendingWorkouts"
        private const val TIME_SERIES_TABLE_NAME = "timeSeries"

        // WHERE clauses
        private const val WHERE_READY_TRUE = "WHERE ready=1"
        private const val WHERE_READY_FALSE = "WHERE ready=0"
        private const val WHERE_NO_FATAL_ERROR = "fatalError=0"
        private const val WHERE_WORKOUT_STATE_PREPARED = "workoutState='PREPARED'"
        /**
         * IN with a single value matches the same rows as the equality clause above; this one is
         * used for not-ready counts and lists.
         */
        private const val WHERE_WORKOUT_STATE_IN_PREPARED = "workoutState IN ('PREPARED')"

        // ORDER BY caluses
        private const val ORDER_BY_CREATE_DATE_ASC = "ORDER BY createDate ASC"
        private const val ORDER_BY_TIMESTAMP_ASC = "ORDER BY timestamp ASC"

        // LIMIT clauses
        private const val LIMIT_7000 = "LIMIT 7000"

        /**
         * Used only by the next-not-ready getter.
         */
        private const val LIMIT_ONE = "LIMIT 1"
        private const val SELECT_ALL_ORDER_LAST_USED_DESC = "SELECT * FROM recentActivities ORDER BY lastUsed DESC"

        // where clause used for ready pending workouts
        private const val WHERE_WORKOUT_STATE_PREPARED_OR_FAILED_SYNC =
            "workoutState IN ('PREPARED','FAILED_SYNC')"
    }
}
