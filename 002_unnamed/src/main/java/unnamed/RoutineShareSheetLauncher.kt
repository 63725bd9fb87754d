package unnamed

import android.content.Context
import android.content.Intent

/** Opens the system share sheet for a routine's share copy and link. */
class RoutineShareSheetLauncher {
    companion object {
        @JvmStatic
        fun openShareDialog(context: Context, config: RoutineShareConfig) {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "${config.copy} ${config.url}")
            context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
