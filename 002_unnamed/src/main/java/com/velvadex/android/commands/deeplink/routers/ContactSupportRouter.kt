/*
 * Routes location-54 deep links to the support ticket screen, and only for signed-in users. The
 * category query param, if the link has one, is passed into the screen's args.
 */
package com.velvadex.android.commands.deeplink.routers

import com.velvadex.android.auth.AuthenticationManager
import com.velvadex.android.commands.deeplink.DeepLink
import com.velvadex.android.commands.deeplink.DeepLinkParam
import com.velvadex.android.support.ZendeskCreateTicketFragment
import unnamed.DeepLinkHandler as DeepLinkRouter
import javax.inject.Inject

class ContactSupportRouter @Inject constructor() : DeepLinkRouter() {

    /**
     * This must be injected before shouldHandleDeeplink runs, because reading an unset lateinit
     * property throws.
     */
    @Inject
    lateinit var authManager: AuthenticationManager

    override fun shouldHandleDeeplink(deepLink: DeepLink?): Boolean {
        return deepLink != null && deepLink.location == 54 && authManager.isAuthenticated()
    }

    override fun handleRoute(deepLink: DeepLink?) {
        // A missing category stays null and is passed through as is. The tag array always holds
        // the single value "deeplink".
        val category = deepLink?.getQueryParam(DeepLinkParam.CATEGORY)
        singleIntent(ZendeskCreateTicketFragment::class.java, ZendeskCreateTicketFragment.createArgs(category,
            null, true, arrayOf("deeplink")
        ))
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true
}
