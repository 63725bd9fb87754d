/*
 * Shows notification settings as a list of switch rows and passes each toggle back through
 * callback with the setting and its new checked state. setData sends a copy of the list to
 * ListAdapter for diffing. Only once that list is committed is it mirrored into currentData, and
 * getItemCount and onBindViewHolder read currentData.
 */
package com.velvadex.android.activity.notificationsettings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.velvadex.android.R
import com.velvadex.android.dal.notificationsettings.NotificationSetting

class NotificationSettingsAdapter(
    private val callback: (NotificationSetting, Boolean) -> Unit
) :
    ListAdapter<NotificationSetting, NotificationSettingsViewHolder>(
        object : DiffUtil.ItemCallback<NotificationSetting>() {
            /**
             * Rows are matched by name alone, so two settings with the same name count as one row.
             */
            override fun areItemsTheSame(oldItem: NotificationSetting, newItem: NotificationSetting): Boolean =
                oldItem.name == newItem.name

            /**
             * Only name and subscribed are compared, so a change in any other field does not
             * rebind the row.
             */
            override fun areContentsTheSame(oldItem: NotificationSetting, newItem: NotificationSetting): Boolean =
                oldItem.name == newItem.name && oldItem.subscribed == newItem.subscribed
        }
    ) {

    // Reads and writes happen only on the main thread, through the commit callback in setData.
    private val currentData = mutableListOf<NotificationSetting>()

    override fun getItemCount() = currentData.size

    // Binds from currentData rather than getItem, so a row follows the committed list that
    // getItemCount reports.
    override fun onBindViewHolder(holder: NotificationSettingsViewHolder, position: Int) =
        holder.bind(currentData[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationSettingsViewHolder =
        NotificationSettingsViewHolder(
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_list_item_switch, parent, false),
            callback
        )

    fun setData(newData: List<NotificationSetting>) {
        val snapshot = newData.toList()
        // A fresh copy is submitted each time, and currentData is replaced only once ListAdapter
        // commits that list, so the count matches what the RecyclerView has been told.
        submitList(snapshot) {
            currentData.clear()
            currentData.addAll(snapshot)
        }
    }
}
