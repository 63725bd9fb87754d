package com.velvadex.android.studio

import com.velvadex.android.common.MmfLogger
import com.ua.logging.tags.UaLogTags
import io.uacf.studio.Monitor
import io.uacf.studio.events.ControlEvent
import io.uacf.studio.events.EventInterface

class ControlChainMonitor : Monitor() {
    /**
     * Only control events are logged; every other event type passes through with no effect.
     */
    override suspend fun onMonitor(input: EventInterface) {
        if (input is ControlEvent) {
            val controlName = input.control.name
            val producer = input.initiator.name
            // Logged under the CONTROL tag with both the control name and its initiator.
            MmfLogger.debug(
                StudioManager::class.java,
                "Studio produced control: $controlName " + "that was produced by: $producer",
                UaLogTags.CONTROL
            )
        }
    }
}
