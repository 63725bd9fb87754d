package unnamed

/**
 * What the user did with the photo source chooser dialog.
 */
enum class ChooserSelection {
    CHOOSE_PHOTO_SELECTED, TAKE_PHOTO_SELECTED, DISMISSED
}
