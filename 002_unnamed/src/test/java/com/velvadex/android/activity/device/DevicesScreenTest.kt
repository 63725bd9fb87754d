package com.velvadex.android.activity.device

import android.Manifest
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import com.ua.dalnelia.ble.BleUtil
import com.ua.zenvenix.premium.user.UserManager
import com.velvadex.android.PhoneRunner
import com.velvadex.android.PhoneStart
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.device.atlas.AtlasProductUpsellActivity
import com.velvadex.android.activity.device.connection.ConnectionFragment
import com.velvadex.android.activity.device.heartrate.HrConnectFragment
import com.velvadex.android.activity.navigationdrawer.NavigationMenuItem
import com.velvadex.android.auth.AuthenticationManager
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.config.BaseApplication
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import com.velvadex.android.common.SystemFeatures
import phonedevice.HeartRateStrap
import phoneserver.PhoneServer

/**
 * The devices screen, opened by the host drawer's "Connect Apps & Devices" entry for a signed-in user: it lists the
 * sensor kinds the phone connects (the heart rate monitor among what can be added); its heart rate row opens the
 * sensor's connect screen, whose scan (on the host's Bluetooth LE shadows) finds a strap in reach, and the strap
 * picked and connected is listed back on the devices screen among the user's own, connected. Its Connected Shoes row
 * opens the shoes' offer, whose Connect Now starts the shoes' set-up.
 */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class DevicesScreenTest {

    @Suppress("UNCHECKED_CAST")
    private fun <T> fromGraph(provider: String): T {
        val graph = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent()
        return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(what, condition())
    }

    /** The visible text view showing [text] under [root]. */
    private fun textView(root: View, text: String): TextView? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) textView(root.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun theDevicesScreenListsTheHeartRateMonitorAndAStrapConnectedFromIt() {
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-41")
            // A phone with Bluetooth LE, on, the app allowed to scan, connect and (for the sensors) read location.
            shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
            // The app's start may have asked (and kept the answer) before the feature was declared here: the phone has
            // Bluetooth LE from its start.
            SystemFeatures::class.java.getDeclaredField("hasBleSupportCache").apply { isAccessible = true }
                .set(fromGraph<SystemFeatures>("systemFeaturesProvider"), null)
            val adapter = BleUtil.getAdapter(app)!!
            adapter.enable()
            // A heart rate strap in reach (the strap's stand-in), which the platform scanner hands to each scan.
            HeartRateStrap.inReach(adapter)

            val authenticationManager = fromGraph<AuthenticationManager>("authenticationManagerProvider")
            val userManager = fromGraph<Any>("provideUserManagerProvider") as UserManager
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "sensors@example.com"
                password = "s3cret"
                firstName = "Hal"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            assertTrue(UserLoginProcess(authenticationManager, userManager).process("sensors@example.com", "s3cret").isSuccess)

            // The record screen checks the user's consents once it resumes, then shows itself as the root again: the
            // drawer's entry is opened after that.
            val checks = ShadowLog.getLogsForTag("ExistingUserConsentNavigationController").size
            val host = PhoneStart.launch(PhoneStart.launcher()!!, 30) as HostActivity
            waitFor("the record screen's consent check") { ShadowLog.getLogsForTag("ExistingUserConsentNavigationController").size > checks }
            NavigationMenuItem.ConnectAppsMenuItem().onClick(host)
            val root = host.window.decorView
            waitFor("the devices list") { textView(root, "Heart Rate Monitor") != null }
            assertTrue(host.contentFragment is ConnectionFragment)
            var screen = PhoneStart.screen(host)
            val add = screen.indexOf("header_text: Add Apps & Devices")
            assertTrue(screen.toString(), add >= 0 && screen.indexOfFirst { it.endsWith(": Heart Rate Monitor") } > add)

            // Connected Shoes offers to connect shoes; Connect Now starts the shoes' set-up.
            var row: View = textView(root, "Connected Shoes")!!
            while (row.id != R.id.connection_item) row = row.parent as View
            row.performClick()
            val offer = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == AtlasProductUpsellActivity::class.java.name }
            val upsell = Robolectric.buildActivity(AtlasProductUpsellActivity::class.java, offer).setup().get()
            upsell.findViewById<View>(R.id.connect_button).performClick()
            assertEquals("com.velvadex.android.device.oobe.ShoeOobeActivity", shadowOf(app).nextStartedActivity?.component?.className)

            // The heart rate row opens the sensor's connect screen; its connect button scans and offers the strap.
            row = textView(root, "Heart Rate Monitor")!!
            while (row.id != R.id.connection_item) row = row.parent as View
            row.performClick()
            waitFor("the heart rate connect screen") { host.contentFragment is HrConnectFragment && host.findViewById<View>(R.id.hr_connect_button) != null }
            host.findViewById<View>(R.id.hr_connect_button)!!.performClick()
            val picker = { ShadowAlertDialog.getLatestAlertDialog() as AlertDialog? }
            waitFor("the scan's picker offering the strap") {
                val list = picker()?.listView?.adapter
                list != null && (0 until list.count).any { (list.getItem(it) as? com.velvadex.android.sensor.btle.BtleDescriptor)?.name == "HRM Strap" }
            }
            val list = picker()!!.listView
            val at = (0 until list.adapter.count).first { (list.adapter.getItem(it) as com.velvadex.android.sensor.btle.BtleDescriptor).name == "HRM Strap" }
            list.performItemClick(list.adapter.getView(at, null, list), at, at.toLong())
            // The strap answers: the screen shows it connected.
            waitFor("the strap connected") { host.findViewById<View>(R.id.hr_connected_layout)?.isShown == true }

            // Kept under another screen (its view gone), the connect screen takes the strap's readings; back to it.
            host.show(ConnectionFragment::class.java, ConnectionFragment.createArgs(), false)
            waitFor("another screen over the connect screen") { host.contentFragment is ConnectionFragment }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            host.supportFragmentManager.popBackStack()
            waitFor("the strap connected again") { host.findViewById<View>(R.id.hr_connected_layout)?.isShown == true }

            // Back on the devices screen the strap's kind is among the user's own, connected.
            host.supportFragmentManager.popBackStack()
            waitFor("the devices list again") { host.contentFragment is ConnectionFragment && textView(root, "Heart Rate Monitor") != null }
            waitFor("the heart rate monitor listed as the user's, connected") {
                screen = PhoneStart.screen(host)
                val hr = screen.indexOfFirst { it.endsWith(": Heart Rate Monitor") }
                hr in 0 until screen.indexOf("header_text: Add Apps & Devices") && screen.getOrNull(hr + 1)?.endsWith(": Connected") == true
            }
            assertTrue(screen.toString(), screen.indexOf("header_text: My Apps & Devices") in 0 until screen.indexOfFirst { it.endsWith(": Heart Rate Monitor") })

        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }

    /**
     * The shoes' set-up, opened from Connected Shoes' offer, follows Bluetooth being turned on or off while it shows;
     * left by Back and its exit, it is gone and follows it no more.
     */
    @Test
    fun theShoesSetUpLeftByBackNoLongerFollowsBluetooth() {
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-42")
            shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
            SystemFeatures::class.java.getDeclaredField("hasBleSupportCache").apply { isAccessible = true }
                .set(fromGraph<SystemFeatures>("systemFeaturesProvider"), null)
            BleUtil.getAdapter(app)!!.enable()
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "shoes@example.com"
                password = "s3cret"
                firstName = "Sol"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            val authenticationManager = fromGraph<AuthenticationManager>("authenticationManagerProvider")
            val userManager = fromGraph<Any>("provideUserManagerProvider") as UserManager
            assertTrue(UserLoginProcess(authenticationManager, userManager).process("shoes@example.com", "s3cret").isSuccess)

            val checks = ShadowLog.getLogsForTag("ExistingUserConsentNavigationController").size
            val shown = PhoneStart.launched(PhoneStart.launcher()!!, 30)
            val host = shown.last().get() as HostActivity
            waitFor("the record screen's consent check") { ShadowLog.getLogsForTag("ExistingUserConsentNavigationController").size > checks }
            NavigationMenuItem.ConnectAppsMenuItem().onClick(host)
            waitFor("the devices list") { textView(host.window.decorView, "Connected Shoes") != null }
            ShadowChoreographer.setPaused(true)
            fun until(what: String, condition: () -> Boolean) {
                val end = System.currentTimeMillis() + 20_000
                while (!condition() && System.currentTimeMillis() < end) PhoneStart.play(shown, "wait 0.5")
                assertTrue(what, condition())
            }
            var row: View = textView(host.window.decorView, "Connected Shoes")!!
            while (row.id != R.id.connection_item) row = row.parent as View
            row.performClick()
            until("the shoes' offer") { shown.last().get() is AtlasProductUpsellActivity }
            listOf("tap connect_button", "allow").forEach { PhoneStart.play(shown, it) }
            until("the shoes' set-up") { shown.last().get().javaClass.name == "com.velvadex.android.device.oobe.ShoeOobeActivity" }
            val setUp = shown.last().get()
            fun following() = shadowOf(app).registeredReceivers.count {
                it.broadcastReceiver.javaClass.name.startsWith(setUp.javaClass.name + "$") && it.intentFilter.hasAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            }
            assertEquals(1, following())

            // Back asks whether to leave the set-up; its exit leaves it.
            listOf("back", "tap android:button2").forEach { PhoneStart.play(shown, it) }
            until("the set-up gone") { setUp.isDestroyed }
            assertEquals(0, following())
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
