package com.velvadex.android.activity.feed

import android.content.Context
import android.content.SharedPreferences
import com.ua.zenvenix.privacy.Privacy
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The feed's preferences: the privacy level new posts get, kept in shared preferences (the
 * settings database hands over the level its old feedSettings table held).
 */
@Singleton
class FeedPreferencesStore @Inject constructor(@ApplicationContext private val context: Context) {

    private val preferences: SharedPreferences by lazy { createPreferences(this) }

    var privacyLevel: Int
        get() = preferences.getInt(KEY_PRIVACY_LEVEL, Privacy.PrivacyLevel.PUBLIC.id)
        set(value) = preferences.edit().putInt(KEY_PRIVACY_LEVEL, value).apply()

    companion object {
        private const val PREFERENCES_NAME = "feedPreferences"
        private const val KEY_PRIVACY_LEVEL = "privacyLevel"

        @JvmStatic
        fun createPreferences(store: FeedPreferencesStore): SharedPreferences =
            store.context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }
}
