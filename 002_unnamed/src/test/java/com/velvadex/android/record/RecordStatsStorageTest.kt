package com.velvadex.android.record

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.velvadex.android.record.prefs.RecordStatsStorage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The shoe's disconnections as the save flow reports them: one outage counts from its first
 * notice, and clearing starts the next workout from nothing.
 */
@RunWith(RobolectricTestRunner::class)
class RecordStatsStorageTest {

    @Test
    fun anOutageCountsFromItsFirstNoticeUntilTheWorkoutEnds() {
        val storage = RecordStatsStorage(ApplicationProvider.getApplicationContext<Context>())
        storage.updateLastDisconnectionTimestamp()
        storage.setOutOfRangeDisconnections(2)
        storage.setUnknownDisconnections(1)
        Thread.sleep(5)
        // A second notice of the same outage keeps its start.
        storage.updateLastDisconnectionTimestamp()

        storage.updateTotalTimeDisconnected(System.currentTimeMillis() + 30_000L)
        assertEquals(30L, storage.totalTimeDisconnected)
        assertEquals(3, storage.totalDisconnections)

        storage.clearDisconnections()
        storage.updateTotalTimeDisconnected(System.currentTimeMillis() + 60_000L)
        assertEquals(0L, storage.totalTimeDisconnected)
        assertEquals(0, storage.totalDisconnections)
    }
}
