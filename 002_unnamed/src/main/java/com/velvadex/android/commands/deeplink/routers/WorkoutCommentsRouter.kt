/*
 * Matches location-31 deep links that have a non-empty ID and opens that workout's details with
 * the focus set on its comments.
 */
package com.velvadex.android.commands.deeplink.routers

import com.ua.zenvenix.workout.WorkoutRef
import com.velvadex.android.commands.deeplink.DeepLink
import com.velvadex.android.commands.deeplink.DeepLinkParam
import com.velvadex.android.workout.WorkoutDetailsBundleBuilder
import com.velvadex.android.workout.WorkoutDetailsFragment
import unnamed.DeepLinkHandler as DeepLinkRouter
import javax.inject.Inject

/**
 * The workout's details, at its comments.
 */
class WorkoutCommentsRouter @Inject constructor() : DeepLinkRouter() {
    override fun shouldHandleDeeplink(deepLink: DeepLink?): Boolean {
        // handleRoute uses the link and its ID unchecked, so it expects this test to have passed
        // first.
        return deepLink != null && deepLink.location == 31 && !deepLink.getQueryParam(DeepLinkParam.ID).isNullOrEmpty()
    }

    override fun handleRoute(deepLink: DeepLink?) {
        // The ID goes into the WorkoutRef untrimmed, unlike in the training session route, and no
        // third argument is passed to singleIntent.
        singleIntent(WorkoutDetailsFragment::class.java, WorkoutDetailsBundleBuilder()
            .setWorkoutRef(WorkoutRef.Builder().setId(deepLink!!.getQueryParam(DeepLinkParam.ID)).build()).setFocusOnComments(true).build())
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true
}
