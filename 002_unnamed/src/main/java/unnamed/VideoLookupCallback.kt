package unnamed

import android.util.Log
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.model.Video

/**
 * Keeps a video the catalog found in the plans view model's cache, then hands it to the row's
 * listener; a failed lookup is logged and the row keeps its image.
 */
class VideoLookupCallback(
    private val viewModel: RoutineDetailsActivityViewModel,
    private val videoId: String,
    private val listener: VideoListener
) : VideoListener() {

    override fun onVideo(video: Video) {
        viewModel.cachedVideos[videoId] = video
        listener.onVideo(video)
    }

    override fun onError(error: String) {
        Log.e(RoutineDetailsActivityViewModel.TAG, "video lookup failed for $videoId: $error")
    }
}
