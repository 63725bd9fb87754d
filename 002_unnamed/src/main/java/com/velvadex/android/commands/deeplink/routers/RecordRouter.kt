/*
 * Opens the record screen with default arguments for location 17 links. No part of the link is
 * read.
 */
package com.velvadex.android.commands.deeplink.routers

import com.velvadex.android.activity.record.RecordFragment
import com.velvadex.android.commands.deeplink.DeepLink
import unnamed.DeepLinkHandler as DeepLinkRouter
import javax.inject.Inject

class RecordRouter @Inject constructor() : DeepLinkRouter() {
    override fun shouldHandleDeeplink(deepLink: DeepLink?): Boolean {
        return deepLink != null && deepLink.location == 17
    }

    override fun handleRoute(deepLink: DeepLink?) {
        // true is passed as the third singleIntent argument, as in the feed, dashboard and
        // challenge routers.
        singleIntent(RecordFragment::class.java, RecordFragment.createArgs(), true)
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true
}
