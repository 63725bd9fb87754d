/*
 * Stores and loads the gear settings row in the `gearSettings` table through Room's blocking
 * connection helper. The init block builds one insert adapter whose INSERT OR REPLACE statement
 * binds the entity's seven values by position. Null strings and ids become SQL NULL, and dates
 * pass through the shared SettingsConverters instance as timestamps. insert runs that adapter
 * inside a write transaction. getGearSetting reads at most one row, builds a GearSettings from its
 * four constructor fields, then sets the inherited id and the two dates.
 */
package com.velvadex.android.dal.settings.gear

import com.velvadex.android.dal.SettingsConverters
import java.util.Date
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import unnamed.GearSettingsDao
public class GearSettingsDao_Impl(
  __db: RoomDatabase,
) : GearSettingsDao {
  /**
   * The database that both insert and getGearSetting run their statements against.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfGearSettings: EntityInsertAdapter<GearSettings>

  /**
   * One converter instance serves both directions: Date to Long when binding and Long back to Date
   * when reading.
   */
  private val __settingsConverters: SettingsConverters = SettingsConverters()

  init {
    this.__db = __db
    this.__insertAdapterOfGearSettings = object : EntityInsertAdapter<GearSettings>() {
      // Because `_id` is bound too, a row whose key matches an existing row replaces it. A fresh
      // GearSettings keeps the default id of 1, so saving it twice leaves one row with `_id` 1.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `gearSettings` (`userGearId`,`gearId`,`gearThumbnailUrl`,`gearDeviceAddress`,`_id`,`updateDate`,`createDate`) VALUES (?,?,?,?,?,?,?)"

      // The placeholder numbers 1 to 7 follow the column list in createQuery, so the two must
      // change together.
      public override fun bind(statement: SQLiteStatement, entity: GearSettings) {
        val _tmpUserGearId: String? = entity.userGearId
        if (_tmpUserGearId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpUserGearId)
        }
        val _tmpGearId: String? = entity.gearId
        if (_tmpGearId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpGearId)
        }
        val _tmpGearThumbnailUrl: String? = entity.gearThumbnailUrl
        if (_tmpGearThumbnailUrl == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpGearThumbnailUrl)
        }
        val _tmpGearDeviceAddress: String? = entity.gearDeviceAddress
        if (_tmpGearDeviceAddress == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpGearDeviceAddress)
        }
        // Ids are Int on the entity but are bound as Long, the integer type the statement takes.
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpId.toLong())
        }
        val _tmpUpdateDate: Date? = entity.updateDate
        // The converter turns the Date into a Long timestamp, and a null result is bound as NULL.
        val _tmp: Long? = __settingsConverters.dateToTimestamp(_tmpUpdateDate)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp)
        }
        val _tmpCreateDate: Date? = entity.createDate
        val _tmp_1: Long? = __settingsConverters.dateToTimestamp(_tmpCreateDate)
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_1)
        }
      }
    }
  }

  /**
   * The flags open a writable connection and wrap the insert in a transaction.
   */
  public override fun insert(gearSettings: GearSettings): Unit = performBlocking(__db, false,
      true) { _connection ->
    __insertAdapterOfGearSettings.insert(_connection, gearSettings)
  }

  public override fun getGearSetting(): GearSettings? {
    // The alias order fixes the column positions read below. LIMIT 1 treats the table as holding
    // one settings row.
    val _sql: String = "SELECT `gearSettings`.`userGearId` AS `userGearId`, `gearSettings`.`gearId` AS `gearId`, `gearSettings`.`gearThumbnailUrl` AS `gearThumbnailUrl`, `gearSettings`.`gearDeviceAddress` AS `gearDeviceAddress`, `gearSettings`.`_id` AS `_id`, `gearSettings`.`updateDate` AS `updateDate`, `gearSettings`.`createDate` AS `createDate` FROM gearSettings LIMIT 1"
    // Read-only and outside a transaction, since the query only reads.
    return performBlocking(__db, true, false) _connection@{ _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // These indexes match the SELECT order, so the columns are read by position and never
        // looked up by name.
        val _columnIndexOfUserGearId: Int = 0
        val _columnIndexOfGearId: Int = 1
        val _columnIndexOfGearThumbnailUrl: Int = 2
        val _columnIndexOfGearDeviceAddress: Int = 3
        val _columnIndexOfId: Int = 4
        val _columnIndexOfUpdateDate: Int = 5
        val _columnIndexOfCreateDate: Int = 6
        var _result: GearSettings?
        if (_stmt.step()) {
          val _tmpUserGearId: String?
          if (_stmt.isNull(_columnIndexOfUserGearId)) {
            _tmpUserGearId = null
          } else {
            _tmpUserGearId = _stmt.getText(_columnIndexOfUserGearId)
          }
          val _tmpGearId: String?
          if (_stmt.isNull(_columnIndexOfGearId)) {
            _tmpGearId = null
          } else {
            _tmpGearId = _stmt.getText(_columnIndexOfGearId)
          }
          val _tmpGearThumbnailUrl: String?
          if (_stmt.isNull(_columnIndexOfGearThumbnailUrl)) {
            _tmpGearThumbnailUrl = null
          } else {
            _tmpGearThumbnailUrl = _stmt.getText(_columnIndexOfGearThumbnailUrl)
          }
          val _tmpGearDeviceAddress: String?
          if (_stmt.isNull(_columnIndexOfGearDeviceAddress)) {
            _tmpGearDeviceAddress = null
          } else {
            _tmpGearDeviceAddress = _stmt.getText(_columnIndexOfGearDeviceAddress)
          }
          // The constructor takes only the four gear fields. The id of 1 it starts with is
          // overwritten just below by the stored `_id`, or by null.
          _result =
              GearSettings(_tmpUserGearId,_tmpGearId,_tmpGearThumbnailUrl,_tmpGearDeviceAddress)
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            // The key is read as Long and narrowed with toInt to fit the entity's Int id.
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          _result.id = _tmpId
          val _tmpUpdateDate: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfUpdateDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfUpdateDate)
          }
          _tmpUpdateDate = __settingsConverters.fromTimestamp(_tmp)
          _result.updateDate = _tmpUpdateDate
          val _tmpCreateDate: Date?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfCreateDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfCreateDate)
          }
          _tmpCreateDate = __settingsConverters.fromTimestamp(_tmp_1)
          _result.createDate = _tmpCreateDate
        } else {
          _result = null
        }
        return@_connection _result
      } finally {
        // The finally block closes the statement even when reading a column throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list, so no converter classes are declared here.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
