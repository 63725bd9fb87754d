/*
 * Each story-bound tracking call takes a nullable story or id, so callers can report an event even
 * when no story is loaded.
 */
package unnamed

import com.ua.zenvenix.activitystory.ActivityStory

/** Analytics events of the workout photo viewer. */
interface PhotoViewerAnalytics {
    fun trackLike(story: ActivityStory?)

    fun trackUnlike(storyId: String?)

    fun trackComment(story: ActivityStory?)

    fun trackShareTapped(story: ActivityStory?)

    fun trackPhotoDeleted()

    fun trackSwipe(index: Int, photoCount: Int, storyId: String?)

    fun trackPhotoViewerDismissed()
}
