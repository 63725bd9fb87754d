/*
 * Sets up an AtlasFirmwareUpdateManager by field injection with the Robolectric application, an
 * AnalyticsManager and a variant SDK that has no variants. getFirmwareUpdateState is then asked
 * about shoes built by shoe(). Until firmwareUpdatePaths is set, the answer comes from the paths
 * bundled in the app's resources. Once it is set to a parsed JSON, that map decides, together with
 * the app's own version for min_app_version actions. Firmware strings that are not dotted numbers
 * throw instead of giving a state.
 */
package com.velvadex.android.device.atlas.firmware

import androidx.test.core.app.ApplicationProvider
import com.ua.qualevel.control.shoehome.AtlasShoeData
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.analytics.queue.PendingAmplitudeEventStore
import com.velvadex.android.config.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ActivityTypeException
import unnamed.UacfVariantSdk
import unnamed.VariantInfo

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AtlasFirmwareUpdateManagerTest {

    private lateinit var manager: AtlasFirmwareUpdateManager

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        manager = AtlasFirmwareUpdateManager().apply {
            appContext = app
            analyticsManager = AnalyticsManager().apply {
                context = app
                pendingAmplitudeEventStore = PendingAmplitudeEventStore(app)
            }
            // No rollout assigns this user a FOTA server variant.
            uacfVariantSdk = object : UacfVariantSdk {
                override fun variant(rolloutName: String): VariantInfo? = null
                override fun allVariants(): List<VariantInfo> = emptyList()
            }
        }
    }

    /**
     * The defaults, hardware A1 and model 2, match the model "2" entry in the downloaded paths.
     */
    private fun shoe(firmware: String, hardware: String = "A1", model: Int = 2) = AtlasShoeData().apply {
        deviceAddress = "pod-1"
        firmwareVersion = firmware
        hardwareVersion = hardware
        deviceModel = model
    }

    @Test
    fun shoeOnAFirmwareWithABundledPathHasAnUpdateBeforeAnyPathsAreDownloaded() {
        // No server paths yet: the state comes from res/raw/fallback_fw_upgrade_paths.
        assertEquals(AtlasFirmwareUpdateState.AVAILABLE, manager.getFirmwareUpdateState(shoe("2.1.0")))
        // 2.1.0 has a bundled path and 2.2.0 has none, so only 2.1.0 reports AVAILABLE.
        assertEquals(AtlasFirmwareUpdateState.NONE, manager.getFirmwareUpdateState(shoe("2.2.0")))
    }

    @Test
    fun downloadedPathsDecideRequiredUnsupportedAndNone() {
        val json = """[
            {"firmware": "3.0.0", "updates": [{"model": "2", "forced": true, "actions": [
                {"type": "min_app_version", "android": "20.0.0"}]}]},
            {"firmware": "3.1.0", "updates": [{"model": "*", "forced": true, "actions": [
                {"type": "min_app_version", "android": "27.0.0"}]}]}
        ]"""
        // Setting this field replaces the bundled paths for the lookups that follow. The parser is
        // taken from the manager itself.
        manager.firmwareUpdatePaths = AtlasFirmwarePathMap(manager.getAtlasFirmwareParser().parseJson(json.byteInputStream()))

        // 3.0.0 needs app version 20.0.0, which 26.10.1 meets, and its update is forced, so the
        // state is REQUIRED.
        assertEquals(AtlasFirmwareUpdateState.REQUIRED, manager.getFirmwareUpdateState(shoe("3.0.0")))
        // This app (26.10.1) is older than the path's minimum.
        assertEquals(AtlasFirmwareUpdateState.APP_VERSION_NOT_SUPPORTED, manager.getFirmwareUpdateState(shoe("3.1.0")))
        // Another model on 3.0.0 has no path.
        assertEquals(AtlasFirmwareUpdateState.NONE, manager.getFirmwareUpdateState(shoe("3.0.0", model = 5)))
    }

    @Test
    fun aFirmwareVersionThatIsNotDottedNumbersIsRefused() {
        // A bare number and a version with a letter both throw ActivityTypeException instead of
        // returning NONE.
        assertThrows(ActivityTypeException::class.java) { manager.getFirmwareUpdateState(shoe("2")) }
        assertThrows(ActivityTypeException::class.java) { manager.getFirmwareUpdateState(shoe("2.1b")) }
    }
}
