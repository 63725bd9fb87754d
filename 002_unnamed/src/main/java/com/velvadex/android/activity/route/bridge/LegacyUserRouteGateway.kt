/*
 * Clears the user's stored route by awaiting nothing extra, calling the legacy preference
 * manager's clear method directly from the suspend function.
 */
package com.velvadex.android.activity.route.bridge

import com.velvadex.android.dal.routes.UserRoutePreferenceManager

import javax.inject.Inject

import unnamed.UserRouteGateway

/**
 * [UserRouteGateway] impl — delegates all operations to the legacy UserRoutePreferenceManager.
 */
class LegacyUserRouteGateway @Inject constructor(
    private val userRoutePreferenceManager: UserRoutePreferenceManager
) : UserRouteGateway {

    override suspend fun clearUserRoute() {
        userRoutePreferenceManager.clearUserRoute()
    }
}
