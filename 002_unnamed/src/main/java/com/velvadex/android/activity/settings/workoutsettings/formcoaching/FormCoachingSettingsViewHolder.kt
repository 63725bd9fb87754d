/*
 * Shows one row of the feedback frequency list in a shared timer-item layout: the text is the
 * item's name resource, the layout's switch is hidden, and a tap passes the item to the view
 * model.
 */
package com.velvadex.android.activity.settings.workoutsettings.formcoaching

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.R
import com.velvadex.android.databinding.DelayedTimerItemBinding

/** One frequency: its name, checked when chosen; a tap chooses it. */
class FormCoachingSettingsViewHolder(parent: ViewGroup, private val viewModel: FormCoachingSettingsViewModel) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.delayed_timer_item, parent, false)) {

    private val binding = DelayedTimerItemBinding.bind(itemView)

    fun bind(item: FrequencyPickerListItem) {
        binding.delayTimeText.setText(item.name)
        binding.delayTimerItemSwitch.visibility = View.GONE
        // INVISIBLE keeps the check mark's space in the layout, so the name does not shift when
        // the selection moves.
        binding.checkbox.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
        itemView.setOnClickListener { viewModel.onFrequencySelected(item) }
    }
}
