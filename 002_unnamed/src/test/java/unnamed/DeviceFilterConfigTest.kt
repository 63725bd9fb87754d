package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start's debug device settings (AppStartUpProcess calls DeviceFilterConfig.setContext): the filtered device list
 * is read from its "name;filtered" blob, skipping malformed entries, and is rebuilt on each load.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceFilterConfigTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun theFilteredDeviceListIsReadFromItsBlobAndRebuiltOnEachLoad() = synchronized(DeviceFilterConfig::class.java) {
        // the lock that loadConfig takes keeps an earlier test's app start from reloading the settings meanwhile
        val prefs = context.getSharedPreferences("atlas_debug_shared_prefs_name", Context.MODE_PRIVATE)
        prefs.edit().putString("filtered_bda_debug_devices_blob", "shoeA;true,shoeB;false,broken,,")
            .putBoolean("mocked_devices_enabled", true).commit()

        DeviceFilterConfig.setContext(context)

        assertEquals(listOf("shoeA", "shoeB"), DeviceFilterConfig.devicesByName.keys.toList())
        assertTrue(DeviceFilterConfig.hasFilteredDevice)
        assertTrue(DeviceFilterConfig.mockedDevicesEnabled)

        prefs.edit().putString("filtered_bda_debug_devices_blob", "shoeB;false").commit()
        DeviceFilterConfig.loadConfig()

        assertEquals(listOf("shoeB"), DeviceFilterConfig.devicesByName.keys.toList())
        assertFalse(DeviceFilterConfig.hasFilteredDevice)
    }
}
