/*
 * Builds a ShareInput from intent extras and shows one of two share screens, picked once in
 * onCreate by the version gate. The workout id comes from an explicit extra, or else from the
 * workout reference inside a passed ActivityStory. Both screens receive the same injected
 * dependencies and a callback that opens a take-photo or choose-photo dialog. Photos come back
 * through activity result launchers. Camera shots go to a cache file exposed through a
 * FileProvider, and that file's path is kept across recreation in the saved state. Each picked
 * image URI is sent as an event to the view model that matches the chosen screen.
 */
package com.pelritor.workout.share.presentation

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.velvadex.android.R
import com.pelritor.workout.share.domain.usecase.LoadShareContentUseCase
import com.pelritor.workout.share.domain.usecase.RefreshShareContentUseCase
import com.pelritor.workout.share.presentation.viewmodel.WorkoutShareV2ViewModel
import com.pelritor.workout.share.presentation.viewmodel.WorkoutShareViewModel
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import com.ua.zenvenix.activitystory.ActivityStoryObject
import com.ua.zenvenix.activitystory.ActivityStoryWorkoutObject
import com.ua.zenvenix.activitystory.`object`.ActivityStoryWorkoutObjectImpl
import com.ua.zenvenix.internal.LinkEntityRef
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import unnamed.FeatureLogger
import unnamed.PhotoPicked
import unnamed.PhotoUriEvent
import unnamed.ShareBranding
import unnamed.ShareInput
import unnamed.ShareIntentPresenter
import unnamed.SocialSharingVersionGate

/**
 * Unified Share Activity using ComponentActivity + Compose.
 * Supports both the original and the improved share screen, chosen by the version gate.
 */
@AndroidEntryPoint
class WorkoutShareActivity : Hilt_WorkoutShareActivity() {

    @Inject
    lateinit var branding: ShareBranding

    @Inject
    lateinit var analyticsTracker: ShareIntentPresenter

    @Inject
    lateinit var loadShareContentUseCase: LoadShareContentUseCase

    @Inject
    lateinit var refreshShareContentUseCase: RefreshShareContentUseCase

    @Inject
    lateinit var featureLogger: FeatureLogger

    @Inject
    lateinit var versionGate: SocialSharingVersionGate

    /**
     * This is set in onCreate before setContent. Both ShareScreen and handleImageUri read it, so a
     * picked photo reaches the same view model the visible screen uses.
     */
    private var improvedSharingEnabled: Boolean = false

    private val workoutViewModel: WorkoutShareViewModel by viewModels()
    private val workoutV2ViewModel: WorkoutShareV2ViewModel by viewModels()

    // Activity result launchers for image pickers
    private var cameraImageFile: File? = null

    /**
     * Launchers are registered as field initializers, which runs them before the activity starts,
     * as the result API requires. A null URI from a cancelled pick is ignored.
     */
    private val chooseImageLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent(),
    ) { uri ->
        uri?.let { handleImageUri(it) }
    }

    /**
     * TakePicture writes into the URI given at launch, so on success the remembered file is
     * wrapped again with the same authority that launchCamera used. A failure or cancel does
     * nothing.
     */
    private val takePhotoLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture(),
    ) { success: Boolean ->
        if (success) {
            cameraImageFile?.let { file ->
                val uri = FileProvider.getUriForFile(
                    this,
                    "${packageName}.fileprovider",
                    file,
                )
                handleImageUri(uri)
            }
        }
    }

    /**
     * A denial does nothing, and a grant goes straight to the camera without asking again.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted ->
        if (isGranted) {
            launchCamera()
        }
    }

    private var shareInput: ShareInput? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The camera file path is restored under the same key that onSaveInstanceState writes. A
        // recreated activity can then still find the photo when the TakePicture result arrives.
        savedInstanceState?.getString("camera_image_file")?.let { cameraImageFile = File(it) }

        // The as? cast yields null for a missing extra or any other Parcelable type.
        val activityStory = intent.getParcelableExtra<Parcelable>(
            "EXTRA_ACTIVITY_STORY",
        ) as? ActivityStory
        // The story's workout id is only used when no explicit workout id was passed
        val workoutId = intent.getStringExtra("EXTRA_WORKOUT_ID")
            ?.takeIf { it.isNotEmpty() }
            ?: activityStory
                ?.let { story ->

                    val storyObject: ActivityStoryObject? = (story as ActivityStoryImpl).getObject()
                    // A story whose object is not a workout object gives no reference, so no id.
                    val workoutObj = storyObject as? ActivityStoryWorkoutObject
                    val ref: LinkEntityRef<*>? = workoutObj?.let {
                        (it as ActivityStoryWorkoutObjectImpl).getWorkoutRef()
                    }
                    // Empty ids count as absent. For example, an explicit empty extra falls
                    // through to the story, and an empty story id leaves workoutId null.
                    ref?.id
                        ?.takeIf { it.isNotEmpty() }
                }

        // A missing analytics key becomes an empty string, and the feed flag defaults to false.
        val input = workoutId?.let {
            ShareInput(
                workoutId = it,
                activityStory = activityStory,
                analyticsKey = intent.getStringExtra("EXTRA_ANALYTICS_KEY").orEmpty(),
                fromFeed = intent.getBooleanExtra("EXTRA_FROM_FEED", false),
            )
        }

        // Without a workout id, the activity finishes and returns before the gate is read or any
        // content is set.
        if (input == null) {
            featureLogger.warn(
                "WorkoutShareActivity",
                "Missing share input; finishing",
                null,
            )
            finish()
            return
        }
        shareInput = input

        // The gate is read once per activity instance. ShareScreen reads this plain field rather
        // than Compose state, so a later change in the gate does not swap screens.
        improvedSharingEnabled = versionGate.isImprovedSharingEnabled()

        setContent {
            ShareScreen(
                input = input,
                onBack = ::finish,
            )
        }

        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the path is saved, because the launcher callback needs it to rebuild the content
        // URI after recreation.
        cameraImageFile?.let { outState.putString("camera_image_file", it.absolutePath) }
    }

    @Composable
    private fun ShareScreen(
        input: ShareInput,
        onBack: () -> Unit,
    ) {
        if (improvedSharingEnabled) {
            ShareScreenV2(
                branding = branding,
                input = input,
                analyticsTracker = analyticsTracker,
                loadShareContentUseCase = loadShareContentUseCase,
                refreshShareContentUseCase = refreshShareContentUseCase,
                viewModel = workoutV2ViewModel,
                onBack = onBack,
                onShowImagePicker = ::showImagePicker,
            )
        } else {
            ShareScreenV1(
                branding = branding,
                input = input,
                analyticsTracker = analyticsTracker,
                loadShareContentUseCase = loadShareContentUseCase,
                refreshShareContentUseCase = refreshShareContentUseCase,
                viewModel = workoutViewModel,
                onBack = onBack,
                onShowImagePicker = ::showImagePicker,
            )
        }
    }

    /**
     * Both events carry the URI's string form. The event type depends on which view model is
     * active.
     */
    private fun handleImageUri(uri: Uri) {
        val uriString = uri.toString()
        when {
            improvedSharingEnabled -> workoutV2ViewModel.onEvent(PhotoPicked(uriString))

            else -> workoutViewModel.onEvent(PhotoUriEvent(uriString))
        }
    }

    /**
     * The order of the options matters because the click handler maps the chosen index to an
     * action: 0 takes a photo and 1 opens the picker.
     */
    private fun showImagePicker() {
        val options = arrayOf(
            getString(R.string.share_add_photo_take_photo),
            getString(R.string.share_add_photo_choose),
        )

        AlertDialog.Builder(this)
            .setItems(options) { _, which ->
                when (which) {
                    0 -> takePhoto()
                    1 -> chooseImage()
                }
            }.show()
    }

    private fun takePhoto() {
        when {
            // When the camera permission is already granted, the request is skipped. Otherwise the
            // result callback launches the camera once the user grants it.
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA,
            ) == PackageManager.PERMISSION_GRANTED -> launchCamera()

            else -> requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun launchCamera() {
        val imagesDir = File(cacheDir, "images")
        // mkdirs creates the folder on the first shot and does nothing once it exists. The
        // millisecond timestamp gives each shot its own file name.
        imagesDir.mkdirs()
        val imageFile = File(
            imagesDir,
            "camera_${System.currentTimeMillis()}.jpg",
        )
        // The file is stored before launching, so the result callback and the saved state can find
        // it.
        cameraImageFile = imageFile

        val uri = FileProvider.getUriForFile(
            this,
            "${packageName}.fileprovider",
            imageFile,
        )

        takePhotoLauncher.launch(uri)
    }

    private fun chooseImage() {
        // The MIME filter limits the system picker to images of any subtype.
        chooseImageLauncher.launch("image/*")
    }
}
