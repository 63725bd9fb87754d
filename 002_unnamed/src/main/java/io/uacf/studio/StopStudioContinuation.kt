/*
 * Stops the studio and clears its storage, stats and replay caches, then emits zero cadence, heart
 * rate and timestamp.
 */
package io.uacf.studio

internal suspend fun StudioManager.stopStudio() {
    studio.stop()
    studioStorage.clear()
    studioSystemCoordinator.clearStats()
    gpsStatsStorage.clear()
    coreStudioDataEmitter.resetReplayCaches()
    cadenceDataEmitter.emitLast(0.0)
    heartRateDataEmitter.emitHeartRate(0)
    staleEventQueueCoordinator.emitTimestamp(0)
}
