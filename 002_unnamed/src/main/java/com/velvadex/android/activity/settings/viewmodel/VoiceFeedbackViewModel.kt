/*
 * Loads the voice and feedback settings from the repository and publishes them together as one
 * UserSettings value through userSettings. It also saves edits back, syncs the training plan's
 * current voice-feedback flag and posts update events on the EventBus. Nothing is emitted until
 * fetchSettings is called. Both methods launch in viewModelScope, so unfinished work is cancelled
 * when the ViewModel is cleared.
 */
package com.velvadex.android.activity.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.velvadex.android.activity.settings.SettingsRepository
import unnamed.BaseViewModel
import com.velvadex.android.dal.settings.voice.FeedbackSettings
import com.velvadex.android.dal.settings.voice.VoiceSettings
import com.velvadex.android.event.EventBus
import com.velvadex.android.event.type.FeedbackSettingsUpdatedEvent
import com.velvadex.android.event.type.VoiceSettingsUpdatedEvent
import com.velvadex.android.trainingplan.TrainingPlanSettings

import javax.inject.Inject

import kotlinx.coroutines.launch

class VoiceFeedbackViewModel @Inject constructor(
    private val settingsRepo: SettingsRepository,
    private val eventBus: EventBus,
    private val trainingPlanSettings: TrainingPlanSettings
) : BaseViewModel() {

    private val mutableUserSettings = MutableLiveData<UserSettings>()
    val userSettings: LiveData<UserSettings>
        get() = mutableUserSettings

    /**
     * The two fetches run one after the other in a single coroutine, so observers get one combined
     * value rather than two partial ones.
     */
    fun fetchSettings() {
        viewModelScope.launch {
            val voiceSettings = settingsRepo.fetchVoiceSettings()
            val feedbackSettings = settingsRepo.fetchFeedbackSettings()

            mutableUserSettings.postValue(UserSettings(voiceSettings, feedbackSettings))
        }
    }

    fun updateSettings(voiceSettings: VoiceSettings?, feedbackSettings: FeedbackSettings?) {
        viewModelScope.launch {
            // If voiceSettings is null or has no feedbackEnabled value, the training plan flag is
            // set to false rather than left as it was.
            if (voiceSettings?.feedbackEnabled != null) {
                // Force the value of the current SP to be the same as the one choose in settings
                trainingPlanSettings.setCurrentVoiceFeedBackOn(voiceSettings.feedbackEnabled)
            } else {
                trainingPlanSettings.setCurrentVoiceFeedBackOn(false)
            }

            // The events are posted only after this save call returns, and only for arguments that
            // are not null. For example, passing (null, feedback) posts just a
            // FeedbackSettingsUpdatedEvent.
            settingsRepo.saveUserSettings(voiceSettings, feedbackSettings)
            voiceSettings?.let { eventBus.post(VoiceSettingsUpdatedEvent(it)) }
            feedbackSettings?.let { eventBus.post(FeedbackSettingsUpdatedEvent(it)) }
        }

    }

}
