package com.velvadex.android.activity.settings.workoutsettings.adapter.module

/**
 * The rows of the workout settings list in screen order; value is the row's key in the sparse
 * model lists and its view type.
 */
enum class WorkoutSettingsModulePosition(val value: Int) {
    SELECT_ACTIVITY(0),
    TITLE(1),
    LIVE_TRACKING(2),
    DISPLAY_LOCK(3),
    AUTO_PAUSE(4),
    FORM_COACHING(5),
    FORM_COACHING_TOGGLE(6),
    COACHING(7),
    VOICE_FEEDBACK(8),
    DELAY_TIMER(9),
    CONFIGURE_STATS(10),
    MY_DEVICES(11);

    companion object {
        fun fromValue(value: Int): WorkoutSettingsModulePosition = values().first { it.value == value }
    }
}
