/*
 * Relays gait coaching messages from studio data events to the voice feedback manager. Each data
 * event must carry a message id and a message resource id, and if either is missing nothing is
 * sent. The id is tracked first, then feedback is requested with the cadence delta when one is
 * present and without it otherwise. voiceFeedbackManager must be injected before onMonitor runs.
 */
package com.velvadex.android.studio.gaitcoaching

import com.velvadex.android.common.MmfLogger
import com.velvadex.android.voice.VoiceFeedbackManager

import io.uacf.studio.Monitor
import io.uacf.studio.datapoint.base.StudioDataType
import io.uacf.studio.datapoint.base.StudioField
import io.uacf.studio.events.DataEvent
import io.uacf.studio.events.EventInterface

import javax.inject.Inject

class CadenceVoiceFeedbackMonitor @Inject constructor() : Monitor() {

    @Inject
    lateinit var voiceFeedbackManager: VoiceFeedbackManager

    override fun onMonitor(input: EventInterface) {
        try {
            (input as? DataEvent)?.let { dataEvent ->

                // Read the message id data
                val messageId: String = dataEvent.getDataValue(StudioField.GAIT_COACHING_MESSAGE_ID, StudioDataType.FORM_COACHING)?.stringValue ?: return

                // Read the message resource id
                val messageResourceId: Int = dataEvent.getDataValue(StudioField.GAIT_COACHING_MESSAGE_RESOURCE_ID, StudioDataType.FORM_COACHING)?.intValue
                    ?: return

                // Read the optional cadence delta
                val cadenceDelta: Double? = dataEvent.getDataValue(StudioField.CADENCE_DELTA, StudioDataType.FORM_COACHING)?.float64Value

                // Inform voice feedback manager of the new feedback and the id
                voiceFeedbackManager.trackRtfcFeedbackId(messageId)
                // A present delta is truncated toward zero before it is passed on, e.g. -4.7 is
                // sent as -4.
                cadenceDelta?.let {
                    voiceFeedbackManager.onGaitCoachingFeedback(messageResourceId, cadenceDelta.toInt())
                } ?: voiceFeedbackManager.onGaitCoachingFeedback(messageResourceId)
            }

        } catch (nfe: NumberFormatException) {
            // Only NumberFormatException is caught here; it is logged and the event is dropped
            // without rethrowing.
            MmfLogger.error(CadenceVoiceFeedbackMonitor::class.java, "Error parsing cadence message id")
        }
    }
}
