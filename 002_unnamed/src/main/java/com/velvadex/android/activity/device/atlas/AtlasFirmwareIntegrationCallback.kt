/*
 * Answers firmware questions for Atlas shoe devices: whether a required update may launch now,
 * whether an update is available or required, which patch data to fetch, and which firmware level
 * the patches end at. Each synchronous query builds an AtlasShoeData from the device's scan record
 * plus the reported versions, then asks the shared AtlasFirmwareUpdateManager. Only AtlasV2Device
 * and AtlasV2XDevice are looked up; other devices get false, default data or their current
 * version. The callback overloads start coroutine tasks on dispatcherProvider and report through
 * AtlasOobeFirmwareRetrievalCallback, and the retrieval task calls back into the synchronous
 * retrieval method.
 */
package com.velvadex.android.activity.device.atlas

import com.velvadex.android.dal.CoroutineTask
import com.velvadex.android.device.atlas.firmware.AtlasFirmwareUpdateManager
import com.velvadex.android.device.atlas.firmware.AtlasFirmwareUpdateState
import com.velvadex.android.device.atlas.firmware.AtlasIsFirmwareUpdateAvailableTask
import com.velvadex.android.device.atlas.firmware.AtlasIsFirmwareUpdateRequiredTask
import com.velvadex.android.record.RecordTimer
import com.velvadex.core.coroutines.DispatcherProvider
import com.ua.qualevel.control.scan.AtlasScanManager
import com.ua.qualevel.control.shoehome.AtlasShoeData
import com.ua.qualevel.ui.AtlasUiManager
import com.ua.qualevel.ui.oobe.firmware.AtlasFirmwareUpdateData
import com.ua.qualevel.ui.oobe.firmware.AtlasOobeFirmwareIntegrationCallback
import com.ua.qualevel.ui.oobe.firmware.AtlasOobeFirmwareRetrievalCallback
import unnamed.AtlasV2Device
import com.ua.atlasv2.common.AtlasV2XDevice
import com.ua.dalnelia.Device
import com.ua.dalnelia.DeviceLog
import com.ua.logging.tags.UaLogTags
import com.ua.zenvenix.UaException

/**
 *@property firmwareUpdateManager  - Firmware update manager that will query
 * for the availability of patches
 */
class AtlasFirmwareIntegrationCallback(
    private var firmwareUpdateManager: AtlasFirmwareUpdateManager,
    private val latestFirmwareData: AtlasFirmwareUpdateData,
    recordTimer: RecordTimer,
    private val dispatcherProvider: DispatcherProvider) : AtlasOobeFirmwareIntegrationCallback {

    /**
     * Mutable and internal, so the timer can be swapped after construction;
     * onCanLaunchRequiredFirmwareUpdate always reads the current one.
     */
    internal var recordTimer: RecordTimer = recordTimer

    private val TAG: String = AtlasFirmwareIntegrationCallback::class.java.simpleName

    /**
     * One scan manager per instance, used only to read the model number out of a device's scan
     * record.
     */
    private val atlasScanManager = AtlasScanManager()

    /**
     * Versions pass through unchanged; if the scan record yields no data, model falls back to 0
     * rather than failing.
     */
    private fun convertDeviceToShoeData(device: Device, firmwareVer: String, hardwareVer: String): AtlasShoeData {
        val data = atlasScanManager.readScanData(device.scanRecord)
        val shoeData = AtlasShoeData()
        shoeData.device = device
        shoeData.firmwareVersion = firmwareVer
        shoeData.hardwareVersion = hardwareVer
        shoeData.model = data?.model ?: 0
        return shoeData
    }

    /**
     * A UaException from the manager is logged and turned into null, and callers compare against
     * enum values, so a failed lookup counts as neither available nor required.
     */
    private fun determineFwState(device: Device, firmwareVer: String, hardwareVer: String): AtlasFirmwareUpdateState? {
        val data = convertDeviceToShoeData(device, firmwareVer, hardwareVer)
        val currentFwState: AtlasFirmwareUpdateState?
        try {
            currentFwState = firmwareUpdateManager.getFirmwareUpdateState(data)
        } catch (e: UaException) {
            DeviceLog.error(listOf(UaLogTags.GENERAL), TAG, e, "Exception getting firmware state")
            return null
        }
        return currentFwState
    }

    /**
     * Unlike determineFwState, exceptions from fetchFirmwareData are not caught here and propagate
     * to the caller.
     */
    private fun getPatches(device: Device, currentFirmware: String, hardwareVersion: String): AtlasFirmwareUpdateData {
        val data = convertDeviceToShoeData(device, currentFirmware, hardwareVersion)
        return firmwareUpdateManager.fetchFirmwareData(data)
    }

    override fun onCanLaunchRequiredFirmwareUpdate(): Boolean {
        // A required update may launch only when no setup flow, no other firmware update and no
        // workout recording is active; any one of them makes this false.
        return !AtlasUiManager.isOobeInProgress() && !AtlasUiManager.isFwUpdateInProgress() && !recordTimer.isRecordingWorkout
    }

    override fun onIsDeviceFirmwareUpdateAvailable(device: Device,
                                                   firmwareVersion: String,
                                                   hardwareVersion: String,
                                                   callback: AtlasOobeFirmwareRetrievalCallback) {

        // The answer arrives through callback; this object is handed to the task alongside it.
        AtlasIsFirmwareUpdateAvailableTask(device, firmwareVersion, hardwareVersion, this, callback, dispatcherProvider).execute()
    }

    override fun onIsDeviceFirmwareUpdateAvailable(device: Device, firmwareVersion: String,
                                                   hardwareVersion: String): Boolean {
        // A missing firmware or hardware version answers false before any lookup, so a device that
        // has not reported both never shows an update.
        if (firmwareVersion.isEmpty() || hardwareVersion.isEmpty()) {
            return false
        }

        var isUpdateAvailable: Boolean
        when (device) {
            is AtlasV2Device, is AtlasV2XDevice -> {

                DeviceLog.info(listOf(UaLogTags.GENERAL), TAG, "Checking versions for v2 actual: $firmwareVersion")
                val currentFwState = determineFwState(device, firmwareVersion, hardwareVersion)

                // Both AVAILABLE and REQUIRED count as available; a null state from a failed
                // lookup gives false.
                isUpdateAvailable = currentFwState == AtlasFirmwareUpdateState.AVAILABLE || currentFwState == AtlasFirmwareUpdateState.REQUIRED
            }
            else -> {
                isUpdateAvailable = false
                DeviceLog.info(listOf(UaLogTags.GENERAL), TAG, "update available $isUpdateAvailable")
            }
        }

        return isUpdateAvailable
    }

    override fun onIsDeviceFirmwareUpdateRequired(device: Device,
                                                  firmwareVersion: String,
                                                  hardwareVersion: String,
                                                  callback: AtlasOobeFirmwareRetrievalCallback) {
        AtlasIsFirmwareUpdateRequiredTask(device, firmwareVersion, hardwareVersion, this, callback, dispatcherProvider).execute()
    }

    override fun onIsDeviceFirmwareUpdateRequired(device: Device, firmwareVersion: String, hardwareVersion: String): Boolean {
        if (firmwareVersion.isEmpty() || hardwareVersion.isEmpty()) {
            return false
        }

        var isUpdateRequired: Boolean
        when (device) {
            is AtlasV2Device, is AtlasV2XDevice -> {
                DeviceLog.info(listOf(UaLogTags.GENERAL), TAG, "checking required versions for v2 actual: $firmwareVersion")
                val currentFwState = determineFwState(device, firmwareVersion, hardwareVersion)
                // Stricter than the availability check: a state of AVAILABLE alone gives false
                // here.
                isUpdateRequired = currentFwState == AtlasFirmwareUpdateState.REQUIRED

            }
            else -> {
                isUpdateRequired = false
                DeviceLog.info(listOf(UaLogTags.GENERAL), TAG, "is update required -> $isUpdateRequired")
            }
        }

        return isUpdateRequired
    }

    override fun onRetrieveFirmwareData(device: Device,
                                        currentFirmware: String,
                                        hardwareVersion: String): AtlasFirmwareUpdateData {

        // Default result with two empty lists and the flag set to true; non-V2 devices get exactly
        // this.
        var updateData = AtlasFirmwareUpdateData(emptyList(), emptyList(), true)

        when (device) {
            is AtlasV2Device, is AtlasV2XDevice-> {
                            updateData = getPatches(device, currentFirmware, hardwareVersion)
            }
        }
        return updateData
    }


    /**
     * The results will be returned by way of callback instead of as a return value.
     */
    override fun onRetrieveFirmwareData(device: Device, currentFirmware: String,
                                        hardwareVersion: String,
                                        callback: AtlasOobeFirmwareRetrievalCallback) {
        // Runs the synchronous overload off the caller's thread via the task below.
        AtlasFirmwareRetrievalTask(device, currentFirmware, hardwareVersion, callback, dispatcherProvider).execute()

    }

    /**
     * Returns the last firmware version in the update list for the given firmware
     */
    override fun onReturnEndingFirmwareLevel(device: Device, currentFirmware: String,
                                             hardwareVersion: String): String {
        // Non-V2 devices report their current firmware as the ending level.
        var endingFirmwareLevel = currentFirmware

        when (device) {
            is AtlasV2Device, is AtlasV2XDevice -> {
                val data = convertDeviceToShoeData(device, currentFirmware, hardwareVersion)
                // data.hardwareVersion is the hardwareVersion argument, copied in by
                // convertDeviceToShoeData; the model comes from the scan record.
                val patchList = firmwareUpdateManager.getUpdatesForFirmware(currentFirmware, data.hardwareVersion, data.model)
                // Takes the final entry, e.g. a list of three versions yields the third; an empty
                // list throws IndexOutOfBoundsException here.
                endingFirmwareLevel = patchList[patchList.size - 1]
            }
        }
        return endingFirmwareLevel
    }

    /**
     * Inner class so doWork can reach the enclosing instance's synchronous retrieval method and
     * its update manager.
     */
    private inner class AtlasFirmwareRetrievalTask(
        private val device: Device,
        private val currentFirmware: String,
        private val hardwareVersion: String,
        private val callback: AtlasOobeFirmwareRetrievalCallback,
        dispatcherProvider: DispatcherProvider) : CoroutineTask<Void, AtlasFirmwareUpdateData>(dispatcherProvider) {

        /**
         * Delegates to the synchronous overload, so the V2 check and the default empty data apply
         * to this path too.
         */
        override suspend fun doWork(input: Void?): AtlasFirmwareUpdateData? {
            return this@AtlasFirmwareIntegrationCallback.onRetrieveFirmwareData(device, currentFirmware, hardwareVersion)
        }

        /**
         * On failure the callback still receives the default empty data together with the
         * exception, then the task is cleared.
         */
        override fun onError(exception: Exception) {
            val updateData = AtlasFirmwareUpdateData(emptyList(), emptyList(), true)
            callback?.onFirmwareUpdateDataRetrieved(updateData, exception)
            clear()
        }

        /**
         * A null output sends nothing to the callback, but clear() still runs.
         */
        override fun onSuccess(output: AtlasFirmwareUpdateData?) {
            output?.let {
                callback?.onFirmwareUpdateDataRetrieved(it, null)
            }
            clear()
        }
    }

}
