/*
 * Keeps an analytics session id that survives app restarts by storing it in SharedPreferences. The
 * init block loads the id and timeout and registers the tracker for activity lifecycle callbacks,
 * and only pause and resume do work. Each pause stores the time the app was backgrounded. On
 * resume, if the gap since then exceeds the timeout, the session id becomes the current time in
 * milliseconds and is persisted. The timeout is only read here, defaulting to 300000 ms.
 */
package com.velvadex.android.analytics

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.config.BaseApplication

/**
 * class to track session Id for UACF analytics
 */
class UacfSessionTracker (private var context: BaseApplication) : Application.ActivityLifecycleCallbacks{

    /**
     * Epoch milliseconds at which the current session began, or -1 until the first rollover.
     */
    private var sessionId: Long
    // in ms, after this period of inactivity we can start a new session
    private var sessionTimeout: Long
    /**
     * Must stay declared above the init block, because Kotlin runs property initializers and init
     * blocks in textual order, and init reads this.
     */
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(SESSION_PREF_NAME, Context.MODE_PRIVATE)

    init{
        sessionId = sharedPreferences.getLong(SESSION_ID, ANALYTICS_SESSION_DEFAULT)
        sessionTimeout = sharedPreferences.getLong(SESSION_TIMEOUT, ANALYTICS_SESSION_TIMEOUT_DEFAULT)
        // Registered during construction, so callbacks arrive as soon as the tracker exists.
        context.registerActivityLifecycleCallbacks(this)
    }

    private val currentTime: Long
        get() = System.currentTimeMillis()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
        onActivityPausedUpdate()
    }

    /**
     * Moving from one activity to another pauses the first and resumes the next almost at once, so
     * the gap stays tiny and the session continues.
     */
    internal fun onActivityPausedUpdate () {
        MmfLogger.debug(UacfSessionTracker::class.java, "OnActivity paused")
        // Update last time application was backgrounded
        sharedPreferences.edit().putLong(SESSION_BACKGROUNDED_AT, currentTime).apply()
    }

    override fun onActivityResumed(activity: Activity) {
        MmfLogger.debug(UacfSessionTracker::class.java, "OnActivity resumed; sessionId is $sessionId")
        updateSessionIdIfNeeded()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    internal fun updateSessionIdIfNeeded() {
        // No stored pause gives 0, so the difference equals now and the first resume ever starts a
        // new session.
        val applicationBackgroundedTime: Long = sharedPreferences.getLong(SESSION_BACKGROUNDED_AT, 0L)
        val now = currentTime
        val differenceInTime = now - applicationBackgroundedTime

        val string = StringBuilder()
            .append("now(): ").append(now)
            .append(" ; difference = ").append(differenceInTime)
            .append("; applicationBackgroundedTime: ").append(applicationBackgroundedTime)
            .append(" ; sessionTimeOut: ").append(sessionTimeout)

        MmfLogger.debug(UacfSessionTracker::class.java, string.toString())

        // Strictly greater: a gap of exactly the timeout, 300000 ms by default, keeps the current
        // session.
        if (differenceInTime > sessionTimeout) {
            MmfLogger.debug(UacfSessionTracker::class.java, "sessionId updated to $now")
            sessionId = now
            // Write session ID in case application is restarted within new session
            sharedPreferences.edit().putLong(SESSION_ID, now).apply()
        }
    }

    companion object {
        const val SESSION_PREF_NAME = "UacfAnalyticsSessionTracker"
        const val SESSION_BACKGROUNDED_AT = "sessionBackgroundedAt"
        const val SESSION_ID = "sessionId"
        const val SESSION_TIMEOUT = "sessionTimeout"

        // Default values
        protected const val ANALYTICS_SESSION_TIMEOUT_DEFAULT = 300_000L //ms
        protected const val ANALYTICS_SESSION_DEFAULT = -1L
    }
}
