package com.velvadex.android.activity.notifications.bridge

import com.velvadex.android.device.VersionManager
import unnamed.UpdateAvailabilityProvider

/** The app's side of the inbox's update port: an update is there when the app is older than the configured current version. */
class AppUpdateStatusPortImpl(private val versionManager: VersionManager) : UpdateAvailabilityProvider {
    override fun isUpdateAvailable(): Boolean = !versionManager.hasCurrentAppVersion()
}
