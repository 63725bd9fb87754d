/*
 * Tests two stages of studio playback: an emitter that pushes playback steps, state and GPS status
 * into flows, and a manager that reads a text log back and reposts each record as delayed
 * messages. The emitter test emits before it reads each flow's first value, so each flow has to
 * hand a late collector the value already emitted. The log test records every posted message
 * through a stub callback listener, then checks their order, their delays and the payloads rebuilt
 * from the serialized events.
 */
package unnamed

import android.os.Message
import io.uacf.studio.datapoint.base.DataPoint
import io.uacf.studio.datapoint.base.FieldType
import io.uacf.studio.datapoint.base.Interval
import io.uacf.studio.datapoint.location.GPSStatus
import io.uacf.studio.playback.MockLocation
import io.uacf.studio.playback.PlaybackManager
import java.io.BufferedReader
import java.io.StringReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Studio playback: the log lines the studio writes are read back, and what playback reads goes on
 * to the record screen.
 */
@RunWith(RobolectricTestRunner::class)
class StudioModuleTest {

    @Test
    fun playbackStateAndStepsReachTheirFlows() = runBlocking {
        // Unconfined dispatchers start any coroutine the emitter launches on the calling thread,
        // so emissions are not deferred to a background pool.
        val emitter = PlaybackDataEmitter(object : DispatcherProvider {
            override val main = Dispatchers.Unconfined
            override val io = Dispatchers.Unconfined
            override val default = Dispatchers.Unconfined
        })

        emitter.emitStepCount(42)
        emitter.emitPlaybackStatus(PlaybackState.STOPPED)
        // The assertion below expects an accuracy of 100 to map to FAIR, with the payload's two
        // flags and the raw accuracy carried unchanged into PlaybackGpsStatus.
        emitter.emitGpsStatus(GpsStatusPayload(true, false), AccuracyLevel.fromAccuracy(100f), 100f)

        // The timeout bounds each first() call, so a flow that never emits fails the test instead
        // of hanging it.
        withTimeout(1000) {
            assertEquals(42, emitter.steps.first())
            assertEquals(PlaybackState.STOPPED, emitter.stateFlow().first())
            assertEquals(PlaybackGpsStatus(true, false, AccuracyLevel.FAIR, 100f), emitter.gpsStatusFlow.first())
        }
    }

    @Test
    fun aLogIsPlayedBackAsTimedMessages() {
        val location = DataPoint(SensorType.LOCATION).apply {
            putTypedValue(FieldName.LATITUDE.id, 47.5, FieldType.FLOAT64)
            putTypedValue(FieldName.LONGITUDE.id, -122.25, FieldType.FLOAT64)
            putTypedValue(FieldName.HORIZONTAL_ACCURACY.id, 8f, FieldType.FLOAT32)
        }
        val gps = StudioEvent(mutableListOf("GpsLocationProducer"), 1000L).apply {
            getData().putByType(SensorType.LOCATION, location)
            // The interval's end, 900, becomes the mock location's time checked below, rather than
            // the event's own 1000.
            getData().putByKey(StudioDataType.INTERVAL, Interval(500L, 900L))
        }
        val status = StudioEvent(mutableListOf("GpsLocationProducer"), 2000L).apply {
            getData().putByKey(StudioDataType.GPS_STATUS, GPSStatus(true))
        }
        val pause = StudioEventRecord(3000L, "ControlProducer", ControlAction.PAUSE, EventMetadata.USER)
        // Each event enters the log through its string form. The stray line between records must
        // be skipped without ending playback, since three records still arrive. Delays are scaled
        // from the first record: (2000 − 1000) / 2 = 500 for the status.
        val log = "$gps\nnot a studio line\n$status\n$pause\n"
        val posted = mutableListOf<Triple<Int, Long, Any?>>()
        val listener = object : PlaybackCallbackListener {
            override fun sendEmptyMessageDelayed(message: Int, delay: Long) {
                posted.add(Triple(message, delay, null))
            }

            override fun sendMessageDelayed(message: Message, delay: Long) {
                posted.add(Triple(message.what, delay, message.obj))
            }

            override fun shouldCancelPlayback() = false
        }

        // The listener is the only output, so every message lands in posted in the order the
        // manager sends it.
        PlaybackManager().playLogFile(BufferedReader(StringReader(log)), listener, "2x", 0, 0)

        // Each record posts its time first and its line index last; at 2x the pause comes 1 s after the location.
        assertEquals(listOf(0 to 0L, 4096 to 0L, 4369 to 0L, 0 to 500L, 4097 to 500L, 4369 to 500L, 0 to 1000L, 2 to 1000L, 4369 to 1000L),
                posted.map { it.first to it.second })
        // Index 1 is the middle message of the first record, the one whose object is the location.
        val mock = posted[1].third as MockLocation
        assertEquals(47.5, mock.latitude, 0.0)
        assertEquals(-122.25, mock.longitude, 0.0)
        assertEquals(8f, mock.accuracy, 0f)
        assertEquals(900L, mock.time)
        // A status without a fix duration is a GPS without a fix.
        val gpsStatus = posted[4].third as GpsStatusPayload
        assertEquals(true, gpsStatus.isGpsEnabled)
        assertEquals(false, gpsStatus.isGpsFixed)
        // The pause record's first message carries its own timestamp, 3000, as its object, while
        // its delay is the scaled 1000.
        assertEquals(3000L, posted[6].third)
    }
}
