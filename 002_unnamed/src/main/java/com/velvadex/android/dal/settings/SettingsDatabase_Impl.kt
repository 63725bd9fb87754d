/*
 * Supplies the concrete settings database: it declares schema version 29, creates and drops the
 * four settings tables, checks on open that each table's live columns match the expected
 * definitions, and hands out one DAO per table. The SQL in createAllTables and the column maps in
 * onValidateSchema describe the same tables and must stay in step, or validation fails on a
 * freshly created database. The invalidation tracker, clearAllTables and dropAllTables all name
 * the same four tables, so adding a table means touching each of them.
 */
package com.velvadex.android.dal.settings

import com.velvadex.android.dal.settings.gear.GearSettingsDao_Impl
import com.velvadex.android.dal.settings.voice.CoachingSettingsDao_Impl
import com.velvadex.android.dal.settings.voice.FeedbackSettingsDao_Impl
import com.velvadex.android.dal.settings.voice.VoiceSettingsDao_Impl
import kotlin.reflect.KClass
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import androidx.room.util.dropFtsSyncTriggers
import unnamed.CoachingSettingsDao
import unnamed.FeedbackSettingsDao
import unnamed.GearSettingsDao
import unnamed.VoiceSettingsDao

/**
 * Subclasses SettingsDatabase, so the DAO getters declared there resolve to the lazily built
 * implementations below.
 */
class SettingsDatabase_Impl : SettingsDatabase() {
  /**
   * Each DAO is built on its first getter call and then reused for the life of this database
   * object; Kotlin's default lazy synchronizes that first call, so threads racing on it get one
   * shared instance.
   */
  private val _gearSettingsDao: Lazy<GearSettingsDao> = lazy {
    GearSettingsDao_Impl(this)
  }

  private val _voiceSettingsDao: Lazy<VoiceSettingsDao> = lazy {
    VoiceSettingsDao_Impl(this)
  }

  private val _coachingSettingsDao: Lazy<CoachingSettingsDao> = lazy {
    CoachingSettingsDao_Impl(this)
  }

  private val _feedbackSettingsDao: Lazy<FeedbackSettingsDao> = lazy {
    FeedbackSettingsDao_Impl(this)
  }

  override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 29 must equal the target version used by the legacy migrations. The first string is
    // the same identity value that createAllTables stores in room_master_table, so changing the
    // tables without changing this value leaves the stored identity and the expected one out of
    // step.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(29,
        "16ac7faf0a67a1a2cca44dc7d44d8d2e", "bfcf2b2b342ced30f270878b12123a61") {
      // Every statement uses IF NOT EXISTS, so running it against a database that already holds
      // some of these tables leaves them and their rows untouched; no column is declared NOT NULL
      // and every table keys on its _id column.
      override fun createAllTables(connection: SQLiteConnection) {
        // voiceSettings holds three INTEGER enable columns plus the _id, updateDate and createDate
        // columns that every table here ends with.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `voiceSettings` (`feedbackEnabled` INTEGER, `coachingEnabled` INTEGER, `formCoachingEnabled` INTEGER, `_id` INTEGER, `updateDate` INTEGER, `createDate` INTEGER, PRIMARY KEY(`_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `gearSettings` (`userGearId` TEXT, `gearId` TEXT, `gearThumbnailUrl` TEXT, `gearDeviceAddress` TEXT, `_id` INTEGER, `updateDate` INTEGER, `createDate` INTEGER, PRIMARY KEY(`_id`))")
        // coachingSettings mixes TEXT type columns, REAL distances and speeds, INTEGER durations
        // in seconds and INTEGER enable columns for the training-plan prompts.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `coachingSettings` (`type` TEXT, `goalDistanceMeters` REAL, `goalDurationSec` INTEGER, `intervalWarmupSec` INTEGER, `intervalOnSec` INTEGER, `intervalOffSec` INTEGER, `frequencySec` INTEGER, `frequencyMeters` REAL, `goalSpeedMetersPerSecond` REAL, `intervalRepetitions` INTEGER, `intervalCooldownSec` INTEGER, `audioType` TEXT, `calorieCoachingGoal` REAL, `heartRateZoneCoachingGoal` INTEGER, `goal_training_plan_frequencySec` INTEGER, `goal_training_plan_enable_short_halfway_mark` INTEGER, `goal_training_plan_enable_halfway_mark` INTEGER, `goal_training_plan_enable_short_remaining_duration` INTEGER, `goal_training_plan_enable_remaining_duration` INTEGER, `goal_training_plan_enable_short_split_pace` INTEGER, `goal_training_plan_enable_split_pace` INTEGER, `goal_training_plan_enable_short_heart_rate` INTEGER, `goal_training_plan_enable_heart_rate` INTEGER, `goal_training_plan_enable_total_distance` INTEGER, `goal_training_plan_enable_total_duration` INTEGER, `goal_training_plan_enable_interval_distance` INTEGER, `_id` INTEGER, `updateDate` INTEGER, `createDate` INTEGER, PRIMARY KEY(`_id`))")
        // feedbackSettings is mostly INTEGER enable columns, one per metric, plus the same type
        // and goal columns as coachingSettings.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `feedbackSettings` (`type` TEXT, `goalDistanceMeters` REAL, `goalDurationSec` INTEGER, `distanceEnabled` INTEGER, `durationEnabled` INTEGER, `caloriesEnabled` INTEGER, `timeOfDayEnabled` INTEGER, `splitsEnabled` INTEGER, `recordEventsEnabled` INTEGER, `avgPaceSpeedEnabled` INTEGER, `currPaceSpeedEnabled` INTEGER, `currCadenceEnabled` INTEGER, `currStrideLengthEnabled` INTEGER, `currentHeartRateEnabled` INTEGER, `hasDisabledStrideLengthAndCadenceSplits` INTEGER, `averagePaceEnabled` INTEGER, `currentPaceEnabled` INTEGER, `averageSpeedEnabled` INTEGER, `currentSpeedEnabled` INTEGER, `_id` INTEGER, `updateDate` INTEGER, `createDate` INTEGER, PRIMARY KEY(`_id`))")
        // The identity row is written with a fixed id and INSERT OR REPLACE, so the table only
        // ever holds one identity row and recreating the tables overwrites it instead of adding
        // another.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '16ac7faf0a67a1a2cca44dc7d44d8d2e')")
      }

      // Only the four settings tables are dropped; room_master_table stays, as does any table not
      // listed here, such as the ones the legacy migrations remove themselves.
      override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `voiceSettings`")
        connection.execSQL("DROP TABLE IF EXISTS `gearSettings`")
        connection.execSQL("DROP TABLE IF EXISTS `coachingSettings`")
        connection.execSQL("DROP TABLE IF EXISTS `feedbackSettings`")
      }

      // Nothing extra runs after first creation, so a fresh database starts with empty tables.
      override fun onCreate(connection: SQLiteConnection) {
      }

      // Sets up change tracking on each opened connection, so writes to the four tracked tables
      // reach observers registered with the invalidation tracker.
      override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Runs before any migration, including those from SettingsDatabase.buildLegacyMigrations, so
      // full-text sync triggers are cleared before tables are dropped or rebuilt.
      override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the four tables in the order voice, gear, coaching, feedback and returns at the
      // first mismatch, so later tables are not inspected once one fails. Each check builds the
      // expected TableInfo from column maps, reads the live one with TableInfo.read and compares
      // the two. Example: if a migration leaves gearSettings without gearDeviceAddress, the result
      // is false with a message naming gearSettings and showing the expected and found
      // definitions, and coachingSettings and feedbackSettings go unchecked.
      override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Keys must match the column names of the CREATE statement exactly, since a renamed,
        // missing or extra column on either side makes the tables unequal.
        val _columnsVoiceSettings: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // The arguments give the name, the declared type, whether NOT NULL is required, the
        // primary-key position and the default; false and 0 here match the plain nullable, non-key
        // columns created above.
        _columnsVoiceSettings.put("feedbackEnabled", TableInfo.Column("feedbackEnabled", "INTEGER", false, 0, null, 1))
        _columnsVoiceSettings.put("coachingEnabled", TableInfo.Column("coachingEnabled", "INTEGER", false, 0, null, 1))
        _columnsVoiceSettings.put("formCoachingEnabled", TableInfo.Column("formCoachingEnabled", "INTEGER", false, 0, null, 1))
        // Primary-key position 1 marks _id as the first and only key column, matching PRIMARY
        // KEY(`_id`).
        _columnsVoiceSettings.put("_id", TableInfo.Column("_id", "INTEGER", false, 1, null, 1))
        _columnsVoiceSettings.put("updateDate", TableInfo.Column("updateDate", "INTEGER", false, 0, null, 1))
        _columnsVoiceSettings.put("createDate", TableInfo.Column("createDate", "INTEGER", false, 0, null, 1))
        // Empty foreign key and index sets mean the live table must have no foreign keys or
        // indices either for the comparison to pass.
        val _foreignKeysVoiceSettings: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVoiceSettings: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoVoiceSettings: TableInfo = TableInfo("voiceSettings", _columnsVoiceSettings,
            _foreignKeysVoiceSettings, _indicesVoiceSettings)
        val _existingVoiceSettings: TableInfo =
            TableInfo.read(connection, "voiceSettings")
        // A failed comparison produces a message naming the table and the entity class it maps to.
        if (!_infoVoiceSettings.equals(_existingVoiceSettings)) {
          return RoomOpenDelegate.ValidationResult(false, "voiceSettings(com.velvadex.android.dal.settings.voice.DBVoiceSettings).\n"
                  + " Expected:\n" + _infoVoiceSettings + "\n"
                  + " Found:\n" + _existingVoiceSettings)
        }
        // Same pattern as voiceSettings: four TEXT gear columns followed by the shared _id,
        // updateDate and createDate columns.
        val _columnsGearSettings: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsGearSettings.put("userGearId", TableInfo.Column("userGearId", "TEXT", false, 0, null, 1))
        _columnsGearSettings.put("gearId", TableInfo.Column("gearId", "TEXT", false, 0, null, 1))
        _columnsGearSettings.put("gearThumbnailUrl", TableInfo.Column("gearThumbnailUrl", "TEXT", false, 0, null, 1))
        _columnsGearSettings.put("gearDeviceAddress", TableInfo.Column("gearDeviceAddress", "TEXT", false, 0, null, 1))
        _columnsGearSettings.put("_id", TableInfo.Column("_id", "INTEGER", false, 1, null, 1))
        _columnsGearSettings.put("updateDate", TableInfo.Column("updateDate", "INTEGER", false, 0, null, 1))
        _columnsGearSettings.put("createDate", TableInfo.Column("createDate", "INTEGER", false, 0, null, 1))
        val _foreignKeysGearSettings: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesGearSettings: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoGearSettings: TableInfo = TableInfo("gearSettings", _columnsGearSettings,
            _foreignKeysGearSettings, _indicesGearSettings)
        val _existingGearSettings: TableInfo =
            TableInfo.read(connection, "gearSettings")
        if (!_infoGearSettings.equals(_existingGearSettings)) {
          return RoomOpenDelegate.ValidationResult(false, "gearSettings(com.velvadex.android.dal.settings.gear.GearSettings).\n"
                  + " Expected:\n" + _infoGearSettings + "\n"
                  + " Found:\n" + _existingGearSettings)
        }
        // The longest table; its column set must match createAllTables entry for entry, including
        // every goal_training_plan column, so adding such a field means editing both places.
        val _columnsCoachingSettings: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsCoachingSettings.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
        _columnsCoachingSettings.put("goalDistanceMeters", TableInfo.Column("goalDistanceMeters", "REAL", false, 0, null, 1))
        _columnsCoachingSettings.put("goalDurationSec", TableInfo.Column("goalDurationSec", "INTEGER", false, 0, null, 1))
        _columnsCoachingSettings.put("intervalWarmupSec", TableInfo.Column("intervalWarmupSec", "INTEGER", false, 0, null, 1))
        _columnsCoachingSettings.put("intervalOnSec", TableInfo.Column("intervalOnSec", "INTEGER", false, 0, null, 1))
        _columnsCoachingSettings.put("intervalOffSec", TableInfo.Column("intervalOffSec", "INTEGER", false, 0, null, 1))
        _columnsCoachingSettings.put("frequencySec", TableInfo.Column("frequencySec", "INTEGER", false, 0, null, 1))
        _columnsCoachingSettings.put("frequencyMeters", TableInfo.Column("frequencyMeters", "REAL", false, 0, null, 1))
        _columnsCoachingSettings.put("goalSpeedMetersPerSecond",
            TableInfo.Column("goalSpeedMetersPerSecond", "REAL", false, 0, null, 1))
        _columnsCoachingSettings.put("intervalRepetitions", TableInfo.Column("intervalRepetitions", "INTEGER", false, 0, null, 1))
        _columnsCoachingSettings.put("intervalCooldownSec", TableInfo.Column("intervalCooldownSec", "INTEGER", false, 0, null, 1))
        _columnsCoachingSettings.put("audioType", TableInfo.Column("audioType", "TEXT", false, 0, null, 1))
        _columnsCoachingSettings.put("calorieCoachingGoal",
            TableInfo.Column("calorieCoachingGoal", "REAL", false, 0, null, 1))
        _columnsCoachingSettings.put("heartRateZoneCoachingGoal",
            TableInfo.Column("heartRateZoneCoachingGoal", "INTEGER", false, 0, null, 1))
        _columnsCoachingSettings.put("goal_training_plan_frequencySec",
            TableInfo.Column("goal_training_plan_frequencySec", "INTEGER", false, 0, null, 1))
        _columnsCoachingSettings.put("goal_training_plan_enable_short_halfway_mark",
            TableInfo.Column("goal_training_plan_enable_short_halfway_mark", "INTEGER", false, 0, null, 1))
        _columnsCoachingSettings.put("goal_training_plan_enable_halfway_mark",
            TableInfo.Column("goal_training_plan_enable_halfway_mark", "INTEGER", false, 0, null, 1))
        _columnsCoachingSettings.put("goal_training_plan_enable_short_remaining_duration",
            TableInfo.Column("goal_training_plan_enable_short_remaining_duration", "INTEGER", false, 0, null, 1))
        _columnsCoachingSettings.put("goal_training_plan_enable_remaining_duration",
            TableInfo.Column("goal_training_plan_enable_remaining_duration", "INTEGER", false, 0, null, 1))
        _columnsCoachingSettings.put("goal_training_plan_enable_short_split_pace",
            TableInfo.Column("goal_training_plan_enable_short_split_pace", "INTEGER", false, 0, null, 1))
        _columnsCoachingSettings.put("goal_training_plan_enable_split_pace",
            TableInfo.Column("goal_training_plan_enable_split_pace", "INTEGER", false, 0, null, 1))
        _columnsCoachingSettings.put("goal_training_plan_enable_short_heart_rate",
            TableInfo.Column("goal_training_plan_enable_short_heart_rate", "INTEGER", false, 0, null, 1))
        _columnsCoachingSettings.put("goal_training_plan_enable_heart_rate",
            TableInfo.Column("goal_training_plan_enable_heart_rate", "INTEGER", false, 0, null, 1))
        _columnsCoachingSettings.put("goal_training_plan_enable_total_distance",
            TableInfo.Column("goal_training_plan_enable_total_distance", "INTEGER", false, 0, null, 1))
        _columnsCoachingSettings.put("goal_training_plan_enable_total_duration",
            TableInfo.Column("goal_training_plan_enable_total_duration", "INTEGER", false, 0, null, 1))
        _columnsCoachingSettings.put("goal_training_plan_enable_interval_distance",
            TableInfo.Column("goal_training_plan_enable_interval_distance", "INTEGER", false, 0, null, 1))
        _columnsCoachingSettings.put("_id", TableInfo.Column("_id", "INTEGER", false, 1, null, 1))
        _columnsCoachingSettings.put("updateDate", TableInfo.Column("updateDate", "INTEGER", false, 0, null, 1))
        _columnsCoachingSettings.put("createDate", TableInfo.Column("createDate", "INTEGER", false, 0, null, 1))
        val _foreignKeysCoachingSettings: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCoachingSettings: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCoachingSettings: TableInfo = TableInfo("coachingSettings", _columnsCoachingSettings,
            _foreignKeysCoachingSettings, _indicesCoachingSettings)
        val _existingCoachingSettings: TableInfo =
            TableInfo.read(connection, "coachingSettings")
        if (!_infoCoachingSettings.equals(_existingCoachingSettings)) {
          return RoomOpenDelegate.ValidationResult(false, "coachingSettings(com.velvadex.android.dal.settings.voice.DBCoachingSettings).\n"
                  + " Expected:\n" + _infoCoachingSettings + "\n"
                  + " Found:\n" + _existingCoachingSettings)
        }
        // Same check for feedbackSettings, whose type, goalDistanceMeters and goalDurationSec
        // columns repeat the ones in coachingSettings with the same declared types.
        val _columnsFeedbackSettings: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsFeedbackSettings.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
        _columnsFeedbackSettings.put("goalDistanceMeters", TableInfo.Column("goalDistanceMeters", "REAL", false, 0, null, 1))
        _columnsFeedbackSettings.put("goalDurationSec", TableInfo.Column("goalDurationSec", "INTEGER", false, 0, null, 1))
        _columnsFeedbackSettings.put("distanceEnabled", TableInfo.Column("distanceEnabled", "INTEGER", false, 0, null, 1))
        _columnsFeedbackSettings.put("durationEnabled", TableInfo.Column("durationEnabled", "INTEGER", false, 0, null, 1))
        _columnsFeedbackSettings.put("caloriesEnabled", TableInfo.Column("caloriesEnabled", "INTEGER", false, 0, null, 1))
        _columnsFeedbackSettings.put("timeOfDayEnabled", TableInfo.Column("timeOfDayEnabled", "INTEGER", false, 0, null, 1))
        _columnsFeedbackSettings.put("splitsEnabled", TableInfo.Column("splitsEnabled", "INTEGER", false, 0, null, 1))
        _columnsFeedbackSettings.put("recordEventsEnabled", TableInfo.Column("recordEventsEnabled", "INTEGER", false, 0, null, 1))
        _columnsFeedbackSettings.put("avgPaceSpeedEnabled", TableInfo.Column("avgPaceSpeedEnabled", "INTEGER", false, 0, null, 1))
        _columnsFeedbackSettings.put("currPaceSpeedEnabled", TableInfo.Column("currPaceSpeedEnabled", "INTEGER", false, 0, null, 1))
        _columnsFeedbackSettings.put("currCadenceEnabled", TableInfo.Column("currCadenceEnabled", "INTEGER", false, 0, null, 1))
        _columnsFeedbackSettings.put("currStrideLengthEnabled",
            TableInfo.Column("currStrideLengthEnabled", "INTEGER", false, 0, null, 1))
        _columnsFeedbackSettings.put("currentHeartRateEnabled",
            TableInfo.Column("currentHeartRateEnabled", "INTEGER", false, 0, null, 1))
        _columnsFeedbackSettings.put("hasDisabledStrideLengthAndCadenceSplits",
            TableInfo.Column("hasDisabledStrideLengthAndCadenceSplits", "INTEGER", false, 0, null, 1))
        _columnsFeedbackSettings.put("averagePaceEnabled", TableInfo.Column("averagePaceEnabled", "INTEGER", false, 0, null, 1))
        _columnsFeedbackSettings.put("currentPaceEnabled", TableInfo.Column("currentPaceEnabled", "INTEGER", false, 0, null, 1))
        _columnsFeedbackSettings.put("averageSpeedEnabled", TableInfo.Column("averageSpeedEnabled", "INTEGER", false, 0, null, 1))
        _columnsFeedbackSettings.put("currentSpeedEnabled", TableInfo.Column("currentSpeedEnabled", "INTEGER", false, 0, null, 1))
        // As in the other tables, _id is the only column with a non-zero key position.
        _columnsFeedbackSettings.put("_id", TableInfo.Column("_id", "INTEGER", false, 1, null, 1))
        _columnsFeedbackSettings.put("updateDate", TableInfo.Column("updateDate", "INTEGER", false, 0, null, 1))
        _columnsFeedbackSettings.put("createDate", TableInfo.Column("createDate", "INTEGER", false, 0, null, 1))
        val _foreignKeysFeedbackSettings: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFeedbackSettings: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFeedbackSettings: TableInfo = TableInfo("feedbackSettings", _columnsFeedbackSettings,
            _foreignKeysFeedbackSettings, _indicesFeedbackSettings)
        val _existingFeedbackSettings: TableInfo =
            TableInfo.read(connection, "feedbackSettings")
        if (!_infoFeedbackSettings.equals(_existingFeedbackSettings)) {
          return RoomOpenDelegate.ValidationResult(false, "feedbackSettings(com.velvadex.android.dal.settings.voice.DBFeedbackSettings).\n"
                  + " Expected:\n" + _infoFeedbackSettings + "\n"
                  + " Found:\n" + _existingFeedbackSettings)
        }
        // Reached only when all four tables matched; success carries a null message.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Empties the rows of the four tables without dropping them; false reflects that no foreign keys
   * are declared, matching the empty sets checked in validation.
   */
  override fun clearAllTables() {
    super.performClear(false, "voiceSettings", "gearSettings", "coachingSettings", "feedbackSettings")
  }

  /**
   * No shadow tables or views exist, so both maps stay empty and the tracker watches just the four
   * named tables.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "voiceSettings",
        "gearSettings", "coachingSettings", "feedbackSettings")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports needing; all four
   * DAOs appear as keys.
   */
  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(GearSettingsDao::class, GearSettingsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VoiceSettingsDao::class, VoiceSettingsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CoachingSettingsDao::class,
        CoachingSettingsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FeedbackSettingsDao::class,
        FeedbackSettingsDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are declared, so the returned set is always empty.
   */
  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * No automatic migrations exist; upgrades from older versions rely on migrations supplied when
   * the database is built, such as the list from SettingsDatabase.buildLegacyMigrations.
   */
  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }
  /**
   * Each getter reads its lazy field, so repeated calls return the same DAO instance.
   */
  override fun getGearSettingsDao(): GearSettingsDao = _gearSettingsDao.value

  override fun getVoiceSettingsDao(): VoiceSettingsDao = _voiceSettingsDao.value

  override fun getCoachingSettingsDao(): CoachingSettingsDao = _coachingSettingsDao.value

  override fun getFeedbackSettingsDao(): FeedbackSettingsDao = _feedbackSettingsDao.value
}
