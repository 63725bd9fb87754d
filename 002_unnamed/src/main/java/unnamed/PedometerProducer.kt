package unnamed

import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import io.uacf.datapoint.generated.Steps
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Brings the steps into the studio: the phone's step counter [sensorType] gives the steps taken
 * since the device started, and each reading becomes the steps taken since the one before. While
 * a recorded workout plays back, the steps come from its log through [playbackDataEmitter].
 */
class PedometerProducer(
    sensorManager: SensorManager,
    override val sensorType: Int,
    id: String,
    private val playbackDataEmitter: PlaybackDataEmitter,
    private val dispatcher: CoroutineDispatcher,
    private val studioSystemCoordinator: StudioSystemCoordinator,
    private val studioEventQueueCoordinator: EventQueueTimestampTracker
) : SensorListenerBase() {

    override val sensorDelay: Int = SensorManager.SENSOR_DELAY_NORMAL

    /**
     * The counter's reading the next steps are counted from; null until the first reading.
     */
    private var lastCount: Int? = null

    init {
        this.sensorManager = sensorManager
        this.id = id
    }

    private var playbackJob: Job? = null

    override fun start() {
        super.start()
        // The studio starts its producers again on each resume: one collection runs at a time.
        if (playbackJob != null) return
        playbackJob = scope?.launch(dispatcher) {
            playbackDataEmitter.steps.collect { emitSteps(it) }
        }
    }

    override fun createListener(): SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            val count = event.values[0].toInt()
            val steps = lastCount?.let { count - it }
            lastCount = count
            if (steps != null && steps > 0) {
                scope?.launch(dispatcher) { emitSteps(steps) }
            }
        }

        override fun onAccuracyChanged(sensor: android.hardware.Sensor?, accuracy: Int) {
        }
    }

    private suspend fun emitSteps(steps: Int) {
        emit(TimedDataPoint(studioSystemCoordinator.systemTime(), SensorType.STEPS, Steps().apply {
            getValueForType(FieldName.STEPS)?.setIntValue(steps)
        }))
        studioEventQueueCoordinator.emitSystemTime()
    }

    override fun reset() {
        lastCount = null
    }
}
