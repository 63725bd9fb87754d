/*
 * Opens a friend challenge's details for location 8 links whose id parses as an Int, exactly as
 * FriendChallengeJoinRouter does for location 7.
 */
package com.velvadex.android.commands.deeplink.routers

import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeDetailsFragment
import com.velvadex.android.commands.deeplink.DeepLink
import com.velvadex.android.commands.deeplink.DeepLinkParam
import unnamed.DeepLinkHandler as DeepLinkRouter
import javax.inject.Inject

class FriendChallengeViewRouter @Inject constructor() : DeepLinkRouter() {
    override fun shouldHandleDeeplink(deepLink: DeepLink?): Boolean {
        // An id such as "12" is accepted; an empty id, "x1" or one beyond Int range gives null
        // here, so the router declines the link.
        return deepLink != null && deepLink.location == 8 && deepLink.getQueryParam(DeepLinkParam.ID)?.toIntOrNull() != null
    }

    override fun handleRoute(deepLink: DeepLink?) {
        // The !! and toInt() rest on the check above having passed for this same link.
        singleIntent(FriendChallengeDetailsFragment::class.java, FriendChallengeDetailsFragment.createArgs(deepLink!!.getQueryParam(DeepLinkParam.ID)!!.toInt()))
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true
}
