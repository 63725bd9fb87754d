/*
 * Presenter for a mock device tool: it turns the view's save, load and delete requests into calls
 * on MockDeviceManager, persisting with saveAll after each change and reporting back to the view.
 */
package com.velvadex.android.device.mock

import unnamed.AtlasEnvironmentConfigurationSpec
import com.ua.logging.tags.UaLogTags
import unnamed.Logger3
import unnamed.MockDevice
import unnamed.MockDeviceManager
import unnamed.MockDeviceToolContract
import unnamed.MockDeviceToolView

class MockDeviceToolPresenter(
    private val view: MockDeviceToolView,
    private val atlasMockController: MockDeviceManager
) : MockDeviceToolContract {

    override fun saveConfiguration(
        mockDevice: MockDevice?,
        environmentSpec: AtlasEnvironmentConfigurationSpec?
    ) {
        // The device is added first and only then persisted by saveAll, so the saved set includes
        // it; the nullable arguments are passed on unchecked.
        atlasMockController.addDevice(mockDevice, environmentSpec)
        atlasMockController.saveAll()
        Logger3.log(
            listOf(UaLogTags.GENERAL), TAG, "Saving Mock Device Config:\n" +
                    "Mock Device(" + mockDevice + ")" +
                    "\nAtlasEnvironmentConfigurationSpec:\n" +
                    environmentSpec
        )
    }

    override fun loadConfiguration(mockDeviceAddress: String?) {
        val spec = atlasMockController.getConfig(mockDeviceAddress)
        // When no config is stored for the address, the view is not called at all.
        if (spec != null) {
            view.onLoad(spec)
        }
    }

    override fun deleteConfiguration(deviceAddress: String) {
        atlasMockController.removeDevice(deviceAddress)
        atlasMockController.saveAll()
        Logger3.log(listOf(UaLogTags.GENERAL), TAG, "Removing Mock Device Config for device address: $deviceAddress")
        view.onMockDeviceDeleted()
    }

    companion object {
        private val TAG =
            MockDeviceToolContract::class.java.simpleName
    }
}
