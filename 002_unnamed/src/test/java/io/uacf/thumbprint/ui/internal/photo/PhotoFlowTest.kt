/*
 * Runs the SDK's photo flow in Robolectric, from launchPhotoFlow through the chooser activity and
 * its dialog to the navigator activity that crops the photo and delivers the file. setUp
 * initializes the identity SDK, resets the cached view-model factory and registers a callback that
 * records every event with its payload. The tests follow each started intent by hand, drain the
 * looper between steps, and poll wherever work finishes later. Native graphics mode lets real
 * bitmaps be drawn, compressed, decoded and read back pixel by pixel.
 */
package io.uacf.thumbprint.ui.internal.photo

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.fennora.identity.sdk.model.UacfAppId
import com.google.gson.Gson
import io.uacf.core.app.UacfBaseSDKConfig
import io.uacf.core.interfaces.UacfClientEventsCallback
import io.uacf.identity.sdk.UacfIdentitySdkInitParams
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.thumbprint.ui.R
import io.uacf.thumbprint.ui.sdk.UacfThumbprintUiSdkInitParamsForNewIdentity
import io.uacf.thumbprint.ui.sdk.config.screen.UacfPhotoFlowConfig
import java.io.File
import java.time.Duration
import java.util.Date
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.EmailFlowSdk
import unnamed.IdentityViewModelFactory

/**
 * The photo flow that the SDK opens for a profile photo: a photo from the library or the camera
 * is cropped in the window and the file handed to the listener.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoFlowTest {

    /**
     * Each reported event as its name and payload; the payload is turned into JSON with Gson
     * before comparison.
     */
    private val events = mutableListOf<Pair<String, Any?>>()
    private lateinit var application: Application

    @Before
    fun setUp() {
        application = ApplicationProvider.getApplicationContext()
        UacfIdentitySdkManager.initializeSdk(UacfIdentitySdkInitParams.Builder(UacfBaseSDKConfig(
            application, UacfAppId.VELVADEX, "1.0", "client-id", "client-secret",
            "velvadex://client-id", UacfBaseSDKConfig.EnvironmentType.TEST_INTEGRATION, OkHttpClient())).build())
        // Drops any view-model factory left from an earlier test, so initialize sets one up with
        // this test's SDKs and callback.
        IdentityViewModelFactory::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        EmailFlowSdk.initialize(UacfThumbprintUiSdkInitParamsForNewIdentity.Builder().setApplication(application)
            .setUserIdentitySdk(UacfIdentitySdkManager.getUserIdentitySdk())
            .setVerificationIdentitySdk(UacfIdentitySdkManager.getVerifierIdentitySdk())
            .setPasswordIdentitySdk(UacfIdentitySdkManager.getPasswordIdentitySdk())
            .setClientEventsCallback(object : UacfClientEventsCallback {
                override fun reportEvent(eventName: String, payload: Any?) { events += eventName to payload }
                override fun reportEvent(eventName: String, payload: Any?, timestamp: Date) { events += eventName to payload }
            }).build())
    }

    @Test
    fun aLibraryPhotoIsCroppedToTheSquareWindowAndHandedToTheListener() {
        // The red band runs from row 100 to row 800 of 900; a full-width square crop spans 600
        // rows, and any such window within that band is red throughout, which the pixel checks
        // below rely on.
        val image = File(application.cacheDir, "picked.png")
        image.outputStream().use {
            // Red, with blue bands above and below the square window's part of the image.
            Bitmap.createBitmap(600, 900, Bitmap.Config.ARGB_8888).apply {
                eraseColor(Color.BLUE)
                Canvas(this).drawRect(0f, 100f, 600f, 800f, Paint().apply { color = Color.RED })
            }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var delivered: File? = null

        EmailFlowSdk.retrieveEmailFlowSdkInstance().launchPhotoFlow(host,
            UacfPhotoFlowConfig(UacfPhotoFlowConfig.ProfileImageShape.SQUARE)) { delivered = it }

        // Robolectric only records the activities that get started, so each step takes the
        // recorded intent and builds that activity by hand.
        val chooser = start(shadowOf(host).nextStartedActivity)
        idle()
        // single() also asserts that the chooser shows exactly one DialogFragment.
        val dialog = chooser.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        dialog.requireDialog().findViewById<android.view.View>(R.id.choose_photo_option).performClick()
        idle()
        // The library choice goes out as an ACTION_PICK_IMAGES request for a result; returning
        // RESULT_OK with the file's Uri plays the picker's answer.
        val pick = shadowOf(chooser).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.intent.action)
        shadowOf(chooser).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        idle()
        // On that result the chooser starts the navigator and finishes itself.
        val navigatorIntent = shadowOf(chooser).nextStartedActivity
        assertTrue(chooser.isFinishing)

        val navigator = start(navigatorIntent)
        val confirm = navigator.findViewById<Button>(R.id.confirm_button)
        // Confirm need not be enabled when the screen opens, so the test polls for it before
        // clicking.
        waitFor { confirm.isEnabled }
        confirm.performClick()
        waitFor { delivered != null }

        assertTrue(navigator.isFinishing)
        val cropped = BitmapFactory.decodeFile(delivered!!.path)
        assertNotNull(cropped)
        // The side must fall between 500 and 600 pixels and be square to within one pixel, which
        // allows for scaling and rounding.
        assertTrue("${cropped.width}x${cropped.height}", cropped.width in 500..600 && Math.abs(cropped.width - cropped.height) <= 1)
        // Samples the centre column near the top, in the middle and near the bottom; each pixel
        // must be strongly red with little blue, so no blue band got into the crop.
        for (y in listOf(1, cropped.height / 2, cropped.height - 2)) {
            val pixel = cropped.getPixel(cropped.width / 2, y)
            assertTrue("$y: ${Integer.toHexString(pixel)}", Color.red(pixel) > 200 && Color.blue(pixel) < 60)
        }
        // Exactly one event is reported, with outcome use_photo and source library.
        assertEquals(listOf("unipro_photo_upload_entered" to """{"outcome":"use_photo","source":"library"}"""), events.map { it.first to Gson().toJson(it.second) })
    }

    @Test
    fun aPhotoTakenWithTheFrontCameraIsCroppedAndHandedToTheListener() {
        // Granting CAMERA beforehand keeps a permission request out of the path to the camera
        // screen.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var delivered: File? = null

        EmailFlowSdk.retrieveEmailFlowSdkInstance().launchPhotoFlow(host,
            UacfPhotoFlowConfig(UacfPhotoFlowConfig.ProfileImageShape.CIRCLE)) { delivered = it }

        val chooser = start(shadowOf(host).nextStartedActivity)
        idle()
        val dialog = chooser.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        dialog.requireDialog().findViewById<android.view.View>(R.id.take_photo_option).performClick()
        idle()
        val navigator = start(shadowOf(chooser).nextStartedActivity)
        assertTrue(chooser.isFinishing)
        idle()

        // The flip before the shot selects the front camera, as the reported source "front_cam"
        // confirms.
        navigator.findViewById<android.view.View>(R.id.flip_button).performClick()
        navigator.findViewById<android.view.View>(R.id.take_picture_button).performClick()
        // The safe call covers the moment before the crop screen's confirm button exists in the
        // view tree.
        waitFor { navigator.findViewById<Button>(R.id.confirm_button)?.isEnabled == true }
        // The crop screen came up with its image already there: the image view gets ready when the
        // screen is drawn, which Robolectric's window does not do by itself.
        navigator.window.decorView.run { draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) }
        navigator.findViewById<Button>(R.id.confirm_button).performClick()
        waitFor { delivered != null }

        assertTrue(navigator.isFinishing)
        val cropped = BitmapFactory.decodeFile(delivered!!.path)
        // Only the shape is checked here: a non-empty, square result.
        assertTrue(cropped != null && cropped.width > 0 && Math.abs(cropped.width - cropped.height) <= 1)
        assertEquals(listOf("unipro_photo_upload_entered" to """{"outcome":"use_photo","source":"front_cam"}"""), events.map { it.first to Gson().toJson(it.second) })
    }

    @Test
    fun theCameraScreenStaysOnceTheWindowTurns() {
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        EmailFlowSdk.retrieveEmailFlowSdkInstance().launchPhotoFlow(host,
            UacfPhotoFlowConfig(UacfPhotoFlowConfig.ProfileImageShape.CIRCLE)) { }

        val chooser = start(shadowOf(host).nextStartedActivity)
        idle()
        val dialog = chooser.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        dialog.requireDialog().findViewById<android.view.View>(R.id.take_photo_option).performClick()
        idle()
        // The controller is kept, rather than just the activity, so the activity can be recreated
        // as on a configuration change.
        val navigator = Robolectric.buildActivity(PhotoFlowNavigatorActivity::class.java, shadowOf(chooser).nextStartedActivity).setup()
        idle()

        // recreate tears the activity down and builds it again from its saved state.
        navigator.recreate()
        idle()

        // After recreation there must be exactly one CameraFragment, not a second one added beside
        // the restored one, and the shutter button must still be there.
        assertEquals(1, navigator.get().supportFragmentManager.fragments.filterIsInstance<CameraFragment>().size)
        assertNotNull(navigator.get().findViewById<android.view.View>(R.id.take_picture_button))
    }

    @Test
    fun cancellingTheChooserEndsTheFlow() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        EmailFlowSdk.retrieveEmailFlowSdkInstance().launchPhotoFlow(host,
            UacfPhotoFlowConfig(UacfPhotoFlowConfig.ProfileImageShape.CIRCLE)) { }

        val chooser = start(shadowOf(host).nextStartedActivity)
        idle()
        // Cancelling the dialog plays backing out of the choice without picking anything.
        chooser.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireDialog().cancel()
        idle()

        assertTrue(chooser.isFinishing)
    }

    /**
     * Loads the class named in the intent's component and sets it up with that intent; the cast is
     * unchecked because the class comes from a string.
     */
    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): AppCompatActivity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent)
            .setup().get()

    /**
     * Each call advances the main looper's clock by 50 ms and runs whatever falls due, which moves
     * delayed posts along.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Polls for up to 10 s, draining the looper and sleeping 10 ms between checks, then fails with
     * "timed out" if the condition still does not hold.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }
}
