/*
 * Opens ShoeHomeActivity for location 16 links by handing a ready intent to the callback, instead
 * of going through singleIntent, with the link's id query value as the selected shoe.
 */
package com.velvadex.android.commands.deeplink.routers

import android.content.Intent
import com.velvadex.android.commands.deeplink.DeepLink
import com.velvadex.android.commands.deeplink.DeepLinkParam
import com.velvadex.android.device.shoehome.list.ShoeHomeActivity
import unnamed.DeepLinkHandler as DeepLinkRouter
import javax.inject.Inject

/**
 * gear/atlas?id=GEAR: shoe home, at the shoe of that user gear id.
 */
class AtlasDetailRouter @Inject constructor() : DeepLinkRouter() {
    override fun shouldHandleDeeplink(deepLink: DeepLink?): Boolean {
        return deepLink != null && deepLink.location == 16
    }

    override fun handleRoute(deepLink: DeepLink?) {
        // The id is passed as getQueryParam returns it, null included, so a link without an id
        // still opens shoe home, only with no selected shoe value; the entry point extra is always
        // the string "deeplink".
        callback.onExternalIntent(Intent(baseActivity, ShoeHomeActivity::class.java)
            .putExtra(ShoeHomeActivity.ENTRY_POINT_KEY, "deeplink")
            .putExtra(ShoeHomeActivity.SELECTED_SHOE_ID, deepLink?.getQueryParam(DeepLinkParam.ID)))
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true
}
