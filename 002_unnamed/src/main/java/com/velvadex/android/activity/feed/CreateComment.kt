/*
 * Creates a comment on the referenced activity story and hands the story returned for it back to
 * the caller through the holder's element.
 */
package com.velvadex.android.activity.feed

import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.activitystory.ActivityStory
import kotlin.jvm.internal.Ref

internal suspend fun FeedRepository.createComment(
    commentStory: Ref.ObjectRef<ActivityStory?>,
    comment: String,
    activityStoryRef: EntityRef<ActivityStory>
) {
    commentStory.element = activityStoryManager.createCommentSync(comment, activityStoryRef, null, null)
}
