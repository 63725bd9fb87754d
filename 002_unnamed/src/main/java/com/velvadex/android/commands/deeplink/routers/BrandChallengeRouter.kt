/*
 * Routes location-55 deep links that carry a non-empty id query param and whose path lacks
 * "/details/" to challenge home followed by the challenge web view. Matching mirrors
 * BrandChallengeDetailsRouter with the opposite path test, so the two never accept the same link.
 * Here the id comes only from the query, with no fallback to the path. handleRoute reads the id,
 * and launchHomeIntentWithId builds the ordered intent list and passes it to callback in one call.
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

class BrandChallengeRouter @Inject constructor() : DeepLinkRouter(){
    override fun shouldHandleDeeplink(deepLink: DeepLink?): Boolean {
        // Location 55 with a challenge id, but not a "/details/" path
        val isChallengeLocation = deepLink != null && deepLink.location == 55
        val challengeId = deepLink?.getQueryParam(DeepLinkParam.ID)
        // A missing URI or path counts as "", which passes the not-details test.
        val path = deepLink?.deepLinkUri?.path ?: ""
        val isNotDetailsPath = !path.contains("/details/")
        // All three checks must hold. Location 55 with id "42" and path "/challenge" matches,
        // while the same link with no id, or with an id of "", is refused.
        return isChallengeLocation && !challengeId.isNullOrEmpty() && isNotDetailsPath
    }

    override fun handleRoute(deepLink: DeepLink?) {
        val location = deepLink?.location
        MmfLogger.info(BrandChallengeRouter::class.java, "🔔 BrandChallengeRouter.handleRoute: deepLink=$deepLink, location=$location")

        // Only the query param is read. When this follows a true shouldHandleDeeplink, the id is
        // non-empty and both intents are built.
        val challengeId = deepLink?.getQueryParam(DeepLinkParam.ID)
        MmfLogger.info(BrandChallengeRouter::class.java, "🔔 BrandChallengeRouter.handleRoute: challengeId=$challengeId")

        launchHomeIntentWithId(challengeId, deepLink?.source)
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true

    private fun launchHomeIntentWithId(challengeId: String?, source: String?) {
        MmfLogger.info(BrandChallengeRouter::class.java, "🔔 BrandChallengeRouter: challengeId=$challengeId, source=$source")
        val intents = ArrayList<Intent>()

        // Challenge home is always the first intent in the list.
        val homeIntent = HostActivity.createHostActivityIntent(baseActivity, ChallengeHomeFragment::class.java, ChallengeHomeFragment.createArgs(true), false)
        intents.add(homeIntent)

        if (!challengeId.isNullOrEmpty()) {
            // Uses the same source mapping as the details router: the inbox source becomes
            // "inbox_notification", and an unknown or null source becomes "deep_link".
            val referralSource = when (source) {
                "push_notification" -> "push_notification"
                "notification_inbox" -> "inbox_notification"
                else -> "deep_link"
            }
            MmfLogger.info(BrandChallengeRouter::class.java, "🔔 BrandChallengeRouter: Adding ChallengeWebViewFragment for challenge $challengeId with referralSource=$referralSource")
            val challengeWebViewIntent = HostActivity.createHostActivityIntent(baseActivity, ChallengeWebViewFragment::class.java, ChallengeWebViewFragment.createArgs(challengeId, referralSource), false)
            intents.add(challengeWebViewIntent)
        } else {
            // Reached only for a null or empty id, which leaves the home intent alone in the list.
            MmfLogger.error(BrandChallengeRouter::class.java, "Challenge ID: $challengeId from deeplink was empty: ${challengeId?.isEmpty()} or null: ${challengeId == null}")
        }

        MmfLogger.info(BrandChallengeRouter::class.java, "🔔 BrandChallengeRouter: Sending ${intents.size} intents to callback")
        // Hands over one or two intents in the order they were added.
        callback.onHostActivityIntents(*intents.toTypedArray())
    }

}
