package unnamed

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.params.StreamConfigurationMap

import io.uacf.camera.CameraController
import io.uacf.camera.OutputSizes

/**
 * Collects the high-resolution JPEG output sizes and falls back to the default
 * collection when none were added.
 */
class HighResolutionCamera(
    callback: CameraCallback?,
    preview: TextureSurfaceHolder,
    context: Context
) : CameraController(callback, preview, context) {

    override fun addHighResolutionSizes(
        outputs: OutputSizes,
        map: StreamConfigurationMap
    ) {

        // getHighResolutionOutputSizes can return null, so the result is checked before iterating.
        if (map.getHighResolutionOutputSizes(ImageFormat.JPEG) != null) {
            for (option in map.getHighResolutionOutputSizes(ImageFormat.JPEG)) {
                outputs.add(CameraSize(option.width, option.height))
            }
        }

        // If outputs already held sizes on entry, the default sizes are skipped even when no
        // high-resolution sizes were found.
        if (outputs.isEmpty()) {
            // Still need outputs!
            super.addHighResolutionSizes(outputs, map)
        }
    }
}
