/*
 * Builds the upgrade path for the settings database and provides a check for whether a table
 * exists. buildLegacyMigrations returns one migration per old version, and each one jumps straight
 * to version 29. Every migration drops obsolete tables and hands the connection to the four
 * settings data sources in a fixed order. It then moves the stored privacy level out of the
 * database into the feed preferences store. tableExists guards that last step.
 */
package com.velvadex.android.dal.settings

import com.velvadex.android.activity.feed.FeedPreferencesStore
import com.velvadex.android.dal.settings.gear.GearSettingsDatasource
import com.velvadex.android.dal.settings.voice.CoachingSettingsDataSource
import com.velvadex.android.dal.settings.voice.FeedbackSettingsDataSource
import com.velvadex.android.dal.settings.voice.VoiceSettingsDataSource
import com.ua.zenvenix.privacy.Privacy
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration
import unnamed.CoachingSettingsDao
import unnamed.FeedbackSettingsDao
import unnamed.GearSettingsDao
import unnamed.VoiceSettingsDao

/**
 * Exposes one DAO per settings table; SettingsDatabase_Impl supplies the instances and the table
 * definitions.
 */
abstract class SettingsDatabase : RoomDatabase() {

    abstract fun getVoiceSettingsDao(): VoiceSettingsDao
    abstract fun getGearSettingsDao(): GearSettingsDao
    abstract fun getCoachingSettingsDao(): CoachingSettingsDao
    abstract fun getFeedbackSettingsDao(): FeedbackSettingsDao

    companion object {
        /**
         * Every migration in the returned array captures the same store object, so whichever
         * migration runs writes the privacy value into it as a side effect of upgrading.
         */
        @JvmStatic
        fun buildLegacyMigrations(feedPreferencesStore: FeedPreferencesStore): Array<Migration> {
            val migrations = mutableListOf<Migration>()
            val latestVersion = 29
            (1..<latestVersion).forEach { currentVersion ->
                migrations.add(object : Migration(currentVersion, latestVersion) {
                    override fun migrate(db: SupportSQLiteDatabase) {
                        // Drop tables that are no longer part of the schema
                        db.execSQL("DROP TABLE IF EXISTS recordAudioAd")
                        db.execSQL("DROP TABLE IF EXISTS premiumStatus")
                        db.execSQL("DROP TABLE IF EXISTS recordSettings")
                        db.execSQL("DROP TABLE IF EXISTS poiSettings")
                        db.execSQL("DROP TABLE IF EXISTS fitSettings")

                        GearSettingsDatasource.onLegacyUpgrade(db, currentVersion, latestVersion)
                        FeedbackSettingsDataSource.onLegacyUpgrade(db, currentVersion, latestVersion)
                        CoachingSettingsDataSource.onLegacyUpgrade(db, currentVersion, latestVersion)
                        VoiceSettingsDataSource.onLegacyUpgrade(db, currentVersion, latestVersion)

                        // Move the legacy privacy level into the preferences store, then drop its old table
                        if (SettingsDatabase.tableExists(db, "feedSettings")) {
                            val cursor = db.query("SELECT privacy FROM feedSettings LIMIT 1")
                            // An existing but empty feedSettings table still sets the privacy
                            // level, using the public level's id.
                            feedPreferencesStore.privacyLevel = if (cursor.moveToFirst()) cursor.getInt(0) else Privacy.PrivacyLevel.PUBLIC.id
                            cursor.close()
                            db.execSQL("DROP TABLE IF EXISTS feedSettings")
                        }
                    }
                })
            }
            return migrations.toTypedArray()
        }

        /**
         * Counts matching rows in sqlite_master; a missing result row, a zero count or any thrown
         * exception all give false.
         */
        fun tableExists(db: SupportSQLiteDatabase, tableName: String): Boolean {
            return try {
                val cursor = db.query("SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf(tableName))
                if (!cursor.moveToFirst()) {
                    cursor.close()
                    return false
                }
                val count = cursor.getInt(0)
                cursor.close()
                count > 0
            } catch (_: Exception) {
                false
            }
        }
    }
}
