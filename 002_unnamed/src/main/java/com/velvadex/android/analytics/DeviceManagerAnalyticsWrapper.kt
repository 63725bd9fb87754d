package com.velvadex.android.analytics

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.uacf.core.interfaces.UacfClientEventsCallback
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The device library's events callback: the shoe screens report their events through it (the
 * event name is the category), and each one goes on to the app's analytics with the payload's
 * fields as its attributes.
 */
@Singleton
class DeviceManagerAnalyticsWrapper @Inject constructor(
    private val analyticsManager: AnalyticsManager
) : UacfClientEventsCallback {

    override fun reportEvent(eventName: String, payload: Any?) {
        analyticsManager.trackGenericEvent(eventName, toAttributes(payload))
    }

    override fun reportEvent(eventName: String, payload: Any?, timestamp: Date?) {
        reportEvent(eventName, payload)
    }

    private fun toAttributes(payload: Any?): Map<String, Any?>? {
        if (payload == null) {
            return null
        }
        val gson = Gson()
        return gson.fromJson(gson.toJsonTree(payload), object : TypeToken<Map<String, Any?>>() {}.type)
    }
}
