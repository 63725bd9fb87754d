/*
 * Shows one device row whose icon and click handler are set once in init, while title, status
 * subtitle and accessibility text are set on each bind. Clicks report the holder's adapter
 * position to the listener.
 */
package com.velvadex.android.activity.device

import android.view.View
import com.velvadex.android.R
import com.velvadex.android.ui.view.BaseViewHolder
import com.fennora.baselayer.component.listitem.ListItemStartImage
import unnamed.DeviceItemListener

class DevicesViewHolder(itemView: View, private val listener: DeviceItemListener) : BaseViewHolder(itemView) {

    private val deviceItemView: ListItemStartImage = itemView.findViewById(R.id.connection_item)

    init {
        deviceItemView.setImage(R.drawable.hr_connect)
        // The position is read when the click happens, not when the holder is created, so it
        // follows the row's current place in the list.
        deviceItemView.setOnClickListener { listener.onClick(adapterPosition) }
    }

    fun bind(title: String, isConnected: Boolean, isRecent: Boolean) {
        deviceItemView.titleText = title

        // Connected takes precedence over recent. Otherwise the subtitle is cleared so a recycled
        // row does not keep old text.
        when {
            isConnected -> deviceItemView.setSubtitleText(itemView.context.getString(R.string.device_connect_connected))
            isRecent -> deviceItemView.setSubtitleText(itemView.context.getString(R.string.disconnected))
            else -> deviceItemView.setSubtitleText(null)
        }

        // The accessibility description mirrors the title.
        itemView.contentDescription = title
    }
}
