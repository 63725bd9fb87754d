package com.velvadex.android.gymworkouts.sdk

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velvadex.android.analytics.AnalyticsManager
import java.util.Date
import javax.inject.Inject
import unnamed.AnalyticsBridge
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.internal.bind.JsonTreeReader
import com.google.gson.internal.bind.JsonTreeWriter
import com.velvadex.android.common.MmfLogger

/**
 * Simple class to bridge internal analytics manager with Gym Workouts module.
 */
class GymWorkoutSdkAnalyticsBridge @Inject constructor(): AnalyticsBridge {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun reportEvent(eventName: String, attributes: Any?) {
        reportEvent(eventName, attributes, null)
    }

    /**
     * The timestamp is accepted but never forwarded to the analytics manager.
     */
    fun reportEvent(eventName: String?, attributes: Any?, timestamp: Date?) {
        // A null event name drops the event entirely instead of tracking it.
        analyticsManager.trackGenericEvent(eventName ?: return, convertAttributes(attributes))
    }

    /**
     * Attempts to convert any given attribute object to a single level map of string objects.
     *
     * @return The attributes represented as a single level map, or no attributes if parsing failed.
     */
    fun convertAttributes(attributes: Any?): Map<String, Any>? {
        return try {
            val gson = Gson()
            // Serialize the object into a Json tree; a null object becomes a Json null.
            val tree: JsonElement? = if (attributes == null) {
                JsonNull.INSTANCE
            } else {
                val writer = JsonTreeWriter()
                // Serializing with the runtime class keeps subclass fields that the declared type
                // would miss.
                gson.toJson(attributes, attributes.javaClass, writer)
                writer.get()
            }
            tree?.let {
                // Reading the tree back as Map<String, Any> flattens only the top level; nested
                // objects stay as Gson's own map and list types.
                gson.fromJson(
                    JsonTreeReader(it),
                    TypeToken.get(object : TypeToken<Map<String, Any>>() {}.type)
                ) as Map<String, Any>?
            }
        } catch (e: Exception) {
            // Any serialization or cast failure is logged and the event is still tracked with null
            // attributes.
            MmfLogger.error(GymWorkoutSdkAnalyticsBridge::class.java, "Failed to parse client events attribute object into single level Map<String, String>.", e)
            null
        }
    }
}
