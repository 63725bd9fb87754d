/*
 * The two camera events: permissions granted, or a request to capture a picture.
 */
package unnamed

enum class CameraPermissionEvent {
    PERMISSIONS_GRANTED, CAPTURE_PICTURE
}
