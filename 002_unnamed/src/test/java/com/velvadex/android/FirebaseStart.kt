package com.velvadex.android

import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric

/**
 * Starts Firebase as the app's start does on a device, where the system creates the manifest's FirebaseInitProvider
 * before the app runs (Robolectric creates manifest providers only when asked). The Android runtime also gives each
 * process a default uncaught-exception handler, which Crashlytics' own handler hands exceptions on to; the test JVM has
 * none, and Crashlytics then ends the process (System.exit(1)) on the first exception that a Firebase thread leaves
 * uncaught (its sessions work fails offline), which killed the test run. One is set first, as the runtime would.
 */
object FirebaseStart {
    fun start() {
        handleUncaughtExceptions()
        Robolectric.buildContentProvider(FirebaseInitProvider::class.java).create()
    }

    @JvmStatic
    fun handleUncaughtExceptions() {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                System.err.println("Uncaught exception in ${thread.name}")
                e.printStackTrace()
            }
        }
    }
}
