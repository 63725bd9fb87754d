package com.velvadex.android.activity.settings.viewmodel

import com.velvadex.android.dal.settings.voice.FeedbackSettings
import com.velvadex.android.dal.settings.voice.VoiceSettings

/**
 * The voice and feedback settings that VoiceFeedbackViewModel loads together and posts as one value.
 */
data class UserSettings(
    val voiceSettings: VoiceSettings?,
    val feedbackSettings: FeedbackSettings?
)
