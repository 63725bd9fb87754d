/*
 * Stores and reads rows of the RecentlyDeletedWorkout table through a Room database. Each public
 * method runs its work through performBlocking. Writes run in a transaction and the read runs
 * outside one. Each passes the connection to a private companion helper that prepares, binds,
 * steps and closes one statement, while inserts reuse one adapter built at construction.
 */
package com.velvadex.android.dal.workouts.recentlydeleted
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import unnamed.RecentlyDeletedDao

@Suppress(names = ["unchecked_cast"])
public class RecentlyDeletedDao_Impl(
  __db: RoomDatabase,
) : RecentlyDeletedDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfRecentlyDeletedWorkout: EntityInsertAdapter<RecentlyDeletedWorkout>
  init {
    this.__db = __db
    // INSERT OR REPLACE means that saving an id already present overwrites its deletedTime rather
    // than failing on the primary key.
    this.__insertAdapterOfRecentlyDeletedWorkout = object : EntityInsertAdapter<RecentlyDeletedWorkout>() {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `RecentlyDeletedWorkout` (`workoutInfoId`,`deletedTime`) VALUES (?,?)"

      public override fun bind(statement: SQLiteStatement, entity: RecentlyDeletedWorkout) {
        // Bind indexes start at 1 and follow the column order in the query: workoutInfoLocalId
        // fills workoutInfoId and deletedTime fills the second slot.
        statement.bindText(1, entity.workoutInfoLocalId)
        statement.bindLong(2, entity.deletedTime)
      }
    }
  }

  // performBlocking(db, isReadOnly, inTransaction, block)
  public override fun saveRecentlyDeletedWorkout(recentlyDeletedWorkout: RecentlyDeletedWorkout): Unit =
      performBlocking(__db, false, true) { saveRecentlyDeletedWorkoutLambda(this, recentlyDeletedWorkout, it) }

  /**
   * Clears every row, and on an empty table the statement affects nothing.
   */
  public override fun deleteAllRecentlyDeletedWorkout(): Unit =
      performBlocking(__db, false, true) {
        deleteAllRecentlyDeletedWorkoutLambda("DELETE FROM RecentlyDeletedWorkout", it)
      }

  /**
   * Removes at most one row because workoutInfoId is the primary key, and an unknown id changes
   * nothing.
   */
  public override fun deleteRecentlyDeletedWorkoutId(localId: String): Unit =
      performBlocking(__db, false, true) {
        deleteRecentlyDeletedWorkoutIdLambda(localId, "DELETE FROM RecentlyDeletedWorkout WHERE workoutInfoId= ?", it)
      }

  /**
   * Returns an empty list when the table has no rows.
   */
  public override fun getAllRecentDeletedWorkouts(): List<RecentlyDeletedWorkout> =
      performBlocking(__db, true, false) {
        getAllRecentDeletedWorkoutsLambda("SELECT `RecentlyDeletedWorkout`.`workoutInfoId` AS `workoutInfoId`, `RecentlyDeletedWorkout`.`deletedTime` AS `deletedTime` FROM RecentlyDeletedWorkout", it)
      }

  public companion object {
    /**
     * No type converters are needed because both columns are stored as plain text and integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    private fun saveRecentlyDeletedWorkoutLambda(
      __dao: RecentlyDeletedDao_Impl,
      recentlyDeletedWorkout: RecentlyDeletedWorkout,
      __connection: SQLiteConnection,
    ) {
      __dao.__insertAdapterOfRecentlyDeletedWorkout.insert(__connection, recentlyDeletedWorkout)
    }

    private fun deleteAllRecentlyDeletedWorkoutLambda(_sql: String, __connection: SQLiteConnection) {
      // The finally block closes the statement even if step throws, so the prepared statement
      // never outlives the call.
      val _stmt: SQLiteStatement = __connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun deleteRecentlyDeletedWorkoutIdLambda(
      workoutInfoId: String,
      _sql: String,
      __connection: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = __connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, workoutInfoId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun getAllRecentDeletedWorkoutsLambda(_sql: String, __connection: SQLiteConnection):
        List<RecentlyDeletedWorkout> {
      val _stmt: SQLiteStatement = __connection.prepare(_sql)
      try {
        val _result: MutableList<RecentlyDeletedWorkout> = mutableListOf()
        // step returns true while a row is available, so each pass maps one row, and the order is
        // whatever SQLite yields because the query has no ORDER BY.
        while (_stmt.step()) {
          val _item: RecentlyDeletedWorkout
          val _tmpWorkoutInfoId: String
          // Indexes 0 and 1 follow the SELECT list order, which is workoutInfoId then deletedTime.
          _tmpWorkoutInfoId = _stmt.getText(0)
          val _tmpDeletedTime: Long
          _tmpDeletedTime = _stmt.getLong(1)
          _item = RecentlyDeletedWorkout(_tmpWorkoutInfoId, _tmpDeletedTime)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }
  }
}
