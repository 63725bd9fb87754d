/*
 * Builds the devices row as a vertical LinearLayout, with one inflated item per device showing its
 * name and connection status. Each bind rebuilds the whole list from the model.
 */
package com.velvadex.android.activity.settings.workoutsettings.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.velvadex.android.R
import com.velvadex.android.activity.settings.workoutsettings.adapter.module.WorkoutSettingsModuleHelper
import com.velvadex.android.activity.settings.workoutsettings.model.WorkoutSettingsDevicesModel
import com.velvadex.android.databinding.WorkoutSettingsDeviceItemBinding
import com.velvadex.android.device.data.DeviceWrapper

/**
 * The user's remembered devices and shoes, one item each with its name and whether it is connected.
 */
class WorkoutSettingsDevicesViewHolder(parent: ViewGroup, moduleHelper: WorkoutSettingsModuleHelper) : WorkoutSettingsViewHolder(
    LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }, moduleHelper) {

    override fun onBind(module: Any?) {
        val model = module as WorkoutSettingsDevicesModel
        val list = itemView as ViewGroup
        // A recycled holder keeps the children from its previous bind, so they are cleared first.
        list.removeAllViews()
        // User devices come first, then atlas devices. A null list counts as empty, so two null
        // lists leave the row with no items.
        val devices: List<DeviceWrapper> = model.userDevices.orEmpty() + model.atlasDevices.orEmpty()
        for (device in devices) {
            val item = WorkoutSettingsDeviceItemBinding.inflate(LayoutInflater.from(list.context), list, true)
            // A wrapper with no device leaves the name text null, which shows as empty.
            item.deviceName.text = device.device?.name
            // The status comes from isConnected at bind time and changes only when the row is
            // bound again.
            item.connectionStatus.setText(if (device.isConnected) R.string.connected else R.string.disconnected)
        }
    }

    override fun onRecycled() {}
}
