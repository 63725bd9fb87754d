/*
 * Shows the form coaching feedback frequencies in a RecyclerView, binding each holder to the item
 * at its position. Each holder gets the view model, so a tapped row reaches it directly.
 */
package com.velvadex.android.activity.settings.workoutsettings.formcoaching

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Lists the feedback frequencies; a tapped row goes to the view model. */
class FormCoachingSettingsAdapter(private val viewModel: FormCoachingSettingsViewModel) :
    RecyclerView.Adapter<FormCoachingSettingsViewHolder>() {

    private var frequencies: List<FrequencyPickerListItem> = emptyList()

    /**
     * Suppresses the lint warning about a full refresh, since the whole list is replaced at once.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setFrequencies(frequencies: ArrayList<FrequencyPickerListItem>) {
        this.frequencies = frequencies
        // Redraws every row; no per-item change is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FormCoachingSettingsViewHolder(parent, viewModel)

    override fun onBindViewHolder(holder: FormCoachingSettingsViewHolder, position: Int) = holder.bind(frequencies[position])

    override fun getItemCount() = frequencies.size
}
