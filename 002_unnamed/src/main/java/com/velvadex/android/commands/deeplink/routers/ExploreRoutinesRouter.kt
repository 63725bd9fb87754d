/*
 * Routes location-51 deep links into the gym workouts SDK, but only when workouts are rolled out.
 * Signed-in users always match, and signed-out users match only when the link has an id param. An
 * id opens that routine's details; otherwise the workout tabs open. The single resulting intent
 * goes to callback.onExternalIntent.
 */
package com.velvadex.android.commands.deeplink.routers

import android.content.Intent
import com.velvadex.android.auth.AuthenticationManager
import com.velvadex.android.commands.deeplink.DeepLink
import com.velvadex.android.commands.deeplink.DeepLinkParam
import com.velvadex.android.gymworkouts.sdk.GymWorkouts
import com.velvadex.android.rollout.RolloutManager
import unnamed.DeepLinkHandler as DeepLinkRouter
import unnamed.GymWorkoutsLauncher
import javax.inject.Inject

class ExploreRoutinesRouter @Inject constructor() : DeepLinkRouter() {
    @Inject
    lateinit var authManager: AuthenticationManager

    @Inject
    lateinit var rolloutManager: RolloutManager

    override fun shouldHandleDeeplink(deepLink: DeepLink?): Boolean {
        // signed-out users are only routed when an id is given; workouts must be rolled out in every case
        val matchingAuth = (!authManager.isAuthenticated() && deepLink?.hasParam(DeepLinkParam.ID) == true) || authManager.isAuthenticated()
        // matchingAuth reduces to "signed in, or id present", so a signed-out link at location 51
        // with no id fails.
        return deepLink != null && deepLink.location == 51 && matchingAuth && rolloutManager.shouldShowWorkouts()
    }

    override fun handleRoute(deepLink: DeepLink?) {
        if (deepLink == null) return
        // hasParam picks the branch, and the details branch reads the id with !!. The tabs call
        // here passes true, where DeprecatedRoutineRouter passes false.
        val intent = if (deepLink.hasParam(DeepLinkParam.ID)) {
            (GymWorkouts.getInstance() as GymWorkoutsLauncher).createRoutineDetailsIntent(baseActivity, deepLink.getQueryParam(DeepLinkParam.ID)!!)
                ?.apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        } else {
            (GymWorkouts.getInstance() as GymWorkoutsLauncher).createWorkoutTabsIntent(baseActivity, true)
                .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        }

        callback.onExternalIntent(intent)
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true
}
