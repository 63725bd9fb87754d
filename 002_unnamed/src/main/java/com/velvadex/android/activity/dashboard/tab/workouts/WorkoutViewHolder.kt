/*
 * Binds one workout row of a list: the init block looks up the child views once, init stores the
 * item and its position and wires click and long-click to WorkoutVHInterface, and the two populate
 * methods fill the views. All text formatting is delegated to WorkoutVHInterface. The stored item
 * drives both the listeners and the chiclet row, so init must run before populateWorkoutData or no
 * chiclets are built. Both populate methods write the title, and whichever runs last decides the
 * shown text.
 */
package com.velvadex.android.activity.dashboard.tab.workouts

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.velvadex.android.R
import com.velvadex.android.ui.view.BaseViewHolder
import com.velvadex.android.ui.widget.ChicletRowView
import com.ua.zenvenix.activitytype.ActivityType
import unnamed.WorkoutVHInterface

class WorkoutViewHolder(itemView: View, private val workoutVHInterface: WorkoutVHInterface) : BaseViewHolder(itemView) {
    /**
     * Stays null until init runs; while null, populateChicletRow returns without building
     * anything.
     */
    private var workoutListItem: WorkoutListItem? = null
    private var activityIcon: ImageView?
    private var checkBox: CheckBox?
    private var title: TextView?
    private var date: TextView?
    private var durationText: TextView?
    private var distanceText: TextView?
    private var speedText: TextView?
    private var chicletRow: ChicletRowView? = null
    /**
     * Replaced on every init, so a recycled holder reports its current position rather than the
     * one it was first bound at.
     */
    private var listPosition = 0
    private fun populateChicletRow() {
        val chicletRowBuilder = ChicletRowView.Builder()
        val item = workoutListItem ?: return
        // Shoe, coaching and gym icons are added independently, so any combination can appear.
        if (item.isAtlasEquipped) {
            chicletRowBuilder.includeShoeIcon()
        }
        // The watch icons are exclusive and checked in this order: an item flagged for both an
        // Apple and a Samsung watch shows only the Apple icon.
        if (item.isAppWatchEquipped) {
            chicletRowBuilder.includeAppleWatchIcon()
        } else if (item.isSamsungWatchEquipped) {
            chicletRowBuilder.includeSamsungWatchIcon()
        } else if (item.isSamsungWatchUAEditionEquipped) {
            chicletRowBuilder.includeSamsungWatchUaEditionIcon()
        }
        if (item.hasCoachingInsight) {
            chicletRowBuilder.includeCoachingIcon()
        }
        if (item.hasGymWorkoutAttribution) {
            chicletRowBuilder.includeGymWorkoutIcon()
        }
        chicletRow?.buildChiclets(chicletRowBuilder.iconList)
    }

    fun init(item: WorkoutListItem, position: Int) {
        listPosition = position
        this.workoutListItem = item
        // The lambdas read the fields when the click happens, not when the listener is set, so
        // later calls to init change what they report.
        itemView.setOnClickListener { view: View? ->
            workoutVHInterface.onWorkoutSelected(workoutListItem, listPosition)
        }
        itemView.setOnLongClickListener { view: View? ->
            workoutVHInterface.onLongClick(listPosition)
            // Returning true marks the long click as consumed, so a plain click is not also
            // delivered for the same press.
            true
        }
    }

    fun populateActivityType(workoutListItem: WorkoutListItem, activityTypeDrawableId: Int?) {
        title?.text = workoutListItem.title
        // A null drawable id falls back to the generic activity icon.
        val imageId = activityTypeDrawableId ?: R.drawable.activity_generic

        activityIcon?.setImageResource(imageId)

        val duration = workoutListItem.duration
        // Each metric is written only when present; a missing value clears the view's text, so
        // nothing from an earlier item this holder showed remains.
        if (duration != null) {
            durationText?.text = workoutVHInterface.formatDuration(duration)
        } else {
            durationText?.text = ""
        }
        val activityType: ActivityType? = workoutListItem.activityType
        // Speed formatting needs the activity type, so speed is cleared when either is null.
        if (activityType != null && workoutListItem.speed != null) {
            speedText?.text = workoutVHInterface.formatSpeed(workoutListItem.speed!!, activityType)
        } else {
            speedText?.text = ""
        }
        val distance = workoutListItem.distance
        if (distance != null) {
            distanceText?.text = workoutVHInterface.formatDistance(distance)
        } else {
            distanceText?.text = ""
        }
    }

    fun populateWorkoutData(workoutListItem: WorkoutListItem, selectionMode: Boolean) {
        title?.text = workoutVHInterface.formatTitle(workoutListItem)
        val date = workoutListItem.date
        if (date != null) {
            this.date?.text = workoutVHInterface.formatDate(date)
        }
        // Selection mode swaps the activity icon for the checkbox in the same row.
        activityIcon?.visibility = if (selectionMode) View.GONE else View.VISIBLE
        checkBox?.visibility = if (selectionMode) View.VISIBLE else View.GONE
        // The checked state is only written while the checkbox is visible; outside selection mode
        // it keeps its last value.
        if (selectionMode) {
            checkBox?.isChecked = workoutListItem.isSelected
        }
        populateChicletRow()
    }

    init {
        // Runs after the property initializers and assigns the views that have none; each nullable
        // cast lets a missing view become null, which the ?. calls then skip.
        activityIcon = itemView.findViewById<View?>(R.id.ivMmfItemActivity) as ImageView?
        checkBox = itemView.findViewById<View?>(com.milenex.android2.R.id.checkBox) as CheckBox?
        title = itemView.findViewById<View?>(com.milenex.android2.R.id.tvMmfItem) as TextView?
        date = itemView.findViewById<View?>(R.id.workout_list_date) as TextView?
        durationText = itemView.findViewById<View?>(R.id.workoutListItemDuration) as TextView?
        distanceText = itemView.findViewById<View?>(R.id.workoutListItemDistance) as TextView?
        speedText = itemView.findViewById<View?>(R.id.workoutListItemSpeed) as TextView?
        chicletRow = itemView.findViewById<View?>(R.id.chiclet_row) as ChicletRowView?
    }
}
