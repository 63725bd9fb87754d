/*
 * Converts plan values to and from column values: WeekDay lists as Gson JSON, enums as their
 * names, and LocalDate as Calendar epoch milliseconds in the default time zone.
 */
package com.velvadex.android.trainingplan

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ua.zenvenix.LocalDate
import unnamed.PlanType
import unnamed.SessionStatus
import unnamed.WeekDay
import java.util.Calendar

class TrainingPlanTypeConverters {
    private var gson = Gson()

    fun fromArrayList(someObjects: List<WeekDay>): String {
        return gson.toJson(someObjects)
    }

    fun fromString(data: String?): List<WeekDay> {
        val listType = object : TypeToken<List<WeekDay>>() {}.getType()
        // A null string yields an empty list before Gson is called.
        return gson.fromJson(data ?: return emptyList(), listType)
    }

    /**
     * Only month, day and year are set, so the other fields keep the time of the call. The month
     * index passes straight to Calendar, and longToLocalDate passes it back the same way.
     */
    fun localDateToLong(date: LocalDate): Long {
        val cal: Calendar = Calendar.getInstance()
        cal.set(Calendar.MONTH, date.getMonth())
        cal.set(Calendar.DAY_OF_MONTH, date.getDayOfMonth())
        cal.set(Calendar.YEAR, date.getYear())
        return cal.getTimeInMillis()
    }

    fun longToLocalDate(value: Long): LocalDate {
        val ld: Int = Calendar.JANUARY
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = value
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        return LocalDate(year, month, day)
    }

    fun stringToWeekDay(value: String?): WeekDay {
        // Null throws NullPointerException, and an unknown name throws IllegalArgumentException.
        return WeekDay.valueOf(value!!)
    }

    fun weekDayToString(date: WeekDay): String? {
        return date.name
    }

    fun trainingPlanTypeToString(type: PlanType): String {
        return type.name
    }

    fun trainingPlanSessionStatusToString(status: SessionStatus): String {
        return status.name
    }
}
