/*
 * Checks EventBus with Otto @Subscribe handlers. The sync calls act at once, while registerAsync
 * and postAsync only queue work on the main looper, which Robolectric runs when the test idles it.
 * Each test builds its own bus, so no subscriber carries over between tests.
 */
package com.velvadex.android.event

import android.os.Looper
import com.squareup.otto.Subscribe
import com.velvadex.android.event.type.LiveTrackingCountUpdateEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's event bus: delivery to subscribers, the async forms on the main thread, failures kept from the poster. */
@RunWith(RobolectricTestRunner::class)
class EventBusTest {

    /**
     * Records every event it is handed, in order, so a test can check both delivery and its
     * absence.
     */
    class Subscriber {
        val received = mutableListOf<LiveTrackingCountUpdateEvent>()

        @Subscribe
        fun onCountUpdate(event: LiveTrackingCountUpdateEvent) {
            received += event
        }
    }

    /**
     * Throws from its handler so the test can see whether the exception reaches the code that
     * posted.
     */
    class FailingSubscriber {
        @Subscribe
        fun onCountUpdate(event: LiveTrackingCountUpdateEvent) {
            throw IllegalStateException("subscriber failed")
        }
    }

    @Test
    fun postedEventReachesTheRegisteredSubscriberUntilItUnregisters() {
        val bus = EventBus()
        val subscriber = Subscriber()
        bus.register(subscriber)

        val event = LiveTrackingCountUpdateEvent(true)
        bus.post(event)
        assertEquals(listOf(event), subscriber.received)

        bus.unregister(subscriber)
        bus.post(LiveTrackingCountUpdateEvent(false))
        assertEquals(1, subscriber.received.size)
    }

    @Test
    fun asyncCallsTakeEffectOnlyWhenTheMainLooperRunsThem() {
        val bus = EventBus()
        val subscriber = Subscriber()
        bus.registerAsync(subscriber)
        bus.post(LiveTrackingCountUpdateEvent(true))
        // The registration is still queued, so this synchronous post finds no subscriber and the
        // event is dropped, not held back.
        assertTrue(subscriber.received.isEmpty())

        shadowOf(Looper.getMainLooper()).idle()
        bus.postAsync(LiveTrackingCountUpdateEvent(false))
        // postAsync has only queued the post, and nothing is delivered until the next idle.
        assertTrue(subscriber.received.isEmpty())

        shadowOf(Looper.getMainLooper()).idle()
        // Only the postAsync event arrives. The true event, posted before the registration ran,
        // never does.
        assertEquals(listOf(false), subscriber.received.map { it.isSuccess })
    }

    /**
     * There are no asserts: the test passes only if neither the throwing handler nor unregistering
     * an object that was never registered raises an exception out of the bus.
     */
    @Test
    fun aFailingSubscriberAndUnregisteringAStrangerAreNotThrownToTheCaller() {
        val bus = EventBus()
        bus.register(FailingSubscriber())
        bus.post(LiveTrackingCountUpdateEvent(true))

        bus.unregister(Subscriber())
    }
}
