package unnamed

import android.util.Log

/**
 * Logs the gym screens' errors under their tag.
 */
object ErrorLogger {
    @JvmStatic
    fun logError(tag: String, message: String) {
        Log.e(tag, message)
    }
}
