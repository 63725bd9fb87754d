/*
 * Drives a RecyclerView of recently deleted workouts and adds a multi-select mode. A long press
 * while not selecting marks that row, turns selection mode on and notifies the
 * SelectionModeListener. While selecting, taps add rows to or remove them from selectedWorkouts,
 * and removing the last one turns the mode off and notifies the listener again. Each bound row
 * receives isSelectionMode so its icon follows the current mode.
 */
package com.velvadex.android.activity.settings.recentlydeleted

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.R
import com.velvadex.android.activity.format.DateDurationDistanceSpeedFormat

class RecentlyDeletedWorkoutAdapter(private val dateDurationDistanceSpeedFormat: DateDurationDistanceSpeedFormat) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), RecentlyDeletedViewHolder.RestoreVHInterface {
    /**
     * This field holds the list passed to setDeletedWorkoutList, not a copy, so the caller's list
     * is the one that gets sorted and changed.
     */
    private var recentlyDeletedWorkout: ArrayList<DeletedWorkoutListItem> = ArrayList()
    /**
     * getSelectedWorkouts returns this same list, not a copy.
     */
    private var selectedWorkouts = ArrayList<DeletedWorkoutListItem>()

    private var isSelectionMode = false
    private var selectionModeListener: SelectionModeListener? = null

    fun getSelectedWorkouts(): ArrayList<DeletedWorkoutListItem> {
        return selectedWorkouts
    }

    fun setDeletedWorkoutList(deletedWorkoutList: ArrayList<DeletedWorkoutListItem>) {
        // Lists with more than one item are sorted in place with the newest deletion first, so
        // deletedDate values 300, 100, 200 become 300, 200, 100.
        if (deletedWorkoutList.size > 1) {
            deletedWorkoutList.sortByDescending { deletedWorkout -> deletedWorkout.deletedDate }
        }
        recentlyDeletedWorkout = deletedWorkoutList
        notifyDataSetChanged()
    }

    fun setSelectionModeListener(listener: SelectionModeListener) {
        this.selectionModeListener = listener
    }

    /**
     * Nothing here notifies the RecyclerView or the listener, so rows that are already bound keep
     * their icons until they are bound again.
     */
    fun clearSelectedWorkouts() {
        isSelectionMode = false
        selectedWorkouts.clear()
        recentlyDeletedWorkout.forEach {
            it.isSelected = false
        }
    }

    /**
     * Runs when a tap removes the last selected row. It rebinds every row so the icons go back to
     * the run icon, then reports the mode as off.
     */
    private fun disableItemSelection() {
        selectedWorkouts.clear()
        selectedWorkouts.forEach { item ->
            isSelectionMode = false
            item.isSelected = false
        }
        notifyDataSetChanged()
        isSelectionMode = false
        selectionModeListener?.selectionModeUpdate(isSelectionMode)
    }

    private fun enableItemSelection() {
        // The flag is set before the refresh so that the rows being rebound see selection mode as
        // on.
        isSelectionMode = true
        selectionModeListener?.selectionModeUpdate(isSelectionMode)
        notifyDataSetChanged()
    }

    private fun getItem(position: Int): Any {
        return recentlyDeletedWorkout[position]
    }

    /**
     * Starts a selection with the pressed item. If selection mode is already on it changes nothing
     * and returns false, so the long press is ignored.
     */
    private fun handleLongPress(position: Int): Boolean {
        val item = getItem(position) as DeletedWorkoutListItem
        return if (!isSelectionMode) {
            selectedWorkouts.add(item)
            item.isSelected = true
            recentlyDeletedWorkout[position] = item
            true
        } else {
            false
        }
    }

    /**
     * Adds the item to the selection or removes it, then returns the new count: with two rows
     * selected, tapping one of them returns 1.
     */
    private fun handleSelect(position: Int): Int {
        val item = getItem(position) as DeletedWorkoutListItem
        if (isSelectionMode) {
            if (selectedWorkouts.contains(item)) {
                selectedWorkouts.remove(item)
                item.isSelected = false
            } else {
                selectedWorkouts.add(item)
                item.isSelected = true
            }
        }
        recentlyDeletedWorkout[position] = item
        notifyItemChanged(position)
        return selectedWorkouts.size
    }

    override fun getItemCount(): Int {
        return recentlyDeletedWorkout.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context)
                .inflate(R.layout.recently_deleted_workout_item, parent, false)
        return RecentlyDeletedViewHolder(inflate, this)
    }

    override fun onWorkoutSelected(workout: DeletedWorkoutListItem?, position: Int) {
        // A tap outside selection mode does nothing. A count of 0 after the tap ends selection
        // mode.
        if (isSelectionMode) {
            val selected = handleSelect(position)
            if (selected == 0) {
                disableItemSelection()
            }
        }
    }

    override fun onLongClick(position: Int) {
        if (handleLongPress(position)) {
            enableItemSelection()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val workout: DeletedWorkoutListItem = getItem(position) as DeletedWorkoutListItem
        // This cast holds because onCreateViewHolder only ever creates RecentlyDeletedViewHolder.
        val viewHolder = holder as RecentlyDeletedViewHolder
        viewHolder.init(workout, position)
        viewHolder.populateWorkoutData(workout, dateDurationDistanceSpeedFormat, isSelectionMode)
    }

    interface SelectionModeListener {
        fun selectionModeUpdate(isActive: Boolean)
    }
}
