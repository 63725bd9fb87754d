package unnamed

import com.ua.zenvenix.activitystory.Attachment

/** A photo of a workout as the photo list and viewer show it. */
sealed interface WorkoutPhotoItem

/** A photo the story already carries. */
data class AttachmentPhotoItem(val attachment: Attachment) : WorkoutPhotoItem

/** A photo known by its web address. */
data class UrlPhotoItem(val url: String) : WorkoutPhotoItem

/** A photo on this device that is still being uploaded. */
data class UriPhotoItem(val uri: String) : WorkoutPhotoItem
