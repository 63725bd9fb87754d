/*
 * Private keys and constants for the routes list: argument keys for filter, mode, type and
 * distance range, plus a load-more threshold, a warning distance, request codes and view types.
 */
package com.velvadex.android.activity.route

private const val ROUTES_FILTER_KEY = "routeFilter"
private const val ROUTE_MODE_KEY = "RouteMode"
private const val ROUTE_TYPE_KEY = "RouteKey"
private const val MIN_DIST_KEY = "MinDist"
private const val MAX_DIST_KEY = "MaxDist"

private const val LOAD_MORE_THRESHOLD = 5

private const val DISTANCE_TO_CHANGE_WARNING = 2000F

private const val REQUEST_ROUTE_SELECT = 1
private const val REQUEST_LOCATION_SETTINGS = 2

private const val VIEW_TYPE_ROUTE = 0
private const val VIEW_TYPE_LOADING = 1
