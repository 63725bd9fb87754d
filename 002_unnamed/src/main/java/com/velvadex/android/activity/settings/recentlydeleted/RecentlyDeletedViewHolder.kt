/*
 * Shows one row of recently deleted workouts: the workout name, a line with its start time,
 * duration and distance, the day it was deleted, and an icon that reflects whether selection mode
 * is on and whether the row is selected. Taps and long presses are passed to RestoreVHInterface.
 * The adapter calls init and then populateWorkoutData on every bind, so the position reported by
 * the listeners always comes from the latest bind.
 */
package com.velvadex.android.activity.settings.recentlydeleted

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.R
import com.velvadex.android.activity.format.DateDurationDistanceSpeedFormat
import com.velvadex.android.dal.workouts.WorkoutInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * touchInterface receives every click and long click on this row; the adapter in this package
 * passes itself.
 */
class RecentlyDeletedViewHolder(view: View, private val touchInterface: RestoreVHInterface) : RecyclerView.ViewHolder(view) {

    companion object {
        /**
         * Two-digit month, day and year, shown in the time zone that SimpleDateFormat uses by
         * default.
         */
        private const val DELETED_DATE_FORMAT = "MM/dd/yy"
    }

    private val title: TextView = itemView.findViewById(R.id.workout_title)
    private val subText: TextView = itemView.findViewById(R.id.workout_details)
    private val deletedDate: TextView = itemView.findViewById(R.id.workout_delete_date)
    private val icon: ImageView = itemView.findViewById(R.id.activity_icon)

    /**
     * The listeners read these fields when they fire, so they report the values set by the most
     * recent init call.
     */
    private var listPosition: Int = 0
    private var workoutListItem: DeletedWorkoutListItem? = null

    /**
     * A new formatter is built on each call, so rows never share one formatter instance.
     */
    private fun getDateText(deletedTime: Long): String {
        return SimpleDateFormat(DELETED_DATE_FORMAT, Locale.getDefault()).format(Date(deletedTime))
    }

    /**
     * Outside selection mode every row shows the run icon. In selection mode, selected rows show
     * the completed calendar icon and the others the planned one, so (isSelected=true,
     * inSelectionMode=false) still gives ic_run.
     */
    private fun getIconDrawable(isSelected: Boolean, inSelectionMode: Boolean): Int {
        return if (inSelectionMode) {
            if (isSelected) {
                R.drawable.ic_calendar_day_completed
            } else {
                R.drawable.ic_calendar_day_planned
            }
        } else {
            R.drawable.ic_run
        }
    }

    private fun getSubText(workoutInfo: WorkoutInfo, dateDurationDistanceSpeedFormat: DateDurationDistanceSpeedFormat): String {
        // A missing duration or distance is passed to the formatter as 0 or 0.0, never as null.
        val totalDuration = workoutInfo.timeTaken ?: 0
        val totalDistanceMeters = workoutInfo.distanceMeters ?: 0.0
        return dateDurationDistanceSpeedFormat.format(workoutInfo.startDateTime, totalDuration, totalDistanceMeters)
    }

    fun init(item: DeletedWorkoutListItem, position: Int) {
        this.listPosition = position
        this.workoutListItem = item
        // Each bind replaces the previous click listeners.
        itemView.setOnClickListener {
            touchInterface.onWorkoutSelected(this.workoutListItem, listPosition)
        }
        itemView.setOnLongClickListener {
            touchInterface.onLongClick(listPosition)
            // Returning true marks the long press as handled, so no ordinary click follows it.
            true
        }
    }

    fun populateWorkoutData(deletedWorkout: DeletedWorkoutListItem, dateDurationDistanceSpeedFormat: DateDurationDistanceSpeedFormat, inSelectionMode: Boolean) {
        title.text = deletedWorkout.workoutInfo.name
        subText.text = getSubText(deletedWorkout.workoutInfo, dateDurationDistanceSpeedFormat)
        deletedDate.text = getDateText(deletedWorkout.deletedDate)
        icon.setImageDrawable(ContextCompat.getDrawable(itemView.context, getIconDrawable(deletedWorkout.isSelected, inSelectionMode)))
    }

    interface RestoreVHInterface {
        fun onWorkoutSelected(workout: DeletedWorkoutListItem?, position: Int)
        fun onLongClick(position: Int)
    }
}
