/*
 * A mutable holder of per-record GPS and event-queue figures, with hand-written equals, hashCode
 * and toString that each cover all sixteen properties. Because every property is a var and
 * hashCode reads them all, changing an instance while it is a hash-map key or a hash-set element
 * changes its hash, and lookups can then miss it.
 */
package com.velvadex.android.analytics

/**
 * Nullable properties start as null and are compared and hashed null-safely below.
 */
class RecordAnalyticsSummary(
    var staleEventQueueCount: Int = 0,
    var backgroundStaleEventQueueCount: Int = 0,
    var staleEventQueueMaxDuration: Long = 0L,
    var staleEventQueueAverageDuration: Long = 0L,
    var staleGpsCount: Int = 0,
    var backgroundStaleGpsCount: Int = 0,
    var staleGpsMaxDuration: Long = 0L,
    var staleGpsAverageDuration: Long = 0L,
    var initialGpsAccuracy: Float ?= null,
    var averageGpsAccuracy: Float ?= null,
    var firstGpsElapsedTime: Long ?= null,
    var gpsBeforeStart: Boolean = false,
    var internetAtGPSStart: Boolean = false,
    var internetConnectionType: ConnectionType = ConnectionType.NA,
    var updatedFirstLocation: Boolean = false,
    var autoEnd: Boolean = false
) {
    /**
     * Properties are checked in declaration order, and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecordAnalyticsSummary) return false
        if (staleEventQueueCount != other.staleEventQueueCount) return false
        if (backgroundStaleEventQueueCount != other.backgroundStaleEventQueueCount) return false
        if (staleEventQueueMaxDuration != other.staleEventQueueMaxDuration) return false
        if (staleEventQueueAverageDuration != other.staleEventQueueAverageDuration) return false
        if (staleGpsCount != other.staleGpsCount) return false
        if (backgroundStaleGpsCount != other.backgroundStaleGpsCount) return false
        if (staleGpsMaxDuration != other.staleGpsMaxDuration) return false
        if (staleGpsAverageDuration != other.staleGpsAverageDuration) return false
        // Compared as objects (equals semantics) rather than IEEE 754 float comparison
        if ((initialGpsAccuracy as Any?) != other.initialGpsAccuracy) return false
        // Under boxed equality two NaN accuracies count as equal, while 0.0f and -0.0f count as
        // different. This matches the Float hashCode used below, so equal objects always hash
        // alike.
        if ((averageGpsAccuracy as Any?) != other.averageGpsAccuracy) return false
        if (firstGpsElapsedTime != other.firstGpsElapsedTime) return false
        if (gpsBeforeStart != other.gpsBeforeStart) return false
        if (internetAtGPSStart != other.internetAtGPSStart) return false
        if (internetConnectionType != other.internetConnectionType) return false
        if (updatedFirstLocation != other.updatedFirstLocation) return false
        if (autoEnd != other.autoEnd) return false
        return true
    }

    /**
     * Each step multiplies by 31 and adds the next property's hash. Example: two summaries
     * differing only in autoEnd end 6 apart, because Boolean hashes are 1231 for true and 1237 for
     * false, and the last term is added without a further multiply.
     */
    override fun hashCode(): Int {
        var result = staleEventQueueCount.hashCode()
        result = 31 * result + backgroundStaleEventQueueCount.hashCode()
        result = 31 * result + staleEventQueueMaxDuration.hashCode()
        result = 31 * result + staleEventQueueAverageDuration.hashCode()
        result = 31 * result + staleGpsCount.hashCode()
        result = 31 * result + backgroundStaleGpsCount.hashCode()
        result = 31 * result + staleGpsMaxDuration.hashCode()
        result = 31 * result + staleGpsAverageDuration.hashCode()
        // A null accuracy adds 0, the same as 0.0f, whose bit pattern is 0. The two hashes then
        // collide, but equals still tells them apart.
        result = 31 * result + (initialGpsAccuracy?.hashCode() ?: 0)
        result = 31 * result + (averageGpsAccuracy?.hashCode() ?: 0)
        // Long hashes fold the high 32 bits into the low 32 bits with xor.
        result = 31 * result + (firstGpsElapsedTime?.hashCode() ?: 0)
        result = 31 * result + gpsBeforeStart.hashCode()
        result = 31 * result + internetAtGPSStart.hashCode()
        result = 31 * result + internetConnectionType.hashCode()
        result = 31 * result + updatedFirstLocation.hashCode()
        result = 31 * result + autoEnd.hashCode()
        return result
    }

    /**
     * Prints nulls as "null" and the connection type through its own toString, in the same
     * name=value layout Kotlin generates for data classes.
     */
    override fun toString(): String {
        return "RecordAnalyticsSummary(staleEventQueueCount=$staleEventQueueCount" +
                ", backgroundStaleEventQueueCount=$backgroundStaleEventQueueCount" +
                ", staleEventQueueMaxDuration=$staleEventQueueMaxDuration" +
                ", staleEventQueueAverageDuration=$staleEventQueueAverageDuration" +
                ", staleGpsCount=$staleGpsCount" +
                ", backgroundStaleGpsCount=$backgroundStaleGpsCount" +
                ", staleGpsMaxDuration=$staleGpsMaxDuration" +
                ", staleGpsAverageDuration=$staleGpsAverageDuration" +
                ", initialGpsAccuracy=$initialGpsAccuracy" +
                ", averageGpsAccuracy=$averageGpsAccuracy" +
                ", firstGpsElapsedTime=$firstGpsElapsedTime" +
                ", gpsBeforeStart=$gpsBeforeStart" +
                ", internetAtGPSStart=$internetAtGPSStart" +
                ", internetConnectionType=$internetConnectionType" +
                ", updatedFirstLocation=$updatedFirstLocation" +
                ", autoEnd=$autoEnd)"
    }
}
