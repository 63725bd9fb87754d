/*
 * Runs Room DAO operations for pending workout photos. insert writes a whole row, replacing any
 * row it conflicts with. getPendingPhoto returns the newest row for a workout reference. Both
 * calls block the calling thread through performBlocking. The insert runs as a writable
 * transaction, and the lookup runs on a read-only connection outside a transaction. Both dates are
 * mapped to and from Long columns by one shared WorkoutConverters instance.
 */
package com.velvadex.android.dal.workouts.pendingphotouri

import com.velvadex.android.dal.WorkoutConverters
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import unnamed.PendingWorkoutPhotoUriDao
public class PendingWorkoutPhotoUriDao_Impl(
    db: RoomDatabase,
) : PendingWorkoutPhotoUriDao {
    private val db: RoomDatabase

    /**
     * Used by both the insert binding and the row reading, so dates are written and read with the
     * same conversion.
     */
    private val workoutConverters: WorkoutConverters = WorkoutConverters()

    private val insertAdapter: EntityInsertAdapter<PendingWorkoutPhotoUri>
    init {
        this.db = db
        this.insertAdapter = object : EntityInsertAdapter<PendingWorkoutPhotoUri>() {
            // Bind positions 1 to 5 follow this column list, so binding must keep that order.
            override fun createQuery(): String = "INSERT OR REPLACE INTO `pendingWorkoutPhotoUris` (`workoutRef`,`photoInfo`,`_id`,`updateDate`,`createDate`) VALUES (?,?,?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: PendingWorkoutPhotoUri) {
                // Every nullable property binds SQL NULL instead of text or a number, so unset
                // fields are stored as NULL.
                if (entity.workoutRef == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, entity.workoutRef!!)
                }
                if (entity.photoInfo == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, entity.photoInfo!!)
                }
                if (entity.id == null) {
                    statement.bindNull(3)
                } else {
                    // The Int id is widened to the Long that bindLong needs. Reading a row narrows
                    // it back with toInt.
                    statement.bindLong(3, entity.id!!.toLong())
                }
                // A null result from the converter binds NULL, just as a null property does.
                val _tmp: Long? = workoutConverters.dateToTimestamp(entity.updateDate)
                if (_tmp == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmp)
                }
                val _tmp_1: Long? = workoutConverters.dateToTimestamp(entity.createDate)
                if (_tmp_1 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmp_1)
                }
            }
        }
    }

    override fun insert(photoUri: PendingWorkoutPhotoUri) {
        // The flags are read-only false and in-transaction true, so the insert gets a writable
        // connection inside a transaction.
        performBlocking(db, false, true) { _connection ->
            insertAdapter.insert(_connection, photoUri)
        }
    }

    override fun getPendingPhoto(workoutRef: String): PendingWorkoutPhotoUri? {
        // Several rows may share a workoutRef. The newest updateDate wins, and the higher _id
        // breaks ties. For example, rows (_id 3, date T) and (_id 5, date T) return _id 5.
        val _sql: String = "SELECT * FROM pendingWorkoutPhotoUris where workoutRef=? ORDER BY updateDate DESC, _id DESC LIMIT 1"
        // The flags are read-only true and in-transaction false.
        return performBlocking(db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, workoutRef)
                // Each lookup throws if the table lacks that column. Columns are located by name,
                // so the order of SELECT * does not matter.
                val _columnIndexOfWorkoutRef: Int =
                        getColumnIndexOrThrow(_stmt, "workoutRef")
                val _columnIndexOfPhotoInfo: Int = getColumnIndexOrThrow(_stmt, "photoInfo")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOfUpdateDate: Int = getColumnIndexOrThrow(_stmt, "updateDate")
                val _columnIndexOfCreateDate: Int = getColumnIndexOrThrow(_stmt, "createDate")
                val _result: PendingWorkoutPhotoUri?
                if (_stmt.step()) {
                    _result = PendingWorkoutPhotoUri()
                    if (_stmt.isNull(_columnIndexOfWorkoutRef)) {
                        _result.workoutRef = null
                    } else {
                        _result.workoutRef = _stmt.getText(_columnIndexOfWorkoutRef)
                    }
                    if (_stmt.isNull(_columnIndexOfPhotoInfo)) {
                        _result.photoInfo = null
                    } else {
                        _result.photoInfo = _stmt.getText(_columnIndexOfPhotoInfo)
                    }
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _result.id = null
                    } else {
                        _result.id = _stmt.getLong(_columnIndexOfId).toInt()
                    }
                    val _tmp: Long?
                    if (_stmt.isNull(_columnIndexOfUpdateDate)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfUpdateDate)
                    }
                    // The converter receives null when the column is NULL, and its result is
                    // stored as it comes.
                    _result.updateDate = workoutConverters.fromTimestamp(_tmp)
                    val _tmp_1: Long?
                    if (_stmt.isNull(_columnIndexOfCreateDate)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getLong(_columnIndexOfCreateDate)
                    }
                    _result.createDate = workoutConverters.fromTimestamp(_tmp_1)
                } else {
                    _result = null
                }
                _result
            } finally {
                // Runs on both the normal path and the exception path, so the prepared statement
                // is always released.
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * Returns an empty list, so this DAO declares no converter classes beyond the one it
         * builds itself.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
