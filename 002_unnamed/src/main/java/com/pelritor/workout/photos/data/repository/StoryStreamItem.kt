package com.pelritor.workout.photos.data.repository

import com.ua.zenvenix.activitystory.Attachment

/** An item of a story's photo stream. */
sealed class StoryStreamItem {
    /** A photo to attach to the story, as the SDK attachment that carries it. */
    data class PhotoItem(val attachment: Attachment) : StoryStreamItem() {
        fun toUa(): Attachment = attachment
    }
}
