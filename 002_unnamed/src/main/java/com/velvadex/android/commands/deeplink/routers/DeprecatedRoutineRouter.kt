/*
 * Turns location-52 deep links into one external intent from the gym workouts SDK. The path, with
 * one leading slash removed, selects the workout tabs when it is empty and a routine details
 * screen otherwise. The path is reported to branchManager before the intent goes to
 * callback.onExternalIntent. Signed-out users always match, while signed-in users match only when
 * workouts are rolled out.
 */
package com.velvadex.android.commands.deeplink.routers

import android.content.Intent
import com.velvadex.android.auth.AuthenticationManager
import com.velvadex.android.commands.deeplink.BranchManager
import com.velvadex.android.commands.deeplink.DeepLink
import com.velvadex.android.gymworkouts.sdk.GymWorkouts
import com.velvadex.android.rollout.RolloutManager
import unnamed.DeepLinkHandler as DeepLinkRouter
import unnamed.GymWorkoutsLauncher
import javax.inject.Inject

/**
 * This router is only for the deprecated routine deep link (location 52). An empty path opens the routines list,
 * otherwise the path is handed to the gym workouts SDK.
 */
class DeprecatedRoutineRouter @Inject constructor() : DeepLinkRouter() {

    @Inject
    lateinit var authManager: AuthenticationManager

    @Inject
    lateinit var branchManager: BranchManager

    @Inject
    lateinit var rolloutManager: RolloutManager

    override fun shouldHandleDeeplink(deepLink: DeepLink?): Boolean {
        return deepLink != null && deepLink.location == 52
                && (!authManager.isAuthenticated() || rolloutManager.shouldShowWorkouts())
    }

    /**
     * A null link, or a link with no path, returns early, so neither the tracking nor the callback
     * runs.
     */
    override fun handleRoute(deepLink: DeepLink?) {
        if (deepLink == null) return
        val path = deepLink.deepLinkUri?.path ?: return
        // removePrefix strips at most one slash: "/" gives "" and the tabs intent, "/abc" gives
        // "abc" and a details intent, and "//abc" gives "/abc".
        val trimedPath = path.removePrefix("/")
        val intent = if (trimedPath.isEmpty()) {
            (GymWorkouts.getInstance() as GymWorkoutsLauncher).createWorkoutTabsIntent(baseActivity, false)
                .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        } else {
            (GymWorkouts.getInstance() as GymWorkoutsLauncher).createRoutineDetailsIntent(baseActivity, trimedPath)
                ?.apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        }

        // Tracking runs in both branches, with "" in the tabs case, and always before the
        // callback.
        branchManager.trackRoutineDeeplinkEvaluated(trimedPath)
        callback.onExternalIntent(intent)
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true

    companion object
}
