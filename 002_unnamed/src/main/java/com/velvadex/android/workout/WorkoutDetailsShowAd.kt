/*
 * Forwards the ad interstitial request for the given host activity to googleAdsManager.
 */
package com.velvadex.android.workout

import com.velvadex.android.activity.core.HostActivity

internal suspend fun WorkoutDetailsFragment.showGoogleAdInterstitial(activity: HostActivity) {
    googleAdsManager.showAdInterstitial(activity)
}
