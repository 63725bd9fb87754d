package com.velvadex.android.activity.route.viewmodel

/**
 * The routes lists' distance bounds and the stored keys they were read from and are saved under.
 */
data class RouteDistanceVariables(val maxKey: String?, val minKey: String?, val maxDist: Int, val minDist: Int)
