/*
 * Maps photo viewer interactions onto two AnalyticsManager paths. Social events are keyed by story
 * and use a photo_viewer source. Generic events use the WORKOUT category with an action name and
 * an optional label. The calls keep no state and can come in any order.
 */
package com.velvadex.android.record.finish.photos

import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.analytics.WorkoutPrivacyAnalytics
import com.ua.zenvenix.activitystory.ActivityStory
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.PhotoViewerAnalytics

/**
 * Production binding for [PhotoViewerAnalytics] — forwards every event to
 * [AnalyticsManager]; share taps carry the story's privacy via
 * [WorkoutPrivacyAnalytics].
 */
@Singleton
class PhotoViewerAnalyticsImpl @Inject constructor(
    private val analyticsManager: AnalyticsManager
) : PhotoViewerAnalytics {

    /**
     * This is a social event, and the story may be null; it is passed on unchanged.
     */
    override fun trackLike(story: ActivityStory?) {
        analyticsManager.sendSocialAnalytics(story, "photo_liked", "photo_viewer")
    }

    /**
     * Unlike receives only an id, so it goes through the generic path with the id as its label.
     */
    override fun trackUnlike(storyId: String?) {
        analyticsManager.trackGenericEvent(
            AnalyticsManager.EventCategory.WORKOUT,
            "unlike",
            storyId
        )
    }

    override fun trackComment(story: ActivityStory?) {
        analyticsManager.sendSocialAnalytics(story, "photo_commented", "photo_viewer")
    }

    /**
     * The privacy value is derived from the story by WorkoutPrivacyAnalytics.of before the event
     * is sent.
     */
    override fun trackShareTapped(story: ActivityStory?) {
        analyticsManager.trackShareTapped(
            "photo_viewer",
            WorkoutPrivacyAnalytics.of(story)
        )
    }

    override fun trackPhotoDeleted() {
        analyticsManager.trackGenericEvent(
            AnalyticsManager.EventCategory.WORKOUT,
            "photo_deleted",
            null
        )
    }

    /**
     * The index is not sent; only photoCount goes into the extra map, and a null storyId becomes
     * not_available.
     */
    override fun trackSwipe(index: Int, photoCount: Int, storyId: String?) {
        analyticsManager.trackGenericEvent(
            AnalyticsManager.EventCategory.WORKOUT,
            "photo_swiped",
            storyId ?: "not_available",
            mapOf(
                "photos" to photoCount
            )
        )
    }

    override fun trackPhotoViewerDismissed() {
        analyticsManager.trackGenericEvent(
            AnalyticsManager.EventCategory.WORKOUT,
            "photo_viewer_dismissed",
            null
        )
    }
}
