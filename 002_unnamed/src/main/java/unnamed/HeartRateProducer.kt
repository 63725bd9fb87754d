package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Brings the heart rate measurements of one device type ([expectedTypeId]) into the studio: the
 * measurements that reach [heartRateDataEmitter] are emitted as heart rate and energy points.
 */
class HeartRateProducer(
    val clock: StudioSystemCoordinator,
    val expectedTypeId: Int,
    studioId: String,
    private val dispatcher: CoroutineDispatcher,
    private val heartRateDataEmitter: HeartRateFlowHolder,
    private val studioEventQueueCoordinator: EventQueueTimestampTracker
) : BaseEventTracker() {

    private val dataPointEmitter = HeartRateDataPointEmitter(this)
    private var job: Job? = null

    init {
        id = studioId
    }

    /**
     * Starts collecting the measurements; a second call while collecting does nothing.
     */
    override fun start() {
        if (job?.isActive == true) {
            return
        }
        job = CoroutineScope(dispatcher).launch {
            heartRateDataEmitter.heartRateDataMeasurementFlow.collect { measurement ->
                if (measurement is HeartRateDataMeasurement) {
                    dataPointEmitter.emit(measurement)
                    studioEventQueueCoordinator.emitSystemTime()
                }
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }
}
