/*
 * Shows five heart-rate zones on a settings screen and lets the user either derive them from their
 * age or set them by hand. Building the view starts MyFetchHrZonesTask. When that task finishes,
 * the fifth zone's end becomes customMaxHr, updateUseAgeSwitch decides once whether the stored
 * zones equal the age-based ones, and displayZones redraws the rows. Toggling the switch either
 * recomputes and uploads age-based zones or fetches the stored zones again, while picking a
 * birthday, a max heart rate or a zone boundary rebuilds the zones, assigns them to heartRateZones
 * through displayZones and uploads them with MyUpdateHrZoneToServerTask. onStopSafe cancels
 * pending work and, if a fetch was cut off, onStartSafe repeats it.
 */
package com.velvadex.android.activity.settings

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.LinearLayout

import com.velvadex.android.R
import com.velvadex.android.activity.web.WebViewFragment
import com.velvadex.android.activity.settings.appsettings.heartratezone.HeartRateZoneView
import com.velvadex.android.activity.settings.appsettings.heartratezone.HrZoneEditDialog
import com.velvadex.android.activity.components.SettingItem.SettingItem
import com.velvadex.android.activity.components.SettingItem.SettingSwitchItem
import com.velvadex.android.common.DateTime
import com.velvadex.android.common.UaExceptionHandler
import com.velvadex.android.config.BaseFragment
import com.velvadex.core.di.scope.ForApplication
import com.velvadex.android.dal.ExecutorTask
import com.velvadex.android.ui.widget.TextView
import com.velvadex.android.user.UserAgeUtil
import com.ua.zenvenix.LocalDate
import com.ua.zenvenix.SaveCallback
import com.ua.zenvenix.heartrate.HeartRateZone
import com.ua.zenvenix.heartrate.HeartRateZones
import com.ua.zenvenix.heartrate.HeartRateZonesImpl
import com.ua.zenvenix.heartrate.HeartRateZonesListRef
import com.ua.zenvenix.premium.user.UserManager
import com.ua.zenvenix.user.User

import java.util.Calendar
import unnamed.ActivityTypeException
import unnamed.Cancelable
import unnamed.HeartRateZonesManager
import unnamed.HeartRateZonesRepository
import unnamed.OnHrZoneEditListener
import java.util.Locale

import javax.inject.Inject

import kotlin.jvm.JvmStatic

class HrZonesSettingFragment : BaseFragment() {

    private lateinit var suggestedActionHeaderText: TextView
    private lateinit var heartRateZonesLayout: LinearLayout
    private lateinit var birthDayItem: SettingItem
    private lateinit var maxHrItem: SettingItem
    private lateinit var birthdayLayout: LinearLayout
    private lateinit var useAgeSwitch: SettingSwitchItem

    @Inject
    internal lateinit var exceptionHandler: UaExceptionHandler
    @Inject
    @ForApplication
    internal lateinit var heartRateZonesManager: HeartRateZonesManager
    @Inject
    @ForApplication
    internal lateinit var userManager: UserManager

    /**
     * Read from userManager when the view is built; the birthday dialog changes its birthdate in
     * place before saving it.
     */
    private lateinit var user: User
    /**
     * Non-null while an upload started by sendZonesToServer is pending, and used by that method as
     * the guard against starting a second one.
     */
    private var updateHrZoneToServerTask: MyUpdateHrZoneToServerTask? = null
    private var fetchHrZonesTask: MyFetchHrZonesTask? = null
    /**
     * Set by onStopSafe only when a fetch was cancelled before finishing, so onStartSafe repeats
     * it.
     */
    private var refetchHrZonesOnStart = false
    private var updateUserRequest: Cancelable? = null
    /**
     * Makes updateUseAgeSwitch run its comparison only once per fragment instance, so later
     * fetches do not reset the switch through that method.
     */
    private var hasAgeSwitchUpdated = false
    /**
     * Zones currently shown and the ones every upload sends; assigned by the fetch result and by
     * displayZones, and reading it before either has run throws.
     */
    private lateinit var heartRateZones: HeartRateZones
    /**
     * Stays 0 until a fetch succeeds (end of the fifth zone) or the user picks a value from the
     * max heart rate list; it is the percentage divisor while the switch is off.
     */
    private var customMaxHr: Int = 0

    override fun getAnalyticsKey(): String = "heart_rate_zones_setting"

    override fun inject() {
        fragmentComponent.inject(this)
    }

    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_hr_zones_settings, container, false)
        hostActivity?.setContentTitle(R.string.calibrateHrZones)
        suggestedActionHeaderText = view.findViewById(R.id.suggestedActionHeaderText)
        heartRateZonesLayout = view.findViewById(R.id.hrZones)
        birthdayLayout = view.findViewById(R.id.birthDayLayout)

        // Loaded before the birthdate check below and before any listener can read it.
        user = userManager.currentUser

        view.findViewById<TextView>(R.id.learMoreLink).setOnClickListener {
            hostActivity?.let {
                WebViewFragment.showHearRateLearnMore(it)
            }
        }

        maxHrItem = view.findViewById<View>(R.id.maxHrText) as SettingItem
        birthDayItem = view.findViewById<View>(R.id.birthDay) as SettingItem

        // With no birthdate the birthday row and max heart rate text keep whatever the layout
        // gives them.
        if (user.birthdate != null) {
            val calendar = DateTime(user.birthdate)
            birthDayItem.setSettingText(calendar.getLocaleDisplayDate(context))
            updateMaxHr(getMaxHeartRateByAge())
        }

        birthDayItem.setOnClickListener(MyOnBoBClickListener())

        useAgeSwitch = view.findViewById<View>(R.id.useAgeSwitch) as SettingSwitchItem
        useAgeSwitch.setOnCheckedChangeListener(MyOnCheckChangedListener())

        // Started last so every view is bound before the fetch result reaches updateUseAgeSwitch
        // and displayZones.
        populateHrFromServer()

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStartSafe() {
        super.onStartSafe()
        // The flag is cleared before fetching, so one stop leads to at most one refetch.
        if (refetchHrZonesOnStart) {
            refetchHrZonesOnStart = false
            populateHrFromServer()
        }
    }

    override fun onStopSafe() {
        if (updateHrZoneToServerTask != null) {
            updateHrZoneToServerTask!!.cancel()
        }
        updateHrZoneToServerTask = null

        if (fetchHrZonesTask != null) {
            // Only an unfinished fetch is remembered for restart; a cancelled upload is simply
            // dropped.
            refetchHrZonesOnStart = true
            fetchHrZonesTask!!.cancel()
        }
        fetchHrZonesTask = null

        if (updateUserRequest != null) {
            updateUserRequest!!.cancel()
        }
        updateUserRequest = null
    }

    /**
     * Event fired when the "use age" switch is toggled
     */
    private inner class MyOnCheckChangedListener : CompoundButton.OnCheckedChangeListener {
        /**
         * The switch already holds its new state when this runs, so the displayZones call reached
         * through populateHrViews sees it. Turning it off refetches the stored zones and shows the
         * last customMaxHr meanwhile; turning it on recomputes, shows and uploads age-based zones.
         */
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            populateHrViews(isChecked)
            if (!isChecked) {
                birthdayLayout.visibility = View.GONE
                maxHrItem.visibility = View.VISIBLE
                suggestedActionHeaderText.setText(R.string.hrZoneHeader2)
                updateMaxHr(customMaxHr)
            } else {
                birthdayLayout.visibility = View.VISIBLE
                maxHrItem.visibility = View.GONE
                suggestedActionHeaderText.setText(R.string.hrZoneHeader)
                updateMaxHr(getMaxHeartRateByAge())
            }
        }
    }

    /**
     * Displays the current HR zones to screen.
     */
    private fun displayZones(hrZones: HeartRateZones) {
        if (!isAdded) {
            // The fragment is not added do not do anything.
            return
        }
        heartRateZones = hrZones
        heartRateZonesLayout.removeAllViews()

        val context = context

        if (context != null) {
            // The max heart rate row is made tappable only in custom mode.
            if (!useAgeSwitch.isChecked()) {
                maxHrItem.setting!!.setTextColor(R.attr.baselayer_range_4)
                maxHrItem.setOnClickListener(MyOnSelectMaxHrClickListener())
            } else {
                maxHrItem.setting!!.setTextColor(R.attr.baselayer_foreground_primary)
            }
        }

        // i indexes both the zone list and the five-entry name and color arrays, so a list of more
        // than five zones would overrun the arrays.
        var i = 0
        val iterator = hrZones.zones.iterator()
        while (iterator.hasNext()) {
            val zone = iterator.next() as HeartRateZone
            // Lower limit handed to the edit dialog: 40 for the first two zones, otherwise one
            // above the previous zone's start. Example: if zone 2 starts at 130, zone 3 gets 131.
            var previousZoneStartValue = 40
            if (i != 1 && i != 0) {
                val previuosZone = hrZones.getZone(i - 1)
                previousZoneStartValue = previuosZone!!.start + 1
            }
            val start = zone.start
            val end = zone.end
            val layoutHrZone = HeartRateZoneView(requireContext(), null)
            // Both labels share one format string; the percentage label divides each bound by the
            // current maximum through getZonePercentage.
            val rangePercentage = getString(R.string.hrZoneTextFormat,
                    getZonePercentage(zone.start), getZonePercentage(zone.end), getString(R.string.percentage))
            val rangeBpm = getString(R.string.hrZoneTextFormat, zone.start.toString(), zone.end.toString(),
                    getString(R.string.beatsPerMinute))
            layoutHrZone.populateZone(getString(HR_ZONE_NAMES[i]), rangePercentage, rangeBpm)
            layoutHrZone.setZoneColor(HR_ZONE_COLORS[i])

            // Rows get an edit button and click handler only in custom mode.
            if (!useAgeSwitch.isChecked()) {
                layoutHrZone.setOnClickListener(MyOnZoneClickListener(i, previousZoneStartValue, start, end))
                layoutHrZone.displayEditButton()
            }

            heartRateZonesLayout.addView(layoutHrZone.view)
            ++i
        }
    }

    /**
     * Gets the max heart rate in beats per minute by using the user's age.
     */
    private fun getMaxHeartRateByAge(): Int {
        // Fixed formula 208 - 0.7 × age, truncated toward zero. Example: age 35 gives 208 - 24.5 =
        // 183.5, shown as 183.
        return (208 - 0.7 * UserAgeUtil.getUserAge(user)).toInt()
    }

    /**
     * Gets the given heart rate as a percentage of the max HR (age based or custom).
     */
    private fun getZonePercentage(value: Int): String {
        // Picks the divisor from the switch state, not from how the zones were built. Example: 150
        // with a max of 187 gives 80.2, shown as "80".
        return if (useAgeSwitch.isChecked) {
            (value * 100.0 / getMaxHeartRateByAge()).toInt().toString()
        } else {
            (value * 100.0 / customMaxHr).toInt().toString()
        }
    }

    /**
     * Use the user's DOB to configure the HR.
     *
     */
    private fun populateHrByAge() {
        val maxHr = getMaxHeartRateByAge()
        // The injected manager is cast to HeartRateZonesRepository here and in the other zone
        // calculations, so it must be of that type or the cast throws.
        val hrZones = (heartRateZonesManager as HeartRateZonesRepository).calculateHeartRateZones(maxHr.toDouble())
        displayZones(hrZones)
        // Uploads only if no upload is already pending.
        sendZonesToServer()
    }

    private fun populateHrByMaxHr(maxHr: Int) {
        // Stored first so the percentages drawn by displayZones use the new value.
        customMaxHr = maxHr
        updateMaxHr(maxHr)
        val hrZones = (heartRateZonesManager as HeartRateZonesRepository).calculateHeartRateZones(maxHr.toDouble())
        displayZones(hrZones)
        sendZonesToServer()
    }

    /**
     * Use the custom HR zones and display to screen.
     */
    private fun populateHrFromServer() {
        // The toolbar spinner is driven separately by the task's onPreExecute and onPostExecute.
        hostActivity?.setProgressBarVisibility(true)
        fetchHrZonesTask = MyFetchHrZonesTask()
        fetchHrZonesTask!!.execute()
        hostActivity?.setProgressBarVisibility(false)
    }

    private fun populateHrViews(isChecked: Boolean) {
        if (isChecked) {
            populateHrByAge()
        } else {
            populateHrFromServer()
        }
    }


    /**
     * Update the zones to server.
     */
    private fun sendZonesToServer() {
        // If an upload is pending nothing new starts; the pending task sends whatever
        // heartRateZones holds when its onExecute runs.
        if (updateHrZoneToServerTask == null) {
            updateHrZoneToServerTask = MyUpdateHrZoneToServerTask()
            updateHrZoneToServerTask!!.execute()
        }
    }

    private fun showDobDialog() {
        val cal: DateTime
        if (user.birthdate != null) {
            cal = DateTime(user.birthdate)
        } else {
            cal = DateTime()
        }

        val year = cal.year
        val month = cal.month
        val day = cal.day

        val activity = activity
        if (activity != null) {
            val dialog = DatePickerDialog(activity, MyDatePickerSetListener(), year, month, day)
            val c = Calendar.getInstance(Locale.getDefault())
            // The latest selectable birthday is today minus 13 years, so the picker cannot produce
            // an age under 13.
            c.add(Calendar.YEAR, -13)
            val maxDate = DateTime(c.time)
            val dp = dialog.datePicker
            dp.maxDate = maxDate.timeInMillis

            dialog.show()
        }
    }

    private fun showMaxHrSelectionDialog() {
        // One hundred choices, "150" through "249"; the tapped index maps back to its number, for
        // example index 37 gives 187.
        val items = Array(100) { "" }
        for (counter in 0..99) {
            items[counter] = (counter + 150).toString()
        }

        val mBuilder = AlertDialog.Builder(hostActivity)
        mBuilder.setTitle(getString(R.string.selectMaxHeartRate))
        mBuilder.setItems(items, object : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface, i: Int) {
                populateHrByMaxHr(java.lang.Integer.parseInt(items[i].toString()))
            }
        })
        val mDialog = mBuilder.create()
        mDialog.show()
    }


    /**
     * Only updates the label; the value used for percentages lives in customMaxHr or is recomputed
     * from age.
     */
    private fun updateMaxHr(maxHr: Int) {
        val context = context
        if (context != null) {
            maxHrItem.setSettingText(String.format("%d %s", maxHr, context.getString(R.string.beatsPerMinute)))
        }
    }

    /**
     * Turns the "use age" switch on when the server zones match the zones calculated from the user's age.
     */
    private fun updateUseAgeSwitch() {
        if (hasAgeSwitchUpdated) {
            // If we have already checked the server flag won't check again.
            return
        }

        // Zones the age formula would give, compared index by index with the stored ones.
        val calculatedZone = (heartRateZonesManager as HeartRateZonesRepository).calculateHeartRateZones(getMaxHeartRateByAge().toDouble())
        val calculatedHrZones = calculatedZone.zones

        var isMaxByAge = true
        var i = 0

        val serverHrZones = heartRateZones.zones
        for (serverZone in serverHrZones) {
            // i is advanced only inside the end comparison, which runs only when the starts match;
            // a mismatch breaks out at once, so the index stays aligned. An empty stored list
            // leaves isMaxByAge true.
            if (serverZone.start != calculatedHrZones[i].start || serverZone.end != calculatedHrZones[i++].end) {
                isMaxByAge = false
                break
            }
        }

        useAgeSwitch.setChecked(isMaxByAge)
        birthdayLayout.visibility = if (isMaxByAge) View.VISIBLE else View.GONE

        hasAgeSwitchUpdated = true
    }

    private inner class MyOnBoBClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            showDobDialog()
        }
    }

    private inner class MyDatePickerSetListener : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            // Stores the picker's year, month and day as given, then shows the new date on the
            // birthday row.
            user.birthdate = LocalDate(year, monthOfYear, dayOfMonth)
            val calendar = DateTime(user.birthdate)
            birthDayItem.setSettingText(calendar.getLocaleDisplayDate(context))

            // Kept so onStopSafe can cancel the save; MySaveUserCallback clears it when the save
            // completes.
            updateUserRequest = userManager.updateUser(user, MySaveUserCallback())

            updateMaxHr(getMaxHeartRateByAge())

            // Re-populate the views.
            populateHrByAge()
        }
    }

    private inner class MyOnSelectMaxHrClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            showMaxHrSelectionDialog()
        }
    }

    private inner class MySaveUserCallback : SaveCallback<User> {
        override fun onSaved(entity: User, e: ActivityTypeException?) {
            if (e != null) {
                // Failures are only reported; the birthdate already set on user stays as it is.
                exceptionHandler.handleException(HrZonesSettingFragment::class.java, "Error Saving User", e)
            }
            updateUserRequest = null
        }
    }

    private inner class MyFetchHrZonesTask : ExecutorTask<Void, Void, ActivityTypeException>() {

        /**
         * Set by onExecute and read in onPostExecute; stays null when the fetched list is null or
         * empty.
         */
        private var hrZones: HeartRateZones? = null

        override fun onExecute(vararg params: Void): ActivityTypeException? {
            var exception: ActivityTypeException? = null
            try {
                val uRef = userManager.currentUserRef
                val id = uRef.id
                val builder = HeartRateZonesListRef.HeartRateZonesRefBuilder()
                // Filters the list by the current user's id; only the first result is used.
                val listRef = builder.apply { setParam("user", id) }.build()
                val ref = heartRateZonesManager.fetchHeartRateZonesList(listRef)
                if (ref != null && !ref.isEmpty()) {
                    hrZones = ref[0]
                }
            } catch (e: ActivityTypeException) {
                exception = e
            }
            return exception
        }

        override fun onPostExecute(e: ActivityTypeException?) {
            if (e == null) {
                if (hrZones != null) {
                    // The fifth zone's end is taken as the custom maximum, so the fetched zones
                    // must number at least five.
                    val zone = hrZones!!.getZone(4)
                    customMaxHr = zone!!.end
                    // Assigned before updateUseAgeSwitch, which reads it, and the switch is
                    // settled before displayZones, which uses it to decide whether rows are
                    // editable.
                    heartRateZones = hrZones!!
                    updateUseAgeSwitch()
                    updateMaxHr(customMaxHr)
                    displayZones(hrZones!!)
                }
            } else {
                exceptionHandler.handleException(HrZonesSettingFragment::class.java, "Error Fetching HeartRate Zones", e)
            }
            // Hides the spinner on success and failure alike.
            hostActivity?.showToolbarLoadingSpinner(false)
        }

        override fun onPreExecute() {
            hostActivity?.showToolbarLoadingSpinner(true)
        }

        override fun onFinally() {
            // Clears the field only if no newer fetch has replaced this one.
            if (fetchHrZonesTask === this) {
                fetchHrZonesTask = null
            }
        }
    }

    private inner class MyOnZoneClickListener(private val index: Int, private val previousStartValue: Int, private val startValue: Int, private val endValue: Int) : View.OnClickListener {

        override fun onClick(v: View) {
            // customMaxHr is passed along with the row's index, bounds and lower limit.
            val dialog = HrZoneEditDialog.getInstance(index, previousStartValue, startValue, endValue, customMaxHr)
            dialog.setListener(MyHrZoneEditListener())
            val manager = fragmentManager
            if (manager != null) {
                dialog.show(manager, "hrZoneEditDialog")
            }
        }
    }

    private inner class MyHrZoneEditListener : OnHrZoneEditListener {

        /**
         * Moves the boundary between zone index-1 and zone index: zone index starts at zoneValue
         * and the one below ends at zoneValue - 1. Example: index 2 and value 140 give zone 1
         * ending at 139 and zone 2 starting at 140. For index 0 only zone 0's start changes.
         */
        override fun onEdit(index: Int, zoneValue: Int) {
            val builder = HeartRateZonesImpl()

            // Reads exactly five zones from heartRateZones; zones not next to the boundary are
            // copied unchanged.
            for (i in 0..4) {
                val z = heartRateZones.getZone(i)
                if (i == index - 1) {
                    builder.add(HeartRateZone(z!!.name, z.start, zoneValue - 1))
                } else if (i == index) {
                    builder.add(HeartRateZone(z!!.name, zoneValue, z.end))
                } else {
                    builder.add(z)
                }
            }

            // Must run before the upload, because displayZones is what assigns the new list to
            // heartRateZones, which the task sends.
            displayZones(builder)
            // Started directly, not through sendZonesToServer, so it is not held in
            // updateHrZoneToServerTask.
            MyUpdateHrZoneToServerTask().execute()
        }
    }

    private inner class MyUpdateHrZoneToServerTask : ExecutorTask<Void, Void, ActivityTypeException>() {

        override fun onExecute(vararg params: Void): ActivityTypeException? {
            var exception: ActivityTypeException? = null
            try {
                // Sends heartRateZones as it stands when this runs.
                heartRateZonesManager.createHeartRateZones(heartRateZones)
            } catch (e: ActivityTypeException) {
                exception = e
            }
            return exception
        }

        override fun onPostExecute(e: ActivityTypeException?) {
            if (e != null) {
                exceptionHandler.handleException(HrZonesSettingFragment::class.java, "Error Creating HeartRate Zones", e)
            }
            hostActivity?.showToolbarLoadingSpinner(false)
        }

        override fun onPreExecute() {
            hostActivity?.showToolbarLoadingSpinner(true)
        }

        override fun onFinally() {
            // Frees the slot unconditionally so sendZonesToServer can start the next upload.
            updateHrZoneToServerTask = null
        }
    }

    companion object {
        private const val MINIMUM_HR = 40
        private const val DEFAULT_HR = 180

        /**
         * Indexed by zone position, 0 to 4, in displayZones.
         */
        @JvmStatic
        val HR_ZONE_NAMES = intArrayOf(R.string.hrZone1Title, R.string.hrZone2Title,
                R.string.hrZone3Title, R.string.hrZone4Title, R.string.hrZone5Title)
        @JvmStatic
        private val HR_ZONE_COLORS = intArrayOf(R.color.hrZone1, R.color.hrZone2, R.color.hrZone3, R.color.hrZone4,
                R.color.hrZone5)


        /**
         * Returns an empty bundle, since the fragment reads no arguments.
         */
        @JvmStatic
        fun createArgs(): Bundle {
            return Bundle()
        }
    }
}
