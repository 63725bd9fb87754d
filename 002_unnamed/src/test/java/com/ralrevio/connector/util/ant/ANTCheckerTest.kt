/*
 * Checks how ANTChecker decides whether ANT sensors can be used, by setting up Robolectric's
 * package manager. A system feature marks a built-in radio, and installed packages stand for the
 * ANT and ANT+ services. Without the radio, installed services don't count; with it, both services
 * must be present.
 */
package com.ralrevio.connector.util.ant

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Whether ANT sensors can be used: a radio (built in or add-on) and both the ANT and ANT+ services. */
@RunWith(RobolectricTestRunner::class)
class ANTCheckerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Adds a package with versionName "4.8.0" to the shadow package manager; versionCode is
     * deprecated, which is why the warning is suppressed.
     */
    @Suppress("DEPRECATION")
    private fun install(packageName: String) {
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            versionCode = 40800
            versionName = "4.8.0"
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
        })
    }

    @Test
    fun noRadioMeansNotSupportedWhateverIsInstalled() {
        // Both services are installed but no radio feature is set, so the result is NOT_SUPPORTED.
        install(ANTChecker.STORE_ID_ANT_SERVICE)
        install(ANTChecker.STORE_ID_ANTPLUS_SERVICE)
        assertEquals(ANTChecker.ANTStatus.NOT_SUPPORTED, ANTChecker.checkStatus(context))
    }

    @Test
    fun aBuiltInRadioNeedsBothServices() {
        shadowOf(context.packageManager).setSystemFeature("com.dsi.ant.antradio_library", true)
        install(ANTChecker.STORE_ID_ANT_SERVICE)
        assertEquals(ANTChecker.ANTStatus.MISSING_SERVICES, ANTChecker.checkStatus(context))
        // The version is the versionName of the installed ANT service package.
        assertEquals("4.8.0", ANTChecker.getAntServiceVersion(context))

        install(ANTChecker.STORE_ID_ANTPLUS_SERVICE)
        assertEquals(ANTChecker.ANTStatus.SUPPORTED, ANTChecker.checkStatus(context))
    }
}
