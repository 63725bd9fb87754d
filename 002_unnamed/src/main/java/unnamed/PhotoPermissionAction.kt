/*
 * Actions for a photo-permission flow. Two factory functions attach extra data to their constants
 * before returning them.
 */
package unnamed

enum class PhotoPermissionAction {
    REQUEST_PERMISSIONS,
    DISPLAY_EDIT_IMAGE,
    DISPLAY_TAKE_PHOTO,
    CHOOSE_FROM_GALLERY,
    FINISH_ACTIVITY;

    /**
     * Each constant is a single shared instance, so a value set here stays until the next factory
     * call overwrites it.
     */
    var permissionsToRequest: Array<String>? = null

    var animateTakePhoto: Boolean = false

    companion object {
        fun forRequestPermissions(permissionsToRequest: Array<String>) = REQUEST_PERMISSIONS.apply {
            this.permissionsToRequest = permissionsToRequest
        }

        fun forTakePhoto(animate: Boolean) = DISPLAY_TAKE_PHOTO.apply {
            animateTakePhoto = animate
        }
    }
}
