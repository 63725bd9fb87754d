package com.velvadex.android.studio.system

import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import io.uacf.studio.Processor
import io.uacf.studio.events.EventInterface
import io.uacf.studio.events.FilterEvent
import java.util.UUID

/**
 * This filter forwards events only when the selected record activity type is location aware
 */
class ActivityTypeLocationAwareFilter(private val activityTypeManagerHelper: ActivityTypeManagerHelper, studioId: String) : Processor() {

    init {
        // The random suffix makes each instance's id unique even when built with the same
        // studioId.
        this.studioId = "$studioId-${UUID.randomUUID()}"
    }

    override fun onInput(eventInterface: EventInterface) {
        // Both double-bangs throw if no activity type is selected or its flag is null.
        val isLocationAware = activityTypeManagerHelper.getSelectedRecordActivityType()!!.isLocationAware!!
        if (isLocationAware) {
            processCallback(eventInterface)
        } else {
            // The filter event carries the input's sources and timestamp but an empty list instead
            // of the input itself.
            processCallback(FilterEvent(eventInterface.sources, eventInterface.timestamp(), emptyList()))
        }
    }
}
