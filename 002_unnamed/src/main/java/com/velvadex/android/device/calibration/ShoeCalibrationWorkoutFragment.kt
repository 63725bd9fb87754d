/*
 * Shows the fetched workouts in a list and lets the user pick one as a reference run. It then
 * builds a ShoeCalibrationPayload from that run and navigates to the calibration tool. Row taps go
 * to the activity-scoped ShoeCalibrationViewModel, which republishes the list, and the observer
 * here hands that list back to the adapter. The confirm button stays disabled until a row is
 * tapped.
 */
package com.velvadex.android.device.calibration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvadex.android.R
import com.velvadex.android.databinding.FragmentShoeCalibrationWorkoutBinding
import unnamed.ListDividerDecoration
import unnamed.findNavController
import unnamed.logEvent

class ShoeCalibrationWorkoutFragment : Fragment() {

  private var _binding: FragmentShoeCalibrationWorkoutBinding? = null
  private val binding get() = _binding!!
  private val calibrationViewModel by activityViewModels<ShoeCalibrationViewModel>()
  private lateinit var adapter: ShoeCalibrationWorkoutRecyclerAdapter

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentShoeCalibrationWorkoutBinding.inflate(inflater, container, false)
    binding.shoeCalibrationWorkoutConfirmButton.setOnClickListener(
      WorkoutSelectListener()
    )
    // Starts disabled every time the view is created, including a return to this screen, until a
    // row is tapped again.
    binding.shoeCalibrationWorkoutConfirmButton.isEnabled = false
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initWorkoutRecycler()
    // Observed with viewLifecycleOwner so updates stop once the view is destroyed;
    // initWorkoutRecycler must run first because this observer uses adapter.
    calibrationViewModel.workoutsLiveData.observe(viewLifecycleOwner) {
      adapter.updateSelectedWorkouts(it)
    }
  }

  private fun initWorkoutRecycler() {
    val layoutManager = LinearLayoutManager(context)
    adapter = ShoeCalibrationWorkoutRecyclerAdapter { model ->
      calibrationViewModel.onSelectedWorkoutModel(model)
      // The view model has already reset isSelected on every row, and the tapped model equals
      // itself, so this enables the button.
      binding.shoeCalibrationWorkoutConfirmButton.isEnabled = model.isSelected
    }
    binding.shoeCalibrationWorkoutRecycler.addItemDecoration(
      ListDividerDecoration(
        binding.shoeCalibrationWorkoutRecycler.context,
        layoutManager.orientation
      )
    )
    binding.shoeCalibrationWorkoutRecycler.layoutManager = layoutManager
    binding.shoeCalibrationWorkoutRecycler.adapter = adapter
  }

  inner class WorkoutSelectListener : View.OnClickListener {
    override fun onClick(v: View) {
      val atlasWorkout =
        calibrationViewModel.selectedAtlasShoeWorkout ?: return
      val payload =
        ShoeCalibrationPayload(
          75,
          100,
          125,
          0.25,
          ShoeCalibrationUtil.convertToPercent(atlasWorkout.calibrationFactor),
          atlasWorkout.distanceMeters,
          calibrationViewModel.isMetric
        )
      // meters to miles
      val miles = atlasWorkout.distanceMeters * 0.000621371192
      // The event value is in miles; for example, 5000 m × 0.000621371192 gives about 3.107 miles.
      val extraMap = hashMapOf(
        "screen_name" to "shoe_calibration",
        "value" to miles
      )
      logEvent("atlas_calibration_reference_run", extraMap)
      // Stored on the shared view model before navigating, so it outlives this fragment.
      calibrationViewModel.calibrationPayload = payload
      findNavController().navigate(
        R.id.action_atlasCalibrationWorkoutFragment_to_atlasCalibrationToolFragment,
        null
      )
    }
  }

}
