/*
 * Shows the workout setup screen as a vertical list of rows built from the view model's LiveData.
 * onCreateViewSafe inflates the binding, initializes the view model and creates the adapter.
 * onViewCreatedSafe then observes the model list, gives the adapter's module helper the injected
 * managers and attaches the adapter. Row taps come back through onInteraction: launch commands
 * open activities, fragments, dialogs or the premium screen, and any other command goes to the
 * view model. Results from launched screens are routed by request code into view model refreshes
 * or the support screen.
 */
package com.velvadex.android.activity.settings.workoutsettings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.otto.Subscribe
import com.velvadex.android.R
import com.velvadex.android.activity.device.atlas.AtlasSupportHelper
import com.velvadex.android.activity.settings.workoutsettings.adapter.WorkoutSettingsRecyclerAdapter
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.ImageCache
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.velvadex.android.databinding.FragmentWorkoutSettingsBinding
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.event.type.CoachingSettingsUpdatedEvent
import com.velvadex.android.event.type.VoiceSettingsUpdatedEvent
import com.velvadex.android.formcoaching.FormCoachingManager
import com.velvadex.android.premium.PremiumManager
import com.velvadex.android.record.WorkoutSettingsHelper
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.sensor.HwSensorController
import com.velvadex.android.sensor.HwSensorManager
import com.velvadex.android.support.SupportManager
import com.velvadex.android.workout.ActivityLaunchParams
import com.velvadex.android.workout.DialogLaunchParams
import com.velvadex.android.workout.FragmentLaunchParams
import com.ua.qualevel.control.shoehome.AtlasShoeData
import com.ua.zenvenix.activitytype.ActivityType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.InjectableFragment
import com.ua.logging.tags.UaLogTags
import unnamed.Logger3
import unnamed.UiInteractionCallback
import com.ua.zenvenix.premium.user.UserManager

@AndroidEntryPoint
class WorkoutSettingsFragment : InjectableFragment(), UiInteractionCallback {

    /**
     * Scoped to this fragment through the viewModels delegate, so the same instance survives
     * configuration changes while the fragment lives.
     */
    private val viewModel by viewModels<WorkoutSettingsViewModel>()

    @Inject lateinit var baseContext: Context

    @Inject lateinit var rolloutManager: RolloutManager
    @Inject lateinit var supportManager: SupportManager
    @Inject lateinit var premiumManager: PremiumManager
    @Inject lateinit var userManager: UserManager
    @Inject lateinit var activityTypeManagerHelper: ActivityTypeManagerHelper
    @Inject lateinit var formCoachingManager: FormCoachingManager
    @get:JvmName("getInjectedAnalyticsManager")
    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var workoutSettingsHelper: WorkoutSettingsHelper
    @Inject lateinit var atlasSupportHelper: AtlasSupportHelper
    @Inject lateinit var hwSensorController: HwSensorController
    @Inject lateinit var hwSensorManager: HwSensorManager
    @Inject lateinit var deviceManagerWrapper: DeviceManagerWrapper
    @Inject lateinit var imageCache: ImageCache

    /**
     * Created in onCreateViewSafe, so initModuleHelper and onViewCreatedSafe must run after it or
     * they hit an uninitialized lateinit.
     */
    private lateinit var adapter: WorkoutSettingsRecyclerAdapter

    /**
     * Set only between view inflation and onDestroySafe; the binding getter throws a
     * NullPointerException outside that span.
     */
    private var _binding: FragmentWorkoutSettingsBinding? = null
    private val binding
        get() = _binding!!

    override fun getAnalyticsKey(): String {
        return "record_settings"
    }

    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        _binding = FragmentWorkoutSettingsBinding.inflate(inflater, container, false)
        val view = binding.root
        (hostActivity)?.setContentTitle(getString(R.string.workoutSetupHeader))
        // init runs on every view creation; the pause, resume and refresh paths check
        // isInitialized before touching the model.
        viewModel.init()
        adapter = WorkoutSettingsRecyclerAdapter()
        // Row interactions from the adapter come back to onInteraction below.
        adapter.setUiInteractionCallback(this)

        return view
    }

    override fun onDestroySafe() {
        _binding = null
    }

    override fun onPauseSafe() {
        // The subscriber is unregistered before the voice settings are saved, so it only hears
        // events between resume and pause.
        eventBus.unregister(settingsSavedSubscriber)
        if (viewModel.isInitialized()) {
            viewModel.saveVoiceSettings()
        }
    }

    override fun onResumeSafe() {
        eventBus.register(settingsSavedSubscriber)
        // Settings saved while this screen was paused posted no event here, so the rows are read again.
        refreshFeedbackSettings()
        if (viewModel.isInitialized()) {
            // Devices are reloaded on every resume, not just on first display.
            viewModel.loadDevices()
        }
    }

    /**
     * The coaching set-up saves the voice and coaching settings as it leaves, then says so on the event bus: the rows
     * (and the voice settings that this screen saves as it pauses) are read again once they are saved.
     */
    private val settingsSavedSubscriber = object {
        @Subscribe
        fun onVoiceSettingsUpdated(event: VoiceSettingsUpdatedEvent) = refreshFeedbackSettings()

        @Subscribe
        fun onCoachingSettingsUpdated(event: CoachingSettingsUpdatedEvent) = refreshFeedbackSettings()
    }

    /**
     * Shared by onResumeSafe and both bus events; it does nothing until the view model has been
     * initialized.
     */
    private fun refreshFeedbackSettings() {
        if (viewModel.isInitialized()) {
            viewModel.updateFeedbackSettingsModules()
        }
    }

    override fun onViewCreatedSafe(view: View?, savedInstanceState: Bundle?) {
        observeLiveData()
        initModuleHelper()

        // With a null view, no layout manager or adapter is attached, and the observer's setData
        // calls go to an adapter that is not shown.
        view?.let {
            // The list uses the injected context rather than the view's context.
            binding.workoutSettingsRecycler.layoutManager =
                LinearLayoutManager(baseContext, LinearLayoutManager.VERTICAL, false)
            binding.workoutSettingsRecycler.adapter = adapter
        }
    }

    /**
     * Copies ten injected managers into the adapter's helper; it needs the adapter that
     * onCreateViewSafe created.
     */
    private fun initModuleHelper() {
        adapter.getWorkoutSettingsModuleHelper().also {
            // it.: inside apply the helper's own (still empty) getters would shadow the injected fields
            it.setActivityTypeManagerHelper(activityTypeManagerHelper)
            it.setAnalyticsManager(analyticsManager)
            it.setDeviceManagerWrapper(deviceManagerWrapper)
            it.setFormCoachingManager(formCoachingManager)
            it.setImageCache(imageCache)
            it.setPremiumManager(premiumManager)
            it.setUserManager(userManager)
            it.setWorkoutSettingsHelper(workoutSettingsHelper)
            it.setHwSensorManager(hwSensorManager)
            it.setHwSensorController(hwSensorController)
        }
    }

    private fun observeLiveData() {
        // This observes with viewLifecycleOwner as owner, so the observer is removed with the view.
        viewModel.workoutSettingsUiObject.observe(viewLifecycleOwner) {
            // An empty model list is ignored, so the adapter keeps its previous rows instead of
            // being cleared.
            if (it.modelList.isNotEmpty()) {
                adapter.setData(it.modelList)
            }
        }
    }

    /**
     * Each launch command needs params of a matching type; for example, "launchFragment" with a
     * Bundle is dropped silently. Unknown commands go to the view model with the same id and
     * params.
     */
    override fun onInteraction(id: Int, command: String, params: Any?) {
        when (command) {
            "launchActivity" -> {
                if (params is ActivityLaunchParams) {
                    launchActivity(params)
                }
            }

            "launchFragment" -> {
                if (params is FragmentLaunchParams) {
                    launchFragment(params)
                }
            }

            "launchDialog" -> {
                if (params is DialogLaunchParams) {
                    launchDialog(params)
                }
            }

            "launchPremiumUpsellFragment" -> {
                if (params is Bundle) {
                    hostActivity?.showPremiumFragment(params)
                }
            }

            else -> {
                viewModel.onInteraction(id, command, params)
            }
        }
    }

    private fun launchActivity(params: ActivityLaunchParams) {
        // A request code of -1 starts the activity without expecting a result; any other code
        // returns through onActivityResultSafe with that code.
        if (params.requestCode == -1) {
            hostActivity?.startActivity(params.intent)
        } else {
            hostActivity?.startActivityForResult(
                params.intent, params.requestCode
            )
        }
    }

    private fun launchFragment(params: FragmentLaunchParams) {
        if (params.requestCode == -1) {
            // With -1 the fragment is shown without a target; otherwise this fragment is passed
            // along with the request code to receive the result.
            hostActivity?.show(params.fragmentClass, params.bundle, false)
        } else {
            hostActivity?.show(
                params.fragmentClass, params.bundle, this, params.requestCode
            )
        }
    }

    private fun launchDialog(dialogParams: DialogLaunchParams) {
        // The dialog is shown through the parent fragment manager under the tag supplied by the
        // row.
        dialogParams.dialog.show(parentFragmentManager, dialogParams.tag)
    }

    @Suppress("NAME_SHADOWING")
    @Deprecated("Deprecated in Java")
    override fun onActivityResultSafe(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResultSafe(requestCode, resultCode, data)
        // Routes by request code. For example, code 4 with RESULT_OK re-reads the feedback rows,
        // while RESULT_CANCELED does nothing. Codes not listed only reach the super call.
        when (requestCode) {
            1001 -> {
                onShoeHomeSupportRequest(resultCode, data)
            }

            1020 -> {
                // For code 1020, only result code 100 opens the support screen.
                if (resultCode == 100) {
                    supportManager.showSupportScreen(hostActivity, "android_atlas")
                }
            }

            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        val activityType: ActivityType? =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                data.getParcelableExtra(
                                    "ActivityTypesFragment.selectedActivity",
                                    ActivityType::class.java
                                )
                            } else {
                                @Suppress("DEPRECATION")
                                data.getParcelableExtra<Parcelable>(
                                    "ActivityTypesFragment.selectedActivity"
                                ) as? ActivityType
                            }
                        // A null activity type is still passed on to the view model.
                        viewModel.updateRecentActivitiesModule(activityType)
                    }
                }
            }

            3,
            4,
            5
            -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.updateFeedbackSettingsModules()
                }
            }

            6 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.updateDelayTimerModule()
                }
            }
        }
    }

    private fun onShoeHomeSupportRequest(result: Int, data: Intent?) {
        Logger3.info(
            listOf(UaLogTags.GENERAL),
            "ShoeHomeController",
            "support requested -> result code: %s",
            result
        )

        // Only result 2002 with an intent opens support. Missing extras still open it, but without
        // initializing the support helper.
        if (result == 2002 && data != null) {
            val extras = data.extras
            if (extras != null) {
                val atlasShoeData =
                    extras.getParcelable<AtlasShoeData>("atlasShoeData")
                // A missing shoe data parcel or a null brand both fall back to "noGear".
                atlasSupportHelper.init(atlasShoeData?.brand ?: "noGear")
                supportManager.showSupportScreen(hostActivity, "android_atlas")
            } else {
                Logger3.debug("$TAG: Support request data was null")
                supportManager.showSupportScreen(hostActivity, "android_atlas")
            }
        }
    }

    companion object {

        /**
         * The fully qualified class name prefixes the debug log message above.
         */
        private val TAG = WorkoutSettingsFragment::class.java.name

        /**
         * The screen takes no arguments, so the bundle is always empty.
         */
        fun createArgs(): Bundle {
            return Bundle()
        }
    }
}
