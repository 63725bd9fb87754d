package unnamed

import android.content.Context

/**
 * The ids of the activities picked in activity searches, most recent first, kept in shared
 * preferences.
 */
class RecentSearchCache(context: Context) {

    private val preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getRecentSearchIds(): List<String> =
        preferences.getString(KEY_RECENT_IDS, null)?.split(SEPARATOR)?.filter { it.isNotEmpty() } ?: emptyList()

    /**
     * Puts the id first; an id picked before moves up instead of standing twice.
     */
    fun add(id: String) {
        val ids = listOf(id) + getRecentSearchIds().filter { it != id }
        preferences.edit().putString(KEY_RECENT_IDS, ids.joinToString(SEPARATOR)).apply()
    }

    private companion object {
        const val PREFS_NAME = "gym_workouts_recent_activity_searches"
        const val KEY_RECENT_IDS = "recent_activity_ids"
        const val SEPARATOR = ","
    }
}
