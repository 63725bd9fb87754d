package unnamed

/**
 * Where the photo being cropped came from.
 */
enum class ImageSource {
    LIBRARY, CAMERA_FRONT, CAMERA_BACK
}
