package com.velvadex.android.record.popups

import android.content.Context
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.common.PermissionsManager
import com.velvadex.android.record.popups.PopupSettings.PopupType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DispatcherProvider
import unnamed.collectIn

/**
 * This is just a shim class for [PermissionsManager.requestLocationPermissions].
 */
class LocationPermissionsPopup @Inject constructor(
    private val permissionsManager: PermissionsManager,
    private val popupSettings: PopupSettings,
    private val popupDataEmitter: PopupDataEmitter,
    private val dispatcherProvider: DispatcherProvider
) : BasePopup() {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope; nothing shown here ever
     * cancels it.
     */
    private val locationPopupScope = CoroutineScope(SupervisorJob() + dispatcherProvider.default)

    var popupShown = false
    private var askAgain = false

    /**
     * The popup is queued only while location permissions are missing; the result listener is
     * started regardless.
     */
    init {
        if (!permissionsManager.areLocationPermissionsGranted()) {
            popupSettings.setShouldShowPopup(getPopupKey())
        }
        locationPopupScope.launch {
            permissionsManager.permissionResultFlow.collectIn(this) { result ->
                if (result != null) {
                    // Results arriving before showPopup ran are ignored, so another popup's
                    // permission request cannot finish this one.
                    if (popupShown) {
                        if (permissionsManager.checkLocationPermissionsRequested(result.permissions.toTypedArray())) {
                            // we launched the permissions request, clear this popup now
                            popupShown = false
                            // The finish key is a literal string and must match how this popup is
                            // registered with the emitter.
                            popupDataEmitter.updatePopupFinished("LOCATION_PERMISSIONS")
                        } else if (result.requestCode == 0 && result.permissions.isEmpty()) {
                            // The activity cancelled the request (no permissions, no results), as it
                            // does while another request (the record stats' activity recognition) is
                            // still open: it is asked again once that one is answered.
                            askAgain = true
                        } else if (askAgain) {
                            askAgain = false
                            withContext(dispatcherProvider.main) { showPopup() }
                        }
                    }
                }
            }
        }
    }

    @Inject
    lateinit var context: Context

    override fun getPopupKey(): PopupType = PopupType.LOCATION_PERMISSIONS

    override fun showPopup() {
        popupShown = true
        // Assumes the injected context is a HostActivity; completion comes later through the
        // permission result flow, not from this call.
        permissionsManager.requestLocationPermissions(context as HostActivity)
    }
}
