package unnamed

import android.app.Application
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import io.uacf.core.interfaces.UacfClientEventsCallback
import io.uacf.thumbprint.ui.sdk.config.screen.UacfPhotoFlowConfig

class PhotoSourceViewModel(
    application: Application,
    private val clientEventsCallback: UacfClientEventsCallback?
) : AndroidViewModel(application), PhotoSourceChooserCallback {

    var config: UacfPhotoFlowConfig? = null
        private set

    /**
     * Starts at SHOW_CHOOSER_DIALOG, so the first observer opens the chooser without any call.
     */
    private val navigationEvent: EventLiveData<PhotoPickerAction> =
        EventLiveData<PhotoPickerAction>().apply { value = PhotoPickerAction.SHOW_CHOOSER_DIALOG }

    val addPhotoPickerAction: EventLiveData<PhotoPickerAction>
        get() = navigationEvent

    /**
     * A null Uri means nothing was picked, so the exit is reported and the activity finishes.
     */
    fun onPhotoPickerResult(input: Uri?) {
        try {
            if (input != null) {
                navigationEvent.value = PhotoPickerAction.withImageUri(input)
                // Returning here keeps a picked photo from also finishing the activity.
                return
            }
            clientEventsCallback?.reportEvent(
                "unipro_photo_upload_entered",
                PhotoUploadEvent(PhotoUploadEvent.Action.EXIT, PhotoUploadEvent.Source.LIBRARY)
            )
            navigationEvent.value = PhotoPickerAction.FINISH_ACTIVITY
        } catch (e: Exception) {
            AppLog.error(TAG + "Failed to resolve photo picker result", e)
        }
    }

    fun onPermissionResult(input: PermissionResult) {
        when (input) {
            PermissionResult.PERMISSIONS_GRANTED -> navigationEvent.value = PhotoPickerAction.SHOW_CHOOSE_PHOTO
            PermissionResult.PERMISSIONS_DENIED -> navigationEvent.value = PhotoPickerAction.FINISH_ACTIVITY
        }
    }

    override fun onChooserSelection(input: ChooserSelection) {
        when (input) {
            ChooserSelection.CHOOSE_PHOTO_SELECTED -> navigationEvent.value = PhotoPickerAction.SHOW_CHOOSE_PHOTO
            ChooserSelection.TAKE_PHOTO_SELECTED -> navigationEvent.value = PhotoPickerAction.SHOW_TAKE_PHOTO
            ChooserSelection.DISMISSED -> navigationEvent.value = PhotoPickerAction.FINISH_ACTIVITY
        }
    }

    fun readConfig(input: Bundle?) {
        // A null bundle or missing key leaves config null.
        config = input?.getParcelable<UacfPhotoFlowConfig>("PhotoFlowConfigTag")
    }

    companion object {
        private const val TAG = "PhotoSourceViewModel"
        const val REQUEST_PERMISSIONS_CODE = 22
    }
}
