/*
 * Binds ShoeWorkoutModel rows to workout cards that show name, date, duration, pace and cadence,
 * and colors each card by its isSelected flag. A row tap marks that model selected and passes it
 * to the listener. In this flow the fragment forwards it to the view model, and the republished
 * list comes back through updateSelectedWorkouts, which rebinds every row. The context and the two
 * background colors are resolved when a holder is created and are then used by bind.
 */
package com.velvadex.android.device.calibration

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.R
import com.velvadex.android.databinding.AtlasWorkoutViewBinding
import com.velvadex.android.device.shoehome.ShoeWorkoutModel
import unnamed.getDrawable
import unnamed.inflater

class ShoeCalibrationWorkoutRecyclerAdapter(
  private val listener: (ShoeWorkoutModel) -> Unit
) :
  RecyclerView.Adapter<ShoeCalibrationWorkoutRecyclerAdapter.WorkoutViewHolder>() {

  /**
   * Holds a resolved color int, not a resource id, and is set in onCreateViewHolder.
   */
  private var whiteBackgroundRes = 0
  private var greenBackgroundRes = 0

  private var workoutList: List<ShoeWorkoutModel> = listOf()
  /**
   * Assigned in onCreateViewHolder, which always runs before any bind, so bind can read it.
   */
  private lateinit var context: Context

  override fun getItemCount(): Int {
    return workoutList.size
  }

  override fun onBindViewHolder(holder: WorkoutViewHolder, position: Int) {
    holder.bind(workoutList[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkoutViewHolder {
    val view =
      parent.inflater()
        .inflate(R.layout.atlas_workout_view, parent, false)
    context = parent.context
    // Resolved again for each new holder, which overwrites the fields with the same theme colors.
    greenBackgroundRes = context.resources.getColor(R.color.selected_workout_green,
      context.theme)
    whiteBackgroundRes = context.resources.getColor(android.R.color.white, context.theme)
    return WorkoutViewHolder(view)
  }

  fun updateSelectedWorkouts(workoutList: List<ShoeWorkoutModel>) {
    this.workoutList = workoutList
    // Replaces the list reference and rebinds all rows, since one tap can change the selection of
    // several rows at once.
    notifyDataSetChanged()
  }

  inner class WorkoutViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding: AtlasWorkoutViewBinding = AtlasWorkoutViewBinding.bind(itemView)

    init {
      itemView.setOnClickListener {
        // Uses the current adapter position, so the tap acts on the row as it is now bound. A row
        // still being removed can report NO_POSITION, and such a tap is ignored.
        val workoutModel = workoutList.getOrNull(bindingAdapterPosition) ?: return@setOnClickListener
        // Set here so the listener sees the model as selected even before the view model updates
        // the list.
        workoutModel.isSelected = true
        listener.invoke(workoutModel)
      }
    }

    fun bind(workoutModel: ShoeWorkoutModel) {
      with(binding) {
        atlasWorkoutTitle.text = workoutModel.atlasShoeWorkout.name
        atlasWorkoutDate.text = workoutModel.getDateString(context)
        atlasWorkoutTime.text = workoutModel.getDurationString()
        atlasWorkoutPace.text = workoutModel.getPaceString(context)
        atlasWorkoutCadence.text = workoutModel.getCadenceString(context)
        // Both branches set the background and the icon, so a recycled view never keeps the
        // previous row's look.
        if (workoutModel.isSelected) {
          root.setBackgroundColor(greenBackgroundRes)
          atlasWorkoutTypeImage.setImageDrawable(
            getDrawable(context,
                R.drawable.ic_green_check
            )
          )
        } else {
          root.setBackgroundColor(whiteBackgroundRes)
          atlasWorkoutTypeImage.setImageDrawable(
            getDrawable(
                context,
                R.drawable.ic_act_run_dark
            )
          )
        }
      }
    }

  }
}
