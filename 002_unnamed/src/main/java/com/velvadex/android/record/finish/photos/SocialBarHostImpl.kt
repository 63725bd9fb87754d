package com.velvadex.android.record.finish.photos

import android.content.Context
import android.view.View
import com.velvadex.android.ui.widget.ActivityStorySocialBar
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import com.ua.zenvenix.user.User
import com.ua.zenvenix.user.UserImpl
import javax.inject.Inject
import unnamed.SocialBarCallbacks
import unnamed.SocialBarHost
import unnamed.UserManager2
import unnamed.UserManagerImpl

/**
 * Production binding for [SocialBarHost] — creates and updates the legacy
 * [ActivityStorySocialBar] view.
 */
class SocialBarHostImpl @Inject constructor(
    private val userManager: UserManager2
) : SocialBarHost {

    override fun createView(
        context: Context,
        story: ActivityStory?,
        callbacks: SocialBarCallbacks
    ): View {
        val bar = ActivityStorySocialBar(context)
        bar.setActivityStory(story)
        bar.setActionListener(callbacks.toLegacyListener())
        // The share button is only shown on the current user's own stories.
        val actorId = (story as ActivityStoryImpl?)?.getActor()?.id
        // Unchecked cast: a UserManager2 that is not a UserManagerImpl throws ClassCastException.
        val user: User? = (userManager as UserManagerImpl).getCurrentUser()
        bar.setShowShareButton(actorId == (user as UserImpl?)?.id)
        // Init runs after the story, listener and share flag are set, keeping that order in case
        // init reads them.
        bar.init(userManager)
        return bar
    }

    /**
     * Views not created by createView report back as not handled.
     */
    override fun onBackPressed(view: View): Boolean =
        (view as? ActivityStorySocialBar)?.onBackPressed() ?: false

    override fun updateStory(view: View, story: ActivityStory?) {
        (view as? ActivityStorySocialBar)?.setActivityStory(story)
    }
}
