/*
 * Reads and writes boolean settings in the private "video_player_prefs" preferences file,
 * reopening it on each call; writes use apply, so they persist asynchronously.
 */
package unnamed

import android.content.Context

/**
 * 提供各类偏好设置。
 */
class PlayerDefaults(
    private val context: Context
) {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return context.getSharedPreferences("video_player_prefs", Context.MODE_PRIVATE).getBoolean(key, defaultValue)
    }

    fun putBoolean(key: String, value: Boolean) {
        context.getSharedPreferences("video_player_prefs", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
    }

    companion object {

    }
}
