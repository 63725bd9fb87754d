package com.velvadex.android.activity.settings.workoutsettings.delaytimer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvadex.android.dal.settings.record.RecordStartDelay
import com.velvadex.android.record.prefs.RecordSettingsStorage
import javax.inject.Inject
import unnamed.DelayTimeListener

/**
 * The record countdown setting: the delay before a recording starts, kept in the record settings.
 * Switching it on starts with the shortest delay; off is no delay.
 */
class DelayTimerSettingsViewModel @Inject constructor(
    private val recordSettingsStorage: RecordSettingsStorage
) : ViewModel(), DelayTimeListener {

    private val mutableDelayTimeList = MutableLiveData<List<DelayTimeListItem>>()
    val delayTimeList: LiveData<List<DelayTimeListItem>> = mutableDelayTimeList

    /**
     * The switch, then the delays while it is on; a stored delay that is none of them shows as off.
     */
    fun fetchDelayTimes() {
        val stored = RecordStartDelay.values().firstOrNull { it.toMillis() == recordSettingsStorage.delayStartMs }
            ?: RecordStartDelay.OFF
        val enabled = stored != RecordStartDelay.OFF
        val items = mutableListOf<DelayTimeListItem>(DelayTimeListItem.OnOff(enabled))
        if (enabled) {
            RecordStartDelay.values().filter { it != RecordStartDelay.OFF }
                .mapTo(items) { DelayTimeListItem.Delay(it, it == stored) }
        }
        mutableDelayTimeList.value = items
    }

    override fun delayTimeOnOffToggled(enabled: Boolean) {
        val delay = if (enabled) RecordStartDelay.FIVE_SECS else RecordStartDelay.OFF
        recordSettingsStorage.delayStartMs = delay.toMillis()
        fetchDelayTimes()
    }

    override fun onDelayTimeSelected(delayTime: Long) {
        recordSettingsStorage.delayStartMs = delayTime
        fetchDelayTimes()
    }
}
