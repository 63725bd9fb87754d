/*
 * Persists whether the app is in the foreground in a private preferences file, so the flag can be
 * read back later.
 */
package com.velvadex.android.config

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AppStateManager @Inject constructor(
    @ApplicationContext appContext: Context
) {
    private val appStatePreferences: SharedPreferences by lazy {
        appContext.getSharedPreferences("app_state_manager", Context.MODE_PRIVATE)
    }

    fun isAppInForeground(): Boolean {
        // Defaults to true when nothing has been written yet.
        return appStatePreferences.getBoolean("app_in_foreground", true)
    }

    fun setAppInBackground(forceUpdate: Boolean) {
        val edit = appStatePreferences.edit()
        edit.putBoolean("app_in_foreground", false)
        // commit writes synchronously before returning, while apply writes in the background;
        // forceUpdate makes the caller block until the value is stored.
        if (forceUpdate) {
            edit.commit()
        } else {
            edit.apply()
        }
    }

    fun setAppInForeground() {
        appStatePreferences.edit {
            putBoolean("app_in_foreground", true)
        }
    }
}
