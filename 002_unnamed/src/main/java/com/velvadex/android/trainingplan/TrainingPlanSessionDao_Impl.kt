/*
 * Writes TrainingPlanSessionEntity rows into tp_session. The init block builds one insert adapter
 * whose bind maps the entity's fields onto the twelve placeholders of an INSERT OR REPLACE. It
 * converts the enums and the date with a TrainingPlanTypeConverters that this class owns. insert
 * then runs that adapter in a blocking write transaction.
 */
package com.velvadex.android.trainingplan

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import unnamed.TrainingPlanSessionDao
import kotlin.reflect.KClass

@Suppress("ktlint:standard:class-naming", "ktlint:standard:property-naming", "ClassName")
public class TrainingPlanSessionDao_Impl(
  __db: RoomDatabase,
) : TrainingPlanSessionDao {
  private val __db: RoomDatabase

  private val
      __insertAdapterOfTrainingPlanSessionEntity:
      EntityInsertAdapter<TrainingPlanSessionEntity>

  private val __trainingPlanTypeConverters: TrainingPlanTypeConverters = TrainingPlanTypeConverters()

  init {
    this.__db = __db
    this.__insertAdapterOfTrainingPlanSessionEntity = object :
        EntityInsertAdapter<TrainingPlanSessionEntity>() {
      public override fun createQuery(): String {
        // OR REPLACE makes a second insert with an existing planId overwrite the whole row. The
        // column order here fixes the indices used in bind.
        return "INSERT OR REPLACE INTO `tp_session` (`planId`,`status`,`notification_reminder`,`notification_reminder_time`,`type`,`title`,`date`,`time`,`workout`,`distance`,`duration`,`href`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
      }

      public override fun bind(statement: SQLiteStatement, entity: TrainingPlanSessionEntity) {
        statement.bindLong(1, entity.planId)
        statement.bindText(2,
            __trainingPlanTypeConverters.trainingPlanSessionStatusToString(entity.trainingPlanStatus))
        // true binds 1, false binds 0 and null binds NULL, which is why the column is a nullable
        // INTEGER.
        val _tmpHasNotifications: Int? = entity.hasNotifications?.let { if (it) 1 else 0 }
        if (_tmpHasNotifications == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpHasNotifications.toLong())
        }
        if (entity.notificationTime == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.notificationTime)
        }
        statement.bindText(5,
            __trainingPlanTypeConverters.trainingPlanTypeToString(entity.trainingPlanType))
        statement.bindText(6, entity.title)
        // Stored as the epoch milliseconds that localDateToLong computes, not as text.
        statement.bindLong(7, __trainingPlanTypeConverters.localDateToLong(entity.date))
        if (entity.time == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, entity.time)
        }
        if (entity.workout == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, entity.workout)
        }
        statement.bindDouble(10, entity.distance)
        statement.bindDouble(11, entity.duration)
        statement.bindText(12, entity.href)
      }
    }
  }

  public override fun insert(plan: TrainingPlanSessionEntity) {
    // Runs as not read-only and inside a transaction, blocking the calling thread until the row is
    // written.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfTrainingPlanSessionEntity.insert(_connection, plan)
    }
  }

  public companion object {
    /**
     * Empty because the converters come from the field above rather than from the database.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
