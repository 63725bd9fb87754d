/*
 * Forwards gait coaching voice messages. For each studio event it reads the message id, the
 * resource id and the cadence delta from the form coaching data, then passes them to the cadence
 * data emitter, which is its only output.
 */
package unnamed

import com.velvadex.android.common.MmfLogger
import io.uacf.studio.datapoint.base.DataValue

class CadenceVoiceFeedbackMonitor(private val cadenceDataEmitter: CadenceDataEmitter) : MonitorSource() {

    override fun monitorName(): String = "CADENCE_VOICE_FEEDBACK_MONITOR"

    override suspend fun onEvent(event: StudioEvent) {
        try {
            val studioEvent = event
            val messageId: DataValue? = studioEvent.getDataValueByField(GaitCoachingField.GAIT_COACHING_MESSAGE_ID, StudioDataType.FORM_COACHING)
            // Message id and resource id are both required, and a missing one returns without
            // emitting. Cadence delta is optional and passed as null.
            val messageId2 = messageId?.getStringValue() ?: return
            val msgtype: DataValue? = studioEvent.getDataValueByField(GaitCoachingField.GAIT_COACHING_MESSAGE_RESOURCE_ID, StudioDataType.FORM_COACHING)
            val msgType = msgtype?.getIntValue() ?: return
            val cadenceDelta: DataValue? = studioEvent.getDataValueByField(GaitCoachingField.CADENCE_DELTA, StudioDataType.FORM_COACHING)
            cadenceDataEmitter.emitCoachingMessage(messageId2, msgType, cadenceDelta?.getFloat64Value())
        } catch (e: NumberFormatException) {
            MmfLogger.error(CadenceVoiceFeedbackMonitor::class.java, "Error parsing cadence message id", e)
        }
    }
}
