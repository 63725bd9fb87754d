/*
 * Tests PendingAmplitudeEventStore over the Robolectric application context, using a new instance
 * over the same context to stand for an app restart. enqueue returns false until rememberIdentity
 * has been called; each stored event carries that identity, its type, its properties as JSON and
 * an insertId. remove takes a set of insertIds. The queue keeps at most 200 events and drops the
 * oldest first.
 */
package com.velvadex.android.analytics.queue

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Analytics events wait in a file until they are sent: kept across a restart, under an identity, the newest 200. */
@RunWith(RobolectricTestRunner::class)
class PendingAmplitudeEventStoreTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun anEventIsKeptUnderTheRememberedIdentityUntilItIsRemoved() {
        val store = PendingAmplitudeEventStore(context)
        // With no identity remembered, the event is refused and false is returned.
        assertFalse(store.enqueue("workout_saved", null))

        store.rememberIdentity("device-1234", "user-5678")
        assertTrue(store.enqueue("workout_saved", mapOf("activity_type" to "run")))

        // A fresh instance holds nothing in memory, so the event it reads came from storage.
        val restarted = PendingAmplitudeEventStore(context)
        val event = restarted.readAll().single()
        assertEquals("workout_saved", event.eventType)
        assertEquals("user-5678", event.userId)
        assertEquals("device-1234", event.deviceId)
        assertEquals("""{"activity_type":"run"}""", event.propertiesJson)

        // Removal is by insertId, and it persists: a third instance finds the queue empty.
        restarted.remove(setOf(event.insertId))
        assertTrue(PendingAmplitudeEventStore(context).readAll().isEmpty())
    }

    @Test
    fun theQueueKeepsTheNewest200Events() {
        val store = PendingAmplitudeEventStore(context)
        store.rememberIdentity("device-1234", null)
        // 205 events go in, so the first five (event_0 to event_4) are dropped and event_5 to
        // event_204 remain, oldest first.
        repeat(205) { store.enqueue("event_$it", null) }

        val events = store.readAll()
        assertEquals(200, events.size)
        assertEquals("event_5", events.first().eventType)
        assertEquals("event_204", events.last().eventType)
    }
}
