/*
 * Appends every studio event to the workout source log through the harness.
 */
package com.velvadex.android.studio.system

import javax.inject.Inject
import unnamed.MonitorSource
import unnamed.StudioEvent
import unnamed.WorkoutFileHarness

class SourceLogMonitor @Inject constructor(logHarness: WorkoutFileHarness): MonitorSource() {

    /**
     * Starts as the constructor argument; field injection may then replace it.
     */
    @Inject
    @JvmField
    var logHarness: WorkoutFileHarness = logHarness

    override fun monitorName() = "SourceLogMonitor"

    override suspend fun onEvent(input: StudioEvent) {
        logHarness.appendToSourceLog(input)
    }
}
