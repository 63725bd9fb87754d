/*
 * Feeds a RecyclerView with a list of workout detail items and picks one row layout and view
 * holder for each item's model type. getItemViewType maps each item's class to a layout resource
 * id. onCreateViewHolder maps that same id back to a holder, so a new model type needs a matching
 * branch in both when blocks. Every holder is built with the shared moduleHelper, and holders that
 * implement UiInteractionAware also receive the adapter's uiInteractionCallback. setData replaces
 * the whole list and dispatches only the computed differences to the RecyclerView.
 */
package com.velvadex.android.workout.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velvadex.android.R
import com.velvadex.android.workout.ListDifferentiator
import com.velvadex.android.workout.adapter.viewholder.WorkoutDetailsCoachingViewHolder
import com.velvadex.android.workout.adapter.viewholder.WorkoutDetailsFormStatsViewHolder
import com.velvadex.android.workout.adapter.viewholder.WorkoutDetailsGearViewHolder
import com.velvadex.android.workout.adapter.viewholder.WorkoutDetailsHeaderViewHolder
import com.velvadex.android.workout.adapter.viewholder.WorkoutDetailsHovrConversionViewHolder
import com.velvadex.android.workout.adapter.viewholder.WorkoutDetailsMediaSlotViewHolder
import com.velvadex.android.workout.adapter.viewholder.WorkoutDetailsNotesViewHolder
import com.velvadex.android.workout.adapter.viewholder.WorkoutDetailsRoutineViewHolder
import com.velvadex.android.workout.adapter.viewholder.WorkoutDetailsShowAllDataViewHolder
import com.velvadex.android.workout.adapter.viewholder.WorkoutDetailsSocialViewHolder
import com.velvadex.android.workout.adapter.viewholder.WorkoutDetailsSplitsGraphViewHolder
import com.velvadex.android.workout.adapter.viewholder.WorkoutDetailsSplitsSettingsViewHolder
import com.velvadex.android.workout.adapter.viewholder.WorkoutDetailsStatsViewHolder
import com.velvadex.android.workout.adapter.viewholder.WorkoutDetailsStickyHeaderViewHolder
import com.velvadex.android.workout.adapter.viewholder.WorkoutDetailsWeatherViewHolder
import com.velvadex.android.workout.model.WorkoutDetailsCoachingModel
import com.velvadex.android.workout.model.WorkoutDetailsFormStatModel
import com.velvadex.android.workout.model.WorkoutDetailsGearModel
import com.velvadex.android.workout.model.WorkoutDetailsHeaderModel
import com.velvadex.android.workout.model.WorkoutDetailsHeightWeightModel
import com.velvadex.android.workout.model.WorkoutDetailsHovrConversionModel
import com.velvadex.android.workout.model.WorkoutDetailsMapAndPhotoModel
import com.velvadex.android.workout.model.WorkoutDetailsNotesModel
import com.velvadex.android.workout.model.WorkoutDetailsRoutineModel
import com.velvadex.android.workout.model.WorkoutDetailsShowAllDataModel
import com.velvadex.android.workout.model.WorkoutDetailsSocialModel
import com.velvadex.android.workout.model.WorkoutDetailsSplitsModel
import com.velvadex.android.workout.model.WorkoutDetailsSplitsSettingsModel
import com.velvadex.android.workout.model.WorkoutDetailsStatsModel
import com.velvadex.android.workout.model.WorkoutDetailsStickyHeaderModel
import com.velvadex.android.workout.model.WorkoutDetailsWeatherModel

import unnamed.AdapterDataProvider
import unnamed.ActivityTypeException
import unnamed.ConfigurationCallbackWrapper
import unnamed.DiffCalculator
import unnamed.UiInteractionAware
import unnamed.UiInteractionCallback
import unnamed.WorkoutDetailsItem
import unnamed.WorkoutDetailsViewHolder

/**
 * Implements AdapterDataProvider, so code holding this adapter can read the current items through
 * getAdapterData without access to the setter.
 */
class WorkoutDetailsDiffAdapter(val moduleHelper: WorkoutDetailsModuleHelper) : RecyclerView.Adapter<WorkoutDetailsViewHolder>(), AdapterDataProvider {

    /**
     * Only setData replaces this list. Outside readers see it typed as a read-only List.
     */
    var currentData: List<WorkoutDetailsItem> = mutableListOf()
        private set

    /**
     * Must be assigned before the first holder that implements UiInteractionAware is created. It
     * is read only in onCreateViewHolder for such holders, and reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uiInteractionCallback : UiInteractionCallback

    /**
     * Returns the adapter's own list reference, not a copy. After the next setData, currentData is
     * a different instance, so a caller keeping this result holds the old items.
     */
    override fun getAdapterData(): List<WorkoutDetailsItem> {
        return currentData
    }

    override fun getItemCount() =  currentData.size

    /**
     * The layout resource id doubles as the view type. For example, a WorkoutDetailsNotesModel at
     * position 3 yields R.layout.workout_detail_notes, and onCreateViewHolder turns that into a
     * notes holder. Any item whose class matches no branch gets 0. Position must lie between 0 and
     * itemCount minus 1, or the list lookup throws.
     */
    override fun getItemViewType(position: Int): Int  {
        val item = currentData[position]

        when(item) {
            is WorkoutDetailsMapAndPhotoModel -> {
                // Map-and-photo items use the media slot layout, and onCreateViewHolder builds a
                // WorkoutDetailsMediaSlotViewHolder for it.
                return R.layout.workout_detail_media_slot
            }
            is WorkoutDetailsGearModel -> {
                return R.layout.gear_view
            }
            is WorkoutDetailsHeightWeightModel -> {
                return R.layout.height_weight_input_banner
            }
            is WorkoutDetailsCoachingModel -> {
                return R.layout.workout_detail_gait_coaching_bar
            }
            is WorkoutDetailsHeaderModel -> {
                return R.layout.workout_detail_header
            }
            is WorkoutDetailsNotesModel -> {
                return R.layout.workout_detail_notes
            }
            is WorkoutDetailsStatsModel -> {
                return R.layout.workout_detail_stats
            }
            is WorkoutDetailsFormStatModel -> {
                return R.layout.workout_detail_form_stats
            }
            is WorkoutDetailsWeatherModel -> {
                // The weather row's layout comes from the weather view holder using moduleHelper,
                // not from a fixed id. onCreateViewHolder accepts both workout_weather_view and
                // workout_weather_upsell_view and builds the same holder class for either.
                return WorkoutDetailsWeatherViewHolder.getWeatherLayout(moduleHelper)
            }
            is WorkoutDetailsShowAllDataModel -> {
                return R.layout.workout_detail_show_all_data_view
            }
            is WorkoutDetailsSocialModel -> {
                return R.layout.workout_detail_social
            }
            is WorkoutDetailsSplitsSettingsModel -> {
                return R.layout.splits_graph_settings
            }
            is WorkoutDetailsStickyHeaderModel -> {
                // Sticky header items reuse the splits distance header layout, which
                // onCreateViewHolder pairs with WorkoutDetailsStickyHeaderViewHolder.
                return R.layout.splits_graph_header_distance
            }
            is WorkoutDetailsSplitsModel -> {
                return R.layout.split_graph_view
            }
            is WorkoutDetailsRoutineModel -> {
                return R.layout.fragment_workout_detail_routine
            }
            is WorkoutDetailsHovrConversionModel -> {
                return R.layout.workout_hovr_conversion_cell
            }
            else -> return 0
        }
    }

    /**
     * Binding is left wholly to the holder, which receives the item as a general
     * WorkoutDetailsItem. It relies on the holder created for this position's view type matching
     * the item's model class.
     */
    override fun onBindViewHolder(holder: WorkoutDetailsViewHolder, position: Int) {
        holder.onBind(currentData[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkoutDetailsViewHolder {
        val viewHolder: WorkoutDetailsViewHolder

        // Any id not listed here throws ActivityTypeException instead of returning a holder. This
        // includes the 0 that getItemViewType gives an unknown item type.
        when (viewType) {
            R.layout.workout_detail_media_slot -> {
                viewHolder = WorkoutDetailsMediaSlotViewHolder(parent, moduleHelper)
            }
            R.layout.gear_view -> {
                viewHolder = WorkoutDetailsGearViewHolder(parent, moduleHelper)
            }
            R.layout.workout_detail_gait_coaching_bar -> {
                viewHolder = WorkoutDetailsCoachingViewHolder(parent, moduleHelper)
            }
            R.layout.height_weight_input_banner -> {
                viewHolder = WorkoutDetailHeightWeightInputViewHolder(parent, moduleHelper)
            }
            R.layout.workout_detail_header -> {
                viewHolder = WorkoutDetailsHeaderViewHolder(parent, moduleHelper)
            }
            R.layout.workout_detail_notes -> {
                // Notes, splits settings and routine holders are the only ones constructed with an
                // extra true argument.
                viewHolder = WorkoutDetailsNotesViewHolder(parent, moduleHelper, true)
            }
            R.layout.workout_detail_stats -> {
                viewHolder = WorkoutDetailsStatsViewHolder(parent, moduleHelper)
            }
            R.layout.workout_detail_form_stats -> {
                viewHolder = WorkoutDetailsFormStatsViewHolder(parent, moduleHelper)
            }
            R.layout.workout_weather_view -> {
                viewHolder = WorkoutDetailsWeatherViewHolder(parent, moduleHelper)
            }
            R.layout.workout_weather_upsell_view -> {
                viewHolder = WorkoutDetailsWeatherViewHolder(parent, moduleHelper)
            }
            R.layout.workout_detail_show_all_data_view -> {
                viewHolder = WorkoutDetailsShowAllDataViewHolder(parent, moduleHelper)
            }
            R.layout.workout_detail_social -> {
                viewHolder = WorkoutDetailsSocialViewHolder(parent, moduleHelper)
            }
            R.layout.split_graph_view -> {
                viewHolder = WorkoutDetailsSplitsGraphViewHolder(parent, moduleHelper)
            }
            R.layout.splits_graph_header_distance -> {
                viewHolder = WorkoutDetailsStickyHeaderViewHolder(parent, moduleHelper)
            }
            R.layout.splits_graph_settings -> {
                viewHolder = WorkoutDetailsSplitsSettingsViewHolder(parent, moduleHelper, true)
            }
            R.layout.fragment_workout_detail_routine -> {
                viewHolder = WorkoutDetailsRoutineViewHolder(parent, moduleHelper, true)
            }
            R.layout.workout_hovr_conversion_cell -> {
                viewHolder = WorkoutDetailsHovrConversionViewHolder(parent, moduleHelper)
            }
            else -> throw ActivityTypeException("Invalid View Holder View Type")
        }

        // Only holders that opt in through UiInteractionAware are wired to the callback. Holders
        // that do not implement it never touch the lateinit field.
        if(viewHolder is UiInteractionAware) {
            viewHolder.setUiInteractionCallback(uiInteractionCallback)
        }

        return viewHolder
    }

    /**
     * Sets a complete set of data for the adapter.
     * ListDifferentiator accounts for updates, insertions, removals and changes.
     */
    fun setData(newData: List<WorkoutDetailsItem>) {
        // The diff is computed while currentData still holds the old list, because
        // ListDifferentiator compares the old items against the new ones.
        val diffResults = DiffCalculator.calculateDiff(ListDifferentiator(currentData, newData))
        // Copying means later changes the caller makes to its own list cannot change the adapter's
        // items without a matching notification. The assignment comes before dispatching, so any
        // item count or bind triggered by the notifications reads the new list.
        currentData = newData.toMutableList()
        // The computed changes are passed to this adapter through ConfigurationCallbackWrapper,
        // which is given the literal 4 and the adapter. No full-list refresh is issued here.
        diffResults.dispatchUpdatesTo(ConfigurationCallbackWrapper(4, this))
    }

}
