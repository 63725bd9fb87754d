/*
 * Turns a record destination into a RecordFragment screen inside HostActivity. handleNavigation
 * reports success at once and hands the work to a coroutine. That coroutine looks up the activity
 * type on the io dispatcher when an id is given and builds a route reference when a route id is
 * given. It then packs both into fragment args and starts HostActivity with fade animations.
 * Finally it finishes the calling activity. The singleton owns one coroutine scope, which every
 * navigation it handles shares.
 */
package com.velvadex.android.navigation

import android.app.Activity
import android.app.ActivityOptions
import android.os.Build
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.record.RecordFragment
import com.velvadex.android.common.MmfLogger
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.activitytype.ActivityTypeRef
import com.ua.zenvenix.route.RouteRef
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityTypeManager
import unnamed.DispatcherProvider
import unnamed.NavigationController
import unnamed.RecordDestination
import unnamed.RecordNavigationDestination

/**
 * Navigation controller for RecordFragment operations.
 * Handles launching the RecordFragment with optional routeId and activityTypeId arguments.
 */
@Singleton
class RecordNavigationController
    @Inject
    constructor(
        private val activityTypeManager: ActivityTypeManager,
        private val dispatcherProvider: DispatcherProvider,
    ) : NavigationController<RecordNavigationDestination> {
        // The main dispatcher is needed because the launched work starts activities and finishes
        // them. SupervisorJob keeps one failed launch from cancelling the shared scope, so later
        // navigations still run.
        private val scope: CoroutineScope = CoroutineScope(dispatcherProvider.main + SupervisorJob())

        override val handledDestinationClass: Class<RecordNavigationDestination> = RecordNavigationDestination::class.java

        override fun handleNavigation(
            activity: Activity,
            destination: RecordNavigationDestination,
        ): Boolean =
            when (destination) {
                is RecordDestination -> {
                    // This returns true before the coroutine has done anything, so the caller
                    // counts the navigation as handled even if the lookup or launch fails later.
                    // No else branch is needed, so the compiler accepts RecordDestination as
                    // covering every RecordNavigationDestination.
                    launchRecord(activity, destination)
                    true
                }
            }

        /**
         * Resolves an [ActivityTypeRef] id string to a full [ActivityType].
         *
         * Returns null if resolution fails.
         */
        private suspend fun fetchActivityType(activityTypeId: String): ActivityType? =
            withContext(dispatcherProvider.io) {
                // Any exception from building the ref or from the lookup is logged and becomes
                // null. The record screen still opens, just without an activity type.
                runCatching {
                    val ref = ActivityTypeRef.ActivityTypeUrlBuilder().apply { setId(activityTypeId) }.build()
                    activityTypeManager.getActivityType(ref)
                }.onFailure { e ->
                    MmfLogger.warn(
                        RecordNavigationController::class.java,
                        "Failed to resolve ActivityType $activityTypeId",
                        e,
                    )
                }.getOrNull()
            }

        private fun launchRecord(
            activity: Activity,
            destination: RecordDestination,
        ) {
            scope.launch {
                // The lookup runs only when an id is present, so a missing id and a failed lookup
                // both give null.
                val activityType: ActivityType? = destination.activityTypeId?.let { fetchActivityType(it) }
                val routeRef =
                    destination.routeId?.let { routeId ->
                        RouteRef.getBuilder().apply { setId(routeId) }.build()
                    }
                MmfLogger.debug(
                    RecordNavigationController::class.java,
                    "Launching RecordFragment routeId=${destination.routeId} activityTypeId=${destination.activityTypeId}",
                )
                val bundle = RecordFragment.createArgs(activityType, routeRef)
                val intent =
                    HostActivity.createHostActivityIntent(
                        activity,
                        RecordFragment::class.java,
                        bundle,
                        true,
                    )
                val options = ActivityOptions.makeCustomAnimation(activity, android.R.anim.fade_in, android.R.anim.fade_out).toBundle()
                // overrideActivityTransition exists only from API 34. It sets the fade for this
                // activity's close transition.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    activity.overrideActivityTransition(
                        Activity.OVERRIDE_TRANSITION_CLOSE,
                        android.R.anim.fade_in,
                        android.R.anim.fade_out,
                    )
                }
                activity.startActivity(intent, options)
                // This runs on every API level after startActivity, so the fade also applies where
                // overrideActivityTransition is unavailable.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                // Finishing replaces the calling activity with the record screen, so Back does not
                // return to it.
                activity.finish()
            }
        }

        companion object
    }
