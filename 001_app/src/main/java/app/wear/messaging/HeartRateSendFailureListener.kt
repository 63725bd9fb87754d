/*
 * Logs, and otherwise ignores, a failed heart-rate message to the paired node, tagged with the
 * manager's class name.
 */
package app.wear.messaging

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

object HeartRateSendFailureListener: OnFailureListener {
    private val tag = WearRemoteManager::class.java.simpleName

    override fun onFailure(exception: Exception) {
        Log.d(tag, "Failed to send heart rate data")
    }
}
