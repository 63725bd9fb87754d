/*
 * Builds a camera manager through its generated factory on a given context, with a permissions
 * manager from its own factory and a RecordStatsStorage on the application, and checks three
 * behaviours. With camera permission, openCamera starts an image-capture intent for result whose
 * output extra is the returned content uri from the app's file provider. Without permission, it
 * returns null and only a permission request is started. saveCameraData appends non-null uris to
 * the storage's comma-joined photo list.
 */
package com.velvadex.android.record

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import com.velvadex.android.common.PermissionPrefs
import com.velvadex.android.common.PermissionPrefs_MembersInjector
import com.velvadex.android.common.PermissionsManager_Factory
import com.velvadex.android.config.AppConfig
import com.velvadex.android.record.prefs.RecordStatsStorage
import com.velvadex.android.sensor.gps.LocationPreferences
import com.velvadex.android.sensor.gps.LocationPreferences_MembersInjector
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DispatcherProvider

@RunWith(RobolectricTestRunner::class)
class CameraManagerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * One storage shared by the manager and the assertions, so the saved photo list can be read
     * back directly.
     */
    private val storage = RecordStatsStorage(app)

    /**
     * The context decides where activities are started: an Activity in the camera tests, the
     * application in the storage test. The AppConfig and the fourth provider both supply null.
     */
    private fun cameraManager(context: Context): CameraManager {
        val dispatchers = object : DispatcherProvider {
            override val main = Dispatchers.Main
            override val io = Dispatchers.IO
            override val default = Dispatchers.Default
        }
        val permissions = PermissionsManager_Factory.create(
            Provider { app },
            Provider { LocationPreferences().also { LocationPreferences_MembersInjector.injectContext(it, app) } },
            Provider { PermissionPrefs().also { PermissionPrefs_MembersInjector.injectContext(it, app) } },
            Provider { dispatchers }
        ).get()!!
        return CameraManager_Factory.create(
            Provider { context }, Provider<AppConfig?> { null }, Provider<Any?> { null }, Provider { permissions }, Provider { storage }
        ).get()
    }

    @Test
    fun openCameraStartsTheSystemCameraWritingToAContentUri() {
        // Permission is granted on the application shadow before the activity is built, so the
        // permissions manager, which was made on the application, sees it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        val uri = cameraManager(activity).openCamera()

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.action)
        // The test pins request code 2 for the capture and 3 for the permission request, so
        // changing either breaks these assertions.
        assertEquals(2, started.requestCode)
        // The output extra must be the same uri that openCamera returned, so the caller holds the
        // location the capture writes to.
        assertEquals(uri, started.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT))
        assertEquals("content", uri!!.scheme)
        assertEquals("com.velvadex.android.fileprovider", uri.authority)
    }

    @Test
    fun openCameraWithoutThePermissionAsksForItAndStartsNothing() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        assertNull(cameraManager(activity).openCamera())
        assertEquals(3, shadowOf(activity).lastRequestedPermission.requestCode)
        // The permission request is itself started as an activity for result. The next read being
        // null shows that no camera intent followed it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
            shadowOf(activity).nextStartedActivityForResult.intent.action)
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun savedPhotosJoinTheRecordingsPhotoList() {
        val cameraManager = cameraManager(app)
        assertEquals(0, cameraManager.getSavedPhotoCount())

        cameraManager.saveCameraData(Uri.parse("content://a/1.jpg"))
        // A null uri is skipped: the count stays at 2 and the list gains no empty entry.
        cameraManager.saveCameraData(null)
        cameraManager.saveCameraData(Uri.parse("content://a/2.jpg"))

        assertEquals(2, cameraManager.getSavedPhotoCount())
        // Uris are stored as strings joined by commas, in save order.
        assertEquals("content://a/1.jpg,content://a/2.jpg", storage.getWorkoutPhotoUrls())
    }
}
