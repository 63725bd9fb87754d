/*
 * Shows the delay timer items in a RecyclerView with a single view holder type, and binds each
 * holder to the item at its position. Each holder gets the listener, so switch and tap changes go
 * straight to it.
 */
package com.velvadex.android.activity.settings.workoutsettings.delaytimer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import unnamed.DelayTimeListener

/** Lists the delay timer's rows; a row's change goes to the listener (the view model). */
class DelayTimerSettingsAdapter(private val listener: DelayTimeListener) : RecyclerView.Adapter<DelayTimerSettingsViewHolder>() {
    /**
     * Empty until setDelayTimes is first called, so the list shows no rows before then.
     */
    private var delayTimes: List<DelayTimeListItem> = emptyList()

    fun setDelayTimes(delayTimes: ArrayList<DelayTimeListItem>) {
        this.delayTimes = delayTimes
        // Redraws every row, since flipping the switch can add or remove the whole list of delays.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DelayTimerSettingsViewHolder(parent, listener)

    override fun onBindViewHolder(holder: DelayTimerSettingsViewHolder, position: Int) = holder.bind(delayTimes[position])

    override fun getItemCount() = delayTimes.size
}
