package unnamed

/**
 * The studio's view of the connected devices (the shoe) and of the user that wears them.
 */
interface StudioDeviceCoordinator {
    val isAtlasConnected: Boolean

    /**
     * The signed-in user's age in years; null without a user.
     */
    val userAge: Int?

    fun updateAtlasRecordStatus()
}
