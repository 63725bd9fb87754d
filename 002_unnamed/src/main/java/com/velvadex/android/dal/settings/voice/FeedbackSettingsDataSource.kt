/*
 * Supplies the feedback settings to the settings layer and owns the legacy SQLite migration of
 * their table. Reads and writes go through the injected DAO: refreshData turns the stored row into
 * a FeedbackSettings, insert turns one back into a DBFeedbackSettings, and provideDefaultData
 * gives a fresh default object. The companion's onLegacyUpgrade is called with the open database
 * and the old and new versions. It applies each schema step whose threshold is above the old
 * version, then checks the resulting columns. On any failure it drops the table and recreates it
 * empty with the full current schema.
 */
package com.velvadex.android.dal.settings.voice

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.velvadex.android.common.MmfLogger
import javax.inject.Inject
import unnamed.FeedbackSettingsDao
import com.ua.logging.tags.UaLogTags
import unnamed.SettingsDataSource
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The type argument fixes FeedbackSettings as the domain type for the three overrides below, and
 * the injected DAO is the only storage this class touches.
 */
class FeedbackSettingsDataSource @Inject constructor(private val feedbackSettingsDao: FeedbackSettingsDao) :
    SettingsDataSource<FeedbackSettings>() {

    /**
     * Builds a new FeedbackSettings from its constructor defaults; no storage is read, so each
     * call returns a separate object.
     */
    override fun provideDefaultData(): FeedbackSettings {
        return FeedbackSettings()
    }

    /**
     * Reads the row the DAO exposes and wraps it in the domain type; when the table has no row the
     * result is null, not the defaults from provideDefaultData.
     */
    override fun refreshData(): FeedbackSettings? {
        val roomEntity = feedbackSettingsDao.feedbackSettings
        return if (roomEntity != null) {
            FeedbackSettings(roomEntity)
        } else {
            null
        }
    }

    /**
     * The settings are stored as their Room row.
     */
    override fun insert(roomEntity: FeedbackSettings) {
        // Wraps the domain object in a DBFeedbackSettings first, so the DAO only ever receives its
        // own row type.
        feedbackSettingsDao.insert(DBFeedbackSettings(roomEntity))
    }

    companion object {

        /**
         * The 21 columns the table must have once the steps up to version 23 have run; the check
         * at the end of onLegacyUpgrade compares the real table against this list. It names
         * currentHeartRateEnabled rather than averageHeatRateEnabled and leaves out
         * hasDisabledStrideLengthAndCadenceSplits, so a table that still has only the old
         * heart-rate column fails the check.
         */
        val INITIAL_FEEDBACK_SETTINGS_ROOM_TABLE_COLUMNS = arrayOf(
                "type",
                "goalDistanceMeters",
                "goalDurationSec",
                "distanceEnabled",
                "durationEnabled",
                "caloriesEnabled",
                "averagePaceEnabled",
                "currentPaceEnabled",
                "averageSpeedEnabled",
                "currentSpeedEnabled",
                "timeOfDayEnabled",
                "currentHeartRateEnabled",
                "splitsEnabled",
                "recordEventsEnabled",
                "_id",
                "createDate",
                "updateDate",
                "avgPaceSpeedEnabled",
                "currPaceSpeedEnabled",
                "currCadenceEnabled",
                "currStrideLengthEnabled")

        /**
         * Steps are cumulative and run oldest first: each if block tests oldVersion alone, so
         * every block whose threshold is above oldVersion runs. For example oldVersion 20 runs the
         * version 21, 23 and 27 steps and then the column check, while oldVersion 24 runs only the
         * version 27 step. newVersion is used only in the log and error text.
         */
        fun onLegacyUpgrade(database: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
            MmfLogger.info("FeedSettingsDao onUpgrade  " + oldVersion + "->" + newVersion)
            try {
                if (oldVersion < 1) {
                    // Only a database with no feedback table yet (oldVersion below 1) gets this
                    // first schema. It still uses averageHeatRateEnabled, and the later steps add
                    // and rename columns on top of it.
                    database.execSQL(
                            "CREATE TABLE "
                                    + "`feedbackSettings` "
                                    + "(`type` VARCHAR , "
                                    + "`goalDistanceMeters` DOUBLE , "
                                    + "`goalDurationSec` INTEGER , "
                                    + "`distanceEnabled` SMALLINT , "
                                    + "`durationEnabled` SMALLINT , "
                                    + "`caloriesEnabled` SMALLINT , "
                                    + "`averagePaceEnabled` SMALLINT , "
                                    + "`currentPaceEnabled` SMALLINT , "
                                    + "`averageSpeedEnabled` SMALLINT , "
                                    + "`currentSpeedEnabled` SMALLINT , "
                                    + "`timeOfDayEnabled` SMALLINT , "
                                    + "`averageHeatRateEnabled` SMALLINT , "
                                    + "`splitsEnabled` SMALLINT , "
                                    + "`recordEventsEnabled` SMALLINT , "
                                    + "`_id` INTEGER PRIMARY KEY AUTOINCREMENT , "
                                    + "`createDate` BIGINT , "
                                    + "`updateDate` BIGINT ) "
                    )

                    // Seeds the one default row so refreshData finds data after the table is first
                    // created. Only the original columns are set here; columns added by later
                    // steps start as NULL unless a step updates them, as the version 21 step does
                    // for cadence and stride.
                    val contentValues = ContentValues()
                    contentValues.put("type", "DISTANCE")
                    contentValues.put("goalDistanceMeters", 1609.344)
                    contentValues.put("goalDurationSec", 60)
                    contentValues.put("distanceEnabled", true)
                    contentValues.put("durationEnabled", true)
                    contentValues.put("caloriesEnabled", false)
                    contentValues.put("timeOfDayEnabled", false)
                    contentValues.put("splitsEnabled", true)
                    contentValues.put("recordEventsEnabled", true)
                    contentValues.put("averagePaceEnabled", false)
                    contentValues.put("currentPaceEnabled", false)
                    contentValues.put("averageSpeedEnabled", false)
                    contentValues.put("currentSpeedEnabled", false)
                    contentValues.put("averageHeatRateEnabled", false)
                    contentValues.put("createDate", System.currentTimeMillis())
                    contentValues.put("updateDate", System.currentTimeMillis())
                    // CONFLICT_NONE gives a plain insert, and the table was created just above, so
                    // no existing row can clash.
                    database.insert("feedbackSettings", SQLiteDatabase.CONFLICT_NONE, contentValues)
                }

                if (oldVersion < 8) {
                    // No default is given, so existing rows, including the seeded one, get NULL in
                    // both new columns.
                    database.execSQL("ALTER TABLE `feedbackSettings` ADD COLUMN `avgPaceSpeedEnabled` SMALLINT ")
                    database.execSQL("ALTER TABLE `feedbackSettings` ADD COLUMN `currPaceSpeedEnabled` SMALLINT ")
                }

                if (oldVersion < 21) {
                    database.execSQL("ALTER TABLE `feedbackSettings` ADD COLUMN `currCadenceEnabled` SMALLINT ")
                    database.execSQL("ALTER TABLE `feedbackSettings` ADD COLUMN `currStrideLengthEnabled` SMALLINT ")
                    // default check to false for cadence and stride
                    database.execSQL("UPDATE feedbackSettings SET currCadenceEnabled=0")
                    database.execSQL("UPDATE feedbackSettings SET currStrideLengthEnabled=0")
                }

                // fix the averageHeatRateEnabled -> currentHeartRateEnabled column rename
                if (oldVersion < 23) {
                    // The column change is done by rebuilding the table. The old table is moved
                    // aside under a new name, a table with the current schema is created under the
                    // original name, the rows are copied over, and the old table is dropped. If
                    // any of these statements throws, the catch block also drops
                    // feedbackSettings_old.
                    database.execSQL("ALTER TABLE `feedbackSettings` RENAME TO `feedbackSettings_old` ")

                    database.execSQL(
                            "CREATE TABLE " +
                                    "`feedbackSettings` " +
                                    "(`type` VARCHAR , " +
                                    "`goalDistanceMeters` DOUBLE , " +
                                    "`goalDurationSec` INTEGER , " +
                                    "`distanceEnabled` SMALLINT , " +
                                    "`durationEnabled` SMALLINT , " +
                                    "`caloriesEnabled` SMALLINT , " +
                                    "`averagePaceEnabled` SMALLINT , " +
                                    "`currentPaceEnabled` SMALLINT , " +
                                    "`averageSpeedEnabled` SMALLINT , " +
                                    "`currentSpeedEnabled` SMALLINT , " +
                                    "`timeOfDayEnabled` SMALLINT , " +
                                    "`currentHeartRateEnabled` SMALLINT , " +
                                    "`splitsEnabled` SMALLINT , " +
                                    "`recordEventsEnabled` SMALLINT , " +
                                    "`_id` INTEGER PRIMARY KEY AUTOINCREMENT , " +
                                    "`createDate` BIGINT , " +
                                    "`updateDate` BIGINT , " +
                                    "`avgPaceSpeedEnabled` SMALLINT, " +
                                    "`currPaceSpeedEnabled` SMALLINT, " +
                                    "`currCadenceEnabled` SMALLINT, " +
                                    "`currStrideLengthEnabled` SMALLINT)"
                    )

                    // INSERT ... SELECT pairs columns by position, not by name, so each row's
                    // averageHeatRateEnabled value is written into currentHeartRateEnabled. _id is
                    // copied too, so each row keeps its identity. The old table must have every
                    // selected column, which holds when the version 8 and 21 steps have already
                    // run.
                    database.execSQL(
                            "INSERT INTO feedbackSettings (" +
                                    "`type`  " +
                                    ", `goalDistanceMeters` " +
                                    ", `goalDurationSec` " +
                                    ", `distanceEnabled` " +
                                    ", `durationEnabled` " +
                                    ", `caloriesEnabled` " +
                                    ", `averagePaceEnabled` " +
                                    ", `currentPaceEnabled` " +
                                    ", `averageSpeedEnabled` " +
                                    ", `currentSpeedEnabled` " +
                                    ", `timeOfDayEnabled` " +
                                    ", `currentHeartRateEnabled` " +
                                    ", `splitsEnabled` " +
                                    ", `recordEventsEnabled` " +
                                    ", `_id` " +
                                    ", `createDate` " +
                                    ", `updateDate` " +
                                    ", `avgPaceSpeedEnabled` " +
                                    ", `currPaceSpeedEnabled` " +
                                    ", `currCadenceEnabled` " +
                                    ", `currStrideLengthEnabled`)" +
                                    " SELECT " +
                                    "`type`  " +
                                    ", `goalDistanceMeters` " +
                                    ", `goalDurationSec` " +
                                    ", `distanceEnabled` " +
                                    ", `durationEnabled` " +
                                    ", `caloriesEnabled` " +
                                    ", `averagePaceEnabled` " +
                                    ", `currentPaceEnabled` " +
                                    ", `averageSpeedEnabled` " +
                                    ", `currentSpeedEnabled` " +
                                    ", `timeOfDayEnabled` " +
                                    ", `averageHeatRateEnabled` " + // hack to fix column rename
                                    ", `splitsEnabled` " +
                                    ", `recordEventsEnabled` " +
                                    ", `_id` " +
                                    ", `createDate` " +
                                    ", `updateDate` " +
                                    ", `avgPaceSpeedEnabled` " +
                                    ", `currPaceSpeedEnabled` " +
                                    ", `currCadenceEnabled` " +
                                    ", `currStrideLengthEnabled`" +
                                    " FROM feedbackSettings_old ")
                    database.execSQL("DROP TABLE IF EXISTS `feedbackSettings_old`")
                }

                if (oldVersion < 27) {
                    // Added after the rebuild, so it is not in the version 23 schema or in the
                    // column list above; existing rows get NULL.
                    database.execSQL("ALTER TABLE `feedbackSettings` ADD COLUMN `hasDisabledStrideLengthAndCadenceSplits` SMALLINT ")
                }

                // Runs after all the steps, for databases coming from version 23 or below. A LIMIT
                // 1 query still reports the column names when the table is empty. A missing column
                // throws, which lands in the catch block below and resets the table.
                if (oldVersion <= 23) {
                    database.query("SELECT * from feedbackSettings LIMIT 1").use { cursor ->
                    for (columnName in INITIAL_FEEDBACK_SETTINGS_ROOM_TABLE_COLUMNS) {
                        if (!cursor.columnNames.contains(columnName)) {
                            throw IllegalStateException("FeedbackSettings Database column: $columnName not found in migrated column name tables: " + cursor.columnNames)
                        }
                    }
                    }
                }

            } catch (e: Exception) {
                // Any exception from a step or from the column check ends up here. After the error
                // is reported, the table is rebuilt from scratch instead of being left half
                // migrated, so the stored feedback settings are lost.
                MmfLogger.reportError(FeedbackSettingsDataSource::class.java, "Failed to upgrade feedback settings table from version: $oldVersion to $newVersion", e, UaLogTags.DATABASE)
                // Both names are dropped because a failure during the version 23 rebuild can leave
                // either table, or both, behind.
                database.execSQL("DROP TABLE IF EXISTS `feedbackSettings`")
                database.execSQL("DROP TABLE IF EXISTS `feedbackSettings_old`")
                // The recreated table has the full current schema, including
                // hasDisabledStrideLengthAndCadenceSplits, but no row is inserted, so refreshData
                // returns null until something is inserted.
                database.execSQL(
                        "CREATE TABLE "
                                + "`feedbackSettings` "
                                + "(`type` VARCHAR , "
                                + "`goalDistanceMeters` DOUBLE , "
                                + "`goalDurationSec` INTEGER , "
                                + "`distanceEnabled` SMALLINT , "
                                + "`durationEnabled` SMALLINT , "
                                + "`caloriesEnabled` SMALLINT , "
                                + "`averagePaceEnabled` SMALLINT , "
                                + "`currentPaceEnabled` SMALLINT , "
                                + "`averageSpeedEnabled` SMALLINT , "
                                + "`currentSpeedEnabled` SMALLINT , "
                                + "`timeOfDayEnabled` SMALLINT , "
                                + "`currentHeartRateEnabled` SMALLINT , "
                                + "`splitsEnabled` SMALLINT , "
                                + "`recordEventsEnabled` SMALLINT , "
                                + "`_id` INTEGER PRIMARY KEY AUTOINCREMENT , "
                                + "`createDate` BIGINT , "
                                + "`updateDate` BIGINT , "
                                + "`avgPaceSpeedEnabled` SMALLINT, "
                                + "`currPaceSpeedEnabled` SMALLINT, "
                                + "`currCadenceEnabled` SMALLINT, "
                                + "`currStrideLengthEnabled` SMALLINT, " +
                                " `hasDisabledStrideLengthAndCadenceSplits` SMALLINT)"
                )
            }

        }
    }
}
