/*
 * Lets the user adjust a shoe's calibration percent for one selected workout and preview the
 * resulting distance before saving it. The payload and workout come from the activity-scoped
 * ShoeCalibrationViewModel. The working value lives in updatedCalibrationFactor: the seek bar, the
 * plus and minus buttons and restored state all write it, and moveCalibrationBar and updateViews
 * then show it on screen. The seek bar maps to the percent through ShoeCalibrationUtil as
 * minFactor plus an integer position. On confirm the percent is converted to a fraction, reported
 * to analytics and handed to the view model, and the screen navigates to the saving step.
 */
package com.velvadex.android.device.calibration

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.velvadex.android.R
import com.velvadex.android.databinding.FragmentShoeCalibrationToolBinding
import com.velvadex.android.device.shoehome.ShoeWorkoutModel
import com.ua.qualevel.control.shoehome.AtlasShoeWorkout
import java.text.DecimalFormat
import java.util.HashMap
import unnamed.AppUtils2
import unnamed.AuthValidator
import unnamed.ViewHelper

class ShoeCalibrationToolFragment : Fragment() {

    private var _binding: FragmentShoeCalibrationToolBinding? = null
    /**
     * binding throws if it is read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private val calibrationViewModel: ShoeCalibrationViewModel by activityViewModels()

    /**
     * Copied from the view model in onCreateView and replaced by the saved copy in
     * onViewStateRestored; it supplies the min, max and increment that every conversion uses.
     */
    private lateinit var calibrationPayload: ShoeCalibrationPayload
    private val calibrationFormat = DecimalFormat("0.00")
    /**
     * The working calibration value is held in percent units (for example 100), not as a fraction;
     * it is divided by 100 only when the user confirms.
     */
    private var updatedCalibrationFactor = 0.0
    private lateinit var workoutModel: ShoeWorkoutModel
    private lateinit var atlasShoeWorkout: AtlasShoeWorkout

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShoeCalibrationToolBinding.inflate(inflater, container, false)

        calibrationPayload = calibrationViewModel.calibrationPayload
        updatedCalibrationFactor = calibrationPayload.calibrationPercent
        // The view model must already hold a selected workout: when it is null, the lateinit field
        // stays unset and the next line reads it.
        calibrationViewModel.selectedAtlasShoeWorkout?.let{ atlasShoeWorkout = it}
        workoutModel = ShoeWorkoutModel(atlasShoeWorkout, isMetric = calibrationViewModel.isMetric)

        binding.atlasCalibrationConfirmButton.setOnClickListener(CalibrationClickListener())
        // The three labels show the payload's min, mid and max percent through the same format
        // string.
        binding.atlasCalibrationFactor1.text = String.format(getString(R.string.atlas_detail_calibration_percent_label), calibrationPayload.minFactor.toString())
        binding.atlasCalibrationFactor2.text = String.format(getString(R.string.atlas_detail_calibration_percent_label), calibrationPayload.midFactor.toString())
        binding.atlasCalibrationFactor3.text = String.format(getString(R.string.atlas_detail_calibration_percent_label), calibrationPayload.maxFactor.toString())

        // The bar and buttons are wired only after the payload is read, because both compute
        // positions and steps from it.
        initCalibrationBar()
        initAdjusterButtons()

        initView(requireContext())

        return binding.root
    }

    // Save state so stored data will persist through configuration changes
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Stores the current calibration factor
        outState.putDouble("updatedCalibrationFactor", updatedCalibrationFactor)
        outState.putParcelable("calibrationPayload", calibrationPayload)
    }

    /**
     * This runs after onCreateView, so the saved factor and payload replace those just read from
     * the view model, and the bar and text are redrawn from them.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        if (savedInstanceState != null)
        {
            updatedCalibrationFactor = savedInstanceState.getDouble("updatedCalibrationFactor")
            calibrationPayload = savedInstanceState.getParcelable("calibrationPayload")!!
            moveCalibrationBar(updatedCalibrationFactor)
            updateViews()
        }

    }

    private fun initCalibrationBar() {
        binding.atlasCalibrationSeekBar.setOnSeekBarChangeListener(CalibrationBarListener())
        // Worked case: calibrationPercent 100 with minFactor 90 puts the bar at progress 10. It
        // reads the view model payload, which equals calibrationPayload at this point.
        val progress = ShoeCalibrationUtil.getPositionFromFactor(calibrationViewModel.calibrationPayload.calibrationPercent, calibrationViewModel.calibrationPayload)
        binding.atlasCalibrationSeekBar.progress = progress
    }

    private fun initAdjusterButtons() {
        val adjustClickListener = AdjusterClickListener()
        binding.atlasCalibrationToolMinusAdjuster.setOnClickListener(adjustClickListener)
        binding.atlasCalibrationToolPlusAdjuster.setOnClickListener(adjustClickListener)
    }

    private fun moveCalibrationBar(updatedFactor: Double) {
        // A fractional factor is truncated, so 95.5 with minFactor 90 gives position 5.
        val position: Int = ShoeCalibrationUtil.getPositionFromFactor(updatedFactor, calibrationPayload)

        // getPositionFromFactor returns 0 for a factor outside the payload range as well as for
        // the minimum factor, so a zero position is applied only for a factor inside the range.
        if (position != 0 || (calibrationPayload.minFactor <= updatedFactor && updatedFactor <= calibrationPayload.maxFactor)) {
            binding.atlasCalibrationSeekBar.progress = position
        }
    }

    /**
     * Formats the distance to two decimals with the unit chosen by the payload's isMetric flag, so
     * 3.1 in metric reads as 3.10 followed by the kilometers symbol.
     */
    private fun getTotalDistanceString(distance: Double): String {
        val adjustedDistance = calibrationFormat.format(distance)
        val unit = if (calibrationPayload.isMetric)
            getString(R.string.ua_devices_atlas_kilometers_symbol)
        else
            getString(R.string.ua_devices_atlas_miles_symbol)

        return "$adjustedDistance $unit"
    }


    private fun updateViews() {
        // Both returns leave the previous text in place. A zero distance comes back for a factor
        // outside the payload range or a zero workout distance, and a zero factor has nothing to
        // show.
        val adjustedDistance: Double = ShoeCalibrationUtil.getFactoredDistance(updatedCalibrationFactor, calibrationPayload)
        if (adjustedDistance == 0.0) return
        if (updatedCalibrationFactor == 0.0) return
        val calibrationPercent: String = calibrationFormat.format(updatedCalibrationFactor)

        val fullAdjustedDistance = getTotalDistanceString(adjustedDistance)

        binding.atlasCalibrationToolFactorValue.text = calibrationPercent
        binding.atlasCalibrationToolAdjustedValue.text = fullAdjustedDistance
    }

    /**
     * Fills the workout summary and seeds the two value texts. The distance here is workoutModel's
     * total in units, not a recomputed factored distance, and the factor text comes from the view
     * model payload.
     */
    private fun initView(context: Context) {

        binding.atlasCalibrationWorkoutView.atlasWorkoutTypeImage.setImageDrawable(
                AuthValidator.getDrawable(context, R.drawable.ic_act_run_dark)
            )

        binding.atlasCalibrationWorkoutView.atlasWorkoutTitle.text = atlasShoeWorkout.title
        binding.atlasCalibrationWorkoutView.atlasWorkoutDate.text = workoutModel.getDateString(context)
        binding.atlasCalibrationWorkoutView.atlasWorkoutTime.text = workoutModel.getDurationString()
        binding.atlasCalibrationWorkoutView.atlasWorkoutPace.text = workoutModel.getPaceString(context)
        binding.atlasCalibrationWorkoutView.atlasWorkoutCadence.text = workoutModel.getCadenceString(context)

        binding.atlasCalibrationToolAdjustedValue.text = getTotalDistanceString(workoutModel.getTotalDistanceInUnits())
        binding.atlasCalibrationToolFactorValue.text = calibrationFormat.format(calibrationViewModel.calibrationPayload.calibrationPercent)

    }

    /**
     * Steps the working factor by the payload increment, then syncs the bar and text; both run
     * even when the factor is already at a limit and did not change.
     */
    inner class AdjusterClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (v.id == R.id.atlas_calibration_tool_minus_adjuster) {

                // The step is held at minFactor when the increment does not divide the range
                // evenly.
                if (updatedCalibrationFactor > calibrationPayload.minFactor)
                {
                    // Worked case: minFactor 90, increment 2 and factor 91 give 89, which is
                    // raised back to 90.
                    updatedCalibrationFactor -= calibrationPayload.factorIncrement;
                    updatedCalibrationFactor = updatedCalibrationFactor.coerceAtLeast(calibrationPayload.minFactor.toDouble())
                }
            }

            if (v.id == R.id.atlas_calibration_tool_plus_adjuster) {
                // Same as the minus case: the step is held at maxFactor.
                if (updatedCalibrationFactor < calibrationPayload.maxFactor)
                {
                    // Worked case: maxFactor 110, increment 2 and factor 109 give 111, which is
                    // lowered to 110.
                    updatedCalibrationFactor += calibrationPayload.factorIncrement;
                    updatedCalibrationFactor = updatedCalibrationFactor.coerceAtMost(calibrationPayload.maxFactor.toDouble())
                }
            }

            moveCalibrationBar(updatedCalibrationFactor)
            updateViews()
        }
    }

    inner class CalibrationBarListener : SeekBar.OnSeekBarChangeListener
    {
        // Only user drags write the factor. moveCalibrationBar sets progress in code, which
        // reports fromUser false, so a fractional factor from the buttons is not replaced by the
        // truncated bar position.
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser)
            {
                // Each bar step is one whole percent: progress 10 with minFactor 90 gives 100.
                updatedCalibrationFactor = ShoeCalibrationUtil.getFactorFromPosition(progress, calibrationPayload)
                updateViews()
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    inner class CalibrationClickListener : View.OnClickListener
    {
        // This flag is set on the first tap and never cleared inside the listener, so repeated
        // taps on this listener instance send one update and one navigation. A new instance is
        // made with each onCreateView.
        private var calibrationInFlight = false

        override fun onClick(v: View) {
            if (calibrationInFlight) {
                return
            }
            calibrationInFlight = true

            // The view model receives a fraction: a working percent of 98 becomes 0.98, which is
            // also the value sent to analytics.
            val updatedFactor = ShoeCalibrationUtil.convertToFactor(updatedCalibrationFactor)

            val analyticsParams: MutableMap<String, Any?> = HashMap()
            analyticsParams["screen_name"] = "shoe_calibration"
            analyticsParams["value"] = updatedFactor
            AppUtils2.trackAnalytics("atlas_calibration_factor", analyticsParams)
            calibrationViewModel.updateCalibrationFactor(updatedFactor)

            ViewHelper.findNavController(this@ShoeCalibrationToolFragment).navigate(R.id.action_atlasCalibrationToolFragment_to_atlasCalibrationSavingFragment, null)
        }
    }

    companion object
}
