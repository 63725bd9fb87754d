/*
 * Opens a training session's details for location-20 deep links that carry a non-empty ID query
 * parameter.
 */
package com.velvadex.android.commands.deeplink.routers

import com.velvadex.android.activity.trainingplan.calendar.SessionDetailsFragment
import com.velvadex.android.commands.deeplink.DeepLink
import com.velvadex.android.commands.deeplink.DeepLinkParam
import unnamed.DeepLinkHandler as DeepLinkRouter
import javax.inject.Inject

class TrainingSessionRouter @Inject constructor() : DeepLinkRouter() {
    override fun shouldHandleDeeplink(deepLink: DeepLink?): Boolean {
        // handleRoute dereferences the link and its ID with !!, so it depends on this check having
        // passed.
        return deepLink != null && deepLink.location == 20 && !deepLink.getQueryParam(DeepLinkParam.ID).isNullOrEmpty()
    }

    override fun handleRoute(deepLink: DeepLink?) {
        // All trailing slashes are trimmed from the ID, so "s12//" becomes "s12".
        singleIntent(SessionDetailsFragment::class.java, SessionDetailsFragment.createArgs(deepLink!!.getQueryParam(DeepLinkParam.ID)!!.trimEnd('/'), false))
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true
}
