package com.velvadex.android.activity.settings.formcoaching

import com.velvadex.android.R
import com.velvadex.android.config.scope.ForApplication
import com.velvadex.android.dal.settings.voice.VoiceSettings
import com.velvadex.android.dal.settings.voice.VoiceSettingsDataSource
import com.velvadex.android.formcoaching.FormCoachingPreferences
import com.velvadex.android.studio.storage.StudioFormCoachingStateStorage
import com.velvadex.core.coroutines.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Helper Class to manage the form coaching settings
 */
@ForApplication
class FormCoachingSettingsRepository @Inject constructor() {

    @Inject
    internal lateinit var formCoachingPreferences: FormCoachingPreferences

    @Inject
    internal lateinit var studioFormCoachingStateStorge: StudioFormCoachingStateStorage

    @Inject
    @ForApplication
    internal lateinit var voiceSettingsDataSource: VoiceSettingsDataSource

    @Inject
    internal lateinit var dispatcherProvider: DispatcherProvider

    /**
     * Holds the settings from the most recent refresh. It is shared by the save and update calls.
     */
    private var voiceSettings: VoiceSettings? = null

    fun getFrequencies(): ArrayList<FrequencyPickerListItem> {
        val frequencyList = ArrayList<FrequencyPickerListItem>()
        val selectedFrequency = formCoachingPreferences.getFormCoachingFeedbackFrequency()
        frequencyList.add(FrequencyPickerListItem("low", R.string.frequency_low, false))
        frequencyList.add(FrequencyPickerListItem("recommended", R.string.frequency_recommended, false))
        frequencyList.add(FrequencyPickerListItem("high", R.string.frequency_high, false))

        // Matching is an exact string comparison. If the stored value equals none of the three
        // keys, no item is marked selected.
        frequencyList.forEach { frequency ->
            if (frequency.frequency == selectedFrequency) {
                frequency.isSelected = true
            }
        }
        return frequencyList
    }

    fun getSelectedFrequency(): String {
        return formCoachingPreferences.getFormCoachingFeedbackFrequency()
    }

    suspend fun getVoiceSettings(): VoiceSettings? {
        withContext(dispatcherProvider.io()) {
            // Replaces the cached copy on every call, so edits made through
            // updateFormCoachingSetting and not yet saved are dropped.
            voiceSettings = voiceSettingsDataSource.refresh()
        }
        return voiceSettings
    }

    /**
     * Saves the local settings to database
     */
    suspend fun saveVoiceSettingsToDatabase() {
        withContext(dispatcherProvider.io()) {
            // Skips saving while nothing has been loaded, since only the cached copy is written.
            voiceSettings?.let {
                voiceSettingsDataSource.save(it)
            }
        }
    }

    suspend fun updateFormCoachingSetting(enabled: Boolean) {
        withContext(dispatcherProvider.io()) {
            // Changes only the cached object, and does nothing until getVoiceSettings has loaded
            // one. It is persisted only when saveVoiceSettingsToDatabase runs.
            voiceSettings?.let {
                it.setFormCoachingEnabled(enabled)
            }
        }
    }

    fun updateFrequencySetting(frequency: String) {
        formCoachingPreferences.setFormCoachingFeedbackFrequency(frequency)
        // Keeps the studio storage in step with the preference, so both receive the same key
        // string.
        studioFormCoachingStateStorge.updateFrequencyConfiguration(frequency)
    }
}
