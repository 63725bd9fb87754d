/*
 * Loads the activity story named by ref and stores it in the caller's holder, replacing any
 * earlier value.
 */
package com.velvadex.android.activity.feed

import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.activitystory.ActivityStory
import kotlin.jvm.internal.Ref

internal suspend fun FeedRepository.fetchActivityStory(
    story: Ref.ObjectRef<ActivityStory?>,
    ref: EntityRef<ActivityStory>
) {
    story.element = activityStoryManager.getActivityStory(ref)
}
