/*
 * Decides whether to send the user to the AppUpdate screen. checkAppAge first compares the device
 * clock with a fixed build timestamp and opens the screen if the build is over a year old.
 * Otherwise, when the rollout manager allows it, a background coroutine fetches version status and
 * opens the screen if the installed version is older than the latest release. Both paths start the
 * activity from the injected context with flags that replace the existing task.
 */
package com.velvadex.android.config

import android.content.Context
import android.content.Intent
import com.velvadex.android.R
import com.velvadex.android.activity.appupdate.AppUpdate
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.versionstatus.MessageManager
import com.velvadex.android.versionstatus.VersionStatusManager
import com.velvadex.android.versionstatus.VersionUtilities
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.DispatcherProvider
import unnamed.VersionStatusResponse

class ForceUpdate @Inject constructor(
    private val context: Context,
    private val versionStatusManager: VersionStatusManager,
    private val rolloutManager: RolloutManager,
    dispatcherProvider: DispatcherProvider,
) {
    /**
     * SupervisorJob keeps one failed fetch from cancelling the scope for later calls. The scope
     * lives as long as this instance.
     */
    private val forceUpdateScope = CoroutineScope(SupervisorJob() + dispatcherProvider.default)

    private fun getVersionStatus() {
        forceUpdateScope.launch {
            // The lowercased app name is the lookup key. A null response ends the check without
            // any action.
            val responseCurrent: VersionStatusResponse? = versionStatusManager.getVersionInfo(context.getString(R.string.app_name).lowercase())
            if (responseCurrent != null) {
                val latestAppVersion = responseCurrent.status.platform.release.version
                // The installed version comes from a fixed string passed through extractVersion,
                // not from the package info.
                val installedVersion: String = VersionUtilities.extractVersion("26.10.1")
                // A negative result means the installed version is older. Equal or newer versions
                // do nothing.
                if (VersionUtilities.compareVersions(installedVersion, latestAppVersion) < 0) {
                    val updateDialog = responseCurrent.status.platform.release.message
                    // The release message is optional, and MessageManager is left untouched when
                    // it is absent.
                    if (updateDialog != null) {
                        MessageManager.setMessage(updateDialog)
                    }
                    val versionIntent = Intent(context, AppUpdate::class.java)
                    // NEW_TASK is needed because the context need not be an Activity. CLEAR_TASK,
                    // which works only together with NEW_TASK, empties the back stack so the user
                    // cannot return to it.
                    versionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    context.startActivity(versionIntent)
                }
            }
        }
    }

    // true when more than 365 days have passed since the build
    fun check(buildTimestampInMillis: Long, systemDateInMillis: Long): Boolean {
        // The comparison is strict. A difference of 31536000001 gives true, exactly 31536000000
        // gives false, and a device clock set before the build gives a negative difference and
        // false.
        return systemDateInMillis - buildTimestampInMillis > 31536000000L
    }

    fun checkAppAge() {
        // The timestamp is fixed in code, so this branch depends only on the device clock.
        if (check(1792600599527L, System.currentTimeMillis())) {
            val intent = Intent(context, AppUpdate::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        } else {
            // The version API is reached only when the age check fails, so a build over a year old
            // never makes the network call.
            if (rolloutManager.shouldCheckForceUpgrade()) {
                MmfLogger.debug(ForceUpdate::class.java, "Called the Get Version Status API.")
                getVersionStatus()
            }
        }
    }
}
