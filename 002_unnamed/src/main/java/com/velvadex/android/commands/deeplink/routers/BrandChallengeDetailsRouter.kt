/*
 * Routes location-55 deep links whose path contains "/details/" to the challenge screens.
 * shouldHandleDeeplink checks the location and the path. handleRoute then finds a challenge id,
 * and launchHomeIntentWithId builds an ordered list of host activity intents. Challenge home is
 * always first, and the challenge web view follows only when a usable id was found. The whole list
 * goes to callback in a single call. BrandChallengeRouter accepts location 55 only when the path
 * lacks "/details/", so it and this router never both match one link.
 */
package com.velvadex.android.commands.deeplink.routers

import android.content.Intent
import com.velvadex.android.activity.challenge.challengehome.fragment.ChallengeHomeFragment
import com.velvadex.android.activity.challenge.challengehome.fragment.ChallengeWebViewFragment
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.commands.deeplink.DeepLink
import com.velvadex.android.commands.deeplink.DeepLinkParam
import com.velvadex.android.common.MmfLogger
import unnamed.DeepLinkHandler as DeepLinkRouter
import javax.inject.Inject

/**
 * Handler for brand challenge deeplinks (location 55) whose path contains "/details/".
 * Opens the challenge home followed by the challenge's web view.
 */
class BrandChallengeDetailsRouter @Inject constructor() : DeepLinkRouter() {
    override fun shouldHandleDeeplink(deepLink: DeepLink?): Boolean {
        // Check if this is specifically for brand challenge details
        val isChallengeDetailsLocation = deepLink != null && deepLink.location == 55
        // A link with no URI or no path becomes "", which fails the "/details/" test, so such
        // links are refused here.
        val path = deepLink?.deepLinkUri?.path ?: ""
        val isDetailsPath = path.contains("/details/")
        return isChallengeDetailsLocation && isDetailsPath
    }

    override fun handleRoute(deepLink: DeepLink?) {
        val location = deepLink?.location
        MmfLogger.info(BrandChallengeDetailsRouter::class.java, "🔔 BrandChallengeDetailsRouter.handleRoute: deepLink=$deepLink, location=$location")

        // Get challenge ID from the id parameter, falling back to the last path segment
        val challengeId = deepLink?.getQueryParam(DeepLinkParam.ID)
            ?: deepLink?.deepLinkUri?.lastPathSegment
        // The elvis falls back to the last path segment only when the id param is null: for
        // ".../details/abc" with no id the result is "abc". An id param that is present but "" is
        // kept as "", so only the home intent is sent.
        MmfLogger.info(BrandChallengeDetailsRouter::class.java, "🔔 BrandChallengeDetailsRouter.handleRoute: challengeId=$challengeId")

        launchHomeIntentWithId(challengeId, deepLink?.source)
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true

    private fun launchHomeIntentWithId(challengeId: String?, source: String?) {
        MmfLogger.info(BrandChallengeDetailsRouter::class.java, "🔔 BrandChallengeDetailsRouter: challengeId=$challengeId, source=$source")
        val intents = ArrayList<Intent>()

        // Home is added first, so it comes before the web view in the array passed to callback.
        val homeIntent = HostActivity.createHostActivityIntent(baseActivity, ChallengeHomeFragment::class.java, ChallengeHomeFragment.createArgs(true), false)
        intents.add(homeIntent)

        if (!challengeId.isNullOrEmpty()) {
            // Maps the link source to a referral label: "push_notification" stays as it is,
            // "notification_inbox" becomes "inbox_notification", and anything else, null included,
            // becomes "deep_link".
            val referralSource = when (source) {
                "push_notification" -> "push_notification"
                "notification_inbox" -> "inbox_notification"
                else -> "deep_link"
            }
            MmfLogger.info(BrandChallengeDetailsRouter::class.java, "🔔 BrandChallengeDetailsRouter: Adding ChallengeWebViewFragment for challenge $challengeId with referralSource=$referralSource")
            val detailsIntent = HostActivity.createHostActivityIntent(baseActivity, ChallengeWebViewFragment::class.java, ChallengeWebViewFragment.createArgs(challengeId, referralSource), false)
            intents.add(detailsIntent)
        } else {
            // With a null or empty id only the home intent is sent, and the log records which of
            // the two cases applied.
            MmfLogger.error(BrandChallengeDetailsRouter::class.java, "Challenge ID: $challengeId from deeplink was empty: ${challengeId?.isEmpty()} or null: ${challengeId == null}")
        }

        MmfLogger.info(BrandChallengeDetailsRouter::class.java, "🔔 BrandChallengeDetailsRouter: Sending ${intents.size} intents to callback")
        // The list is spread into varargs, so the callback gets one or two intents in the order
        // they were added.
        callback.onHostActivityIntents(*intents.toTypedArray())
    }
}
