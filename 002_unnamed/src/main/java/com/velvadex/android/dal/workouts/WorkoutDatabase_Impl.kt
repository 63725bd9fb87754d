/*
 * Implements the abstract WorkoutDatabase on top of Room for five tables: pendingWorkouts,
 * timeSeries, workouts, recentActivities and pendingWorkoutPhotoUris. Room asks this class for an
 * open delegate. That delegate creates the tables and indices on a fresh file, drops them for a
 * destructive reset, and checks that a live schema matches the expected columns, keys and indices.
 * The same five table names appear in the invalidation tracker, clearAllTables, createAllTables,
 * dropAllTables and schema validation, so adding or renaming a table means changing every one of
 * those places. DAO implementations are built lazily against this instance and exposed through the
 * overridden properties at the end.
 */
package com.velvadex.android.dal.workouts

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.velvadex.android.dal.workouts.pending.PendingWorkoutsDao_Impl
import com.velvadex.android.dal.workouts.pendingphotouri.PendingWorkoutPhotoUriDao_Impl
import com.velvadex.android.dal.workouts.recentactivity.RecentActivityDao_Impl
import com.velvadex.android.dal.workouts.timeseries.TimeSeriesDao_Impl
import kotlin.reflect.KClass
import unnamed.PendingWorkoutPhotoUriDao
import unnamed.PendingWorkoutsDao
import unnamed.RecentActivityDao
import unnamed.TimeSeriesDao
import unnamed.WorkoutInfoDao
/**
 * Concrete database class that owns the DAO instances and gives Room the tracker, open delegate,
 * migration list and converter map it asks for while the database is built and opened.
 */
internal class WorkoutDatabase_Impl : WorkoutDatabase() {
    // Deferred initialization - These are initialized the first time access is needed instead of when the database is
    // created
    private val _pendingWorkoutsDao by lazy { PendingWorkoutsDao_Impl(this) }
    private val _timeSeriesDao by lazy { TimeSeriesDao_Impl(this) }
    private val _workoutInfoDao by lazy { WorkoutInfoDao_Impl(this) }
    private val _recentActivityDao by lazy { RecentActivityDao_Impl(this) }
    private val _pendingWorkoutPhotoUriDao by lazy { PendingWorkoutPhotoUriDao_Impl(this) }

    /**
     * Builds the tracker that notices writes to the listed tables and notifies observers such as
     * observable queries. A table left out of this list would never trigger those notifications.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        // Left empty, so no table's changes are reported under another table's name.
        val _shadowTablesMap = mutableMapOf<String, String>()
        // Left empty because no database views are declared. A view would be listed here with the
        // tables it reads, so that its observers are also notified.
        val _viewTables = mutableMapOf<String, Set<String>>()
        // These must be exactly the table names that createAllTables creates, or the tracker has
        // nothing to attach to.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "pendingWorkouts", "timeSeries", "workouts",
            "recentActivities", "pendingWorkoutPhotoUris")
    }

    /**
     * Deletes every row from the five tables while keeping the tables, their indices and
     * room_master_table.
     */
    override fun clearAllTables() {
        // The false argument tells Room the schema has no foreign keys, so it does not need to
        // handle foreign key constraints around the deletes.
        super.performClear(false, "pendingWorkouts", "timeSeries", "workouts", "recentActivities", "pendingWorkoutPhotoUris")
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        // The first argument is the schema version, 40. The second is the identity hash, which is
        // also written into room_master_table below; the third is a legacy hash. If a database at
        // this version stores a different hash, Room treats the schema as changed and refuses to
        // open it.
        val _openDelegate = object : RoomOpenDelegate(40, "5c781a15402ed58c013ca56f5a0cc240",
            "637521bdc0e074e915702ed2b3defbad") {
            // Runs on a brand-new database. Every statement uses IF NOT EXISTS, so a table that
            // already exists is left untouched instead of causing a failure. Each index is created
            // right after its table because an index needs its table to exist.
            override fun createAllTables(connection: SQLiteConnection) {
                // `_id` is the autoincrement key, and workoutInfoId is the only NOT NULL column.
                // The unique index that follows allows at most one pending row per workoutInfoId.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `pendingWorkouts` (`workoutInfoId` INTEGER NOT NULL, `userId` TEXT, `photoInfo` TEXT, `ready` INTEGER, `source` TEXT, `fatalError` INTEGER, `gpsAvgAccuracy` REAL, `gpsFilterPass` REAL, `eventLogFilePath` TEXT, `dataTableFilePath` TEXT, `workoutState` TEXT, `cadencePercentInRange` REAL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT, `updateDate` INTEGER, `createDate` INTEGER)")
                // For example, after one row with workoutInfoId 7, a second row with 7 breaks this
                // unique constraint.
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_pendingWorkouts_workoutInfoId` ON `pendingWorkouts` (`workoutInfoId`)")
                // timeSeries gets no index, so lookups by localId scan the whole table. localId,
                // timestamp and timeOffset are NOT NULL, so a sample row missing any of them is
                // rejected.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `timeSeries` (`localId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `timeOffset` INTEGER NOT NULL, `distance` REAL, `speed` REAL, `heartRate` INTEGER, `cyclingCadence` REAL, `strideCadence` REAL, `strideLength` REAL, `groundContactTime` INTEGER, `footStrikeAngle` INTEGER, `power` REAL, `steps` INTEGER, `longitude` REAL, `latitude` REAL, `altitude` REAL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT, `updateDate` INTEGER, `createDate` INTEGER)")
                // localId is nullable here but unique through the next index. SQLite treats NULLs
                // as distinct in a unique index, so several rows may have a null localId while two
                // rows sharing a non-null value conflict.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `workouts` (`localId` TEXT, `userId` TEXT, `workoutId` TEXT, `name` TEXT, `routeName` TEXT, `mets` REAL, `notes` TEXT, `shoeId` INTEGER, `repetitions` INTEGER, `willpower` REAL, `userGearId` TEXT, `privacy` TEXT, `extension` TEXT, `isDefaultName` INTEGER, `routeId` INTEGER, `activityId` TEXT, `attributions` TEXT, `serverCreateDate` INTEGER, `startTime` INTEGER, `endTime` INTEGER, `timeSeconds` INTEGER, `distanceMiles` REAL, `calories` INTEGER, `steps` INTEGER, `weight` REAL, `effort` INTEGER, `quality` INTEGER, `heartRateMin` INTEGER, `heartRateAvg` INTEGER, `heartRateMax` INTEGER, `paceMin` REAL, `paceAvg` REAL, `paceMax` REAL, `speedMin` REAL, `speedAvg` REAL, `speedMax` REAL, `powerMin` REAL, `powerAvg` REAL, `powerMax` REAL, `cadenceMin` REAL, `cadenceAvg` REAL, `cadenceMax` REAL, `contexts` TEXT, `footStrikeAngleAvg` REAL, `groundContactTimeAvg` REAL, `strideLengthAvg` REAL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT, `updateDate` INTEGER, `createDate` INTEGER)")
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_workouts_localId` ON `workouts` (`localId`)")
                // Unlike the other tables, `_id` here is an ordinary NOT NULL integer and the
                // autoincrement key is `id`. The same `_id` value can therefore appear in several
                // rows; lastused is also required.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `recentActivities` (`_id` INTEGER NOT NULL, `lastused` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
                // workoutRef is made unique by the following index, so each non-null reference has
                // at most one row; null references may repeat.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `pendingWorkoutPhotoUris` (`workoutRef` TEXT, `photoInfo` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT, `updateDate` INTEGER, `createDate` INTEGER)")
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_pendingWorkoutPhotoUris_workoutRef` ON `pendingWorkoutPhotoUris` (`workoutRef`)")
                // Room's bookkeeping table, which holds the schema identity hash compared on later
                // opens.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The fixed id combined with INSERT OR REPLACE keeps a single row, overwriting the
                // hash instead of adding another. This literal must stay equal to the second
                // RoomOpenDelegate argument.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5c781a15402ed58c013ca56f5a0cc240')")
            }

            // Drops only the five entity tables; their indices go with them, since SQLite removes
            // a table's indices when the table is dropped. room_master_table is left in place.
            // Room calls this when it rebuilds the database destructively, then recreates
            // everything through createAllTables.
            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `pendingWorkouts`")
                connection.execSQL("DROP TABLE IF EXISTS `timeSeries`")
                connection.execSQL("DROP TABLE IF EXISTS `workouts`")
                connection.execSQL("DROP TABLE IF EXISTS `recentActivities`")
                connection.execSQL("DROP TABLE IF EXISTS `pendingWorkoutPhotoUris`")
            }

            // Runs after creation but adds nothing, so a new database starts with all five tables
            // empty.
            override fun onCreate(connection: SQLiteConnection) {}

            // Runs when the database opens. It prepares the invalidation tracker on this
            // connection so that writes to the five tables are recorded; without it, observers
            // would not hear of changes.
            override fun onOpen(connection: SQLiteConnection) {
                internalInitInvalidationTracker(connection)
            }

            // Before migrations run, removes any FTS synchronization triggers so that migrations
            // work on the plain tables.
            override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            // No post-migration work; checking the migrated schema is left to onValidateSchema.
            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Builds the expected TableInfo for each table in turn, reads the actual one from the
            // connection and compares them. The first mismatch returns an invalid result showing
            // both layouts, and later tables are not checked. Each TableInfo.Column gives the
            // name, declared type, NOT NULL flag, primary key position (0 for none), default value
            // and origin. These entries must change together with the CREATE statements above, or
            // a correctly created database will fail validation.
            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                // Keys are column names. The map is compared as a whole, so a column missing on
                // either side fails the check.
                val _columnsPendingWorkouts = mutableMapOf<String, TableInfo.Column>()
                // true marks NOT NULL, matching workoutInfoId INTEGER NOT NULL in createAllTables;
                // every other column of this table passes false.
                _columnsPendingWorkouts.put("workoutInfoId", TableInfo.Column("workoutInfoId", "INTEGER", true, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPendingWorkouts.put("userId", TableInfo.Column("userId", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsPendingWorkouts.put("photoInfo", TableInfo.Column("photoInfo", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsPendingWorkouts.put("ready", TableInfo.Column("ready", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsPendingWorkouts.put("source", TableInfo.Column("source", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsPendingWorkouts.put("fatalError", TableInfo.Column("fatalError", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsPendingWorkouts.put("gpsAvgAccuracy", TableInfo.Column("gpsAvgAccuracy", "REAL", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPendingWorkouts.put("gpsFilterPass", TableInfo.Column("gpsFilterPass", "REAL", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPendingWorkouts.put("eventLogFilePath", TableInfo.Column("eventLogFilePath", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPendingWorkouts.put("dataTableFilePath", TableInfo.Column("dataTableFilePath", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPendingWorkouts.put("workoutState", TableInfo.Column("workoutState", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsPendingWorkouts.put("cadencePercentInRange", TableInfo.Column("cadencePercentInRange", "REAL",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // `_id` is primary key column 1 and is not flagged NOT NULL, because the CREATE
                // statement declares it INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL. Adding
                // NOT NULL in only one of the two places makes the comparison fail.
                _columnsPendingWorkouts.put("_id", TableInfo.Column("_id", "INTEGER", false, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsPendingWorkouts.put("updateDate", TableInfo.Column("updateDate", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsPendingWorkouts.put("createDate", TableInfo.Column("createDate", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                // No foreign keys are declared, so an empty set is compared; a live table with any
                // foreign key would not match.
                val _foreignKeysPendingWorkouts = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesPendingWorkouts = mutableSetOf<TableInfo.Index>()
                // The index name, unique flag, column list and ASC order must all equal those of
                // index_pendingWorkouts_workoutInfoId in createAllTables. ASC is SQLite's default
                // order when none is written.
                _indicesPendingWorkouts.add(TableInfo.Index("index_pendingWorkouts_workoutInfoId", true,
                    listOf("workoutInfoId"), listOf("ASC")))
                val _infoPendingWorkouts = TableInfo("pendingWorkouts", _columnsPendingWorkouts,
                    _foreignKeysPendingWorkouts, _indicesPendingWorkouts)
                // Reads the columns, foreign keys and indices of the table as it exists on disk.
                // If the table is missing, no columns come back and the equality check below
                // fails.
                val _existingPendingWorkouts = TableInfo.read(connection, "pendingWorkouts")
                // TableInfo equality compares the column map and the key and index sets by
                // content, so the order of the put calls above does not matter.
                if (!_infoPendingWorkouts.equals(_existingPendingWorkouts)) {
                    // Returning here stops validation. The message names the table and its entity
                    // class, then the expected and found layouts, which shows which column
                    // differs.
                    return RoomOpenDelegate.ValidationResult(false,
                        "pendingWorkouts(com.velvadex.android.dal.workouts.pending.PendingWorkout).\n" +
                                " Expected:\n" + _infoPendingWorkouts + "\n" + " Found:\n" + _existingPendingWorkouts)
                }
                // timeSeries follows the same pattern; localId, timestamp and timeOffset are its
                // three NOT NULL columns, matching the CREATE statement.
                val _columnsTimeSeries = mutableMapOf<String, TableInfo.Column>()
                _columnsTimeSeries.put("localId", TableInfo.Column("localId", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsTimeSeries.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsTimeSeries.put("timeOffset", TableInfo.Column("timeOffset", "INTEGER", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsTimeSeries.put("distance", TableInfo.Column("distance", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsTimeSeries.put("speed", TableInfo.Column("speed", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsTimeSeries.put("heartRate", TableInfo.Column("heartRate", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsTimeSeries.put("cyclingCadence", TableInfo.Column("cyclingCadence", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsTimeSeries.put("strideCadence", TableInfo.Column("strideCadence", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsTimeSeries.put("strideLength", TableInfo.Column("strideLength", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsTimeSeries.put("groundContactTime", TableInfo.Column("groundContactTime", "INTEGER", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTimeSeries.put("footStrikeAngle", TableInfo.Column("footStrikeAngle", "INTEGER", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTimeSeries.put("power", TableInfo.Column("power", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsTimeSeries.put("steps", TableInfo.Column("steps", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsTimeSeries.put("longitude", TableInfo.Column("longitude", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsTimeSeries.put("latitude", TableInfo.Column("latitude", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsTimeSeries.put("altitude", TableInfo.Column("altitude", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsTimeSeries.put("_id", TableInfo.Column("_id", "INTEGER", false, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsTimeSeries.put("updateDate", TableInfo.Column("updateDate", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsTimeSeries.put("createDate", TableInfo.Column("createDate", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysTimeSeries = mutableSetOf<TableInfo.ForeignKey>()
                // The empty index set means the live table must have no index at all. An index
                // added by hand or by a migration would fail validation unless it is also listed
                // here and created in createAllTables.
                val _indicesTimeSeries = mutableSetOf<TableInfo.Index>()
                val _infoTimeSeries = TableInfo("timeSeries", _columnsTimeSeries, _foreignKeysTimeSeries,
                    _indicesTimeSeries)
                val _existingTimeSeries = TableInfo.read(connection, "timeSeries")
                if (!_infoTimeSeries.equals(_existingTimeSeries)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "timeSeries(com.velvadex.android.dal.workouts.timeseries.TimeSeries).\n" +
                                " Expected:\n" + _infoTimeSeries + "\n" + " Found:\n" + _existingTimeSeries)
                }
                // The workouts table has 49 columns. Every one must be listed here with the same
                // type, nullability and key position as in the CREATE statement.
                val _columnsWorkouts = mutableMapOf<String, TableInfo.Column>()
                // localId is not flagged NOT NULL here, even though it is uniquely indexed below,
                // matching the CREATE statement.
                _columnsWorkouts.put("localId", TableInfo.Column("localId", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("userId", TableInfo.Column("userId", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("workoutId", TableInfo.Column("workoutId", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("routeName", TableInfo.Column("routeName", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("mets", TableInfo.Column("mets", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("shoeId", TableInfo.Column("shoeId", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("repetitions", TableInfo.Column("repetitions", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("willpower", TableInfo.Column("willpower", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("userGearId", TableInfo.Column("userGearId", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("privacy", TableInfo.Column("privacy", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("extension", TableInfo.Column("extension", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("isDefaultName", TableInfo.Column("isDefaultName", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("routeId", TableInfo.Column("routeId", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("activityId", TableInfo.Column("activityId", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("attributions", TableInfo.Column("attributions", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("serverCreateDate", TableInfo.Column("serverCreateDate", "INTEGER", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("startTime", TableInfo.Column("startTime", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("endTime", TableInfo.Column("endTime", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("timeSeconds", TableInfo.Column("timeSeconds", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("distanceMiles", TableInfo.Column("distanceMiles", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("calories", TableInfo.Column("calories", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("steps", TableInfo.Column("steps", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("weight", TableInfo.Column("weight", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("effort", TableInfo.Column("effort", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("quality", TableInfo.Column("quality", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("heartRateMin", TableInfo.Column("heartRateMin", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("heartRateAvg", TableInfo.Column("heartRateAvg", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("heartRateMax", TableInfo.Column("heartRateMax", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("paceMin", TableInfo.Column("paceMin", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("paceAvg", TableInfo.Column("paceAvg", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("paceMax", TableInfo.Column("paceMax", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("speedMin", TableInfo.Column("speedMin", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("speedAvg", TableInfo.Column("speedAvg", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("speedMax", TableInfo.Column("speedMax", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("powerMin", TableInfo.Column("powerMin", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("powerAvg", TableInfo.Column("powerAvg", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("powerMax", TableInfo.Column("powerMax", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("cadenceMin", TableInfo.Column("cadenceMin", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("cadenceAvg", TableInfo.Column("cadenceAvg", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("cadenceMax", TableInfo.Column("cadenceMax", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("contexts", TableInfo.Column("contexts", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("footStrikeAngleAvg", TableInfo.Column("footStrikeAngleAvg", "REAL", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("groundContactTimeAvg", TableInfo.Column("groundContactTimeAvg", "REAL", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("strideLengthAvg", TableInfo.Column("strideLengthAvg", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("_id", TableInfo.Column("_id", "INTEGER", false, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("updateDate", TableInfo.Column("updateDate", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkouts.put("createDate", TableInfo.Column("createDate", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysWorkouts = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesWorkouts = mutableSetOf<TableInfo.Index>()
                // A unique ascending index on localId, matching index_workouts_localId in
                // createAllTables.
                _indicesWorkouts.add(TableInfo.Index("index_workouts_localId", true, listOf("localId"),
                    listOf("ASC")))
                val _infoWorkouts = TableInfo("workouts", _columnsWorkouts, _foreignKeysWorkouts, _indicesWorkouts)
                val _existingWorkouts = TableInfo.read(connection, "workouts")
                if (!_infoWorkouts.equals(_existingWorkouts)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "workouts(com.velvadex.android.dal.workouts.WorkoutInfo).\n" +
                                " Expected:\n" + _infoWorkouts + "\n" + " Found:\n" + _existingWorkouts)
                }
                // recentActivities has only three columns, and its key layout differs from the
                // other tables.
                val _columnsRecentActivities = mutableMapOf<String, TableInfo.Column>()
                // `_id` is NOT NULL with primary key position 0, so it is not part of the key.
                _columnsRecentActivities.put("_id", TableInfo.Column("_id", "INTEGER", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsRecentActivities.put("lastused", TableInfo.Column("lastused", "INTEGER", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                // `id` holds primary key position 1, mirroring id INTEGER PRIMARY KEY
                // AUTOINCREMENT in the CREATE statement.
                _columnsRecentActivities.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysRecentActivities = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesRecentActivities = mutableSetOf<TableInfo.Index>()
                val _infoRecentActivities = TableInfo("recentActivities", _columnsRecentActivities,
                    _foreignKeysRecentActivities, _indicesRecentActivities)
                val _existingRecentActivities = TableInfo.read(connection, "recentActivities")
                if (!_infoRecentActivities.equals(_existingRecentActivities)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "recentActivities(com.velvadex.android.dal.workouts.recentactivity.RecentActivity).\n" +
                                " Expected:\n" + _infoRecentActivities + "\n" + " Found:\n" + _existingRecentActivities)
                }
                // The last table checked; it is only reached when the four tables before it
                // matched.
                val _columnsPendingWorkoutPhotoUris = mutableMapOf<String, TableInfo.Column>()
                _columnsPendingWorkoutPhotoUris.put("workoutRef", TableInfo.Column("workoutRef", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPendingWorkoutPhotoUris.put("photoInfo", TableInfo.Column("photoInfo", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsPendingWorkoutPhotoUris.put("_id", TableInfo.Column("_id", "INTEGER", false, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsPendingWorkoutPhotoUris.put("updateDate", TableInfo.Column("updateDate", "INTEGER", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPendingWorkoutPhotoUris.put("createDate", TableInfo.Column("createDate", "INTEGER", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysPendingWorkoutPhotoUris = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesPendingWorkoutPhotoUris = mutableSetOf<TableInfo.Index>()
                // A unique ascending index on workoutRef, matching
                // index_pendingWorkoutPhotoUris_workoutRef in createAllTables.
                _indicesPendingWorkoutPhotoUris.add(TableInfo.Index("index_pendingWorkoutPhotoUris_workoutRef", true,
                    listOf("workoutRef"), listOf("ASC")))
                val _infoPendingWorkoutPhotoUris = TableInfo("pendingWorkoutPhotoUris",
                    _columnsPendingWorkoutPhotoUris, _foreignKeysPendingWorkoutPhotoUris,
                    _indicesPendingWorkoutPhotoUris)
                val _existingPendingWorkoutPhotoUris = TableInfo.read(connection, "pendingWorkoutPhotoUris")
                if (!_infoPendingWorkoutPhotoUris.equals(_existingPendingWorkoutPhotoUris)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "pendingWorkoutPhotoUris(com.velvadex.android.dal.workouts.pendingphotouri.PendingWorkoutPhotoUri).\n" +
                                " Expected:\n" + _infoPendingWorkoutPhotoUris + "\n" + " Found:\n" + _existingPendingWorkoutPhotoUris)
                }
                // All five tables matched, so the result is valid and carries no message.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    /**
     * Returns a new empty list, so this database contributes no automatic migrations and does not
     * use the supplied specs.
     */
    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> {
        val _autoMigrations = mutableListOf<Migration>()
        return _autoMigrations
    }

    /**
     * An empty set: no AutoMigrationSpec classes are required, which is consistent with the empty
     * migration list above.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * Maps each DAO interface to the type converter classes its implementation says it needs, so
     * Room can match DAOs with the converters supplied when the database is built.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        _typeConvertersMap.put(PendingWorkoutsDao::class, PendingWorkoutsDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(TimeSeriesDao::class, TimeSeriesDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(WorkoutInfoDao::class, WorkoutInfoDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(RecentActivityDao::class, RecentActivityDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(PendingWorkoutPhotoUriDao::class, PendingWorkoutPhotoUriDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * Each getter returns the lazily built instance, so repeated reads give the same DAO and only
     * the first read pays the construction cost. This property is backed by _pendingWorkoutsDao
     * despite the different spelling.
     */
    public override val pendingWorkoutDao: PendingWorkoutsDao
        get() = _pendingWorkoutsDao

    public override val timeSeriesDao: TimeSeriesDao
        get() = _timeSeriesDao

    public override val workoutInfoDao: WorkoutInfoDao
        get() = _workoutInfoDao

    public override val recentActivityDao: RecentActivityDao
        get() = _recentActivityDao

    public override val pendingWorkoutPhotoUriDao: PendingWorkoutPhotoUriDao
        get() = _pendingWorkoutPhotoUriDao
}
