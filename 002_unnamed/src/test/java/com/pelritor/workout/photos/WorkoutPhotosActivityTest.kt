/*
 * Drives WorkoutPhotosActivity under Robolectric with native graphics. Its members and view model
 * are built through factory classes with the test context, unconfined dispatchers, a fixed camera
 * URI and fixed branding. The intent opens the screen with two photo URIs, one selected stat and
 * two available stats, and the helpers tap views and read the photo row's content descriptions.
 * One test picks a gallery image, makes it the cover and checks the result extras. The other saves
 * state while the camera is out, rebuilds the activity from that bundle and delivers the capture
 * result to the new instance.
 */
package com.pelritor.workout.photos

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.pelritor.workout.photos.data.service.ComposerImageExporterImpl_Factory
import com.pelritor.workout.photos.data.service.PhotoSlotConfigImpl_Factory
import com.pelritor.workout.photos.domain.usecase.EvaluatePhotoAddUseCase_Factory
import com.pelritor.workout.photos.domain.usecase.ExportComposedImageUseCase_Factory
import com.pelritor.workout.photos.domain.usecase.MakeCoverPhotoUseCase_Factory
import com.pelritor.workout.photos.domain.usecase.RemovePhotoFromSelectionUseCase_Factory
import com.pelritor.workout.photos.presentation.WorkoutPhotosActivity
import com.pelritor.workout.photos.presentation.WorkoutPhotosActivity_MembersInjector
import com.pelritor.workout.photos.presentation.composer.PickedPhotoPersister_Factory
import com.pelritor.workout.photos.presentation.viewmodel.WorkoutPhotosViewModel
import com.pelritor.workout.photos.presentation.viewmodel.WorkoutPhotosViewModel_Factory
import com.velvadex.android.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import unnamed.CameraUriProvider
import unnamed.DispatcherProvider
import unnamed.FeatureLogger
import unnamed.WorkoutPhotosBranding

/** The workout photos screen as the record and edit screens open it: photos picked and chosen, handed back as the result. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WorkoutPhotosActivityTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * Unconfined dispatchers run coroutine work in place, so a tap's effects are done once the
     * main looper is idled.
     */
    private val dispatchers = object : DispatcherProvider {
        override val main = Dispatchers.Unconfined
        override val io = Dispatchers.Unconfined
        override val default = Dispatchers.Unconfined
    }
    private val logger = object : FeatureLogger {
        override fun debug(tag: String, message: String) {}
        override fun info(tag: String, message: String) {}
        override fun warn(tag: String, message: String, throwable: Throwable?) {}
        override fun error(tag: String, message: String, throwable: Throwable?) {}
        override fun reportError(tag: String, message: String, throwable: Throwable?) {}
    }
    // The camera and branding come from the app's bridge.
    private val camera = object : CameraUriProvider {
        // Every capture goes to the same cache file, so the restored screen is expected to add
        // this exact URI.
        override fun createCaptureUri(): Uri = Uri.fromFile(File(context.cacheDir, "capture.jpg"))
    }
    private val branding = object : WorkoutPhotosBranding {
        override val appNameUpperCase = "APP"
        override val brandIconRes = 0
    }

    /**
     * Kept so the restore test can pause, stop and save the first activity before start() builds a
     * new controller.
     */
    private lateinit var controller: ActivityController<WorkoutPhotosActivity>

    /**
     * With a bundle, setup recreates the activity from it instead of starting fresh.
     */
    private fun start(saved: Bundle? = null): WorkoutPhotosActivity {
        val intent = Intent(context, WorkoutPhotosActivity::class.java)
            .putStringArrayListExtra("EXTRA_PHOTO_URIS", arrayListOf("file:///p1.jpg", "file:///p2.jpg"))
            .putStringArrayListExtra("EXTRA_SELECTED_STATS", arrayListOf("DISTANCE"))
            .putStringArrayListExtra("EXTRA_AVAILABLE_STAT_TYPES", arrayListOf("DISTANCE", "DURATION"))
            .putStringArrayListExtra("EXTRA_AVAILABLE_STAT_VALUES", arrayListOf("5.0", "30:00"))
            .putStringArrayListExtra("EXTRA_AVAILABLE_STAT_LABELS", arrayListOf("km", "time"))
        controller = Robolectric.buildActivity(WorkoutPhotosActivity::class.java, intent)
        val activity = controller.get()
        // The app's graph does not bind this screen yet: the fields and the view model are handed in as the generated injector and factories do.
        val persister = PickedPhotoPersister_Factory.create({ context }, { logger })
        // Injected before setup, so these fields are already set when creation runs.
        WorkoutPhotosActivity_MembersInjector.create({ logger }, { camera }, persister, { branding }).injectMembers(activity)
        // The same slot config goes both to the add-evaluation use case and straight to the view
        // model.
        val slots = PhotoSlotConfigImpl_Factory.create().get()
        val exporter = ComposerImageExporterImpl_Factory.create({ context }, { dispatchers }).get()
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = WorkoutPhotosViewModel_Factory.create(
                { SavedStateHandle() },
                { EvaluatePhotoAddUseCase_Factory.create { slots }.get() },
                { MakeCoverPhotoUseCase_Factory.create().get() },
                { RemovePhotoFromSelectionUseCase_Factory.create().get() },
                { ExportComposedImageUseCase_Factory.create { exporter }.get() },
                { slots },
                { logger },
            ).get() as T
        }
        // Stores this instance under its class before setup, so a lookup of the same class in that
        // store during setup gets it.
        ViewModelProvider(activity.viewModelStore, factory)[WorkoutPhotosViewModel::class.java]
        if (saved == null) controller.setup() else controller.setup(saved)
        idle()
        return activity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Clicks and then idles, so work posted by the click is done before the next step.
     */
    private fun WorkoutPhotosActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /**
     * The tests read these descriptions back as photo URI strings, in row order.
     */
    private fun WorkoutPhotosActivity.photos(): List<String> {
        val row = findViewById<ViewGroup>(R.id.workout_photos_list)
        return (0 until row.childCount).map { row.getChildAt(it).contentDescription.toString() }
    }

    @Test
    fun picksAPhotoMakesItTheCoverAndHandsTheSelectionBack() {
        val activity = start()
        // A real 4x4 PNG gives the picked file bytes to copy and compare.
        val picked = File(context.cacheDir, "picked.png")
        picked.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        activity.tap(R.id.workout_photos_add)
        activity.tap(R.id.workout_photos_choose)
        // Add then Choose must start a GET_CONTENT picker for a result.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // The picker's reply carries the picked file's URI as its data.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        idle()

        // The picked photo is kept as a copy of the app's own.
        val copy = activity.photos()[2]
        // Index 2 follows the two intent photos. The copy must sit under filesDir/workout_photos
        // and hold the same bytes as the picked file.
        assertTrue(copy.startsWith(Uri.fromFile(File(context.filesDir, "workout_photos")).toString()))
        assertTrue(File(Uri.parse(copy).path!!).readBytes().contentEquals(picked.readBytes()))

        (activity.findViewById<ViewGroup>(R.id.workout_photos_list)).getChildAt(2).performClick()
        idle()
        // Selecting the third photo and tapping make cover puts it first in the PHOTOS handed
        // back.
        activity.tap(R.id.workout_photos_make_cover)
        activity.tap(R.id.workout_photos_done)

        assertTrue(activity.isFinishing)
        // The screen finishes with result code 987, not RESULT_OK.
        assertEquals(987, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        assertEquals(listOf(copy, "file:///p1.jpg", "file:///p2.jpg"), result.getStringArrayListExtra("PHOTOS"))
        // STATS holds three entries: DISTANCE first, then EMPTY twice.
        assertEquals(listOf("DISTANCE", "EMPTY", "EMPTY"), result.getStringArrayListExtra("STATS"))
        assertEquals(copy, result.getStringExtra("COVER_URI"))
        assertFalse(result.getBooleanExtra("REMOVE_PHOTO", true))
    }

    @Test
    fun aPhotoTakenWhileTheAppWasEndedIsAddedOnReturn() {
        val activity = start()
        activity.tap(R.id.workout_photos_add)
        activity.tap(R.id.workout_photos_take)
        // Take must start IMAGE_CAPTURE for a result, and its requestCode is delivered later to
        // the restored activity.
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)

        // The system ends the app while the camera is in front; the screen comes back from its saved state.
        val saved = Bundle()
        // Pause and stop come before saving state, as the system does before ending a stopped
        // activity.
        controller.pause().stop().saveInstanceState(saved)
        val restored = start(saved)
        // The result has no data intent, so the photo added must come from the capture URI the
        // provider gave.
        shadowOf(restored).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null)
        idle()

        assertEquals(
            listOf("file:///p1.jpg", "file:///p2.jpg", Uri.fromFile(File(context.cacheDir, "capture.jpg")).toString()),
            restored.photos(),
        )
    }
}
