package com.velvadex.android.activity.route.viewmodel

/**
 * Which routes a routes list shows: the user's own or the ones they bookmarked.
 */
enum class RouteFilter {
    MY_ROUTES,
    BOOKMARKED
}
