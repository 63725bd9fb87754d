/*
 * Manages two kinds of form coaching settings. The feedback frequency is read from and written
 * straight to the preferences and the state storage. The voice settings are loaded from the data
 * source into one cached object, changed in memory, and written back on request. getVoiceSettings
 * must run first, because the toggle and the save act only on that cached copy. All voice settings
 * work runs on the fifo dispatcher.
 */
package com.velvadex.android.activity.settings.workoutsettings.formcoaching

import com.velvadex.android.R
import com.velvadex.core.di.scope.ForApplication
import com.velvadex.android.dal.settings.voice.VoiceSettings
import com.velvadex.android.dal.settings.voice.VoiceSettingsDataSource
import com.velvadex.android.formcoaching.FormCoachingPreferences
import javax.inject.Inject
import kotlinx.coroutines.withContext
import unnamed.DispatcherProvider
import unnamed.FormCoachingStateStorage

/**
 * Helper Class to manage the form coaching settings
 */
@ForApplication
class FormCoachingSettingsRepository @Inject constructor() {

    @Inject
    internal lateinit var formCoachingPreferences: FormCoachingPreferences

    @Inject
    internal lateinit var studioFormCoachingStateStorge: FormCoachingStateStorage

    @Inject
    @ForApplication
    internal lateinit var voiceSettingsDataSource: VoiceSettingsDataSource

    @Inject
    internal lateinit var dispatcherProvider: DispatcherProvider

    /**
     * Stays null until getVoiceSettings finishes; while it is null, the toggle and the save do
     * nothing.
     */
    private var voiceSettings: VoiceSettings? = null

    fun getFrequencies(): ArrayList<FrequencyPickerListItem> {
        val frequencyList = ArrayList<FrequencyPickerListItem>()
        val selectedFrequency = formCoachingPreferences.formCoachingFeedbackFrequency
        frequencyList.add(FrequencyPickerListItem("low", R.string.frequency_low, false))
        frequencyList.add(FrequencyPickerListItem("recommended", R.string.frequency_recommended, false))
        frequencyList.add(FrequencyPickerListItem("high", R.string.frequency_high, false))

        // If the stored value matches none of the three keys, every item stays unselected; for
        // example, a stored "high" marks only the third item.
        frequencyList.forEach { frequency ->
            if (frequency.frequency == selectedFrequency) {
                frequency.isSelected = true
            }
        }
        return frequencyList
    }

    fun getSelectedFrequency(): String {
        return formCoachingPreferences.formCoachingFeedbackFrequency
    }

    suspend fun getVoiceSettings(): VoiceSettings? {
        withContext(dispatcherProvider.fifo) {
            voiceSettings = voiceSettingsDataSource.refresh()
        }
        return voiceSettings
    }

    /**
     * Saves the local settings to database
     * (on the one background thread, in the order sent: the workout settings read them there once this screen has left)
     */
    suspend fun saveVoiceSettingsToDatabase() {
        withContext(dispatcherProvider.fifo) {
            voiceSettings?.let {
                voiceSettingsDataSource.save(it)
            }
        }
    }

    suspend fun updateFormCoachingSetting(enabled: Boolean) {
        withContext(dispatcherProvider.fifo) {
            // Changes only the cached object; the data source sees the change only after
            // saveVoiceSettingsToDatabase.
            voiceSettings?.let {
                it.formCoachingEnabled = enabled
            }
        }
    }

    fun updateFrequencySetting(frequency: String) {
        // Both stores are written on the caller's thread, not on the fifo dispatcher.
        formCoachingPreferences.formCoachingFeedbackFrequency = frequency
        studioFormCoachingStateStorge.updateFrequencyConfiguration(frequency)
    }
}
