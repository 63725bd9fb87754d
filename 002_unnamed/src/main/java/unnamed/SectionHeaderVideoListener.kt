package unnamed

import android.util.Log
import android.view.View
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.model.Video

/**
 * Listens for a fetched video and shows its thumbnail, plus a play button, on a plan activity view
 * holder.
 */
class SectionHeaderVideoListener(private val viewHolder: PlanActivityViewHolder) : VideoListener() {

    override fun onVideo(video: Video) {
        if (video != null) {
            try {
                UacfImageCache()
                    .load(viewHolder.activityThumbnail, "${video.thumbnail}")
                // The play button becomes visible only if the thumbnail load call returned without
                // throwing.
                viewHolder.activityThumbnailPlayButton.visibility = View.VISIBLE
            } catch (e: Exception) {
                Log.e("SectionHeaderItem", "video fetch failed, most likely related to lifecycle: " + e.localizedMessage)
            }
        }
    }
}
