/*
 * Wires RecordConsumer to a RecordEmitter on the real Main, IO and Default dispatchers and drives
 * the main looper by hand. A failed stop is sent first, then a pause launched on Main, then a
 * stop. The listener must hear exactly paused, then stopped.
 */
package com.velvadex.android.dataconsumer

import android.os.Looper
import com.velvadex.android.dataconsumer.consumers.RecordConsumer
import com.velvadex.android.dataconsumer.consumers.RecordDataEventListener
import com.velvadex.android.dataconsumer.consumers.RecordEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DispatcherProvider

/**
 * The recording's events reach the listeners that the record screen registers: a pause, and a stop
 * only when the workout was saved (a failed stop leaves the screen where it is).
 */
@RunWith(RobolectricTestRunner::class)
class RecordConsumerTest {

    @Test
    fun aListenerHearsThePauseAndOnlyTheStopThatSaved() {
        val dispatchers = object : DispatcherProvider {
            override val main = Dispatchers.Main
            override val io = Dispatchers.IO
            override val default = Dispatchers.Default
        }
        val emitter = RecordEmitter(dispatchers)
        val consumer = RecordConsumer(dispatchers, emitter)
        val heard = mutableListOf<String>()
        consumer.register(object : RecordDataEventListener() {
            override fun onRecordPausedEvent() { heard += "paused" }
            override fun onRecordStoppedEvent() { heard += "stopped" }
        })
        // The looper is idled so that whatever initialize posted to Main has run before the first
        // event is sent.
        consumer.initialize()
        shadowOf(Looper.getMainLooper()).idle()

        // Sent first: if a failed stop reached the listener as a stop, heard would begin with
        // stopped.
        emitter.sendStopEventFailed()
        shadowOf(Looper.getMainLooper()).idle()
        // Launched on Main, this pause runs only at the next idle, yet the assertion requires it
        // to be heard before the stop sent just after.
        CoroutineScope(Dispatchers.Main).launch { emitter.sendPauseEvent() }
        emitter.sendStopEvent()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("paused", "stopped"), heard)
    }
}
