/*
 * Accepts every location-33 deep link and picks the screen in handleRoute: the workouts list when
 * the ID parameter is missing or empty, otherwise the details of the workout with that ID.
 */
package com.velvadex.android.commands.deeplink.routers

import com.ua.zenvenix.workout.WorkoutRef
import com.velvadex.android.activity.workout.WorkoutsFragment
import com.velvadex.android.commands.deeplink.DeepLink
import com.velvadex.android.commands.deeplink.DeepLinkParam
import com.velvadex.android.workout.WorkoutDetailsBundleBuilder
import com.velvadex.android.workout.WorkoutDetailsFragment
import unnamed.DeepLinkHandler as DeepLinkRouter
import javax.inject.Inject

/**
 * workouts: the list; workouts/details?id=ID (and the old workout?id=ID): the workout's details.
 */
class WorkoutsRouter @Inject constructor() : DeepLinkRouter() {
    override fun shouldHandleDeeplink(deepLink: DeepLink?): Boolean {
        // There is no ID test here because a link without an ID is still routed, to the list.
        return deepLink != null && deepLink.location == 33
    }

    override fun handleRoute(deepLink: DeepLink?) {
        // For example, id=w7 opens the details of workout w7, while id= or no id opens the list.
        if (deepLink!!.getQueryParam(DeepLinkParam.ID).isNullOrEmpty()) {
            singleIntent(WorkoutsFragment::class.java, WorkoutsFragment.createArgs(), true)
        } else {
            // The ID is read a second time; deepLink is an unchanging parameter already proven
            // non-null above, so this !! cannot throw.
            singleIntent(WorkoutDetailsFragment::class.java, WorkoutDetailsBundleBuilder()
                .setWorkoutRef(WorkoutRef.Builder().setId(deepLink!!.getQueryParam(DeepLinkParam.ID)).build()).build())
        }
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true
}
