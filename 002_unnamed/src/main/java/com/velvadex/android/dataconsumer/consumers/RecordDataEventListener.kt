/*
 * Declares recording-related callbacks, such as start, stop, pause, hold-to-finish, timeouts and
 * voice, coaching and feedback settings updates, as open methods with empty bodies. Subclasses
 * override only the events they react to, and every other call does nothing.
 */
package com.velvadex.android.dataconsumer.consumers

import com.velvadex.android.dal.settings.voice.CoachingSettings
import com.velvadex.android.dal.settings.voice.FeedbackSettings
import com.velvadex.android.dal.settings.voice.VoiceSettings
import com.velvadex.android.dataconsumer.DataListener

/**
 * Unlike the other listener types here, no member is abstract, so a subclass compiles with no
 * overrides at all.
 */
abstract class RecordDataEventListener : DataListener() {
    open fun onRecordStartedEvent(showSpeed: Boolean) {}
    open fun onRecordStoppedEvent() {}
    open fun onRecordSavedEvent(isStartedByRemote: Boolean) {}
    open fun onRecordDiscardEvent() {}
    open fun onRecordPausedEvent() {}
    open fun onRecordResumedEvent() {}
    open fun onDurationUpdated() {}
    open fun onRecordWorkoutStateChangedEvent(isPaused: Boolean) {}
    open fun onRecordHoldToFinishStarted() {}
    open fun onRecordHoldToFinishEnded(isSuccessful: Boolean) {}
    open fun onRecordStatsViewStarted(isExpanded: Boolean) {}
    open fun onRecordManagerPrepareTimeout() {}
    open fun onPreferSpeedEvent() {}
    open fun onVoiceSettingsUpdate(voiceSettings: VoiceSettings) {}
    open fun onCoachingSettingsUpdated(coachingSettings: CoachingSettings) {}
    open fun onFeedbackSettingsUpdated(feedbackSettings: FeedbackSettings) {}
}
