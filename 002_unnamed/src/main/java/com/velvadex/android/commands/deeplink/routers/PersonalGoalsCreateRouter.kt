/*
 * Opens goal creation for location 15 links. The link is never read, so every link starts an empty
 * goal.
 */
package com.velvadex.android.commands.deeplink.routers

import com.velvadex.android.activity.goals.create.CreateGoalFragment
import com.velvadex.android.commands.deeplink.DeepLink
import unnamed.DeepLinkHandler as DeepLinkRouter
import javax.inject.Inject

class PersonalGoalsCreateRouter @Inject constructor() : DeepLinkRouter() {
    override fun shouldHandleDeeplink(deepLink: DeepLink?): Boolean {
        return deepLink != null && deepLink.location == 15
    }

    override fun handleRoute(deepLink: DeepLink?) {
        // createArgs(null) is given no goal to start from, and no third singleIntent argument is
        // passed, unlike GoalsFragment in PersonalGoalsRouter.
        singleIntent(CreateGoalFragment::class.java, CreateGoalFragment.createArgs(null))
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true
}
