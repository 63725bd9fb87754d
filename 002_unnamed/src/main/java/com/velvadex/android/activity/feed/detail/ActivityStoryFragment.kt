package com.velvadex.android.activity.feed.detail

import android.os.Bundle
import android.os.Parcelable
import com.velvadex.android.activity.feed.PopupMenuHelper
import com.velvadex.android.analytics.ActivityFeedAnalyticsHelper
import com.ua.zenvenix.activitystory.ActivityStory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.FeedCardImagery
import unnamed.FeedCardTextFormatter
import unnamed.FeedChrome
import unnamed.FeedCommentFormatter
import unnamed.FeedFriendCardFormatter
import unnamed.HiltActivityStoryFragment
import unnamed.UserManager2

/**
 * One story of the activity feed with its comments, opened from the feed (which passes the story, the place it had
 * there and the tab it came from in [createArgs]); it renders with the feed's own formatters.
 */
@AndroidEntryPoint
class ActivityStoryFragment : HiltActivityStoryFragment() {

    @Inject lateinit var userManager: UserManager2
    @Inject lateinit var activityFeedAnalyticsHelper: ActivityFeedAnalyticsHelper
    @Inject lateinit var popupMenuHelper: PopupMenuHelper
    @Inject lateinit var feedCardTextFormatter: FeedCardTextFormatter
    @Inject lateinit var feedCardImagery: FeedCardImagery
    @Inject lateinit var feedFriendCardFormatter: FeedFriendCardFormatter
    @Inject lateinit var feedCommentFormatter: FeedCommentFormatter
    @Inject lateinit var feedChrome: FeedChrome

    override fun getAnalyticsKey(): String = "activity_story"

    companion object {
        const val ARG_STORY = "story"
        const val ARG_SHOW_CREATE_COMMENT = "showCreateComment"
        const val ARG_POSITION = "position"
        const val ARG_FOCUS = "focus"
        const val ARG_SOURCE = "source"
        const val ARG_TAB = "tab"

        /**
         * The story to show, whether to open the comment box at once, the story's position in the feed, what to
         * focus on the page, where it was opened from and the feed tab's name.
         */
        @JvmStatic
        fun createArgs(
            story: ActivityStory,
            showCreateComment: Boolean,
            position: Int,
            focus: String?,
            source: String?,
            tab: String?
        ): Bundle {
            val args = Bundle()
            args.putParcelable(ARG_STORY, story as Parcelable)
            args.putBoolean(ARG_SHOW_CREATE_COMMENT, showCreateComment)
            args.putInt(ARG_POSITION, position)
            args.putString(ARG_FOCUS, focus)
            args.putString(ARG_SOURCE, source)
            args.putString(ARG_TAB, tab)
            return args
        }
    }
}
