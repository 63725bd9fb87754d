/*
 * Claims location 52 links that have an id parameter. handleRoute gets a routine details intent
 * from the GymWorkouts instance, adds FLAG_ACTIVITY_NEW_TASK and hands the intent to the callback.
 */
package com.velvadex.android.commands.deeplink.routers

import android.content.Intent
import com.velvadex.android.commands.deeplink.DeepLink
import com.velvadex.android.commands.deeplink.DeepLinkParam
import com.velvadex.android.gymworkouts.sdk.GymWorkouts
import unnamed.GymWorkoutsLauncher
import unnamed.DeepLinkHandler as DeepLinkRouter
import javax.inject.Inject

/**
 * routine?id=ID; routine links without an id (the old routine/PATH form) belong to DeprecatedRoutineRouter.
 */
class RoutineRouter @Inject constructor() : DeepLinkRouter() {
    override fun shouldHandleDeeplink(deepLink: DeepLink?): Boolean {
        // Only hasParam guards the id here, unlike the isNullOrEmpty checks in other routers; the
        // !! in handleRoute then needs getQueryParam to return non-null for any link that passes.
        return deepLink != null && deepLink.location == 52 && deepLink.hasParam(DeepLinkParam.ID)
    }

    override fun handleRoute(deepLink: DeepLink?) {
        // The cast throws ClassCastException if the instance is not a GymWorkoutsLauncher.
        // createRoutineDetailsIntent may return null, and ?.apply adds the flag only to a non-null
        // intent.
        val intent = (GymWorkouts.getInstance() as GymWorkoutsLauncher).createRoutineDetailsIntent(baseActivity, deepLink!!.getQueryParam(DeepLinkParam.ID)!!)
            ?.apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        // The intent is passed on as it is, null included.
        callback.onExternalIntent(intent)
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true
}
