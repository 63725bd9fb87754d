package unnamed

/**
 * Records the last event of each studio node, so a studio can be restored after the app restarts.
 */
interface Tape {
    suspend fun clearTape()

    suspend fun getLastStudioEvent(key: String): StudioEvent?

    suspend fun setLastStudioEvent(key: String, event: StudioEvent)
}
