package unnamed

/**
 * The studio's view of the connected devices (the shoe).
 */
interface StudioDeviceCoordinator {
    val isAtlasConnected: Boolean

    fun updateAtlasRecordStatus()
}
