/*
 * Wraps an existing photo attachment as one kind of photo attachment item.
 */
package unnamed

import com.ua.zenvenix.activitystory.PhotoAttachment

data class Remote(val attachment: PhotoAttachment) : PhotoAttachmentItem()
