/*
 * Drives an out-of-box pairing flow that collects data from a just-paired shoe device and then
 * asks a gear callback to create the user's gear record. Setup in onCreate must run first, because
 * each step reads the device, connection and gear callback it stores. Each step runs through a
 * device callback back into this presenter: lifetime stats, then calibration factor, then fresh
 * advertising data, then an optional gear-model look-up, and finally gear creation. Results
 * accumulate in AtlasOobePairingCache, which is read back in one go when creation starts. Success
 * or failure is forwarded to the view only if it is still reachable.
 */
package com.ua.qualevel.ui.oobe.gear

import android.app.Activity

import androidx.annotation.VisibleForTesting

import com.ua.qualevel.control.scan.AtlasScanManager
import com.ua.qualevel.control.shoehome.AtlasShoeData
import com.ua.qualevel.core.AtlasConnection
import com.ua.qualevel.core.feature.advertisingData.AdvertisingDataReadCallback
import com.ua.qualevel.core.feature.calibration.AtlasCalibrationCallback
import com.ua.qualevel.deviceinfo.AtlasLifeStats
import com.ua.qualevel.core.feature.deviceinfo.callbacks.AtlasLifetimeStatsCallback
import com.ua.qualevel.core.scan.data.AtlasScanData
import com.ua.qualevel.ui.AtlasUiManager
import com.ua.qualevel.ui.oobe.AtlasOobePairingCache
import com.ua.qualevel.ui.oobe.gear.callbacks.AtlasOobeGearCallback
import com.ua.qualevel.ui.oobe.gear.callbacks.AtlasOobeGearCompletionCallback
import com.ua.qualevel.ui.oobe.gear.callbacks.AtlasOobeGearLookupCallback
import com.ua.dalnelia.Device
import com.ua.dalnelia.DeviceConnection
import com.ua.dalnelia.DeviceLog
import com.ua.dalnelia.exception.DeviceCallbackException
import com.ua.logging.tags.UaLogTags

import java.lang.ref.WeakReference

/**
 * Presenter for the Atlas user gear creation screen.
 */
class AtlasOobeGearCreationPresenter :
    AtlasOobeGearCreationContract.Presenter,
    AtlasLifetimeStatsCallback,
    AtlasCalibrationCallback,
    AdvertisingDataReadCallback,
    AtlasOobeGearLookupCallback,
    AtlasOobeGearCompletionCallback {
    /**
     * Held weakly so a pending device or network callback cannot keep the screen alive; see the
     * view getter below for how it is resolved.
     */
    private var viewRef: WeakReference<AtlasOobeGearCreationContract.View>? = null
    @VisibleForTesting
    var device: Device? = null
    @VisibleForTesting
    var deviceConnection: DeviceConnection? = null
    @VisibleForTesting
    var atlasOobeGearCallback: AtlasOobeGearCallback? = null
    @VisibleForTesting
    var atlasScanManager: AtlasScanManager? = null

    override fun onCreate(view: AtlasOobeGearCreationContract.View) {
        viewRef = WeakReference(view)
        atlasScanManager = AtlasScanManager()

        device = AtlasOobePairingCache.getDevice()
        deviceConnection = AtlasUiManager.deviceManager.fetchKnownConnection(device)
        atlasOobeGearCallback = AtlasUiManager.atlasOobeGearCallback
    }

    override fun onDestroy() {
        // Clearing these means any device callback arriving after destroy finds a null view, scan
        // manager and gear callback, and its result is dropped.
        viewRef?.clear()
        viewRef = null
        atlasScanManager = null
        device = null
        deviceConnection = null

        atlasOobeGearCallback?.unRegister()
        atlasOobeGearCallback = null
    }

    override fun startUserGearCreationProcess() {
        // we always read back lifetime stats
        val lifetimeStatsFeature = (deviceConnection as? AtlasConnection)?.getLifetimeStatsFeature()
        // The lifetime stats read is the only step whose absence ends the chain with a failure
        // reported to the view; later missing features fall through to the next step instead.
        if (lifetimeStatsFeature != null) {
            lifetimeStatsFeature.readLifetimeStats(this)
        } else {
            val errorMessage = "lifetime stats feature not available from connection"
            DeviceLog.error(listOf(UaLogTags.GENERAL), TAG, errorMessage)
            this.onFailure(errorMessage, 2)
        }
    }

    override fun onFailure(errorString: String, errorCode: Int) {
        view?.onCreateUserGearFailure(errorString, errorCode)
    }

    override fun onSuccess() {
        view?.onCreateUserGearSuccess()
    }

    /**
     * Errors and null stats are logged but not fatal; whatever lifetime steps the cache already
     * holds are used, and the chain always continues to the calibration read.
     */
    override fun onReadLifeStats(lifeStats: AtlasLifeStats?, e: DeviceCallbackException?) {
        e?.let {
            DeviceLog.error(listOf(UaLogTags.GENERAL), TAG, it, "onReadLifeStats failed")
        }

        lifeStats?.let {
            AtlasOobePairingCache.setLifeTimeSteps(it.lifetimeSteps)
        }

        // always read calibration factors
        val calibrationFactorFeature = (deviceConnection as? AtlasConnection)?.getCalibrationFeature()
        if (calibrationFactorFeature != null) {
            calibrationFactorFeature.readWorkoutCalibrationFactor(this)
        } else {
            // not fatal if feature is not available
            fetchLatestAdvertisementDataAndStartUserGearCreation()
        }
    }

    /**
     * Left empty because this presenter only calls readWorkoutCalibrationFactor and never issues a
     * write.
     */
    override fun onCalibrationFactorWritten(calibrationFactorWritten: Double, exception: Exception) {
        // we don't write
    }

    /**
     * A failed read leaves any previously cached calibration factor untouched; either way the flow
     * continues to the advertising data step.
     */
    override fun onCalibrationFactorRead(calibrationFactor: Double, exception: Exception?) {
        if (exception != null) {
            val message: String? = exception.message
            DeviceLog.error(listOf(UaLogTags.GENERAL), TAG, "failed reading calibration factor: %s", message)
        } else {
            AtlasOobePairingCache.setCalibrationFactor(calibrationFactor)
        }

        fetchLatestAdvertisementDataAndStartUserGearCreation()
    }

    // Construct the scan data from the payload, which tells us the model and skin,
    // and look up the gear model again if that data has changed.
    override fun onReadAdvertisingData(advertisementDataPayload: ByteArray?, exception: Exception?) {
        // A failed or empty read still creates the gear, using whatever scan data is already
        // cached from the earlier scan.
        if (exception != null || advertisementDataPayload == null) {
            DeviceLog.error(listOf(UaLogTags.GENERAL), TAG, "failed reading advertising data: %s exception: %s", advertisementDataPayload, exception?.message)
            createUserGear()
            return
        }

        val atlasScanData = parseAdvertisementDataPayload(advertisementDataPayload)
        // A payload the scan manager cannot parse, or a null scan manager after onDestroy, skips
        // the look-up and goes straight to creation with the cached scan data.
        if (atlasScanData != null) {
            val oldAtlasScanData = AtlasOobePairingCache.getAtlasScanData()
            // The new scan data is cached before comparing, so creation uses it even when no
            // look-up is needed.
            AtlasOobePairingCache.setAtlasScanData(atlasScanData)

            // only update the look up model if the advertisement data has changed (skin change)
            val shouldLookupGear = oldAtlasScanData == null || atlasScanData.color != oldAtlasScanData.color || atlasScanData.model != oldAtlasScanData.model
            // For example, cached model X with color A and fresh model X with color B triggers a
            // look-up, while identical model and color skip straight to creation; no earlier scan
            // data always triggers a look-up.
            if (shouldLookupGear) {
                DeviceLog.info(listOf(UaLogTags.GENERAL), TAG, "Updated the advertisement data for device -> ${device?.name}" +
                        (oldAtlasScanData?.let {
                            " Previous model: ${ it.model } & color: ${it.color}"
                        } ?: "Old model: null") +
                        " Current model: ${atlasScanData.model} & color: ${atlasScanData.color}")

                this.atlasOobeGearCallback?.lookUpGearModel(atlasScanData.model, atlasScanData.color, this)
            } else {
                createUserGear()
            }
        } else {
            createUserGear()
        }
    }

    /**
     * A null result keeps the previously cached name, color, images and gear id; creation proceeds
     * in both cases.
     */
    override fun onGearLookup(atlasShoeData: AtlasShoeData?) {
        if (atlasShoeData == null) {
            DeviceLog.error(listOf(UaLogTags.GENERAL), TAG, "Gear lookup returned null")
        } else {
            AtlasOobePairingCache.setModelName(atlasShoeData.humanReadableModelName)
            AtlasOobePairingCache.setModelColor(atlasShoeData.humanReadableColorWay)
            AtlasOobePairingCache.setModelImageUrls(atlasShoeData.imageUrls)
            AtlasOobePairingCache.setGearId(atlasShoeData.gearId)
            DeviceLog.info(listOf(UaLogTags.GENERAL), TAG, "Refreshing gear looked up from server")
        }

        // move on with creation
        createUserGear()
    }

    /**
     * Starts user gear creation through the gear callback.
     */
    @VisibleForTesting
    fun createUserGear() {
        // Both values must still be set, which fails once onDestroy has run; register is called
        // each time, just before creation starts.
        if (atlasOobeGearCallback != null && device != null) {
            atlasOobeGearCallback?.register()

            val pairingData = unpackPairingCache()
            atlasOobeGearCallback?.startGearCreation(pairingData, this)
        } else {
            DeviceLog.error(listOf(UaLogTags.GENERAL), TAG, "Atlas OOBE Gear Callbacks or the Device is Null and shouldn't be")
            if (device == null) {
                // callingActivity is only non-null when the view is an Activity started for a
                // result, so the log falls back to a placeholder name otherwise.
                val testing = (view as? Activity)?.callingActivity
                val activityName = testing?.className ?: "Null Activity"
                DeviceLog.error(listOf(UaLogTags.GENERAL), TAG, "Null Device Called from: $activityName")
            }
            val errorMessage = "Atlas OOBE Gear Callbacks or the Device is Null and shouldn't be"
            this.onFailure(errorMessage, 2)
        }
    }

    /**
     * Helper function to unpack sundry details from the pairing cache as these will be needed for the atlas user gear.
     */
    private fun unpackPairingCache(): AtlasGearCreationBundle {
        // Reads the cache at this moment, so it picks up the steps, calibration factor, scan data,
        // model name and gear id stored earlier in the chain.
        val gearCreationDetails = AtlasGearCreationBundle.Builder()
            .device(device)
            .atlasModel(AtlasOobePairingCache.getModel())
            .hardwareVersion(AtlasOobePairingCache.getHardwareVersion())
            .firmwareVersion(AtlasOobePairingCache.getFirmwareVersion())
            .serialNumber(AtlasOobePairingCache.getSerialNumber())
            .modelName(AtlasOobePairingCache.getModelName())
            .lifetimeSteps(AtlasOobePairingCache.getLifeTimeSteps())
            .gearId(AtlasOobePairingCache.getGearId())
            .atlasScanData(AtlasOobePairingCache.getAtlasScanData())
            .calibrationFactor(AtlasOobePairingCache.getCalibrationFactor())
            .build()

        DeviceLog.info("AtlasOobeGearCreationActivity-> DeviceAddress: ${gearCreationDetails.device?.address} "
                + "Model: ${gearCreationDetails.atlasModel} "
                + "Firmware Version: ${gearCreationDetails.firmwareVersion} "
                + "Serial Number: ${gearCreationDetails.serialNumber}"
                + "Model Name: ${gearCreationDetails.modelName} "
                + "Lifetime Steps: ${gearCreationDetails.lifetimeSteps} "
                + "Calibration Factor: ${gearCreationDetails.calibrationFactor}")

        return gearCreationDetails
    }

    @VisibleForTesting
    fun fetchLatestAdvertisementDataAndStartUserGearCreation() {
        // When no read was started, the device callback will never call onReadAdvertisingData, so
        // creation must be started here instead.
        val readAdvertisementAttempted = updateAdvertisementData()

        if (!readAdvertisementAttempted) {
            createUserGear()
        }
    }

    /**
     * Requests fresh advertising data from a connected device; returns true if the read was started.
     */
    @VisibleForTesting
    fun updateAdvertisementData(): Boolean {
        // Returns false when the connection is not an AtlasConnection, is disconnected, or lacks
        // the advertising feature; in each case the caller goes straight to creation.
        if (deviceConnection is AtlasConnection && (deviceConnection as? AtlasConnection)?.isConnected() == true) {
            val advertisingDataFeature = (deviceConnection as? AtlasConnection)?.getAdvertisingDataFeature()
            if (advertisingDataFeature != null) {
                advertisingDataFeature.getAdvertisingData(this)
                return true
            }
        }
        return false
    }

    /**
     * Helper method for parsing out the scan data from the advertisement payload
     */
    private fun parseAdvertisementDataPayload(advertisementDataPayload: ByteArray): AtlasScanData? {
        // Returns null once onDestroy has cleared the scan manager, which the caller treats like
        // an unparseable payload.
        return atlasScanManager?.readScanData(advertisementDataPayload)
    }

    @VisibleForTesting
    val view: AtlasOobeGearCreationContract.View?
        get() = viewRef?.get()

    companion object {
        // Simple class name used as the log tag for every message here except the bundle summary
        // in unpackPairingCache.
        private val TAG = AtlasOobeGearCreationPresenter::class.java.simpleName
    }
}
