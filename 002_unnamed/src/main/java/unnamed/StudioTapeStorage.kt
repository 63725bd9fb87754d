package unnamed

/**
 * Keeps the studio tape's events as text, one per location.
 */
interface StudioTapeStorage {
    suspend fun clearTape()

    suspend fun getLastStudioEvent(location: String?): String?

    suspend fun setLastStudioEvent(location: String?, input: StudioEvent)
}
