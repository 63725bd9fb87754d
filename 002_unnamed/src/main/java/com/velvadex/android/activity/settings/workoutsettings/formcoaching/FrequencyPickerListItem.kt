package com.velvadex.android.activity.settings.workoutsettings.formcoaching

/**
 * A row of the form coaching feedback frequency list: the stored key ("low", "recommended", "high"), its name and
 * whether it is the chosen one.
 */
data class FrequencyPickerListItem(val frequency: String, val name: Int, var isSelected: Boolean)
