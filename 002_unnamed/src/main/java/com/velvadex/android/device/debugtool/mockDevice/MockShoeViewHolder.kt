/*
 * Shows one mock device name, colored by state: the "Add new device" placeholder in black,
 * otherwise green when isAdvertising holds for its address and red when it does not. isAdvertising
 * looks up the config through ShoeUiManager.atlasMockController and treats a missing config as not
 * advertising.
 */
package com.velvadex.android.device.debugtool.mockDevice

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.R
import com.velvadex.android.device.ShoeUiManager
import unnamed.AdvertisementUtils
import unnamed.AtlasMockDevice
import androidx.core.content.ContextCompat

class MockShoeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val deviceNameView: TextView = itemView.findViewById(R.id.atlas_mock_device_item_name)

    private fun isAdvertising(deviceAddress: String): Boolean {
        val isAdvertising = ShoeUiManager.atlasMockController.getConfig(deviceAddress)?.let { config ->
            AdvertisementUtils.getAdvertisingValue(0L, config.advertisementData) >= 0L
        } ?: false

        return isAdvertising
    }

    fun bind(device: AtlasMockDevice, clickListener: View.OnClickListener) {
        val context = itemView.context
        val color: Int
        if (device.name != "Add new device") {
            color = if (isAdvertising(device.address)) {
                ContextCompat.getColor(context, R.color.selected_workout_green)
            } else {
                ContextCompat.getColor(context, R.color.common_ua_text_color_red)
            }
        } else {
            color = ContextCompat.getColor(context, R.color.text_black)
        }
        deviceNameView.setTextColor(color)
        deviceNameView.text = device.name
        // The listener is replaced on every bind, so a recycled row never keeps the previous
        // item's handler.
        itemView.setOnClickListener(clickListener)
    }
}
