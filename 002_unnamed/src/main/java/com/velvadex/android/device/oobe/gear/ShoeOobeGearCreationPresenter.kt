/*
 * Runs the out-of-box gear creation for a paired shoe as a chain of asynchronous device reads,
 * where each callback starts the next step. startUserGearCreationProcess reads lifetime stats.
 * That callback reads the calibration factor when the connection offers it, and either path then
 * asks the shoe for fresh advertising data. A changed model or color triggers a gear model lookup,
 * and every branch then reaches createUserGear, which builds a bundle from ShoeOobePairingCache
 * and hands it to the gear creator. Results pass between steps only through that shared cache, and
 * onCreate must run first because it sets callbackRef and the connection.
 */
package com.velvadex.android.device.oobe.gear

import com.velvadex.android.device.ShoeGearCreationBundle
import com.velvadex.android.device.ShoeUiManager
import com.velvadex.android.device.oobe.ShoeOobePairingCache
import com.ua.qualevel.control.shoehome.AtlasShoeData
import com.ua.dalnelia.Device

import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.nio.ByteOrder

import com.ua.logging.tags.UaLogTags
import com.ua.qualevel.deviceinfo.AtlasDeviceInfoReadLifeStatsCallback
import com.ua.qualevel.deviceinfo.AtlasLifeStats
import unnamed.AdvertisingDataCallback
import unnamed.AdvertisingDataFeature
import unnamed.AtlasCalibrationFeature
import unnamed.AtlasCalibrationWriter
import unnamed.AtlasDeviceConnection
import unnamed.AtlasLifetimeStatsApi
import unnamed.AtlasLifetimeStatsFeature
import unnamed.AtlasScanData
import unnamed.AtlasScanManager
import unnamed.CalibrationFactorCallback
import com.ua.dalnelia.DeviceConnection
import unnamed.GearCreationPresenter
import unnamed.Logger3
import unnamed.ShoeOobeGearCompletionCallback
import unnamed.ShoeOobeGearCreator
import unnamed.ShoeOobeGearLookupCallback
import unnamed.WriteRequest

/**
 * The presenter implements each read callback itself, so it passes this to every device or lookup
 * call and receives the reply in the matching override below.
 */
class ShoeOobeGearCreationPresenter : GearCreationPresenter, AtlasDeviceInfoReadLifeStatsCallback, CalibrationFactorCallback,
    AdvertisingDataCallback, ShoeOobeGearLookupCallback {
    companion object {
        private val TAG = ShoeOobeGearCreationPresenter::class.java.simpleName
    }

    /**
     * Taken from ShoeUiManager in onCreate; it both performs the gear model lookup and starts the
     * final gear creation.
     */
    private var shoeOobeGearCallback: ShoeOobeGearCreator? = null
    private var device: Device? = null
    /**
     * Feature reads only happen when this is an AtlasDeviceConnection; otherwise each step skips
     * ahead or reports failure.
     */
    private var deviceConnection: DeviceConnection? = null
    private var atlasScanManager: AtlasScanManager? = null
    /**
     * Held weakly so the presenter does not keep the completion callback alive; it is lateinit, so
     * any step that reads it before onCreate throws.
     */
    lateinit var callbackRef: WeakReference<ShoeOobeGearCompletionCallback>

    /**
     * Returns null after onDestroy has cleared the scan manager, or when parsing yields nothing.
     */
    private fun parseAdvertisementDataPayload(advertisementDataPayload: ByteArray): AtlasScanData? {
        return atlasScanManager?.parseScanData(advertisementDataPayload)
    }

    /**
     * A failed read (null stats) is only logged; the chain continues, so the cache keeps whatever
     * step count it already had.
     */
    override fun onReadLifeStats(lifeStats: AtlasLifeStats?) {
        if (lifeStats == null) {
            Logger3.error(listOf(UaLogTags.GENERAL), TAG, "onReadLifeStats failed")
        }

        lifeStats?.let {
            ShoeOobePairingCache.lifeTimeSteps = lifeStats.lifetimeSteps
        }
        // A connection without calibration support does not stop the chain: it goes straight to
        // the advertising data step and leaves the cached calibration factor unchanged.
        val shoeConnection =
            if (deviceConnection is AtlasDeviceConnection) (deviceConnection as AtlasDeviceConnection).getFeature(AtlasCalibrationFeature::class.java) else null
        if (shoeConnection != null) {
            (shoeConnection as AtlasCalibrationWriter).readCalibrationFactor(this)
        } else {
            fetchLatestAdvertisementDataAndStartUserGearCreation()
        }
    }

    /**
     * Builds the Shoe Gear creation bundle from the data stored in the pairing cache and logs its contents.
     * The bundle contains all shoe data needed to create user gear.
     */
    private fun unpackPairingCache(): ShoeGearCreationBundle {
        val shoeGearCreationBundle =
            ShoeGearCreationBundle(
                ShoeOobePairingCache.serialNumber,
                device,
                ShoeOobePairingCache.hardwareVersion,
                ShoeOobePairingCache.firmwareVersion,
                ShoeOobePairingCache.lifeTimeSteps,
                ShoeOobePairingCache.modelName,
                ShoeOobePairingCache.gearId,
                ShoeOobePairingCache.atlasScanData,
                ShoeOobePairingCache.calibrationFactor
            )
        Logger3.debug(
            "AtlasOobeGearCreationActivity-> DeviceAddress: " + shoeGearCreationBundle.device?.address +
                    " Firmware Version: " + shoeGearCreationBundle.firmwareVersion +
                    " Serial Number: " + shoeGearCreationBundle.serialNumber +
                    "Model Name: " + shoeGearCreationBundle.modelName +
                    " Lifetime Steps: " + shoeGearCreationBundle.lifetimeSteps +
                    " Calibration Factor: " + shoeGearCreationBundle.calibrationFactor
        )
        return shoeGearCreationBundle
    }

    fun createUserGear() {
        // Both checks guard the creator call below; device comes from the pairing cache in
        // onCreate and is nulled in onDestroy.
        if (shoeOobeGearCallback == null || device == null) {
            Logger3.error(
                listOf(UaLogTags.GENERAL),
                TAG,
                "Atlas OOBE Gear Callbacks or the Device is Null and shouldn't be"
            )
            // If the callback has already been collected, the failure goes unreported.
            callbackRef.get()
                ?.onFailure("Atlas OOBE Gear Callbacks or the Device is Null and shouldn't be", 2)
        } else {
            // The bundle is built only now, so it reflects every cache update made earlier in the
            // chain.
            shoeOobeGearCallback?.startGearCreation(unpackPairingCache(), callbackRef.get()!!)
        }
    }

    /**
     * Shared continuation after the calibration step: if the advertising request was sent,
     * onReadAdvertisingData carries the chain on instead of this method.
     */
    fun fetchLatestAdvertisementDataAndStartUserGearCreation() {
        if (!updateAdvertisementData()) {
            createUserGear()
        }
    }

    /**
     * Must run before startUserGearCreationProcess; it takes device and creator from shared
     * singletons once, and later steps use only these stored copies.
     */
    override fun onCreate(callback: ShoeOobeGearCompletionCallback) {
        callbackRef = WeakReference(callback)
        atlasScanManager = AtlasScanManager()
        device = ShoeOobePairingCache.device
        deviceConnection = ShoeUiManager.deviceManager.fetchKnownConnection(device)
        shoeOobeGearCallback = ShoeUiManager.shoeOobeGearCallback
    }

    /**
     * callbackRef is cleared, so late device callbacks cannot reach it through the failure path.
     */
    override fun onDestroy() {
        // With device and creator nulled, a late reply that reaches createUserGear takes its
        // failure branch instead of starting gear creation.
        callbackRef.clear()
        atlasScanManager = null
        device = null
        deviceConnection = null
        shoeOobeGearCallback = null
    }

    /**
     * A failed read is only logged and the factor already in the cache is kept; the chain
     * continues to the advertising step either way.
     */
    override fun onCalibrationFactorRead(calibrationFactor: Double, exception: Exception?) {
        if (exception == null) {
            ShoeOobePairingCache.calibrationFactor = calibrationFactor
        } else {
            Logger3.error(
                listOf(UaLogTags.GENERAL),
                TAG,
                "failed reading calibration factor: %s",
                exception.message
            )
        }
        fetchLatestAdvertisementDataAndStartUserGearCreation()
    }

    override fun onCalibrationFactorWritten(calibrationFactorWritten: Double, exception: Exception) {
        // Nothing to do
    }

    override fun onReadAdvertisingData(advertisementDataPayload: ByteArray?, exception: Exception?) {
        // A read error or missing payload still ends in gear creation, using whatever scan data is
        // already cached.
        if (exception != null || advertisementDataPayload == null) {
            Logger3.error(
                listOf(UaLogTags.GENERAL),
                TAG,
                "failed reading advertising data: %s exception: %s",
                advertisementDataPayload, exception?.message
            )
            createUserGear()
            return
        }
        val newScanData: AtlasScanData? = parseAdvertisementDataPayload(advertisementDataPayload)
        // If the payload does not parse, the lookup is skipped and gear creation starts with the
        // cached scan data.
        if (newScanData != null) {
            // The new scan data replaces the cached data before the comparison, so it is stored
            // even when model and color are unchanged.
            val oldScanData: AtlasScanData? = ShoeOobePairingCache.atlasScanData
            ShoeOobePairingCache.atlasScanData = newScanData
            // Example: cached model M1 with color C1 and new model M1 with color C2 differ in
            // color, so the lookup runs; if both match, the lookup is skipped. With nothing cached
            // yet, the lookup always runs.
            if (oldScanData == null || newScanData.color != oldScanData.color || newScanData.model != oldScanData.model) {
                val oldAdAsString: String = if (oldScanData == null) {
                    "Old model: null"
                } else {
                    " Previous model: " + oldScanData.model + " & color: " + oldScanData.color
                }
                Logger3.info(
                    listOf(UaLogTags.GENERAL),
                    TAG,
                    "Updated the advertisement data for device -> " + device?.name +
                            oldAdAsString +
                            " Current model: " + newScanData.model + " & color: " + newScanData.color
                )
                // The reply arrives in onGearLookup, which ends the chain; this step relies on
                // shoeOobeGearCallback still being set.
                shoeOobeGearCallback?.lookUpGearModel(newScanData.model, newScanData.color, this)
            } else {
                createUserGear()
            }
        } else {
            createUserGear()
        }
    }

    /**
     * A null result is only logged; gear creation still runs with the model fields already in the
     * cache.
     */
    override fun onGearLookup(atlasShoeData: AtlasShoeData?) {
        if (atlasShoeData == null) {
            Logger3.error(listOf(UaLogTags.GENERAL), TAG, "Gear lookup returned null")
        } else {
            // The lookup fields are copied into the cache as paired here, and unpackPairingCache
            // reads only modelName and gearId from them; modelColor and modelImageUrls are stored
            // but not put into the bundle.
            ShoeOobePairingCache.modelName = atlasShoeData.notes
            ShoeOobePairingCache.modelColor = atlasShoeData.description
            ShoeOobePairingCache.modelImageUrls = atlasShoeData.tags
            ShoeOobePairingCache.gearId = atlasShoeData.firmwareVersion
            Logger3.info(
                listOf(UaLogTags.GENERAL),
                TAG,
                "Refreshing gear looked up from server"
            )
        }
        createUserGear()
    }

    /**
     * Entry point of the chain. Without the lifetime stats feature it reports failure and stops,
     * while later steps fall through to gear creation.
     */
    override fun startUserGearCreationProcess() {
        val shoeConnection =
            if (deviceConnection is AtlasDeviceConnection) (deviceConnection as AtlasDeviceConnection).getFeature(AtlasLifetimeStatsFeature::class.java) else null
        if (shoeConnection != null) {
            (shoeConnection as AtlasLifetimeStatsApi).readLifetimeStats(this)
        } else {
            Logger3.error(
                listOf(UaLogTags.GENERAL),
                TAG,
                "lifetime stats feature not available from connection"
            )
            callbackRef.get()
                ?.onFailure("lifetime stats feature not available from connection", 2)
        }
    }

    /**
     * Requests fresh advertising data from the connected shoe.
     * Returns false when the request could not be sent.
     */
    fun updateAdvertisementData(): Boolean {
        var advertisingDataFeature: AdvertisingDataFeature? = null
        // The request is sent only on a connected Atlas connection; otherwise the false result
        // makes the caller create gear straight away.
        if (deviceConnection is AtlasDeviceConnection && (deviceConnection as AtlasDeviceConnection).isConnected()) {
            advertisingDataFeature =
                if (deviceConnection is AtlasDeviceConnection) (deviceConnection as AtlasDeviceConnection).getFeature(AdvertisingDataFeature::class.java) else null
            if (advertisingDataFeature != null) {
                // Command 45 asks for the advertising data: the command byte, then its argument
                // (0xFF); the request's command number must be the same.
                val data = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).put(45.toByte()).put((-1).toByte()).array()
                val requestBuilder = WriteRequest()
                requestBuilder.command = 45
                requestBuilder.payload = data
                // Passing this lets the reply come back through the presenter's
                // AdvertisingDataCallback override.
                requestBuilder.callback = this
                val writeRequest = WriteRequest(requestBuilder)
                // Returning true means only that the request was handed to the feature; the chain
                // resumes when the reply arrives.
                advertisingDataFeature.write(writeRequest)
                return true
            }
        }
        // Covers a disconnected or non-Atlas connection and a connection without the advertising
        // data feature.
        return false
    }

}
