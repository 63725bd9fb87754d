/*
 * Reads and writes the coaching settings through a Room DAO, wrapping the domain CoachingSettings
 * in a DBCoachingSettings row on write and unwrapping it on read. It hands out a
 * default-constructed CoachingSettings on request. The companion object holds a legacy SQLite
 * upgrade routine: it picks migration blocks by comparing the old schema version against fixed
 * thresholds, so one call can apply several blocks in order. Any exception raised during the
 * upgrade is logged, and the table is then dropped and recreated empty with the full column set.
 */
package com.velvadex.android.dal.settings.voice

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.Utils
import javax.inject.Inject
import unnamed.CoachingSettingsDao
import com.ua.logging.tags.UaLogTags
import androidx.sqlite.db.SupportSQLiteDatabase
import unnamed.SettingsDataSource

// Data access object uses android room (sqlite) dao, to access coaching settings table
// See CoachingSettings data class in the package for details what the coaching settings include.

class CoachingSettingsDataSource @Inject constructor(
    private val coachingSettingsDao: CoachingSettingsDao
) : SettingsDataSource<CoachingSettings>() {

    /**
     * The DAO only takes the Room row type, so the domain object is wrapped in DBCoachingSettings
     * before it is handed over.
     */
    override fun insert(roomEntity: CoachingSettings) {
        coachingSettingsDao.insert(com.velvadex.android.dal.settings.voice.DBCoachingSettings(roomEntity))
    }

    /**
     * Builds a new CoachingSettings using only its constructor defaults, without touching the DAO.
     */
    override fun provideDefaultData(): CoachingSettings {
        return CoachingSettings()
    }

    override fun refreshData(): CoachingSettings? {
        // Load data from DB or return null when nothing is stored
        val dBCoachingSettings: com.velvadex.android.dal.settings.voice.DBCoachingSettings? = coachingSettingsDao.getCoachingSettings()
        // Converts the stored row back into the domain type, so callers never see
        // DBCoachingSettings.
        return if (dBCoachingSettings != null) com.velvadex.android.dal.settings.voice.CoachingSettings(dBCoachingSettings) else null
    }

    companion object {
        /**
         * Columns that the post-migration check in onLegacyUpgrade requires; calorieCoachingGoal
         * and heartRateZoneCoachingGoal are absent here, so the check passes whether or not those
         * two exist.
         */
        val INITIAL_ROOM_COACHING_SETTINGS_COLUMNS = arrayOf(
            "type",
            "goalDistanceMeters",
            "goalDurationSec",
            "goalSpeedMetersPerSecond",
            "intervalWarmupSec",
            "intervalOnSec",
            "intervalOffSec",
            "intervalRepetitions",
            "intervalCooldownSec",
            "audioType",
            "frequencySec",
            "frequencyMeters",
            "_id",
            "createDate",
            "updateDate",
            "goal_training_plan_frequencySec",
            "goal_training_plan_enable_short_halfway_mark",
            "goal_training_plan_enable_halfway_mark",
            "goal_training_plan_enable_short_remaining_duration",
            "goal_training_plan_enable_remaining_duration",
            "goal_training_plan_enable_short_split_pace",
            "goal_training_plan_enable_split_pace",
            "goal_training_plan_enable_short_heart_rate",
            "goal_training_plan_enable_heart_rate",
            "goal_training_plan_enable_total_duration",
            "goal_training_plan_enable_total_distance",
            "goal_training_plan_enable_interval_distance"
        )

        /**
         * for all older versions,
         *  - delete old settings
         *  - create default settings
         * @param db
         * @param oldVers
         * @param newVers
         */
        fun onLegacyUpgrade(
            db: SupportSQLiteDatabase,
            oldVers: Int,
            newVers: Int
        ) {
            // Logs the version pair before any schema change; newVers is used only in this log and
            // in the error report.
            MmfLogger.info(
                com.velvadex.android.dal.settings.voice.CoachingSettingsDataSource::class.java,
                "CoachingSettingsDao onUpgrade  $oldVers->$newVers",
                UaLogTags.DATABASE
            )
            // Every migration step and the column check share this one try, so a failure at any
            // point falls through to the rebuild in the catch block.
            try {


                // Delete legacy Settings.
                if (oldVers < 5) {
                    // Any stored settings are lost here. The recreated table has only the first
                    // fifteen columns, so the later blocks must also run; they do, because for
                    // example oldVers 3 also satisfies the checks below 17, 28 and 29.
                    db.execSQL("DROP TABLE IF EXISTS `coachingSettings`")

                    //Assign most current coaching settings
                    db.execSQL("CREATE TABLE `coachingSettings` (`type` VARCHAR , `goalDistanceMeters` DOUBLE PRECISION , `goalDurationSec` INTEGER , `goalSpeedMetersPerSecond` DOUBLE PRECISION , `intervalWarmupSec` INTEGER , `intervalOnSec` INTEGER , `intervalOffSec` INTEGER , `intervalRepetitions` INTEGER , `intervalCooldownSec` INTEGER , `audioType` VARCHAR , `frequencySec` INTEGER , `frequencyMeters` DOUBLE PRECISION , `_id` INTEGER PRIMARY KEY AUTOINCREMENT , `createDate` BIGINT , `updateDate` BIGINT )")

                    // The seeded row describes an interval workout: 300 s warm-up, three
                    // repetitions of 180 s on and 180 s off, then a 300 s cool-down.
                    val addDefaultCoaching = ContentValues()
                    addDefaultCoaching.put("type", "INTERVAL_DURATION")
                    addDefaultCoaching.put(
                        "intervalWarmupSec",
                        300
                    )
                    addDefaultCoaching.put("intervalOnSec", 180)
                    addDefaultCoaching.put("intervalOffSec", 180)
                    addDefaultCoaching.put("intervalRepetitions", 3)
                    addDefaultCoaching.put("intervalCooldownSec", 300)
                    addDefaultCoaching.put("audioType", "TTS")
                    addDefaultCoaching.put("frequencySec", 60)
                    // The distance cue interval and the goal distance are given in miles and
                    // stored in meters through the Utils conversions.
                    addDefaultCoaching.put(
                        "frequencyMeters",
                        Utils.milesToMeters(0.25)
                    )
                    addDefaultCoaching.put(
                        "goalDistanceMeters",
                        Utils.milesToMeters(3.0)
                    )
                    addDefaultCoaching.put("goalDurationSec", 1800)
                    // The goal speed starts as a pace of 10.0, is turned into seconds per meter,
                    // and is then inverted into meters per second before it is stored.
                    addDefaultCoaching.put(
                        "goalSpeedMetersPerSecond",
                        Utils.secondsPerMeterToMetersPerSecond(
                            Utils.minPerMileToSecondsPerMeter(
                                10.0
                            )
                        )
                    )
                    // Both timestamps take the current wall-clock time in milliseconds, read
                    // separately, so they may differ by a millisecond.
                    addDefaultCoaching.put("createDate", System.currentTimeMillis())
                    addDefaultCoaching.put("updateDate", System.currentTimeMillis())

                    // The table was created just above, so this default row is its only row.
                    db.insert("coachingSettings", SQLiteDatabase.CONFLICT_NONE, addDefaultCoaching)
                }
                // Adds the training-plan columns for schemas older than 17. Each new column is
                // NULL on existing rows until the UPDATE statements below fill it.
                if (oldVers < 17) {
                    // Add new table columns for Training Plan (Coaching Setting)
                    db.execSQL("ALTER TABLE `coachingSettings` ADD COLUMN `goal_training_plan_frequencySec` INTEGER ")
                    db.execSQL("ALTER TABLE `coachingSettings` ADD COLUMN " + "'goal_training_plan_enable_halfway_mark'" + " SMALLINT ")
                    db.execSQL("ALTER TABLE `coachingSettings` ADD COLUMN " + "'goal_training_plan_enable_remaining_duration'" + " SMALLINT ")
                    db.execSQL("ALTER TABLE `coachingSettings` ADD COLUMN " + "'goal_training_plan_enable_split_pace'" + " SMALLINT ")
                    db.execSQL("ALTER TABLE `coachingSettings` ADD COLUMN " + "'goal_training_plan_enable_heart_rate'" + " SMALLINT ")
                    db.execSQL("ALTER TABLE `coachingSettings` ADD COLUMN " + "'goal_training_plan_enable_total_duration'" + " SMALLINT ")
                    db.execSQL("ALTER TABLE `coachingSettings` ADD COLUMN " + "'goal_training_plan_enable_total_distance'" + " SMALLINT ")
                    db.execSQL("ALTER TABLE `coachingSettings` ADD COLUMN " + "'goal_training_plan_enable_interval_distance'" + " SMALLINT ")
                    // These UPDATEs have no WHERE clause, so every existing row gets the same
                    // values: a 300 s frequency, remaining duration and split pace on, and the
                    // other four cues off.
                    db.execSQL("UPDATE coachingSettings SET goal_training_plan_frequencySec=300")
                    db.execSQL("UPDATE coachingSettings SET goal_training_plan_enable_halfway_mark=0")
                    db.execSQL("UPDATE coachingSettings SET goal_training_plan_enable_remaining_duration=1")
                    db.execSQL("UPDATE coachingSettings SET goal_training_plan_enable_split_pace=1")
                    db.execSQL("UPDATE coachingSettings SET goal_training_plan_enable_heart_rate=0")
                    db.execSQL("UPDATE coachingSettings SET goal_training_plan_enable_total_duration=0")
                    db.execSQL("UPDATE coachingSettings SET goal_training_plan_enable_total_distance=0")
                    db.execSQL("UPDATE coachingSettings SET goal_training_plan_enable_interval_distance=0")
                }
                // Runs for every schema below 28, including the paths that just ran the earlier
                // blocks, so the short-cue columns are added after the training-plan columns.
                if (oldVers < 28) {
                    //short audio cues: remaining duration and split pace on, halfway mark and heart rate off
                    db.execSQL("ALTER TABLE `coachingSettings` ADD COLUMN " + "'goal_training_plan_enable_short_halfway_mark'" + " SMALLINT ")
                    db.execSQL("ALTER TABLE `coachingSettings` ADD COLUMN " + "'goal_training_plan_enable_short_remaining_duration'" + " SMALLINT ")
                    db.execSQL("ALTER TABLE `coachingSettings` ADD COLUMN " + "'goal_training_plan_enable_short_split_pace'" + " SMALLINT ")
                    db.execSQL("ALTER TABLE `coachingSettings` ADD COLUMN " + "'goal_training_plan_enable_short_heart_rate'" + " SMALLINT ")
                    db.execSQL("UPDATE coachingSettings SET goal_training_plan_enable_short_halfway_mark=0")
                    db.execSQL("UPDATE coachingSettings SET goal_training_plan_enable_short_remaining_duration=1")
                    db.execSQL("UPDATE coachingSettings SET goal_training_plan_enable_short_split_pace=1")
                    db.execSQL("UPDATE coachingSettings SET goal_training_plan_enable_short_heart_rate=0")
                }
                if (oldVers < 29) {
                    // The DEFAULT clauses fill existing rows with 400.0 and 4 directly, so these
                    // two columns need no follow-up UPDATE.
                    db.execSQL("ALTER TABLE `coachingSettings` ADD COLUMN `calorieCoachingGoal` DOUBLE PRECISION DEFAULT 400.0")
                    db.execSQL("ALTER TABLE `coachingSettings` ADD COLUMN `heartRateZoneCoachingGoal` INTEGER DEFAULT 4")
                }
                // The check runs only when the old version is 23 or lower. A missing column throws
                // IllegalStateException, which is caught below and triggers the rebuild. The LIMIT
                // 1 query still reports column names on an empty table, and use closes the cursor
                // even when the loop throws.
                if (oldVers <= 23) {
                    // Validate column names are all present
                    db.query("SELECT * from coachingSettings LIMIT 1").use { cursor ->
                    for (columnName in INITIAL_ROOM_COACHING_SETTINGS_COLUMNS) {
                        // The names are compared as exact strings against the cursor's column
                        // names, so a column name quoted differently would fail the check.
                        if (!cursor.columnNames.contains(columnName)) {
                            throw IllegalStateException("CoachingSettings Database column: " + columnName + " not found in migrated column name tables: " + cursor.columnNames)
                        }
                    }
                    }
                }
            } catch (e: java.lang.Exception) {
                // The failure is reported together with both version numbers before the table is
                // destroyed.
                MmfLogger.reportError(
                    com.velvadex.android.dal.settings.voice.CoachingSettingsDataSource::class.java,
                    "Failed to upgrade coaching settings table from version: $oldVers to $newVers",
                    e,
                    UaLogTags.DATABASE
                )
                // This fallback inserts no default row, unlike the path for versions below 5, so
                // afterwards refreshData returns null until something calls insert. Exceptions
                // raised by these two statements are not caught here.
                db.execSQL("DROP TABLE IF EXISTS coachingSettings")
                // The rebuilt table holds every column the migrations would have produced. Here
                // calorieCoachingGoal and heartRateZoneCoachingGoal have no DEFAULT clause, so
                // they are NULL until the settings are written, not 400.0 and 4.
                db.execSQL("CREATE TABLE `coachingSettings` (`type` VARCHAR , `goalDistanceMeters` DOUBLE " + "" +
                    ", `goalDurationSec` INTEGER " +
                    ", `goalSpeedMetersPerSecond` DOUBLE " +
                    " " +
                    ", `intervalWarmupSec` INTEGER " +
                    ", `intervalOnSec` INTEGER " +
                    ", `intervalOffSec` INTEGER " +
                    ", `intervalRepetitions` INTEGER " +
                    ", `intervalCooldownSec` INTEGER " +
                    ", `audioType` VARCHAR " + //for TTS
                    ", `frequencySec` INTEGER " +
                    ", `frequencyMeters` DOUBLE " +
                    ", `_id` INTEGER " +
                    "PRIMARY KEY " +
                    "AUTOINCREMENT " +
                    ", `createDate` BIGINT " +
                    ", `updateDate` BIGINT " +
                    ", `goal_training_plan_frequencySec` INTEGER" +
                    ", \'goal_training_plan_enable_short_halfway_mark\' SMALLINT" +
                    ", \'goal_training_plan_enable_halfway_mark\' SMALLINT" +
                    ", \'goal_training_plan_enable_short_remaining_duration\' SMALLINT" +
                    ", \'goal_training_plan_enable_remaining_duration\' SMALLINT" +
                    ", \'goal_training_plan_enable_short_split_pace\' SMALLINT" +
                    ", \'goal_training_plan_enable_split_pace\' SMALLINT" +
                    ", \'goal_training_plan_enable_short_heart_rate\' SMALLINT" +
                    ", \'goal_training_plan_enable_heart_rate\' SMALLINT" +
                    ", \'goal_training_plan_enable_total_duration\' SMALLINT" +
                    ", \'goal_training_plan_enable_total_distance\' SMALLINT" +
                    ", \'goal_training_plan_enable_interval_distance\' SMALLINT" +
                    ", `calorieCoachingGoal` DOUBLE" +
                    ", `heartRateZoneCoachingGoal` INTEGER)")
            }
        }
    }
}
