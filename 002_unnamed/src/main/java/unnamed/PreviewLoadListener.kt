/*
 * Image-load listener for a video preview. Both success and failure return the presenter to its
 * idle state, and failure also logs the error and shows a fallback preview drawable.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView

class PreviewLoadListener(
    private val preview: ImageView,
    private val presenter: VideoControlsPresenter,
) : ImageLoadListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: ImageTarget<Drawable>?,
        dataSource: DataSourceType,
        isFirstResource: Boolean,
    ): Boolean {
        presenter.showIdleState()
        // Returns false on success, while the failure path returns true after it has already set
        // the fallback image on the preview itself.
        return false
    }

    override fun onLoadFailed(
        e: ImageLoadException?,
        model: Any?,
        target: ImageTarget<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        Log.e("PlaybackController", "loadPreview failed", e)
        preview.setImageResource(Drawables.no_video_preview)
        presenter.showIdleState()
        return true
    }
}
