/*
 * Screen for starting a custom training plan: the user picks an activity type, a duration, a
 * distance and an optional title, then moves on to the schedule step. The chosen values live in
 * TrainingPlanCustomActivityViewModel. The picker dialogs and the activity-type screen write back
 * into it through listeners or onActivityResultSafe, and each write also refreshes the matching
 * text field. The Next button copies the title into the view model and opens
 * TrainingPlanCustomScheduleFragment with the view model's builders. The binding exists only after
 * onCreateViewSafe, so the listeners here rely on the view having been created.
 */
package com.velvadex.android.activity.trainingplan.edit

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.velvadex.android.R
import com.velvadex.android.activity.activitytype.ActivityTypesFragment
import com.velvadex.android.activity.dialog.DistancePickerDialogFragment
import com.velvadex.android.activity.dialog.DurationPickerDialogFragment
import com.velvadex.android.activity.format.DistanceFormat
import com.velvadex.android.activity.format.DurationFormat
import com.velvadex.android.activity.trainingplan.signup.custom.TrainingPlanCustomScheduleFragment
import com.velvadex.android.config.BaseDialogFragment
import com.velvadex.android.databinding.FragmentCustomTrainingPlanCreateBinding
import com.ua.zenvenix.activitytype.ActivityType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.DistanceDialogListener
import unnamed.DurationSetListener
import unnamed.DynamicPlanArgsFactory
import unnamed.Hilt_TrainingPlanCustomActivityFragment
import unnamed.TrainingPlanRecurringManager

@AndroidEntryPoint
class TrainingPlanCustomActivityFragment : Hilt_TrainingPlanCustomActivityFragment() {
    @Inject
    lateinit var distanceFormat: DistanceFormat

    @Inject
    lateinit var durationFormat: DurationFormat

    @Inject
    lateinit var trainingPlanRecurringManager: TrainingPlanRecurringManager

    private val viewModel: TrainingPlanCustomActivityViewModel by viewModels()

    private var _binding: FragmentCustomTrainingPlanCreateBinding? = null
    /**
     * Throws NullPointerException while _binding is null, that is, before onCreateViewSafe has
     * run.
     */
    private val binding get() = _binding!!

    /**
     * Holds the picker dialog last opened from a text field; it is reset in onStopSafe.
     */
    private var dialogFragment: BaseDialogFragment? = null
    override
    public fun getAnalyticsKey(): String {
        return "custom_plan_type"
    }

    /**
     * Trimming drops every character up to and including space from both ends, so "  Run  " gives
     * "Run". A blank entry falls back to the activity type name, or to an empty string when that
     * name is null.
     */
    private val tpTitleText: String
        /**
         * @return Trimmed text entered by user into textview, or activity type name if none is entered.
         */
        get() {
            val enteredTitle = binding.tpTitleEditText.text?.trim { it <= ' ' }?.toString() ?: ""
            return if (enteredTitle.isNotEmpty())
                enteredTitle
            else
                viewModel.activityTypeName.value ?: ""
        }

    /**
     * Left empty; moving forward happens in MyNextButtonOnClickListener.
     */
    override fun startNextFragment() {
    }

    private fun initializeObservers() {
        // A null or empty name leaves the field's current text in place.
        viewModel.activityTypeName.observe(viewLifecycleOwner) { name: String? ->
            if (!name.isNullOrEmpty()) {
                binding.activityType.setText(name)
            }
        }
    }

    override fun onActivityResultSafe(requestCode: Int, resultCode: Int, data: Intent?) {
        // 42 is the request code passed when ActivityTypesFragment is opened in
        // MyActivityTypeClickListener; other codes, cancelled results and null data are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 42 && data != null) {
            // From API 33 the typed getParcelableExtra is used. On older versions the extra is
            // cast with as?, so an extra of another type becomes null and null is passed to
            // setSelectedActivityType.
            val selectedActivity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                (data.getParcelableExtra("ActivityTypesFragment.selectedActivity", ActivityType::class.java))
            else
                @Suppress("DEPRECATION")
                (data.getParcelableExtra<Parcelable>("ActivityTypesFragment.selectedActivity")) as? ActivityType

            viewModel.setSelectedActivityType(selectedActivity)
        }
    }

    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        hostActivity?.setContentTitle(getString(R.string.custom_plan))

        // attachToRoot is false because the fragment manager adds the returned root view to
        // container itself.
        _binding = FragmentCustomTrainingPlanCreateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStopSafe() {
        // Only the reference is dropped; a dialog that is showing is not dismissed here.
        dialogFragment = null
    }

    override fun onViewCreatedSafe(view: View, savedInstanceState: Bundle?) {
        super.onViewCreatedSafe(view, savedInstanceState)
        initializeObservers()

        // Observers are registered first, then the view model is initialized; after that the
        // duration and distance fields are filled from its values.
        viewModel.initialize()

        binding.activityType.setOnClickListener(MyActivityTypeClickListener())
        binding.duration.setOnClickListener(MyTextListenersClickListener(ClickListenerType.DURATION))
        // customPlanDuration holds seconds (durationSet divides milliseconds by 1000) and is
        // narrowed to Int for formatting.
        binding.duration.setText(durationFormat.formatText(viewModel.customPlanDuration.toInt()))
        binding.distance.setOnClickListener(MyTextListenersClickListener(ClickListenerType.DISTANCE))
        binding.distance.setText(distanceFormat.format(viewModel.customPlanDistance, true, true))
        binding.nextButton.setOnClickListener(MyNextButtonOnClickListener())
    }

    /**
     * Selects which picker dialog MyTextListenersClickListener opens.
     */
    enum class ClickListenerType {
        DISTANCE,
        DURATION
    }

    inner class MyNextButtonOnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (isAdded) {
                viewModel.setTrainingPlanAttributes(tpTitleText)

                hostActivity?.show(
                    TrainingPlanCustomScheduleFragment::class.java,
                    TrainingPlanCustomScheduleFragment.createArgs(
                        viewModel.tpBuilder,
                        viewModel.exerciseBuilder,
                        tpTitleText
                    ),
                    false
                )
            }
        }
    }

    inner class MyActivityTypeClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (isAdded) {
                // This fragment is the result target with request code 42, so the chosen type
                // arrives in onActivityResultSafe.
                hostActivity?.show(
                    ActivityTypesFragment::class.java,
                    ActivityTypesFragment.createArgs(false, false),
                    this@TrainingPlanCustomActivityFragment,
                    42
                )
            }
        }
    }

    /**
     * A single listener class serves both the distance and the duration fields; clickListenerType
     * picks which picker dialog it builds.
     */
    inner class MyTextListenersClickListener internal constructor(
        private var clickListenerType: ClickListenerType
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            // make sure fragment is still active
            if (isAdded) {
                when (clickListenerType) {
                    ClickListenerType.DISTANCE -> {
                        /* show the distance picker */
                        dialogFragment = DistancePickerDialogFragment().apply {
                            setListener(MyOnDistanceSetListener())
                            arguments = createDistanceDialogAttributes(
                                viewModel.customPlanDistance,
                                viewModel.isImperial()
                            )
                        }
                    }
                    ClickListenerType.DURATION -> {
                        /* show the time picker */
                        dialogFragment = DurationPickerDialogFragment().apply {
                            setListener(MyOnDurationSetListener())
                            arguments = createDurationDialogAttributes(viewModel.customPlanDuration)
                        }
                    }
                }
                // Show DialogFragment
                hostActivity?.supportFragmentManager?.let { dialogFragment?.show(it, DynamicPlanArgsFactory.PACE_DIALOG) }
            }
        }
    }

    inner class MyOnDurationSetListener : DurationSetListener {
        override fun durationSet(durationInMillis: Long) {
            // Milliseconds are truncated to whole seconds; for example, 90500 ms becomes 90.
            viewModel.customPlanDuration = durationInMillis / 1000
            binding.duration.setText(durationFormat.format(viewModel.customPlanDuration.toInt(), true))
        }

        override fun dialogCanceled() {
            // Do nothing? The dialog was canceled.
        }
    }

    inner class MyOnDistanceSetListener : DistanceDialogListener {

        /**
         * tag and isWeekly are not used; the raw distance is stored and the field shows it
         * formatted.
         */
        override fun distanceSet(tag: String, newDistance: Double, isWeekly: Boolean) {
            viewModel.customPlanDistance = newDistance
            binding.distance.setText(distanceFormat.format(viewModel.customPlanDistance, true, true))
        }

        override fun dialogCanceled() {
            // Do nothing? The dialog was canceled.
        }
    }
}
