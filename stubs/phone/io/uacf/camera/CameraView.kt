// Stand-in for the photo flow's camera view (a device camera preview, which no served library offers
// with these calls and which this machine does not have): a plain black preview whose callbacks run
// as a camera's would, and whose picture is a JPEG of the black preview.
package io.uacf.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import java.io.ByteArrayOutputStream

class CameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    abstract class Callback {
        open fun onCameraOpened(cameraView: CameraView) {}

        open fun onCameraClosed(cameraView: CameraView) {}

        open fun onPictureTaken(cameraView: CameraView, data: ByteArray) {}
    }

    private val callbacks = mutableListOf<Callback>()
    private var opened = false

    init {
        setBackgroundColor(Color.BLACK)
    }

    fun addCallback(callback: Callback) {
        callbacks += callback
    }

    fun removeCallback(callback: Callback) {
        callbacks -= callback
    }

    fun start() {
        opened = true
        callbacks.toList().forEach { it.onCameraOpened(this) }
    }

    fun stop() {
        if (opened) {
            opened = false
            callbacks.toList().forEach { it.onCameraClosed(this) }
        }
    }

    fun setFacing(facing: Int) {}

    fun setFlash(flash: Int) {}

    fun setAutoFocus(autoFocus: Boolean) {}

    fun focusAt(x: Int, y: Int) {}

    /** Delivers a picture of the preview, as large as the view, once the camera is open. */
    fun takePicture() {
        if (!opened) return
        val frame = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.RGB_565)
        frame.eraseColor(Color.BLACK)
        val data = ByteArrayOutputStream().also { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        callbacks.toList().forEach { it.onPictureTaken(this, data) }
    }
}
