/*
 * Presents a shoe detail screen by forwarding retire, delete and firmware actions to the shoe
 * manager and relaying the results to the view. The presenter passes itself as the callback, so
 * every result returns through its own override methods. init must run first: it records the shoe
 * and its device address. The address filters events for other shoes and gates callback
 * registration, and the stored shoe is what the firmware-availability handler updates.
 */
package com.ua.qualevel.ui.settings

import com.ua.qualevel.control.shoehome.AtlasShoeData
import com.ua.qualevel.control.shoehome.callbacks.AtlasShoeDeletionCallback
import com.ua.qualevel.control.shoehome.callbacks.AtlasShoeFirmwareUpdateCallback
import com.ua.qualevel.control.shoehome.callbacks.AtlasShoeRetireCallback
import com.ua.qualevel.control.shoehome.contracts.AtlasShoeManager
import com.ua.qualevel.core.analytics.AtlasAnalyticsUtil
import com.ua.qualevel.ui.AtlasUiManager
import com.ua.qualevel.ui.oobe.firmware.AtlasFirmwareUpdateData
import com.ua.qualevel.ui.oobe.firmware.AtlasOobeFirmwareRetrievalCallback
import com.ua.qualevel.ui.versioning.AtlasShoeDevicePodVersionUtil
import com.ua.dalnelia.DeviceLog

import java.lang.ref.WeakReference

class AtlasDetailPresenter(view: AtlasDetailContract.View) :
    AtlasDetailContract.Presenter, AtlasShoeRetireCallback,
    AtlasShoeFirmwareUpdateCallback, AtlasOobeFirmwareRetrievalCallback,
    AtlasShoeDeletionCallback {

    /**
     * Held weakly so the presenter does not keep the view alive. Every view call goes through
     * getView and is skipped once the view is gone.
     */
    private val view: WeakReference<AtlasDetailContract.View> = WeakReference(view)
    private val shoeManager: AtlasShoeManager
    private var atlasShoeData: AtlasShoeData? = null
    private var deviceAddress: String? = null

    init {
        val shoeHome = AtlasUiManager.getAtlasShoeHomeLoader()
        this.shoeManager = shoeHome.shoeManager
    }

    private fun getView(): AtlasDetailContract.View? = view.get()

    override fun init(atlasShoeData: AtlasShoeData) {
        this.atlasShoeData = atlasShoeData
        deviceAddress = atlasShoeData.deviceAddress
    }

    /**
     * The pod version gets a V prefix, so "3" becomes "V3". It is logged before the retire request
     * is sent.
     */
    override fun onRetireShoesClicked(atlasShoeData: AtlasShoeData) {
        val strVersion =
            String.format("V%s", AtlasShoeDevicePodVersionUtil.getAtlasDeviceVersion(atlasShoeData))
        AtlasAnalyticsUtil.trackAnalytics(
            "atlasGeneric",
            "retire_shoe_confirmation_tapped",
            "screen_name",
            "shoe_details",
            "shoe_device",
            strVersion
        )
        shoeManager.retireAtlasShoe(atlasShoeData, this)
    }


    override fun onAtlasShoeRetired(devicePod: AtlasShoeData?, exception: Exception?) {
        getView()?.let {
            if (devicePod != null && exception == null) {
                // A result for a different device address is dropped without telling the view.
                if (deviceAddress == devicePod.deviceAddress) {
                    atlasShoeData = devicePod
                    it.onRetired(devicePod)
                }
            } else {
                DeviceLog.error("$TAG- Error retiring shoe: ${exception!!.message}")
                it.onRetireFailed(exception)
            }
        }
    }

    override fun onDeleteShoesClicked(atlasShoeData: AtlasShoeData) {
        shoeManager.deleteShoe(atlasShoeData, this)
    }

    override fun onAtlasShoeDeleted(atlasShoeData: AtlasShoeData, exception: Exception?) {
        if (exception == null) {
            getView()?.onDeleted(atlasShoeData)
        } else {
            getView()?.onDeleteFailed(atlasShoeData, exception)
        }
    }

    override fun registerFirmwareCallback() {
        // Registering and unregistering both do nothing until init has set an address.
        if (deviceAddress != null) {
            shoeManager.registerAtlasShoeFirmwareUpdateCallbacks(deviceAddress!!, this)
        }
    }

    override fun unregisterFirmwareCallback() {
        if (deviceAddress != null) {
            shoeManager.unregisterAtlasShoeFirmwareUpdateCallbacks(deviceAddress!!)
        }
    }

    override fun checkForFirmwareUpdate(atlasShoeData: AtlasShoeData) {
        // The answer arrives in onDeviceFirmwareAvailable, because this presenter is passed as the
        // callback.
        AtlasUiManager.getAtlasOobeFirmwareIntegrationCallback()
            .onIsDeviceFirmwareUpdateAvailable(
                atlasShoeData.device, atlasShoeData.firmwareVersion,
                atlasShoeData.hardwareVersion, this
            )
    }

    override fun onFirmwareUpdate(atlasShoeData: AtlasShoeData) {
        if (null != deviceAddress && deviceAddress == atlasShoeData.deviceAddress) {
            getView()?.setUpdatedShoe(atlasShoeData)
        }
    }

    override fun onFirmwareComplete(atlasShoeData: AtlasShoeData) {

        // Reconnects with a 30000 ms timeout, then hands the shoe data to the manager.
        shoeManager.connectShoe(atlasShoeData, CONNECT_TIMEOUT)
        shoeManager.updateAtlasShoe(atlasShoeData)
    }

    /**
     * On error, only a log line is written, and the stored shoe and view stay unchanged. Otherwise
     * the flag is set on the shoe stored by init, not on the one passed to checkForFirmwareUpdate.
     */
    override fun onDeviceFirmwareAvailable(isAvailable: Boolean, e: Exception?) {
        if (e != null) {
            DeviceLog.error("$TAG- Error checking firmware availability: ${e.message}")
            return
        }
        val view = getView()
        atlasShoeData!!.hasFirmwareUpdate = isAvailable
        shoeManager.updateAtlasShoe(atlasShoeData!!)
        view?.setUpdatedShoe(atlasShoeData!!)
    }

    /**
     * Required-firmware and update-data results are accepted here but not acted on.
     */
    override fun onDeviceFirmwareRequired(isRequired: Boolean, e: Exception?) {
    }

    override fun onFirmwareUpdateDataRetrieved(
        firmwareData: AtlasFirmwareUpdateData,
        exception: Exception?
    ) {
    }

    companion object {
        private val TAG = AtlasDetailPresenter::class.java.simpleName
        private const val CONNECT_TIMEOUT = 30000L
    }
}
