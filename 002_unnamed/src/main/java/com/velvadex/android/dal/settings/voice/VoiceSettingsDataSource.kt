/*
 * Stores and reads the single voice-settings record through the injected DAO and upgrades the
 * legacy `voiceSettings` table to its current layout. Reads and writes convert between the domain
 * `VoiceSettings` and the stored `DBVoiceSettings`. `onLegacyUpgrade` runs independent
 * version-gated steps in order on one database handle, then checks the result against
 * `CURRENT_VOICE_ROOM_COLUMNS`. If any step throws, it drops and recreates an empty table in the
 * current shape.
 */
package com.velvadex.android.dal.settings.voice

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.velvadex.android.common.MmfLogger
import javax.inject.Inject
import com.ua.logging.tags.UaLogTags
import unnamed.SettingsDataSource
import androidx.sqlite.db.SupportSQLiteDatabase
import unnamed.VoiceSettingsDao

class VoiceSettingsDataSource @Inject constructor(private val voiceSettingsDao: VoiceSettingsDao) : SettingsDataSource<VoiceSettings>() {

    /**
     * The three flags are passed to `VoiceSettings` by position, so their meaning follows that
     * constructor's parameter order.
     */
    override fun provideDefaultData(): VoiceSettings = VoiceSettings(true, false, true)

    override fun insert(roomEntity: VoiceSettings) {
        // The domain object is wrapped in the stored form before the DAO writes it.
        voiceSettingsDao.insert(DBVoiceSettings(roomEntity))
    }

    override fun refreshData(): VoiceSettings? {
        val dbVoiceSettings = voiceSettingsDao.voiceSettings
        // Returns null when the DAO yields no stored row, and otherwise maps that row back to the
        // domain type.
        return dbVoiceSettings?.let { VoiceSettings(it) }
    }

    companion object {

        /**
         * Migrations from versions
         */
        fun onLegacyUpgrade(db: SupportSQLiteDatabase, oldVers: Int, newVers: Int) {
            // The log records both versions so a failed upgrade can be matched to the path it
            // took.
            MmfLogger.info(VoiceSettingsDataSource::class.java, "VoiceSettingsDao onUpgrade  $oldVers->$newVers", UaLogTags.DATABASE)
            try {
                // Each step is a separate `if`, not `else if`, so an old database passes through
                // every later step in turn. For example, oldVers 20 runs the <23, <25 and <26
                // steps and then the column check, while oldVers 24 runs only the <25 and <26
                // steps.
                if (oldVers < 1) {
                    val createVoiceSettings =
                            "CREATE TABLE `voiceSettings` (" +
                                    "`feedbackEnabled` SMALLINT , " +
                                    "`feedbackSettingsId` BIGINT , " +
                                    "`volume` INTEGER , " +
                                    "`_id` INTEGER PRIMARY KEY AUTOINCREMENT , " +
                                    "`createDate` BIGINT , " +
                                    "`updateDate` BIGINT " +
                                    ") "
                    db.execSQL(createVoiceSettings)

                    val voiceSettings = ContentValues()
                    // The seed row leaves feedbackSettingsId out; the column allows null.
                    voiceSettings.put("feedbackEnabled", false)
                    voiceSettings.put("volume", 5)
                    voiceSettings.put("createDate", System.currentTimeMillis())
                    voiceSettings.put("updateDate", System.currentTimeMillis())
                    db.insert("voiceSettings", SQLiteDatabase.CONFLICT_NONE, voiceSettings)
                }
                // The added column is null in existing rows, so the follow-up UPDATE sets coaching
                // on (1) for all of them.
                if (oldVers < 5) {
                    val addCoaching = "ALTER TABLE `voiceSettings` ADD COLUMN `coachingEnabled` SMALLINT "
                    db.execSQL(addCoaching)
                    val updateCoaching = "UPDATE voiceSettings SET coachingEnabled=1"
                    db.execSQL(updateCoaching)
                }
                // Rebuilds the table by rename, create, copy and drop, so that the new layout
                // leaves out `feedbackSettingsId` while each row keeps its `_id`.
                if (oldVers < 23) {
                    val rename = "ALTER TABLE `voiceSettings` RENAME TO `voiceSettings_old` "
                    db.execSQL(rename)
                    val create = "CREATE TABLE `voiceSettings` (" +
                            "`feedbackEnabled` SMALLINT , " +
                            "`volume` INTEGER , " +
                            "`_id` INTEGER PRIMARY KEY AUTOINCREMENT , " +
                            "`createDate` BIGINT , " +
                            "`updateDate` BIGINT , " +
                            "`coachingEnabled` SMALLINT" +
                            ")"
                    db.execSQL(create)
                    val dbFields = "`_id` , " +
                            "`createDate` , " +
                            "`updateDate`, " +
                            "`feedbackEnabled` , " +
                            "`volume` , " +
                            "`coachingEnabled`"
                    // Naming the columns on both sides makes the copy independent of column order
                    // in either table.
                    val copyData = "INSERT INTO voiceSettings ( $dbFields) SELECT $dbFields FROM voiceSettings_old "
                    db.execSQL(copyData)
                    val drop = "DROP TABLE `voiceSettings_old`"
                    db.execSQL(drop)
                }
                // Same add-then-backfill pattern as the coaching step, so every existing row
                // starts with form coaching set to 1.
                if (oldVers < 25) {
                    val addFormCoaching = "ALTER TABLE `voiceSettings` ADD COLUMN `formCoachingEnabled` SMALLINT "
                    db.execSQL(addFormCoaching)
                    val updateFormCoaching = "UPDATE voiceSettings SET formCoachingEnabled=1"
                    db.execSQL(updateFormCoaching)
                }
                // A second rebuild, with the same steps as the <23 step, that leaves out `volume`;
                // only the six remaining columns are copied.
                if (oldVers < 26) {
                    val rename = "ALTER TABLE `voiceSettings` RENAME TO `voiceSettings_old` "
                    db.execSQL(rename)
                    val create = "CREATE TABLE `voiceSettings` (" +
                            "`feedbackEnabled` SMALLINT , " +
                            "`_id` INTEGER PRIMARY KEY AUTOINCREMENT , " +
                            "`createDate` BIGINT , " +
                            "`updateDate` BIGINT , " +
                            "`coachingEnabled` SMALLINT , " +
                            "`formCoachingEnabled` SMALLINT" +
                            ")"
                    db.execSQL(create)
                    val dbFields = "`_id` , " +
                            "`createDate` , " +
                            "`updateDate`, " +
                            "`feedbackEnabled` , " +
                            "`coachingEnabled` , " +
                            "`formCoachingEnabled`"
                    val copyData = "INSERT INTO voiceSettings ( `_id` , `createDate` , `updateDate`, `feedbackEnabled` , `coachingEnabled`, `formCoachingEnabled`) SELECT $dbFields FROM voiceSettings_old "
                    db.execSQL(copyData)
                    val drop = "DROP TABLE IF EXISTS `voiceSettings_old`"
                    db.execSQL(drop)
                }

                // Only column names are read, and a cursor reports them even when the table has no
                // rows. A missing name throws, which sends control to the catch block.
                if (oldVers <= 23) {// verify that the migrated table has every current column
                    db.query("SELECT * from voiceSettings LIMIT 1").use { cursor ->
                        for (cur in CURRENT_VOICE_ROOM_COLUMNS) {
                            if (!cursor.columnNames.contains(cur)) {
                                throw IllegalStateException("VoiceSettings Database column: $cur not found in migrated column name tables: ${cursor.columnNames.contentToString()}")
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                // Any failure in the steps above ends here. Both tables, including a leftover
                // `voiceSettings_old`, are dropped and recreated with the current columns and no
                // rows, so the stored settings are lost.
                MmfLogger.reportError(VoiceSettingsDataSource::class.java, "Failed to upgrade voice settings table from version: $oldVers to $newVers", ex, UaLogTags.DATABASE)
                db.execSQL("DROP TABLE IF EXISTS `voiceSettings`")
                db.execSQL("DROP TABLE IF EXISTS `voiceSettings_old`")
                val createNewTable =
                        "CREATE TABLE `voiceSettings` (" +
                                "`feedbackEnabled` SMALLINT , " +
                                "`_id` INTEGER PRIMARY KEY AUTOINCREMENT , " +
                                "`createDate` BIGINT , " +
                                "`updateDate` BIGINT , " +
                                "`coachingEnabled` SMALLINT , " +
                                "`formCoachingEnabled` SMALLINT" +
                                ")"
                db.execSQL(createNewTable)
            }
        }

        /**
         * Lists the columns of the final layout, the same set created by the <26 step and the
         * catch block.
         */
        val CURRENT_VOICE_ROOM_COLUMNS = arrayOf("feedbackEnabled", "formCoachingEnabled", "_id", "createDate", "updateDate", "coachingEnabled")
    }
}
