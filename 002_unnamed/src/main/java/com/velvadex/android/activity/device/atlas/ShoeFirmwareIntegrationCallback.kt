/*
 * Answers firmware questions for shoes on behalf of a FirmwareIntegrationListener. Calls that take
 * a FirmwareUpdateListener start a background task and answer through that listener. The other
 * calls answer synchronously by packing the Device, firmware version and hardware version into an
 * AtlasShoeData and querying AtlasFirmwareUpdateManager. Only AtlasV2Device and
 * AtlasV2FallbackDevice get real lookups. Any other device gets "no update", an empty patch set,
 * or its current firmware as the ending level.
 */
package com.velvadex.android.activity.device.atlas

import com.velvadex.android.device.ShoeUiManager
import com.velvadex.android.device.atlas.firmware.AtlasFirmwareUpdateManager
import com.velvadex.android.device.atlas.firmware.AtlasFirmwareUpdateState
import com.velvadex.android.device.atlas.firmware.AtlasIsFirmwareUpdateAvailableTask
import com.velvadex.android.device.fota.ShoeFirmwareUpdateData
import com.velvadex.android.record.RecordTimer
import com.ua.qualevel.control.shoehome.AtlasShoeData
import com.ua.dalnelia.Device
import unnamed.ActivityTypeException
import unnamed.AtlasScanData
import unnamed.AtlasScanManager
import unnamed.AtlasV2Device
import unnamed.AtlasV2FallbackDevice
import unnamed.BaseWorkTask
import unnamed.DispatcherProvider
import unnamed.FirmwareUpdateListener
import unnamed.FirmwareIntegrationListener
import com.ua.logging.tags.UaLogTags
import unnamed.Logger3

class ShoeFirmwareIntegrationCallback(
    private var firmwareUpdateManager: AtlasFirmwareUpdateManager,
    private val latestFirmwareData: ShoeFirmwareUpdateData,
    private var recordTimer: RecordTimer,
    private val dispatcherProvider: DispatcherProvider
):FirmwareIntegrationListener {

    private val TAG = "ShoeFirmwareIntegrationCallback"
    /**
     * One parser per callback instance, used only to read the model from a device's scan record.
     */
    private val atlasScanManager: AtlasScanManager = AtlasScanManager()

    override fun onRetrieveFirmwareData(device: Device, currentFirmware: String, hardwareVersion: String, callback: FirmwareUpdateListener) {
        AtlasFirmwareRetrievalTask(device, currentFirmware, hardwareVersion, callback, dispatcherProvider).execute()
    }

    override fun onIsDeviceFirmwareUpdateAvailable(device: Device, firmwareVersion: String, hardwareVersion: String, callback: FirmwareUpdateListener) {
        // Hands this listener to the task along with the caller's callback, so the task can reach
        // the checks defined here.
        AtlasIsFirmwareUpdateAvailableTask(device, firmwareVersion, hardwareVersion, this, callback, dispatcherProvider).execute()
    }

    /**
     * The firmware version goes into color, the hardware version into nickname, and the scan model
     * into mileage. The update manager reads these fields, so the mapping must match on both
     * sides. A missing scan record or a failed parse leaves mileage at 0.
     */
    private fun convertDeviceToShoeData(device: Device, firmwareVer: String, hardwareVer: String,): AtlasShoeData{
        val shoeCurrentData: AtlasScanData? = device.scanRecord?.let { atlasScanManager.parseScanData(it) }
        val shoeData = AtlasShoeData()
        shoeData.device = device
        shoeData.color = firmwareVer
        shoeData.nickname = hardwareVer
        shoeData.mileage = shoeCurrentData?.model ?: 0
        return shoeData
    }

    /**
     * An ActivityTypeException is logged and turned into null, which the availability check treats
     * as "no update".
     */
    private fun determineFwState(device: Device, firmwareVer: String, hardwareVer: String): AtlasFirmwareUpdateState? {
        val shoe = convertDeviceToShoeData(device, firmwareVer, hardwareVer)
        try {
            return firmwareUpdateManager.getFirmwareUpdateState(shoe)
        } catch (e: ActivityTypeException) {
            Logger3.error(listOf(UaLogTags.GENERAL), TAG, e, "Exception getting firmware state")
        }
        return null
    }

    @Throws(ActivityTypeException::class)
    private fun getPatches(device: Device, firmwareVer: String, hardwareVer: String): ShoeFirmwareUpdateData {
        val shoe = convertDeviceToShoeData(device, firmwareVer, hardwareVer)
        return firmwareUpdateManager.fetchFirmwareData(shoe)
    }

    override fun onCanLaunchRequiredFirmwareUpdate(): Boolean {
        // A required update may launch only when no OOBE is running, no firmware update is already
        // running, and no workout is being recorded.
        return !ShoeUiManager.isOobeInProgress && !ShoeUiManager.isFwUpdateInProgress && !recordTimer.isRecordingWorkout
    }

    override fun onIsDeviceFirmwareUpdateAvailable(device: Device, firmwareVersion: String, hardwareVersion: String): Boolean {
        // Either version string being empty short-circuits to false before any device type check
        // or lookup.
        if(firmwareVersion.isEmpty() || hardwareVersion.isEmpty()){
            return false
        }
        return when (device) {
            is AtlasV2Device, is AtlasV2FallbackDevice -> {
                Logger3.debug(listOf(UaLogTags.GENERAL), TAG, "Checking versions for v2 actual: $firmwareVersion")
                val updateState = determineFwState(device, firmwareVersion, hardwareVersion)
                // Both AVAILABLE and REQUIRED count as an update; null and every other state do
                // not.
                updateState == AtlasFirmwareUpdateState.AVAILABLE || updateState == AtlasFirmwareUpdateState.REQUIRED
            }
            else -> {
                Logger3.debug(listOf(UaLogTags.GENERAL), TAG, "update available false")
                false
            }
        }
    }

    /**
     * This is the synchronous counterpart called by AtlasFirmwareRetrievalTask. Unlike
     * determineFwState, it lets exceptions from the manager propagate, so the task's onError
     * receives them.
     */
    @Throws(Exception::class)
    fun onRetrieveFirmwareData(device: Device, currentFirmware: String, hardwareVersion: String): ShoeFirmwareUpdateData? {
        return when (device) {
            is AtlasV2Device, is AtlasV2FallbackDevice -> {
                getPatches(device, currentFirmware, hardwareVersion)
            }
            else -> {
                // Other devices get an empty update set
                ShoeFirmwareUpdateData(emptyList(), emptyList(), true)
            }
        }
    }

    override fun onReturnEndingFirmwareLevel(device: Device, currentFirmware: String, hardwareVersion: String): String {
        return when (device) {
            is AtlasV2Device, is AtlasV2FallbackDevice -> {
                val scan = convertDeviceToShoeData(device, currentFirmware, hardwareVersion)
                // The nickname carries the hardware version and the mileage carries the scan
                // model, as set by convertDeviceToShoeData.
                val patches =  firmwareUpdateManager.getUpdatesForFirmware(currentFirmware, scan.nickname, scan.mileage)
                // The last entry of the list is the ending firmware level, so a list of three
                // updates yields the third.
                patches.get(patches.size - 1)
            }
            else -> {
                currentFirmware
            }
        }
    }

    /**
     * Runs the lookup through BaseWorkTask with the given dispatcher provider. It is an inner
     * class so doWork can call the enclosing object's three-argument onRetrieveFirmwareData.
     */
    inner class AtlasFirmwareRetrievalTask (private val device: Device,
                                            private val currentFirmware: String,
                                            private val hardwareVersion: String,
                                            private val callback: FirmwareUpdateListener?,
                                            dispatcherProvider: DispatcherProvider) :
        BaseWorkTask<Unit, ShoeFirmwareUpdateData>(dispatcherProvider) {

        override suspend fun doWork(input: Unit?): ShoeFirmwareUpdateData? {
            return onRetrieveFirmwareData(device, currentFirmware, hardwareVersion)
        }

        override fun onError(exception: Exception) {
            // On failure, the callback still receives a non-null, empty update set along with the
            // exception.
            val errorPatches = ShoeFirmwareUpdateData(emptyList(), emptyList(), true)
            callback?.onFirmwareUpdateDataRetrieved(errorPatches, exception)
            clear()
        }

        override fun onSuccess(output: ShoeFirmwareUpdateData?) {
            // A null result is not forwarded, so the callback hears nothing in that case. clear()
            // still runs on both the success and error paths.
            output?.let {
                callback?.onFirmwareUpdateDataRetrieved(it, null)
            }
            clear()
        }
    }

}
