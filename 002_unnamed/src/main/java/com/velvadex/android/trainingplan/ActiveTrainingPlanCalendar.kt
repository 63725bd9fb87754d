/*
 * A training-plan calendar month whose last visible day comes from the final day of its last week.
 */
package com.velvadex.android.trainingplan

import java.util.Calendar
import java.util.GregorianCalendar

class ActiveTrainingPlanCalendar(
        ym: TrainingPlanCalendarYearMonth,
        weekStartsOnSunday: Boolean
) : TrainingPlanCalendarMonth(ym, weekStartsOnSunday) {

    override fun initLastVisibleDay(): GregorianCalendar {
        // the last visible day is the last day of the last week
        val endDay = weeks[weeks.size - 1].days[6]
        // A new GregorianCalendar holds the current instant, so the fields not set below keep the
        // current time of day.
        val calendar = GregorianCalendar()
        calendar[Calendar.YEAR] = endDay.date.year + 1
        calendar[Calendar.MONTH] = endDay.date.month
        calendar[Calendar.DAY_OF_MONTH] = endDay.date.dayOfMonth
        return calendar
    }

    companion object
}
