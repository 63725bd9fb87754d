/*
 * Monitor that refreshes the GPS stats storage on every event, ignoring the event's contents.
 */
package unnamed

import io.uacf.studio.StudioManager

class GpsStatsMonitor(
    private val studioManager: StudioManager,
) : Monitor() {
    override fun monitorName(): String = "FilteredLocationMonitor"

    override suspend fun onEvent(event: DataEvent) {
        studioManager.gpsStatsStorage.update()
    }
}
