package com.velvadex.android.activity.feed

/**
 * Remembers, for the app's run, the stories and comments the user reported, so that the screens
 * hide them at once (the server's moderation takes its time). One instance for the app:
 * ApplicationModule.providesModerationHelper.
 */
class ModerationHelper {

    private val reportedStoryIds = mutableSetOf<String>()
    private val reportedCommentIds = mutableSetOf<String>()

    @Synchronized
    fun addStory(storyId: String?) {
        storyId?.let { reportedStoryIds.add(it) }
    }

    @Synchronized
    fun addComment(commentId: String?) {
        commentId?.let { reportedCommentIds.add(it) }
    }

    @Synchronized
    fun containsComment(commentId: String?): Boolean = commentId != null && commentId in reportedCommentIds
}
