package com.velvadex.android.trainingplan

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ua.zenvenix.LocalDate
import unnamed.WeekDay

/**
 * Keeps track of the time and days a user sets up recurring reminders for:
 * from [startDate] to [endDate], on the days in [weekdays].
 */
@Entity(tableName = "recurring_plan")
data class RecurringPlanEntity @JvmOverloads constructor(
    @PrimaryKey var planId: Long,
    @ColumnInfo(name="notification_reminder_time") val notificationTime: String?,
    @ColumnInfo(name="notification_reminder") val hasNotificationReminder: Boolean,
    @ColumnInfo(name="start_date") val startDate: LocalDate,
    @ColumnInfo(name="end_date") val endDate: LocalDate,
    val weekdays: List<WeekDay>,
    val name: String
)
