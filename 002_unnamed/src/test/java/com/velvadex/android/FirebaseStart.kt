package com.velvadex.android

/**
 * What the Android runtime gives each process before Firebase starts (TestApplication and PhoneRunner start it as the
 * manifest's FirebaseInitProvider does): a default uncaught-exception handler, which Crashlytics' own handler hands
 * exceptions on to. The test JVM has none, and Crashlytics then ends the process (System.exit(1)) on the first exception
 * that a Firebase thread leaves uncaught (its sessions work fails offline), which killed the test run.
 */
object FirebaseStart {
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
