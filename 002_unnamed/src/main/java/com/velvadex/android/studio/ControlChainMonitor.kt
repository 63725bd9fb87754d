/*
 * Logs at debug level, under the control log tag, each studio event that is a StudioEventRecord,
 * naming the control and its initiator.
 */
package com.velvadex.android.studio

import com.ua.logging.tags.UaLogTags
import unnamed.Logger
import unnamed.MonitorSource
import unnamed.StudioEvent
import unnamed.StudioEventRecord

class ControlChainMonitor : MonitorSource() {
    override fun monitorName() = "ControlUpdater"

    override suspend fun onEvent(input: StudioEvent) {
        // All other event types are ignored without logging.
        if (input is StudioEventRecord) {
            val controlName = input.control.name
            val producer = input.initiator.name
            Logger.debug(
                "${UaLogTags.CONTROL}: Studio produced control: $controlName " + "that was produced by: $producer"
            )
        }
    }
}
