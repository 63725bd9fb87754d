package io.uacf.studio.storage

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Counts the workout's GPS points that passed the location filters and those they dropped; the
 * workout keeps the share that passed.
 */
@Singleton
class GpsStatsStorage @Inject constructor() {
    private var includedCount = 0L
    private var excludedCount = 0L

    @Synchronized
    fun included() {
        includedCount++
    }

    /**
     * A filtered location reached the monitors: the same count as [included].
     */
    fun update() = included()

    @Synchronized
    fun excluded() {
        excludedCount++
    }

    @Synchronized
    fun getPointCount(): Long = includedCount + excludedCount

    /**
     * Percent of the points that passed, 0 before any point.
     */
    @Synchronized
    fun getFilterPassPercent(): Float {
        val count = getPointCount()
        return if (count == 0L) 0f else includedCount * 100f / count
    }

    @Synchronized
    fun clear() {
        includedCount = 0L
        excludedCount = 0L
    }
}
