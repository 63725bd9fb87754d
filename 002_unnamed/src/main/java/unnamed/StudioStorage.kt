package unnamed

/**
 * What the studio keeps between events of a workout: the auto-pause setting it reads, and the
 * shoe's disconnection counts and times that its monitors write.
 */
interface StudioStorage {
    fun shouldUseAutopause(): Boolean

    fun clear()

    fun updateConnectionAttemptsFailed(sum: Int)

    fun updateDeviceAsleepDisconnections(count: Int)

    fun updateOutOfRangeDisconnections(count: Int)

    fun updateUnknownDisconnections(count: Int)

    fun updateLastDisconnectionTimeStamp()

    fun clearLastDisconnectionTimestamp()

    fun updateTotalTimeDisconnected()
}
