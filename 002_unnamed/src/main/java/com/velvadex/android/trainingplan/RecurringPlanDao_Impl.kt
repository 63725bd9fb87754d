/*
 * Stores, lists and deletes rows of the recurring_plan table for RecurringPlanEntity through a
 * RoomDatabase. Each method runs its SQL through performBlocking on a connection from the
 * database, and each statement it prepares is closed in a finally block. Writes go through
 * insertAdapter, which binds the entity's seven fields to positional parameters. getAll reads them
 * back by fixed column index, and one TrainingPlanTypeConverters instance turns dates and weekdays
 * into stored values on write and back on read.
 */
package com.velvadex.android.trainingplan

import com.ua.zenvenix.LocalDate
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import unnamed.RecurringPlanDao
import unnamed.WeekDay

@Suppress
class RecurringPlanDao_Impl : RecurringPlanDao {
    private val db: RoomDatabase

    /**
     * Shared by the insert binding and getAll, so values are written and read back with the same
     * conversions: dates as Long and weekdays as text.
     */
    private val trainingPlanTypeConverters = TrainingPlanTypeConverters()

    private val insertAdapter: EntityInsertAdapter<RecurringPlanEntity>

    constructor(__db: RoomDatabase) {
        this.db = __db
        // Built once per DAO and reused for every insert call.
        this.insertAdapter = object : EntityInsertAdapter<RecurringPlanEntity>() {
            override fun createQuery(): String {
                // Because of OR REPLACE, a row whose planId matches an existing row replaces it
                // instead of failing, so insert also acts as an update; the column order here must
                // match the bind indices 1 to 7 below.
                return "INSERT OR REPLACE INTO `recurring_plan` (`planId`,`notification_reminder_time`,`notification_reminder`,`start_date`,`end_date`,`weekdays`,`name`) VALUES (?,?,?,?,?,?,?)"
            }

            override fun bind(stmt: SQLiteStatement, value: RecurringPlanEntity) {
                stmt.bindLong(1, value.planId)
                // A null reminder time is stored as SQL NULL, and getAll turns NULL back into
                // null.
                val _tmpNotificationTime: String? = value.notificationTime
                if (_tmpNotificationTime == null) {
                    stmt.bindNull(2)
                } else {
                    stmt.bindText(2, _tmpNotificationTime)
                }
                // Stored as 1 or 0; getAll reads any nonzero value as true.
                val _tmp: Int = if (value.hasNotificationReminder) 1 else 0
                stmt.bindLong(3, _tmp.toLong())
                val _tmp_1: Long = trainingPlanTypeConverters.localDateToLong(value.startDate)
                stmt.bindLong(4, _tmp_1)
                val _tmp_2: Long = trainingPlanTypeConverters.localDateToLong(value.endDate)
                stmt.bindLong(5, _tmp_2)
                // The converter may return null, which is stored as NULL; getAll passes that null
                // text back into fromString.
                val _tmp_3: String? = trainingPlanTypeConverters.fromArrayList(value.weekdays)
                if (_tmp_3 == null) {
                    stmt.bindNull(6)
                } else {
                    stmt.bindText(6, _tmp_3)
                }
                stmt.bindText(7, value.name)
            }
        }
    }

    override fun getAll(): List<RecurringPlanEntity> {
        // Opens the connection read-only and without a transaction.
        return performBlocking(db, true, false, fun(_connection: SQLiteConnection): List<RecurringPlanEntity> {
            val _sql: String = "SELECT `recurring_plan`.`planId` AS `planId`, `recurring_plan`.`notification_reminder_time` AS `notification_reminder_time`, `recurring_plan`.`notification_reminder` AS `notification_reminder`, `recurring_plan`.`start_date` AS `start_date`, `recurring_plan`.`end_date` AS `end_date`, `recurring_plan`.`weekdays` AS `weekdays`, `recurring_plan`.`name` AS `name` FROM recurring_plan"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // These indices assume the SELECT's column order (planId first, name last), so
                // reordering the query's columns means changing these numbers too.
                val _columnIndexOfPlanId: Int = 0
                val _columnIndexOfNotificationTime: Int = 1
                val _columnIndexOfHasNotificationReminder: Int = 2
                val _columnIndexOfStartDate: Int = 3
                val _columnIndexOfEndDate: Int = 4
                val _columnIndexOfWeekdays: Int = 5
                val _columnIndexOfName: Int = 6
                val _result: ArrayList<RecurringPlanEntity> = ArrayList<RecurringPlanEntity>()
                // Each step moves to the next row and returns false after the last one, so an
                // empty table gives an empty list.
                while (_stmt.step()) {
                    val _item: RecurringPlanEntity
                    val _tmpPlanId: Long = _stmt.getLong(_columnIndexOfPlanId)
                    var _tmpNotificationTime: String? = null
                    if (!_stmt.isNull(_columnIndexOfNotificationTime)) {
                        _tmpNotificationTime = _stmt.getText(_columnIndexOfNotificationTime)
                    }
                    val _tmp: Int = _stmt.getLong(_columnIndexOfHasNotificationReminder).toInt()
                    val _tmpHasNotificationReminder: Boolean = _tmp != 0
                    // Start and end dates are read with no NULL check and go straight through
                    // longToLocalDate.
                    val _tmpStartDate: LocalDate = trainingPlanTypeConverters.longToLocalDate(_stmt.getLong(_columnIndexOfStartDate).toLong())
                    val _tmpEndDate: LocalDate = trainingPlanTypeConverters.longToLocalDate(_stmt.getLong(_columnIndexOfEndDate).toLong())
                    var _tmp_1: String? = null
                    if (!_stmt.isNull(_columnIndexOfWeekdays)) {
                        _tmp_1 = _stmt.getText(_columnIndexOfWeekdays)
                    }
                    val _tmpWeekdays: List<WeekDay> = trainingPlanTypeConverters.fromString(_tmp_1)
                    val _tmpName: String = _stmt.getText(_columnIndexOfName)
                    _item = RecurringPlanEntity(_tmpPlanId, _tmpNotificationTime, _tmpHasNotificationReminder, _tmpStartDate, _tmpEndDate, _tmpWeekdays, _tmpName)
                    _result.add(_item)
                }
                val _tmp_2: List<RecurringPlanEntity>
                _tmp_2 = _result
                return _tmp_2
            } finally {
                // Runs even if reading or converting a row throws, so the statement is always
                // released.
                _stmt.close()
            }
        })
    }

    override fun insert(plan: RecurringPlanEntity) {
        // Runs on a writable connection inside a transaction, which the adapter uses to run the
        // replace statement.
        performBlocking(db, false, true, fun(_connection: SQLiteConnection) {
            insertAdapter.insert(_connection, plan)
        })
    }

    override fun deletePlanWithId(planId: Long) {
        val _sql: String = "DELETE FROM recurring_plan WHERE planId=?"
        performBlocking(db, false, true, fun(_connection: SQLiteConnection) {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, planId.toLong())
                // A single step runs the delete; if no row has this planId, nothing is removed and
                // no error is raised.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        })
    }

    companion object {
        fun getRequiredConverters(): List<KClass<*>> {
                return emptyList()
            }
    }
}
