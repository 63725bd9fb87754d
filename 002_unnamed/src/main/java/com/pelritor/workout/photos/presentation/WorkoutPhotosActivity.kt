/*
 * Starts WorkoutPhotosViewModel from intent extras and the injected branding, renders
 * WorkoutPhotosScreen, and handles its effects: closing, finishing with a result, opening the
 * gallery picker and showing toasts. Photos come in through two activity-result launchers. Gallery
 * picks are persisted first, and camera shots use the URI made before the camera opens. Both reach
 * the view model as AddPhotos. The camera URI is kept in the saved-instance bundle because the
 * camera result can arrive in a recreated activity.
 */
package com.pelritor.workout.photos.presentation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.pelritor.workout.photos.presentation.composer.PickedPhotoPersister
import com.pelritor.workout.photos.presentation.viewmodel.WorkoutPhotosViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AddPhotos
import unnamed.CameraUnavailable
import unnamed.CameraUriProvider
import unnamed.CloseScreen
import unnamed.FeatureLogger
import unnamed.FinishWithResult
import unnamed.GalleryUnavailable
import unnamed.PickPhotos
import unnamed.ShowMessage
import unnamed.WorkoutPhotosBranding
import unnamed.WorkoutPhotosEffect

/**
 * The workout photos composer: the workout's photos, their cover and the card's stats. It finishes
 * with the chosen photos, stats and cover as its result (PHOTOS, STATS, COVER_URI, REMOVE_PHOTO).
 */
@AndroidEntryPoint
class WorkoutPhotosActivity : ComponentActivity() {

    @Inject
    lateinit var featureLogger: FeatureLogger

    @Inject
    lateinit var cameraUriProvider: CameraUriProvider

    @Inject
    lateinit var photoPersister: PickedPhotoPersister

    @Inject
    lateinit var branding: WorkoutPhotosBranding

    private val viewModel: WorkoutPhotosViewModel by viewModels()

    /**
     * Set just before the camera opens and read when its result returns. It is saved in
     * onSaveInstanceState, so a recreated activity still knows where the photo was written.
     */
    private var captureUri: Uri? = null

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the result API requires. An empty or cancelled pick adds nothing.
     */
    private val pickPhotosLauncher = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        if (uris.isNotEmpty()) viewModel.onEvent(AddPhotos(photoPersister.persist(uris)))
    }

    /**
     * TakePicture reports only success, and the photo's address comes from captureUri. A false
     * result or a lost URI adds nothing.
     */
    private val takePhotoLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        val uri = captureUri
        if (taken && uri != null) viewModel.onEvent(AddPhotos(listOf(uri.toString())))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored in onCreate, before the camera result can be delivered, so the
        // takePhotoLauncher callback finds the URI.
        savedInstanceState?.getString(KEY_CAPTURE_URI)?.let { captureUri = Uri.parse(it) }
        viewModel.initialize(
            photoUris = intent.getStringArrayListExtra("EXTRA_PHOTO_URIS").orEmpty(),
            selectedStatTypeNames = intent.getStringArrayListExtra("EXTRA_SELECTED_STATS").orEmpty(),
            availableStatTypeNames = intent.getStringArrayListExtra("EXTRA_AVAILABLE_STAT_TYPES").orEmpty(),
            availableStatValues = intent.getStringArrayListExtra("EXTRA_AVAILABLE_STAT_VALUES").orEmpty(),
            availableStatLabels = intent.getStringArrayListExtra("EXTRA_AVAILABLE_STAT_LABELS").orEmpty(),
            brandingText = branding.appNameUpperCase,
            brandIconRes = branding.brandIconRes,
        )
        setContent {
            WorkoutPhotosScreen(viewModel = viewModel, onTakePhoto = ::takePhoto, onEffect = ::handleEffect)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        captureUri?.let { outState.putString(KEY_CAPTURE_URI, it.toString()) }
    }

    private fun handleEffect(effect: WorkoutPhotosEffect) {
        when (effect) {
            CloseScreen -> finish()
            is FinishWithResult -> {
                val payload = effect.payload
                // The result code comes from the payload and is converted with toInt. The photo
                // list is copied into an ArrayList because the extra needs that type.
                setResult(
                    payload.resultCode.toInt(),
                    Intent()
                        .putStringArrayListExtra("PHOTOS", ArrayList(payload.photoUris))
                        .putStringArrayListExtra("STATS", payload.statTypeNames)
                        .putExtra("COVER_URI", payload.coverPhotoUri)
                        .putExtra("REMOVE_PHOTO", payload.removeAll),
                )
                finish()
            }
            // No free slot leaves nothing to pick.
            is PickPhotos -> if (effect.maxCount > 0) {
                // Launching throws when no app handles GetMultipleContents. The view model then
                // gets GalleryUnavailable instead of the activity crashing.
                try {
                    pickPhotosLauncher.launch("image/*")
                } catch (e: ActivityNotFoundException) {
                    viewModel.onEvent(GalleryUnavailable)
                }
            }
            is ShowMessage -> Toast.makeText(this, effect.messageRes, Toast.LENGTH_SHORT).show()
        }
    }

    private fun takePhoto() {
        try {
            val uri = cameraUriProvider.createCaptureUri()
            // Stored before launching so the result callback can read where the picture was
            // written.
            captureUri = uri
            takePhotoLauncher.launch(uri)
        } catch (e: ActivityNotFoundException) {
            // Only ActivityNotFoundException is caught here; it is logged and reported to the view
            // model as CameraUnavailable.
            featureLogger.warn("WorkoutPhotosActivity", "no camera app", e)
            viewModel.onEvent(CameraUnavailable)
        }
    }

    private companion object {
        const val KEY_CAPTURE_URI = "capture_uri"
    }
}
