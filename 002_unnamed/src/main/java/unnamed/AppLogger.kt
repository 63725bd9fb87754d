/*
 * Writes info-level messages to Logcat under one fixed tag.
 */
package unnamed

import android.util.Log

object AppLogger {
    fun log(message: String) {
        Log.i("AppLogger", message)
    }
}
