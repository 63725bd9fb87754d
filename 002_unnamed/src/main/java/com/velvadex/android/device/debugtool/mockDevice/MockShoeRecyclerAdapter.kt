/*
 * Lists mock devices in a RecyclerView and adds one "Add new device" row while there are fewer
 * devices than entries in MockDeviceConstants.MOCK_DEVICE_ADDRESSES. onBindViewHolder picks either
 * a real device or that placeholder by position. It hands MockShoeViewHolder a click handler that
 * calls addMockDevice or onMockDeviceClick on the listener. updateMockedDevices swaps the list and
 * redraws every row.
 */
package com.velvadex.android.device.debugtool.mockDevice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.R
import unnamed.AtlasMockDevice
import unnamed.MockDeviceConstants
import unnamed.MockDeviceManager
import unnamed.MockShoeListener

class MockShoeRecyclerAdapter(private var atlasMockDeviceNames: List<AtlasMockDevice>, private val listener: MockShoeListener, private val atlasMockController: MockDeviceManager) :
    RecyclerView.Adapter<MockShoeViewHolder>() {

    override fun getItemCount(): Int {
        // With 2 devices and 5 addresses this gives 3 rows, the last being the add row; once the
        // list reaches the address count, no add row is shown.
        return if (atlasMockDeviceNames.size < MockDeviceConstants.MOCK_DEVICE_ADDRESSES.size) {
            atlasMockDeviceNames.size + 1
        } else {
            atlasMockDeviceNames.size
        }
    }

    override fun onBindViewHolder(holder: MockShoeViewHolder, position: Int) {
        val ay: AtlasMockDevice = if (position > atlasMockDeviceNames.size - 1) {
            AtlasMockDevice("Add new device", "")
        } else {
            atlasMockDeviceNames[position]
        }
        holder.bind(ay) {
            // The position is read at click time instead of using the bound one, so a click after
            // the list changed is judged against the current list.
            val position = holder.adapterPosition
            if (position > atlasMockDeviceNames.size - 1) {
                listener.addMockDevice()
            } else {
                listener.onMockDeviceClick(ay.toString())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MockShoeViewHolder {
        return MockShoeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_atlas_mock_device, parent, false))
    }

    fun updateMockedDevices(mockedDevices: List<AtlasMockDevice>) {
        atlasMockDeviceNames = mockedDevices
        notifyDataSetChanged()
    }
}
