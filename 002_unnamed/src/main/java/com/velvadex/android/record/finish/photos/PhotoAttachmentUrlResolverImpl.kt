package com.velvadex.android.record.finish.photos

import com.velvadex.android.workout.photo.getBestDisplayUrl
import com.ua.zenvenix.activitystory.PhotoAttachment
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.PhotoAttachmentUrlResolver

/**
 * Production binding for [PhotoAttachmentUrlResolver] — delegates to the
 * `getBestDisplayUrl` extension from the `com.velvadex.android.workout.photo`
 * package.
 */
@Singleton
class PhotoAttachmentUrlResolverImpl @Inject constructor() : PhotoAttachmentUrlResolver {

    /**
     * Null passes straight through when no display URL is found, so callers must handle a missing
     * image.
     */
    override fun bestDisplayUrl(attachment: PhotoAttachment, widthPx: Int, heightPx: Int): String? =
        attachment.getBestDisplayUrl(widthPx, heightPx)
}
