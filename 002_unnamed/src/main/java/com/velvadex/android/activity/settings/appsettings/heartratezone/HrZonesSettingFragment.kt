/*
 * Shows and edits five heart rate zones, either derived from the user's age through their birthday
 * or from a custom maximum heart rate. The view model fetches the zones and publishes them through
 * LiveData. The observer takes the custom maximum from the end of the fifth zone and rebuilds the
 * zone rows. Each user change (birthday, maximum, a zone edit) builds a new zone set locally,
 * redraws it and saves it through the view model. The age switch writes through a warning dialog,
 * which disableToggleDialog bypasses when the switch is set from saved state or reverted.
 */
package com.velvadex.android.activity.settings.appsettings.heartratezone

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.DatePicker
import androidx.fragment.app.viewModels
import com.velvadex.android.R
import com.velvadex.android.activity.web.WebViewFragment
import com.velvadex.android.common.DateTime
import com.velvadex.android.common.util.TextViewDrawableUtil
import com.velvadex.android.databinding.FragmentHrZonesSettingsBinding
import com.velvadex.android.ui.widget.TextView
import com.ua.zenvenix.LocalDate
import com.ua.zenvenix.heartrate.HeartRateZone
import com.ua.zenvenix.heartrate.HeartRateZones
import com.ua.zenvenix.heartrate.HeartRateZonesImpl
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale
import kotlin.math.floor
import unnamed.BaseFragment
import unnamed.HrZoneEditListener
import unnamed.SettingsChangedListener
import unnamed.formatUnit

@AndroidEntryPoint
class HrZonesSettingFragment : BaseFragment() {

    /**
     * Backing field for binding; it is only set in onCreateViewSafe, and binding throws if read
     * while it is null.
     */
    private var _binding: FragmentHrZonesSettingsBinding? = null
    private val binding: FragmentHrZonesSettingsBinding get() = _binding!!
    private val viewModel: HrZoneSettingViewModel by viewModels()
    /**
     * While true, the next checked change of the age switch is applied without the warning dialog.
     * The use-age observer clears it after restoring the switch, and Cancel in the warning sets it
     * before toggling back.
     */
    private var disableToggleDialog = true
    /**
     * Last zone set drawn by displayZones or received from the server; MyHrZoneEditListener reads
     * it to build an edited copy.
     */
    private lateinit var heartRateZones: HeartRateZones
    /**
     * Zero until server zones arrive or a maximum is picked from the list; otherwise the end of
     * the fifth zone.
     */
    private var customMaxHr = 0

    companion object {
        /**
         * String ids indexed by zone position 0..4.
         */
        val HR_ZONE_NAMES = intArrayOf(
            R.string.hrZone1Title,
            R.string.hrZone2Title,
            R.string.hrZone3Title,
            R.string.hrZone4Title,
            R.string.hrZone5Title,
        )

        /**
         * Indexed by zone position in displayZones, so a zone set longer than five would run past
         * this array.
         */
        private val HR_ZONE_DESC = intArrayOf(
            R.string.hrZone1Desc,
            R.string.hrZone2Desc,
            R.string.hrZone3Desc,
            R.string.hrZone4Desc,
            R.string.hrZone5Desc,
        )

        /**
         * The screen reads no arguments, so the bundle stays empty.
         */
        fun createArgs(): Bundle {
            return Bundle()
        }
    }

    override fun getAnalyticsKey(): String {
        return "heart_rate_zones_setting"
    }

    override fun needsNestedScroll() = true

    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHrZonesSettingsBinding.inflate(inflater, container, false)
        hostActivity?.setContentTitle(R.string.heartRateZones)
        return binding.root
    }

    /**
     * Starts the server fetch first, then shows the age-based maximum until the zones observer
     * replaces it with the custom maximum.
     */
    override fun onViewCreatedSafe(view: View?, savedInstanceState: Bundle?) {
        populateHrFromServer(initialFetch = true)
        binding.learnMoreLink.apply {
            alignLinkDrawable(this)
            setOnClickListener {
                hostActivity?.let {
                    WebViewFragment.showHearRateLearnMore(it)
                }
            }
        }
        binding.birthday.subtitleText =
            DateTime.getDisplayDate(DateTime.getCalenderFromDateTime(DateTime(viewModel.getUserBirthday())))
        updateMaxHr(viewModel.getMaxHrByAge())
        binding.birthday.setOnClickListener {
            showDobDialog()

        }
        binding.useAgeSwitch
            .setOnSettingsChangedListener(BirthdaySwitchListener())
        observeLiveData()
    }

    private fun alignLinkDrawable(textView: TextView) {
        TextViewDrawableUtil.baseAlignDrawableEnd(
            context!!,
            textView,
            R.drawable.ic_link,
            R.string.learnMore
        )
    }


    /**
     * Clears the container and adds one row per zone; rows and the maximum row get click listeners
     * only when the use-age value is false, and a null value also leaves them without listeners.
     */
    private fun displayZones(hrZones: HeartRateZones) {
        heartRateZones = hrZones
        binding.hrZonesContainer.apply {
            removeAllViews()

            if (viewModel.getUseAge().value == false) {
                binding.maxHr.setOnClickListener {
                    showMaxHrSelectionDialog()
                }
            }

            val zones = (hrZones as HeartRateZonesImpl).zones
            zones.forEachIndexed { index, zone ->
                val startValue =
                    if (index == 0) 40 else (hrZones.getZone(index - 1).start + 1)
                val zoneStartValue = zone.start
                val zoneEndValue = zone.end
                val view = HeartRateZoneView(this@HrZonesSettingFragment.context!!, null)
                // Percent range of the zone against the active maximum, for example 133 to 151
                // with a maximum of 190 reads 70 to 79.
                val percent = getString(
                    R.string.hrZonePercentFormat,
                    getZonePercentage(zone.start),
                    getZonePercentage(zone.end),
                    getString(R.string.percentage),
                )
                val text = getString(
                    R.string.hrZoneTextFormat,
                    zone.start,
                    zone.end,
                    formatUnit(getString(R.string.beatsPerMinute)),
                )
                view.populateZone(
                    getString(HR_ZONE_DESC[index]),
                    percent,
                    text
                )

                if (viewModel.getUseAge().value == false) {
                    view.setOnClickListener {
                        showZoneDialog(index, startValue, zoneStartValue, zoneEndValue)
                    }
                }

                binding.hrZonesContainer.addView(view.view)
            }
        }
    }

    /**
     * Floors value * 100 / maximum, for example 150 * 100 / 190 = 78.9 giving 78. It uses the
     * age-based maximum only when the use-age value is true, so false and null both use
     * customMaxHr.
     */
    private fun getZonePercentage(zoneValue: Int) =
        (if (viewModel.getUseAge().value == true) {
            floor((zoneValue * 100.0) / viewModel.getMaxHrByAge())
        } else {
            floor((zoneValue * 100.0) / customMaxHr)
        }).toInt()


    private fun observeLiveData() {
        viewModel.getHeartRateZones().observe(viewLifecycleOwner) {
            if (it != null) {
                // Index 4 is the fifth and last zone, so its end is taken as the custom maximum
                // heart rate.
                customMaxHr = (it as HeartRateZonesImpl).getZone(4).end
                heartRateZones = it
                // Hides the spinner that populateHrFromServer showed; a null value leaves it
                // showing.
                hostActivity?.showToolbarLoadingSpinner(false)
                updateMaxHr(customMaxHr)
                displayZones(it)
            }
        }

        viewModel.getUseAge().observe(viewLifecycleOwner) {
            binding.useAgeSwitch.isChecked = it
            binding.birthday.visibility = if (it) View.VISIBLE else View.GONE
            disableToggleDialog = false
        }
    }

    /**
     * In age mode, zones are computed from the age-based maximum and saved at once. In custom
     * mode, the zones are fetched again and the maximum shows the current customMaxHr until the
     * observer updates it.
     */
    private fun onUseAgeSwitchToggled(checked: Boolean) {
        viewModel.onAgeSwitchToggled(checked)
        populateHrViews(checked)
        if (checked) {
            binding.maxHr.isClickable = false
            binding.headerText.setText(R.string.hrZoneHeader)
            updateMaxHr(viewModel.getMaxHrByAge())
        } else {
            binding.maxHr.isClickable = true
            updateMaxHr(customMaxHr)
        }
    }

    /**
     * Saves right after drawing, so the server copy follows the age-based zones.
     */
    private fun populateHrByAge() {
        val zones = viewModel.getHrZonesByAge(viewModel.getMaxHrByAge())
        displayZones(zones)
        viewModel.saveHrZonesToServer(zones)
    }

    /**
     * Uses the same zone calculation as the age path, fed with the chosen maximum instead of the
     * age-based one.
     */
    private fun populateHrByMaxHr(maxHr: Int) {
        customMaxHr = maxHr
        updateMaxHr(maxHr)
        val zones = viewModel.getHrZonesByAge(maxHr)
        displayZones(zones)
        viewModel.saveHrZonesToServer(zones)
    }

    private fun populateHrFromServer(initialFetch: Boolean) {
        hostActivity?.showToolbarLoadingSpinner(true)
        viewModel.fetchHrZones(initialFetch)
    }

    private fun populateHrViews(isUseAgeSwitch: Boolean) {
        if (isUseAgeSwitch) {
            populateHrByAge()
        } else {
            populateHrFromServer(initialFetch = false)
        }
    }

    /**
     * OK applies the new switch state. Cancel sets disableToggleDialog before toggling the switch
     * back, so the reverting change is applied without showing this dialog again.
     */
    private fun showAgeToggleWarning(checked: Boolean) {
        val mContext = ContextThemeWrapper(activity, R.style.MmfAlertDialogStyle)
        val alertDialog = AlertDialog.Builder(mContext).create()
        alertDialog.setTitle(mContext.getString(R.string.warning))
        alertDialog.setMessage(mContext.getString(R.string.heart_rate_zone_toggle_warning))
        alertDialog.setButton(
            AlertDialog.BUTTON_POSITIVE, getString(R.string.ok)
        ) { _, _ ->
            onUseAgeSwitchToggled(checked)
            alertDialog.dismiss()
        }
        alertDialog.setButton(
            AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel)
        ) { _, _ ->
            disableToggleDialog = true
            binding.useAgeSwitch.toggle()
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    /**
     * Opens a date picker preset to the stored birthday; the chosen date is handled by
     * MyDatePickerSetListener.
     */
    private fun showDobDialog() {
        val nowDateTime = DateTime(viewModel.getUserBirthday())
        val year = nowDateTime.year
        val month = nowDateTime.month
        val day = nowDateTime.day
        activity?.apply {
            val mDatePickerDialog = DatePickerDialog(
                this,
                MyDatePickerSetListener(),
                year, month, day
            )

            // Latest selectable birthday is 13 years ago
            val calender = Calendar.getInstance(Locale.getDefault())
            calender.add(Calendar.YEAR, -13)
            val maxDate = DateTime(calender.getTime())
            mDatePickerDialog.datePicker.maxDate = maxDate.timeInMillis

            mDatePickerDialog.show()
        }
    }

    /**
     * Offers 100 values, index 0 giving 150 and index 99 giving 249; the picked text is parsed
     * back to an Int.
     */
    private fun showMaxHrSelectionDialog() {
        val maxHrArray = Array<CharSequence>(100) { index ->
            (150 + index).toString()
        }
        val builder = AlertDialog.Builder(hostActivity)
        builder.setTitle(getString(R.string.selectMaxHeartRate))
        builder.setItems(maxHrArray) { _, which ->
            val selectedMaxHr = maxHrArray[which].toString().toInt()
            populateHrByMaxHr(selectedMaxHr)
        }

        // Display the alert dialog on app interface
        builder.create().show()
    }

    /**
     * Passes the row's allowed lower bound, its current range and customMaxHr to the edit dialog,
     * which reports back through MyHrZoneEditListener.
     */
    private fun showZoneDialog(
        index: Int,
        startValue: Int,
        zoneStartValue: Int,
        zoneEndValue: Int
    ) {
        val dialog = HrZoneEditDialog
            .getInstance(index, startValue, zoneStartValue, zoneEndValue, customMaxHr)
        dialog.listener = MyHrZoneEditListener()
        dialog.show(childFragmentManager, "hrZoneEditDialog")
    }

    /**
     * Formats with the default locale, for example "190" followed by the formatted
     * beats-per-minute unit.
     */
    private fun updateMaxHr(maxHr: Int) {
        binding.maxHr.subtitleText =
            String.format("%d %s", maxHr, formatUnit(context!!.getString(R.string.beatsPerMinute)))
    }

    /**
     * Stores and uploads the new birthday, refreshes its label and the age-based maximum, then
     * recomputes and saves age-based zones.
     */
    inner class MyDatePickerSetListener : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(datePicker: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            val birthday = LocalDate(year, monthOfYear, dayOfMonth)
            val dob = DateTime(birthday)

            viewModel.setUserBirthday(birthday)
            viewModel.updateUser()

            binding.birthday.subtitleText =
                DateTime.getDisplayDate(DateTime.getCalenderFromDateTime(dob))
            updateMaxHr(viewModel.getMaxHrByAge())
            populateHrByAge()
        }
    }

    /**
     * Rebuilds all five zones: the zone before the edited one ends at startValue - 1, and the
     * edited zone starts at startValue. Editing zone 2 to 140 makes zone 1 end at 139. For index 0
     * there is no earlier zone, so only its start moves.
     */
    inner class MyHrZoneEditListener : HrZoneEditListener {
        override fun onEdit(editZoneIndex: Int, startValue: Int) {
            val hrValues = HeartRateZonesImpl()
            for (j in 0..4) {
                val hrZone = (heartRateZones as HeartRateZonesImpl).getZone(j)
                if (j == (editZoneIndex - 1)) {
                    val newHrZone = HeartRateZone(hrZone.name, hrZone.start, startValue - 1)
                    hrValues.addZone(
                        newHrZone
                    )
                } else if (j == editZoneIndex) {
                    val newHrZone2 = HeartRateZone(hrZone.name, startValue, hrZone.end)
                    hrValues.addZone(
                        newHrZone2
                    )
                } else {
                    hrValues.addZone(hrZone)
                }
            }
            displayZones(hrValues)
            viewModel.saveHrZonesToServer(hrValues)
        }
    }

    /**
     * The switch state is stored before anything else. Turning off, or any change while
     * disableToggleDialog is set, applies immediately and clears the flag. Turning on otherwise
     * asks for confirmation first.
     */
    inner class BirthdaySwitchListener : SettingsChangedListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            viewModel.storeAgeSwitchState(isChecked)
            if (disableToggleDialog || !isChecked) {
                onUseAgeSwitchToggled(isChecked)
                disableToggleDialog = false
            } else {
                showAgeToggleWarning(isChecked)
            }
        }

        /**
         * Clicks on the switch row need no handling beyond the checked change.
         */
        override fun onClick(v: View?) {

        }
    }
}
