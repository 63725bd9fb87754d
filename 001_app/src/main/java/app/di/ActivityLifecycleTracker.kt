/*
 * Registered as activity lifecycle callbacks, it injects each activity that implements
 * HasAndroidInjector as soon as it is created, and gives every FragmentActivity a callback object
 * that injects its fragments as they attach.
 */
package app.di

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.injection.FragmentInjectionCallbacks
import dagger.android.AndroidInjection
import dagger.android.HasAndroidInjector

/**
 * Injects each activity that has an injector as it is created, and its fragments as they attach.
 */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is HasAndroidInjector) {
            AndroidInjection.inject(activity)
        }
        if (activity is FragmentActivity) {
            // Recursive registration (true) also covers child fragments; each created activity
            // gets its own FragmentInjectionCallbacks instance.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(FragmentInjectionCallbacks(), true)
        }
    }

    /**
     * The remaining lifecycle callbacks need no work.
     */
    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
