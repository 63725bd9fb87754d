package unnamed

/**
 * The studio's view of the connected devices (the shoe).
 */
interface StudioDeviceCoordinator {
    val isAtlasConnected: Boolean

    fun updateAtlasRecordStatus()

    /**
     * The signed-in user's age in years (IntensityProcessor's maximum heart rate); null without a user.
     */
    val userAge: Int?
}
