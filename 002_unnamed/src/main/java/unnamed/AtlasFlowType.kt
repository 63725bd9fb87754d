/*
 * Enumerates flow kinds, each holding the type name string passed to its constructor.
 */
package unnamed

enum class AtlasFlowType(val typeName: String) {
    SCAN("AtlasScan"),
    OOBE("OOBE"),
    FIRMWARE_HAPPY_PATH("AtlasFirmware"),
    WORKOUT_DOWNLOAD("AtlasWorkoutDownload"),
    LIFETIME_STATS("AtlasLifetimeStats"),
    TETHERED_LIFETIME_STATS("AtlasTetheredLifetimeStats");

    companion object
}
