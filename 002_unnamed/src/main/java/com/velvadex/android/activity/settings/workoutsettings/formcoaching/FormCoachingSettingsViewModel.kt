/*
 * Holds the form coaching screen's state in two LiveData values: a setting status and the
 * frequency list. fetchFormCoachingSetting works out the status from the user's attributes, the
 * shoe connection and the stored voice settings. onSwitchToggled writes the new on/off value
 * through the repository and then sets the status to match. A frequency choice goes to the
 * repository at once, and the list is then rebuilt from it. Nothing reaches the database until
 * saveSettings runs.
 */
package com.velvadex.android.activity.settings.workoutsettings.formcoaching

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.formcoaching.FormCoachingManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.UserManager2

/**
 * The form coaching settings: on or off (kept in the voice settings), and how often feedback is given. Form coaching
 * needs the user's height or weight and a connected shoe; without them the screen says which is missing.
 */
class FormCoachingSettingsViewModel @Inject constructor(
    private val formCoachingSettingsRepository: FormCoachingSettingsRepository,
    private val deviceManagerWrapper: DeviceManagerWrapper,
    private val formCoachingManager: FormCoachingManager,
    private val userManager: UserManager2,
    private val analyticsManager: AnalyticsManager,
) : ViewModel() {

    /**
     * ENABLED and DISABLED mirror the stored switch; the other two name what stops form coaching.
     */
    enum class FormCoachingSetting { ENABLED, DISABLED, NOT_CONNECTED, MISSING_HEIGHT_WEIGHT }

    /**
     * Its value is null until the first fetch or toggle sets it, so observers must accept null.
     */
    private val mutableFormCoachingSetting = MutableLiveData<FormCoachingSetting?>()
    val formCoachingSetting: LiveData<FormCoachingSetting?> = mutableFormCoachingSetting

    private val mutableFrequencyPickerList = MutableLiveData<List<FrequencyPickerListItem>>()
    val frequencyPickerList: LiveData<List<FrequencyPickerListItem>> = mutableFrequencyPickerList

    /** A missing height and weight is told before a missing shoe, as the workout settings' row tells them. */
    fun fetchFormCoachingSetting() {
        viewModelScope.launch {
            val voiceSettings = formCoachingSettingsRepository.getVoiceSettings()
            // The first failing check wins: a user with height and weight but no connected shoe
            // gets NOT_CONNECTED, whatever the stored switch says.
            mutableFormCoachingSetting.value = when {
                !formCoachingManager.hasRequiredFormCoachingAttributes(userManager.currentUser) ->
                    FormCoachingSetting.MISSING_HEIGHT_WEIGHT
                !deviceManagerWrapper.isAtlasV2Connected() -> FormCoachingSetting.NOT_CONNECTED
                // Null voice settings fall through to ENABLED, because null == false is false.
                voiceSettings?.formCoachingEnabled == false -> FormCoachingSetting.DISABLED
                else -> FormCoachingSetting.ENABLED
            }
        }
    }

    fun fetchFrequencyPickerList() {
        mutableFrequencyPickerList.value = formCoachingSettingsRepository.getFrequencies()
    }

    fun onSwitchToggled(isChecked: Boolean) {
        // The event is tracked before the repository write, so it is sent even if that write
        // throws.
        analyticsManager.trackGenericEvent("form_coaching_toggled",
            AnalyticsManager.mapOf("option_selected", if (isChecked) "enabled" else "disabled"))
        viewModelScope.launch {
            formCoachingSettingsRepository.updateFormCoachingSetting(isChecked)
            // Set only after the update returns; it replaces any earlier status, including
            // NOT_CONNECTED or MISSING_HEIGHT_WEIGHT.
            mutableFormCoachingSetting.value = if (isChecked) FormCoachingSetting.ENABLED else FormCoachingSetting.DISABLED
        }
    }

    fun onFrequencySelected(item: FrequencyPickerListItem) {
        formCoachingSettingsRepository.updateFrequencySetting(item.frequency)
        // The list is rebuilt from the repository, so the checked row follows the stored
        // frequency.
        fetchFrequencyPickerList()
    }

    fun saveSettings() {
        viewModelScope.launch {
            formCoachingSettingsRepository.saveVoiceSettingsToDatabase()
        }
    }
}
