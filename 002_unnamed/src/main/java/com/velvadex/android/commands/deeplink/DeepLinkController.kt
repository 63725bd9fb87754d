package com.velvadex.android.commands.deeplink

import android.app.Activity
import android.content.Intent
import com.velvadex.android.common.MmfLogger
import javax.inject.Inject
import unnamed.IntentCallback

/**
 * Routes a parsed deep link through the first router that handles it ([DeepLinkRoutesProvider]),
 * when the router is enabled for where the link came from; the router's intents start from the
 * activity.
 */
class DeepLinkController @Inject constructor(private val deepLinkRoutesProvider: DeepLinkRoutesProvider) {

    /** False when no router takes the link, or its router is disabled for the link's origin. */
    fun route(activity: Activity, intent: Intent?, deepLink: DeepLink?, fromOutsideApp: Boolean): Boolean {
        val router = deepLinkRoutesProvider.getDeepLinkRouter(deepLink)
        if (router == null || !(if (fromOutsideApp) router.isEnabledOutsideApp() else router.isEnabledInsideApp())) {
            MmfLogger.info(DeepLinkController::class.java, "No enabled router for deep link $deepLink")
            return false
        }
        router.route(intent, deepLink, object : IntentCallback {
            override fun onExternalIntent(intent: Intent?) {
                intent?.let { activity.startActivity(it) }
            }

            override fun onHostActivityIntents(vararg intents: Intent) {
                if (intents.isNotEmpty()) {
                    activity.startActivities(arrayOf(*intents))
                }
            }
        }, activity, false)
        return true
    }
}
