package unnamed

import com.ua.dalnelia.Device

/**
 * The app's side of a shoe's firmware updates, handed to ShoeUiManager: whether an update is
 * available or may launch now, its firmware images, and the firmware level a shoe ends on.
 */
interface FirmwareIntegrationListener : com.ua.qualevel.ui.oobe.firmware.AtlasOobeFirmwareIntegrationCallback {

    fun onRetrieveFirmwareData(device: Device, currentFirmware: String, hardwareVersion: String, callback: FirmwareUpdateListener)

    fun onIsDeviceFirmwareUpdateAvailable(device: Device, firmwareVersion: String, hardwareVersion: String, callback: FirmwareUpdateListener)

    fun onIsDeviceFirmwareUpdateAvailable(device: Device, firmwareVersion: String, hardwareVersion: String): Boolean

    fun onCanLaunchRequiredFirmwareUpdate(): Boolean

    fun onReturnEndingFirmwareLevel(device: Device, currentFirmware: String, hardwareVersion: String): String
}
