package unnamed

import io.uacf.studio.datapoint.base.DataValue

class CadenceVoiceFeedbackProcessor(private val cadenceDataEmitter: CadenceDataEmitter) : Monitor() {

    override val name: String
        get() = "CADENCE_VOICE_FEEDBACK_MONITOR"

    override suspend fun process(event: DataEvent) {
        try {
            // Events other than StudioEvent2 are ignored.
            val studioEvent = event as? StudioEvent2 ?: return
            val messageId: DataValue? = studioEvent.getDataValueByField(GaitCoachingField.GAIT_COACHING_MESSAGE_ID, CoachingType2.FORM_COACHING)
            // Message id and resource id are both required, and a missing one returns without
            // emitting. Cadence delta is optional and passed as null.
            val messageId2 = messageId?.stringValue ?: return
            val msgtype: DataValue? = studioEvent.getDataValueByField(GaitCoachingField.GAIT_COACHING_MESSAGE_RESOURCE_ID, CoachingType2.FORM_COACHING)
            val msgType = msgtype?.intValue ?: return
            val cadenceDelta: DataValue? = studioEvent.getDataValueByField(GaitCoachingField.CADENCE_DELTA, CoachingType2.FORM_COACHING)
            cadenceDataEmitter.emitCoachingMessage(messageId2, msgType, cadenceDelta?.float64Value)
        } catch (e: NumberFormatException) {
            ResultUtils.logError(CadenceVoiceFeedbackProcessor::class, "Error parsing cadence message id", e)
        }
    }
}
