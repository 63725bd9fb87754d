/*
 * Shows the single Samsung Health row, with fixed icon, title and click handler set in init. Each
 * bind only refreshes the connected/disconnected subtitle.
 */
package com.velvadex.android.activity.device

import android.view.View
import com.velvadex.android.R
import com.velvadex.android.ui.view.BaseViewHolder
import com.fennora.baselayer.component.listitem.ListItemStartImage
import unnamed.SHealthItemListener

class SHealthViewHolder(itemView: View, listener: SHealthItemListener) : BaseViewHolder(itemView) {

    private val deviceItemView: ListItemStartImage = itemView.findViewById(R.id.connection_item)

    init {
        deviceItemView.setImage(R.drawable.shealth_connect)
        deviceItemView.titleText = itemView.context.getString(R.string.s_health)
        // The position is read when clicked, so it stays correct after rows move.
        deviceItemView.setOnClickListener { listener.onClick(adapterPosition) }
    }

    fun bind(isConnected: Boolean, isRecent: Boolean) {
        // Connected is checked before recent. With neither flag set, the subtitle is cleared so a
        // reused row drops old text.
        when {
            isConnected -> deviceItemView.setSubtitleText(itemView.context.getString(R.string.device_connect_connected))
            isRecent -> deviceItemView.setSubtitleText(itemView.context.getString(R.string.disconnected))
            else -> deviceItemView.setSubtitleText(null) // Clear subtitle if not connected or recent
        }
    }
}
