/*
 * Handles one of three activity results for a workout share screen, chosen by kind: a camera
 * permission result, a captured photo or a picked Uri.
 */
package unnamed

import android.net.Uri
import com.pelritor.workout.share.presentation.WorkoutShareActivity

class WorkoutShareCallback(
    private val activity: WorkoutShareActivity,
    private val kind: Byte
) : ActivityCallback {
    override fun onEvent(value: Any?) {
        // Any kind other than 0 or 1 is treated as a Uri result.
        when (kind) {
            0.toByte() -> {
                // Camera permission result
                val isPermissionGranted = value as Boolean
                val flags = WorkoutShareActivity.DEFAULT_FLAGS
                // A denial is only logged and the camera is not launched.
                if (isPermissionGranted) activity.launchCamera()
                else activity.featureLogger.warn(
                    "WorkoutShareActivity",
                    "Camera permission denied",
                    null
                )
            }
            1.toByte() -> {
                // Image file result
                val isImageCaptured = value as Boolean
                val imageFile = activity.cameraImageFile
                // The pending file is cleared before the result is checked, so a failed capture
                // also drops it.
                activity.cameraImageFile = null
                if (isImageCaptured && imageFile != null) {
                    val uri = Uri.fromFile(imageFile)
                    activity.handleImageUri(uri)
                }
            }
            else -> {
                // Uri result
                val uri = value as Uri?
                val flags = WorkoutShareActivity.DEFAULT_FLAGS
                // A null Uri is ignored. Otherwise the Uri goes to ShareUriHandler, which is
                // launched on the scope of the activity's lifecycle.
                if (uri != null) {
                    CoroutineLaunchers.launch(
                        LifecycleScopes.scopeOf(activity.lifecycle),
                        ShareUriHandler(
                            activity,
                            uri,
                            null,
                            18.toByte()
                        )
                    )
                }
            }
        }
    }
}
