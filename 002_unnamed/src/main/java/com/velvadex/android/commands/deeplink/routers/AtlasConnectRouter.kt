package com.velvadex.android.commands.deeplink.routers

import com.velvadex.android.commands.deeplink.DeepLink
import com.velvadex.android.device.ShoeUiManager
import unnamed.DeepLinkHandler as DeepLinkRouter
import javax.inject.Inject

/**
 * connect/atlas: the connected shoe's setup, from its upsell screen (as the record screen's shoe button opens it for
 * a user without shoes).
 */
class AtlasConnectRouter @Inject constructor() : DeepLinkRouter() {
    override fun shouldHandleDeeplink(deepLink: DeepLink?): Boolean {
        return deepLink != null && deepLink.location == 2
    }

    override fun handleRoute(deepLink: DeepLink?) {
        callback.onExternalIntent(ShoeUiManager.oobeUpsellIntent)
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true
}
