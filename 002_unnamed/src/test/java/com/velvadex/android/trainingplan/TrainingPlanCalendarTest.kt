/*
 * Checks TrainingPlanCalendarMonth's visible range for both week starts, the active plan
 * calendar's longer range, year rollover in nextYearMonth, and how TrainingPlanSettings persists.
 * A fresh TrainingPlanSettings followed by load stands for the next app start, so anything the
 * assertions see there must have been saved by the earlier instance's setters.
 */
package com.velvadex.android.trainingplan

import androidx.test.core.app.ApplicationProvider
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The training plan calendar's months and the settings the plan keeps between starts.
 */
@RunWith(RobolectricTestRunner::class)
class TrainingPlanCalendarTest {

    @Test
    fun aMonthHoldsTheWholeWeeksOfItsDaysFromTheChosenFirstDay() {
        // March 2021 begins on a Monday and ends on a Wednesday.
        val mondayFirst = TrainingPlanCalendarMonth(TrainingPlanCalendarYearMonth(2021, Calendar.MARCH), false)
        // The month has 31 days from a Monday, which is 4 weeks and 3 days, so it spans 5 whole
        // weeks. The last visible day is the Sunday 4 days into the next month.
        assertEquals(5, mondayFirst.weeks.size)
        assertEquals("2021-03-01", mondayFirst.firstDateString)
        assertEquals("2021-04-04", mondayFirst.lastDateString)

        val sundayFirst = TrainingPlanCalendarMonth(TrainingPlanCalendarYearMonth(2021, Calendar.MARCH), true)
        // With Sunday first, the grid starts one day before the 1st and ends on the Saturday, one
        // day earlier than with Monday first.
        assertEquals("2021-02-28", sundayFirst.firstDateString)
        assertEquals("2021-04-03", sundayFirst.lastDateString)

        // The active plan's calendar reaches a year past the month's last visible day.
        assertEquals("2022-04-04", ActiveTrainingPlanCalendar(TrainingPlanCalendarYearMonth(2021, Calendar.MARCH), false).lastDateString)
        // December's next month rolls the year over, so the year is one more.
        assertEquals(TrainingPlanCalendarYearMonth(2022, Calendar.JANUARY).year,
            TrainingPlanCalendarYearMonth(2021, Calendar.DECEMBER).nextYearMonth.year)
    }

    @Test
    fun settingsOutliveTheirInstanceAndPopupsAreOnlyPostponed() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val settings = TrainingPlanSettings(context)
        settings.setCurrentSessionRef("/v7.2/training/session/4/")
        // Long.MAX_VALUE means popups are disabled for as long as the value can express.
        settings.setPopupsDisabledUntil(Long.MAX_VALUE)
        settings.setRecurringPlanCount(2)

        val reread = TrainingPlanSettings(context).apply { load() }
        assertEquals("/v7.2/training/session/4/", reread.currentSessionHRef)
        // This is expected to be true with a session ref and a recurring plan count of 2 saved.
        assertTrue(reread.hasActiveTrainingPlanOfAnyType())
        // A later "today" limit must not shorten the stored one. The assertion below expects
        // MAX_VALUE to remain.
        reread.disablePopupsToday()
        assertEquals(Long.MAX_VALUE, reread.popupsDisabledUntil)

        // A workout's session is handed back once.
        reread.setWorkoutLocalIdAndTpSessionRef("local-1", "/v7.2/training/session/4/")
        assertTrue(reread.isSessionPaired("/v7.2/training/session/4/"))
        // The first call returns the paired ref and clears it. The second call returns null, and
        // the session is no longer paired.
        assertEquals("/v7.2/training/session/4/", reread.getAndClearUploadTpSessionRef("local-1"))
        assertNull(reread.getAndClearUploadTpSessionRef("local-1"))
        assertFalse(reread.isSessionPaired("/v7.2/training/session/4/"))
    }

    @Test
    fun aHandedBackOrUnpairedSessionStaysSoAfterTheNextStart() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val settings = TrainingPlanSettings(context)
        settings.setWorkoutLocalIdAndTpSessionRef("local-1", "/v7.2/training/session/4/")
        settings.setWorkoutLocalIdAndTpSessionRef("local-2", "/v7.2/training/session/5/")
        // Hands back the first pairing before the restart. The second pairing is removed by
        // unpairing instead.
        assertEquals("/v7.2/training/session/4/", settings.getAndClearUploadTpSessionRef("local-1"))
        settings.removeSessionRefAfterUnpairIfPresent("/v7.2/training/session/5/")

        // The next start reads the settings that were saved.
        val reread = TrainingPlanSettings(context).apply { load() }
        // Both ways of clearing a pairing must have been saved, so neither local id gets a ref
        // back after load.
        assertNull(reread.getAndClearUploadTpSessionRef("local-1"))
        assertFalse(reread.isSessionPaired("/v7.2/training/session/5/"))
        assertNull(reread.getAndClearUploadTpSessionRef("local-2"))
    }
}
