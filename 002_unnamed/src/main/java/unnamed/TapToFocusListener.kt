package unnamed

/**
 * Told where the camera preview was tapped, in view pixels.
 */
interface TapToFocusListener {
    fun onTapToFocus(x: Int, y: Int)
}
