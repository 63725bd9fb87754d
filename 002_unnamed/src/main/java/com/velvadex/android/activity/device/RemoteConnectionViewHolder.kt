/*
 * Shows a remote connection row where icon, name, click handler and status subtitle all come from
 * each bind. This lets one holder be reused for different connections.
 */
package com.velvadex.android.activity.device

import android.view.View
import com.velvadex.android.R
import com.velvadex.android.ui.view.BaseViewHolder
import com.fennora.baselayer.component.listitem.ListItemStartImage
import unnamed.RemoteConnectionItemListener

class RemoteConnectionViewHolder(
    itemView: View,
    private val listener: RemoteConnectionItemListener
) : BaseViewHolder(itemView) {

    private val deviceItemView: ListItemStartImage = itemView.findViewById(R.id.connection_item)

    fun bind(name: String, imageResId: Int, isConnected: Boolean, isRecent: Boolean) {
        // The image is set per bind, not in init, because each connection supplies its own
        // drawable resource.
        deviceItemView.setImage(imageResId)
        deviceItemView.titleText = name
        // A new click listener replaces the previous one on every bind. It reports the position
        // current at click time.
        deviceItemView.setOnClickListener { listener.onClick(adapterPosition) }

        when {
            isConnected -> deviceItemView.setSubtitleText(itemView.context.getString(R.string.device_connect_connected))
            isRecent -> deviceItemView.setSubtitleText(itemView.context.getString(R.string.disconnected))
            else -> deviceItemView.setSubtitleText(null) // Clear subtitle if not connected or recent
        }
    }
}
