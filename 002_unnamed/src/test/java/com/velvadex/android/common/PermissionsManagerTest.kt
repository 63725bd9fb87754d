/*
 * Exercises PermissionsManager built through its generated factory, with real PermissionPrefs and
 * LocationPreferences given the test application as context. Location requests go to a Robolectric
 * activity whose shadow records the last request, and granting through the application's shadow
 * makes the next check pass. The result flow is collected on the main dispatcher, so the main
 * looper is idled after launching the collector and again after posting, before anything is
 * asserted.
 */
package com.velvadex.android.common

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.velvadex.android.sensor.gps.LocationPreferences
import com.velvadex.android.sensor.gps.LocationPreferences_MembersInjector
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DispatcherProvider
import javax.inject.Provider

/** The permission checks and requests that the screens go through, with the flags they keep. */
@RunWith(RobolectricTestRunner::class)
class PermissionsManagerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var permissionPrefs: PermissionPrefs
    private lateinit var locationPreferences: LocationPreferences
    private lateinit var manager: PermissionsManager

    @Before
    fun setUp() {
        // The members injectors set the context by hand, so these objects read and write the same
        // stored flags the manager uses.
        permissionPrefs = PermissionPrefs().also { PermissionPrefs_MembersInjector.injectContext(it, app) }
        locationPreferences = LocationPreferences().also { LocationPreferences_MembersInjector.injectContext(it, app) }
        val dispatchers = object : DispatcherProvider {
            override val main: CoroutineDispatcher = Dispatchers.Main
            override val io: CoroutineDispatcher = Dispatchers.IO
            override val default: CoroutineDispatcher = Dispatchers.Default
        }
        // Each Provider hands back the same instance, so flags set on permissionPrefs in a test
        // are the ones the manager sees.
        manager = PermissionsManager_Factory.create(
            Provider { app }, Provider { locationPreferences }, Provider { permissionPrefs }, Provider { dispatchers }
        ).get()!!
    }

    @Test
    fun locationIsRequestedUntilGrantedThenTheDeniedDialogFlagIsCleared() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // Without a grant the call returns false and asks for both location permissions with
        // request code 0; they are sorted before comparing so their order in the request doesn't
        // matter.
        assertFalse(manager.requestLocationPermissionsIfNecessary(activity))
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(0, request.requestCode)
        assertArrayEquals(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
            request.requestedPermissions.sortedArray())
        assertTrue(permissionPrefs.requestedLocation)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        assertTrue(manager.requestLocationPermissionsIfNecessary(activity))
        // Set by hand so that verifyRequestedPermissions has a flag to clear once location is
        // granted.
        permissionPrefs.dontShowAgainLocation = true
        manager.verifyRequestedPermissions()
        assertFalse(permissionPrefs.dontShowAgainLocation)
    }

    @Test
    fun theLocationPopupCountsAsSeenOnlyForALocationRequest() {
        // A non-location permission leaves the popup unseen, while coarse location alone is enough
        // to mark it seen.
        manager.checkLocationPermissionsPopupShown(arrayOf(Manifest.permission.CAMERA))
        assertFalse(manager.didUserSeeLocationPermissionPopup())

        manager.checkLocationPermissionsPopupShown(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION))
        assertTrue(manager.didUserSeeLocationPermissionPopup())
    }

    @Test
    fun aPostedResultReachesTheCollectorsAndOneDenialFailsTheSet() {
        val received = mutableListOf<PermissionResult>()
        // The collector must already be subscribed when the result is posted, hence the idle right
        // after launch.
        val job = CoroutineScope(Dispatchers.Main).launch { manager.permissionResultFlow.collect { received += it } }
        shadowOf(Looper.getMainLooper()).idle()

        // Grant results use 0 for granted and -1 for denied, so this set holds one denial.
        manager.postPermissionResult(3, arrayOf(Manifest.permission.CAMERA), listOf(0, -1))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(PermissionResult(3, listOf(Manifest.permission.CAMERA), listOf(0, -1))), received)
        assertFalse(manager.areResultsGranted(received[0].grantResults))
        // Called with no results, the check returns true.
        assertTrue(manager.areResultsGranted())
        // Cancelling stops the collector so the coroutine doesn't outlive the test.
        job.cancel()
    }
}
