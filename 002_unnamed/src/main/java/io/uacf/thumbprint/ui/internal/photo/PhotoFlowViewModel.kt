package io.uacf.thumbprint.ui.internal.photo

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import io.uacf.camera.CameraView
import io.uacf.core.interfaces.UacfClientEventsCallback
import io.uacf.thumbprint.ui.sdk.config.screen.UacfPhotoFlowConfig
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.AppLog
import unnamed.CameraAction
import unnamed.CameraPermissionEvent
import unnamed.CropAction
import unnamed.CroppedImageType
import unnamed.DefaultWrapper
import unnamed.EmailFlowSdk
import unnamed.EventLiveData
import unnamed.PermissionResult
import unnamed.PhotoCaptureResult
import unnamed.PhotoPermissionAction
import unnamed.VideoSource

/**
 * Holds the state of the photo flow and publishes changes through [EventLiveData]s.
 *
 * See [loadInitialState] for how it receives the initial data to be processed.
 *
 * More about the available [EventLiveData]s:
 *  - [navigationEvent]: for requesting navigation from one state/screen to another.
 *  - [cameraEvent]: for camera permission results and taking pictures.
 *  - [displayImageEvent]: for requesting the cropped image to be created.
 */
internal class PhotoFlowViewModel(application: Application,
                                    private val clientEventsCallback: UacfClientEventsCallback?
                                  ) : AndroidViewModel(application) {
    /**
     * REQUEST_PERMISSIONS_CODE is public so the permission request and onRequestPermissionsResult
     * can match on the same value.
     */
    companion object {
        const val REQUEST_PERMISSIONS_CODE = 11
        private const val SAVED_CAMERA_STATE_KEY = "SavedCameraStateKey"
        private const val SAVED_CROPPED_IMAGE_STATE_KEY = "SavedCroppedImageStateKey"
        private val TAG: String = PhotoFlowViewModel::class.java.simpleName
        private val NEEDED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }

    /*
     Set when the gallery was opened from the camera view. When the photo picker returns without
     an image, the camera is shown again instead of finishing the activity.
     */
    private var cameFromCamera = false

    var photoFlowConfig: UacfPhotoFlowConfig? = null
        private set

    private val viewModelJob: Job = Job()
    private val viewModelScope: CoroutineScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    val navigationEvent = EventLiveData<PhotoPermissionAction>()
    val cameraEvent = EventLiveData<CameraPermissionEvent>()
    val displayImageEvent = EventLiveData<CroppedImageType>()
    val cameraState = DefaultWrapper<PhotoFlowStates.CameraState>()
    /**
     * photoFlowConfig is still null while this initializer runs, so profileImageShape keeps its
     * default here; the UNDO branch applies the config when it rebuilds the state.
     */
    val cropImageState = DefaultWrapper<PhotoFlowStates.CropImageState>()
            .apply {
                value = PhotoFlowStates.CropImageState().apply {
                    photoFlowConfig?.also { config ->
                        profileImageShape = config.profileImageShape
                    }
                }
            }

    init {
        cameraState.value = PhotoFlowStates.CameraState()
    }

    private val cameraCallback = object : CameraView.Callback() {
        override fun onCameraOpened(cameraView: CameraView) {
            Log.d(TAG, "onCameraOpened")
        }

        override fun onCameraClosed(cameraView: CameraView) {
            Log.d(TAG, "onCameraClosed")
        }

        override fun onPictureTaken(cameraView: CameraView, data: ByteArray) {
            Log.d(TAG, "onPictureTaken " + data.size)
            // Unregisters after the first picture, so further pictures from this view do not reach
            // this handler until the callback is registered again.
            cameraView.removeCallback(this) // Remove listener.

            // Saving runs in viewModelScope, so it is cancelled when the view model is cleared.
            viewModelScope.launch {
                onPictureTakenCoroutine(this@PhotoFlowViewModel, application, data)
            }
        }

    }

    fun getCameraCallback(): CameraView.Callback {
        return cameraCallback
    }

    /**
     * Handles user actions triggered by buttons or actions on the Camera view.
     */
    fun handleCameraAction(action: CameraAction) {
        when (action) {
            CameraAction.TAKE_PICTURE -> {
                cameraEvent.value = CameraPermissionEvent.CAPTURE_PICTURE
            }
            CameraAction.REQUEST_PERMISSIONS -> {
                // The permission list goes with the event so the screen requests exactly
                // NEEDED_PERMISSIONS, the same list the result is checked against.
                navigationEvent.value = PhotoPermissionAction.forRequestPermissions(NEEDED_PERMISSIONS)
            }
            CameraAction.OPEN_GALLERY -> {
                // Makes an empty picker result return to the camera instead of finishing; see
                // resolvePickerResult.
                cameFromCamera = true
                navigationEvent.value = PhotoPermissionAction.CHOOSE_FROM_GALLERY
            }
            CameraAction.CLOSE_PRESSED -> {
                /* The user wants to exit the photo flow. */
                clientEventsCallback?.reportEvent("unipro_photo_upload_entered",
                    PhotoCaptureResult(PhotoCaptureResult.PhotoOutcome.EXIT, when (cameraState?.value?.facing) {
                        PhotoFlowStates.CameraState.Facing.FRONT -> PhotoCaptureResult.PhotoSource.FRONT_CAM
                        PhotoFlowStates.CameraState.Facing.REAR -> PhotoCaptureResult.PhotoSource.BACK_CAM
                        else -> null
                    }))

                navigationEvent.value = PhotoPermissionAction.FINISH_ACTIVITY
            }
            CameraAction.TAP_TO_FOCUS -> {
                // The state object is changed in place and then assigned again, so observers are
                // notified even though the reference stays the same.
                val updatedCameraState = cameraState.value
                action.tapToFocusPoint?.let { updatedCameraState?.focusPoint = it }
                cameraState.value = updatedCameraState
            }
            CameraAction.FLASH_CHANGED -> {
                val updatedCameraState = cameraState.value
                // Cycles OFF -> AUTO -> ON -> OFF. A null state is left unchanged.
                when (updatedCameraState?.flashMode) {
                    PhotoFlowStates.CameraState.FlashMode.OFF -> {
                        updatedCameraState.flashMode = PhotoFlowStates.CameraState.FlashMode.AUTO
                    }
                    PhotoFlowStates.CameraState.FlashMode.AUTO -> {
                        updatedCameraState.flashMode = PhotoFlowStates.CameraState.FlashMode.ON
                    }
                    PhotoFlowStates.CameraState.FlashMode.ON -> {
                        updatedCameraState.flashMode = PhotoFlowStates.CameraState.FlashMode.OFF
                    }
                    else -> {}
                }

                cameraState.value = updatedCameraState
            }
            CameraAction.FLIP_CAMERA -> {
                /* changes the observable value. */
                val updatedCameraState = cameraState.value
                // Toggles between FRONT and REAR. A null state or other facing is left unchanged
                // but is still assigned back.
                when (updatedCameraState?.facing) {
                    PhotoFlowStates.CameraState.Facing.FRONT -> {
                        updatedCameraState.facing = PhotoFlowStates.CameraState.Facing.REAR
                    }
                    PhotoFlowStates.CameraState.Facing.REAR -> {
                        updatedCameraState.facing = PhotoFlowStates.CameraState.Facing.FRONT
                    }
                    else -> {}
                }
                cameraState.value = updatedCameraState
            }
        }
    }

    /**
     * Handles user actions triggered by buttons or actions on the Crop view.
     */
    fun handleCropAction(action: CropAction) {
        when (action) {
            CropAction.USE_IMAGE -> {
                clientEventsCallback?.reportEvent("unipro_photo_upload_entered",
                    PhotoCaptureResult(PhotoCaptureResult.PhotoOutcome.USE_PHOTO, when (cropImageState.value?.source) {
                    VideoSource.LIBRARY -> PhotoCaptureResult.PhotoSource.LIBRARY
                    VideoSource.CAMERA_FRONT -> PhotoCaptureResult.PhotoSource.FRONT_CAM
                    VideoSource.CAMERA_BACK -> PhotoCaptureResult.PhotoSource.BACK_CAM
                    else -> null
                }))

                //delete the photo file that was saved from the camera
                if(cropImageState.value?.source == VideoSource.CAMERA_FRONT || cropImageState.value?.source == VideoSource.CAMERA_BACK) {
                    File(cropImageState.value?.uri?.path).delete()
                }
                displayImageEvent.value = CroppedImageType.CREATE_CROPPED_IMAGE
            }
            CropAction.UNDO -> {
                clientEventsCallback?.reportEvent("unipro_photo_upload_entered",
                    PhotoCaptureResult(PhotoCaptureResult.PhotoOutcome.RETAKE, when (cropImageState.value?.source) {
                    VideoSource.LIBRARY -> PhotoCaptureResult.PhotoSource.LIBRARY
                    VideoSource.CAMERA_FRONT -> PhotoCaptureResult.PhotoSource.FRONT_CAM
                    VideoSource.CAMERA_BACK -> PhotoCaptureResult.PhotoSource.BACK_CAM
                    else -> null
                }))

                var navigationDestination: PhotoPermissionAction
                // Retaking goes back to the camera by default, or to the gallery when the image
                // came from the library.
                navigationDestination = PhotoPermissionAction.forTakePhoto(false)
                if (cropImageState.value?.source == VideoSource.LIBRARY)
                        navigationDestination = PhotoPermissionAction.CHOOSE_FROM_GALLERY

                /* Go back to the camera, or to the gallery when the image came from there.
                 * Reset the observable crop state. */

                //delete unused photo from local storage before re-creating object
                cropImageState.value?.apply {
                    // Clears the bitmap before the state is replaced, so the old state no longer
                    // holds it.
                    bitmap = null
                    try {
                        // Any exception from the delete is logged instead of thrown, so the reset
                        // and navigation below still happen.
                        if (source == VideoSource.CAMERA_FRONT || source == VideoSource.CAMERA_BACK) {
                            File(uri?.path).delete()
                        }
                    } catch (ex: Exception) {
                        AppLog.error("Failed to delete unused imsge: $this", ex)
                    }
                }

                //create new state with original defaults
                val newCropState = PhotoFlowStates.CropImageState().apply {
                    photoFlowConfig?.also { config ->
                        profileImageShape = config.profileImageShape
                    }
                }

                // The crop state is reset before navigating, so the destination screen sees the
                // fresh state.
                cropImageState.value = newCropState
                navigationEvent.value = navigationDestination
            }
            CropAction.CROPPED_IMAGE_CREATED -> {
                // When no photo flow listener is set, nothing is launched, but the activity still
                // finishes.
                EmailFlowSdk.retrieveEmailFlowSdkInstance().let { emailFlowSdk ->
                    emailFlowSdk.photoFlowResult?.also { callback ->
                        viewModelScope.launch {
                            ReactToCroppedImageCreated(this@PhotoFlowViewModel, callback, action).execute()
                        }
                    }
                }

                // Runs right away, without waiting for the launched coroutine to finish.
                navigationEvent.value = PhotoPermissionAction.FINISH_ACTIVITY
            }
        }
    }

    /**
     * Handles user actions originated from interaction with user device permissions.
     */
    fun handlePermissionResult(action: PermissionResult) {
        when (action) {
            PermissionResult.PERMISSIONS_GRANTED -> {
                cameraEvent.value = CameraPermissionEvent.PERMISSIONS_GRANTED
            }
            PermissionResult.PERMISSIONS_DENIED -> {
                navigationEvent.value = PhotoPermissionAction.FINISH_ACTIVITY
            }
        }
    }

    /**
     * Reads the image [Uri] and the [UacfPhotoFlowConfig] from [bundle] and navigates to the first screen.
     */
    fun loadInitialState(bundle: Bundle?) {
        // With a null bundle both values are null, so the camera is shown and the config stays
        // null.
        val imageUri: Uri? = bundle?.getParcelable("ImageUri")
        photoFlowConfig = bundle?.getParcelable("PhotoFlowConfigTag")
        /*
         Without an image uri, the camera is displayed.
         */
        if (imageUri != null) {
            // The edit screen is requested at once, while the bitmap is still loading in the
            // coroutine.
            viewModelScope.launch {
                ProvideNavigatorExtras(this@PhotoFlowViewModel, imageUri).execute()
            }

            navigationEvent.value = PhotoPermissionAction.DISPLAY_EDIT_IMAGE
        } else {
            navigationEvent.value = PhotoPermissionAction.forTakePhoto(true)
        }
    }

    fun restoreState(bundle: Bundle) {
        val camera: PhotoFlowStates.CameraState? = bundle.getParcelable(SAVED_CAMERA_STATE_KEY)
        // A missing saved entry keeps the current state instead of clearing it.
        camera?.let { cameraState.value = it }

        val crop : PhotoFlowStates.CropImageState? = bundle.getParcelable(SAVED_CROPPED_IMAGE_STATE_KEY)
        crop?.let { state ->
            viewModelScope.launch {
                RestoreSavedInstanceState(state, this@PhotoFlowViewModel).execute()
            }
            cropImageState.value = state
        }
    }

    /**
     * Null states are not written, and restoreState then keeps its defaults for them.
     */
    fun saveState(bundle: Bundle) {
        val camera = cameraState.value
        camera?.let {
            bundle.putParcelable(SAVED_CAMERA_STATE_KEY, it)
        }

        val crop = cropImageState.value
        crop?.let {
            bundle.putParcelable(SAVED_CROPPED_IMAGE_STATE_KEY, it)
        }
    }

    /**
     * Validates the result of the camera permission request.
     *
     * The activity is finished if any requested permission was not granted or the request was
     * interrupted (empty results). Other results whose sizes do not match the requested
     * permissions are an error.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Results with other request codes are ignored.
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            // When every permission is granted, nothing is emitted here; the grant is handled
            // through handlePermissionResult.
            if (permissions.size == NEEDED_PERMISSIONS.size &&
                    grantResults.size == NEEDED_PERMISSIONS.size
            ) {
                /* If any of the response is not granted, finish activity because the app reqs them all. */
                for (i in grantResults.indices) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        navigationEvent.value = PhotoPermissionAction.FINISH_ACTIVITY
                        return
                    }
                }
            } else if (permissions.isEmpty() || grantResults.isEmpty()) {
                navigationEvent.value = PhotoPermissionAction.FINISH_ACTIVITY
            } else {
                throw IllegalArgumentException("Error on requesting camera permission.")
            }
        }
    }

    /**
     * Get the photo picker result. Act according to it.
     */
    fun resolvePickerResult(data: Uri?){
        try{
        if (data != null) {
            viewModelScope.launch {
                ChooseFromGalleryResult(this@PhotoFlowViewModel, data).execute()
            }
            navigationEvent.value = PhotoPermissionAction.DISPLAY_EDIT_IMAGE
        } else {
            /*
             * The user did not select an image from the photo picker.
             * Go back to the camera if the gallery was opened from it or the current image
             * came from the camera, otherwise finish.
             */
            if (cameFromCamera || cropImageState.value?.source != null && cropImageState.value?.source != VideoSource.LIBRARY) {
                navigationEvent.value = PhotoPermissionAction.DISPLAY_TAKE_PHOTO
            } else {
                navigationEvent.value = PhotoPermissionAction.FINISH_ACTIVITY
            }
        }
        }catch(ex: Exception)
        {
            // Exceptions thrown while handling the result are logged and not rethrown, so no
            // navigation happens on that path.
            AppLog.error(TAG + "Failed to resolve photo picker result", ex)
        }
    }

    override fun onCleared() {
        val cancellationException = CancellationException(TAG + "View model cleared")
        // Cancelling the parent job stops every coroutine launched in viewModelScope.
        viewModelJob.cancel(cancellationException)

        super.onCleared()
    }
}
