package com.velvadex.android.permissions

import android.app.Activity
import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import unnamed.GooglePlayServicesUpdateListener

/**
 * Checks the device's Google Play services and asks the user to install or update them when they
 * are missing or out of date.
 */
object CheckLatestGooglePlayServicesUtil {
    private const val REQUEST_GOOGLE_PLAY_SERVICES = 9000

    /** The Play services status: ConnectionResult.SUCCESS, or the reason they cannot be used. */
    @JvmStatic
    fun checkGooglePlayServicesStatus(context: Context?): Int =
        if (context == null) ConnectionResult.SERVICE_MISSING
        else GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)

    @JvmStatic
    fun hasLatestGooglePlayServices(context: Context?): Boolean =
        checkGooglePlayServicesStatus(context) == ConnectionResult.SUCCESS

    /**
     * Shows Play services' own dialog for a status the user can resolve; when the user cancels it,
     * or the status cannot be resolved, the listener hears that the update was refused.
     */
    @JvmStatic
    fun showRequestLatestGooglePlayServicesDialog(
        code: Int,
        activity: Activity,
        listener: GooglePlayServicesUpdateListener?,
    ) {
        val availability = GoogleApiAvailability.getInstance()
        val dialog = if (availability.isUserResolvableError(code)) {
            availability.getErrorDialog(activity, code, REQUEST_GOOGLE_PLAY_SERVICES) {
                listener?.onUserRefusedGooglePlayServicesUpdate()
            }
        } else {
            null
        }
        if (dialog != null) {
            dialog.show()
        } else {
            listener?.onUserRefusedGooglePlayServicesUpdate()
        }
    }
}
