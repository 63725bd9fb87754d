/*
 * Single-constant enum of cropped image types, holding only CREATE_CROPPED_IMAGE.
 */
package unnamed

enum class CroppedImageType {
    CREATE_CROPPED_IMAGE
}
