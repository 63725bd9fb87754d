/*
 * Steps of a photo-picking flow, where SHOW_EDIT_PHOTO can carry an image URI set through
 * withImageUri.
 */
package unnamed

import android.net.Uri

enum class PhotoPickerAction {
    REQUEST_PERMISSIONS,
    SHOW_CHOOSER_DIALOG,
    SHOW_TAKE_PHOTO,
    SHOW_CHOOSE_PHOTO,
    SHOW_EDIT_PHOTO,
    FINISH_ACTIVITY;

    var permissionsToRequest: Array<String>? = null
        private set

    /**
     * Enum constants are single shared instances, so a URI set on SHOW_EDIT_PHOTO stays for every
     * later use of that constant.
     */
    var imageUri: Uri? = null
        private set

    companion object {
        /** Returns [SHOW_EDIT_PHOTO] tied to the given [Uri]. */
        @JvmStatic
        fun withImageUri(imageUri: Uri) = SHOW_EDIT_PHOTO.also { it.imageUri = imageUri }
    }
}
