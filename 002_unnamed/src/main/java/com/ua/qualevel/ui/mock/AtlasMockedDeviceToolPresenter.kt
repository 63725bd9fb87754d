/*
 * Links the mocked-device editing screen to AtlasMockController. Every delete or save changes the
 * controller's configurations, then calls saveMockConfigurations to persist them, then logs the
 * action. Only a delete notifies the view afterwards. A load reaches the view only when the
 * controller returns a spec.
 */
package com.ua.qualevel.ui.mock

import com.ua.qualevel.core.mock.AtlasEnvironmentConfigurationSpec
import com.ua.qualevel.core.mock.AtlasMockController
import com.ua.dalnelia.DeviceLog
import com.ua.dalnelia.mock.MockDevice
import com.ua.dalnelia.ui.mock.MockedDeviceToolPresenter
import com.ua.dalnelia.ui.mock.MockedDeviceToolView
import com.ua.logging.tags.UaLogTags

class AtlasMockedDeviceToolPresenter(
    private val view: MockedDeviceToolView<AtlasEnvironmentConfigurationSpec>,
    private val atlasMockController: AtlasMockController,
) : MockedDeviceToolPresenter<AtlasEnvironmentConfigurationSpec> {
    override fun deleteConfiguration(deviceAddress: String) {
        // Removal comes before the save so that the persisted set no longer contains this address.
        atlasMockController.removeMockConfiguration(deviceAddress)
        atlasMockController.saveMockConfigurations()
        DeviceLog.debug(
            listOf(UaLogTags.GENERAL),
            TAG,
            "Removing Mock Device Config for device address: $deviceAddress"
        )
        // Called only after the configuration is removed and saved, so the view can refresh from
        // the updated set.
        view.onMockDeviceDeleted()
    }

    override fun loadConfiguration(mockDeviceAddress: String?) {
        // With a null address or no stored spec, onLoad is not called and the view keeps its
        // current contents.
        atlasMockController.getSpec(mockDeviceAddress)?.let {
            view.onLoad(it)
        }
    }

    override fun saveConfiguration(mockDevice: MockDevice?, environmentSpec: AtlasEnvironmentConfigurationSpec?)
    {
        // Both arguments may be null and are passed on unchanged. The save that follows persists
        // whatever the controller now holds.
        atlasMockController.addMockConfiguration(mockDevice, environmentSpec)
        atlasMockController.saveMockConfigurations()
        val mockDeviceDescription = "Mock Device($mockDevice)"
        val eventSpecDescription = "AtlasEnvironmentConfigurationSpec:\n$environmentSpec"
        DeviceLog.debug(
            listOf(UaLogTags.GENERAL),
            TAG,
            """Saving Mock Device Config:
$mockDeviceDescription
$eventSpecDescription
            """.trimIndent()
        )
    }

    companion object
    {
        private val TAG = AtlasMockedDeviceToolPresenter::class.java.simpleName
    }
}
