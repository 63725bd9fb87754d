/*
 * Asks the integration callback whether a firmware update is available for the given device,
 * firmware and hardware strings, then reports a Boolean to an optional listener and calls clear().
 */
package com.velvadex.android.device.atlas.firmware

import com.velvadex.android.activity.device.atlas.ShoeFirmwareIntegrationCallback
import com.ua.dalnelia.Device

import unnamed.BaseWorkTask
import unnamed.FirmwareUpdateListener
import unnamed.DispatcherProvider

class AtlasIsFirmwareUpdateAvailableTask(
        private val device: Device,
        private val firmware: String,
        private val hardware: String,
        private val integrationCallback: ShoeFirmwareIntegrationCallback,
        private val callback: FirmwareUpdateListener?,
        dispatcherProvider: DispatcherProvider
) : BaseWorkTask<Unit, Boolean>(dispatcherProvider) {

    override suspend fun doWork(input: Unit?): Boolean? {
        return integrationCallback.onIsDeviceFirmwareUpdateAvailable(device,
                firmware, hardware)
    }

    override fun onError(e: Exception) {
        callback?.onDeviceFirmwareAvailable(false, e)
        clear()
    }

    override fun onSuccess(result: Boolean?) {
        // A null result from doWork is reported as false with a null error, while onError also
        // reports false but carries the exception.
        callback?.onDeviceFirmwareAvailable(result ?: false, null)
        clear()
    }
}
