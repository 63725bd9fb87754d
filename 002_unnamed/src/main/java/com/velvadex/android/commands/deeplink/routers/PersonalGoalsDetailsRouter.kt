/*
 * Opens one goal's details for location 21 links with a non-empty id. The id is wrapped in a
 * UserGoalRef for GoalDetailFragment.
 */
package com.velvadex.android.commands.deeplink.routers

import com.ua.zenvenix.internal.usergoal.UserGoalRef
import com.velvadex.android.activity.goals.GoalDetailFragment
import com.velvadex.android.commands.deeplink.DeepLink
import com.velvadex.android.commands.deeplink.DeepLinkParam
import unnamed.DeepLinkHandler as DeepLinkRouter
import javax.inject.Inject

class PersonalGoalsDetailsRouter @Inject constructor() : DeepLinkRouter() {
    override fun shouldHandleDeeplink(deepLink: DeepLink?): Boolean {
        // Links with a missing or empty id fail here, leaving them to any other router that
        // matches location 21.
        return deepLink != null && deepLink.location == 21 && !deepLink.getQueryParam(DeepLinkParam.ID).isNullOrEmpty()
    }

    override fun handleRoute(deepLink: DeepLink?) {
        // The !! relies on the id check above. The id goes into the builder unchanged, so an
        // unknown id still opens the details screen with that ref.
        singleIntent(GoalDetailFragment::class.java, GoalDetailFragment.createArgs(UserGoalRef.Builder().apply { setId(deepLink!!.getQueryParam(DeepLinkParam.ID)) }.build()))
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true
}
