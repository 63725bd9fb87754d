/*
 * Keeps the stored list of activity types in step with app events. Coming to the foreground or
 * logging in triggers a refresh, and logging out clears the cache. Each refresh checks that a user
 * is signed in, loads the bundled defaults from a raw resource, then asks the manager to refresh
 * and logs the result with the trigger name. All work is queued on one scope, so clears and
 * refreshes run in the order they are called. Every step catches and logs its own exceptions.
 */
package com.velvadex.android.activity.activitytype

import android.content.Context

import com.velvadex.android.R
import com.velvadex.android.common.MmfLogger

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.InputStream
import java.util.concurrent.Executors

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

import unnamed.ActivityTypeManager
import unnamed.DispatcherProvider
import unnamed.InputStreamProvider
import unnamed.RefreshResult
import unnamed.UserManager2

@Singleton
class ActivityTypeRefreshManager @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val activityTypeManager: Provider<ActivityTypeManager>,
    private val userManager: Provider<UserManager2>,
    dispatcherProvider: DispatcherProvider,
) {
    // All work runs on one background thread, so refreshes never overlap.
    private val scope = CoroutineScope(
        Job() +
            Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
    )

    fun onAppForeground() = refresh("foreground")

    fun onLogin() = refresh("login")

    /**
     * This shares the queue with refreshes, so a clear called after a refresh waits for that
     * refresh to finish.
     */
    fun onLogout() {
        scope.launch {
            try {
                activityTypeManager.get().clearCache()
            } catch (e: Exception) {
                MmfLogger.error(ActivityTypeRefreshManager::class.java, "Failed to clear activity type refresh state", e)
            }
        }
    }

    private fun refresh(trigger: String) {
        scope.launch {
            // If the sign-in check throws, this trigger is dropped, just as it is when no user is
            // signed in.
            val signedIn = try {
                userManager.get().isUserLoggedIn()
            } catch (e: Exception) {
                MmfLogger.error(ActivityTypeRefreshManager::class.java, "Could not tell whether a user is signed in", e)
                return@launch
            }
            if (!signedIn) return@launch
            // Defaults are loaded before every network refresh. If loading them fails, the error
            // is logged and the refresh still runs.
            seedBundledDefaults()
            runRefresh(trigger)
        }
    }

    private fun runRefresh(trigger: String) {
        try {
            val outcome = activityTypeManager.get().refresh()
            // Only REJECTED is reported as an error; every other outcome is logged at debug level.
            if (outcome == RefreshResult.REJECTED) {
                MmfLogger.reportError(
                    ActivityTypeRefreshManager::class.java,
                    "Refused the activity type list the server sent on $trigger",
                )
            } else {
                MmfLogger.debug(
                    ActivityTypeRefreshManager::class.java,
                    "activity type refresh on $trigger: $outcome",
                )
            }
        } catch (e: Exception) {
            MmfLogger.error(ActivityTypeRefreshManager::class.java, "Failed to refresh activity types on $trigger", e)
        }
    }

    private fun seedBundledDefaults() {
        try {
            activityTypeManager.get().loadDefaultActivityTypes(BundledActivityTypes())
        } catch (e: Exception) {
            MmfLogger.error(ActivityTypeRefreshManager::class.java, "Failed to seed the bundled activity type list", e)
        }
    }

    /**
     * It is an inner class so it can reach appContext. Each call opens a new stream on the bundled
     * list.
     */
    inner class BundledActivityTypes : InputStreamProvider {
        override fun createInputStream(): InputStream =
            appContext.resources.openRawResource(R.raw.activity_types)
    }
}
