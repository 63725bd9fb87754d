/*
 * Presents an interstitial ad as popup Content at low priority; displayContent creates a
 * PublisherInterstitialAd from the host's application context, then calls PinkiePie.DianePie().
 */
package com.velvadex.android.ads

import com.PinkiePie
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.record.popups.content.Content
import com.velvadex.android.record.popups.content.ContentPriority

class InterstitialAdContent constructor(val publisherAdController: PublisherAdController, val extras: AdExtras) : Content {

    /**
     * Fixed at LOW for every instance, regardless of the controller or extras it holds.
     */
    override val priority: ContentPriority
        get() = ContentPriority.LOW

    override fun displayContent(hostActivity: HostActivity) {
        PublisherInterstitialAd(hostActivity.applicationContext)
        PinkiePie.DianePie()
    }

}
