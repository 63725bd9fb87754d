package com.velvadex.android.activity.settings.workoutsettings.delaytimer

import com.velvadex.android.dal.settings.record.RecordStartDelay

/**
 * A row of the delay timer list: the on/off switch (no delay), or one of the delays, checked when
 * it is the stored one.
 */
sealed class DelayTimeListItem {
    data class OnOff(val enabled: Boolean) : DelayTimeListItem()

    data class Delay(val delay: RecordStartDelay, val selected: Boolean) : DelayTimeListItem()
}
