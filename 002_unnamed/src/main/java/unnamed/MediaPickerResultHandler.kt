/*
 * Passes an activity result to the controller's callback, based on the type byte given at
 * construction. A take-photo result reports the pending photo URI only if a photo was taken. Every
 * other type casts the result to a list of selected URIs.
 */
package unnamed

import android.net.Uri

internal class MediaPickerResultHandler(private val controller: MediaPickerController, private val resultType: Byte) : ActivityCallback {

    override fun onResult(result: Any?) {
        when (resultType) {
            SELECT_PHOTO_RESULT_HANDLER_TYPE -> controller.callback.onMediaSelected(result as List<Uri>)
            TAKE_PHOTO_RESULT_HANDLER_TYPE -> {
                val isPhotoTaken = result as Boolean
                val takenPhotoUri = controller.inputUriPhotoTaken
                // A fresh URI is prepared for the next capture before reporting, even when no
                // photo was taken.
                controller.inputUriPhotoTaken = controller.createPhotoUri()
                if (isPhotoTaken) {
                    controller.callback.onPhotoTaken(takenPhotoUri)
                }
            }
            else -> controller.callback.onMediaSelected(result as List<Uri>)
        }
    }

    companion object {
        private const val TAKE_PHOTO_RESULT_HANDLER_TYPE: Byte = 0
        private const val SELECT_PHOTO_RESULT_HANDLER_TYPE: Byte = 1
    }
}
