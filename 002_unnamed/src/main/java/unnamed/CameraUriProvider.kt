package unnamed

import android.net.Uri

/** Gives the URI that the camera writes a new workout photo to. */
interface CameraUriProvider {
    fun createCaptureUri(): Uri
}
