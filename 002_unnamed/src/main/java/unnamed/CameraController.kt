package unnamed

import android.view.View
import io.uacf.camera.AspectRatio

/**
 * Base class for camera controllers
 *
 * @param callback receives camera events.
 * @param preview provides the view for the preview.
 */
internal abstract class CameraController(
  val callback: CameraCallback,
  val preview: TextureSurfaceHolder,
) {
  /**
   * Null means no aspect ratio has been chosen yet.
   */
  var aspectRatio: AspectRatio? = null
  /**
   * Starts false; open so a subclass can report the state of its own device.
   */
  open var isCameraOpened = false

  private var supportedAspectRatios: Set<AspectRatio>? = null

  /**
   * The current flash mode.
   */
  open var flash: Int = 0
  /**
   * Whether auto-focusing is currently enabled.
   */
  open var autoFocus: Boolean = false

  /**
   * Facing for camera.
   */
  open var facing: Int = 0

  /**
   * Get preview's underlying view.
   *
   * @return view of preview.
   */
  val previewView: View get() = preview.textureView

  /**
   * Sets device orientation.
   */
  abstract fun setOrientation(orientation: Int)

  /**
   * Sets the UI display size.
   */
  abstract fun setDisplaySize(width: Int, height: Int)

  /**
   * Open/start camera.
   *
   * @return true if successful.
   */
  abstract fun start(): Boolean

  /**
   * Close/stop camera.
   */
  abstract fun stop()

  /**
   * Releases camera.
   */
  abstract fun release()

  /**
   * Checks whether some aspect ratio is supported.
   *
   * @param ratio aspect ratio whose validity needs to be verified.
   * @return true if ratio is supported, false otherwise.
   */
  abstract fun isAspectRatioSupported(ratio: AspectRatio): Boolean
}
