/*
 * Adapts LikeCommentHelper to LikeCommentGateway. Like and comment calls pass straight to the
 * helper, and the helper's three result flows are merged into one refresh signal that skips false
 * results.
 */
package com.velvadex.android.record.finish.photos

import com.velvadex.android.activity.social.LikeCommentHelper
import com.ua.zenvenix.activitystory.ActivityStory
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import unnamed.LikeCommentGateway

/**
 * As a singleton, every injection point shares this instance and the same storyRefreshSignal flow.
 */
@Singleton
class LikeCommentGatewayImpl @Inject constructor(
        private val helper: LikeCommentHelper) : LikeCommentGateway {

    // Signals once for every created comment, created like or deleted like.
    override val storyRefreshSignal: Flow<Unit> = merge(
            helper.commentCreated.filter { it }.map { },
            helper.likeCreated.filter { it }.map { },
            helper.likeDeleted.filter { it }.map { })

    /**
     * Returns whatever the helper returns, unchanged.
     */
    fun createLike(story: ActivityStory) = helper.createLike(story)

    fun deleteLike(story: ActivityStory) = helper.deleteLike(story)

    fun createComment(text: String, story: ActivityStory) = helper.createComment(text, story)
}
