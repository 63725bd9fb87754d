/*
 * Renders each BtleDescriptor as a row in sensorconnect_alertitem, reusing rows through a holder
 * stored in the view's tag. It shows the descriptor's name, or its device address when there is no
 * name, plus the text and image of its current state.
 */
package com.velvadex.android.activity.device

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.velvadex.android.R
import com.velvadex.android.sensor.btle.BtleDescriptor

class BtleListAdapter(context: Context) : ArrayAdapter<BtleDescriptor>(context, R.layout.sensorconnect_alertitem) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertViewTemp = convertView
        val holder: ViewHolder

        // A null convertView means there is no row to recycle, so the row is inflated and its
        // holder is attached as the tag. Otherwise the existing holder is taken back from the tag.
        if (convertViewTemp == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertViewTemp = inflater.inflate(R.layout.sensorconnect_alertitem, parent, false)

            holder = ViewHolder(convertViewTemp!!)
            convertViewTemp.tag = holder
        } else {
            holder = convertViewTemp.tag as ViewHolder
        }

        // If getItem returns null, the row is returned unchanged and keeps whatever it showed
        // before.
        getItem(position)?.let { item ->
             if (item.name != null) {
                 holder.text.setText(item.name)
             } else {
                 holder.text.setText(item.device.address)
             }

            val stringId = item.state.stringId
            // A stringId of 0 means the state has no text. The description is blanked in that case
            // so a recycled row does not show the previous item's text.
            if (stringId != 0) {
                holder.description.setText(stringId)
            } else {
                holder.description.text = ""
            }

            val imageId = item.state.imageId
            if (imageId != 0) {
                holder.image.setImageResource(imageId)
            }
        }

        return convertViewTemp
    }
}
