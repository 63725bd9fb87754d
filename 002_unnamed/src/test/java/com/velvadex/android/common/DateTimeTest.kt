/*
 * Exercises DateTime's parsing of server date text and its daysAgo count. An offset time resolves
 * to its instant: 2023-01-05T19:10:34-05:00 is 2023-01-06T00:10:34Z, which is 1672963834 s after
 * the epoch. Text that does not parse leaves the held time as it was. A plain date replaces only
 * the day and keeps both the time of day and the zone that was set.
 */
package com.velvadex.android.common

import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The server's date forms as the API and the stores read them, and the day counts the screens show. */
@RunWith(RobolectricTestRunner::class)
class DateTimeTest {

    @Test
    fun aServerTimeWithItsOffsetIsThatInstantAndOtherTextKeepsTheTime() {
        val date = DateTime()
        date.setDateTimeTimeZone("2023-01-05T19:10:34-05:00")
        assertEquals(1672963834000L, date.timeInMillis)

        // Unparseable text throws nothing and leaves the instant set above unchanged.
        date.setDateTimeTimeZone("yesterday")
        assertEquals(1672963834000L, date.timeInMillis)
    }

    @Test
    fun aServerDateSetsTheDayAndKeepsTheTimeOfDay() {
        val date = DateTime()
        date.setTime(8, 30, 0)
        // setDate changes only year, month and day, so the 8:30 set before it survives.
        date.setDate("1990-07-14")
        assertEquals(listOf(1990, Calendar.JULY, 14, 8, 30), listOf(date.year, date.month, date.day, date.hour, date.minute))
    }

    @Test
    fun aServerDateKeepsItsDayOnTheBirthdayPickersZone() {
        val date = DateTime()
        // Parsing in a zone behind UTC must still give the 14th, not roll back to the 13th.
        date.setTimeZone(TimeZone.getTimeZone("US/Central"))
        date.setDate("1990-07-14")
        assertEquals(listOf(1990, Calendar.JULY, 14), listOf(date.year, date.month, date.day))
    }

    @Test
    fun daysAgoCountsCalendarDaysNotHours() {
        // 23:59 yesterday can be less than 24 hours before now, yet it still counts as one day ago
        // because days are counted by calendar date.
        val lateYesterday = Calendar.getInstance(TimeZone.getDefault()).apply {
            add(Calendar.DAY_OF_MONTH, -1)
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
        }
        assertEquals(1, DateTime(lateYesterday.time).daysAgo())
        // The current moment counts as 0 days ago.
        assertEquals(0, DateTime().daysAgo())
    }
}
