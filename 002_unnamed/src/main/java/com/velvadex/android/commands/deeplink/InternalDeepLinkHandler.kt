package com.velvadex.android.commands.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.velvadex.android.activity.core.HostActivity
import javax.inject.Inject

/**
 * The handler of the app's own deep links (opened from inside the app), as the host screen is given it:
 * setupIntentData reads the link, processDeepLink routes it.
 */
class InternalDeepLinkHandler @Inject constructor(private val deepLinkController: DeepLinkController) {

    private var intent: Intent? = null
    private var deepLink: DeepLink? = null

    fun setupIntentData(activity: Activity, link: String?): InternalDeepLinkHandler {
        val uri = link?.let { Uri.parse(it) }
        intent = Intent(Intent.ACTION_VIEW, uri, activity, HostActivity::class.java)
        deepLink = DeepLinkParser.parseUri(uri)
        return this
    }

    /** False when the link set up last is no known app link or no router takes it. */
    @JvmOverloads
    fun processDeepLink(activity: Activity, source: String? = null): Boolean {
        val link = deepLink ?: return false
        link.source = source
        return deepLinkController.route(activity, intent, link, false)
    }
}
