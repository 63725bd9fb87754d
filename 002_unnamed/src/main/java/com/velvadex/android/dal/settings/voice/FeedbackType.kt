package com.velvadex.android.dal.settings.voice

/**
 * What triggers voice feedback: every so many meters or every so many seconds. Stored by name.
 */
enum class FeedbackType {
    DISTANCE,
    DURATION
}
