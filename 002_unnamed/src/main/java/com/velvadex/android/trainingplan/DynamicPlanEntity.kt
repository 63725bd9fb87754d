/*
 * Room entity for one row of dynamic_plan, keyed by planId. The ColumnInfo names are the SQL
 * column names used by DynamicPlanDao_Impl. LocalDate, WeekDay and the weekday list are stored
 * through TrainingPlanTypeConverters.
 */
package com.velvadex.android.trainingplan

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ua.zenvenix.LocalDate
import unnamed.WeekDay

@Entity(tableName = "dynamic_plan")
data class DynamicPlanEntity(
        @PrimaryKey val planId: Long,
        @ColumnInfo(name = "notification_reminder_time") val notificationTime: String?,
        @ColumnInfo(name = "notification_reminder") val hasNotificationReminder: Boolean,
        @ColumnInfo(name = "start_date") val startDate: LocalDate,
        @ColumnInfo(name = "end_date") val endDate: LocalDate,
        @ColumnInfo(name = "long_day") val longDay: WeekDay,
        @ColumnInfo(name = "offering_id") val offeringId: String,
        @ColumnInfo(name = "program_href") val programHref: String,
        @ColumnInfo(name = "weekdays") val weekdays: List<WeekDay>,
        @ColumnInfo(name = "name") val name: String
)
