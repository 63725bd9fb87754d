package unnamed

/**
 * Represents the source of the video
 */
enum class VideoSource {
    /**
     * Video shot with the front facing camera
     */
    CAMERA_FRONT,

    /**
     * Video shot with the back facing camera
     */
    CAMERA_BACK,

    /**
     * Video from user's library of photos and videos
     */
    LIBRARY
}
