/*
 * Notification permission popup that closes itself once a matching permission result arrives. The
 * constructor flags the popup to be shown if permission is not yet granted. It also starts
 * collecting permission results on the default dispatcher. Only after showPopup sets popupShown
 * does a result for the notification permissions report the popup finished and clear the flag.
 */
package com.velvadex.android.record.popups

import android.content.Context
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.common.PermissionsManager
import com.velvadex.android.record.popups.PopupSettings.PopupType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.DispatcherProvider
import unnamed.collectIn

class NotificationPermissionsPopup @Inject constructor(
    private val permissionsManager: PermissionsManager,
    popupSettings: PopupSettings,
    private val popupDataEmitter: PopupDataEmitter,
    dispatcherProvider: DispatcherProvider
) : BasePopup() {
    /**
     * The scope belongs to this popup, and nothing in this class cancels it. SupervisorJob keeps
     * one failing child from cancelling the others.
     */
    private val notificationPopupScope = CoroutineScope(SupervisorJob() + dispatcherProvider.default)
    var popupShown = false

    init {
        if (!permissionsManager.areNotificationPermissionsGranted()) {
            popupSettings.setShouldShowPopup(getPopupKey())
        }
        notificationPopupScope.launch {
            permissionsManager.permissionResultFlow.collectIn(this) { result ->
                if (result != null) {
                    // Null results are ignored. So are results that arrive before showPopup, and
                    // results for other permissions.
                    if (popupShown) {
                        if (permissionsManager.checkNotificationPermissionsRequested(result.permissions.toTypedArray())) {
                            // we launched the permissions request, clear this popup now
                            popupShown = false
                            popupDataEmitter.updatePopupFinished("NOTIFICATION_PERMISSIONS")
                        }
                    }
                }
            }
        }
    }

    @Inject
    lateinit var context: Context

    override fun getPopupKey(): PopupType = PopupType.NOTIFICATION_PERMISSIONS

    override fun showPopup() {
        // The flag is set before the request, so a result delivered right after the request still
        // counts. The context must be a HostActivity.
        popupShown = true
        permissionsManager.requestNotificationPermissionIfNecessary(context as HostActivity)
    }
}
