/*
 * Checks and requests Android runtime permissions for the location, camera, storage, activity
 * recognition and notification groups, and records in PermissionPrefs which groups were asked for
 * and which look permanently denied. Callers check with the are...Granted methods, or call the
 * ...IfNecessary methods, which return false after starting a system request. The activity's
 * results are forwarded through postPermissionResult so that collectors of permissionResultFlow
 * see them. The dontShowAgain flags set at request time are read later by the
 * show...DeniedRationaleIfNecessary methods to decide whether to offer a dialog leading to app
 * settings, and verifyRequestedPermissions clears them once a group is granted.
 */
package com.velvadex.android.common

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.velvadex.android.R
import com.velvadex.android.sensor.gps.LocationPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.DispatcherProvider
import com.ua.logging.tags.UaLogTags

@Singleton
class PermissionsManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val locationPreferences: LocationPreferences,
    private val permissionPrefs: PermissionPrefs,
    dispatcherProvider: DispatcherProvider
) {

    /**
     * Uses the Main dispatcher so emissions run on the UI thread, and the SupervisorJob keeps one
     * failed emission from cancelling later ones. Nothing in this class cancels the scope, so it
     * lives as long as the singleton.
     */
    private val permissionScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Created with no replay and no buffer, so emit suspends until every current collector takes
     * the value, and a result posted while nobody collects is lost.
     */
    private val mutablePermissionResultFlow = MutableSharedFlow<PermissionResult>()
    val permissionResultFlow: SharedFlow<PermissionResult> = mutablePermissionResultFlow.asSharedFlow()

    fun areActivityRecognitionPermissionsGranted(): Boolean {
        return arePermissionsGranted(ACTIVITY_RECOGNITION_PERMISSIONS)
    }

    fun areCameraAndStoragePermissionsGranted(): Boolean {
        return arePermissionsGranted(CAMERA_STORAGE_PERMISSIONS)
    }

    fun areLocationPermissionsGranted(): Boolean {
        return arePermissionsGranted(LOCATION_PERMISSIONS)
    }

    fun areNotificationPermissionsGranted(): Boolean {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Earlier versions report
        // true because there is nothing to grant.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arePermissionsGranted(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
        } else {
            true
        }
    }

    fun areResultsGranted(vararg grantedResults: Int): Boolean {
        return areResultsGranted(grantedResults.toList())
    }

    /**
     * Passes only when every entry equals PERMISSION_GRANTED. An empty list, which the platform
     * delivers when a request is cancelled, returns true.
     */
    fun areResultsGranted(grantedResults: List<Int>): Boolean {
        for (result in grantedResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return false
        }
        return true
    }

    fun areStoragePermissionsGranted(): Boolean {
        return arePermissionsGranted(STORAGE_PERMISSIONS)
    }

    /**
     * Records that the location popup was shown whenever the requested set includes either
     * location permission, so didUserSeeLocationPermissionPopup can report it later.
     */
    fun checkLocationPermissionsPopupShown(permissions: Array<String>) {
        if (checkLocationPermissionsRequested(permissions)) {
            locationPreferences.saveLocationPermissionsPopupShown()
        }
    }

    fun checkLocationPermissionsRequested(permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (permission == Manifest.permission.ACCESS_COARSE_LOCATION || permission == Manifest.permission.ACCESS_FINE_LOCATION) {
                return true
            }
        }
        return false
    }

    fun checkNotificationPermissionsRequested(permissions: Array<String>): Boolean {
        return when {
            // Before API 33 this returns false even if the array names POST_NOTIFICATIONS.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> permissions.contains(Manifest.permission.POST_NOTIFICATIONS)
            else -> false
        }
    }

    fun didUserSeeLocationPermissionPopup(): Boolean {
        return locationPreferences.didUserSeePopup()
    }

    fun isCoarseLocationPermissionGranted(): Boolean {
        val coarseLocationPermission = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        return arePermissionsGranted(coarseLocationPermission)
    }

    fun isFineLocationPermissionGranted(): Boolean {
        val fineLocationPermission = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        return arePermissionsGranted(fineLocationPermission)
    }

    fun navigateToSystemSettingsScreen(activity: Activity) {
        // Opens this app's details page in system settings, where a user can still grant a
        // permission the system will no longer prompt for. The package URI selects the app, and
        // NEW_TASK lets the intent start outside the caller's task.
        val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        settingsIntent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivity(settingsIntent)
    }

    fun postPermissionResult(requestCode: Int, permissions: Array<String>, results: List<Int>) {
        // Launching on permissionScope lets the caller return at once even while emit is suspended
        // waiting for collectors.
        permissionScope.launch {
            mutablePermissionResultFlow.emit(PermissionResult(requestCode, permissions.asList(), results))
        }
    }

    /**
     * Returns true only if the permission is already held. False means a system request with code
     * 5 was started and its outcome arrives later.
     */
    fun requestActivityRecognitionIfNecessary(activity: Activity): Boolean {
        if (!areActivityRecognitionPermissionsGranted()) {
            requestActivityRecognitionPermission(activity)
            return false
        }
        return true
    }

    fun requestCameraPermissionsIfNecessary(activity: Activity): Boolean {
        if (!areCameraAndStoragePermissionsGranted()) {
            requestCameraAndStoragePermissions(activity)
            return false
        }
        return true
    }

    fun requestFineLocationPermission(activity: Activity) {
        // Goes straight to ActivityCompat with code 4, bypassing requestPermissions, so nothing is
        // logged and no requested flag is stored for this call.
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            4
        )
    }

    fun requestLocationPermissions(activity: Activity) {
        val permissions = LOCATION_PERMISSIONS
        // shouldShowRequestPermissionRationale is false both before the first request and after
        // the user chose not to be asked again, and the stored requestedLocation flag tells these
        // cases apart. For example, on a repeat request after a permanent denial the rationale is
        // false and requestedLocation is true, so dontShowAgainLocation becomes true.
        val isFirstTimeAsking = !shouldShowRequestPermissionRationale(activity, permissions) && permissionPrefs.requestedLocation

        permissionPrefs.dontShowAgainLocation = isFirstTimeAsking
        // Must run after the flag above is computed, because it sets requestedLocation and would
        // otherwise make a first request look like a repeat.
        requestPermissions(activity, permissions, 0)
    }

    fun requestLocationPermissionsIfNecessary(activity: Activity): Boolean {
        if (!areLocationPermissionsGranted()) {
            requestLocationPermissions(activity)
            return false
        }
        return true
    }

    fun requestNotificationPermissionIfNecessary(activity: Activity): Boolean {
        if (!areNotificationPermissionsGranted()) {
            requestNotificationPermission(activity)
            return false
        }
        return true
    }

    fun requestStoragePermissions(activity: Activity) {
        val permissions = STORAGE_PERMISSIONS
        // Follows the same rule as location but uses requestedStorage, and it is read before code
        // 2 sets that flag.
        val isFirstTimeAsking = !shouldShowRequestPermissionRationale(activity, permissions) && permissionPrefs.requestedStorage

        permissionPrefs.dontShowAgainStorage = isFirstTimeAsking
        requestPermissions(activity, permissions, 2)
    }

    fun shouldShowLocationsRequestPermissionRationale(activity: Activity): Boolean {
        return shouldShowRequestPermissionRationale(activity, LOCATION_PERMISSIONS)
    }

    fun showCameraAndStorageDeniedRationaleIfNecessary(activity: Activity) {
        // Shows the settings dialog only when the system won't show a rationale and the last
        // camera request was marked as permanently denied.
        if (!shouldShowRequestPermissionRationale(activity, CAMERA_STORAGE_PERMISSIONS)
                && permissionPrefs.dontShowAgainCameraAndStorage) {
            showPermissionDialogAfterDeniedRationale(activity, R.string.camera_permission_rationale)
        }
    }

    fun showLocationDeniedRationaleIfNecessary(activity: Activity, @StringRes stringResId: Int) {
        if (!shouldShowRequestPermissionRationale(activity, LOCATION_PERMISSIONS)
                && permissionPrefs.dontShowAgainLocation) {
            showPermissionDialogAfterDeniedRationale(activity, stringResId)
        }
    }

    fun showLocationPermissionDialogRationale(hostActivity: Activity) {
        showPermissionDialogRationale(
                hostActivity,
                R.string.location_device_permission_rationale,
                DialogInterface.OnClickListener { _, _ -> handleLocationRationaleClick(hostActivity) })
    }

    fun showPermissionDialogAfterDeniedRationale(
        hostActivity: Activity,
        @StringRes messageResId: Int
    ) {
        showPermissionDialogRationale(
            hostActivity, messageResId,
            DialogInterface.OnClickListener { _, _ -> handleDeniedRationaleClick(hostActivity) }
        )
    }

    fun showPermissionDialogRationale(
        activity: Activity,
        @StringRes messageResId: Int,
        listener: DialogInterface.OnClickListener
    ) {
        // Every rationale dialog uses the same title resource whatever the message, and Cancel
        // only dismisses it.
        val builder = AlertDialog.Builder(activity)
            .setTitle(R.string.location_permission_ble_title)
            .setMessage(messageResId)
            .setPositiveButton(R.string.ok, listener)
            .setNegativeButton(R.string.cancel, DialogInterface.OnClickListener { dialogInterface, _ -> dismissRationaleDialog(dialogInterface) })
        builder.create().show()
    }

    fun showStorageDeniedRationaleIfNecessary(activity: Activity, @StringRes stringResId: Int) {
        if (!shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)
                && permissionPrefs.dontShowAgainStorage) {
            showPermissionDialogAfterDeniedRationale(activity, stringResId)
        }
    }

    fun verifyRequestedPermissions() {
        // Resets each permanent-denial flag once its group counts as granted, so a later denial is
        // judged afresh. WRITE_EXTERNAL_STORAGE is not in isDangerousPermission's list, so the
        // storage checks below are true without a system query.
        if (arePermissionsGranted(CAMERA_PERMISSIONS) && arePermissionsGranted(STORAGE_PERMISSIONS)) {
            permissionPrefs.dontShowAgainCameraAndStorage = false
        }
        if (arePermissionsGranted(STORAGE_PERMISSIONS)) {
            permissionPrefs.dontShowAgainStorage = false
        }
        if (arePermissionsGranted(LOCATION_PERMISSIONS)) {
            permissionPrefs.dontShowAgainLocation = false
        }
    }

    //
    // Internal
    //

    private fun requestActivityRecognitionPermission(activity: Activity) {
        val permissions = ACTIVITY_RECOGNITION_PERMISSIONS
        requestPermissions(activity, permissions, 5)
    }

    private fun requestCameraAndStoragePermissions(activity: Activity) {
        val permissions = CAMERA_STORAGE_PERMISSIONS
        // Only CAMERA is checked and requested, because CAMERA_STORAGE_PERMISSIONS holds just that
        // permission. With code 3, requestPermissions therefore sets requestedCamera but not
        // requestedStorage.
        val isFirstTimeAsking = !shouldShowRequestPermissionRationale(activity, CAMERA_PERMISSIONS)
                && permissionPrefs.requestedCamera

        permissionPrefs.dontShowAgainCameraAndStorage = isFirstTimeAsking
        requestPermissions(activity, permissions, 3)
    }

    private fun requestNotificationPermission(activity: Activity) {
        // Below API 33 there is no runtime prompt, so the method returns without requesting.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return

        val permissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
        requestPermissions(activity, permissions, 5)
    }

    private fun requestPermissions(
        activity: Activity,
        permissions: Array<String>,
        requestCode: Int
    ) {
        MmfLogger.debug(
            javaClass,
            " - requesting permissions: ${permissions.joinToString()}",
            UaLogTags.PERMISSIONS
        )

        // Remember which permission groups have been asked for
        when (requestCode) {
            // Codes map to groups: 0 is location, 1 is camera, 2 is storage, and 3 is camera plus
            // storage, with storage set only when the array includes WRITE_EXTERNAL_STORAGE. Other
            // codes, such as 5, set nothing.
            0 -> permissionPrefs.requestedLocation = true
            1 -> permissionPrefs.requestedCamera = true
            2 -> permissionPrefs.requestedStorage = true
            3 -> {
                permissionPrefs.requestedCamera = true
                if (permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) permissionPrefs.requestedStorage = true
            }
        }

        // The system dialog is asynchronous. The answer returns to the activity, which can pass it
        // to postPermissionResult for flow collectors.
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    private fun shouldShowRequestPermissionRationale(
        activity: Activity,
        permissions: Array<String>
    ): Boolean {
        for (permission in permissions) {
            // A single permission without a rationale makes the whole set false, while an empty
            // array gives true. For LOCATION_PERMISSIONS, both coarse and fine must need a
            // rationale.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return false
            }
        }
        return true
    }

    private fun arePermissionsGranted(permissions: Array<String>): Boolean {
        MmfLogger.debug(
            javaClass,
            " - checking if permissions are granted: ${permissions.joinToString()}",
            UaLogTags.PERMISSIONS
        )

        // Stops at the first permission not granted. An empty array counts as granted.
        for (permission in permissions) {
            if (!isPermissionGranted(permission)) {
                return false
            }
        }
        return true
    }

    private fun isDangerousPermission(permission: String): Boolean {
        MmfLogger.debug(
            javaClass,
            "Is this a dangerous permission? : $permission",
            UaLogTags.PERMISSIONS
        )
        // Permissions outside this list are treated as needing no runtime grant, and
        // POST_NOTIFICATIONS counts only from API 33.
        val isDangerous = when (permission) {
            Manifest.permission.READ_SMS,
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.RECEIVE_WAP_PUSH,
            Manifest.permission.BODY_SENSORS,
            Manifest.permission.RECEIVE_MMS,
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.SEND_SMS,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.USE_SIP,
            Manifest.permission.PROCESS_OUTGOING_CALLS,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.ACTIVITY_RECOGNITION,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_CONTACTS,
            "com.android.voicemail.permission.ADD_VOICEMAIL" -> true
            Manifest.permission.POST_NOTIFICATIONS -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            else -> false
        }
        return isDangerous
    }

    private fun isPermissionGranted(permission: String): Boolean {
        return when {
            // A non-dangerous permission returns true without a system check, so
            // WRITE_EXTERNAL_STORAGE always passes here.
            !isDangerousPermission(permission) -> true
            else -> ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun handleDeniedRationaleClick(activity: Activity) {
        navigateToSystemSettingsScreen(activity)
    }

    private fun dismissRationaleDialog(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }

    private fun handleLocationRationaleClick(activity: Activity) {
        // If the system can still show its prompt, the method asks again. Otherwise the prompt may
        // be suppressed, so the user is sent to settings.
        if (shouldShowLocationsRequestPermissionRationale(activity)) {
            requestLocationPermissions(activity)
        } else {
            navigateToSystemSettingsScreen(activity)
        }
    }

    companion object {
        private val ACTIVITY_RECOGNITION_PERMISSIONS = arrayOf(
            Manifest.permission.ACTIVITY_RECOGNITION
        )
        private val CAMERA_PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA
        )
        /**
         * The same array instance as CAMERA_PERMISSIONS, so the camera-and-storage methods cover
         * only CAMERA.
         */
        private val CAMERA_STORAGE_PERMISSIONS = CAMERA_PERMISSIONS
        private val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        private val STORAGE_PERMISSIONS = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }
}
