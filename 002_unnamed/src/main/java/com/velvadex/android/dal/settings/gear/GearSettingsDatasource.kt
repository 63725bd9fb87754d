/*
 * Links GearSettingsDao to the SettingsDataSource base: the default value is an empty
 * GearSettings, refreshes read the row through getGearSetting, and inserts go straight to the DAO.
 * The companion migrates the `gearSettings` table from older schema versions. It applies rebuild
 * steps in order of version threshold, and for any old version up to 23 it then checks that every
 * column the DAO uses is present. Any exception along the way is logged, and the table is dropped
 * and recreated empty in its latest shape.
 */
package com.velvadex.android.dal.settings.gear

import com.velvadex.android.common.MmfLogger
import java.util.Date
import javax.inject.Inject
import unnamed.GearSettingsDao
import com.ua.logging.tags.UaLogTags
import unnamed.SettingsDataSource
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Used to fetch the gear settings from the database via the datasource.
 */
class GearSettingsDatasource @Inject constructor(private val gearSettingsDao: GearSettingsDao) :
    SettingsDataSource<GearSettings>() {

    /**
     * Seeds the base class with the default value at construction, before any refresh has read the
     * database.
     */
    init {
        setData(provideDefaultData())
    }

    override fun provideDefaultData() = GearSettings()

    /**
     * Returns null when the table has no row.
     */
    override fun refreshData(): GearSettings? = gearSettingsDao.getGearSetting()

    override fun insert(roomEntity: GearSettings) {
        gearSettingsDao.insert(roomEntity)
    }

    /**
     * The fresh default carries id 1 and null gear fields and dates.
     */
    fun resetAll() {
        save(provideDefaultData())
    }

    companion object {
        /**
         * The migration check below uses these names only for membership, so their order does not
         * matter.
         */
        val GEAR_SETTINGS_ROOM_TABLE_COLUMNS =
            arrayOf("userGearId", "gearId", "gearThumbnailUrl", "gearDeviceAddress", "_id", "createDate", "updateDate")

        fun onLegacyUpgrade(db: SupportSQLiteDatabase, oldVers: Int, newVers: Int) {
            MmfLogger.info("GearSettingsDao onUpgrade  $oldVers->$newVers")
            try {
                // The steps add up: an old version of 9 runs all three rebuilds and the check. An
                // old version of 18 runs only the step for versions below 20 and the check.
                if (oldVers < 10) {
                    db.execSQL("DROP TABLE IF EXISTS `gearSettings` ")
                    db.execSQL("CREATE TABLE `gearSettings` (`gearId` VARCHAR , `gearThumbnailUrl` VARCHAR, `_id` INTEGER PRIMARY KEY AUTOINCREMENT , `createDate` BIGINT , `updateDate` BIGINT)")

                    val timeStamp = Date().time
                    // Seeds one row with null gear fields and both dates set to the same current
                    // time in milliseconds.
                    db.execSQL("INSERT INTO gearSettings (`gearId` , `gearThumbnailUrl`, `createDate` , `updateDate` ) VALUES (NULL , NULL , $timeStamp , $timeStamp)")
                }
                if (oldVers < 16) {
                    // Renames, recreates and copies so that `_id` and both dates survive, with
                    // `userGearId` filled as NULL.
                    db.execSQL("ALTER TABLE `gearSettings` RENAME TO `gearSettings_old` ")
                    db.execSQL("CREATE TABLE `gearSettings` (`userGearId` VARCHAR, `gearId` VARCHAR , `gearThumbnailUrl` VARCHAR, `_id` INTEGER PRIMARY KEY AUTOINCREMENT , `createDate` BIGINT , `updateDate` BIGINT)")
                    db.execSQL("INSERT INTO gearSettings ( `_id` , `createDate` , `updateDate`, `gearId` , `userGearId`, `gearThumbnailUrl` ) SELECT `_id` , `createDate` , `updateDate`, `gearId` , NULL , `gearThumbnailUrl` FROM gearSettings_old ")
                    db.execSQL("DROP TABLE `gearSettings_old` ")
                }
                if (oldVers < 20) {
                    db.execSQL("ALTER TABLE `gearSettings` RENAME TO `gearSettings_old` ")
                    db.execSQL("CREATE TABLE `gearSettings` (`userGearId` VARCHAR, `gearId` VARCHAR , `gearThumbnailUrl` VARCHAR, `gearDeviceAddress` VARCHAR, `_id` INTEGER PRIMARY KEY AUTOINCREMENT , `createDate` BIGINT , `updateDate` BIGINT)")
                    // Existing rows keep every value, and the new `gearDeviceAddress` is filled as
                    // NULL.
                    db.execSQL("INSERT INTO gearSettings ( `_id` , `createDate` , `updateDate`, `gearId` , `userGearId` , `gearThumbnailUrl` , `gearDeviceAddress`) SELECT `_id` , `createDate` , `updateDate`, `gearId` , `userGearId` , `gearThumbnailUrl` , NULL FROM gearSettings_old ")
                    db.execSQL("DROP TABLE `gearSettings_old` ")
                }
                // The check also runs for old versions 20 to 23, which skip every rebuild step.
                if (oldVers <= 23) {
                    // Verify database is in known good state that the room dao expects
                    db.query("SELECT * from gearSettings LIMIT 1").use { crs ->
                        for (col in GEAR_SETTINGS_ROOM_TABLE_COLUMNS) {
                            // A missing column throws an IllegalStateException, which sends
                            // control to the catch below.
                            if (crs.columnNames.contains(col)) {
                                continue
                            } else {
                                throw IllegalStateException("GearSettings Database column: $col not found in migrated column name tables: ${crs.columnNames}")
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // The recreated table has no rows, so getGearSetting returns null until something
                // is inserted.
                MmfLogger.reportError(GearSettingsDatasource::class.java, "Failed to upgrade gear settings table from version: $oldVers to $newVers", e, UaLogTags.DATABASE)
                db.execSQL("DROP TABLE IF EXISTS `gearSettings` ")
                db.execSQL("CREATE TABLE `gearSettings` (`userGearId` VARCHAR, `gearId` VARCHAR , `gearThumbnailUrl` VARCHAR, `gearDeviceAddress` VARCHAR, `_id` INTEGER PRIMARY KEY AUTOINCREMENT , `createDate` BIGINT , `updateDate` BIGINT)")
            }
        }
    }
}
