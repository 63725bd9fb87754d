package com.velvadex.android.activity.trainingplan.calendar

import com.ua.zenvenix.LocalDate
import java.util.Calendar
import java.util.GregorianCalendar
import javax.inject.Inject

/**
 * Moves the training plan calendar's selected day when the plan tab pages: a week forward or back,
 * or to the next month's first day / the previous month's last day, so that the selected day lies
 * in the week or month shown next. Months are zero-based, as in LocalDate.fromCalendar.
 */
class LocalDateUtil @Inject constructor() {

    fun getNextWeek(date: LocalDate): LocalDate = shifted(date, Calendar.DAY_OF_MONTH, 7)

    fun getPreviousWeek(date: LocalDate): LocalDate = shifted(date, Calendar.DAY_OF_MONTH, -7)

    /** The first day of the month after the date's month. */
    fun getFirstDayOfMonth(date: LocalDate): LocalDate {
        val calendar = GregorianCalendar(date.year, date.month, 1)
        calendar.add(Calendar.MONTH, 1)
        return LocalDate.fromCalendar(calendar)
    }

    /** The last day of the month before the date's month. */
    fun getLastDayOfMonth(date: LocalDate): LocalDate {
        val calendar = GregorianCalendar(date.year, date.month, 1)
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        return LocalDate.fromCalendar(calendar)
    }

    private fun shifted(date: LocalDate, field: Int, amount: Int): LocalDate {
        val calendar = GregorianCalendar(date.year, date.month, date.dayOfMonth)
        calendar.add(field, amount)
        return LocalDate.fromCalendar(calendar)
    }
}
