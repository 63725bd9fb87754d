/*
 * Opens the challenge home for location 9 links with default arguments. No part of the link is
 * read.
 */
package com.velvadex.android.commands.deeplink.routers

import com.velvadex.android.activity.challenge.challengehome.fragment.ChallengeHomeFragment
import com.velvadex.android.commands.deeplink.DeepLink
import unnamed.DeepLinkHandler as DeepLinkRouter
import javax.inject.Inject

/**
 * The user's challenges are listed on the challenge home.
 */
class FriendChallengesMineRouter @Inject constructor() : DeepLinkRouter() {
    override fun shouldHandleDeeplink(deepLink: DeepLink?): Boolean {
        return deepLink != null && deepLink.location == 9
    }

    override fun handleRoute(deepLink: DeepLink?) {
        // The same call as in ChallengesRouter, so location 3 and location 9 links cannot be told
        // apart once the screen opens.
        singleIntent(ChallengeHomeFragment::class.java, ChallengeHomeFragment.createArgs(), true)
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true
}
