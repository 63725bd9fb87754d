package com.velvadex.android.activity.notificationsettings

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.R
import com.velvadex.android.dal.notificationsettings.NotificationSetting
import com.fennora.baselayer.component.listitem.ListItemSwitch
import unnamed.SettingsChangedListener

class NotificationSettingsViewHolder(
    private val view: View,
    val callback: (NotificationSetting, checked: Boolean) -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * Holders are recycled, so the checked state and listener are set again on every bind. The
     * listener is attached after isChecked is set, so the old listener from a previous row may
     * still receive that change.
     */
    fun bind(setting: NotificationSetting) {
        view.findViewById<ListItemSwitch>(R.id.list_item_switch).apply {
            setChecked(setting.subscribed)
            setOnSettingsChangedListener(SettingOnCheckedChangeListener(setting))
            titleText = setting.name
        }
    }

    /**
     * Captures the setting bound at creation, so the callback reports that row's setting with the
     * new checked state.
     */
    inner class SettingOnCheckedChangeListener(private val setting: NotificationSetting) : SettingsChangedListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            callback(setting, isChecked)
        }

        /**
         * Clicks are ignored; only checked-state changes reach the callback.
         */
        override fun onClick(v: View?) {
        }
    }
}
