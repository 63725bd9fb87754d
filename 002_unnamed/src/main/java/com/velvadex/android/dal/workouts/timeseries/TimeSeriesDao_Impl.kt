/*
 * Stores and reads workout time-series samples in a `timeSeries` table through Room. Writes go
 * through an insert adapter that binds each TimeSeries field to one of nineteen positional
 * parameters, turning Date fields into Long timestamps with WorkoutConverters. Reads run a query
 * supplied by the caller and map each row back through a private converter that finds columns by
 * name. Deletes either drop the rows of one localId or prune every row whose localId is neither in
 * a kept list nor a given record id. Every operation runs inside performBlocking on a connection
 * taken from the injected RoomDatabase.
 */
package com.velvadex.android.dal.workouts.timeseries

import com.velvadex.android.dal.WorkoutConverters
import java.util.Date
import kotlin.reflect.KClass
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import unnamed.TimeSeriesDao

/**
 * Holds no row data of its own, only the database handle, one converter and one insert adapter
 * built once in init and reused by every call.
 */
public class TimeSeriesDao_Impl(
  __db: RoomDatabase
) : TimeSeriesDao {
  private val __db: RoomDatabase

  /**
   * One instance serves both bind and the row converter, so dates are written and read back with
   * the same Long mapping.
   */
  private val __workoutConverters: WorkoutConverters

  private val __insertAdapterOfTimeSeries: EntityInsertAdapter<TimeSeries>

  init {
    this.__db = __db
    this.__workoutConverters = WorkoutConverters()
    this.__insertAdapterOfTimeSeries = object : EntityInsertAdapter<TimeSeries>() {
      public override fun createQuery(): String {
        // INSERT OR REPLACE means a row that breaks a unique constraint removes and replaces the
        // existing row instead of failing the insert.
        return "INSERT OR REPLACE INTO `timeSeries` (`localId`,`timestamp`,`timeOffset`,`distance`,`speed`,`heartRate`,`cyclingCadence`,`strideCadence`,`strideLength`,`groundContactTime`,`footStrikeAngle`,`power`,`steps`,`longitude`,`latitude`,`altitude`,`_id`,`updateDate`,`createDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
      }

      // Parameter indexes 1 to 19 must follow the column order in createQuery, and reordering one
      // without the other pairs values with the wrong columns. localId, timestamp and timeOffset
      // are bound directly, and each nullable field binds NULL when absent. Int fields are widened
      // to Long because SQLite stores integers as 64-bit.
      public override fun bind(statement: SQLiteStatement, entity: TimeSeries) {
        statement.bindText(1, entity.localId)
        statement.bindLong(2, entity.timestamp)
        statement.bindLong(3, entity.timeOffset)
        val _tmpDistance: Double? = entity.distance
        if (_tmpDistance == null) {
          statement.bindNull(4)
        } else {
          statement.bindDouble(4, _tmpDistance)
        }
        val _tmpSpeed: Double? = entity.speed
        if (_tmpSpeed == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, _tmpSpeed)
        }
        val _tmpHeartRate: Int? = entity.heartRate
        if (_tmpHeartRate == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpHeartRate.toLong())
        }
        val _tmpCyclingCadence: Double? = entity.cyclingCadence
        if (_tmpCyclingCadence == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpCyclingCadence)
        }
        val _tmpStrideCadence: Double? = entity.strideCadence
        if (_tmpStrideCadence == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8, _tmpStrideCadence)
        }
        val _tmpStrideLength: Double? = entity.strideLength
        if (_tmpStrideLength == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, _tmpStrideLength)
        }
        val _tmpGroundContactTime: Int? = entity.groundContactTime
        if (_tmpGroundContactTime == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpGroundContactTime.toLong())
        }
        val _tmpFootStrikeAngle: Int? = entity.footStrikeAngle
        if (_tmpFootStrikeAngle == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpFootStrikeAngle.toLong())
        }
        val _tmpPower: Double? = entity.power
        if (_tmpPower == null) {
          statement.bindNull(12)
        } else {
          statement.bindDouble(12, _tmpPower)
        }
        val _tmpSteps: Int? = entity.steps
        if (_tmpSteps == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpSteps.toLong())
        }
        val _tmpLongitude: Double? = entity.longitude
        if (_tmpLongitude == null) {
          statement.bindNull(14)
        } else {
          statement.bindDouble(14, _tmpLongitude)
        }
        val _tmpLatitude: Double? = entity.latitude
        if (_tmpLatitude == null) {
          statement.bindNull(15)
        } else {
          statement.bindDouble(15, _tmpLatitude)
        }
        val _tmpAltitude: Double? = entity.altitude
        if (_tmpAltitude == null) {
          statement.bindNull(16)
        } else {
          statement.bindDouble(16, _tmpAltitude)
        }
        // A null id is written as SQL NULL in `_id`, not skipped.
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmpId.toLong())
        }
        val _tmp: Date? = entity.updateDate
        // dateToTimestamp returns Long?, so a null Date or a null conversion result binds NULL.
        val _tmp_1: Long? = __workoutConverters.dateToTimestamp(_tmp)
        if (_tmp_1 == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmp_1)
        }
        val _tmp_2: Date? = entity.createDate
        val _tmp_3: Long? = __workoutConverters.dateToTimestamp(_tmp_2)
        if (_tmp_3 == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmp_3)
        }
      }
    }
  }

  public override fun saveTimeSeriesList(timeSeries: List<TimeSeries>) {
    // The arguments are not read-only and in a transaction, so the whole list is inserted in one
    // transaction and an exception rolls back rows already written. An empty list inserts nothing.
    performBlocking(__db, false, true) { _connection: SQLiteConnection ->
      __insertAdapterOfTimeSeries.insert(_connection, timeSeries)
    }
  }

  public override fun getTimeSeries(sqlQuery: SupportSQLiteQuery): List<TimeSeries> {
    // Copies the SQL and its bind arguments into a RoomSQLiteQuery, so the arguments can be
    // replayed later onto a statement prepared on the connection.
    val _internalSQLQuery: RoomSQLiteQuery = RoomSQLiteQuery.copyFrom(sqlQuery)
    val _sql: String = _internalSQLQuery.sql
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _boundStmt: SQLiteStatement ->
      _internalSQLQuery.bindTo(_boundStmt)
    }
    // Runs read-only and without a transaction, because it issues a single SELECT.
    return performBlocking(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _rawQuery.getBindingFunction().invoke(_stmt)
        val _result: MutableList<TimeSeries> = ArrayList<TimeSeries>()
        // Each step moves to the next row and returns false after the last one, so a query with no
        // matches yields an empty list.
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_comVelvadexAndroidDalWorkoutsTimeseriesTimeSeries(_stmt))
        }
        _result
      } finally {
        // The finally block closes the statement even when binding or row mapping throws.
        _stmt.close()
      }
    }
  }

  /**
   * Builds the SQL at call time because the number of placeholders depends on the list size. With
   * workoutInfoIds = ["a","b"] the SQL becomes `DELETE FROM timeSeries WHERE localId NOT IN (?,?)
   * AND localId != ?`, with 1="a", 2="b" and 3=localRecordId. With an empty list the parentheses
   * stay empty, and SQLite treats `NOT IN ()` as true.
   */
  public override fun deleteTimeSeries(localRecordId: String, workoutInfoIds: List<String>): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM timeSeries WHERE localId NOT IN (")
    val _inputSize: Int = workoutInfoIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND localId != ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    performBlocking(__db, false, true) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // List items fill placeholders 1 to n in list order, matching the placeholders written by
        // appendPlaceholders.
        for (_item: String in workoutInfoIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // Setting the index to size + 1 puts localRecordId in the final placeholder whatever the
        // loop did. With two items that is index 3.
        _argIndex = _inputSize + 1
        _stmt.bindText(_argIndex, localRecordId)
        // A single step runs the DELETE, because the statement returns no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row whose localId matches exactly. An unknown id deletes nothing and does not
   * throw.
   */
  public override fun deleteByLocalId(localId: String): Unit {
    val _sql: String = "DELETE FROM timeSeries WHERE localId = ?"
    performBlocking(__db, false, true) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, localId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  // Builds a TimeSeries from the current row; columns absent from the result fall back to defaults.
  private fun __entityStatementConverter_comVelvadexAndroidDalWorkoutsTimeseriesTimeSeries(statement: SQLiteStatement): TimeSeries {
    val _entity: TimeSeries
    // Indexes are looked up by name for each row, so a raw query may list its columns in any order
    // or leave some out. getColumnIndex gives -1 for a column that is not in the result.
    val _cursorIndexOfLocalId: Int = getColumnIndex(statement, "localId")
    val _cursorIndexOfTimestamp: Int = getColumnIndex(statement, "timestamp")
    val _cursorIndexOfTimeOffset: Int = getColumnIndex(statement, "timeOffset")
    val _cursorIndexOfDistance: Int = getColumnIndex(statement, "distance")
    val _cursorIndexOfSpeed: Int = getColumnIndex(statement, "speed")
    val _cursorIndexOfHeartRate: Int = getColumnIndex(statement, "heartRate")
    val _cursorIndexOfCyclingCadence: Int = getColumnIndex(statement, "cyclingCadence")
    val _cursorIndexOfStrideCadence: Int = getColumnIndex(statement, "strideCadence")
    val _cursorIndexOfStrideLength: Int = getColumnIndex(statement, "strideLength")
    val _cursorIndexOfGroundContactTime: Int = getColumnIndex(statement, "groundContactTime")
    val _cursorIndexOfFootStrikeAngle: Int = getColumnIndex(statement, "footStrikeAngle")
    val _cursorIndexOfPower: Int = getColumnIndex(statement, "power")
    val _cursorIndexOfSteps: Int = getColumnIndex(statement, "steps")
    val _cursorIndexOfLongitude: Int = getColumnIndex(statement, "longitude")
    val _cursorIndexOfLatitude: Int = getColumnIndex(statement, "latitude")
    val _cursorIndexOfAltitude: Int = getColumnIndex(statement, "altitude")
    val _cursorIndexOfId: Int = getColumnIndex(statement, "_id")
    val _cursorIndexOfUpdateDate: Int = getColumnIndex(statement, "updateDate")
    val _cursorIndexOfCreateDate: Int = getColumnIndex(statement, "createDate")
    val _tmpLocalId: String
    // localId is the only column whose absence throws, raising IllegalStateException through
    // error().
    if (_cursorIndexOfLocalId == -1) {
      error("Missing value for a NON-NULL column 'localId', found NULL value instead.")
    } else {
      _tmpLocalId = statement.getText(_cursorIndexOfLocalId)
    }
    val _tmpTimestamp: Long
    // A missing timestamp or timeOffset becomes 0L. For example, `SELECT localId FROM timeSeries`
    // yields entities with timestamp 0, timeOffset 0 and every optional field null.
    if (_cursorIndexOfTimestamp == -1) {
      _tmpTimestamp = 0L
    } else {
      _tmpTimestamp = statement.getLong(_cursorIndexOfTimestamp)
    }
    val _tmpTimeOffset: Long
    if (_cursorIndexOfTimeOffset == -1) {
      _tmpTimeOffset = 0L
    } else {
      _tmpTimeOffset = statement.getLong(_cursorIndexOfTimeOffset)
    }
    // isNull is checked before reading because SQLite returns 0.0 for a NULL read as a double.
    // Without the check, a missing sample would read as a real zero.
    val _tmpDistance: Double?
    if (_cursorIndexOfDistance == -1 || statement.isNull(_cursorIndexOfDistance)) {
      _tmpDistance = null
    } else {
      _tmpDistance = statement.getDouble(_cursorIndexOfDistance)
    }
    val _tmpSpeed: Double?
    if (_cursorIndexOfSpeed == -1 || statement.isNull(_cursorIndexOfSpeed)) {
      _tmpSpeed = null
    } else {
      _tmpSpeed = statement.getDouble(_cursorIndexOfSpeed)
    }
    val _tmpHeartRate: Int?
    if (_cursorIndexOfHeartRate == -1 || statement.isNull(_cursorIndexOfHeartRate)) {
      _tmpHeartRate = null
    } else {
      // Integer columns are read as Long and narrowed with toInt(), which keeps only the low 32
      // bits when a stored value lies outside Int range.
      _tmpHeartRate = statement.getLong(_cursorIndexOfHeartRate).toInt()
    }
    val _tmpCyclingCadence: Double?
    if (_cursorIndexOfCyclingCadence == -1 || statement.isNull(_cursorIndexOfCyclingCadence)) {
      _tmpCyclingCadence = null
    } else {
      _tmpCyclingCadence = statement.getDouble(_cursorIndexOfCyclingCadence)
    }
    val _tmpStrideCadence: Double?
    if (_cursorIndexOfStrideCadence == -1 || statement.isNull(_cursorIndexOfStrideCadence)) {
      _tmpStrideCadence = null
    } else {
      _tmpStrideCadence = statement.getDouble(_cursorIndexOfStrideCadence)
    }
    val _tmpStrideLength: Double?
    if (_cursorIndexOfStrideLength == -1 || statement.isNull(_cursorIndexOfStrideLength)) {
      _tmpStrideLength = null
    } else {
      _tmpStrideLength = statement.getDouble(_cursorIndexOfStrideLength)
    }
    val _tmpGroundContactTime: Int?
    if (_cursorIndexOfGroundContactTime == -1 || statement.isNull(_cursorIndexOfGroundContactTime)) {
      _tmpGroundContactTime = null
    } else {
      _tmpGroundContactTime = statement.getLong(_cursorIndexOfGroundContactTime).toInt()
    }
    val _tmpFootStrikeAngle: Int?
    if (_cursorIndexOfFootStrikeAngle == -1 || statement.isNull(_cursorIndexOfFootStrikeAngle)) {
      _tmpFootStrikeAngle = null
    } else {
      _tmpFootStrikeAngle = statement.getLong(_cursorIndexOfFootStrikeAngle).toInt()
    }
    val _tmpPower: Double?
    if (_cursorIndexOfPower == -1 || statement.isNull(_cursorIndexOfPower)) {
      _tmpPower = null
    } else {
      _tmpPower = statement.getDouble(_cursorIndexOfPower)
    }
    val _tmpSteps: Int?
    if (_cursorIndexOfSteps == -1 || statement.isNull(_cursorIndexOfSteps)) {
      _tmpSteps = null
    } else {
      _tmpSteps = statement.getLong(_cursorIndexOfSteps).toInt()
    }
    val _tmpLongitude: Double?
    if (_cursorIndexOfLongitude == -1 || statement.isNull(_cursorIndexOfLongitude)) {
      _tmpLongitude = null
    } else {
      _tmpLongitude = statement.getDouble(_cursorIndexOfLongitude)
    }
    val _tmpLatitude: Double?
    if (_cursorIndexOfLatitude == -1 || statement.isNull(_cursorIndexOfLatitude)) {
      _tmpLatitude = null
    } else {
      _tmpLatitude = statement.getDouble(_cursorIndexOfLatitude)
    }
    val _tmpAltitude: Double?
    if (_cursorIndexOfAltitude == -1 || statement.isNull(_cursorIndexOfAltitude)) {
      _tmpAltitude = null
    } else {
      _tmpAltitude = statement.getDouble(_cursorIndexOfAltitude)
    }
    // The constructor takes sixteen values. id, updateDate and createDate are assigned afterwards
    // as mutable properties.
    _entity = TimeSeries(_tmpLocalId, _tmpTimestamp, _tmpTimeOffset, _tmpDistance, _tmpSpeed, _tmpHeartRate, _tmpCyclingCadence, _tmpStrideCadence, _tmpStrideLength, _tmpGroundContactTime, _tmpFootStrikeAngle, _tmpPower, _tmpSteps, _tmpLongitude, _tmpLatitude, _tmpAltitude)
    // When the query has no `_id` column, id keeps whatever value the constructor gave it. A
    // present but NULL column sets it to null.
    if (_cursorIndexOfId != -1) {
      val _tmpId: Int?
      if (statement.isNull(_cursorIndexOfId)) {
        _tmpId = null
      } else {
        _tmpId = statement.getLong(_cursorIndexOfId).toInt()
      }
      _entity.id = _tmpId
    }
    if (_cursorIndexOfUpdateDate != -1) {
      val _tmp: Long?
      if (statement.isNull(_cursorIndexOfUpdateDate)) {
        _tmp = null
      } else {
        _tmp = statement.getLong(_cursorIndexOfUpdateDate)
      }
      // fromTimestamp turns the stored Long? back into a Date?, the reverse of dateToTimestamp in
      // bind.
      _entity.updateDate = __workoutConverters.fromTimestamp(_tmp)
    }
    if (_cursorIndexOfCreateDate != -1) {
      val _tmp_1: Long?
      if (statement.isNull(_cursorIndexOfCreateDate)) {
        _tmp_1 = null
      } else {
        _tmp_1 = statement.getLong(_cursorIndexOfCreateDate)
      }
      _entity.createDate = __workoutConverters.fromTimestamp(_tmp_1)
    }
    return _entity
  }

  public companion object {
    /**
     * Returns an empty list, because WorkoutConverters is built directly in init rather than
     * supplied from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
