package com.velvadex.android.common

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * What the activity feed keeps between visits: the index of the tab the user last chose, which
 * the feed opens on next time.
 */
@Singleton
class ActivityFeedStorage @Inject constructor(@ApplicationContext private val context: Context) {

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    /** The last chosen tab's index; 0 (the first tab) when none was chosen yet. */
    fun getStickyTab(): Int = preferences.getInt(KEY_STICKY_TAB, 0)

    fun setStickyTab(index: Int) {
        preferences.edit().putInt(KEY_STICKY_TAB, index).apply()
    }

    companion object {
        private const val PREFERENCES_NAME = "activityFeedStorage"
        private const val KEY_STICKY_TAB = "stickyTab"
    }
}
