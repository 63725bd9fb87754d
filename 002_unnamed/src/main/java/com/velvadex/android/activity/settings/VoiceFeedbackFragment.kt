/*
 * Provides a settings screen for voice feedback: whether spoken feedback is on, whether it is
 * triggered by elapsed time or by distance, the interval value, and which statistics are spoken.
 * Once the activity exists, a view model is obtained and observed, then asked to fetch settings;
 * each emission stores a voice settings object and a feedback settings object in fields and
 * rebuilds the whole list of items. Toggle, radio and button listeners change those two objects in
 * place, and the interval dialogs write their result back into them and refresh the period
 * button's text. Nothing is saved until pause, when both objects go to the view model and any open
 * interval dialog is dismissed. Creating the view also checks text-to-speech language support and
 * may raise an alert.
 */
package com.velvadex.android.activity.settings

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import com.velvadex.android.R
import com.velvadex.android.activity.components.MmfItemButton
import com.velvadex.android.activity.components.MmfItemButtonVertical
import com.velvadex.android.activity.components.MmfItemGroup
import com.velvadex.android.activity.components.MmfItemRadioList
import com.velvadex.android.activity.components.MmfItemSettingsGroup
import com.velvadex.android.activity.components.MmfItemToggleButton
import com.velvadex.android.activity.components.MmfListAdapter
import com.velvadex.android.activity.dialog.FeedbackDistanceDialog
import com.velvadex.android.activity.dialog.FeedbackDurationDialog
import com.velvadex.android.activity.format.DistanceFormat
import com.velvadex.android.activity.format.DurationFormat
import com.velvadex.android.activity.settings.viewmodel.VoiceFeedbackViewModel
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.config.BaseFragment
import com.velvadex.android.dal.settings.voice.FeedbackSettings
import com.velvadex.android.dal.settings.voice.FeedbackType
import com.velvadex.android.dal.settings.voice.VoiceSettings
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.voice.TextToSpeechManager
import com.velvadex.core.di.viewmodel.ViewModelFactory
import com.ua.zenvenix.util.Convert
import javax.inject.Inject

class VoiceFeedbackFragment : BaseFragment() {

    /**
     * View model
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Assigned only in onActivityCreatedSafe; onPauseSafe dereferences it, so that method must
     * have run first.
     */
    private lateinit var viewModel: VoiceFeedbackViewModel

    /**
     * Managers
     */
    @Inject
    lateinit var textToSpeechManager: TextToSpeechManager

    @Inject
    lateinit var deviceManagerWrapper: DeviceManagerWrapper

    /**
     * Formats
     */
    @Inject
    lateinit var durationFormat: DurationFormat

    @Inject
    lateinit var distanceFormat: DistanceFormat

    // list view
    private var listView: ListView? = null

    // voice settings
    private var voiceSettings: VoiceSettings? = null
    /**
     * Both settings fields stay null until the view model's first non-null emission. Listeners
     * write through safe calls, so a change made while a field is null is dropped.
     */
    private var feedbackSettings: FeedbackSettings? = null

    // feedback period button
    private var sbFeedbackPeriod: MmfItemButton<Void>? = null

    /**
     * Held so that open dialogs can be dismissed on pause.
     */
    private var distanceDialog: FeedbackDistanceDialog? = null
    private var durationDialog: FeedbackDurationDialog? = null

    /**
     * Periods
     */
    private var periodTypeControl: MmfItemRadioList.OnClickListener = object : MmfItemRadioList.OnClickListener {
        // Index TIME_ID (0) selects DURATION. Any other index, including DISTANCE_ID (1), selects
        // DISTANCE. The text is refreshed at once so the button shows the goal of the newly chosen
        // type.
        override fun onClick(buttonId: Int) {
            if (buttonId == TIME_ID) {
                feedbackSettings?.type = FeedbackType.DURATION
            } else {
                feedbackSettings?.type = FeedbackType.DISTANCE
            }
            updatePeriodText()
        }
    }

    private var textToSpeechControl: MmfItemButton.OnClickListener<Void> =
        object : MmfItemButton.OnClickListener<Void> {
            override fun onClick(view: View, data: Void?): Boolean {
                val intent = Intent()
                // Opens the system text-to-speech settings through a plain action string.
                // FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                intent.action = "com.android.settings.TTS_SETTINGS"
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // When no activity resolves the intent, an error alert appears instead of a
                // launch.
                validateAndStartActivity(intent)
                return true
            }
        }

    private var periodControl: MmfItemButton.OnClickListener<Void> =
        object : MmfItemButton.OnClickListener<Void> {
            override fun onClick(view: View, data: Void?): Boolean {
                // Opens the dialog for the current type. While settings are unfetched the type is
                // null and the click only logs.
                when (feedbackSettings?.type) {
                    FeedbackType.DISTANCE -> showDistanceDialog()
                    FeedbackType.DURATION -> showDurationDialog()
                    else -> MmfLogger.debug(VoiceFeedbackFragment::class.java, "Null feedback settings type on period control")
                }
                return false
            }
        }

    /**
     * Toggle controls
     */
    private val voiceFeedbackControl = object : MmfItemToggleButton.OnToggleListener {
        // Each toggle listener writes one flag straight into the shared settings object. The
        // change persists only through the view model call in onPauseSafe. This one alone targets
        // voiceSettings rather than feedbackSettings.
        override fun onToggle(view: View?, enabled: Boolean) {
            voiceSettings?.feedbackEnabled = enabled
        }
    }

    private val totalDistanceControl = object : MmfItemToggleButton.OnToggleListener {
        override fun onToggle(view: View?, enabled: Boolean) {
            feedbackSettings?.distanceEnabled = enabled
        }
    }

    private val totalTimeControl = object : MmfItemToggleButton.OnToggleListener {
        override fun onToggle(view: View?, enabled: Boolean) {
            feedbackSettings?.durationEnabled = enabled
        }
    }

    private val caloriesBurnedControl = object : MmfItemToggleButton.OnToggleListener {
        override fun onToggle(view: View?, enabled: Boolean) {
            feedbackSettings?.caloriesEnabled = enabled
        }
    }

    private val avgPaceSpeedControl = object : MmfItemToggleButton.OnToggleListener {
        override fun onToggle(view: View?, enabled: Boolean) {
            feedbackSettings?.avgPaceSpeedEnabled = enabled
        }
    }

    private val curPaceSpeedControl = object : MmfItemToggleButton.OnToggleListener {
        override fun onToggle(view: View?, enabled: Boolean) {
            feedbackSettings?.currPaceSpeedEnabled = enabled
        }
    }

    private val curCadenceControl = object : MmfItemToggleButton.OnToggleListener {
        override fun onToggle(view: View?, enabled: Boolean) {
            feedbackSettings?.currCadenceEnabled = enabled
        }
    }

    private val curStrideLengthControl = object : MmfItemToggleButton.OnToggleListener {
        override fun onToggle(view: View?, enabled: Boolean) {
            feedbackSettings?.currStrideLengthEnabled = enabled
        }
    }

    private val timeOfDayControl = object : MmfItemToggleButton.OnToggleListener {
        override fun onToggle(view: View?, enabled: Boolean) {
            feedbackSettings?.timeOfDayEnabled = enabled
        }
    }

    private val curHeartRateControl = object : MmfItemToggleButton.OnToggleListener {
        override fun onToggle(view: View?, enabled: Boolean) {
            feedbackSettings?.currentHeartRateEnabled = enabled
        }
    }

    private val splitsControl = object : MmfItemToggleButton.OnToggleListener {
        override fun onToggle(view: View?, enabled: Boolean) {
            feedbackSettings?.splitsEnabled = enabled
        }
    }

    private val recordEventsControl = object : MmfItemToggleButton.OnToggleListener {
        override fun onToggle(view: View?, enabled: Boolean) {
            feedbackSettings?.recordEventsEnabled = enabled
        }
    }

    override fun getAnalyticsKey(): String = "settings_voice_feedback"

    override fun inject() {
        // Fills the @Inject fields through the fragment component. Those fields are lateinit and
        // throw if they are read before this runs.
        fragmentComponent.inject(this)
    }

    /**
     * Creates the view model, observes its LiveData objects and fetches the settings.
     */
    override fun onActivityCreatedSafe(savedInstanceState: Bundle?) {
        super.onActivityCreatedSafe(savedInstanceState)
        // ViewModelProvider scoped to this fragment returns the same instance while the fragment's
        // store lives. Observers are attached before fetchSettings so the fetched result reaches
        // populateList.
        viewModel = ViewModelProvider(this, viewModelFactory).get(VoiceFeedbackViewModel::class.java)
        initializeObservers()
        viewModel.fetchSettings()
    }

    /**
     * Subscribe to user settings emitted by the ViewModel.
     */
    private fun initializeObservers() {
        // Tied to viewLifecycleOwner, so delivery stops once the view is destroyed. A null
        // emission is ignored and keeps the previous settings. Each non-null one replaces both
        // fields and rebuilds the entire list.
        viewModel.getUserSettings().observe(viewLifecycleOwner,
            { settings ->
                settings?.let {
                    feedbackSettings = it.feedbackSettings
                    voiceSettings = it.voiceSettings
                    populateList()
                }
            })
    }

    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the returned view is attached by the fragment framework.
        val view: View = inflater.inflate(R.layout.voicefeedback, container, false)

        // set the header
        getHostActivity()?.setContentTitle(R.string.voiceFeedback)

        // get the body
        val lvVoiceSettingsBody = view.findViewById<RelativeLayout>(R.id.lvVoiceSettingsBody)
        lvVoiceSettingsBody.setBackgroundResource(R.drawable.common_background)

        // Runs on every view creation. Its callbacks may raise either the fix-language alert or
        // the generic error alert.
        ensureDefaultLanguageSupported()

        // The host receives RESULT_OK unconditionally, before any setting has been changed.
        setResult(Activity.RESULT_OK)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Populate our listview from user voiceSettings and feedbackSettings
     */
    private fun populateList() {
        // Reads from the fragment's current view. If no view exists yet, listView is null and no
        // items are built.
        listView = view?.findViewById(R.id.lvVoiceSettingsList)

        // These defaults are local only and are not stored back into the fields. Toggles shown
        // from them write through still-null fields and change nothing.
        val voiceSettings = this.voiceSettings ?: VoiceSettings()

        val feedbackSettings = this.feedbackSettings ?: FeedbackSettings()

        if (listView != null) {
            val itemList = ArrayList<Any>()

            // voice feedback
            itemList.add(
                MmfItemToggleButton(
                    getHostActivity(),
                    getString(R.string.voiceFeedbackEnable),
                    getString(R.string.voiceFeedbackEnableDescription),
                    voiceSettings.feedbackEnabled, voiceFeedbackControl
                )
            )
            itemList.add(
                MmfItemButtonVertical(
                    context,
                    getString(R.string.textToSpeechSettings),
                    getString(R.string.textToSpeechSettingsDescription),
                    textToSpeechControl
                )
            )

            // time vs distance
            val feedbackPeriodTypeId =
                if (feedbackSettings.type === FeedbackType.DURATION) TIME_ID else DISTANCE_ID

            // feedback period
            val groupDefault: MmfItemGroup = MmfItemSettingsGroup(
                context,
                R.string.feedbackInterval
            )
            // Option order must match TIME_ID (0) and DISTANCE_ID (1). The initial selection index
            // and periodTypeControl both map positions through those constants.
            val periodTypeOptions = arrayOf(getString(R.string.time), getString(R.string.distance))
            groupDefault.addItem(
                MmfItemRadioList(
                    activity,
                    getString(R.string.periodType),
                    periodTypeOptions, feedbackPeriodTypeId, periodTypeControl
                )
            )

            // Assigned to the field before updatePeriodText runs, because that method reaches the
            // button only through this field.
            sbFeedbackPeriod = MmfItemButton<Void>(
                activity,
                getString(R.string.updatePeriod),
                null,
                false,
                periodControl
            )
            updatePeriodText()
            groupDefault.addItem(sbFeedbackPeriod!!)
            itemList.add(groupDefault)

            // toggle controls
            val groupOptions: MmfItemGroup = MmfItemSettingsGroup(
                context,
                R.string.feedbackStats
            )
            groupOptions.addItem(
                MmfItemToggleButton(
                    getHostActivity(),
                    getString(R.string.totalDistance),
                    feedbackSettings.distanceEnabled, totalDistanceControl
                )
            )
            groupOptions.addItem(
                MmfItemToggleButton(
                    getHostActivity(),
                    getString(R.string.totalTime),
                    feedbackSettings.durationEnabled, totalTimeControl
                )
            )
            groupOptions.addItem(
                MmfItemToggleButton(
                    getHostActivity(),
                    getString(R.string.caloriesBurned),
                    feedbackSettings.caloriesEnabled, caloriesBurnedControl
                )
            )
            groupOptions.addItem(
                MmfItemToggleButton(
                    getHostActivity(),
                    getString(R.string.avgPaceSpeed),
                    feedbackSettings.avgPaceSpeedEnabled, avgPaceSpeedControl
                )
            )
            groupOptions.addItem(
                MmfItemToggleButton(
                    getHostActivity(),
                    getString(R.string.curPaceSpeed),
                    feedbackSettings.currPaceSpeedEnabled, curPaceSpeedControl
                )
            )
            groupOptions.addItem(
                MmfItemToggleButton(
                    getHostActivity(),
                    getString(R.string.timeOfDay),
                    feedbackSettings.timeOfDayEnabled, timeOfDayControl
                )
            )
            groupOptions.addItem(
                MmfItemToggleButton(
                    getHostActivity(),
                    getString(R.string.curHeartRate),
                    feedbackSettings.currentHeartRateEnabled, curHeartRateControl
                )
            )
            groupOptions.addItem(
                MmfItemToggleButton(
                    getHostActivity(),
                    getString(R.string.splits),
                    feedbackSettings.splitsEnabled, splitsControl
                )
            )
            groupOptions.addItem(
                MmfItemToggleButton(
                    getHostActivity(),
                    getString(R.string.recordEvents),
                    feedbackSettings.recordEventsEnabled, recordEventsControl
                )
            )
            groupOptions.addItem(
                MmfItemToggleButton(
                    getHostActivity(),
                    getString(R.string.curCadence),
                    feedbackSettings.currCadenceEnabled, curCadenceControl
                )
            )
            // The stride length toggle is listed only when remembered Atlas devices exist. The
            // stored flag is kept in the settings either way.
            if (deviceManagerWrapper.hasRememberedAtlasDevices()) {
                groupOptions.addItem(
                    MmfItemToggleButton(
                        getHostActivity(),
                        getString(R.string.stride_length_current),
                        feedbackSettings.currStrideLengthEnabled, curStrideLengthControl
                    )
                )
            }
            itemList.add(groupOptions)

            MmfListAdapter(getHostActivity(), listView, 5, itemList)
        }
    }

    /**
     * Ensures that phone has data for default TextToSpeech language, otherwise shows alert window
     * with options include download.
     */
    private fun ensureDefaultLanguageSupported() {
        // Unsupported language opens the alert with download and settings options. A failed check
        // shows the generic text-to-speech error alert instead.
        textToSpeechManager.checkLanguageSupport(object : TextToSpeechManager.LanguageSupportedCallback {
            override fun onLanguageIsSupported(isSupported: Boolean) {
                if (!isSupported) {
                    showAlertToFixLanguage()
                }
            }

            override fun onLanguageSupportedError() {
                val message = getString(R.string.textToSpeechError)
                showAlertWindow(message)
            }
        })
    }

    /**
     * Displays the dialog window with options to fix language support.
     */
    private fun showAlertToFixLanguage() {
        // All three buttons call finish() before doing anything else. The dialog goes through the
        // host's showDialogNowOrOnResume, so with no host activity it is never shown.
        val alert = AlertDialog.Builder(activity)
        alert.setMessage(R.string.textToSpeechNeedsLanguage)
        alert.setPositiveButton(R.string.download, DialogInterface.OnClickListener { dialog, whichButton ->
            finish()
            val installIntent = Intent()
            // Standard action that asks a text-to-speech engine to install voice data. If nothing
            // resolves it, validateAndStartActivity shows the error alert.
            installIntent.action = "android.speech.tts.engine.INSTALL_TTS_DATA"
            validateAndStartActivity(installIntent)
            dialog.dismiss()
        })

        alert.setNeutralButton(R.string.settings, DialogInterface.OnClickListener { dialog, whichButton ->
            finish()
            val configIntent = Intent()
            configIntent.action = "android.settings.LOCALE_SETTINGS"
            validateAndStartActivity(configIntent)
            dialog.dismiss()
        })

        // Cancel also finishes, so dismissing the alert leaves this screen as well.
        alert.setNegativeButton(R.string.cancel, DialogInterface.OnClickListener { dialog, whichButton ->
            finish()
            dialog.dismiss()
        })
        val adl = alert.create()
        val hostActivity = getHostActivity()
        hostActivity?.showDialogNowOrOnResume(adl)
    }

    private fun showAlertWindow(message: String) {
        // Single-button alert used for every error path. It uses the same host delivery as
        // showAlertToFixLanguage.
        val alert = AlertDialog.Builder(activity)
        alert.setTitle(getString(R.string.voiceFeedback))
        alert.setMessage(message)
        alert.setPositiveButton(R.string.ok) { dialog, whichButton -> dialog.dismiss() }
        val adl = alert.create()
        val hostActivity = getHostActivity()
        hostActivity?.showDialogNowOrOnResume(adl)
    }

    /**
     * Shows distance dialog.
     */
    private fun showDistanceDialog() {
        // The starting value is the stored goal when present. Otherwise it is one mile or one
        // kilometer in meters, following the user's distance unit preference.
        val value = feedbackSettings?.goalDistanceMeters ?: if (distanceFormat.useImperialForDistance()) {
            Convert.mileToMeter(1.0)
        } else {
            Convert.kilometerToMeter(1.0)
        }

        // A new dialog is built on each click and replaces the field, so onPauseSafe can only
        // dismiss the latest one.
        distanceDialog = FeedbackDistanceDialog()
        distanceDialog?.setInitialDistance(value)
        distanceDialog?.setListener(object : FeedbackDistanceDialog.FeedbackDistanceDialogListener {
            override fun onResult(distanceMeters: Double) {
                // If settings vanished, the picked value is dropped, but the text is still
                // refreshed.
                if (feedbackSettings != null) {
                    feedbackSettings!!.goalDistanceMeters = distanceMeters
                }
                updatePeriodText()
            }
        })
        distanceDialog?.show(parentFragmentManager, "FeedbackDistanceDialog")
    }

    /**
     * Shows duration dialog
     */
    private fun showDurationDialog() {
        durationDialog = FeedbackDurationDialog()
        // A missing duration starts the picker at 0 seconds.
        durationDialog?.setInitialDuration(feedbackSettings?.goalDurationSec ?: 0)
        durationDialog?.setListener(object : FeedbackDurationDialog.FeedbackDurationDialogListener {
            override fun onResult(durationSec: Int) {
                if (feedbackSettings != null) {
                    feedbackSettings!!.goalDurationSec = durationSec
                }
                updatePeriodText()
            }
        })
        durationDialog?.show(parentFragmentManager, "FeedbackDurationDialog")
    }

    /**
     * Updates period text on the screen.
     */
    private fun updatePeriodText() {
        // Null settings or a null type leave the button text unchanged.
        val type = feedbackSettings?.type
        if (type != null) {
            when (type) {
                FeedbackType.DISTANCE -> {
                    // Uses the same one-unit fallback as showDistanceDialog, so text and picker
                    // agree when no goal is stored.
                    val value = feedbackSettings?.goalDistanceMeters ?: // default to 1 in user's units
                    if (distanceFormat.useImperialForDistance()) {
                        Convert.mileToMeter(1.0)
                    } else {
                        Convert.kilometerToMeter(1.0)
                    }
                    sbFeedbackPeriod?.setExtraText(distanceFormat.formatLong(value, false))
                }
                FeedbackType.DURATION -> {
                    // The goal is held in seconds and formatted by durationFormat. A missing value
                    // shows as 0.
                    sbFeedbackPeriod?.setExtraText(durationFormat.format(feedbackSettings?.goalDurationSec ?: 0))
                }
                else -> {
                }
            }
        }
    }

    /**
     * Starts the activity for [intent] if one resolves, otherwise shows an error alert.
     * @param intent
     */
    private fun validateAndStartActivity(intent: Intent) {
        // With no host activity the package manager is null, info ends up null, and the error
        // alert path runs.
        val packageManager = getHostActivity()?.packageManager

        // MATCH_DEFAULT_ONLY limits matches to activities accepting CATEGORY_DEFAULT, which is
        // what startActivity requires for implicit intents. A null result means the launch would
        // fail.
        val info = packageManager?.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        if (info == null) {
            MmfLogger.error(VoiceFeedbackFragment::class.java, "validateAndStartActivity Failed to start activity")
            val message = getString(R.string.textToSpeechError)
            showAlertWindow(message)
        } else {
            startActivity(intent)
        }
    }

    /**
     * Saving comes before dismissal so values already written by dialog results are included.
     * Either settings object may still be null when handed to updateSettings.
     */
    override fun onPauseSafe() {
        // Update the user settings
        viewModel.updateSettings(voiceSettings, feedbackSettings)

        // dismiss dialogs
        if (durationDialog != null && durationDialog!!.isAdded) {
            // Only dialogs still added are dismissed and cleared. A dialog already closed keeps
            // its field, which is harmless because the next click replaces it.
            durationDialog?.dismiss()
            durationDialog = null
        }

        if (distanceDialog != null && distanceDialog!!.isAdded) {
            distanceDialog?.dismiss()
            distanceDialog = null
        }
    }

    companion object {
        // list indices
        const val TIME_ID = 0
        /**
         * Positions in the period-type radio list. They must match the order of periodTypeOptions
         * in populateList.
         */
        const val DISTANCE_ID = 1

        /**
         * Returns a new empty Bundle. The fragment reads no arguments.
         */
        @JvmStatic
        fun createArgs(): Bundle {
            val args = Bundle()

            return args
        }
    }
}
