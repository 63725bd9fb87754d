/*
 * Brings the workout database's tables up from any older schema version to the current one, one
 * version step at a time. Each upgrade function takes the old version and runs, in order, every
 * block whose threshold is above it, so a database at version 5 gets every step while one at 33
 * gets only the later ones. Steps that change column types, rename or drop columns rebuild the
 * table: rename the old one, create the new one, copy the rows, drop the old one. Each function
 * catches any exception, reports it and recreates its table empty in the newest shape, so that
 * table's rows are lost. For source versions up to 32, the columns are checked against the
 * INITIAL_ROOM_COLUMNS_* arrays, and fillRecentActivityTable seeds an empty recentActivities
 * table.
 */
package com.velvadex.android.dal.workouts

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.velvadex.android.R
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.dal.workouts.pending.PendingWorkoutState
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ua.logging.tags.UaLogTags

/**
 * Column names that timeSeries must have after the version-32 rebuild;
 * verifyTableColumnsAfterUpgradeFromOrmLite matches them with contains, so their order does not
 * matter.
 */
private val INITIAL_ROOM_COLUMNS_TIME_SERIES = arrayOf(
    "_id",
    "createDate",
    "updateDate",
    "localId",
    "timestamp",
    "timeOffset",
    "distance",
    "speed",
    "heartRate",
    "cyclingCadence",
    "strideCadence",
    "strideLength",
    "power",
    "steps",
    "longitude",
    "latitude",
    "altitude",
    "groundContactTime",
    "footStrikeAngle"
)

/**
 * Column names expected in workouts after the version-32 rebuild. The check runs before the
 * version-34 and version-36 steps, so footStrikeAngleAvg, groundContactTimeAvg and strideLengthAvg
 * are not in this list.
 */
private val INITIAL_ROOM_COLUMNS_WORKOUT_INFO = arrayOf(
    "localId",
    "userId",
    "serverCreateDate",
    "workoutId",
    "name",
    "activityId",
    "routeId",
    "routeName",
    "startTime",
    "endTime",
    "timeSeconds",
    "distanceMiles",
    "calories",
    "mets",
    "notes",
    "shoeId",
    "repetitions",
    "steps",
    "weight",
    "effort",
    "quality",
    "heartRateMin",
    "heartRateAvg",
    "heartRateMax",
    "paceMin",
    "paceAvg",
    "paceMax",
    "speedMin",
    "speedAvg",
    "speedMax",
    "powerMin",
    "powerAvg",
    "powerMax",
    "cadenceAvg",
    "privacy",
    "_id",
    "createDate",
    "updateDate",
    "willpower",
    "userGearId",
    "attributions",
    "cadenceMax",
    "cadenceMin",
    "isDefaultName",
    "extension",
    "contexts"
)

/**
 * Column names expected in pendingWorkouts. The check runs before workoutState (version 35) and
 * cadencePercentInRange (version 37) are added, so neither is in this list.
 */
private val INITIAL_ROOM_COLUMNS_PENDING_WORKOUTS = arrayOf(
    "workoutInfoId",
    "userId",
    "photoInfo",
    "source",
    "ready",
    "fatalError",
    "gpsAvgAccuracy",
    "gpsFilterPass",
    "eventLogFilePath",
    "dataTableFilePath",
    "_id",
    "createDate",
    "updateDate"
)

/**
 * Column names expected in pendingWorkoutPhotoUris; they match the CREATE statements used for that
 * table in this file.
 */
private val INITIAL_ROOM_COLUMNS_PHOTO_URIS = arrayOf(
    "photoInfo",
    "workoutRef",
    "_id",
    "createDate",
    "updateDate"
)

/**
 * Column names expected in recentActivities: the autoincrement key id, the unique activity id _id,
 * and lastused.
 */
private val INITIAL_ROOM_COLUMNS_RECENT_ACTIVITIES = arrayOf(
    "id",
    "_id",
    "lastused"
)


/**
 * Seeds recentActivities from the recentActivities_pressfill integer array, but only when the
 * table has no rows. The first id in the array gets the largest lastused. For example, for ids [4,
 * 9, 11], the rows are (4, 3), (9, 2) and (11, 1). A table that already has rows is left
 * untouched.
 */
fun fillRecentActivityTable(db: SupportSQLiteDatabase, context: Context) {
    // Declared outside the try and nullable, so the finally block closes it only if the query
    // returned a cursor.
    var cursor: Cursor? = null
    try {
        // Reads the whole table, but only its emptiness is used.
        cursor = db.query(SimpleSQLiteQuery("SELECT * FROM recentActivities", null))
        // moveToFirst returns false only when the result has no rows. That is the sole condition
        // for seeding.
        if (!cursor!!.moveToFirst()) {
            val activityIds = context.resources.getIntArray(R.array.recentActivities_pressfill)
            // Counts down from the array length, so lastused values run from size down to 1, and
            // none is zero or negative.
            var order = activityIds.size
            for (actId in activityIds) {
                val cv = ContentValues()
                cv.put("_id", actId)
                // Post-decrement stores the current value and then lowers it for the next id.
                cv.put("lastused", order--)
                db.insert("recentActivities", SQLiteDatabase.CONFLICT_NONE, cv)
            }
        }
    } finally {
        // Runs whether the query and inserts succeeded or threw.
        cursor?.close()
    }
}

/**
 * Creates pendingWorkoutPhotoUris for sources older than 30, checks its columns for sources up to
 * 32, and, below 40, rebuilds it with a unique index on workoutRef. The rebuild keeps one row per
 * workoutRef: the one with the largest _id. Rows with a NULL workoutRef are dropped.
 */
fun upgradePendingPhotosTable(oldVers: Int, db: SupportSQLiteDatabase) {
    try {
        if (oldVers < 30) {
            // IF NOT EXISTS leaves a table that already exists, and its rows, in place.
            db.execSQL("CREATE TABLE IF NOT EXISTS `pendingWorkoutPhotoUris` (`photoInfo` VARCHAR, `workoutRef` VARCHAR , `_id` INTEGER PRIMARY KEY AUTOINCREMENT , `createDate` BIGINT , `updateDate` BIGINT ) ")
        }
        if (oldVers <= 32) {
            // This check runs for every source version up to 32, and logs the first missing
            // column; any failure of the steps below sends control to the catch, which rebuilds
            // the table empty.
            db.query("SELECT * from pendingWorkoutPhotoUris LIMIT 1").use { verifyTableColumnsAfterUpgradeFromOrmLite(INITIAL_ROOM_COLUMNS_PHOTO_URIS, it, "pendingWorkoutPhotoUris") }
        }
        // Rebuild step that adds uniqueness on workoutRef. It renames first so the old rows stay
        // readable while the new table takes the original name.
        if (oldVers < 40) {
            db.execSQL("ALTER TABLE `pendingWorkoutPhotoUris` RENAME TO `pendingWorkoutPhotoUris_old`")
            db.execSQL("CREATE TABLE IF NOT EXISTS `pendingWorkoutPhotoUris` (`photoInfo` VARCHAR, `workoutRef` VARCHAR , `_id` INTEGER PRIMARY KEY AUTOINCREMENT , `createDate` BIGINT , `updateDate` BIGINT )")
            // The index exists before the copy, so each inserted row must have a distinct
            // workoutRef. The MAX(_id) subquery below guarantees this.
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_pendingWorkoutPhotoUris_workoutRef` ON `pendingWorkoutPhotoUris` (`workoutRef`)")
            // Example: old rows (_id 3, ref A), (_id 7, ref A), (_id 5, ref NULL). Only the row
            // with _id 7 is copied. Because _id is not in the insert list, the copied row gets a
            // new autoincrement _id.
            db.execSQL("INSERT INTO `pendingWorkoutPhotoUris`(`photoInfo`, `workoutRef`, `createDate`, `updateDate`) SELECT old.`photoInfo`, old.`workoutRef`, old.`createDate`, old.`updateDate` FROM `pendingWorkoutPhotoUris_old` old WHERE old.`_id` IN (SELECT MAX(`_id`) FROM `pendingWorkoutPhotoUris_old` WHERE `workoutRef` IS NOT NULL GROUP BY `workoutRef`)")
            // Drops the renamed table and any rows the de-duplication left out.
            db.execSQL("DROP TABLE IF EXISTS `pendingWorkoutPhotoUris_old`")
        }
    } catch (e: Exception) {
        // Recovery path for any exception thrown by the steps above. It leaves the table empty but
        // in its current shape, with the unique index.
        MmfLogger.reportError(WorkoutDatabase::class.java, "Error upgrading pendingWorkoutPhotoUris table", e, UaLogTags.DATABASE)
        // IF EXISTS on both drops lets recovery work whether the failure happened before or after
        // the rename.
        db.execSQL("DROP TABLE IF EXISTS `pendingWorkoutPhotoUris`")
        db.execSQL("DROP TABLE IF EXISTS `pendingWorkoutPhotoUris_old`")
        db.execSQL("CREATE TABLE IF NOT EXISTS `pendingWorkoutPhotoUris` (`photoInfo` VARCHAR, `workoutRef` VARCHAR , `_id` INTEGER PRIMARY KEY AUTOINCREMENT , `createDate` BIGINT , `updateDate` BIGINT ) ")
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_pendingWorkoutPhotoUris_workoutRef` ON `pendingWorkoutPhotoUris` (`workoutRef`)")
    }
}

/**
 * Walks pending uploads through their history: the pendingSaves table up to version 20, replaced
 * at 21 by pendingWorkouts, which is later rebuilt, indexed and extended. Each block assumes the
 * previous ones have run, since later ALTERs name columns or tables that earlier blocks create.
 */
fun upgradePendingWorkoutsTable(oldVers: Int, db: SupportSQLiteDatabase) {
    try {
        // Sources below 6 start from a fresh pendingSaves table, so any pending rows from before
        // that are discarded.
        if (oldVers < 6) {
            db.execSQL("DROP TABLE IF EXISTS `pendingSaves`")
            db.execSQL(
                "CREATE TABLE `pendingSaves` (" +
                        "`workoutInfoId` BIGINT NOT NULL " +
                        ", `saveUser` VARCHAR NOT NULL " +
                        ", `savePassword` VARCHAR NOT NULL " +
                        ", `savedRouteId` INTEGER " +
                        ", `savedRouteKey` VARCHAR " +
                        ", `routeType` INTEGER " +
                        ", `privacy` INTEGER " +
                        ", `photoInfo` VARCHAR " +
                        ", `lastAttempt` BIGINT " +
                        ", `failureLocation` INTEGER DEFAULT 0 " +
                        ", `failureType` INTEGER DEFAULT 0 " +
                        ", `uploadAttemps` INTEGER DEFAULT 0 " +
                        ", " + " `_id` INTEGER PRIMARY KEY AUTOINCREMENT " + ", `createDate` BIGINT " + ", `updateDate` BIGINT " + ") "
            )
        }
        // ADD COLUMN gives existing rows NULL in the new column, as with every ADD COLUMN below.
        if (oldVers < 8) {
            db.execSQL("ALTER TABLE `pendingSaves` ADD COLUMN `manual` SMALLINT ")
        }
        if (oldVers < 9) {
            db.execSQL("ALTER TABLE `pendingSaves` ADD COLUMN `notes` VARCHAR ")
            db.execSQL("ALTER TABLE `pendingSaves` ADD COLUMN `runRating` VARCHAR ")
        }
        if (oldVers < 10) {
            db.execSQL("ALTER TABLE `pendingSaves` ADD COLUMN `shareTwitter` SMALLINT ")
            db.execSQL("ALTER TABLE `pendingSaves` ADD COLUMN `shareFacebook` SMALLINT ")
        }
        // Removes pending saves whose workoutInfoId has no matching workouts._id. This step reads
        // the workouts table, so that table must exist when it runs.
        if (oldVers < 14) {
            db.execSQL("DELETE FROM `pendingSaves` WHERE  `workoutInfoId` NOT IN (SELECT `_id` FROM `workouts`)")
        }
        if (oldVers < 15) {
            db.execSQL("ALTER TABLE `pendingSaves` ADD COLUMN `complete` SMALLINT ")
        }
        // Both new columns start NULL, so the UPDATE matches every existing row. It sets the
        // campaign to a fixed literal and copies runRating into sponsoredActivityRating.
        if (oldVers < 16) {
            db.execSQL("ALTER TABLE `pendingSaves` ADD COLUMN `sponsoredActivityCampaign` VARCHAR ")
            db.execSQL("ALTER TABLE `pendingSaves` ADD COLUMN `sponsoredActivityRating` SMALLINT ")
            db.execSQL("UPDATE pendingSaves SET sponsoredActivityCampaign='Brooks', sponsoredActivityRating = runRating WHERE sponsoredActivityCampaign IS NULL")
        }
        if (oldVers < 19) {
            db.execSQL("ALTER TABLE `pendingSaves` ADD COLUMN `ratingBadgeRef` VARCHAR ")
        }
        // Replaces pendingSaves with pendingWorkouts. The timestamp is taken once, so every copied
        // row gets the same createDate and updateDate.
        if (oldVers < 21) {
            val ts = System.currentTimeMillis()
            // Renaming frees the data for the copy below while the new table is created under a
            // different name.
            db.execSQL("ALTER TABLE `pendingSaves` RENAME TO `pendingSaves_old` ")
            // Clears any leftover pendingWorkouts, so the CREATE without IF NOT EXISTS cannot fail
            // on an existing table.
            db.execSQL("DROP TABLE IF EXISTS `pendingWorkouts`")
            db.execSQL(
                "CREATE TABLE `pendingWorkouts` (" +
                        "`workoutInfoId` BIGINT NOT NULL " +
                        ", `userId` VARCHAR" +
                        ", `shareTwitter` SMALLINT " +
                        ", `shareFacebook` SMALLINT " +
                        ", `photoInfo` VARCHAR " +
                        ", `ratingBadgeRef` VARCHAR " +
                        ", `source` VARCHAR " +
                        ", `ready` SMALLINT " +
                        ", `fatalError` SMALLINT " +
                        ", `_id` INTEGER PRIMARY KEY AUTOINCREMENT " + ", `createDate` BIGINT " + ", `updateDate` BIGINT " + ") "
            )
            // Copies pending saves by position. _id and workoutInfoId are kept, userId becomes 0,
            // source is NULL until the next statement, ready takes the old complete flag, and
            // fatalError is 0. Columns such as saveUser, savePassword, notes and the failure
            // fields are not carried over.
            db.execSQL(
                "INSERT INTO pendingWorkouts ( " +
                        "`_id` " +
                        ", `workoutInfoId` " +
                        ", `userId` " +
                        ", `shareTwitter` " +
                        ", `shareFacebook` " +
                        ", `photoInfo` " +
                        ", `ratingBadgeRef` " +
                        ", `source` " +
                        "  , `ready` " +
                        "   , `fatalError` " +
                        ", `createDate` " +
                        ", `updateDate` " +
                        ") SELECT " +
                        "       `_id` " +
                        ", `workoutInfoId` " +
                        ", 0        " +
                        ", `shareTwitter` " +
                        ", `shareFacebook` " +
                        ", `photoInfo` " +
                        ", `ratingBadgeRef` " +
                        ", null " +
                        ", `complete` " +
                        ", 0            " +
                        ", $ts" +
                        "            , $ts" +
                        " FROM pendingSaves_old "
            )
            // Gives every copied row the source value RECORDER, replacing the NULL inserted above.
            db.execSQL("UPDATE `pendingWorkouts` SET source='RECORDER'")
            // Discards the old table together with the columns that were not copied.
            db.execSQL("DROP TABLE `pendingSaves_old` ")
        }
        // Adds the GPS quality columns as FLOAT. Existing rows hold NULL.
        if (oldVers < 24) {
            db.execSQL("ALTER TABLE `pendingWorkouts` ADD COLUMN `gpsAvgAccuracy` FLOAT ")
            db.execSQL("ALTER TABLE `pendingWorkouts` ADD COLUMN `gpsFilterPass` FLOAT ")
        }
        if (oldVers < 25) {
            db.execSQL("ALTER TABLE `pendingWorkouts` ADD COLUMN `eventLogFilePath` VARCHAR ")
        }
        if (oldVers < 26) {
            db.execSQL("ALTER TABLE `pendingWorkouts` ADD COLUMN `dataTableFilePath` VARCHAR ")
        }
        // Rebuilds pendingWorkouts without the share flag columns and ratingBadgeRef. Their values
        // are lost, and every remaining column is copied under the same name.
        if (oldVers < 30) {
            db.execSQL("ALTER TABLE `pendingWorkouts` RENAME TO `pendingWorkouts_old` ")
            db.execSQL(
                "CREATE TABLE `pendingWorkouts` (" +
                        "`workoutInfoId` BIGINT NOT NULL " +
                        ", `userId` VARCHAR" +
                        ", `photoInfo` VARCHAR " +
                        ", `source` VARCHAR " +
                        ", `ready` SMALLINT " +
                        ", `fatalError` SMALLINT " +
                        ", `gpsAvgAccuracy` FLOAT" +
                        ", `gpsFilterPass` FLOAT" +
                        ", `eventLogFilePath` VARCHAR" +
                        ", `dataTableFilePath` VARCHAR " +
                        ", `_id` INTEGER PRIMARY KEY AUTOINCREMENT " + ", `createDate` BIGINT " + ", `updateDate` BIGINT " + ") "
            )
            // Column lists pair by position. Adding a column to the new table means adding it at
            // the same place in both lists.
            db.execSQL(
                "INSERT INTO pendingWorkouts ( " +
                        "`_id` " +
                        ", `workoutInfoId` " +
                        ", `userId` " +
                        ",  `photoInfo` " +
                        ", `source` " +
                        "  , `ready` " +
                        "   , `fatalError` " +
                        ", `gpsAvgAccuracy` " +
                        ",  `gpsFilterPass` " +
                        ", `eventLogFilePath` " +
                        ", `dataTableFilePath` " +
                        ", `createDate` " +
                        ", `updateDate` " +
                        ") SELECT " +
                        "       `_id` " +
                        ", `workoutInfoId` " +
                        ", `userId` " +
                        "       " +
                        ",  `photoInfo` " +
                        ", `source` " +
                        ", `ready` " +
                        ", `fatalError` " +
                        ", `gpsAvgAccuracy`" +
                        ",  `gpsFilterPass` " +
                        ", `eventLogFilePath` " +
                        ", `dataTableFilePath` " +
                        ", `createDate` " +
                        "           , `updateDate` " +
                        "FROM pendingWorkouts_old "
            )
            // Drops the renamed copy, which also removes its dropped columns.
            db.execSQL("DROP TABLE `pendingWorkouts_old` ")
        }
        // CREATE UNIQUE INDEX fails if two rows share a workoutInfoId. That exception leads to the
        // catch, which empties the table.
        if (oldVers < 32) {
            db.execSQL("CREATE UNIQUE INDEX index_pendingWorkouts_workoutInfoId ON pendingWorkouts (workoutInfoId)")
        }
        // Logs the first expected column that is absent. This check does not throw, so it never
        // triggers the catch.
        if (oldVers <= 32) {
            db.query("SELECT * from pendingWorkouts LIMIT 1").use { verifyTableColumnsAfterUpgradeFromOrmLite(INITIAL_ROOM_COLUMNS_PENDING_WORKOUTS, it, "pendingWorkouts") }
        }
        // Every existing row, pending or not, is marked with the string form of
        // PendingWorkoutState.PREPARED.
        if (oldVers < 35) {
            db.execSQL("ALTER TABLE `pendingWorkouts` ADD COLUMN `workoutState` VARCHAR ")
            db.execSQL("UPDATE `pendingWorkouts` SET `workoutState` = '" + PendingWorkoutState.PREPARED + "'")
        }
        // Existing rows get NULL for cadencePercentInRange.
        if (oldVers < 37) {
            db.execSQL("ALTER TABLE `pendingWorkouts` ADD COLUMN `cadencePercentInRange` REAL")
        }
    } catch (e: Exception) {
        // Recovery for any failure above. It drops both old and current table names and recreates
        // pendingWorkouts in its newest shape, with the unique index. All pending rows are lost,
        // and pendingSaves is not recreated.
        MmfLogger.reportError(WorkoutDatabase::class.java, "Error upgrading pending workouts database", e, UaLogTags.DATABASE)
        db.execSQL("DROP TABLE IF EXISTS `pendingWorkouts`")
        db.execSQL("DROP TABLE IF EXISTS `pendingSaves`")
        db.execSQL("DROP TABLE IF EXISTS `pendingWorkouts_old` ")
        db.execSQL("DROP TABLE IF EXISTS `pendingSaves_old` ")
        // This schema must stay equal to what the full step sequence produces, including
        // workoutState and cadencePercentInRange, or recovered and migrated databases would
        // differ.
        db.execSQL(
            "CREATE TABLE `pendingWorkouts` (" +
                    "`workoutInfoId` BIGINT NOT NULL " +
                    ", `userId` VARCHAR" +
                    ", `photoInfo` VARCHAR " +
                    ", `source` VARCHAR " +
                    ", `ready` SMALLINT " +
                    ", `fatalError` SMALLINT " +
                    ", `gpsAvgAccuracy` FLOAT" +
                    ", `gpsFilterPass` FLOAT" +
                    ", `eventLogFilePath` VARCHAR" +
                    ", `dataTableFilePath` VARCHAR " +
                    ", `workoutState` VARCHAR " +
                    ", `cadencePercentInRange` REAL " +
                    ",`_id` INTEGER PRIMARY KEY AUTOINCREMENT " + ", `createDate` BIGINT " + ", `updateDate` BIGINT " +
                    ") "
        )
        // Same unique index as the version-32 step. It cannot conflict, because the table was just
        // created empty.
        db.execSQL("CREATE UNIQUE INDEX index_pendingWorkouts_workoutInfoId ON pendingWorkouts (workoutInfoId)")
    }
}

/**
 * Creates recentActivities fresh for sources below 6 and checks its columns for sources up to 32.
 * On failure, the table is recreated empty. fillRecentActivityTable is what fills an empty table.
 */
fun upgradeRecentActivityTable(oldVers: Int, db: SupportSQLiteDatabase) {
    try {
        if (oldVers < 6) {
            db.execSQL("DROP TABLE IF EXISTS `recentActivities`")
            // The UNIQUE constraint on _id lets each activity id appear at most once. id is the
            // autoincrement row key.
            db.execSQL("CREATE TABLE `recentActivities` (`id` INTEGER PRIMARY KEY AUTOINCREMENT , `_id` INTEGER NOT NULL , `lastused` BIGINT NOT NULL ,  UNIQUE (`_id`)) ")
        }
        if (oldVers <= 32) {
            // Only logs missing columns; the table is used as found.
            db.query("SELECT * from recentActivities LIMIT 1").use { verifyTableColumnsAfterUpgradeFromOrmLite(INITIAL_ROOM_COLUMNS_RECENT_ACTIVITIES, it, "recentActivities") }
        }
    } catch (e: Exception) {
        // Recovery recreates the same schema as the version-6 step, without rows.
        MmfLogger.reportError(WorkoutDatabase::class.java, "Error upgrading recent activities table", e, UaLogTags.DATABASE)
        db.execSQL("DROP TABLE IF EXISTS `recentActivities`")
        db.execSQL("CREATE TABLE `recentActivities` (`id` INTEGER PRIMARY KEY AUTOINCREMENT , `_id` INTEGER NOT NULL , `lastused` BIGINT NOT NULL ,  UNIQUE (`_id`)) ")
    }
}

/**
 * Moves time-series samples from the lower-case timeseries table to timeSeries and reshapes it
 * several times: id becomes _id, cadence splits in two, localId becomes text, and cadence values
 * become floating point. Blocks run strictly in source order, and the version-39 clean-up comes
 * before the version-38 rebuild.
 */
fun upgradeTimeSeriesTable(oldVers: Int, db: SupportSQLiteDatabase) {
    try {
        // Sources below 6 get a fresh table, discarding any earlier samples.
        if (oldVers < 6) {
            db.execSQL(
                "DROP TABLE IF EXISTS `timeseries`"
            )
            db.execSQL(
                "CREATE TABLE `timeseries` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT " +
                        ", `localId` BIGINT NOT NULL " +
                        ", `timestamp` BIGINT NOT NULL " +
                        ", `timeOffset` BIGINT NOT NULL " +
                        ", `distance` DOUBLE PRECISION " +
                        ", `speed` DOUBLE PRECISION " +
                        ", `heartRate` INTEGER " +
                        ", `cadence` INTEGER " +
                        ", `power` DOUBLE PRECISION " +
                        ", `longitude` DOUBLE PRECISION " +
                        ", `latitude` DOUBLE PRECISION " +
                        ", `altitude` DOUBLE PRECISION " +
                        ") "
            )
        }
        // SQLite compares table names without regard to case, so the rename to timeseries_old has
        // to happen before timeSeries can be created.
        if (oldVers < 13) {
            db.execSQL(
                "ALTER TABLE `timeseries` RENAME TO `timeseries_old` "
            )
            db.execSQL(
                "CREATE TABLE `timeSeries` (" +
                        "`_id` INTEGER PRIMARY KEY AUTOINCREMENT " +
                        ", `createDate` BIGINT " +
                        ", `updateDate` BIGINT" +
                        ", `localId` BIGINT NOT NULL " +
                        ", `timestamp` BIGINT NOT NULL " +
                        ", `timeOffset` BIGINT NOT NULL " +
                        ", `distance` DOUBLE " +
                        ", `speed` DOUBLE " +
                        ", `heartRate` INTEGER " +
                        ", `cadence` INTEGER " +
                        ", `power` DOUBLE " +
                        ", `steps` INTEGER " +
                        ", `longitude` DOUBLE " +
                        ", `latitude` DOUBLE " +
                        ", `altitude` DOUBLE " +
                        ") "
            )
            // Copies old id into _id. steps, createDate and updateDate are NULL for every copied
            // row.
            db.execSQL(
                "INSERT INTO timeSeries ( " +
                        "`_id` " +
                        ", `localId` " +
                        ", `timestamp` " +
                        ", `timeOffset` " +
                        ", `distance` " +
                        ", `speed` " +
                        ", `heartRate` " +
                        ", `cadence` " +
                        ", `power` " +
                        ", `steps` " +
                        ", `longitude` " +
                        ", `latitude` " +
                        ", `altitude` " +
                        ", `createDate` " +
                        ", `updateDate` " +
                        ") SELECT " +
                        "`id` " +
                        ", `localId` " +
                        ", `timestamp` " +
                        ", `timeOffset` " +
                        ", `distance` " +
                        ", `speed` " +
                        ", `heartRate` " +
                        ", `cadence` " +
                        ", `power` " +
                        ", NULL " +
                        "   " +
                        ", `longitude` " +
                        ", `latitude` " +
                        ", `altitude` " +
                        ", " + " NULL " +
                        "       " +
                        ", NULL  " +
                        "FROM timeseries_old "
            )
            // Frees the name timeseries_old for the next rebuild step.
            db.execSQL("DROP TABLE `timeseries_old` ")
        }
        // Splits cadence: old cadence values move into cyclingCadence, while strideCadence and
        // strideLength stay NULL for copied rows.
        if (oldVers < 20) {
            db.execSQL(
                "ALTER TABLE `timeSeries` RENAME TO `timeseries_old` "
            )
            // strideLength is declared in single quotes. SQLite takes it here as a column name,
            // which later statements refer to in backticks.
            db.execSQL(
                "CREATE TABLE `timeSeries` (" +
                        "`_id` INTEGER PRIMARY KEY AUTOINCREMENT " +
                        ", `createDate` BIGINT " +
                        ", `updateDate` BIGINT" +
                        ", `localId` BIGINT NOT NULL " +
                        ", `timestamp` BIGINT NOT NULL " +
                        ", `timeOffset` BIGINT NOT NULL " +
                        ", `distance` DOUBLE PRECISION " +
                        ", `speed` DOUBLE PRECISION " +
                        ", `heartRate` INTEGER " +
                        ", `cyclingCadence` INTEGER " +
                        ", `strideCadence` INTEGER " +
                        ", 'strideLength' INTEGER " +
                        ", `power` DOUBLE PRECISION " +
                        ", `steps` INTEGER " +
                        ", `longitude` DOUBLE PRECISION " +
                        ", `latitude` DOUBLE PRECISION " +
                        ", `altitude` DOUBLE PRECISION " +
                        ") "
            )
            // strideCadence and strideLength are not in the insert list, so copied rows hold NULL
            // for both.
            db.execSQL(
                "INSERT INTO timeSeries ( " +
                        "`_id` " +
                        ", `localId` " +
                        ", `timestamp` " +
                        ", `timeOffset` " +
                        ", `distance` " +
                        ", `speed` " +
                        ", `heartRate` " +
                        ", `cyclingCadence` " +
                        ", `power` " +
                        ", `steps` " +
                        ", `longitude` " +
                        ", `latitude` " +
                        ", `altitude` " +
                        ", `createDate` " +
                        ", `updateDate` " +
                        ") SELECT " +
                        "       `_id` " +
                        ", `localId` " +
                        ", `timestamp` " +
                        ", `timeOffset` " +
                        ", `distance` " +
                        ", `speed` " +
                        ", `heartRate` " +
                        ", `cadence`        " +
                        ", `power` " +
                        ", `steps` " +
                        ", `longitude` " +
                        ", `latitude` " +
                        ", `altitude` " +
                        ", `createDate` " +
                        ", `updateDate`  " +
                        "FROM timeseries_old "
            )
            // Drops the pre-split table, along with its cadence column.
            db.execSQL("DROP TABLE `timeseries_old` ")
        }
        // Both columns are added as FLOAT here, but the version-32 rebuild below declares them
        // INTEGER. SQLite affinity then decides how copied values are stored.
        if (oldVers < 29) {
            db.execSQL("ALTER TABLE `timeSeries` ADD COLUMN `groundContactTime` FLOAT ")
            db.execSQL("ALTER TABLE `timeSeries` ADD COLUMN `footStrikeAngle` FLOAT ")
        }
        // Rebuild that turns localId into VARCHAR. A stored number is kept as text after the copy,
        // for example 42 becomes '42'. strideLength becomes DOUBLE PRECISION.
        if (oldVers < 32) {
            db.execSQL("ALTER TABLE `timeSeries` RENAME TO `timeseries_old` ")
            db.execSQL(
                "CREATE TABLE `timeSeries` (" +
                        "`_id` INTEGER PRIMARY KEY AUTOINCREMENT " +
                        ", `createDate` BIGINT " +
                        ", `updateDate` BIGINT" +
                        ", `localId` VARCHAR NOT NULL " +
                        ", `timestamp` BIGINT NOT NULL " +
                        ", `timeOffset` BIGINT NOT NULL " +
                        ", `distance` DOUBLE PRECISION " +
                        ", `speed` DOUBLE PRECISION " +
                        ", `heartRate` INTEGER " +
                        ", `cyclingCadence` INTEGER " +
                        ", `strideCadence` INTEGER " +
                        ", 'strideLength' DOUBLE PRECISION " +
                        ", `power` DOUBLE PRECISION " +
                        ", `steps` INTEGER " +
                        ", `longitude` DOUBLE PRECISION " +
                        ", `latitude` DOUBLE PRECISION " +
                        ", `altitude` DOUBLE PRECISION " +
                        ", `groundContactTime` INTEGER" +
                        ", `footStrikeAngle` INTEGER" +
                        ")"
            )
            // All columns are copied under the same name, so every sample keeps its _id and
            // values.
            db.execSQL(
                "INSERT INTO timeSeries ( " +
                        "`_id` " +
                        ", `localId` " +
                        ", `timestamp` " +
                        ", `timeOffset` " +
                        ", `distance` " +
                        ", `speed` " +
                        ", `heartRate` " +
                        ", `cyclingCadence` " +
                        ", `strideCadence` " +
                        ",`power` " +
                        ", `steps` " +
                        ", `longitude` " +
                        ", `latitude` " +
                        ", `altitude` " +
                        ", `createDate` " +
                        ", `updateDate`" +
                        ", `groundContactTime`" +
                        ", `footStrikeAngle`" +
                        ", `strideLength`" +
                        ") SELECT " +
                        "`_id` " +
                        ", `localId` " +
                        ", `timestamp` " +
                        ", `timeOffset` " +
                        ", `distance` " +
                        ", `speed` " +
                        ", `heartRate` " +
                        ", `cyclingCadence` " +
                        ", `strideCadence` " +
                        ", `power` " +
                        ", `steps` " +
                        ", `longitude` " +
                        ", `latitude` " +
                        ", `altitude` " +
                        ", `createDate` " +
                        ", `updateDate`" +
                        ", `groundContactTime` " +
                        ", `footStrikeAngle` " +
                        ", `strideLength` " +
                        "FROM timeseries_old "
            )
            // The table takes no other steps before the version-39 clean-up or the version-38
            // rebuild.
            db.execSQL("DROP TABLE timeseries_old")
        }
        // Deletes samples in which every measurement column is NULL. A steps value equal to the
        // literal 'steps' counts as empty. A row with only a timestamp and steps 'steps' is
        // deleted, while one with heartRate 120 and steps 'steps' is kept.
        if (oldVers < 39) {
            db.execSQL("DELETE FROM `timeSeries` WHERE distance IS NULL AND speed IS NULL AND heartRate IS NULL AND cyclingCadence IS NULL AND strideCadence IS NULL AND strideLength IS NULL AND groundContactTime IS NULL AND footStrikeAngle IS NULL AND power IS NULL AND (steps IS NULL OR steps = 'steps') AND longitude IS NULL AND latitude IS NULL AND altitude IS NULL")
            // Only rows whose steps holds the literal 'steps' get steps set to NULL; other rows
            // keep their value.
            db.execSQL("UPDATE `timeSeries` SET steps = NULL WHERE steps = 'steps'")
        }
        // Rebuild that makes cyclingCadence and strideCadence DOUBLE PRECISION. It runs after the
        // version-39 clean-up, so it copies the already-cleaned rows.
        if (oldVers < 38) {
            db.execSQL("ALTER TABLE `timeSeries` RENAME TO `timeseries_old` ")
            db.execSQL(
                "CREATE TABLE `timeSeries` (" +
                        "`_id` INTEGER PRIMARY KEY AUTOINCREMENT " +
                        ", `createDate` BIGINT " +
                        ", `updateDate` BIGINT" +
                        ", `localId` VARCHAR NOT NULL " +
                        ", `timestamp` BIGINT NOT NULL " +
                        ", `timeOffset` BIGINT NOT NULL " +
                        ", `distance` DOUBLE PRECISION " +
                        ", `speed` DOUBLE PRECISION " +
                        ", `heartRate` INTEGER " +
                        ", `cyclingCadence` DOUBLE PRECISION " +
                        ", `strideCadence` DOUBLE PRECISION " +
                        ", 'strideLength' DOUBLE PRECISION " +
                        ", `power` DOUBLE PRECISION " +
                        ", `steps` INTEGER " +
                        ", `longitude` DOUBLE PRECISION " +
                        ", `latitude` DOUBLE PRECISION " +
                        ", `altitude` DOUBLE PRECISION " +
                        ", `groundContactTime` INTEGER" +
                        ", `footStrikeAngle` INTEGER" +
                        ")"
            )
            // Same copy as the version-32 step. Each column keeps its name, so only the declared
            // types change.
            db.execSQL(
                "INSERT INTO timeSeries ( " +
                        "`_id` " +
                        ", `localId` " +
                        ", `timestamp` " +
                        ", `timeOffset` " +
                        ", `distance` " +
                        ", `speed` " +
                        ", `heartRate` " +
                        ", `cyclingCadence` " +
                        ", `strideCadence` " +
                        ",`power` " +
                        ", `steps` " +
                        ", `longitude` " +
                        ", `latitude` " +
                        ", `altitude` " +
                        ", `createDate` " +
                        ", `updateDate`" +
                        ", `groundContactTime`" +
                        ", `footStrikeAngle`" +
                        ", `strideLength`" +
                        ") SELECT " +
                        "`_id` " +
                        ", `localId` " +
                        ", `timestamp` " +
                        ", `timeOffset` " +
                        ", `distance` " +
                        ", `speed` " +
                        ", `heartRate` " +
                        ", `cyclingCadence` " +
                        ", `strideCadence` " +
                        ", `power` " +
                        ", `steps` " +
                        ", `longitude` " +
                        ", `latitude` " +
                        ", `altitude` " +
                        ", `createDate` " +
                        ", `updateDate`" +
                        ", `groundContactTime` " +
                        ", `footStrikeAngle` " +
                        ", `strideLength` " +
                        "FROM timeseries_old "
            )
            // Drops the copy source. timeseries_old does not exist after this step.
            db.execSQL("DROP TABLE timeseries_old")
        }
        // Runs after every step above, so for sources up to 32 it checks the final shape, not the
        // version-32 one.
        if (oldVers <= 32) {
            db.query("SELECT * from timeSeries LIMIT 1").use { verifyTableColumnsAfterUpgradeFromOrmLite(INITIAL_ROOM_COLUMNS_TIME_SERIES, it, "timeSeries") }
        }
    } catch (e: Exception) {
        // Recovery for any failure above. Both drop names refer to the same table in SQLite, and
        // IF EXISTS keeps the second drop from failing. The newest schema is recreated empty.
        MmfLogger.reportError(WorkoutDatabase::class.java, "Error upgrading timeSeries table", e, UaLogTags.DATABASE)
        db.execSQL("DROP TABLE IF EXISTS `timeseries`")
        db.execSQL("DROP TABLE IF EXISTS `timeSeries`")
        db.execSQL("DROP TABLE IF EXISTS `timeseries_old`")
        // Must match the result of the full step sequence, with cadence columns as DOUBLE
        // PRECISION and localId as VARCHAR.
        db.execSQL(
            "CREATE TABLE `timeSeries` (" +
                    "`_id` INTEGER PRIMARY KEY AUTOINCREMENT " +
                    ", `createDate` BIGINT " +
                    ", `updateDate` BIGINT" +
                    ", `localId` VARCHAR NOT NULL " +
                    ", `timestamp` BIGINT NOT NULL " +
                    ", `timeOffset` BIGINT NOT NULL " +
                    ", `distance` DOUBLE PRECISION " +
                    ", `speed` DOUBLE PRECISION " +
                    ", `heartRate` INTEGER " +
                    ", `cyclingCadence` DOUBLE PRECISION " +
                    ", `strideCadence` DOUBLE PRECISION " +
                    ", `strideLength` DOUBLE PRECISION " +
                    ", `power` DOUBLE PRECISION " +
                    ", `steps` INTEGER " +
                    ", `longitude` DOUBLE PRECISION " +
                    ", `latitude` DOUBLE PRECISION " +
                    ", `altitude` DOUBLE PRECISION " +
                    ", `groundContactTime` INTEGER" +
                    ", `footStrikeAngle` INTEGER" +
                    ")"
        )
    }
}

/**
 * Migrates the workouts table: a fresh create below 6, added columns through version 31, and a
 * version-32 rebuild that changes several column types and renames servercCreateDate. The column
 * check follows, then more columns are added for versions 34 and 36. On any failure the table is
 * recreated empty.
 */
fun upgradeWorkoutInfoTable(oldVers: Int, db: SupportSQLiteDatabase) {
    try {
        // The column servercCreateDate and the date, startTimeRaw and endTimeRaw columns exist
        // only in this early schema; the version-32 rebuild drops or renames them.
        if (oldVers < 6) {
            db.execSQL(
                "DROP TABLE IF EXISTS `workouts`"
            )
            db.execSQL(
                "CREATE TABLE `workouts` (" +
                        "`localId` BIGINT " +
                        ", `userId` BIGINT " +
                        ", `servercCreateDate` VARCHAR " +
                        ", `workoutId` BIGINT " +
                        ", `name` VARCHAR " + ", `date` BIGINT " +
                        ", `activityId` INTEGER " +
                        ", `routeId` INTEGER " + ", `routeName` VARCHAR " +
                        ", `startTimeRaw` VARCHAR " +
                        ", `startTime` VARCHAR " + ", `endTimeRaw` VARCHAR " +
                        ", `endTime` VARCHAR " +
                        ", `timeSeconds` INTEGER " +
                        ", `distanceMiles` DOUBLE PRECISION " +
                        ", `calories` INTEGER " +
                        ", `mets` DOUBLE PRECISION " +
                        ", `notes` VARCHAR " +
                        ", `shoeId` INTEGER " +
                        ", `repetitions` INTEGER " +
                        ", `steps` INTEGER " +
                        ", `weight` DOUBLE PRECISION " +
                        ", `effort` INTEGER " +
                        ", `quality` INTEGER " +
                        ", `heartRateMin` INTEGER " +
                        ", `heartRateAvg` INTEGER " +
                        ", `heartRateMax` INTEGER " +
                        ", `paceMin` FLOAT " +
                        ", `paceAvg` FLOAT " +
                        ", `paceMax` FLOAT " +
                        ", `speedMin` FLOAT " +
                        ", `speedAvg` FLOAT " +
                        ", `speedMax` FLOAT " +
                        ", `powerMin` FLOAT " +
                        ", `powerAvg` FLOAT " +
                        ", `powerMax` FLOAT " +
                        ", `cadenceAvg` FLOAT " +
                        ", `privacy` VARCHAR " +
                        ", `_id` INTEGER PRIMARY KEY AUTOINCREMENT " +
                        ", `createDate` BIGINT " +
                        ", `updateDate` BIGINT " +
                        ") "
            )
        }
        // Overwrites both startTime and endTime with date in every row. A row with date 1000 ends
        // with startTime 1000 and endTime 1000.
        if (oldVers < 12) {
            db.execSQL(
                "UPDATE `workouts` SET `startTime` = `date` "
            )
            db.execSQL(
                "UPDATE `workouts` SET `endTime` = `date` "
            )
        }
        // Each ADD COLUMN below leaves existing workouts with NULL in the new column.
        if (oldVers < 17) {
            db.execSQL(
                "ALTER TABLE `workouts` ADD COLUMN `willpower` FLOAT "
            )
        }
        if (oldVers < 18) {
            db.execSQL(
                "ALTER TABLE `workouts` ADD COLUMN `userGearId` BIGINT "
            )
        }
        if (oldVers < 22) {
            db.execSQL(
                "ALTER TABLE `workouts` ADD COLUMN `attributions` VARCHAR "
            )
        }
        // Added as BIGINT here, while the version-32 rebuild declares cadenceMax and cadenceMin
        // FLOAT.
        if (oldVers < 23) {
            db.execSQL(
                "ALTER TABLE `workouts` ADD COLUMN `cadenceMax` BIGINT "
            )
            db.execSQL(
                "ALTER TABLE `workouts` ADD COLUMN `cadenceMin` BIGINT "
            )
        }
        if (oldVers < 27) {
            db.execSQL(
                "ALTER TABLE `workouts` ADD COLUMN `isDefaultName` SMALLINT "
            )
        }
        if (oldVers < 28) {
            db.execSQL(
                "ALTER TABLE `workouts` ADD COLUMN `extension` VARCHAR "
            )
        }
        if (oldVers < 31) {
            db.execSQL(
                "ALTER TABLE `workouts` ADD COLUMN `contexts` TEXT "
            )
        }
        // Rebuild that turns ids such as localId, userId, workoutId, activityId and userGearId
        // into VARCHAR, and the timestamps into INTEGER. It drops date, startTimeRaw and
        // endTimeRaw.
        if (oldVers < 32) {
            db.execSQL(
                "ALTER TABLE `workouts` RENAME TO `workouts_old` "
            )
            db.execSQL(
                "CREATE TABLE `workouts` (" +
                        "`localId` VARCHAR " +
                        ", `userId` VARCHAR " +
                        ", `serverCreateDate` INTEGER " +
                        ", `workoutId` VARCHAR " +
                        ", `name` VARCHAR " + ", `activityId` VARCHAR " +
                        ", `routeId` INTEGER " + ", `routeName` VARCHAR " +
                        ", `startTime` INTEGER " + ", `endTime` INTEGER " +
                        ", `timeSeconds` INTEGER " +
                        ", `distanceMiles` DOUBLE PRECISION " +
                        ", `calories` INTEGER " +
                        ", `mets` DOUBLE PRECISION " +
                        ", `notes` VARCHAR " +
                        ", `shoeId` INTEGER " +
                        ", `repetitions` INTEGER " +
                        ", `steps` INTEGER " +
                        ", `weight` DOUBLE PRECISION " +
                        ", `effort` INTEGER " +
                        ", `quality` INTEGER " +
                        ", `heartRateMin` INTEGER " +
                        ", `heartRateAvg` INTEGER " +
                        ", `heartRateMax` INTEGER " +
                        ", `paceMin` FLOAT " +
                        ", `paceAvg` FLOAT " +
                        ", `paceMax` FLOAT " +
                        ", `speedMin` FLOAT " +
                        ", `speedAvg` FLOAT " +
                        ", `speedMax` FLOAT " +
                        ", `powerMin` FLOAT " +
                        ", `powerAvg` FLOAT " +
                        ", `powerMax` FLOAT " +
                        ", `cadenceAvg` FLOAT " +
                        ", `privacy` VARCHAR " +
                        ", `_id` INTEGER PRIMARY KEY AUTOINCREMENT " +
                        ", `createDate` BIGINT " +
                        ", `updateDate` BIGINT " +
                        ", `willpower` FLOAT" +
                        ", `userGearId` VARCHAR" +
                        ", `attributions` VARCHAR" +
                        ", `cadenceMax` FLOAT" +
                        ", `cadenceMin` FLOAT" +
                        ", `isDefaultName` SMALLINT" +
                        ", `extension` VARCHAR" +
                        ", `contexts` TEXT)"
            )
            // Explicit column lists pair by position. servercCreateDate in the SELECT fills
            // serverCreateDate, and a new column must go at the same place in both lists.
            db.execSQL(
                "INSERT INTO `workouts` (`localId`, `userId`, `serverCreateDate`, `workoutId`, `name`, `activityId`, `routeId`, `routeName`, `startTime`, `endTime`, `timeSeconds`, `distanceMiles`, `calories`, `mets`, `notes`, `shoeId`, `repetitions`, `steps`, `weight`, `effort`, `quality`, `heartRateMin`, `heartRateAvg`, `heartRateMax`, `paceMin`, `paceAvg`, `paceMax`, `speedMin`, `speedAvg`, `speedMax`, `powerMin`, `powerAvg`, `powerMax`, `cadenceAvg`, `privacy`, `_id`, `createDate`, `updateDate`, `willpower`, `userGearId`, `attributions`, `cadenceMax`, `cadenceMin`, `isDefaultName`, `extension`, `contexts`) " +
                        "SELECT `localId`, `userId`, `servercCreateDate`, `workoutId`, `name`, `activityId`, `routeId`, `routeName`, `startTime`, `endTime`, `timeSeconds`, `distanceMiles`, `calories`, `mets`, `notes`, `shoeId`, `repetitions`, `steps`, `weight`, `effort`, `quality`, `heartRateMin`, `heartRateAvg`, `heartRateMax`, `paceMin`, `paceAvg`, `paceMax`, `speedMin`, `speedAvg`, `speedMax`, `powerMin`, `powerAvg`, `powerMax`, `cadenceAvg`, `privacy`, `_id`, `createDate`, `updateDate`, `willpower`, `userGearId`, `attributions`, `cadenceMax`, `cadenceMin`, `isDefaultName`, `extension`, `contexts` FROM `workouts_old`"
            )
            // Built after the copy, so duplicate non-NULL localId values make this statement throw
            // and lead to the catch, which empties the table.
            db.execSQL("CREATE UNIQUE INDEX index_workouts_localId ON workouts (localId)")
            // Drops the old table and the columns not copied.
            db.execSQL("DROP TABLE `workouts_old`")
        }
        // Checks the version-32 shape before the later columns are added.
        if (oldVers <= 32) {
            db.query("SELECT * from workouts LIMIT 1").use { verifyTableColumnsAfterUpgradeFromOrmLite(INITIAL_ROOM_COLUMNS_WORKOUT_INFO, it, "workouts") }
        }
        // Added after the column check, so they are not among the expected names.
        if (oldVers < 34) {
            db.execSQL("ALTER TABLE `workouts` ADD COLUMN `footStrikeAngleAvg` FLOAT")
            db.execSQL("ALTER TABLE `workouts` ADD COLUMN `groundContactTimeAvg` FLOAT")
        }
        if (oldVers < 36) {
            db.execSQL("ALTER TABLE `workouts` ADD COLUMN `strideLengthAvg` FLOAT")
        }
    } catch (e: Exception) {
        // Recovery recreates workouts in its newest shape, with the version-34 and version-36
        // columns and the localId index. All workouts are lost.
        MmfLogger.reportError(WorkoutDatabase::class.java, "Error upgrading workouts db", e, UaLogTags.DATABASE)
        db.execSQL("DROP TABLE IF EXISTS `workouts`")
        db.execSQL("DROP TABLE IF EXISTS `workouts_old`")
        db.execSQL(
            "CREATE TABLE `workouts` (" +
                    "`localId` VARCHAR " +
                    ", `userId` VARCHAR " +
                    ", `serverCreateDate` INTEGER " +
                    ", `workoutId` VARCHAR " +
                    ", `name` VARCHAR " + ", `activityId` VARCHAR " +
                    ", `routeId` INTEGER " + ", `routeName` VARCHAR " +
                    ", `startTime` INTEGER " + ", `endTime` INTEGER " +
                    ", `timeSeconds` INTEGER " +
                    ", `distanceMiles` DOUBLE PRECISION " +
                    ", `calories` INTEGER " +
                    ", `mets` DOUBLE PRECISION " +
                    ", `notes` VARCHAR " +
                    ", `shoeId` INTEGER " +
                    ", `repetitions` INTEGER " +
                    ", `steps` INTEGER " +
                    ", `weight` DOUBLE PRECISION " +
                    ", `effort` INTEGER " +
                    ", `quality` INTEGER " +
                    ", `heartRateMin` INTEGER " +
                    ", `heartRateAvg` INTEGER " +
                    ", `heartRateMax` INTEGER " +
                    ", `paceMin` FLOAT " +
                    ", `paceAvg` FLOAT " +
                    ", `paceMax` FLOAT " +
                    ", `speedMin` FLOAT " +
                    ", `speedAvg` FLOAT " +
                    ", `speedMax` FLOAT " +
                    ", `powerMin` FLOAT " +
                    ", `powerAvg` FLOAT " +
                    ", `powerMax` FLOAT " +
                    ", `cadenceAvg` FLOAT " +
                    ", `privacy` VARCHAR " +
                    ", `_id` INTEGER PRIMARY KEY AUTOINCREMENT " +
                    ", `createDate` BIGINT " +
                    ", `updateDate` BIGINT " +
                    ", `willpower` FLOAT" +
                    ", `userGearId` VARCHAR" +
                    ", `attributions` VARCHAR" +
                    ", `cadenceMax` FLOAT" +
                    ", `cadenceMin` FLOAT" +
                    ", `isDefaultName` SMALLINT" +
                    ", `extension` VARCHAR" +
                    ", `contexts` TEXT" +
                    ", `footStrikeAngleAvg` FLOAT" +
                    ", `groundContactTimeAvg` FLOAT" +
                    ", `strideLengthAvg` FLOAT" +
                    ")"
        )
        db.execSQL("CREATE UNIQUE INDEX index_workouts_localId ON workouts (localId)")
    }
}

/**
 * Checks that every column named in expectedColumnNames is among the cursor's columns
 * and reports the first one that is missing for the given table.
 */
fun verifyTableColumnsAfterUpgradeFromOrmLite(expectedColumnNames: Array<String>, cursor: Cursor, tableName: String) {
    // Matches names exactly and case-sensitively. A query on an empty table still reports its
    // column names, so the check works without rows.
    for (expected in expectedColumnNames) {
        if (!cursor.columnNames.contains(expected)) {
            MmfLogger.error(
                WorkoutDatabase::class.java,
                "$tableName Database column: $expected not found in migrated column names: ${cursor.columnNames.joinToString(",")}",
                UaLogTags.DATABASE
            )
            // Stops after the first missing name, so at most one error is logged per table. The
            // function never throws, so a missing column does not reach the callers' recovery
            // path.
            break
        }
    }
}
