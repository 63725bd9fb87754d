package com.velvadex.android.studio.system

import java.util.UUID
import unnamed.DataEvent
import unnamed.FilteredDataEvent
import unnamed.StudioSystemCoordinator
import unnamed.TrackerBase

/**
 * This filter drops events while the recording is paused
 */
class LifecycleIsNotPausedFilter(private val studioSystemCoordinator: StudioSystemCoordinator, studioId: String) : TrackerBase() {
    init {
        this.id = "$studioId-${UUID.randomUUID()}"
    }

    override suspend fun process(input: DataEvent) {
        // Checked on every event, so resuming lets the next event through without a reset.
        if (studioSystemCoordinator.isRecordingPaused) {
            // Filter
            emit(FilteredDataEvent(input))
        } else {
            // Forward
            emit(input)
        }
    }
}
