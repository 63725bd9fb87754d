package unnamed

/**
 * Told when the auto-detect scan finds a shoe that can be paired (DeviceAutoDiscoveryManager's
 * callbacks; the device manager wrapper shows the auto-detect popup).
 */
interface AutoDetectCallback {
    fun onAtlasShoeAutoDetected()
}
