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
     * previous row's listener is removed before isChecked is set, so that change reaches no
     * listener.
     */
    fun bind(setting: NotificationSetting) {
        view.findViewById<ListItemSwitch>(R.id.list_item_switch).apply {
            setOnSettingsChangedListener(null)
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
