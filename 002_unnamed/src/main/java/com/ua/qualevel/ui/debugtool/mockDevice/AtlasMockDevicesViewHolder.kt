/*
 * Renders one mock device row and colours its name by whether the device is advertising. Each bind
 * asks AtlasUiManager's mock controller for the device's spec, so the colour reflects the saved
 * configuration at bind time. The add row is recognised by its nickname text, not by its position.
 */
package com.ua.qualevel.ui.debugtool.mockDevice

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ua.qualevel.core.mock.util.MockAtlasUtil.getLongFromParam
import com.ua.qualevel.ui.AtlasUiManager
import com.ua.qualevel.ui.R
import com.ua.dalnelia.mock.MockDevice

class AtlasMockDevicesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
{
    private val deviceNameView: TextView = itemView.findViewById(R.id.atlas_mock_device_item_name)

    // A mock device advertises unless its scan delay is negative
    private fun isAdvertising(deviceAddress: String): Boolean {
        // A missing spec for the address counts as not advertising, so the name shows red.
        val spec = AtlasUiManager.getAtlasMockController().getSpec(deviceAddress)
        if (spec != null) {
            val params = spec.parameters
            // For example, a scanDelay of 0 gives green and -1 gives red.
            return params.getLongFromParam("scanDelay") >= 0
        }
        return false
    }

    fun bind(device: MockDevice, clickListener: View.OnClickListener) {
        val context = itemView.context
        // A real device nicknamed exactly like the add label would also be drawn black.
        val deviceNameColor: Int = if (device.mockNickname == ADD_DEVICE_FIELD) {
            ContextCompat.getColor(context, R.color.text_black)
        } else {
            if (isAdvertising(device.mockAddress)) {
                ContextCompat.getColor(context, R.color.selected_workout_green)
            } else {
                ContextCompat.getColor(context, R.color.common_ua_text_color_red)
            }
        }
        deviceNameView.setTextColor(deviceNameColor)
        deviceNameView.text = device.mockNickname
        // The listener is set again on every bind because a recycled view still holds the previous
        // row's listener.
        itemView.setOnClickListener(clickListener)
    }

    companion object {
        private const val ADD_DEVICE_FIELD = "Add new device"
    }
}
