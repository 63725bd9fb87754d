/*
 * Passes each event through unchanged while the coordinator reports a location-aware activity
 * type, and otherwise emits a filtered event in its place. The flag is read again for every event.
 */
package com.velvadex.android.studio.system

import java.util.UUID
import unnamed.DataEvent
import unnamed.FilteredDataEvent
import unnamed.StudioSystemCoordinator
import unnamed.TrackerBase

/**
 * This filter forwards events only when the selected record activity type is location aware
 */
class ActivityTypeLocationAwareFilter(private val studioSystemCoordinator: StudioSystemCoordinator, studioId: String) : TrackerBase() {

    init {
        this.id = "$studioId-${UUID.randomUUID()}"
    }

    override suspend fun process(eventInterface: DataEvent) {
        val isLocationAware = studioSystemCoordinator.isActivityTypeLocationAware
        if (isLocationAware) {
            emit(eventInterface)
        } else {
            // The filtered event keeps the input's sources and timestamp but carries an empty
            // list.
            emit(FilteredDataEvent(eventInterface.getSources(), eventInterface.getTimestamp(), emptyList()))
        }
    }
}
