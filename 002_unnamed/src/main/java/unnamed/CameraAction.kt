/*
 * Lists camera screen actions; TAP_TO_FOCUS is a singleton constant whose tap point is overwritten
 * by each tapToFocus call.
 */
package unnamed

enum class CameraAction {
    REQUEST_PERMISSIONS, FLIP_CAMERA, FLASH_CHANGED, TAP_TO_FOCUS, CLOSE_PRESSED, TAKE_PICTURE, OPEN_GALLERY;

    var tapToFocusPoint: Pair <Int, Int>? = null
        private set
    companion object {
        fun tapToFocus(x: Int, y: Int): CameraAction {
            TAP_TO_FOCUS.tapToFocusPoint = Pair(x,y)
            return TAP_TO_FOCUS
        }
    }
}
