/*
 * Routes location-60 deep links to challenge history by sending two host activity intents in one
 * callback: challenge home with default args, then the history screen. Nothing in the link except
 * its location is read.
 */
package com.velvadex.android.commands.deeplink.routers

import com.velvadex.android.activity.challenge.challengehistory.fragment.ChallengeHistoryFragment
import com.velvadex.android.activity.challenge.challengehome.fragment.ChallengeHomeFragment
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.commands.deeplink.DeepLink
import unnamed.DeepLinkHandler as DeepLinkRouter
import javax.inject.Inject

class ChallengeHistoryRouter @Inject constructor() : DeepLinkRouter(){
    override fun shouldHandleDeeplink(deepLink: DeepLink?): Boolean {
        return (deepLink != null) && (deepLink.location == 60)
    }

    override fun handleRoute(deepLink: DeepLink?) {
        // Home is element 0 and history is element 1. The trailing boolean differs between them:
        // true for home, false for history.
        val intents = arrayOf(
            HostActivity.createHostActivityIntent(
                baseActivity,
                ChallengeHomeFragment::class.java,
                ChallengeHomeFragment.createArgs(),
                true
            ),
            HostActivity.createHostActivityIntent(
                baseActivity,
                ChallengeHistoryFragment::class.java,
                ChallengeHistoryFragment.createArgs(),
                false
            )
        )
        callback.onHostActivityIntents(*intents)
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true
}
