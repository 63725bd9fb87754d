package unnamed

import com.brightcove.player.edge.VideoListener
import com.brightcove.player.model.Video
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Hands the catalog's answer to the screen waiting on it; a video that cannot be found fails the
 * load.
 */
class VideoCallback(private val viewModel: ExerciseVideoViewModel, private val continuation: Continuation<Video>) : VideoListener() {

    override fun onVideo(video: Video) = continuation.resume(video)

    override fun onError(error: String) {
        viewModel.notifyLoadFailed()
        continuation.resumeWithException(IllegalStateException(error))
    }
}
