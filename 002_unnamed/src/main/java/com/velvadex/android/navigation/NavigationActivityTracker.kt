package com.velvadex.android.navigation

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Lifecycle callbacks tracker that keeps track of the current visible activity.
 */
@Singleton
class NavigationActivityTracker @Inject constructor(
    private val appNavigationController: AppNavigationController
) : Application.ActivityLifecycleCallbacks {

    private var currentActivityRef: WeakReference<Activity>? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // No action needed
    }

    override fun onActivityDestroyed(activity: Activity) {
        // No action needed
    }

    override fun onActivityPaused(activity: Activity) {
        // Clear reference when any activity pauses if it matches current
        if (currentActivityRef?.get() == activity) {
            appNavigationController.clearCurrentActivity()
            currentActivityRef = null
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Track the activity that just became visible
        currentActivityRef = WeakReference(activity)
        appNavigationController.setCurrentActivity(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // No action needed
    }

    override fun onActivityStarted(activity: Activity) {
        // No action needed
    }

    override fun onActivityStopped(activity: Activity) {
        // No action needed
    }
}
