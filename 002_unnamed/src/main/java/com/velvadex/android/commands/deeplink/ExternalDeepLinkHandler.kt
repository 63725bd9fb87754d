package com.velvadex.android.commands.deeplink

import android.app.Activity
import android.content.Intent
import javax.inject.Inject

/**
 * The handler of the deep links that open the app from outside it (an mmapps:// link's VIEW intent),
 * as the host screen is given it.
 */
class ExternalDeepLinkHandler @Inject constructor(private val deepLinkController: DeepLinkController) {

    /** False when the intent carries no known app link or no router takes it. */
    fun processDeepLink(activity: Activity, intent: Intent): Boolean {
        val deepLink = DeepLinkParser.parseUri(intent.data) ?: return false
        return deepLinkController.route(activity, intent, deepLink, true)
    }
}
