/*
 * Binds one delay timer item. An on/off item shows the switch and reports toggles to the listener.
 * A delay item shows its text, shows or hides the check mark, and reports a tap as the delay in
 * milliseconds. Each bind clears the listeners an earlier item may have left on this recycled
 * view.
 */
package com.velvadex.android.activity.settings.workoutsettings.delaytimer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.R
import com.velvadex.android.dal.settings.record.RecordStartDelay
import com.velvadex.android.databinding.DelayedTimerItemBinding
import unnamed.DelayTimeListener

/**
 * One row: the on/off switch, or a delay with its check mark; tapping a delay selects it.
 */
class DelayTimerSettingsViewHolder(parent: ViewGroup, private val listener: DelayTimeListener) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.delayed_timer_item, parent, false)) {

    private val binding = DelayedTimerItemBinding.bind(itemView)

    fun bind(item: DelayTimeListItem) {
        // Removing the old listener before setting isChecked stops a recycled holder from
        // reporting the programmatic change as a toggle.
        binding.delayTimerItemSwitch.setOnCheckedChangeListener(null)
        when (item) {
            is DelayTimeListItem.OnOff -> {
                binding.delayTimeText.setText(R.string.delayStart)
                binding.checkbox.visibility = View.GONE
                binding.delayTimerItemSwitch.visibility = View.VISIBLE
                binding.delayTimerItemSwitch.isChecked = item.enabled
                binding.delayTimerItemSwitch.setOnCheckedChangeListener { _, checked -> listener.delayTimeOnOffToggled(checked) }
                // Clears a tap listener that a delay item may have left on this view.
                itemView.setOnClickListener(null)
            }
            is DelayTimeListItem.Delay -> {
                binding.delayTimeText.setText(textOf(item.delay))
                binding.delayTimerItemSwitch.visibility = View.GONE
                // INVISIBLE keeps the check mark's space, so unselected delays line up with the
                // selected one.
                binding.checkbox.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
                // Reports the delay as milliseconds, the same unit as the stored setting.
                itemView.setOnClickListener { listener.onDelayTimeSelected(item.delay.toMillis()) }
            }
        }
    }

    /**
     * Maps each delay to its label; OFF reuses the delay start title.
     */
    private fun textOf(delay: RecordStartDelay) = when (delay) {
        RecordStartDelay.FIVE_SECS -> R.string.fiveSeconds
        RecordStartDelay.TEN_SECS -> R.string.tenSeconds
        RecordStartDelay.FIFTEEN_SECS -> R.string.fifteenSeconds
        RecordStartDelay.THIRTY_SECS -> R.string.thirtySeconds
        RecordStartDelay.ONE_MIN -> R.string.oneMinute
        RecordStartDelay.TWO_MIN -> R.string.twoMinutes
        RecordStartDelay.FIVE_MIN -> R.string.fiveMinutes
        RecordStartDelay.TEN_MIN -> R.string.tenMinutes
        RecordStartDelay.OFF -> R.string.delayStart
    }
}
