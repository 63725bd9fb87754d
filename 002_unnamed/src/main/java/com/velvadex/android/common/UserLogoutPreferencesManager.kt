/*
 * Stores per-user settings that a logout must wipe in a private SharedPreferences file, here
 * whether the height and weight prompt has been seen. The context is field-injected, so the file
 * is opened lazily on first use, after injection has set it. clear wipes the whole file.
 */
package com.velvadex.android.common

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Keeps track of user specific preferences that should be cleared after a user logs out.
 */
class UserLogoutPreferencesManager @Inject constructor() {

    @ApplicationContext
    @Inject
    internal lateinit var context: Context

    val heightWeightDialogPreferences: HeightWeightDialogPreferences by lazy {
        HeightWeightDialogPreferences()
    }

    inner class HeightWeightDialogPreferences {

        /**
         * Must stay lazy because context is lateinit and is only set by field injection after
         * construction.
         */
        private val preferences: SharedPreferences by lazy {
            context.getSharedPreferences(
                "Height Weight Dialog Preferences",
                Context.MODE_PRIVATE
            )
        }

        fun clear() {
            preferences.edit {
                clear()
            }
        }

        /**
         * Defaults to false when the key is absent, such as after clear.
         */
        var hasSeenPrompt: Boolean
            get() = preferences.getBoolean("hasSeen", false)
            set(value) {
                // The androidx edit helper applies asynchronously by default, so a read right
                // after a write still sees the new in-memory value.
                preferences.edit {
                    putBoolean("hasSeen", value)
                }
            }

    }
}
