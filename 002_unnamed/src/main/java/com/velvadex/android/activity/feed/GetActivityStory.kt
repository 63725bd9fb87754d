/*
 * Fetches an already held activity story again from the manager and delivers the result through
 * the caller's holder.
 */
package com.velvadex.android.activity.feed

import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import kotlin.jvm.internal.Ref

/**
 * story must be an ActivityStoryImpl, otherwise the cast throws ClassCastException before any
 * fetch.
 */
internal suspend fun FeedRepository.getActivityStory(
    activityStory: Ref.ObjectRef<ActivityStory?>,
    story: ActivityStory
) {
    // Reload the story through its own ref
    val ref = (story as ActivityStoryImpl).getRef()
    activityStory.element = activityStoryManager.getActivityStory(ref)
}
