package unnamed

import io.uacf.studio.datapoint.base.DataPoint
import io.uacf.studio.datapoint.base.FieldType
import io.uacf.studio.datapoint.base.Interval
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
    fun aLoggedEventIsReadBackWithItsValues() {
        val location = DataPoint(SensorType.LOCATION).apply {
            putTypedValue(FieldName.LATITUDE.id, 47.5, FieldType.FLOAT64)
            putTypedValue(FieldName.LONGITUDE.id, -122.25, FieldType.FLOAT64)
            putTypedValue(FieldName.HORIZONTAL_ACCURACY.id, 8f, FieldType.FLOAT32)
        }
        val event = StudioEvent(mutableListOf("GpsLocationProducer"), 2500L).apply {
            getData().putByType(SensorType.LOCATION, location)
            getData().putByKey(CoachingType2.INTERVAL, Interval(1000L, 2500L))
        }

        val read = RecordParser.parse(event.toString()) as StudioEvent

        assertEquals(2500L, read.getTimestamp())
        assertEquals("GpsLocationProducer", read.getSource())
        assertEquals(47.5, read.getDataValueByType(SensorType.LOCATION, FieldName.LATITUDE)?.getFloat64Value())
        assertEquals(-122.25, read.getDataValueByType(SensorType.LOCATION, FieldName.LONGITUDE)?.getFloat64Value())
        assertEquals(8f, read.getDataValueByType(SensorType.LOCATION, FieldName.HORIZONTAL_ACCURACY)?.getFloatValue())
        assertEquals(2500L, read.getDataValueByField(GaitCoachingField.END_TIME, CoachingType2.INTERVAL)?.getLongValue())
        assertEquals(event.toString(), read.toString())
    }

    @Test
    fun playbackStateAndStepsReachTheirFlows() = runBlocking {
        val emitter = PlaybackDataEmitter(object : DispatcherProvider {
            override val main = Dispatchers.Unconfined
            override val io = Dispatchers.Unconfined
            override val default = Dispatchers.Unconfined
        })

        emitter.emitStepCount(42)
        emitter.emitPlaybackStatus(PlaybackState.STOPPED)
        emitter.emitGpsStatus(GpsStatusPayload(true, false), AccuracyLevel.fromAccuracy(100f), 100f)

        withTimeout(1000) {
            assertEquals(42, emitter.steps.first())
            assertEquals(PlaybackState.STOPPED, emitter.stateFlow().first())
            assertEquals(PlaybackGpsStatus(true, false, AccuracyLevel.FAIR, 100f), emitter.gpsStatusFlow.first())
        }
    }
}
