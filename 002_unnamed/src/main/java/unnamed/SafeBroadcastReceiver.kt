package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.velvadex.android.common.MmfLogger

/**
 * A broadcast receiver whose handling (onReceiveSafe) cannot crash the app: an exception it throws
 * is logged and the broadcast dropped.
 */
abstract class SafeBroadcastReceiver : BroadcastReceiver() {

    abstract fun onReceiveSafe(context: Context, intent: Intent?)

    override fun onReceive(context: Context, intent: Intent?) {
        try {
            onReceiveSafe(context, intent)
        } catch (e: Exception) {
            MmfLogger.error(javaClass, "failed to handle broadcast ${intent?.action}", e)
        }
    }
}
