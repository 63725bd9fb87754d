package unnamed

import com.ua.zenvenix.activitystory.PhotoAttachment

/** The display URL of a story's photo attachment for the size it is shown at (null when it has none). */
interface PhotoAttachmentUrlResolver {
    fun bestDisplayUrl(attachment: PhotoAttachment, widthPx: Int, heightPx: Int): String?
}
