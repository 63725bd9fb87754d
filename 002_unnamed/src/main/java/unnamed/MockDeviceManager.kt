/*
 * Keeps mock BLE devices and their scanning configurations in two maps keyed by device address. On
 * construction it restores both from DeviceFilterConfig and its preferences. applyConfig writes a
 * configuration's services into the BLE hub's state, but only while mocking is enabled. Changes
 * from addDevice stay in memory until saveAll writes them back, whereas removeDevice deletes the
 * stored config at once.
 */
package unnamed


import com.ua.logging.tags.UaLogTags
import com.ua.qualevel.core.mock.AtlasMockController
class MockDeviceManager(
    private val deviceManager: BaseDeviceManager,
    private val debugPersistence: DeviceFilterConfig,
    private val configFactory: ConfigurationFactory,
) : AtlasMockController {

    companion object {
        private val TAG = MockDeviceManager::class.java.simpleName
    }

    /**
     * Both maps use the device address as key. addDevice fills both, but a restored device whose
     * stored config is absent stays only in mockDeviceMap.
     */
    private var mockDeviceMap: MutableMap<String, MockDevice> = HashMap()
    private var configMap: MutableMap<String, ScanningConfiguration> = HashMap()

    // Simply set up state for debug mocking
    init {
        // BLE-only mode follows the stored flag before any config is applied.
        deviceManager.toggleBleOnlyMode(DeviceFilterConfig.mockedDevicesEnabled)
        for (str in DeviceFilterConfig.mockedDevices) {
            // Each stored string becomes a MockDevice, and a later entry with the same address
            // replaces an earlier one.
            val device = MockDevice(str as String)
            mockDeviceMap[device.address] = device
        }
        // Get Config
        for (address in mockDeviceMap.keys) {
            // Key format shared with removeDevice and saveAll: the prefix, a space and the
            // address.
            val configKey = "mocked_environment_configuration $address"
            // If the env was already mocked, previously, set it up...
            val stringConfig = DeviceFilterConfig.prefs?.getString(configKey, null)
            val config = ConfigParser.fromJson(stringConfig)
            // A config is kept and applied only when fromJson yields one, and applyConfig is a
            // no-op while mocking is disabled.
            if (null != config) {
                configMap[address] = config
                applyConfig(config)
            }
        }
    }

    /**
     * Stores the new mock device name/config association.
     */
    fun addDevice(mockDevice: MockDevice?, config: ScanningConfiguration?) {
        // Null input is ignored without any logging.
        if (null == mockDevice || null == config) {
            return
        }

        val name = mockDevice.address
        // Replaces any existing device and config with the same address.
        mockDeviceMap[name] = mockDevice
        configMap[name] = config

        applyConfig(config)
    }

    fun createNewDeviceName(): String? {
        // Returns a name built on the first listed address with no device yet, or null when every
        // address is already taken.
        for (address in DeviceConstants.MOCK_DEVICE_ADDRESSES) {
            if (mockDeviceMap.keys.contains(address).not()) {
                return "New Device/$address"
            }
        }
        Logger3.warn(listOf(UaLogTags.GENERAL), TAG, "max mock devices reached")
        return null
    }

    fun setDebugEnabled(enable: Boolean) {
        deviceManager.toggleBleOnlyMode(enable)
        // The stored flag is written before the loop because applyConfig reads it. If the order
        // were reversed, enabling would apply nothing.
        DeviceFilterConfig.mockedDevicesEnabled = enable
        if (enable) {
            for (config in configMap.values) {
                applyConfig(config)
            }
        }
    }

    fun getMockDevices(): ArrayList<MockDevice> {
        // Returns a copy, so changing the list leaves the map untouched.
        return ArrayList(mockDeviceMap.values)
    }

    fun getConfig(name: String?): ScanningConfiguration? {
        name?.let {
            return configMap[name]
        }
        return null
    }

    fun removeDevice(name: String) {
        mockDeviceMap.remove(name)?.let {
            // Removes the same toString form that saveAll stores for the device.
            DeviceFilterConfig.mockedDevices.remove(it.toString())
        }

        configMap.remove(name)

        // If prefs is null, the stored config stays in place.
        DeviceFilterConfig.prefs?.edit()?.run {
            remove("mocked_environment_configuration $name")
            apply()
        }
    }

    /**
     * Serializes all configurations to the [DeviceFilterConfig] for storage.
     */
    fun saveAll() {
        // Save Configs
        for ((key, value) in configMap) {
            // Each configuration is written as JSON in its own edit and apply.
            val config = ConfigParser.toJson(value)
            DeviceFilterConfig.prefs?.edit()?.run {
                putString("mocked_environment_configuration $key", config)
                apply()
            }
        }

        // Save mock device schemes
        val deviceStrings = HashSet<String>()
        for (device in mockDeviceMap.values) {
            deviceStrings.add(device.toString())
        }
        // Replaces the whole stored set, so devices absent from the map are dropped from it.
        DeviceFilterConfig.mockedDevices = deviceStrings
    }

    fun applyConfig(config: ScanningConfiguration) {
        if (DeviceFilterConfig.mockedDevicesEnabled) {
            // Assumes the adapter is a BleConnectionManager, whose hub receives the mocked
            // services.
            val christened = (deviceManager.bleAdapter as BleConnectionManager)
            val mockedProvider = christened.bleHub
            // If the config names a device address, that address's existing entry is removed from
            // the hub's primary map before new services are written.
            val bluetoothDeviceAddress = config.properties()["deviceAddress"] as String?
            if (bluetoothDeviceAddress != null) {
                @Suppress("UNCHECKED_CAST")
                (mockedProvider.stateHolder.primary as HashMap<String, Any?>?)?.remove(bluetoothDeviceAddress)
            }

            val configuration = ArrayList<FotaServiceConfigurable?>()
            // Each configuration name is turned into a configurable by the factory, loaded with
            // all properties, and skipped when the factory returns null.
            for (token in config.configurationNames()) {
                val env = configFactory.createConfiguration(token)
                if (env != null) {
                    env.loadFromMap(config.properties())
                    configuration.add(env)
                }
            }

            for (env in configuration) {
                if (env != null) {
                    // Each configurable writes its services into the hub's state holder and
                    // pending pair, in name order.
                    env.writeServices(mockedProvider.stateHolder, mockedProvider.pendingPair)
                } else {
                    Logger3.error(listOf(UaLogTags.GENERAL), "h73", "Cannot configure a null environmentConfiguration.")
                }
            }
        }
    }
}
