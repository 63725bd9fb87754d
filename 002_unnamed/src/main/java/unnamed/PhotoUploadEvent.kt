package unnamed

/**
 * Payload of the photo flow's "unipro_photo_upload_entered" client event: what the user did and
 * where the photo came from.
 */
data class PhotoUploadEvent(val action: Action, val source: Source?) {
    enum class Action { EXIT, USE_PHOTO, RETAKE }

    enum class Source { FRONT_CAM, BACK_CAM, LIBRARY }
}
