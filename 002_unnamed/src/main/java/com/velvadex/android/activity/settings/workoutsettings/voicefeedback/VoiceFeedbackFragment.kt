/*
 * Shows and edits the voice feedback settings for workouts: a master on/off switch, whether spoken
 * cues come at distance or time intervals and how often, and which statistics are spoken. Settings
 * come from VoiceFeedbackViewModel through the userSettings observer into the voiceSettings and
 * feedbackSettings fields. The switch and spinner listeners change those objects in place, and
 * onPauseSafe hands them back with updateSettings. Observers are registered before fetchSettings
 * so the fetched result reaches setUpViews. When the view is created, the text-to-speech language
 * is checked, and dialogs offer to install voice data or open device settings if it is
 * unsupported.
 */
package com.velvadex.android.activity.settings.workoutsettings.voicefeedback

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import com.velvadex.android.R
import com.velvadex.android.activity.format.DistanceFormat
import com.velvadex.android.activity.format.DurationFormat
import com.velvadex.android.activity.settings.viewmodel.VoiceFeedbackViewModel
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.dal.settings.voice.FeedbackSettings
import com.velvadex.android.dal.settings.voice.FeedbackType
import com.velvadex.android.dal.settings.voice.VoiceSettings
import com.velvadex.android.databinding.FragmentVoiceFeedbackBinding
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.voice.TextToSpeechManager
import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.viewModels
import java.util.Locale
import javax.inject.Inject
import com.velvadex.android.common.Utils
import unnamed.LanguageSupportCallback
import unnamed.SettingsChangedListener

/**
 * Hilt injects the fields below before the view is built. The fragment keeps mutable copies of the
 * user's settings between the observer delivering them and onPauseSafe saving them.
 */
@AndroidEntryPoint
class VoiceFeedbackFragment() : Hilt_VoiceFeedbackFragment() {

    @Inject
    lateinit var textToSpeechManager: TextToSpeechManager

    @Inject
    lateinit var deviceManagerWrapper: DeviceManagerWrapper

    @Inject
    lateinit var distanceFormat: DistanceFormat

    @Inject
    lateinit var durationFormat: DurationFormat

    private var _binding: FragmentVoiceFeedbackBinding? = null
    /**
     * Throws once onDestroySafe has cleared _binding, so listeners and callbacks that touch
     * binding must only run while the view exists.
     */
    private val binding get() = _binding!!

    private val viewModel: VoiceFeedbackViewModel by viewModels()

    // region - fields
    override fun getAnalyticsKey(): String {
        return "settings_voice_feedback"
    }

    /**
     * Both settings fields are null until the view model's userSettings delivers a value. Every
     * listener uses a safe call on them, so toggles before that point change nothing.
     */
    private var voiceSettings: VoiceSettings? = null
    private var feedbackSettings: FeedbackSettings? = null

    // endregion

    // region - instantiation

    companion object {
        /**
         * Builds an empty Bundle; the fragment needs no arguments.
         */
        fun createArgs(): Bundle? {
            val args = Bundle()
            return args
        }

        /**
         * Period choices in the user's display unit: miles when imperial distance is on, otherwise
         * kilometres. The array index is also the spinner position, so the order must match the
         * labels built in getFeedbackPeriodList.
         */
        val distancePeriods: DoubleArray by lazy {
            doubleArrayOf(
                0.1,
                0.25,
                0.5,
                1.0,
                2.0,
                5.0,
                10.0,
                25.0
            )
        }

        /**
         * Period choices in seconds, from 30 s to 20 min, indexed by spinner position in the same
         * way as distancePeriods.
         */
        val durationPeriods: IntArray by lazy {
            intArrayOf(
                30,
                60,
                120,
                300,
                600,
                1200
            )
        }
    }

    // endregion

    override fun needsNestedScroll(): Boolean = true

    // region - lifecycle methods

    override fun onActivityCreatedSafe(savedInstanceState: Bundle?) {
        // Observers must be attached before fetchSettings, otherwise the first result could be
        // missed and setUpViews would never run.
        super.onActivityCreatedSafe(savedInstanceState)
        initializeObservers()
        viewModel.fetchSettings()
    }

    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentVoiceFeedbackBinding.inflate(inflater, container, false)
        val view = binding.root

        // hostActivity is nullable here, so the title is set only while the fragment is attached.
        hostActivity?.setContentTitle(R.string.voiceFeedback)

        // The text-to-speech check runs on each view creation, before any settings have loaded.
        // Its callbacks only show dialogs and do not touch binding.
        ensureDefaultLanguageSupported()

        setResult(Activity.RESULT_OK)

        return view
    }

    override fun onDestroySafe() {
        _binding = null
    }

    override fun onPauseSafe() {
        // Runs on every pause, including when a button here opens the system TTS or language
        // screens, so edits made so far are saved before leaving.
        viewModel.updateSettings(voiceSettings, feedbackSettings)
    }

    // endregion

    private fun ensureDefaultLanguageSupported() {
        // The callback can report three outcomes: supported (no action), unsupported (offer to fix
        // the language), or an error (a plain error alert).
        textToSpeechManager.checkLanguageSupport(object : LanguageSupportCallback {
            override fun onLanguageIsSupported(supported: Boolean) {
                if (!supported) {
                    showAlertToFixLanguage()
                }
            }

            override fun onLanguageSupportedError() {
                showAlertWindow(getString(R.string.textToSpeechError))
            }
        })
    }

    // region - tab methods

    fun setUpFeedbackPeriodSelection() {
        // When feedbackSettings has been loaded, this local is the same object as the field, so
        // the spinner writes below reach what onPauseSafe saves.
        val feedbackSettings = feedbackSettings ?: FeedbackSettings()
        // Labels and positions come from the same arrays the listener indexes, so position N in
        // the list is always period N.
        val feedbackPeriods = getFeedbackPeriodList(feedbackSettings.type)
        val adapter = ArrayAdapter(context, R.layout.settings_spinner_text, feedbackPeriods)
        adapter.setDropDownViewResource(R.layout.spinner_text_dropdown)

        val listItem = binding.intervalPeriodSelect
        listItem.setAdapter(adapter)
        // A stored goal that matches no label gives -1 from getCurrentSelection.
        listItem.setSelection(getCurrentSelection(feedbackSettings.type))
        listItem.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Converts the chosen period back into the stored units. For example, position 2
                // (0.5) stores 804.672 m when imperial is on (0.5 × 1609.344) and 500 m otherwise.
                // Duration positions are stored directly as seconds, such as position 3 giving
                // 300.
                if (feedbackSettings.type == FeedbackType.DURATION) {
                    feedbackSettings.goalDurationSec = durationPeriods[position]
                } else if (distanceFormat.useImperialForDistance()) {
                    feedbackSettings.goalDistanceMeters = distancePeriods[position] * 1609.344
                } else {
                    feedbackSettings.goalDistanceMeters = distancePeriods[position] * 1000.0
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
    }

    /**
     * Finds the spinner position by rebuilding the label for the stored goal and matching it
     * against the list by string equality. The conversion must give exactly a listed value for its
     * text to match.
     */
    private fun getCurrentSelection(type: FeedbackType): Int {
        val periodList = getFeedbackPeriodList(type)
        if (type == FeedbackType.DURATION) {
            // A missing duration becomes 0, which getDurationString turns into a zero-minutes
            // label. That label is not in the list, so the result is -1.
            return periodList.indexOf(getDurationString(feedbackSettings?.goalDurationSec ?: 0))
        }
        val currPosition: Int
        currPosition = if (distanceFormat.useImperialForDistance()) {
            periodList.indexOf(getDistanceString(Utils.metersToMiles(feedbackSettings?.goalDistanceMeters ?: 0.0)))
        } else {
            periodList.indexOf(getDistanceString(Utils.metersToKilometers(feedbackSettings?.goalDistanceMeters ?: 0.0)))
        }
        // Fall back to the other unit system when the stored goal doesn't match a period in the current one
        return if (currPosition >= 0) {
            currPosition
        } else if (distanceFormat.useImperialForDistance()) {
            // In the fallback, the value converted to the other unit is still compared with labels
            // built for the current unit.
            periodList.indexOf(getDistanceString(Utils.metersToKilometers(feedbackSettings?.goalDistanceMeters ?: 0.0)))
        } else {
            periodList.indexOf(getDistanceString(Utils.metersToMiles(feedbackSettings?.goalDistanceMeters ?: 0.0)))
        }
    }

    /**
     * Each entry is built by the same formatting helpers that getCurrentSelection uses. This keeps
     * label lookups consistent.
     */
    private fun getFeedbackPeriodList(type: FeedbackType): List<CharSequence> {
        val periodList = ArrayList<CharSequence>()

        if (type == FeedbackType.DURATION) {
            for (period in durationPeriods) {
                periodList.add(getDurationString(period))
            }
        } else {
            for (period in distancePeriods) {
                periodList.add(getDistanceString(period))
            }
        }
        return periodList
    }

    private fun getDistanceString(period: Double): String {
        // Whole numbers print with no decimals, so 1.0 becomes "1" and 25.0 becomes "25".
        // Fractions use Kotlin's toString, so 0.25 stays "0.25".
        val formattedDist =  if ((period % 1.0).equals(0.0)) {
            String.format(Locale.getDefault(), "%.0f", period)
        } else {
            period.toString()
        }
        // The unit name is chosen from the period value itself, and the number and unit are joined
        // by the numberUnitLabel format.
        return requireContext().getString(R.string.numberUnitLabel, formattedDist, distanceFormat.getUnitsFullLength((period)))
    }

    private fun getDurationString(period: Int): String {
        // Only 30 and 60 have their own strings. Other values are whole minutes by integer
        // division, so 120 gives 2 and 1200 gives 20, while 90 would give 1 with the minutes label
        // rather than the oneMinute string.
        return when (period) {
            30 -> requireContext().getString(R.string.thirtySeconds)
            60 -> requireContext().getString(R.string.oneMinute)
            else -> requireContext().getString(R.string.minutesUpperCase, period / 60)
        }
    }

    // endregion

    // region - view setup

    private fun initializeObservers() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and binding is
        // never touched after onDestroySafe. Each non-null emission replaces both fields and
        // rebuilds every view.
        viewModel.userSettings.observe(viewLifecycleOwner) { settings ->
            if (settings != null) {
                feedbackSettings = settings.feedbackSettings
                voiceSettings = settings.voiceSettings
                setUpViews()
            }
        }
    }

    private fun setUpViews() {
        // Defaults are used only for display when a field is null. They are not stored back into
        // the fields.
        val voiceSettings = voiceSettings ?: VoiceSettings()
        val feedbackSettings = feedbackSettings ?: FeedbackSettings()

        val voiceFeedbackEnabled = binding.voiceFeedbackEnabled
        voiceFeedbackEnabled.setChecked(voiceSettings.feedbackEnabled)
        voiceFeedbackEnabled.setOnSettingsChangedListener(VoiceFeedbackEnabledListener())
        // The detailed options group is hidden while voice feedback is off.
        // VoiceFeedbackEnabledListener keeps it in step afterwards.
        binding.voiceFeedbackSettings.visibility = if (voiceSettings.feedbackEnabled) View.VISIBLE else View.GONE

        binding.deviceVoiceFeedback.setOnClickListener {
            val intent = Intent()
            intent.action = "com.android.settings.TTS_SETTINGS"
            // NEW_TASK opens the system text-to-speech settings in their own task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            validateAndStartActivity(intent)
        }

        // Distance/duration feedback options spinner
        // Figure out which type feedback is currently set to.
        val position = if (feedbackSettings.type == FeedbackType.DURATION) 1 else 0

        // The order of R.array.feedbackTypes must be distance first and duration second, to match
        // the position mapping here and in the listener.
        val feedbackTypeAdapter = ArrayAdapter.createFromResource(
            context,
            R.array.feedbackTypes,
            R.layout.settings_spinner_text
        )
        feedbackTypeAdapter.setDropDownViewResource(R.layout.spinner_text_dropdown)

        val listItem = binding.intervalTypeSelect
        listItem.setAdapter(feedbackTypeAdapter)
        listItem.setSelection(position)

        listItem.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Positions other than 0 and 1 leave the type unchanged. Either way the period
                // spinner is rebuilt, so its labels and stored goal follow the newly chosen type.
                if (position == 0) {
                    feedbackSettings.type = FeedbackType.DISTANCE
                } else if (position == 1) {
                    feedbackSettings.type = FeedbackType.DURATION
                }

                setUpFeedbackPeriodSelection()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })
        // Fills the period spinner once for the loaded type, without waiting for the type
        // spinner's listener.
        setUpFeedbackPeriodSelection()

        val recordPauseFeedbackSwitch = binding.recordPauseFeedbackSwitch
        recordPauseFeedbackSwitch.setChecked(feedbackSettings.recordEventsEnabled)
        // Each statistic switch follows the same pattern: it shows the stored flag, then gets a
        // listener that writes changes back into feedbackSettings.
        recordPauseFeedbackSwitch.setOnSettingsChangedListener(RecordPauseFeedbackListener())

        val distanceSwitch = binding.totalDistanceSwitch
        distanceSwitch.setChecked(feedbackSettings.distanceEnabled)
        distanceSwitch.setOnSettingsChangedListener(TotalDistanceFeedbackListener())

        val totalTimeSwitch = binding.totalTimeSwitch
        totalTimeSwitch.setChecked(feedbackSettings.durationEnabled)
        totalTimeSwitch.setOnSettingsChangedListener(TotalTimeFeedbackListener())

        val timeOfDaySwitch = binding.timeOfDaySwitch
        timeOfDaySwitch.setChecked(feedbackSettings.timeOfDayEnabled)
        timeOfDaySwitch.setOnSettingsChangedListener(TimeOfDayFeedbackListener())

        val avgPaceSpeedSwitch = binding.paceSpeedAvgSwitch
        avgPaceSpeedSwitch.setChecked(feedbackSettings.avgPaceSpeedEnabled)
        avgPaceSpeedSwitch.setOnSettingsChangedListener(PaceSpeedAverageFeedbackListener())

        val currentPaceSpeedSwitch = binding.paceSpeedCurrentSwitch
        currentPaceSpeedSwitch.setChecked(feedbackSettings.currPaceSpeedEnabled)
        currentPaceSpeedSwitch.setOnSettingsChangedListener(PaceSpeedCurrentFeedbackListener())

        val splitsSwitchItem = binding.splitsSwitch
        splitsSwitchItem.setChecked(feedbackSettings.splitsEnabled)
        splitsSwitchItem.setOnSettingsChangedListener(SplitsFeedbackListener())

        val currentCadenceSwitch = binding.cadenceCurrentSwitch
        currentCadenceSwitch.setChecked(feedbackSettings.currCadenceEnabled)
        currentCadenceSwitch.setOnSettingsChangedListener(CadenceFeedbackListener())

        // Stride length is only shown when any Atlas devices are "remembered".
        if (deviceManagerWrapper.hasRememberedAtlasDevices()) {
            val strideLengthSwitch = binding.strideLengthCurrentSwitch
            strideLengthSwitch.visibility = View.VISIBLE
            strideLengthSwitch.setChecked(feedbackSettings.currStrideLengthEnabled)
            strideLengthSwitch.setOnSettingsChangedListener(StrideLengthFeedbackListener())
        } else {
            // While hidden, no listener is attached, so the stored stride length flag stays as it
            // was loaded.
            binding.strideLengthCurrentSwitch.visibility = View.GONE
        }

        val heartRateCurrentSwitch = binding.heartRateCurrentSwitch
        heartRateCurrentSwitch.setChecked(feedbackSettings.currentHeartRateEnabled)
        heartRateCurrentSwitch.setOnSettingsChangedListener(HeartRateFeedbackListener())

        val caloriesSwitch = binding.caloriesSwitch
        caloriesSwitch.setChecked(feedbackSettings.caloriesEnabled)
        caloriesSwitch.setOnSettingsChangedListener(CaloriesFeedbackListener())
    }

    // endregion

    //region - event listeners

    inner class VoiceFeedbackEnabledListener : SettingsChangedListener {
        /**
         * Updates the flag on the loaded object and shows or hides the options group, matching
         * setUpViews.
         */
        override fun onCheckedChanged(button: CompoundButton, enabled: Boolean) {
            voiceSettings?.feedbackEnabled = enabled
            binding.voiceFeedbackSettings.visibility = if (enabled) View.VISIBLE else View.GONE
        }

        override fun onClick(v: View?) {
        }
    }

    inner class RecordPauseFeedbackListener : SettingsChangedListener {
        /**
         * This listener and the ones below each write one flag on the current feedbackSettings
         * object. None of them saves anything; saving happens in onPauseSafe.
         */
        override fun onCheckedChanged(button: CompoundButton, enabled: Boolean) {
            feedbackSettings?.recordEventsEnabled = enabled
        }

        override fun onClick(v: View?) {
            // NOOP
        }
    }

    inner class TotalDistanceFeedbackListener : SettingsChangedListener {
        override fun onCheckedChanged(button: CompoundButton, enabled: Boolean) {
            feedbackSettings?.distanceEnabled = enabled
        }

        override fun onClick(v: View?) {
            // NOOP
        }
    }

    inner class TotalTimeFeedbackListener : SettingsChangedListener {
        override fun onCheckedChanged(button: CompoundButton, enabled: Boolean) {
            feedbackSettings?.durationEnabled = enabled
        }

        override fun onClick(v: View?) {
            // NOOP
        }
    }

    inner class TimeOfDayFeedbackListener : SettingsChangedListener {
        override fun onCheckedChanged(button: CompoundButton, enabled: Boolean) {
            feedbackSettings?.timeOfDayEnabled = enabled
        }

        override fun onClick(v: View?) {
            // NOOP
        }
    }

    inner class PaceSpeedAverageFeedbackListener : SettingsChangedListener {
        override fun onCheckedChanged(button: CompoundButton, enabled: Boolean) {
            feedbackSettings?.avgPaceSpeedEnabled = enabled
        }

        override fun onClick(v: View?) {
            // NOOP
        }
    }

    inner class PaceSpeedCurrentFeedbackListener : SettingsChangedListener {
        override fun onCheckedChanged(button: CompoundButton, enabled: Boolean) {
            feedbackSettings?.currPaceSpeedEnabled = enabled
        }

        override fun onClick(v: View?) {
            // NOOP
        }
    }

    inner class SplitsFeedbackListener : SettingsChangedListener {
        override fun onCheckedChanged(button: CompoundButton, enabled: Boolean) {
            feedbackSettings?.splitsEnabled = enabled
        }

        override fun onClick(v: View?) {
            // NOOP
        }
    }

    inner class CadenceFeedbackListener : SettingsChangedListener {
        override fun onCheckedChanged(button: CompoundButton, enabled: Boolean) {
            feedbackSettings?.currCadenceEnabled = enabled
        }

        override fun onClick(v: View?) {
            // NOOP
        }
    }

    inner class StrideLengthFeedbackListener : SettingsChangedListener {
        override fun onCheckedChanged(button: CompoundButton, enabled: Boolean) {
            feedbackSettings?.currStrideLengthEnabled = enabled
        }

        override fun onClick(v: View?) {
            // NOOP
        }
    }

    inner class HeartRateFeedbackListener : SettingsChangedListener {
        override fun onCheckedChanged(button: CompoundButton, enabled: Boolean) {
            feedbackSettings?.currentHeartRateEnabled = enabled
        }

        override fun onClick(v: View?) {
            // NOOP
        }
    }

    inner class CaloriesFeedbackListener : SettingsChangedListener {
        override fun onCheckedChanged(button: CompoundButton, enabled: Boolean) {
            feedbackSettings?.caloriesEnabled = enabled
        }

        override fun onClick(v: View?) {
            // NOOP
        }
    }
    //endregion

    // region - util methods

    private fun showAlertToFixLanguage() {
        // Every button closes the host activity with finish first, so the user leaves this screen
        // whether they download data, open settings, or cancel.
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(R.string.textToSpeechNeedsLanguage)
        builder.setPositiveButton(R.string.download
        ) { di, _ ->
            finish() //activity exit

            // missing data, install it
            val installIntent = Intent()
            // Standard text-to-speech action for installing voice data. It goes through
            // validateAndStartActivity in case nothing on the device handles it.
            installIntent.action = "android.speech.tts.engine.INSTALL_TTS_DATA"
            validateAndStartActivity(installIntent)

            di.dismiss()
        }
        builder.setNeutralButton(R.string.settings
        ) { di, _ ->
            finish() //activity exit

            // open the device language settings
            val installIntent = Intent()
            // Opens the system locale settings so the user can change the device language.
            installIntent.action = "android.settings.LOCALE_SETTINGS"
            validateAndStartActivity(installIntent)

            di.dismiss()
        }
        builder.setNegativeButton(R.string.cancel
        ) { di, _ ->
            finish() //activity exit

            di.dismiss()
        }

        val alertDialog: AlertDialog = builder.create()
        // Passed to the host rather than shown directly, so it can be displayed later if the
        // activity is not yet resumed. Nothing is shown if the fragment is detached.
        hostActivity?.showDialogNowOrOnResume(alertDialog)
    }

    private fun showAlertWindow(text: String) {
        // A single-button informational dialog used for text-to-speech errors and for intents that
        // could not be resolved.
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(getString(R.string.voiceFeedback))
        builder.setMessage(text)
        builder.setPositiveButton(R.string.ok
        ) { di, _ -> di.dismiss() }
        hostActivity?.showDialogNowOrOnResume(builder.create())
    }

    private fun validateAndStartActivity(intent: Intent) {
        // resolveActivity returns null when no activity handles the intent, and a null
        // hostActivity also gives null. Either way the intent is not launched, which avoids the
        // ActivityNotFoundException that startActivity would throw.
        val resolved = hostActivity?.packageManager?.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        if (resolved == null) {
            MmfLogger.error(VoiceFeedbackFragment::class.java, "validateAndStartActivity Failed to start activity")
            showAlertWindow(getString(R.string.textToSpeechError))
        } else {
            startActivity(intent)
        }
    }

    // endregion
}
