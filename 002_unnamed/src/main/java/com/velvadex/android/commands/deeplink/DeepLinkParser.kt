package com.velvadex.android.commands.deeplink

import android.net.Uri

/**
 * Reads an app link (mmapps://HOST/PATH?QUERY) into a [DeepLink]: its location is the number of
 * the longest known "host/segment/segment" prefix of the link; null when none is known.
 */
object DeepLinkParser {

    /**
     * Keys are lowercase, and several share a number; for example, "link" and "link_internal" both
     * give 11.
     */
    private val LOCATIONS = mapOf(
        "activity_feed" to 1, "feed" to 1, "connect/atlas" to 2, "challenges" to 3, "connect" to 4,
        "friend_challenge/create" to 6, "friend_challenge/join" to 7, "friend_challenge/details" to 8,
        "challenges/mine" to 9, "friends" to 10, "link" to 11, "link_internal" to 11,
        "live_tracking" to 12, "live" to 12, "gomvp" to 13, "nutrition" to 14, "nutrition/log" to 14,
        "myfitnesspal" to 14, "personal_goals/create" to 15, "gear/atlas" to 16, "record" to 17,
        "record/routes" to 17, "route" to 17, "store" to 18, "gear" to 18, "stories" to 19,
        "training/session" to 20, "personal_goals/details" to 21, "personal_goals" to 22, "profile" to 23,
        "routes/details" to 25, "routes/bookmarked" to 26, "routes/mine" to 27, "routes" to 28,
        "settings" to 29, "music_select" to 29, "training/sessions" to 30,
        "workouts/details/comment" to 31, "workout/comment" to 31, "workouts/log" to 32,
        "workout/log" to 32, "workouts" to 33, "workout" to 33, "course" to 34, "purchase" to 35,
        "delete_account" to 36, "workout/insight" to 37, "routines_explore" to 51, "routine" to 52,
        "contact_support" to 54, "brand_challenge" to 55, "feed/explore" to 56, "feed/friends" to 57,
        "feed/me" to 58, "dashboard" to 59, "challenges/history" to 60, "profile/edit" to 61,
        "promo_offer" to 62,
    )

    @JvmStatic
    fun parseUri(uri: Uri?): DeepLink? {
        // A null uri, or one without a host, gives null.
        val host = uri?.host ?: return null
        // Only the host is lowercased, so a path segment such as "Explore" fails to match
        // "feed/explore" and falls back to "feed", which gives 1.
        val segments = listOf(host.lowercase()) + uri.pathSegments.take(2)
        for (count in segments.size downTo 1) {
            val location = LOCATIONS[segments.take(count).joinToString("/")]
            if (location != null) {
                return DeepLink(location, uri)
            }
        }
        // No prefix was in the table, not even the host alone.
        return null
    }
}
