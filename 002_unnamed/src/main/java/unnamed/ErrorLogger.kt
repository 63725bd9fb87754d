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

    // The work queue's messages (QueueWorker), under this logger's own tag.
    @JvmStatic
    fun debug(message: String) {
        Log.d("ErrorLogger", message)
    }

    @JvmStatic
    fun error(message: String) {
        Log.e("ErrorLogger", message)
    }

    @JvmStatic
    fun logException(e: Throwable, tag: String?, message: String?) {
        Log.e(tag ?: "ErrorLogger", message ?: e.toString(), e)
    }
}
