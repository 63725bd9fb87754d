/*
 * Implements notification-settings access against one notificationSettings table keyed by name.
 * Two statement adapters are built once in init and reused: one inserts or replaces rows, the
 * other updates a row found by its name. Every method runs its SQL through performSuspending on
 * the shared database. Reads run read-only outside a transaction, and each write runs inside a
 * transaction. Booleans go to the database as 1 or 0 and come back as true for any non-zero value.
 */
package com.velvadex.android.dal.notificationsettings

import kotlin.reflect.KClass
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import unnamed.NotificationSettingsDao

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "RemoveRedundantQualifierName", "LocalVariableName", "SkipUnstableInspectionFileJvmView"])
public class NotificationSettingsDao_Impl(
  `__db`: RoomDatabase,
) : NotificationSettingsDao {
  private val `__db`: RoomDatabase

  private val __insertAdapterOfNotificationSettingEntity:
      EntityInsertAdapter<NotificationSettingEntity>

  private val __updateAdapterOfNotificationSettingEntity:
      EntityDeleteOrUpdateAdapter<NotificationSettingEntity>

  init {
    this.`__db` = `__db`
    // REPLACE means inserting a setting whose name already exists removes the old row and writes
    // the new one. Duplicates within one list therefore keep the last entry.
    this.__insertAdapterOfNotificationSettingEntity = object :
        EntityInsertAdapter<NotificationSettingEntity>() {
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `notificationSettings` (`name`,`subscribed`,`subscriptionId`,`lastUpdated`) VALUES (?,?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: NotificationSettingEntity) {
        statement.bindText(1, entity.name)
        val _tmp: Int = if (entity.subscribed) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        val _tmpSubscriptionId: String? = entity.subscriptionId
        // A null subscriptionId is bound with bindNull, since bindText takes a non-null String;
        // the column allows NULL.
        if (_tmpSubscriptionId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpSubscriptionId)
        }
        statement.bindLong(4, entity.lastUpdated)
      }
    }
    this.__updateAdapterOfNotificationSettingEntity = object :
        EntityDeleteOrUpdateAdapter<NotificationSettingEntity>() {
      // The name is used both in SET and in WHERE, so an update cannot rename a row. A name with
      // no row changes nothing, and OR ABORT stops the statement on a constraint failure.
      public override fun createQuery(): String = "UPDATE OR ABORT `notificationSettings` SET `name` = ?,`subscribed` = ?,`subscriptionId` = ?,`lastUpdated` = ? WHERE `name` = ?"

      public override fun bind(statement: SQLiteStatement, entity: NotificationSettingEntity) {
        statement.bindText(1, entity.name)
        val _tmp: Int = if (entity.subscribed) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        val _tmpSubscriptionId: String? = entity.subscriptionId
        if (_tmpSubscriptionId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpSubscriptionId)
        }
        statement.bindLong(4, entity.lastUpdated)
        statement.bindText(5, entity.name)
      }
    }
  }

  public override suspend fun getAllSettings(): List<NotificationSettingEntity> {
    // Columns are selected in a fixed order with aliases, which is why the column indexes below
    // are hard-coded 0 to 3. Rows come back sorted by name.
    val _sql: String = "SELECT `notificationSettings`.`name` AS `name`, `notificationSettings`.`subscribed` AS `subscribed`, `notificationSettings`.`subscriptionId` AS `subscriptionId`, `notificationSettings`.`lastUpdated` AS `lastUpdated` FROM notificationSettings ORDER BY name ASC"
    // The arguments true, false run this read-only and without a transaction.
    return performSuspending(`__db`, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfName: Int = 0
        val _columnIndexOfSubscribed: Int = 1
        val _columnIndexOfSubscriptionId: Int = 2
        val _columnIndexOfLastUpdated: Int = 3
        val _result: MutableList<NotificationSettingEntity> = mutableListOf()
        // An empty table leaves the loop at once and returns an empty list.
        while (_stmt.step()) {
          val _item: NotificationSettingEntity
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSubscribed: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSubscribed).toInt()
          _tmpSubscribed = _tmp != 0
          val _tmpSubscriptionId: String?
          if (_stmt.isNull(_columnIndexOfSubscriptionId)) {
            _tmpSubscriptionId = null
          } else {
            _tmpSubscriptionId = _stmt.getText(_columnIndexOfSubscriptionId)
          }
          val _tmpLastUpdated: Long
          _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
          _item = NotificationSettingEntity(_tmpName,_tmpSubscribed,_tmpSubscriptionId,_tmpLastUpdated)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun insertAllSettings(settings: List<NotificationSettingEntity>): Unit {
    // This is a write inside a transaction, so the whole list is inserted as one unit, each row
    // through INSERT OR REPLACE.
    performSuspending(`__db`, false, true) { _connection ->
      this@NotificationSettingsDao_Impl.__insertAdapterOfNotificationSettingEntity.insert(_connection, settings)
    }
  }

  public override suspend fun updateSetting(setting: NotificationSettingEntity): Unit {
    // The row count returned by handle is dropped, so a name with no matching row passes without
    // notice.
    performSuspending(`__db`, false, true) { _connection ->
      this@NotificationSettingsDao_Impl.__updateAdapterOfNotificationSettingEntity.handle(_connection,
          setting)
    }
  }

  public override suspend fun deleteAllSettings(): Unit {
    val _sql: String = "DELETE FROM notificationSettings"
    return performSuspending(`__db`, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step runs the DELETE; there are no rows to read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column maps to String, Boolean or Long without a type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
