/*
 * Runs Room DAO operations for recent activities. insert writes or replaces a row.
 * getRecentActivity looks up one row by activity id. fetchRecentActivities runs any
 * caller-supplied query and turns every row into a RecentActivity. All three block the caller
 * through performBlocking. Only insert uses a writable transaction. The two readers use different
 * column lookups: the single lookup requires every column, while the raw-query path fills absent
 * columns with defaults.
 */
package com.velvadex.android.dal.workouts.recentactivity
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import kotlin.reflect.KClass
import unnamed.RecentActivityDao

public class RecentActivityDao_Impl(
    db: RoomDatabase,
) : RecentActivityDao {
    private val db: RoomDatabase

    private val insertAdapter: EntityInsertAdapter<RecentActivity>
    init {
        this.db = db
        this.insertAdapter = object : EntityInsertAdapter<RecentActivity>() {
            // The `_id` column holds workoutActivityId, `lastused` holds lastUsed, and `id` holds
            // the nullable id property.
            override fun createQuery(): String = "INSERT OR REPLACE INTO `recentActivities` (`_id`,`lastused`,`id`) VALUES (?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: RecentActivity) {
                // These two fields are non-null Longs, so they are always bound, including their
                // default of 0.
                statement.bindLong(1, entity.workoutActivityId)
                statement.bindLong(2, entity.lastUsed)
                if (entity.id == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, entity.id!!)
                }
            }
        }
    }

    override fun insert(recentActivity: RecentActivity) {
        performBlocking(db, false, true) { _connection ->
            insertAdapter.insert(_connection, recentActivity)
        }
    }

    override fun getRecentActivity(workoutActivityId: Long): RecentActivity? {
        // The match is on `_id`, which holds the workout activity id. It is not matched against
        // the id property.
        val _sql: String = "SELECT * FROM recentActivities where _id=? LIMIT 1"
        return performBlocking(db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, workoutActivityId)
                val _columnIndexOfWorkoutActivityId: Int =
                        getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOfLastUsed: Int = getColumnIndexOrThrow(_stmt, "lastused")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _result: RecentActivity?
                if (_stmt.step()) {
                    val _tmpWorkoutActivityId: Long
                    // Both columns are read with getLong and no null check, because the
                    // constructor needs non-null Longs.
                    _tmpWorkoutActivityId = _stmt.getLong(_columnIndexOfWorkoutActivityId)
                    val _tmpLastUsed: Long
                    _tmpLastUsed = _stmt.getLong(_columnIndexOfLastUsed)
                    _result = RecentActivity(_tmpWorkoutActivityId, _tmpLastUsed)
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _result.id = null
                    } else {
                        _result.id = _stmt.getLong(_columnIndexOfId)
                    }
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun fetchRecentActivities(sqlQuery: SupportSQLiteQuery): List<RecentActivity> {
        // Copies the caller's SQL and its bound arguments. The lambda below replays those
        // arguments onto the statement prepared on Room's connection.
        val _query: RoomSQLiteQuery = RoomSQLiteQuery.copyFrom(sqlQuery)
        val _sql: String = _query.sql
        val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _query.bindTo(it) }
        return performBlocking(db, true, false) { _connection ->
          val _stmt: SQLiteStatement = _connection.prepare(_sql)
          try {
            // Arguments must be bound before the first step, or the query runs with unbound
            // parameters.
            _rawQuery.getBindingFunction().invoke(_stmt)
            val _result: MutableList<RecentActivity> = ArrayList()
            // Collects every row in cursor order. A query that matches nothing returns an empty
            // list.
            while (_stmt.step()) {
              _result.add(__entityStatementConverter_comVelvadexAndroidDalWorkoutsRecentactivityRecentActivity(_stmt))
            }
            _result
          } finally {
            _stmt.close()
          }
        }
    }

    // Reads a row of an arbitrary query; columns absent from the result keep their defaults.
    private fun __entityStatementConverter_comVelvadexAndroidDalWorkoutsRecentactivityRecentActivity(statement: SQLiteStatement): RecentActivity {
        // getColumnIndex returns -1 for a missing column instead of throwing. For example, "SELECT
        // _id FROM recentActivities" yields objects with lastUsed 0 and id null.
        val _columnIndexOfWorkoutActivityId: Int =
                getColumnIndex(statement, "_id")
        val _columnIndexOfLastUsed: Int = getColumnIndex(statement, "lastused")
        val _columnIndexOfId: Int = getColumnIndex(statement, "id")
        val _tmpWorkoutActivityId: Long
        if (_columnIndexOfWorkoutActivityId == -1) {
          _tmpWorkoutActivityId = 0
        } else {
          _tmpWorkoutActivityId = statement.getLong(_columnIndexOfWorkoutActivityId)
        }
        val _tmpLastUsed: Long
        if (_columnIndexOfLastUsed == -1) {
          _tmpLastUsed = 0
        } else {
          _tmpLastUsed = statement.getLong(_columnIndexOfLastUsed)
        }
        val _tmpResult: RecentActivity = RecentActivity(_tmpWorkoutActivityId, _tmpLastUsed)
        // If the id column is missing, id keeps its constructor default of null.
        if (_columnIndexOfId != -1) {
          if (statement.isNull(_columnIndexOfId)) {
            _tmpResult.id = null
          } else {
            _tmpResult.id = statement.getLong(_columnIndexOfId)
          }
        }
        return _tmpResult
    }

    public companion object {
        /**
         * Returns an empty list, so this DAO needs no type converters.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
