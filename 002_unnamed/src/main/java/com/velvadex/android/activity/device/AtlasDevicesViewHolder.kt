/*
 * Shows one list row whose title is fixed to the support_atlas string. Clicks go to the listener
 * with the row's position, and bind only swaps the row's image.
 */
package com.velvadex.android.activity.device

import android.view.View
import com.velvadex.android.R
import com.velvadex.android.ui.view.BaseViewHolder
import com.fennora.baselayer.component.listitem.ListItemStartImage
import unnamed.AtlasDeviceItemListener

class AtlasDevicesViewHolder(itemView: View, private val listener: AtlasDeviceItemListener) : BaseViewHolder(itemView) {
    private val deviceItem: ListItemStartImage = itemView.findViewById(R.id.connection_item)

    init {
        // The position is read when the click happens, not when the holder is built, so it follows
        // the row after items move.
        deviceItem.setOnClickListener { listener.onClick(adapterPosition) }
        // The title is set once here because bind never changes it, so every bound row shows the
        // same title.
        deviceItem.titleText = itemView.context.getString(R.string.support_atlas)
    }

    fun bind(resourceId: Int) {
        deviceItem.setImage(resourceId)
    }
}
