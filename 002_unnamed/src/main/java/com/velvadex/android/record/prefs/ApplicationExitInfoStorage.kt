package com.velvadex.android.record.prefs

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The reason the system keeps for the app's previous process exit (Android 11 and later).
 */
@Singleton
class ApplicationExitInfoStorage @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * True when the previous process ended because the user asked for it (e.g. swiped the app
     * away from recents or stopped it in the settings); false when it died otherwise or the
     * platform keeps no exit reasons.
     */
    fun wasPreviousExitReasonUserRequested(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return false
        }
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val previousExit = activityManager.getHistoricalProcessExitReasons(context.packageName, 0, 1).firstOrNull()
        return previousExit?.reason == ApplicationExitInfo.REASON_USER_REQUESTED
    }
}
