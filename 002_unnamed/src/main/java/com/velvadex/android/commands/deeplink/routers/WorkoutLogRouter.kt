/*
 * Handles location-32 deep links by opening WorkoutEditFragment with its default args.
 */
package com.velvadex.android.commands.deeplink.routers

import com.velvadex.android.activity.workout.edit.WorkoutEditFragment
import com.velvadex.android.commands.deeplink.DeepLink
import unnamed.DeepLinkHandler as DeepLinkRouter
import javax.inject.Inject

/**
 * Logs a workout by hand.
 */
class WorkoutLogRouter @Inject constructor() : DeepLinkRouter() {
    override fun shouldHandleDeeplink(deepLink: DeepLink?): Boolean {
        return deepLink != null && deepLink.location == 32
    }

    override fun handleRoute(deepLink: DeepLink?) {
        // Nothing from the link reaches the editor, and unlike most of these routes no third
        // argument is passed to singleIntent.
        singleIntent(WorkoutEditFragment::class.java, WorkoutEditFragment.createArgs())
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true
}
