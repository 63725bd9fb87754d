/*
 * setItems replaces the held rows and redraws every row. Row creation inflates the routine row
 * layout and hands each holder the shared callback, so the callback must be assigned before the
 * list first lays out. Otherwise reading the lateinit throws UninitializedPropertyAccessException.
 */
package io.uacf.gymworkouts.ui.internal.routines

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import unnamed.Routine
import unnamed.RoutineCallback
import unnamed.RoutineViewHolder
import javax.inject.Inject

/** The routines tab's list: one RoutineViewHolder row per routine, reporting to the callback. */
class RoutinesRecyclerAdapter @Inject constructor() : RecyclerView.Adapter<RoutineViewHolder>() {

    /**
     * Read in onCreateViewHolder, so it must be set before the first row is created.
     */
    lateinit var callback: RoutineCallback

    private val routines = ArrayList<Routine>()

    /**
     * A null list empties the adapter. The elements are copied into the adapter's own list, so
     * later changes to the caller's list are not seen.
     */
    fun setItems(newRoutines: List<Routine>?) {
        routines.clear()
        newRoutines?.let { routines.addAll(it) }
        // Every row is rebound because no finer change is reported.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = routines.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoutineViewHolder =
        RoutineViewHolder(LayoutInflater.from(parent.context).inflate(io.uacf.gymworkouts.R.layout.gym_workouts_routine_row_item, parent, false))
            .also { it.callback = callback }

    override fun onBindViewHolder(holder: RoutineViewHolder, position: Int) {
        holder.bindRoutine(routines[position])
    }
}
