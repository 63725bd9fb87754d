/*
 * Shows the single Health Connect row, with fixed icon, title and click handler set in init. Only
 * the status subtitle changes per bind.
 */
package com.velvadex.android.activity.device

import android.view.View
import com.velvadex.android.R
import com.velvadex.android.ui.view.BaseViewHolder
import com.fennora.baselayer.component.listitem.ListItemStartImage
import unnamed.HealthConnectItemListener

class HealthConnectViewHolder(itemView: View, listener: HealthConnectItemListener) : BaseViewHolder(itemView) {

    private val deviceItemView: ListItemStartImage = itemView.findViewById(R.id.connection_item)

    init {
        deviceItemView.setImage(R.drawable.health_connect)
        deviceItemView.titleText = itemView.context.getString(R.string.health_connect)
        // Clicks report the position current at click time.
        deviceItemView.setOnClickListener { listener.onClick(adapterPosition) }
    }

    fun bind(isConnected: Boolean, isRecent: Boolean) {
        // Connected beats recent. Neither case clears the subtitle, so recycled rows show no stale
        // status.
        when {
            isConnected -> deviceItemView.setSubtitleText(itemView.context.getString(R.string.device_connect_connected))
            isRecent -> deviceItemView.setSubtitleText(itemView.context.getString(R.string.disconnected))
            else -> deviceItemView.setSubtitleText(null)
        }
    }
}
