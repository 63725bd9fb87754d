/*
 * Plays a three-record log file through StudioPlayback at 10x and checks where each record lands.
 * System times go to the coordinator proxy, and the GPS record reaches the app as an android
 * Location. The step count reaches the playback emitter, and the stop record ends playback with a
 * STOPPED state. Every dispatcher is Unconfined and the main looper is drained once, so the
 * assertions run after all posted work.
 */
package io.uacf.studio.playback

import android.location.Location
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import io.uacf.studio.datapoint.base.DataPoint
import io.uacf.studio.datapoint.base.FieldType
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AtlasProducer
import unnamed.ControlAction
import unnamed.DeviceDataEmitter
import unnamed.DispatcherProvider
import unnamed.EventMetadata
import unnamed.EventQueueTimestampTracker
import unnamed.FieldName
import unnamed.HeartRateFlowHolder
import unnamed.PlaybackCoordinator
import unnamed.PlaybackDataEmitter
import unnamed.PlaybackState
import unnamed.SensorType
import unnamed.StudioEvent
import unnamed.StudioEventRecord
import unnamed.StudioSystemCoordinator

/** Studio playback: a workout log file is read back and what it holds goes on to the studio's emitters and the app. */
@RunWith(RobolectricTestRunner::class)
class StudioPlaybackTest {

    @Test
    fun aLogFileIsPlayedIntoTheStudioUntilItsStop() = runBlocking {
        // Unconfined runs each coroutine on the calling thread until its first suspension, so no
        // pool threads take part.
        val dispatchers = object : DispatcherProvider {
            override val main = Dispatchers.Unconfined
            override val io = Dispatchers.Unconfined
            override val default = Dispatchers.Unconfined
        }
        val systemTimes = mutableListOf<Any?>()
        // A dynamic proxy stands in for StudioSystemCoordinator: it records each updateSystemTime
        // argument, reports a system time of 0 and returns null for any other method.
        val system = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StudioSystemCoordinator::class.java)) { _, method, args ->
            when (method.name) {
                "updateSystemTime" -> systemTimes.add(args[0])
                "systemTime" -> 0L
                else -> null
            }
        } as StudioSystemCoordinator
        val locations = mutableListOf<Location>()
        val statuses = mutableListOf<PlaybackState>()
        // The app side records every status and location it is handed and reports a fixed GPS
        // accuracy of 5.
        val app = object : PlaybackCoordinator {
            override val currentGpsAccuracy = 5f
            override fun updatePlaybackStatus(status: PlaybackState) { statuses.add(status) }
            override fun updatePlaybackLocation(location: Location) { locations.add(location) }
        }
        val location = DataPoint(SensorType.LOCATION).apply {
            putTypedValue(FieldName.LATITUDE.id, 47.5, FieldType.FLOAT64)
            putTypedValue(FieldName.LONGITUDE.id, -122.25, FieldType.FLOAT64)
        }
        // Each StudioEvent carries its producer name and its time in ms, and its string form is
        // what is written to the log, one record per line.
        val gps = StudioEvent(mutableListOf("GpsLocationProducer"), 1000L).apply { getData().putByType(SensorType.LOCATION, location) }
        val steps = StudioEvent(mutableListOf("PedometerProducer"), 2000L).apply {
            getData().putByType(SensorType.STEPS, DataPoint(SensorType.STEPS).apply { putTypedValue(FieldName.STEPS.id, 42, FieldType.INT32) })
        }
        // The stop record is a StudioEventRecord rather than a StudioEvent: producer
        // "ControlProducer", action STOP, marked as from the user, at 3000.
        val stop = StudioEventRecord(3000L, "ControlProducer", ControlAction.STOP, EventMetadata.USER)
        val file = File.createTempFile("playback", ".log").apply { writeText("$gps\n$steps\n$stop\n") }
        val deviceDataEmitter = DeviceDataEmitter(dispatchers.default)
        val emitter = PlaybackDataEmitter(dispatchers)
        val playback = StudioPlayback().apply {
            // AtlasProducer gets the same deviceDataEmitter and system proxy that the playback
            // receives below.
            atlasProducer = AtlasProducer(350, "AtlasProducer", dispatchers.default, deviceDataEmitter, system, EventQueueTimestampTracker(system))
            studioSystemCoordinator = system
            dispatcherProvider = dispatchers
            // PlaybackManager gets its own HeartRateFlowHolder, separate from the one set on the
            // playback.
            playbackManager = PlaybackManager().apply { studioSystemCoordinator = system; heartRateDataEmitter = HeartRateFlowHolder(dispatchers.default) }
            playbackCoordinator = app
            playbackDataEmitter = emitter
            this.deviceDataEmitter = deviceDataEmitter
            heartRateDataEmitter = HeartRateFlowHolder(dispatchers.default)
        }

        // The records are 1000 ms apart in the file, and "10x" divides each gap by ten.
        playback.start(ApplicationProvider.getApplicationContext(), null, Uri.fromFile(file), "10x", 0, 0)
        // runToEndOfTasks also runs tasks posted with a delay, advancing the looper clock as far
        // as they need.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()

        // At 10x the records come 100 ms apart, each after its time; the stop ends the playback.
        assertEquals(listOf<Any?>(1000L, 2000L, 3000L), systemTimes)
        // single() also asserts that exactly one location reached the app, matching the one GPS
        // record.
        assertEquals(47.5, locations.single().latitude, 0.0)
        assertEquals(-122.25, locations.single().longitude, 0.0)
        // withTimeout keeps first() from waiting forever if the steps flow never emits.
        withTimeout(1000) { assertEquals(42, emitter.steps.first()) }
        assertEquals(listOf(PlaybackState.STOPPED), statuses)
        withTimeout(1000) { assertEquals(PlaybackState.STOPPED, emitter.stateFlow().first()) }
        // A null task shows that the stop left nothing running.
        assertNull(playback.getTask())
    }
}
