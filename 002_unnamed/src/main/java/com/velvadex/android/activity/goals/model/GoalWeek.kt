/*
 * Works with weeks that run from Sunday through Saturday, all anchored by thisWeekStart. The other
 * methods use it to count the days left in the week, to test whether a start date falls in the
 * current week and to build a midnight start Date for this week or the next. Dates are converted
 * between java.util.Date and LocalDate through the given zone.
 */
package com.velvadex.android.activity.goals.model

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.Date

object GoalWeek {

    /**
     * The days on which Goals default to starting the next week instead of immediately
     */
    private val DEFAULTS_TO_NEXT_WEEK = setOf(
        DayOfWeek.THURSDAY,
        DayOfWeek.FRIDAY,
        DayOfWeek.SATURDAY
    )

    @JvmStatic
    fun daysLeftInGoalWeek(today: LocalDate = LocalDate.now()): Int = 7 - thisWeekStart(today).until(today, ChronoUnit.DAYS).toInt()

    @JvmStatic
    fun defaultStartsThisWeek(today: LocalDate): Boolean = !DEFAULTS_TO_NEXT_WEEK.contains(today.dayOfWeek)

    @JvmStatic
    fun isInCurrentWeek(startDate: Date, zone: ZoneId = ZoneId.systemDefault(), today: LocalDate = LocalDate.now(zone)): Boolean {
        val startLocalDate = startDate.toInstant().atZone(zone).toLocalDate()
        val thisWeekStart = thisWeekStart(today)
        // Half-open range: the week's Sunday is included, and the following Sunday is not.
        return startLocalDate >= thisWeekStart && startLocalDate.isBefore(thisWeekStart.plusWeeks(1))
    }

    @JvmStatic
    fun startDate(startsThisWeek: Boolean, zone: ZoneId, today: LocalDate): Date {
        var localDate = thisWeekStart(today)
        if (!startsThisWeek) {
            localDate = localDate.plusWeeks(1)
        }
        return Date.from(localDate.atStartOfDay(zone).toInstant())
    }

    @JvmStatic
    fun thisWeekStart(today: LocalDate): LocalDate = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
}
