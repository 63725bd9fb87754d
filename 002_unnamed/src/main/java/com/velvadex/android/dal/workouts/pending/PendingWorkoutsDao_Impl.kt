/*
 * Stores and reads PendingWorkout rows in the pendingWorkouts table for the PendingWorkoutsDao
 * interface. Each public method passes a companion helper to performBlocking. Writes run writable
 * and inside a transaction, and reads run read-only without one. Saves and deletes go through the
 * insert and delete adapters built once in init. Reads prepare a statement, step through its rows
 * and map each row into a new PendingWorkout, closing the statement in a finally block. One
 * WorkoutConverters instance is shared by the insert binding and both row mappers, turning source,
 * state and dates into stored text or longs and back.
 */
package com.velvadex.android.dal.workouts.pending

import com.velvadex.android.dal.WorkoutConverters
import com.velvadex.android.dal.workouts.PendingWorkoutSource
import java.util.Date
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import kotlin.reflect.KClass
import unnamed.PendingWorkoutsDao
/**
 * Unchecked casts are needed because performBlocking hands back an untyped result that each
 * method casts to its declared return type.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class PendingWorkoutsDao_Impl(
  __db: RoomDatabase,
) : PendingWorkoutsDao {
  /**
   * One instance serves the insert binding and both row mappers, so a change to how source, state
   * or dates are stored affects writes and reads alike.
   */
  private val __workoutConverters: WorkoutConverters = WorkoutConverters()

  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every save. Because the SQL is INSERT OR REPLACE, a row that
   * conflicts on a key or unique constraint is replaced rather than rejected.
   */
  private val __insertAdapterOfPendingWorkout: EntityInsertAdapter<PendingWorkout>

  /**
   * Matches rows by `_id` alone, so every other field of the entity passed in is ignored when
   * deleting.
   */
  private val __deleteAdapterOfPendingWorkout: EntityDeleteOrUpdateAdapter<PendingWorkout>

  init {
    this.__db = __db
    this.__insertAdapterOfPendingWorkout = object : EntityInsertAdapter<PendingWorkout>() {
      // The column order here fixes the bind positions used below: `_id` is position 13, not 1.
      // Adding or reordering a column means updating both this list and every index in bind.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `pendingWorkouts` (`workoutInfoId`,`userId`,`photoInfo`,`ready`,`source`,`fatalError`,`gpsAvgAccuracy`,`gpsFilterPass`,`eventLogFilePath`,`dataTableFilePath`,`workoutState`,`cadencePercentInRange`,`_id`,`updateDate`,`createDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Every nullable property is bound as SQL NULL when absent, so no column gets a default
      // value from this method.
      public override fun bind(statement: SQLiteStatement, entity: PendingWorkout) {
        statement.bindLong(1, entity.workoutInfoId)
        val _tmpUserId: String? = entity.userId
        if (_tmpUserId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpUserId)
        }
        val _tmpPhotoInfo: String? = entity.photoInfo
        if (_tmpPhotoInfo == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpPhotoInfo)
        }
        val _tmpReady: Boolean? = entity.ready
        val _tmp: Int?
        _tmp = if (_tmpReady != null) if (_tmpReady) 1 else 0 else null
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmp.toLong())
        }
        val _tmpSource: PendingWorkoutSource? = entity.source
        // The converter decides the stored text, and a null result from it is bound as NULL rather
        // than as an empty string.
        val _tmp_1: String? = __workoutConverters.pendingWorkoutSourceToString(_tmpSource)
        if (_tmp_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_1)
        }
        val _tmpFatalError: Boolean? = entity.fatalError
        val _tmp_2: Int?
        _tmp_2 = if (_tmpFatalError != null) if (_tmpFatalError) 1 else 0 else null
        if (_tmp_2 == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp_2.toLong())
        }
        val _tmpGpsAvgAccuracy: Float? = entity.gpsAvgAccuracy
        if (_tmpGpsAvgAccuracy == null) {
          statement.bindNull(7)
        } else {
          // Float is widened to Double for bindDouble. Reading narrows it back to Float, so the
          // round trip returns the same Float.
          statement.bindDouble(7, _tmpGpsAvgAccuracy.toDouble())
        }
        val _tmpGpsFilterPass: Float? = entity.gpsFilterPass
        if (_tmpGpsFilterPass == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8, _tmpGpsFilterPass.toDouble())
        }
        val _tmpEventLogFilePath: String? = entity.eventLogFilePath
        if (_tmpEventLogFilePath == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpEventLogFilePath)
        }
        val _tmpDataTableFilePath: String? = entity.dataTableFilePath
        if (_tmpDataTableFilePath == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpDataTableFilePath)
        }
        val _tmpWorkoutState: PendingWorkoutState? = entity.workoutState
        val _tmp_3: String? = __workoutConverters.pendingWorkoutStateToString(_tmpWorkoutState)
        if (_tmp_3 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmp_3)
        }
        val _tmpCadencePercentInRange: Double? = entity.cadencePercentInRange
        if (_tmpCadencePercentInRange == null) {
          statement.bindNull(12)
        } else {
          statement.bindDouble(12, _tmpCadencePercentInRange)
        }
        // A null id binds NULL at position 13.
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpId.toLong())
        }
        val _tmpUpdateDate: Date? = entity.updateDate
        // Dates are stored as the Long the converter returns, and a null Date or a null result is
        // bound as NULL.
        val _tmp_4: Long? = __workoutConverters.dateToTimestamp(_tmpUpdateDate)
        if (_tmp_4 == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmp_4)
        }
        val _tmpCreateDate: Date? = entity.createDate
        val _tmp_5: Long? = __workoutConverters.dateToTimestamp(_tmpCreateDate)
        if (_tmp_5 == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmp_5)
        }
      }
    }
    this.__deleteAdapterOfPendingWorkout = object : EntityDeleteOrUpdateAdapter<PendingWorkout>() {
      // Only the `_id` value from bind is used, and the number of rows removed comes back through
      // handle.
      public override fun createQuery(): String = "DELETE FROM `pendingWorkouts` WHERE `_id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: PendingWorkout) {
        // A null id binds NULL, and `_id = NULL` is never true in SQL, so deleting such an entity
        // removes no row and reports 0.
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
      }
    }
  }

  // Maps the current row to a PendingWorkout; columns missing from the result are left unset.
  private fun __entityStatementConverter_comVelvadexAndroidDalWorkoutsPendingPendingWorkout(
      statement: SQLiteStatement): PendingWorkout {
    // getColumnIndex returns -1 for a column the result lacks, and every assignment below is
    // skipped in that case. This is what lets a raw query select only some columns.
    val _columnIndexOfWorkoutInfoId: Int = getColumnIndex(statement, "workoutInfoId")
    val _columnIndexOfUserId: Int = getColumnIndex(statement, "userId")
    val _columnIndexOfPhotoInfo: Int = getColumnIndex(statement, "photoInfo")
    val _columnIndexOfReady: Int = getColumnIndex(statement, "ready")
    val _columnIndexOfSource: Int = getColumnIndex(statement, "source")
    val _columnIndexOfFatalError: Int = getColumnIndex(statement, "fatalError")
    val _columnIndexOfGpsAvgAccuracy: Int =
        getColumnIndex(statement, "gpsAvgAccuracy")
    val _columnIndexOfGpsFilterPass: Int = getColumnIndex(statement, "gpsFilterPass")
    val _columnIndexOfEventLogFilePath: Int =
        getColumnIndex(statement, "eventLogFilePath")
    val _columnIndexOfDataTableFilePath: Int =
        getColumnIndex(statement, "dataTableFilePath")
    val _columnIndexOfWorkoutState: Int = getColumnIndex(statement, "workoutState")
    val _columnIndexOfCadencePercentInRange: Int =
        getColumnIndex(statement, "cadencePercentInRange")
    val _columnIndexOfId: Int = getColumnIndex(statement, "_id")
    val _columnIndexOfUpdateDate: Int = getColumnIndex(statement, "updateDate")
    val _columnIndexOfCreateDate: Int = getColumnIndex(statement, "createDate")
    // Starts from the no-argument constructor, so any column absent from the projection keeps
    // whatever default PendingWorkout gives it.
    val _entity: PendingWorkout = PendingWorkout()
    if (_columnIndexOfWorkoutInfoId != -1) {
      // Read without an isNull check, so a NULL here comes back as the Long that getLong yields
      // for NULL.
      _entity.workoutInfoId = statement.getLong(_columnIndexOfWorkoutInfoId)
    }
    if (_columnIndexOfUserId != -1) {
      if (statement.isNull(_columnIndexOfUserId)) {
        _entity.userId = null
      } else {
        _entity.userId = statement.getText(_columnIndexOfUserId)
      }
    }
    if (_columnIndexOfPhotoInfo != -1) {
      if (statement.isNull(_columnIndexOfPhotoInfo)) {
        _entity.photoInfo = null
      } else {
        _entity.photoInfo = statement.getText(_columnIndexOfPhotoInfo)
      }
    }
    if (_columnIndexOfReady != -1) {
      val _tmp: Int?
      if (statement.isNull(_columnIndexOfReady)) {
        _tmp = null
      } else {
        // Any nonzero stored value maps to true, for example 2 reads as true, 0 as false and NULL
        // as null.
        _tmp = statement.getLong(_columnIndexOfReady).toInt()
      }
      _entity.ready = if (_tmp == null) null else _tmp != 0
    }
    if (_columnIndexOfSource != -1) {
      val _tmp_1: String? =
          if (statement.isNull(_columnIndexOfSource)) null else statement.getText(_columnIndexOfSource)
      // The converter also receives null when the column is NULL, so it decides what a missing
      // source becomes.
      _entity.source = __workoutConverters.stringToPendingWorkoutSource(_tmp_1)
    }
    if (_columnIndexOfFatalError != -1) {
      val _tmp_2: Int?
      if (statement.isNull(_columnIndexOfFatalError)) {
        _tmp_2 = null
      } else {
        _tmp_2 = statement.getLong(_columnIndexOfFatalError).toInt()
      }
      _entity.fatalError = if (_tmp_2 == null) null else _tmp_2 != 0
    }
    if (_columnIndexOfGpsAvgAccuracy != -1) {
      if (statement.isNull(_columnIndexOfGpsAvgAccuracy)) {
        _entity.gpsAvgAccuracy = null
      } else {
        // Narrowed to Float, so a stored Double with more precision than Float can hold loses that
        // precision here.
        _entity.gpsAvgAccuracy = statement.getDouble(_columnIndexOfGpsAvgAccuracy).toFloat()
      }
    }
    if (_columnIndexOfGpsFilterPass != -1) {
      if (statement.isNull(_columnIndexOfGpsFilterPass)) {
        _entity.gpsFilterPass = null
      } else {
        _entity.gpsFilterPass = statement.getDouble(_columnIndexOfGpsFilterPass).toFloat()
      }
    }
    if (_columnIndexOfEventLogFilePath != -1) {
      if (statement.isNull(_columnIndexOfEventLogFilePath)) {
        _entity.eventLogFilePath = null
      } else {
        _entity.eventLogFilePath = statement.getText(_columnIndexOfEventLogFilePath)
      }
    }
    if (_columnIndexOfDataTableFilePath != -1) {
      if (statement.isNull(_columnIndexOfDataTableFilePath)) {
        _entity.dataTableFilePath = null
      } else {
        _entity.dataTableFilePath = statement.getText(_columnIndexOfDataTableFilePath)
      }
    }
    if (_columnIndexOfWorkoutState != -1) {
      val _tmp_3: String? =
          if (statement.isNull(_columnIndexOfWorkoutState)) null else statement.getText(_columnIndexOfWorkoutState)
      _entity.workoutState = __workoutConverters.stringToPendingWorkoutState(_tmp_3)
    }
    if (_columnIndexOfCadencePercentInRange != -1) {
      if (statement.isNull(_columnIndexOfCadencePercentInRange)) {
        _entity.cadencePercentInRange = null
      } else {
        _entity.cadencePercentInRange = statement.getDouble(_columnIndexOfCadencePercentInRange)
      }
    }
    if (_columnIndexOfId != -1) {
      if (statement.isNull(_columnIndexOfId)) {
        _entity.id = null
      } else {
        // Read as Long and then truncated with toInt, so a value outside Int range wraps to its
        // low 32 bits, for example 4294967297 becomes 1.
        _entity.id = statement.getLong(_columnIndexOfId).toInt()
      }
    }
    if (_columnIndexOfUpdateDate != -1) {
      val _tmp_4: Long? =
          if (statement.isNull(_columnIndexOfUpdateDate)) null else statement.getLong(_columnIndexOfUpdateDate)
      // The stored Long goes back through the same converter that produced it on insert, and a
      // NULL column passes null to it.
      _entity.updateDate = __workoutConverters.fromTimestamp(_tmp_4)
    }
    if (_columnIndexOfCreateDate != -1) {
      val _tmp_5: Long? =
          if (statement.isNull(_columnIndexOfCreateDate)) null else statement.getLong(_columnIndexOfCreateDate)
      _entity.createDate = __workoutConverters.fromTimestamp(_tmp_5)
    }
    return _entity
  }

  /**
   * Runs writable and inside a transaction. The Long returned is the value insertAndReturnId
   * reports for the inserted or replaced row.
   */
  public override fun savePendingWorkout(pendingWorkout: PendingWorkout): Long =
      performBlocking(__db, false, true) { _connection ->
        savePendingWorkoutInTransaction(this, pendingWorkout, _connection)
      } as Long

  /**
   * The caller's query is copied and re-bound through its raw query, so the raw SQL runs
   * read-only with no transaction. Rows are mapped with the lenient column lookup, so partial
   * projections are allowed.
   */
  public override fun getPendingWorkouts(sqlQuery: SupportSQLiteQuery): List<PendingWorkout> {
    // The copy supplies both the SQL text and the argument binding below, so the caller's query
    // object is not used after this point.
    val sqlQuery_1: RoomSQLiteQuery = RoomSQLiteQuery.copyFrom(sqlQuery)
    val query: String = sqlQuery_1.sql
    // The raw query carries the caller's arguments as a binding function, which the helper applies
    // to the prepared statement.
    val requestBody: RoomRawQuery = sqlQuery_1.toRoomRawQuery()
    return performBlocking(__db, true, false) { _connection ->
      getPendingWorkoutsInTransaction(query, requestBody, this, _connection)
    } as List<PendingWorkout>
  }

  /**
   * There is no ORDER BY, so the order of the ids is whatever SQLite returns and callers should
   * not rely on it.
   */
  public override fun getPendingWorkoutIds(): List<Long> {
    val _sql: String = "SELECT workoutInfoId FROM pendingWorkouts"
    return performBlocking(__db, true, false) { _connection ->
      getPendingWorkoutIdsInTransaction(_sql, _connection)
    } as List<Long>
  }

  /**
   * Runs writable and inside a transaction. It returns the count of deleted rows, which is 0 when
   * no row has the entity's `_id`.
   */
  public override fun deletePendingWorkout(workout: PendingWorkout): Int =
      performBlocking(__db, false, true) { _connection ->
        deletePendingWorkoutInTransaction(this, workout, _connection)
      } as Int

  /**
   * With LIMIT 1 and no ORDER BY, if several rows share a workoutInfoId, which one is returned is
   * not fixed. The Int argument is widened to Long when bound.
   */
  public override fun getPendingSaveByWorkoutInfo(workoutInfoId: Int): PendingWorkout? {
    val _sql: String = "SELECT * FROM pendingWorkouts where workoutInfoId=? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      getPendingSaveByWorkoutInfoInTransaction(_sql, workoutInfoId, this, _connection)
    } as PendingWorkout?
  }

  public companion object {
    /**
     * Empty because the DAO creates its own WorkoutConverters in the field above.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    private fun savePendingWorkoutInTransaction(_repository: PendingWorkoutsDao_Impl,
        pendingWorkout: PendingWorkout, _connection: SQLiteConnection): Long =
        _repository.__insertAdapterOfPendingWorkout.insertAndReturnId(_connection, pendingWorkout)

    private fun getPendingWorkoutsInTransaction(_sql: String, requestBody: RoomRawQuery,
        _repository: PendingWorkoutsDao_Impl, _connection: SQLiteConnection): List<PendingWorkout> {
      // A statement is prepared on every call, and the finally block closes it even when binding
      // or mapping throws.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Arguments must be bound before the first step, or the query runs with unbound
        // parameters.
        requestBody.getBindingFunction().invoke(_stmt)
        val _result: MutableList<PendingWorkout> = mutableListOf()
        // step returns false once rows run out, so a query matching nothing yields an empty list
        // rather than null.
        while (_stmt.step()) {
          _result.add(
              _repository.__entityStatementConverter_comVelvadexAndroidDalWorkoutsPendingPendingWorkout(_stmt))
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun getPendingWorkoutIdsInTransaction(_sql: String, _connection: SQLiteConnection): List<Long> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<Long> = mutableListOf()
        while (_stmt.step()) {
          val _item: Long
          // Column 0 is workoutInfoId, the only selected column. It is read without an isNull
          // check.
          _item = _stmt.getLong(0)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun deletePendingWorkoutInTransaction(_repository: PendingWorkoutsDao_Impl,
        workout: PendingWorkout, _connection: SQLiteConnection): Int =
        _repository.__deleteAdapterOfPendingWorkout.handle(_connection, workout)

    private fun getPendingSaveByWorkoutInfoInTransaction(_sql: String, workoutInfoId: Int,
        _repository: PendingWorkoutsDao_Impl, _connection: SQLiteConnection): PendingWorkout? {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The SQL has one placeholder, so workoutInfoId is the only bound argument.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, workoutInfoId.toLong())
        // Unlike the lenient mapper, these lookups throw when a column is missing. A table lacking
        // any expected column therefore fails here before any row is read.
        val _columnIndexOfWorkoutInfoId: Int =
            getColumnIndexOrThrow(_stmt, "workoutInfoId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfPhotoInfo: Int = getColumnIndexOrThrow(_stmt, "photoInfo")
        val _columnIndexOfReady: Int = getColumnIndexOrThrow(_stmt, "ready")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfFatalError: Int = getColumnIndexOrThrow(_stmt, "fatalError")
        val _columnIndexOfGpsAvgAccuracy: Int =
            getColumnIndexOrThrow(_stmt, "gpsAvgAccuracy")
        val _columnIndexOfGpsFilterPass: Int = getColumnIndexOrThrow(_stmt, "gpsFilterPass")
        val _columnIndexOfEventLogFilePath: Int =
            getColumnIndexOrThrow(_stmt, "eventLogFilePath")
        val _columnIndexOfDataTableFilePath: Int =
            getColumnIndexOrThrow(_stmt, "dataTableFilePath")
        val _columnIndexOfWorkoutState: Int = getColumnIndexOrThrow(_stmt, "workoutState")
        val _columnIndexOfCadencePercentInRange: Int =
            getColumnIndexOrThrow(_stmt, "cadencePercentInRange")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfUpdateDate: Int = getColumnIndexOrThrow(_stmt, "updateDate")
        val _columnIndexOfCreateDate: Int = getColumnIndexOrThrow(_stmt, "createDate")
        val _result: PendingWorkout?
        if (_stmt.step()) {
          val _tmp: PendingWorkout = PendingWorkout()
          val _tmpWorkoutInfoId: Long
          // Read without a null check, the same as in the lenient mapper.
          _tmpWorkoutInfoId = _stmt.getLong(_columnIndexOfWorkoutInfoId)
          _tmp.workoutInfoId = _tmpWorkoutInfoId
          val _tmpUserId: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          }
          _tmp.userId = _tmpUserId
          val _tmpPhotoInfo: String?
          if (_stmt.isNull(_columnIndexOfPhotoInfo)) {
            _tmpPhotoInfo = null
          } else {
            _tmpPhotoInfo = _stmt.getText(_columnIndexOfPhotoInfo)
          }
          _tmp.photoInfo = _tmpPhotoInfo
          val _tmpReady: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfReady)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfReady).toInt()
          }
          // Nonzero maps to true, zero to false and NULL to null, matching how bind writes 1, 0 or
          // NULL.
          _tmpReady = if (_tmp_1 == null) null else _tmp_1 != 0
          _tmp.ready = _tmpReady
          val _tmpSource: PendingWorkoutSource?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfSource)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfSource)
          }
          _tmpSource = _repository.__workoutConverters.stringToPendingWorkoutSource(_tmp_2)
          _tmp.source = _tmpSource
          val _tmpFatalError: Boolean?
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfFatalError)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfFatalError).toInt()
          }
          _tmpFatalError = if (_tmp_3 == null) null else _tmp_3 != 0
          _tmp.fatalError = _tmpFatalError
          val _tmpGpsAvgAccuracy: Float?
          val _tmp_4: Double?
          if (_stmt.isNull(_columnIndexOfGpsAvgAccuracy)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getDouble(_columnIndexOfGpsAvgAccuracy)
          }
          // Narrowed to Float, the same as in the lenient mapper.
          _tmpGpsAvgAccuracy = _tmp_4?.toFloat()
          _tmp.gpsAvgAccuracy = _tmpGpsAvgAccuracy
          val _tmpGpsFilterPass: Float?
          val _tmp_5: Double?
          if (_stmt.isNull(_columnIndexOfGpsFilterPass)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getDouble(_columnIndexOfGpsFilterPass)
          }
          _tmpGpsFilterPass = _tmp_5?.toFloat()
          _tmp.gpsFilterPass = _tmpGpsFilterPass
          val _tmpEventLogFilePath: String?
          if (_stmt.isNull(_columnIndexOfEventLogFilePath)) {
            _tmpEventLogFilePath = null
          } else {
            _tmpEventLogFilePath = _stmt.getText(_columnIndexOfEventLogFilePath)
          }
          _tmp.eventLogFilePath = _tmpEventLogFilePath
          val _tmpDataTableFilePath: String?
          if (_stmt.isNull(_columnIndexOfDataTableFilePath)) {
            _tmpDataTableFilePath = null
          } else {
            _tmpDataTableFilePath = _stmt.getText(_columnIndexOfDataTableFilePath)
          }
          _tmp.dataTableFilePath = _tmpDataTableFilePath
          val _tmpWorkoutState: PendingWorkoutState?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfWorkoutState)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfWorkoutState)
          }
          _tmpWorkoutState = _repository.__workoutConverters.stringToPendingWorkoutState(_tmp_6)
          _tmp.workoutState = _tmpWorkoutState
          val _tmpCadencePercentInRange: Double?
          if (_stmt.isNull(_columnIndexOfCadencePercentInRange)) {
            _tmpCadencePercentInRange = null
          } else {
            _tmpCadencePercentInRange = _stmt.getDouble(_columnIndexOfCadencePercentInRange)
          }
          _tmp.cadencePercentInRange = _tmpCadencePercentInRange
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            // Truncated from Long to Int, so values outside Int range wrap.
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          _tmp.id = _tmpId
          val _tmpUpdateDate: Date?
          val _tmp_7: Long?
          if (_stmt.isNull(_columnIndexOfUpdateDate)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getLong(_columnIndexOfUpdateDate)
          }
          // Converted back through the same converter used on insert.
          _tmpUpdateDate = _repository.__workoutConverters.fromTimestamp(_tmp_7)
          _tmp.updateDate = _tmpUpdateDate
          val _tmpCreateDate: Date?
          val _tmp_8: Long?
          if (_stmt.isNull(_columnIndexOfCreateDate)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getLong(_columnIndexOfCreateDate)
          }
          _tmpCreateDate = _repository.__workoutConverters.fromTimestamp(_tmp_8)
          _tmp.createDate = _tmpCreateDate
          _result = _tmp
        } else {
          // A workoutInfoId with no matching row yields null rather than an exception.
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }
  }
}
