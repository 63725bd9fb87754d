/*
 * Runs the manager's firmware update state lookup for one shoe as a BaseWorkTask and reports the
 * outcome through an optional callback. Both outcomes pass the same atlasShoeData, so the receiver
 * can tell which shoe the answer belongs to, and both then call clear().
 */
package com.velvadex.android.device.atlas.firmware

import com.ua.qualevel.control.shoehome.AtlasShoeData

import unnamed.BaseWorkTask
import unnamed.DispatcherProvider
import unnamed.FirmwareUpdateStateCallback

class AtlasGetFirmwareUpdateStateTask(
        private val updateManager: AtlasFirmwareUpdateManager,
        private val atlasShoeData: AtlasShoeData,
        private val callback: FirmwareUpdateStateCallback?,
        dispatcherProvider: DispatcherProvider
) : BaseWorkTask<Unit, AtlasFirmwareUpdateState> (dispatcherProvider) {

    override suspend fun doWork(input: Unit?): AtlasFirmwareUpdateState? {
        return updateManager.getFirmwareUpdateState(atlasShoeData)
    }

    override fun onError(exception: Exception) {
        // A null state together with the exception marks the failure case.
        callback?.onGetFirmwareUpdateState(atlasShoeData, null, exception)
        clear()
    }

    override fun onSuccess(output: AtlasFirmwareUpdateState?) {
        callback?.onGetFirmwareUpdateState(atlasShoeData, output, null)
        clear()
    }

}
