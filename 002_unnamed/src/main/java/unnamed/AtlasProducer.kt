package unnamed

import io.uacf.datapoint.generated.Distance
import io.uacf.datapoint.generated.FootStrikeAngle
import io.uacf.datapoint.generated.GroundContactTime
import io.uacf.datapoint.generated.Speed
import io.uacf.datapoint.generated.StrideCadence
import io.uacf.datapoint.generated.StrideLength
import io.uacf.studio.datapoint.atlas.AtlasActivity
import io.uacf.studio.datapoint.atlas.AtlasStrides
import io.uacf.studio.datapoint.base.Interval
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The shoe's (Atlas) producer: each running measurement that reaches [deviceDataEmitter]'s RSC
 * data flow goes into the studio as an [AtlasDataPoint] of its speed, stride cadence and length,
 * ground contact time, distance and foot strike angle (when the shoe gives them), total strides
 * and motion activity. A studio playback hands its recorded shoe data through the same flow.
 */
class AtlasProducer(
    val sensorScanTimeout: Int,
    id: String,
    dispatcher: CoroutineDispatcher,
    private val deviceDataEmitter: DeviceDataEmitter,
    private val studioSystemCoordinator: StudioSystemCoordinator,
    private val studioEventQueueCoordinator: EventQueueTimestampTracker
) : BaseEventTracker() {

    private val producerScope = CoroutineScope(SupervisorJob() + dispatcher)
    private var job: Job? = null

    init {
        this.id = id
    }

    override fun start() {
        if (job != null) return
        job = producerScope.launch {
            deviceDataEmitter.rscDataFlow.collect { onRscData(it) }
        }
    }

    /**
     * A playback brings the shoe's data in without a shoe: it starts the collection too.
     */
    fun setPlaybackEnabled(enabled: Boolean) {
        if (enabled) start()
    }

    suspend fun onRscData(rscData: RscData) {
        val data = DataPointMap().apply {
            putByType(SensorType.SPEED, Speed().apply { setSpeed(rscData.speed) })
            putByType(SensorType.STRIDE_CADENCE, StrideCadence().apply {
                getValueForType(FieldName.CADENCE)?.setNumber(rscData.cadence)
            })
            putByType(SensorType.STRIDE_LENGTH, StrideLength().apply {
                getValueForType(FieldName.LENGTH)?.setNumber(rscData.strideLength)
            })
            putByType(SensorType.GROUND_CONTACT_TIME, GroundContactTime().apply {
                getValueForType(FieldName.TIME)?.setNumber(rscData.groundContactTime)
            })
            if (rscData.hasDistance) {
                putByType(SensorType.DISTANCE, Distance().apply {
                    getValueForType(FieldName.DISTANCE)?.setNumber(rscData.distance)
                })
            }
            if (rscData.hasFootStrikeAngle) {
                putByType(SensorType.FOOT_STRIKE_ANGLE, FootStrikeAngle().apply {
                    getValueForType(FieldName.ANGLE)?.setNumber(rscData.footStrikeAngle)
                })
            }
            putByKey(CoachingType.ATLAS_STRIDES, AtlasStrides(rscData.totalStrides))
            putByKey(CoachingType.ATLAS_MOTION_ACTIVITY, AtlasActivity(rscData.motionActivity))
            putByKey(CoachingType.INTERVAL, Interval(rscData.timestamp, rscData.timestamp))
        }
        studioEventQueueCoordinator.emitSystemTime()
        emit(AtlasDataPoint(studioSystemCoordinator.systemTime(), data))
    }
}

/**
 * An event of the shoe's data, as [AtlasProducer] emits it.
 */
class AtlasDataPoint(timestamp: Long, data: DataPointMap) : StudioEvent(null, timestamp, data)
