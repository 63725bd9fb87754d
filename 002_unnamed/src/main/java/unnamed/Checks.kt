package unnamed

import android.util.Log

/**
 * Reports a broken contract, such as a view declared in XML without a required attribute, and lets
 * the caller go on.
 */
object Checks {
    @JvmStatic
    fun fail(message: String) {
        Log.e("Checks", message, IllegalStateException(message))
    }
}
