/*
 * Bundles live trackings, users keyed by string and a status; every field defaults to empty or
 * zero.
 */
package com.velvadex.android.activity.livetracking

import com.ua.zenvenix.premium.livetracking.LiveTracking
import com.ua.zenvenix.user.User

data class LiveTrackingDataModel(
    val liveTrackersList: List<LiveTracking> = emptyList(),
    val users: Map<String, User> = emptyMap(),
    val status: Int = 0
)
