/*
 * Builds the settings screen: it inflates the layout and wires each row to a listener. A listener
 * either opens another screen through the host activity or writes a switch value into
 * RecordSettingsStorage, and row texts are kept in step with the stored values. Setup is split
 * over the fragment callbacks: onCreateViewSafe builds the units spinner and the heart-rate zones
 * row, onViewCreatedSafe attaches listeners, onActivityCreatedSafe creates SettingsViewModel,
 * onStartSafe registers LiveData observers and calls viewModel.init, and onResumeSafe refreshes
 * switches and the units selection. Account-level work goes through the view model, and its
 * results come back to the observers. Logout runs in steps: a tap disables the button, the view
 * model reports a LogoutState, and pending workouts lead to a dialog that saves or discards them
 * before logging out.
 */
package com.velvadex.android.activity.settings

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.Spinner
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.velvadex.android.R
import com.velvadex.android.activity.notificationsettings.NotificationSettingsFragment
import com.velvadex.android.activity.PendingWorkoutsFragment
import com.velvadex.android.activity.web.WebViewFragment
import com.velvadex.android.activity.components.SettingItem.ImageSettingItem
import com.velvadex.android.activity.components.SettingItem.SettingItem
import com.velvadex.android.activity.components.SettingItem.SettingSwitchItem
import com.velvadex.android.activity.components.SettingItem.SettingsGroup
import com.velvadex.android.activity.device.connection.ConnectionFragment
import com.velvadex.android.activity.settings.recentlydeleted.RecentlyDeletedWorkoutsFragment
import com.velvadex.android.activity.settings.appsettings.LogoutState
import com.velvadex.android.activity.settings.appsettings.PrivacySettingsFragment
import com.velvadex.android.activity.settings.appsettings.SettingsViewModel
import com.velvadex.android.activity.settings.workoutsettings.delaytimer.DelayTimerSettingsFragment
import com.velvadex.android.activity.settings.workoutsettings.voicefeedback.VoiceFeedbackFragment
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.MmfSystemTime
import com.velvadex.android.config.BaseFragment
import com.velvadex.android.dal.settings.record.RecordStartDelay
import com.velvadex.android.dal.settings.voice.VoiceSettings
import com.velvadex.android.debug.DebugSettingsFragment
import com.velvadex.android.gymworkouts.sdk.GymWorkouts
import com.velvadex.android.messaging.CloudMessagingManager
import com.velvadex.android.premium.PremiumManager
import com.velvadex.android.premium.PremiumUpgradeArgBuilder
import com.velvadex.android.record.prefs.RecordSettingsStorage
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.sync.googlefit.GoogleFitManager
import com.velvadex.android.ui.widget.Button
import com.velvadex.android.ui.widget.TextView
import com.velvadex.core.di.viewmodel.ViewModelFactory
import com.ua.logging.tags.UaLogTags
import com.ua.zenvenix.MeasurementSystem
import javax.inject.Inject
import unnamed.EmailFlowSdk
import kotlin.jvm.JvmStatic

class SettingsFragment : BaseFragment() {

    /**
     * Units Spinner found in onCreateViewSafe. It is null until the view is built or if the layout
     * lacks it, so every use goes through a safe call.
     */
    private var units: Spinner? = null
    private var hrZones: ImageSettingItem? = null
    /**
     * Last non-null VoiceSettings delivered by the view model. It stays null until the first
     * delivery, and updateFeedbackText does nothing while it is null.
     */
    private var voiceSettings: VoiceSettings? = null
    /**
     * While true, the next onItemSelected call from the units spinner only resets this flag
     * instead of saving a preference. It is set before selections made by code, so those are not
     * treated as user choices.
     */
    private var unitInitialCheck: Boolean = false
    /**
     * Assigned in onActivityCreatedSafe. onStartSafe and onResumeSafe read it, so they rely on
     * that callback having run first; otherwise the lateinit access throws.
     */
    private lateinit var viewModel: SettingsViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var gcmManager: CloudMessagingManager

    @Inject
    lateinit var fitManager: GoogleFitManager

    @Inject
    lateinit var recordSettingsStorage: RecordSettingsStorage

    @Inject
    lateinit var mmfSystemTime: MmfSystemTime

    @Inject
    lateinit var premiumManager: PremiumManager

    @Inject
    lateinit var rolloutManager: RolloutManager

    override fun getAnalyticsKey(): String {
        return "settings"
    }

    public override fun inject() {
        // Fills the @Inject fields from fragmentComponent. They are lateinit, so reading one
        // before this runs throws.
        fragmentComponent.inject(this)
    }

    override fun onActivityCreatedSafe(savedInstanceState: Bundle?) {
        super.onActivityCreatedSafe(savedInstanceState)

        // Scoped to this fragment, so repeated get calls return the same SettingsViewModel while
        // the fragment lives.
        viewModel = ViewModelProvider(
                this, viewModelFactory
        ).get(SettingsViewModel::class.java)
    }

    override fun onActivityResultSafe(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result of the Google Fit connection request
        if (requestCode == 64260) {
            // On an OK result, connect is called only when the manager reports enabled and not yet
            // connected. Any other result turns the stored flag off and unchecks the switch, so
            // the screen matches the store.
            if (resultCode == Activity.RESULT_OK) {
                if (fitManager.isEnabled()) {
                    if (!fitManager.isConnected) {
                        fitManager.connect()
                    }
                }
            } else {
                recordSettingsStorage.googleFitEnabled = false
                requireView().findViewById<SettingSwitchItem>(R.id.googleFit)?.isChecked = false
            }
        }
    }

    override fun onResumeSafe() {
        // voiceSettings is filled later by an observer, so the first resume can come before any
        // value exists. The pendingWorkoutCount observer calls updateFeedbackText again once data
        // arrives.
        if (voiceSettings != null) {
            updateFeedbackText()
        }
        updateDelayTimer()
        requireView().findViewById<SettingSwitchItem>(R.id.screenOn)?.isChecked =
                recordSettingsStorage.isScreenOn
        requireView().findViewById<SettingSwitchItem>(R.id.googleFit)?.isChecked =
                recordSettingsStorage.googleFitEnabled
        requireView().findViewById<SettingSwitchItem>(R.id.googleFit)?.isChecked =
                recordSettingsStorage.googleFitEnabled

        // The selection made below is not saved back as a user preference
        unitInitialCheck = units?.isLaidOut == false
        // The flag set just above is true while the spinner has not been laid out, so the
        // selection callback fired on first layout is ignored. If units is null, null == false is
        // false and the flag stays off.
        val measurementDisplaySystem = viewModel.measurementDisplaySystem
        if (measurementDisplaySystem != null) {
            // Spinner positions 0, 1 and 2 map to imperial, metric and hybrid, the same order the
            // spinner listener uses, so reordering R.array.units needs both places changed. Any
            // other value only logs and leaves the spinner as it was.
            when (measurementDisplaySystem) {
                MeasurementSystem.IMPERIAL -> selectUnitsPosition(0)
                MeasurementSystem.METRIC -> selectUnitsPosition(1)
                MeasurementSystem.HYBRID -> selectUnitsPosition(2)
                else -> MmfLogger.debug(SettingsFragment::class.java, "Null user on setting measurement system")
            }
        } else {
            MmfLogger.debug(SettingsFragment::class.java, "Null user on setting measurement system")
        }

        requireView().findViewById<SettingSwitchItem>(R.id.speedOverride)?.isChecked =
                recordSettingsStorage.isSpeedOverride
        // The row shows On when the messaging manager reports cloud messaging enabled, and Off
        // otherwise.
        requireView().findViewById<SettingItem>(R.id.pushNotification)?.setSettingText(if (gcmManager.isCloudMessagingEnabled) R.string.on else R.string.off)

        // Makes the Google Fit row visible with no condition.
        checkGoogleFitEnabled()
    }

    override fun onStartSafe() {
        // Observers are registered before viewModel.init starts loading. The toolbar spinner shown
        // below is hidden by the pendingWorkoutCount or updateUserMeasurements observer when a
        // non-null value arrives.
        initializeObservers()
        viewModel.init()
        hostActivity?.showToolbarLoadingSpinner(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The next callback is marked as programmatic only when the position actually changes.
     * Example: spinner at 0 and stored METRIC, so the flag is set and setSelection(1) fires
     * onItemSelected(1), which clears the flag without saving. When the spinner is already at the
     * target, the flag is left alone so a later user pick is still saved.
     */
    private fun selectUnitsPosition(position: Int) {
        if (units?.selectedItemPosition != position) {
            unitInitialCheck = true
        }
        units?.setSelection(position)
    }

    private fun checkGoogleFitEnabled() {
        requireView().findViewById<SettingSwitchItem>(R.id.googleFit)?.let {
            it.visibility = View.VISIBLE
        }
    }

    override fun onViewCreatedSafe(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreatedSafe(view, savedInstanceState)

        //ACCOUNT SETTINGS
        requireView().findViewById<SettingsGroup>(R.id.accountSettingsGroup)?.let {
            // The whole account group is hidden unless the rollout allows the change-password
            // setting.
            it.visibility = if (rolloutManager.shouldEnableChangePasswordSetting()) View.VISIBLE else View.GONE
        }
        // Opens the change-password flow of EmailFlowSdk with the current activity.
        requireView().findViewById<SettingItem>(R.id.changePassword)?.setOnClickListener(ChangePasswordClickListener())


        //APP SETTINGS
        requireView().findViewById<SettingItem>(R.id.voiceFeedback)?.setOnClickListener(VoiceFeedbackClickListener())
        requireView().findViewById<SettingItem>(R.id.recordCountdown)?.setOnClickListener(RecordCountdownClickListener())
        // Each switch row gets one listener object. Its onClick toggles the switch and its
        // onCheckedChanged stores the new state, so tapping the row ends in the same save code as
        // a check change.
        requireView().findViewById<SettingSwitchItem>(R.id.speedOverride).setOnSettingsChangedListener(SpeedOverrideChangedListener())
        requireView().findViewById<SettingSwitchItem>(R.id.screenOn).setOnSettingsChangedListener(ScreenOnChangedListener())
        requireView().findViewById<SettingSwitchItem>(R.id.googleFit).setOnSettingsChangedListener(FitOnChangedListener())
        requireView().findViewById<SettingItem>(R.id.sensor).setOnClickListener(SensorClickListener())
        requireView().findViewById<SettingItem>(R.id.privacy).setOnClickListener(PrivacyClickListener())
        requireView().findViewById<SettingItem>(R.id.pushNotification).setOnClickListener(PushNotificationClickListener())
        requireView().findViewById<SettingItem>(R.id.unsyncedWorkouts).setOnClickListener(UnsyncedWorkoutClickListener())
        requireView().findViewById<SettingItem>(R.id.recently_deleted_workouts).setOnClickListener(RecentlyDeletedWorkoutsClickListener())


        //ABOUT SETTINGS
        requireView().findViewById<SettingItem>(R.id.email).setOnClickListener(EmailClickListener())
        requireView().findViewById<SettingItem>(R.id.privacyPolicy).setOnClickListener(PrivacyPolicyClickListener())
        requireView().findViewById<SettingItem>(R.id.termsOfService).setOnClickListener(TermsOfUseClickListener())


        //LOGOUT
        requireView().findViewById<Button>(R.id.logoutButton).setOnClickListener(LogoutClickListener())
        // Release builds show only the version name. Other builds append the code in parentheses,
        // so name N and code C read "N (C)".
        requireView().findViewById<TextView>(R.id.settingsBuildVersion).text = when (appConfig.isRelease) {
            true -> appConfig.versionName
            false -> appConfig.versionName + " (" + appConfig.versionCode + ")"
        }
        // Rapid taps on the version text can open the debug settings; see
        // BuildVersionOnCLickListener.
        requireView().findViewById<TextView>(R.id.settingsBuildVersion).setOnClickListener(BuildVersionOnCLickListener())
    }

    private fun initializeObservers() {
        // Null values are ignored, so voiceSettings keeps the last real value.
        viewModel.voiceSettings.observe(viewLifecycleOwner, object : Observer<VoiceSettings?> {
            override fun onChanged(voiceSetting: VoiceSettings?) {
                if (voiceSetting != null) {
                    voiceSettings = voiceSetting
                }
            }
        })
        // Null means no result yet. Any Boolean ends the spinner shown by saveUserUnitsPreference,
        // and false also shows an error toast while the spinner keeps the user's pick.
        viewModel.updateUserMeasurements.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(updated: Boolean?) {
                if (updated == null) {
                    return
                }
                hostActivity?.showToolbarLoadingSpinner(false)
                if (!updated) {
                    Toast.makeText(requireContext(), R.string.mmdkErrorOther, Toast.LENGTH_LONG).show()
                }
            }
        })
        // A non-null count refreshes the feedback text, delay timer and screen-on switch as well
        // as the unsynced row, then hides the toolbar spinner shown in onStartSafe.
        viewModel.pendingWorkoutCount.observe(viewLifecycleOwner, object : Observer<Int?> {
            override fun onChanged(numPendingWorkouts: Int?) {
                if (numPendingWorkouts != null) {
                    updateFeedbackText()
                    updateDelayTimer()
                    requireView().findViewById<SettingSwitchItem>(R.id.screenOn)?.isChecked =
                            recordSettingsStorage.isScreenOn
                    // The lambda is invoked right away to pick the text. For example, 0 gives the
                    // "none" string and 3 formats R.string.workoutCount with 3.
                    requireView().findViewById<SettingItem>(R.id.unsyncedWorkouts)?.setSettingText({
                        if (numPendingWorkouts == 0) {
                            getString(R.string.none)
                        } else {
                            val format = getString(R.string.workoutCount)
                            String.format(format, numPendingWorkouts)
                        }
                    }.invoke())
                    hostActivity?.showToolbarLoadingSpinner(false)
                }
            }
        })
        // LiveData hands its latest value to each newly registered observer, and observers are
        // registered again on every start. Each handled state is therefore followed by a clear
        // call on the view model.
        viewModel.logoutState.observe(viewLifecycleOwner, object : Observer<LogoutState?> {
            override fun onChanged(logoutState: LogoutState?) {
                if (logoutState == null) {
                    MmfLogger.debug(SettingsFragment::class.java, "Logout state null, no-op")
                    return
                }
                when (logoutState) {
                    LogoutState.LOGGED_OUT -> {
                        requireView().findViewById<Button>(R.id.logoutButton)?.isEnabled = true
                        viewModel.clearLogoutState()
                        return
                    }
                    // The button is enabled again before the dialog opens, so the user can retry
                    // logout after dismissing it.
                    LogoutState.HAS_PENDING_WORKOUTS -> {

                        requireView().findViewById<Button>(R.id.logoutButton)?.isEnabled = true
                        showUnSyncedWorkoutsWarningDialog()
                        viewModel.clearLogoutState()
                        return
                    }
                    // appContext is used for the toast, and this branch leaves the button state as
                    // it is.
                    LogoutState.RECORDING_WORKOUT -> {
                        Toast.makeText(appContext, R.string.stop_workout_to_logout, Toast.LENGTH_LONG).show()
                        viewModel.clearLogoutState()
                        return
                    }
                    else -> {
                        MmfLogger.debug(SettingsFragment::class.java, "Logout state null, no-op")
                    }
                }
            }
        })
        // Reached after the dialog's save button. Null is ignored; true continues to logout and
        // false shows the error dialog. In both cases the grey overlay is removed, the button is
        // enabled and the state is cleared.
        viewModel.pendingWorkoutSaveSuccess.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(saveSuccess: Boolean?) {
                if (saveSuccess == null) {
                    return
                }
                if (saveSuccess!!) {
                    startLogoutTask()
                } else {
                    showError()
                }
                hostActivity?.hideGreyLoadingOverlay()
                requireView().findViewById<Button>(R.id.logoutButton)?.isEnabled = true
                viewModel.clearPendingWorkoutState()
            }
        })
    }

    /**
     * Makes a tap anywhere on the units row open the spinner dropdown.
     */
    private inner class MyUnitsClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            units?.performClick()
        }
    }

    /**
     * Logs out of GymWorkouts first, then disables the button and asks the view model for the next
     * LogoutState, which the logoutState observer handles. When reached from LogoutClickListener,
     * the button is already disabled.
     */
    fun logout() {
        GymWorkouts.getInstance().logout(requireContext())
        requireView().findViewById<Button>(R.id.logoutButton)?.isEnabled = false
        viewModel.logout()
    }

    /**
     * The toolbar spinner shown here is hidden by the updateUserMeasurements observer when the
     * save result arrives.
     */
    private fun saveUserUnitsPreference(measurementSystem: MeasurementSystem) {
        hostActivity?.showToolbarLoadingSpinner(true)
        viewModel.saveUserMeasurementSystem(measurementSystem)
    }

    private fun toggleSpeedOverride() {
        // The new value is read back from the switch itself, not taken from the callback argument.
        // A missing view stores false.
        recordSettingsStorage.isSpeedOverride = requireView().findViewById<SettingSwitchItem>(R.id.speedOverride)?.isChecked ?: false
        MmfLogger.debug(SettingsFragment::class.java, "Speed override set to: " + requireView().findViewById<SettingSwitchItem>(R.id.speedOverride)?.isChecked, UaLogTags.SETTING)
    }

    private fun toggleScreenOn() {
        recordSettingsStorage.isScreenOn = requireView().findViewById<SettingSwitchItem>(R.id.screenOn)?.isChecked ?: false
        MmfLogger.debug(SettingsFragment::class.java, "Screen On set to: " + requireView().findViewById<SettingSwitchItem>(R.id.screenOn)?.isChecked, UaLogTags.SETTING)
    }

    /**
     * Stores the switch state and sends a yes or no analytics event. It then passes the same state
     * to the manager and connects only when the manager reports enabled and not yet connected.
     */
    private fun toggleFit() {
        recordSettingsStorage.googleFitEnabled = requireView().findViewById<SettingSwitchItem>(R.id.googleFit)?.isChecked ?: false
        if (requireView().findViewById<SettingSwitchItem>(R.id.googleFit)?.isChecked == true) {
            analytics.trackGenericEvent(AnalyticsManager.EventCategory.SENSOR, "settings_google_fit_connect", "yes")
        } else {
            analytics.trackGenericEvent(AnalyticsManager.EventCategory.SENSOR, "settings_google_fit_connect", "no")
        }

        fitManager.setIsEnabled(requireView().findViewById<SettingSwitchItem>(R.id.googleFit)?.isChecked ?: false)
        MmfLogger.debug(SettingsFragment::class.java, "Google Fit enabled set to: " + requireView().findViewById<SettingSwitchItem>(R.id.googleFit)?.isChecked, UaLogTags.SETTING)
        if (fitManager.isEnabled()) {
            if (!fitManager.isConnected) {
                fitManager.connect()
            }
        }
    }

    /**
     * Both the saved-pending path and the discard button end here. They call the view model's
     * logout with true, unlike the no-argument logout() made by the button.
     */
    private fun startLogoutTask() {
        viewModel.logout(true)
    }

    /**
     * Positive saves the pending workouts first, and neutral logs out without saving them.
     */
    private fun showUnSyncedWorkoutsWarningDialog() {
        val alertDialog = AlertDialog.Builder(activity).create()
        alertDialog.setTitle(getString(R.string.are_you_sure))
        alertDialog.setMessage(getString(R.string.are_you_sure_logout_unsync))
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                getString(R.string.savePending), DialogInterface.OnClickListener { _, _ ->
            if (isAdded && !viewModel.syncingPendingWorkouts) {
                viewModel.savePendingWorkouts()
                hostActivity?.showGreyLoadingOverlay()
                alertDialog.dismiss()
            }
        })

        // Discard logs out at once and closes the dialog.
        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.discard_logout), DialogInterface.OnClickListener { _, _ -> startLogoutTask(); alertDialog.dismiss() })
        alertDialog.show()
    }

    /**
     * Only informs the user; its button just dismisses the dialog.
     */
    private fun showError() {
        val dialog = AlertDialog.Builder(activity).create()
        dialog.setTitle(getString(R.string.error))
        dialog.setMessage(getString(R.string.workoutFailMsg))
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), DialogInterface.OnClickListener { _, _ -> dialog.dismiss() })
        dialog.show()
    }

    private fun updateDelayTimer() {
        // The stored millisecond value is turned into a RecordStartDelay. Any result not listed
        // below, including null, shows Off.
        val delay = RecordStartDelay.fromMillis(recordSettingsStorage.delayStartMs)

        val textId = when (delay) {
            RecordStartDelay.FIVE_SECS -> R.string.fiveSeconds
            RecordStartDelay.TEN_SECS -> R.string.tenSeconds
            RecordStartDelay.FIFTEEN_SECS -> R.string.fifteenSeconds
            RecordStartDelay.THIRTY_SECS -> R.string.thirtySeconds
            RecordStartDelay.ONE_MIN -> R.string.oneMinute
            RecordStartDelay.TWO_MIN -> R.string.twoMinutes
            RecordStartDelay.FIVE_MIN -> R.string.fiveMinutes
            RecordStartDelay.TEN_MIN -> R.string.tenMinutes
            else -> R.string.off
        }

        // The logged value is the integer resource id, not the displayed text.
        MmfLogger.debug(SettingsFragment::class.java, "Delay time set to: $textId", UaLogTags.SETTING)
        requireView().findViewById<SettingItem>(R.id.recordCountdown)?.setSettingText(textId)
    }

    private fun updateFeedbackText() {
        if (voiceSettings != null) {
            // Shows On when feedback is enabled in the last delivered voice settings, and Off
            // otherwise.
            requireView().findViewById<SettingItem>(R.id.voiceFeedback)?.setSettingText(if (voiceSettings!!.feedbackEnabled) R.string.on else R.string.off)
        }
    }

    /**
     * Inflates without attaching to the container, sets the title, and prepares the units spinner,
     * heart-rate zones row and developer row. Listeners for the other rows are attached later in
     * onViewCreatedSafe.
     */
    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        val inflate = inflater.inflate(
                R.layout.fragment_settings, container, false)

        hostActivity?.setContentTitle(R.string.settings)

        // Taps on the surrounding row are forwarded to the spinner through MyUnitsClickListener.
        inflate.findViewById<View>(R.id.unitsLayout).setOnClickListener(MyUnitsClickListener())

        // Entry order in R.array.units defines positions 0, 1 and 2 that both onResumeSafe and the
        // listener below rely on.
        val unitAdapter = ArrayAdapter.createFromResource(
                requireContext(), R.array.units, R.layout.settings_spinner_text)
        unitAdapter.setDropDownViewResource(R.layout.spinner_text_dropdown)
        val unitsItem = inflate.findViewById<Spinner>(R.id.UnitsItem)
        unitsItem?.let {
            it.adapter = unitAdapter
            it.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                // Ignores the callback while unitInitialCheck is set, resetting it so only that
                // one callback is skipped. Otherwise positions 0 to 2 save imperial, metric or
                // hybrid, and any other position does nothing.
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    if (unitInitialCheck) {
                        unitInitialCheck = false
                    } else {
                        when (position) {
                            0 -> saveUserUnitsPreference(MeasurementSystem.IMPERIAL)
                            1 -> saveUserUnitsPreference(MeasurementSystem.METRIC)
                            2 -> saveUserUnitsPreference(MeasurementSystem.HYBRID)
                        }// Imperial
                        // Metric
                        // Hybrid
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
        units = unitsItem

        val hrZonesSettingItem = inflate.findViewById<ImageSettingItem>(R.id.hrZonesSettingItem)
        hrZonesSettingItem?.let {
            // Users without the premium feature see the flame icon on this row.
            if (!premiumManager.isPremiumFeatureEnabled) {
                hrZonesSettingItem.setSettingIcon(R.drawable.icon_flame)
            }
            hrZonesSettingItem.setOnClickListener(HeartRateZonesClickListener())
        }
        hrZones = hrZonesSettingItem

        val devOptions = inflate.findViewById<SettingItem>(R.id.developerOptions)
        // The developer row is clickable only when the rollout variant for this key equals
        // "granted"; otherwise it is removed from layout with GONE.
        if (rolloutManager.variantNameEquals(
                        "mmf_dev_menu_access_by_user_id",
                        "granted")) {
            devOptions.setOnClickListener(OnDeveloperSettingsClickListener())
        } else {
            devOptions.visibility = View.GONE
            //hide developer settings if not enabled
        }

        return inflate
    }

    private inner class ChangePasswordClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            EmailFlowSdk.retrieveEmailFlowSdkInstance().showChangePasswordFlow(activity)
        }
    }

    private inner class VoiceFeedbackClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // Opens voice feedback settings. Their result reaches this row through the
            // voiceSettings observer.
            hostActivity?.show(VoiceFeedbackFragment::class.java, VoiceFeedbackFragment.createArgs())
        }
    }

    private inner class RecordCountdownClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // Opens delay timer settings with an empty Bundle. The chosen delay is shown by
            // updateDelayTimer on the next resume.
            hostActivity?.show(DelayTimerSettingsFragment::class.java, Bundle())
        }
    }

    private inner class SpeedOverrideChangedListener : SettingSwitchItem.OnSettingsChangedListener {
        override fun onCheckedChanged(compoundButton: CompoundButton, b: Boolean) {
            toggleSpeedOverride()
        }

        override fun onClick(view: View) {
            requireView().findViewById<SettingSwitchItem>(R.id.speedOverride)?.toggle()
        }
    }

    private inner class ScreenOnChangedListener : SettingSwitchItem.OnSettingsChangedListener {
        override fun onCheckedChanged(compoundButton: CompoundButton, b: Boolean) {
            toggleScreenOn()
        }

        override fun onClick(view: View) {
            requireView().findViewById<SettingSwitchItem>(R.id.screenOn)?.toggle()
        }
    }

    private inner class FitOnChangedListener : SettingSwitchItem.OnSettingsChangedListener {
        override fun onCheckedChanged(compoundButton: CompoundButton, b: Boolean) {
            toggleFit()
        }

        override fun onClick(view: View) {
            requireView().findViewById<SettingSwitchItem>(R.id.googleFit)?.toggle()
        }
    }

    private inner class SensorClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            hostActivity?.show(ConnectionFragment::class.java, ConnectionFragment.createArgs())
        }
    }

    private inner class PrivacyClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            hostActivity?.show(PrivacySettingsFragment::class.java, PrivacySettingsFragment.createArgs())
        }
    }

    private inner class PushNotificationClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            hostActivity?.show(NotificationSettingsFragment::class.java, NotificationSettingsFragment.createArgs())
        }
    }

    private inner class UnsyncedWorkoutClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            hostActivity?.show(PendingWorkoutsFragment::class.java, PendingWorkoutsFragment.createArgs())
        }
    }

    private inner class RecentlyDeletedWorkoutsClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // Unlike the other navigation rows, this passes a third argument, false, to show.
            hostActivity?.show(RecentlyDeletedWorkoutsFragment::class.java, Bundle(), false)
        }
    }

    private inner class EmailClickListener : View.OnClickListener {
        override fun onClick(v: View) {}
    }

    private inner class PrivacyPolicyClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            WebViewFragment.showPrivacyPolicyIntent(hostActivity, false)
        }
    }

    private inner class TermsOfUseClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            WebViewFragment.showTermsOfUseIntent(hostActivity, false)
        }
    }

    private inner class LogoutClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            // Disabling the tapped view at once means further taps are ignored until a logout
            // state or save result enables it again.
            view.isEnabled = false
            logout()
        }
    }

    private inner class HeartRateZonesClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            // Premium users open the heart-rate zones settings. Others see the premium upgrade
            // screen as a non-root, non-nag entry tagged "hr_zone_settings".
            if (premiumManager.isPremiumFeatureEnabled) {
                hostActivity?.show(HrZonesSettingFragment::class.java, HrZonesSettingFragment.createArgs())
            } else {
                val bundle = PremiumUpgradeArgBuilder.getBuilder()
                        .setIsRoot(false)
                        .setIsNag(false)
                        .setEntryPoint("hr_zone_settings")
                        .build()
                hostActivity?.showPremiumFragment(bundle)
            }
        }
    }

    /**
     * Counts taps on the version text. Each tap less than 1000 ms after the previous one extends
     * the streak, and a longer gap restarts it at 1. clickTime starts at 0, so the first tap is
     * compared against 0.
     */
    private inner class BuildVersionOnCLickListener : View.OnClickListener {
        private var clickTime: Long = 0
        private var clickCount: Int = 0

        override fun onClick(view: View) {
            val currentTimeMillis = mmfSystemTime.currentTimeMillis()
            if (currentTimeMillis - clickTime < 1000) {
                clickCount++
            } else {
                clickCount = 1
            }
            clickTime = currentTimeMillis
            // Opens debug settings only on the ninth tap of a streak. Example: nine taps 500 ms
            // apart reach 9, while tenth and later taps give 10, 11 and so on, which do not reopen
            // it until the streak restarts.
            if (clickCount == 9) {
                hostActivity?.show(DebugSettingsFragment::class.java, DebugSettingsFragment.createArgs())
            }
        }
    }

    // Dev Settings
    private inner class OnDeveloperSettingsClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            // Same destination as the build version tap counter. This row is reachable only when
            // the rollout granted it in onCreateViewSafe.
            hostActivity?.show(DebugSettingsFragment::class.java, DebugSettingsFragment.createArgs())
        }
    }

    companion object {

        /**
         * Returns an empty Bundle; the shown code of this fragment reads no arguments.
         */
        @JvmStatic
        fun createArgs(): Bundle {
            return Bundle()
        }
    }
}
