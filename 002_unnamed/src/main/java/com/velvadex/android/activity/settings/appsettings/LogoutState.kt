package com.velvadex.android.activity.settings.appsettings

/**
 * The outcome of a logout request that SettingsViewModel posts to the settings screen.
 */
enum class LogoutState {
    LOGGED_OUT,
    HAS_PENDING_WORKOUTS,
    RECORDING_WORKOUT
}
