/*
 * Settings screen for form coaching: a toggle row above a list for picking the coaching frequency,
 * driven by FormCoachingSettingsViewModel. The switch first takes its state from the fragment
 * arguments built by createArgs. Each formCoachingSetting emission then selects one of four
 * layouts for the toggle row, and frequencyPickerList emissions fill the adapter. Switch changes
 * go to onSwitchToggled, and saveSettings runs every time the fragment pauses. In the missing
 * height/weight state, tapping the row opens HeightWeightInputDialog, and an entered result makes
 * the view model fetch the setting again.
 */
package com.velvadex.android.activity.settings.workoutsettings.formcoaching

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvadex.android.R
import com.velvadex.android.activity.dialog.HeightWeightInputDialog
import com.velvadex.android.config.BaseFragment
import com.velvadex.android.databinding.FragmentFormCoachingSettingsBinding
import com.velvadex.core.di.viewmodel.ViewModelFactory
import javax.inject.Inject

class FormCoachingSettingsFragment : BaseFragment() {
    private var _binding: FragmentFormCoachingSettingsBinding? = null
    /**
     * The binding is non-null only from the inflate in onCreateViewSafe until onDestroyView.
     * Reading it outside that window throws NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: FormCoachingSettingsViewModel
    private lateinit var adapter: FormCoachingSettingsAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    companion object {
        /**
         * Argument key written by createArgs and read in onCreateViewSafe to set the switch's
         * first state.
         */
        const val IS_FORM_COACHING_ENABLED = "is_form_coaching_enabled"

        /**
         * Simple factory method to generate Arguments for this Fragment.
         *
         * @param isFormCoachingEnabled Whether form coaching is enabled.
         * @return Bundle with arguments set correctly
         */
        @JvmStatic
        fun createArgs(isFormCoachingEnabled: Boolean): Bundle {
            val bundle = Bundle()
            bundle.putBoolean(IS_FORM_COACHING_ENABLED, isFormCoachingEnabled)
            return bundle
        }
    }

    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFormCoachingSettingsBinding.inflate(inflater, container, false)
        val view: View = binding.root

        // Update Toolbar Text
        val hostActivity = hostActivity
        hostActivity?.setContentTitle(R.string.form_coaching_setting_title)

        setResult(Activity.RESULT_OK)

        // Get view model to populate list of Frequencies
        viewModel = ViewModelProvider(this, viewModelFactory)[FormCoachingSettingsViewModel::class.java]
        adapter = FormCoachingSettingsAdapter(viewModel)
        binding.frequencyPickerList.layoutManager = LinearLayoutManager(context)
        binding.frequencyPickerList.adapter = adapter

        // Setup the toggle visuals
        binding.formCoachingToggle.settingIcon.setImageResource(R.drawable.ic_formcoaching)
        // Both missing arguments and a missing key give true, so the switch starts checked unless
        // createArgs(false) was passed. A later ENABLED or DISABLED emission overrides this value.
        binding.formCoachingToggle.enabledSwitch.isChecked = (arguments?.getBoolean(
            IS_FORM_COACHING_ENABLED,
            true,
        ) ?: true)

        // Both observers are attached before the two fetch calls are made.
        observeLiveData()
        viewModel.fetchFormCoachingSetting()
        viewModel.fetchFrequencyPickerList()

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun observeLiveData() {
        viewModel.formCoachingSetting.observe(
            viewLifecycleOwner,
        ) { setting: FormCoachingSettingsViewModel.FormCoachingSetting? ->
            when (setting) {
                // Without height and weight the switch, frequency list and header are hidden, and
                // the title changes to the unavailable text.
                FormCoachingSettingsViewModel.FormCoachingSetting.MISSING_HEIGHT_WEIGHT -> {
                    binding.formCoachingToggle.enabledSwitch.visibility = View.GONE
                    binding.frequencyPickerList.visibility = View.GONE
                    binding.formCoachingSettingHeaderText.visibility = View.GONE
                    binding.formCoachingToggle.settingTitle.text =
                        context!!.getString(R.string.form_coaching_setting_title_unavailable)
                    binding.formCoachingToggle.settingValue.setText(
                        R.string.form_coaching_setting_description_disabled_height_weight_calorie,
                    )
                    // Tapping the row opens the height/weight dialog. Its listener only fetches
                    // the setting again, which can move the screen into another state.
                    binding.formCoachingToggle.root.setOnClickListener { v: View? ->
                        val dialog =
                            HeightWeightInputDialog(HeightWeightInputDialog.EntryPoint.WorkoutSetup)
                        dialog.setDialogListener(HeightWeightDialogListener())
                        dialog.show(parentFragmentManager, "Height Weight Dialog")
                    }
                    // Removing the switch listener means no toggle reaches the view model while
                    // this state is shown.
                    binding.formCoachingToggle.enabledSwitch.setOnCheckedChangeListener(null)
                    binding.formCoachingToggle.root.isClickable = true
                }
                FormCoachingSettingsViewModel.FormCoachingSetting.NOT_CONNECTED -> {
                    binding.formCoachingToggle.enabledSwitch.visibility = View.GONE
                    binding.frequencyPickerList.visibility = View.GONE
                    binding.formCoachingSettingHeaderText.visibility = View.GONE
                    binding.formCoachingToggle.settingTitle.text =
                        context!!.getString(R.string.form_coaching_setting_title_unavailable)
                    binding.formCoachingToggle.settingValue.setText(
                        R.string.form_coaching_setting_description_disabled_no_shoe_connected,
                    )
                    binding.formCoachingToggle.enabledSwitch.setOnCheckedChangeListener(null)
                    // With no shoe connected the row gets no click listener and is not clickable,
                    // so only the description text explains the state.
                    binding.formCoachingToggle.root.setOnClickListener(null)
                    binding.formCoachingToggle.root.isClickable = false
                }
                FormCoachingSettingsViewModel.FormCoachingSetting.ENABLED -> {
                    // The listener is detached before isChecked is set, so this programmatic
                    // change does not call onSwitchToggled. It is attached again once the views
                    // are updated.
                    binding.formCoachingToggle.enabledSwitch.setOnCheckedChangeListener(null)
                    binding.formCoachingToggle.enabledSwitch.isChecked = true
                    binding.formCoachingToggle.enabledSwitch.visibility = View.VISIBLE
                    binding.frequencyPickerList.visibility = View.VISIBLE
                    binding.formCoachingSettingHeaderText.visibility = View.VISIBLE
                    binding.formCoachingToggle.settingTitle.setText(R.string.form_coaching_setting_title)
                    binding.formCoachingToggle.settingValue.setText(
                        R.string.form_coaching_setting_description_enabled_freq_picker,
                    )
                    binding.formCoachingToggle.enabledSwitch.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
                        viewModel.onSwitchToggled(
                            isChecked,
                        )
                    }
                    // Tapping anywhere on the row toggles the switch, and that toggle reaches
                    // onSwitchToggled through the listener set just above.
                    binding.formCoachingToggle.root.setOnClickListener { v: View? ->
                        binding.formCoachingToggle.enabledSwitch.toggle()
                    }
                    binding.formCoachingToggle.root.isClickable = true
                }
                FormCoachingSettingsViewModel.FormCoachingSetting.DISABLED -> {
                    binding.formCoachingToggle.enabledSwitch.setOnCheckedChangeListener(null)
                    binding.formCoachingToggle.enabledSwitch.isChecked = false
                    binding.formCoachingToggle.enabledSwitch.visibility = View.VISIBLE
                    // DISABLED keeps the switch visible but hides the frequency list and its
                    // header. Its setup is otherwise the same as ENABLED, including the
                    // description string.
                    binding.frequencyPickerList.visibility = View.GONE
                    binding.formCoachingSettingHeaderText.visibility = View.GONE
                    binding.formCoachingToggle.settingTitle.setText(R.string.form_coaching_setting_title)
                    binding.formCoachingToggle.settingValue.setText(
                        R.string.form_coaching_setting_description_enabled_freq_picker,
                    )
                    binding.formCoachingToggle.enabledSwitch.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
                        viewModel.onSwitchToggled(
                            isChecked,
                        )
                    }
                    binding.formCoachingToggle.root.setOnClickListener { v: View? ->
                        binding.formCoachingToggle.enabledSwitch.toggle()
                    }
                    binding.formCoachingToggle.root.isClickable = true
                }
                // A null value leaves every view as it was.
                null -> {}
            }
        }
        viewModel.frequencyPickerList.observe(
            viewLifecycleOwner,
        ) { grades ->
            adapter.setFrequencies(
                ArrayList(
                    grades,
                ),
            )
        }
    }

    override fun getAnalyticsKey() = "form_coaching_settings"

    override fun inject() {
        fragmentComponent.inject(this)
    }

    override fun onPauseSafe() {
        // Saving happens on every pause, so toggles and frequency choices are persisted when the
        // user leaves the screen.
        viewModel.saveSettings()
    }

    /**
     * Declared inner so it can reach the fragment's viewModel.
     */
    private inner class HeightWeightDialogListener : HeightWeightInputDialog.DialogListener {
        override fun onResult(heightMeters: Double, weightKg: Double) {
            // The entered height and weight are not used here. The setting is fetched again so the
            // toggle row can leave the missing height/weight state if the view model now reports
            // another one.
            viewModel.fetchFormCoachingSetting()
        }

        /**
         * If the dialog closes without a result, the screen stays in its current state.
         */
        override fun onNoResult() {
            // Do nothing
        }
    }
}
