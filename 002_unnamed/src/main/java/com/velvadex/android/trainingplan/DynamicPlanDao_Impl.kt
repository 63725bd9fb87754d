/*
 * Implements DynamicPlanDao on Room's SQLite connection API for the dynamic_plan table. Each
 * public method runs a block through performBlocking: insert and delete as write transactions,
 * getAll as a read-only query. The block hands the connection to a companion helper that prepares,
 * binds, steps and closes a statement. Dates, the long day and the weekday list pass through one
 * TrainingPlanTypeConverters instance, and booleans are stored as 0/1. The column order in the SQL
 * texts must match the bind positions and fixed read indexes.
 */
package com.velvadex.android.trainingplan

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.ua.zenvenix.LocalDate
import kotlin.reflect.KClass
import unnamed.DynamicPlanDao
import unnamed.WeekDay

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class DynamicPlanDao_Impl(
    private val __db: RoomDatabase
) : DynamicPlanDao {
    private val __trainingPlanTypeConverters = TrainingPlanTypeConverters()

    /**
     * Because of INSERT OR REPLACE, inserting a planId that already exists replaces that row
     * instead of failing.
     */
    private val __insertAdapterOfDynamicPlanEntity: EntityInsertAdapter<DynamicPlanEntity> = object : EntityInsertAdapter<DynamicPlanEntity>() {
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `dynamic_plan` (`planId`,`notification_reminder_time`,`notification_reminder`,`start_date`,`end_date`,`long_day`,`offering_id`,`program_href`,`weekdays`,`name`) VALUES (?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: DynamicPlanEntity) {
            // Bind positions 1 to 10 follow the column list in createQuery, so both must change
            // together.
            statement.bindLong(1, entity.planId)
            if (entity.notificationTime == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, entity.notificationTime)
            }
            // The boolean is stored as 1 or 0, and queryAllPlans reads any nonzero value back as
            // true.
            val _tmp: Int = if (entity.hasNotificationReminder) 1 else 0
            statement.bindLong(3, _tmp.toLong())
            statement.bindLong(4, __trainingPlanTypeConverters.localDateToLong(entity.startDate))
            statement.bindLong(5, __trainingPlanTypeConverters.localDateToLong(entity.endDate))
            // The converter may return null, which is bound as SQL NULL.
            val _tmp_1: String? = __trainingPlanTypeConverters.weekDayToString(entity.longDay)
            if (_tmp_1 == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, _tmp_1)
            }
            // offeringId, programHref and name are non-null and are bound directly.
            statement.bindText(7, entity.offeringId)
            statement.bindText(8, entity.programHref)
            val _tmp_2: String? = __trainingPlanTypeConverters.fromArrayList(entity.weekdays)
            if (_tmp_2 == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, _tmp_2)
            }
            statement.bindText(10, entity.name)
        }
    }

    override fun insert(plan: DynamicPlanEntity): Unit = performBlocking(__db, false, true) { _connection -> insertPlanWithAdapter(this, plan, _connection) }

    /**
     * Deleting an id that isn't present affects no rows and raises no error.
     */
    override fun deletePlanWithId(planId: Long): Unit = performBlocking(__db, false, true) { _connection -> deletePlanWithIdQuery("DELETE FROM dynamic_plan WHERE planId=?", planId, _connection) }

    /**
     * The query has no WHERE or ORDER BY clause, and queryAllPlans keeps only the first row it
     * yields.
     */
    override fun getAll(): DynamicPlanEntity? = performBlocking(__db, true, false) { _connection -> queryAllPlans("SELECT `dynamic_plan`.`planId` AS `planId`, `dynamic_plan`.`notification_reminder_time` AS `notification_reminder_time`, `dynamic_plan`.`notification_reminder` AS `notification_reminder`, `dynamic_plan`.`start_date` AS `start_date`, `dynamic_plan`.`end_date` AS `end_date`, `dynamic_plan`.`long_day` AS `long_day`, `dynamic_plan`.`offering_id` AS `offering_id`, `dynamic_plan`.`program_href` AS `program_href`, `dynamic_plan`.`weekdays` AS `weekdays`, `dynamic_plan`.`name` AS `name` FROM dynamic_plan", this, _connection) }

    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()

        private fun insertPlanWithAdapter(__dynamicPlanDao: DynamicPlanDao_Impl, plan: DynamicPlanEntity, _connection: SQLiteConnection) {
            __dynamicPlanDao.__insertAdapterOfDynamicPlanEntity.insert(_connection, plan)
        }

        private fun deletePlanWithIdQuery(
            _sql: String,
            id: Long,
            _connection: SQLiteConnection
        ) {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // The statement has a single placeholder, filled with the plan id.
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id)
                // One step executes the DELETE. No rows are read.
                _stmt.step()
            } finally {
                // The finally block also closes the statement when binding or stepping throws.
                _stmt.close()
            }
        }

        private fun queryAllPlans(
            _sql: String,
            __dynamicPlanDao: DynamicPlanDao_Impl,
            _connection: SQLiteConnection
        ): DynamicPlanEntity? {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // The indexes are fixed to the SELECT's column order instead of being looked up by
                // name.
                val _columnIndexOfPlanId: Int = 0
                val _columnIndexOfNotificationTime: Int = 1
                val _columnIndexOfHasNotificationReminder: Int = 2
                val _columnIndexOfStartDate: Int = 3
                val _columnIndexOfEndDate: Int = 4
                val _columnIndexOfLongDay: Int = 5
                val _columnIndexOfOfferingId: Int = 6
                val _columnIndexOfProgramHref: Int = 7
                val _columnIndexOfWeekdays: Int = 8
                val _columnIndexOfName: Int = 9
                val _result: DynamicPlanEntity?
                if (_stmt.step()) {
                    val _tmpPlanId: Long
                    _tmpPlanId = _stmt.getLong(_columnIndexOfPlanId)
                    val _tmpNotificationTime: String?
                    if (_stmt.isNull(_columnIndexOfNotificationTime)) {
                        _tmpNotificationTime = null
                    } else {
                        _tmpNotificationTime = _stmt.getText(_columnIndexOfNotificationTime)
                    }
                    val _tmpHasNotificationReminder: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfHasNotificationReminder).toInt()
                    // Example: a stored 1 gives true, and 0 gives false.
                    _tmpHasNotificationReminder = _tmp != 0
                    val _tmpStartDate: LocalDate
                    val _tmp_1: Long
                    _tmp_1 = _stmt.getLong(_columnIndexOfStartDate)
                    _tmpStartDate = __dynamicPlanDao.__trainingPlanTypeConverters.longToLocalDate(_tmp_1)
                    val _tmpEndDate: LocalDate
                    val _tmp_2: Long
                    _tmp_2 = _stmt.getLong(_columnIndexOfEndDate)
                    _tmpEndDate = __dynamicPlanDao.__trainingPlanTypeConverters.longToLocalDate(_tmp_2)
                    val _tmpLongDay: WeekDay
                    val _tmp_3: String?
                    if (_stmt.isNull(_columnIndexOfLongDay)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfLongDay)
                    }
                    // A NULL long_day is still passed to stringToWeekDay, whose result fills a
                    // non-null field.
                    _tmpLongDay = __dynamicPlanDao.__trainingPlanTypeConverters.stringToWeekDay(_tmp_3)
                    val _tmpOfferingId: String
                    // Non-null columns are read with getText without a null check.
                    _tmpOfferingId = _stmt.getText(_columnIndexOfOfferingId)
                    val _tmpProgramHref: String
                    _tmpProgramHref = _stmt.getText(_columnIndexOfProgramHref)
                    val _tmpWeekdays: List<WeekDay>
                    val _tmp_4: String?
                    if (_stmt.isNull(_columnIndexOfWeekdays)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _stmt.getText(_columnIndexOfWeekdays)
                    }
                    // A NULL weekdays column is likewise handed to fromString to build the list.
                    _tmpWeekdays = __dynamicPlanDao.__trainingPlanTypeConverters.fromString(_tmp_4)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    _result = DynamicPlanEntity(_tmpPlanId, _tmpNotificationTime, _tmpHasNotificationReminder, _tmpStartDate, _tmpEndDate, _tmpLongDay, _tmpOfferingId, _tmpProgramHref, _tmpWeekdays, _tmpName)
                } else {
                    // An empty table yields null.
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }
    }
}
