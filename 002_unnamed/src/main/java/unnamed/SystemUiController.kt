package unnamed

import android.view.View

/**
 * Hides the status and navigation bars over a full-screen video; a swipe from an edge shows them
 * for a moment.
 */
class SystemUiController(private val decorView: View) {

    @Suppress("DEPRECATION")
    fun enableImmersiveMode() {
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }
}
