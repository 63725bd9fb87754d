/*
 * Extension helpers that read photo attachments off an activity story: choosing a display URL,
 * listing the photos that are ready to show, and counting photo attachments. Each one hard-casts
 * its receiver to the Impl class, so any other implementation throws ClassCastException.
 */
package com.velvadex.android.workout.photo

import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import com.ua.zenvenix.activitystory.Attachment
import com.ua.zenvenix.activitystory.PhotoAttachment
import com.ua.zenvenix.activitystory.PhotoAttachmentImpl

/**
 * Prefers the small rendition. Only a null or empty small URL falls back to the custom URL for
 * width and height, and a missing image URL gives null.
 */
fun PhotoAttachment.getBestDisplayUrl(width: Int, height: Int): String? {
    val imageUrl = (this as PhotoAttachmentImpl).getImageUrl()
    val small = imageUrl?.getSmall()
    if (!small.isNullOrEmpty()) {
        return small
    }
    return imageUrl?.getCustom(width, height)
}

fun ActivityStory.getReadyPhotoAttachments(): List<PhotoAttachment> {
    val result = ArrayList<PhotoAttachment>()
    val story = this as ActivityStoryImpl
    val count = story.getAttachmentCount()
    for (i in 0 until count) {
        // Attachments that are not PhotoAttachmentImpl are skipped before their type is checked.
        val att = story.getAttachment(i) as? PhotoAttachmentImpl ?: continue
        if (att.getType() != Attachment.Type.PHOTO) {
            continue
        }
        // Ready status alone is not enough, because a photo with no image URL is left out. The
        // list can therefore be shorter than photoAttachmentCount().
        if (att.getStatus() == Attachment.Status.READY && att.getImageUrl() != null) {
            result.add(att)
        }
    }
    return result
}

/**
 * Counts photo-typed Impl attachments whatever their status or image URL.
 */
fun ActivityStory.photoAttachmentCount(): Int {
    var count = 0
    val story = this as ActivityStoryImpl
    val total = story.getAttachmentCount()
    for (i in 0 until total) {
        if ((story.getAttachment(i) as? PhotoAttachmentImpl)?.getType() == Attachment.Type.PHOTO) {
            count++
        }
    }
    return count
}
