package com.velvadex.android.commands.deeplink.routers

import com.velvadex.android.commands.deeplink.DeepLink
import com.velvadex.android.commands.deeplink.DeepLinkParam
import com.velvadex.android.device.shoehome.detail.ShoeFragment
import unnamed.DeepLinkHandler as DeepLinkRouter
import javax.inject.Inject

/**
 * gear/atlas?id=ADDRESS: the connected shoe's screen.
 */
class AtlasDetailRouter @Inject constructor() : DeepLinkRouter() {
    override fun shouldHandleDeeplink(deepLink: DeepLink?): Boolean {
        return deepLink != null && deepLink.location == 16 && !deepLink.getQueryParam(DeepLinkParam.ID).isNullOrEmpty()
    }

    override fun handleRoute(deepLink: DeepLink?) {
        singleIntent(ShoeFragment::class.java, ShoeFragment.newInstance(deepLink!!.getQueryParam(DeepLinkParam.ID)!!, "deeplink", false).arguments)
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true
}
