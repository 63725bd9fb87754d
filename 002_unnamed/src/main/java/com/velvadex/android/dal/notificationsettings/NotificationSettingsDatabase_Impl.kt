/*
 * Supplies the concrete notification-settings database. It creates the single notificationSettings
 * table, records a schema identity, tracks changes to that table and checks on open that the table
 * on disk has the expected columns. The open delegate ties these steps together: createAllTables
 * for a new file, onPreMigrate before upgrades, and onValidateSchema to compare the result. The
 * DAO is built lazily against this instance and shared by every caller. No auto-migrations, spec
 * classes or type converters are registered.
 */
package com.velvadex.android.dal.notificationsettings

import kotlin.reflect.KClass
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import unnamed.NotificationSettingsDao

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class NotificationSettingsDatabase_Impl : NotificationSettingsDatabase() {
  /**
   * Created on the first getNotificationSettingsDao call and reused after that; lazy's default
   * mode synchronizes the first creation.
   */
  private val _notificationSettingsDao: Lazy<NotificationSettingsDao> = lazy {
    NotificationSettingsDao_Impl(this)
  }


  /**
   * Returns no migrations; the only upgrade step in this code is MIGRATION_1_2 in the parent
   * class.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations = mutableListOf<Migration>()
    return _autoMigrations
  }

  override fun clearAllTables() {
    // The false argument says the table has no foreign keys; only notificationSettings is emptied.
    super.performClear(false, "notificationSettings")
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf<String, String>()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf<String, Set<String>>()
    // There are no shadow tables or views, so observers are told about changes to
    // notificationSettings alone.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "notificationSettings")
  }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    // 2 is the schema version, the same one MIGRATION_1_2 upgrades to.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2, "809b995a54eca77b11e80bb47507ed15", "a2ee8ec086faefb981febe2b50652600") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // name is the primary key, which lets the DAO's INSERT OR REPLACE detect conflicts and its
        // UPDATE locate rows by name.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `notificationSettings` (`name` TEXT NOT NULL, `subscribed` INTEGER NOT NULL, `subscriptionId` TEXT, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`name`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the same identity string passed to the delegate so later opens can compare it.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '809b995a54eca77b11e80bb47507ed15')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `notificationSettings`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts change tracking on each opened connection.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Clears full-text search sync triggers before any migration runs.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // These are the expected columns. primaryKeyPosition 1 marks name as the only key column,
        // and 0 marks the rest as outside the key.
        val _columnsNotificationSettings: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>().apply {
          put("name", TableInfo.Column(
            name = "name",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
          ))
          put("subscribed", TableInfo.Column(
            name = "subscribed",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
          ))
          // notNull false with no default is exactly what MIGRATION_1_2's ALTER TABLE creates, so
          // an upgraded file passes the comparison.
          put("subscriptionId", TableInfo.Column(
            name = "subscriptionId",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
          ))
          put("lastUpdated", TableInfo.Column(
            name = "lastUpdated",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
          ))
        }
        // These sets are empty, so the table must have no foreign keys or indexes to match.
        val _foreignKeysNotificationSettings: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesNotificationSettings: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoNotificationSettings: TableInfo = TableInfo(
          name = "notificationSettings",
          columns = _columnsNotificationSettings,
          foreignKeys = _foreignKeysNotificationSettings,
          indices = _indicesNotificationSettings
        )
        // Reads the table as it exists on disk; a version 1 table lacking subscriptionId would
        // differ here and fail.
        val _existingNotificationSettings: TableInfo = TableInfo.read(connection, "notificationSettings")
        if (!_infoNotificationSettings.equals(_existingNotificationSettings)) {
          // The message carries the expected and found descriptions side by side.
          return RoomOpenDelegate.ValidationResult(
            isValid = false,
            expectedFoundMsg = """
              notificationSettings(com.velvadex.android.dal.notificationsettings.NotificationSettingEntity).
               Expected:
              ${_infoNotificationSettings}
               Found:
              ${_existingNotificationSettings}
              """.trimIndent()
          )
        }
        return RoomOpenDelegate.ValidationResult(isValid = true, expectedFoundMsg = null)
      }
    }
    return _openDelegate
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out Any>>> {
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf<KClass<out Any>, List<KClass<out Any>>>()
    // The DAO needs no type converters, so it maps to an empty list.
    _typeConvertersMap.put(NotificationSettingsDao::class, NotificationSettingsDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getNotificationSettingsDao(): NotificationSettingsDao = _notificationSettingsDao.value
}
