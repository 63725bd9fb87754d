package com.velvadex.android.common

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Hands the Amplitude events, screens and user properties the app sends to the in-app analytics
 * log ([AnalyticsLogCache]), filed by their name.
 */
@Singleton
class AnalyticsDebugCache @Inject constructor() {

    fun addAmplitudeEvent(type: String, name: String?, properties: Map<String, Any?>?) {
        val entry = HashMap<String, Any?>(properties ?: emptyMap())
        // The log files events by "category" and screens by "screen-name".
        entry[if (type == "view") "screen-name" else "category"] = name
        AnalyticsLogCache.getInstance().append(type, entry)
    }
}
