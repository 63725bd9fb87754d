/*
 * Adapter for split graph rows, built up one BaseSplitGraphData at a time through addGraph. Each
 * item's dataType is its view type: 0 creates a header holder and any other value a graph item
 * holder, both given interactionCallback when created. Binding dispatches on the holder class and
 * passes the shared splits model, plus the position for graph items.
 */
package com.velvadex.android.workout.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.workout.adapter.viewholder.WorkoutDetailsBaseSplitsViewHolder
import com.velvadex.android.workout.adapter.viewholder.WorkoutDetailsSplitsGraphHeaderItemViewHolder
import com.velvadex.android.workout.adapter.viewholder.WorkoutDetailsSplitsGraphItemViewHolder
import com.velvadex.android.workout.model.WorkoutDetailsSplitsModel
import unnamed.BaseSplitGraphData
import unnamed.UiInteractionAware
import unnamed.UiInteractionCallback

class WorkoutDetailSplitGraphItemRecyclerAdapter(
        private val splitsModel: WorkoutDetailsSplitsModel,
        private val moduleHelper: WorkoutDetailsModuleHelper) :
        RecyclerView.Adapter<WorkoutDetailsBaseSplitsViewHolder>(), UiInteractionAware {

    /**
     * Must be set, directly or through setUiInteractionCallback, before the first holder is
     * created, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var interactionCallback: UiInteractionCallback

    private val splitGraphs = mutableListOf<BaseSplitGraphData>()

    override fun onBindViewHolder(holder: WorkoutDetailsBaseSplitsViewHolder, position: Int) {
        val splitData = splitGraphs[position]
        if (holder is WorkoutDetailsSplitsGraphHeaderItemViewHolder) {
            holder.onBind(splitData)
        } else if (holder is WorkoutDetailsSplitsGraphItemViewHolder) {
            holder.onBind(splitsModel, splitData, position)
        } else {
            // A holder of any other subclass is bound with the splits model alone.
            holder.onBind(splitsModel)
        }
    }

    fun addGraph(splitsGraphData: BaseSplitGraphData) {
        splitGraphs.add(splitsGraphData)
        // Every add rebinds the whole list, so adding n graphs triggers n full refreshes.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return splitGraphs.size
    }

    override fun getItemViewType(position: Int): Int {
        val splitData = splitGraphs[position]
        return splitData.dataType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkoutDetailsBaseSplitsViewHolder {
        return if (viewType == 0) {
            WorkoutDetailsSplitsGraphHeaderItemViewHolder(parent, moduleHelper).also {
                it.interactionCallback = interactionCallback
            }
        } else {
            WorkoutDetailsSplitsGraphItemViewHolder(parent, moduleHelper).also {
                it.interactionCallback = interactionCallback
            }
        }
    }

    override fun setUiInteractionCallback(interactionCallback: UiInteractionCallback) {
        this.interactionCallback = interactionCallback
    }
}
