/*
 * Shows one form coaching toggle row above a frequency list, with both driven by
 * FormCoachingSettingsViewModel. onCreateViewSafe binds the views and seeds the switch from the
 * arguments built by createArgs. It then registers observers and only after that asks the view
 * model to fetch the setting and the frequency list. Each setting state the view model emits
 * rewires the row: ENABLED and DISABLED show the switch and the list and send toggles back to the
 * view model, while the other two states hide them. The view model saves the settings whenever the
 * fragment pauses.
 */
package com.velvadex.android.activity.settings.formcoaching

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velvadex.android.R
import com.velvadex.android.activity.dialog.HeightWeightInputDialog
import com.velvadex.android.config.BaseFragment
import com.velvadex.android.ui.widget.TextView
import com.velvadex.core.di.viewmodel.ViewModelFactory

import javax.inject.Inject

class FormCoachingSettingsFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var viewModel: FormCoachingSettingsViewModel

    private lateinit var formCoachingSettingView: View
    private lateinit var settingIcon: ImageView
    private lateinit var settingTitle: TextView
    private lateinit var settingDescription: TextView
    private lateinit var settingSwitch: Switch

    private lateinit var recyclerView: RecyclerView
    private lateinit var listTitle: TextView

    private lateinit var adapter: FormCoachingSettingsAdapter

    override fun inject() {
        getFragmentComponent().inject(this)
    }

    override fun getAnalyticsKey(): String {
        return "form_coaching_settings"
    }

    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_form_coaching_settings, container, false)

        getHostActivity()?.setContentTitle(R.string.form_coaching_setting_title)

        // The view model is scoped to this fragment. viewModelFactory must already be injected by
        // this point, or reading the lateinit field throws.
        viewModel = ViewModelProvider(this, viewModelFactory)[FormCoachingSettingsViewModel::class.java]
        // The adapter shares the fragment's view model instance. It must exist before
        // observeLiveData runs, because the list observer calls adapter.setFrequencies.
        adapter = FormCoachingSettingsAdapter(viewModel)

        recyclerView = view.findViewById(R.id.frequency_picker_list)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        formCoachingSettingView = view.findViewById(R.id.form_coaching_toggle)
        settingIcon = view.findViewById(R.id.setting_icon)
        settingIcon.setImageResource(R.drawable.ic_formcoaching)
        settingTitle = view.findViewById(R.id.setting_title)
        settingTitle.setText(R.string.form_coaching_setting_title)
        settingDescription = view.findViewById(R.id.setting_value)
        settingSwitch = view.findViewById(R.id.enabled_switch)
        // With no arguments bundle or no stored key, the switch defaults to checked. This value
        // only holds until the first setting emission overwrites it.
        settingSwitch.isChecked = this.arguments?.getBoolean(IS_FORM_COACHING_ENABLED, true) ?: true

        listTitle = view.findViewById(R.id.form_coaching_setting_header_text)

        // Observers are bound to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed and never touch stale views.
        observeLiveData()

        viewModel.fetchFormCoachingSetting()
        viewModel.fetchFrequencyPickerList()

        return view
    }

    private fun observeLiveData() {
        viewModel.getFormCoachingSetting().observe(viewLifecycleOwner, Observer {
            // Null emissions are ignored, and the row keeps its previous state.
            it?.let {
                when (it) {
                    FormCoachingSettingsViewModel.FormCoachingSetting.ENABLED -> {
                        // The listener is detached before setting isChecked, so the programmatic
                        // change does not call onSwitchToggled and echo the state back to the view
                        // model. It is reattached right after.
                        settingSwitch.setOnCheckedChangeListener(null)
                        settingSwitch.isChecked = true
                        settingSwitch.visibility = View.VISIBLE
                        recyclerView.visibility = View.VISIBLE
                        listTitle.visibility = View.VISIBLE
                        settingDescription.setText(R.string.form_coaching_setting_description_enabled_freq_picker)
                        settingSwitch.setOnCheckedChangeListener { _, isChecked ->
                            viewModel.onSwitchToggled(isChecked)
                        }
                        // A tap anywhere on the row toggles the switch, which fires the
                        // checked-change listener. Row taps and switch taps therefore reach
                        // onSwitchToggled the same way.
                        formCoachingSettingView.setOnClickListener {
                            settingSwitch.toggle()
                        }
                        formCoachingSettingView.isClickable = true
                    }
                    FormCoachingSettingsViewModel.FormCoachingSetting.DISABLED -> {
                        // Same wiring as ENABLED, except that the switch is set unchecked.
                        settingSwitch.setOnCheckedChangeListener(null)
                        settingSwitch.isChecked = false
                        settingSwitch.visibility = View.VISIBLE
                        recyclerView.visibility = View.VISIBLE
                        listTitle.visibility = View.VISIBLE
                        settingDescription.setText(R.string.form_coaching_setting_description_enabled_freq_picker)
                        settingSwitch.setOnCheckedChangeListener { _, isChecked ->
                            viewModel.onSwitchToggled(isChecked)
                        }
                        formCoachingSettingView.setOnClickListener {
                            settingSwitch.toggle()
                        }
                        formCoachingSettingView.isClickable = true
                    }
                    FormCoachingSettingsViewModel.FormCoachingSetting.NOT_CONNECTED -> {
                        // With no shoe connected, the switch and the list are hidden and the row
                        // is made unclickable, so nothing can change the setting.
                        settingSwitch.visibility = View.GONE
                        recyclerView.visibility = View.GONE
                        listTitle.visibility = View.GONE
                        settingDescription.setText(R.string.form_coaching_setting_description_disabled_no_shoe_connected)
                        settingSwitch.setOnCheckedChangeListener(null)
                        formCoachingSettingView.setOnClickListener(null)
                        formCoachingSettingView.isClickable = false
                    }
                    FormCoachingSettingsViewModel.FormCoachingSetting.MISSING_HEIGHT_WEIGHT -> {
                        settingSwitch.visibility = View.GONE
                        recyclerView.visibility = View.GONE
                        listTitle.visibility = View.GONE
                        settingDescription.setText(R.string.form_coaching_setting_description_disabled_height_weight_calorie)
                        // Here a row tap opens the height and weight dialog instead of toggling.
                        // The switch is hidden, so the row is the only control.
                        formCoachingSettingView.setOnClickListener {
                            val dialog = HeightWeightInputDialog(HeightWeightInputDialog.EntryPoint.WorkoutSetup)
                            dialog.setDialogListener(HeightWeightDialogListener())
                            dialog.show(parentFragmentManager, "Height Weight Dialog")
                        }
                        settingSwitch.setOnCheckedChangeListener(null)
                        formCoachingSettingView.isClickable = true
                    }
                    else -> {
                    }
                }
            }
        })

        // The emitted list is copied into a new ArrayList before it is handed to the adapter.
        viewModel.getFrequencyPickerList().observe(viewLifecycleOwner, Observer { frequencyPickerList ->
            adapter.setFrequencies(ArrayList(frequencyPickerList))
        })
    }

    /**
     * An inner class, so it can reach the fragment's viewModel.
     */
    private inner class HeightWeightDialogListener : HeightWeightInputDialog.DialogListener {
        override fun onResult(heightInMeters: Double, weightInKg: Double) {
            // The entered values are not used here. Fetching the setting again lets the view model
            // move the row out of MISSING_HEIGHT_WEIGHT.
            viewModel.fetchFormCoachingSetting()
        }

        /**
         * If the dialog closes without a result, the row stays in its current state.
         */
        override fun onNoResult() {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPauseSafe() {
        super.onPauseSafe()
        // The settings are saved on every pause, so a toggle or a frequency choice is kept when
        // the user leaves the screen.
        viewModel.saveSettings()
    }

    companion object {
        /**
         * This key is written by createArgs and read in onCreateViewSafe.
         */
        const val IS_FORM_COACHING_ENABLED = "is_form_coaching_enabled"

        @JvmStatic
        fun createArgs(isFormCoachingEnabled: Boolean): Bundle {
            val args = Bundle()
            args.putBoolean(IS_FORM_COACHING_ENABLED, isFormCoachingEnabled)
            return args
        }
    }
}
