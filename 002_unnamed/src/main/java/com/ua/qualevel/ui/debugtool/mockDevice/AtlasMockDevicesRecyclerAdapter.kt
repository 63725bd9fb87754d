/*
 * Lists mock devices and, while fewer devices exist than MockConstants.MOCK_DEVICE_ADDRESSES has
 * entries, appends one trailing "add" row. For that row, binding makes a placeholder MockDevice
 * whose nickname is the add label and whose address is empty. The click listener sends taps on the
 * add row to listener.addMockDevice and taps on any other row to onMockDeviceClick.
 * updateMockedDevices replaces the whole list and redraws every row.
 */
package com.ua.qualevel.ui.debugtool.mockDevice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ua.qualevel.core.mock.AtlasMockController
import com.ua.qualevel.core.mock.MockConstants
import com.ua.qualevel.ui.R
import com.ua.qualevel.ui.debugtool.contracts.AtlasDebugToolView
import com.ua.dalnelia.mock.MockDevice

class AtlasMockDevicesRecyclerAdapter(
    private var atlasMockDeviceNames: List<MockDevice>,
    private val listener: AtlasDebugToolView,
    private val atlasMockController: AtlasMockController,
) : RecyclerView.Adapter<AtlasMockDevicesViewHolder>() {

    // One extra row for adding a device while free mock addresses remain
    override fun getItemCount() = if (atlasMockDeviceNames.size < MockConstants.MOCK_DEVICE_ADDRESSES.size) {
        atlasMockDeviceNames.size + 1
    } else {
        atlasMockDeviceNames.size
    }

    override fun onBindViewHolder(holder: AtlasMockDevicesViewHolder, position: Int) {
        // Only the add row has a position past the last index: with 2 devices, position 2 gets the
        // placeholder.
        val device = when (position > atlasMockDeviceNames.size - 1)
        {
            true -> MockDevice(ADD_DEVICE_FIELD, "")
            false -> atlasMockDeviceNames[position]
        }
        holder.bind(device, object : View.OnClickListener
        {
            override fun onClick(view: View)
            {
                // Uses the holder's position at click time rather than the position captured at
                // bind, so the tap is routed by where the row currently sits.
                if (holder.adapterPosition > atlasMockDeviceNames.size - 1)
                {
                    listener.addMockDevice()
                }
                else
                {
                    // The click handler receives the device's string form, not the MockDevice
                    // itself.
                    listener.onMockDeviceClick(device.toString())
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AtlasMockDevicesViewHolder {
        val view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.list_item_atlas_mock_device, parent, false)
        return AtlasMockDevicesViewHolder(view)
    }

    fun updateMockedDevices(mockedDevices: List<MockDevice>) {
        this.atlasMockDeviceNames = mockedDevices
        // Whole-list refresh, so the extra add row also appears or disappears as the count crosses
        // the address limit.
        notifyDataSetChanged()
    }

    companion object
    {
        // Must stay equal to the ViewHolder's copy, which compares nicknames against it to give
        // the add row a neutral colour.
        private const val ADD_DEVICE_FIELD = "Add new device"
    }
}
