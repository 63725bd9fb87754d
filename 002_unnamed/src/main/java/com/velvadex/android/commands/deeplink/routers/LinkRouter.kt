/*
 * Claims location 11 links with a non-empty url parameter. handleRoute drops any url that is not
 * http or https, then opens the url either in the in-app web view or through an external VIEW
 * intent, chosen by the link's host.
 */
package com.velvadex.android.commands.deeplink.routers

import android.content.Intent
import android.net.Uri
import com.velvadex.android.activity.web.WebViewFragment
import com.velvadex.android.commands.deeplink.DeepLink
import com.velvadex.android.commands.deeplink.DeepLinkParam
import unnamed.DeepLinkHandler as DeepLinkRouter
import javax.inject.Inject

/**
 * link?url=URL opens URL in the browser; link_internal?url=URL in the app's web view.
 */
class LinkRouter @Inject constructor() : DeepLinkRouter() {
    override fun shouldHandleDeeplink(deepLink: DeepLink?): Boolean {
        return deepLink != null && deepLink.location == 11 && !deepLink.getQueryParam(DeepLinkParam.URL).isNullOrEmpty()
    }

    override fun handleRoute(deepLink: DeepLink?) {
        // The !! holds because shouldHandleDeeplink already required a non-empty url.
        val url = deepLink!!.getQueryParam(DeepLinkParam.URL)
        val scheme = Uri.parse(url).scheme
        if (!"https".equals(scheme, true) && !"http".equals(scheme, true)) return
        // Only the exact host "link_internal" stays in the app; every other host goes to the
        // external intent.
        if (deepLink.deepLinkUri?.host == "link_internal") {
            singleIntent(WebViewFragment::class.java, WebViewFragment.createArgs(url, null, true, WebViewFragment.BackKeyAction.BACK_IN_WEBVIEW_STACK,
                WebViewFragment.MenuKeyAction.DEFAULT_MENU, true, true, "deeplink", false))
        } else {
            // The callback receives a plain VIEW intent for the url.
            callback.onExternalIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true
}
