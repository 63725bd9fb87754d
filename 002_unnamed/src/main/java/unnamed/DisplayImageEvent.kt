package unnamed

/**
 * Asks the crop screen for the cropped image.
 */
enum class DisplayImageEvent {
    CREATE_CROPPED_IMAGE
}
