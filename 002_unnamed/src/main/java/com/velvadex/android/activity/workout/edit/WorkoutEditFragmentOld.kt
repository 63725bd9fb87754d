package com.velvadex.android.activity.workout.edit

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.velvadex.android.R
import com.velvadex.android.activity.activitytype.ActivityTypesFragment
import com.velvadex.android.activity.components.EditTextWithLabel
import com.velvadex.android.activity.components.TextWithLabel
import com.velvadex.android.activity.dialog.DurationDialog
import com.velvadex.android.activity.dialog.PaceDialog
import com.velvadex.android.activity.dialog.PrivacyDialog
import com.velvadex.android.activity.dialog.TimeDialog
import com.velvadex.android.activity.feed.list.fragment.ActivityFeedFragment
import com.velvadex.android.activity.format.DistanceFormat
import com.velvadex.android.activity.format.DurationFormat
import com.velvadex.android.activity.format.PaceSpeedFormat
import com.velvadex.android.activity.format.WeightFormat
import com.velvadex.android.activity.format.WorkoutNameFormat
import com.velvadex.android.activity.web.WebViewFragment
import com.velvadex.android.activity.workout.WorkoutPrivacy
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.cache.WorkoutInfoMemoryCache
import com.velvadex.android.common.CalorieCalculator
import com.velvadex.android.common.DateTime
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.MmfSystemTime
import com.velvadex.android.common.Utils
import com.velvadex.android.config.BaseFragment
import com.velvadex.android.dal.workouts.WorkoutInfo
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.velvadex.android.databinding.WorkoutEditOldBinding
import com.velvadex.android.gymworkouts.GymWorkoutManager
import com.velvadex.android.gymworkouts.sdk.GymWorkouts
import com.velvadex.android.record.prefs.RecordSettingsStorage
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.storage.model.WorkoutActivityTypeGroup
import com.velvadex.android.ui.widget.MenuItemIconCompat
import com.velvadex.android.workout.DeleteWorkoutDialog
import com.velvadex.android.workout.WorkoutDetailsBundleBuilder
import com.velvadex.android.workout.WorkoutDetailsFragment
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.route.Route
import java.text.NumberFormat
import java.text.ParseException
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import unnamed.DurationDialogListener
import unnamed.OnViewTouchListener
import unnamed.UiUtils

class WorkoutEditFragmentOld : BaseFragment() {
    @Inject
    lateinit var mmfSystemTime: MmfSystemTime

    @Inject
    lateinit var recordSettingsStorage: RecordSettingsStorage

    private var workoutDate: TextWithLabel? = null
    private var workoutType: TextWithLabel? = null
    private var workoutRoute: TextWithLabel? = null
    private var distance: EditTextWithLabel? = null
    private var workoutDuration: TextWithLabel? = null
    private var workoutHeartRate: EditTextWithLabel? = null
    private var workoutNotes: EditTextWithLabel? = null
    private var workoutPace: TextWithLabel? = null
    private var workoutSpeed: EditTextWithLabel? = null
    private var workoutRepetitions: EditTextWithLabel? = null
    private var workoutPower: EditTextWithLabel? = null
    private var workoutCadence: EditTextWithLabel? = null
    private var workoutWeight: EditTextWithLabel? = null
    private var workoutPoolLength: EditTextWithLabel? = null
    private var workoutName: EditTextWithLabel? = null
    private var workoutCalories: EditTextWithLabel? = null
    private var workoutStartTime: TextWithLabel? = null

    private var deleteMenuItem: MenuItem? = null
    private var saveMenuItem: MenuItem? = null

    private var modelDistanceSet = false
    private var modelDurationSet = false

    @Inject
    lateinit var weightFormat: WeightFormat
    @Inject
    lateinit var distanceFormat: DistanceFormat
    @Inject
    lateinit var durationFormat: DurationFormat
    @Inject
    lateinit var paceSpeedFormat: PaceSpeedFormat
    @Inject
    lateinit var workoutNameFormat: WorkoutNameFormat
    @Inject
    lateinit var activityTypeManagerHelper: ActivityTypeManagerHelper
    @Inject
    lateinit var calorieCalculator: CalorieCalculator
    @Inject
    lateinit var privacyDialogProvider: Provider<PrivacyDialog>
    @Inject
    lateinit var workoutInfoMemoryCache: WorkoutInfoMemoryCache
    @Inject
    lateinit var rolloutManager: RolloutManager
    @Inject
    lateinit var gymWorkoutManager: GymWorkoutManager


    // state of the workout being edited
    private var model: WorkoutEditModel? = null

    private val viewModel: WorkoutEditViewModel by viewModels()

    private var _binding: WorkoutEditOldBinding? = null
    private val binding get() = _binding!!

    override fun getAnalyticsKey(): String {
        return "workout_create_or_edit"
    }

    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        _binding = WorkoutEditOldBinding.inflate(inflater, container, false)
        val view: View = binding.root

        model = WorkoutEditModel()
        var workoutInfoId: String? = null
        arguments?.let {
            workoutInfoId = it.getString("workoutInfo")
            // The cached workout is taken out of the memory cache on read, so a second creation of
            // this view with the same arguments gets no workout and starts a new one.
            model?.workoutInfo = if (workoutInfoId != null) {
                workoutInfoMemoryCache.remove(workoutInfoId)
            } else {
                null
            }
            model?.isLearnBadGps = it.getBoolean(ARG_LEARN_BAD_GPS, false)
            model?.activityType = it.getParcelable(ARG_ACTIVITY_TYPE)
            model?.isHome = it.getBoolean("isHome", false)
        }

        if (model?.workoutInfo == null) {
            model?.isCreateNew = true
        } else {
            model?.workoutNameOriginal = model?.workoutInfo?.name
            // A default name is replaced by its localized form; the original is kept in
            // workoutNameOriginal first.
            if (model?.workoutInfo?.defaultName == true) {
                model?.workoutInfo?.name = workoutNameFormat.getLocalizedWorkoutName(model?.workoutInfo)
            }
            // A workout that has no server id is treated as new even when one was passed in.
            model?.isCreateNew = model?.workoutInfo?.workoutId == null
        }

        hostActivity?.setContentTitle(if (model?.isCreateNew == true) R.string.logWorkout else R.string.editWorkout)

        setHasOptionsMenu(true)

        workoutDate =
            TextWithLabel(
                activity,
                R.string.date,
                DateOnClickListener()
            )
        workoutType =
            TextWithLabel(
                activity,
                R.string.type,
                ActivityTypeOnClickListener()
            )
        workoutRoute =
            TextWithLabel(
                activity,
                R.string.selectRoute,
                RouteOnClickListener()
            )
        distance =
            EditTextWithLabel(
                activity,
                R.string.distance,
                InputType.TYPE_NUMBER_FLAG_DECIMAL,
                DistanceOnChangeListener()
            )
        workoutDuration =
            TextWithLabel(
                activity,
                R.string.duration,
                DurationOnClickListener()
            )
        workoutHeartRate =
            EditTextWithLabel(
                activity,
                R.string.heartrate,
                InputType.TYPE_CLASS_NUMBER,
                HeartRateOnChangeListener()
            )
        workoutNotes =
            EditTextWithLabel(
                activity,
                R.string.notes,
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE,
                NotesOnChangeListener()
            )
        workoutPace =
            TextWithLabel(
                activity,
                R.string.pace,
                PaceOnClickListener()
            )
        workoutSpeed =
            EditTextWithLabel(
                activity,
                R.string.speed,
                InputType.TYPE_NUMBER_FLAG_DECIMAL,
                SpeedOnChangeListener()
            )
        workoutRepetitions =
            EditTextWithLabel(
                activity,
                R.string.repetitions,
                InputType.TYPE_CLASS_NUMBER,
                RepetitionsOnChangeListener()
            )
        workoutPower =
            EditTextWithLabel(
                activity,
                R.string.power,
                InputType.TYPE_CLASS_NUMBER,
                PowerOnClickListener()
            )
        workoutCadence =
            EditTextWithLabel(
                activity,
                R.string.bikeCadence,
                InputType.TYPE_CLASS_NUMBER,
                CadenceOnChangeListener()
            )
        workoutWeight =
            EditTextWithLabel(
                activity,
                R.string.weight,
                InputType.TYPE_NUMBER_FLAG_DECIMAL,
                WeightOnChangeListener()
            )
        workoutPoolLength =
            EditTextWithLabel(
                activity,
                R.string.poolLength,
                InputType.TYPE_CLASS_NUMBER,
                PoolLengthOnChangeListener()
            )
        workoutStartTime =
            TextWithLabel(
                activity,
                R.string.startTime,
                StartTimeOnClickListener()
            )
        workoutName =
            EditTextWithLabel(
                activity,
                R.string.name,
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
                NameOnChangeListener()
            )
        workoutName!!.value.setSelectAllOnFocus(true)
        // Set before the views are placed in any container; the name watcher's tag is null here,
        // so this first write counts as a user override only if it fires the watcher.
        workoutName!!.setValueText(model?.workoutInfo?.name)
        workoutCalories =
            EditTextWithLabel(
                activity,
                R.string.calories,
                InputType.TYPE_CLASS_NUMBER,
                CalorieTextWatcher()
            )
        // Touching the calories field is handled by CaloriesOnTouchListener in addition to the
        // text watcher.
        workoutCalories?.setOnViewTouchListener(CaloriesOnTouchListener())

        return view
    }

    private fun initializeObservers() {
        viewModel.activityType.observe(
            viewLifecycleOwner
        ) { activityType ->
            if (activityType != null) {
                model?.activityType = activityType
                showGymWkosCTA(activityType)
                setupButtonsByActivityType()
                updatedWorkoutInfoViews()
            }
        }

        viewModel.workoutDeleteStatus.observe(
            viewLifecycleOwner
        ) { deleteStatus ->
            onWorkoutDeleteStatusChanged(deleteStatus)
        }

        viewModel.createPendingWorkoutState.observe(
            viewLifecycleOwner
        ) { savedModel ->
            onWorkoutSaveStateChanged(savedModel)
        }
    }

    private fun onWorkoutDeleteStatusChanged(deleteStatus: WorkoutDeleteStatus?) {
        when (deleteStatus) {
            WorkoutDeleteStatus.COMPLETE ->  {
                hostActivity?.showToolbarLoadingSpinner(false)
                // finish with result 1 to tell the caller that the workout was deleted
                setResult(1)
                finish()
            }
            WorkoutDeleteStatus.FAILED -> {
                hostActivity?.showToolbarLoadingSpinner(false)
                // The status is cleared so the failure dialog is not shown again when the observer
                // re-delivers the value.
                viewModel.clearDeleteWorkoutStatus()
                AlertDialog.Builder(activity).apply {
                    setMessage(R.string.deleteWorkoutFailed)
                    setPositiveButton(R.string.ok, null)
                    show()
                }
            }
            WorkoutDeleteStatus.IN_PROGRESS -> hostActivity?.showToolbarLoadingSpinner(true)
            else -> MmfLogger.debug(WorkoutEditFragmentOld::class.java, " Exhausted When statement $deleteStatus")
        }
    }

    private fun onWorkoutSaveStateChanged(savedModel: WorkoutEditSavedModel?) {
        when (savedModel?.state) {
            WorkoutEditWorkoutSaveState.COMPLETE -> {
                // The save state is cleared before any navigation so a re-delivered value does not
                // repeat the toast or navigation.
                viewModel.clearPendingWorkoutSaveState()
                hostActivity?.showToolbarLoadingSpinner(false)
                val savedToastStringId = if (model?.isCreateNew == true) {
                    R.string.workoutSaveManualSuccess
                } else {
                    R.string.workoutUpdated
                }
                Toast.makeText(activity, savedToastStringId, Toast.LENGTH_SHORT).show()

                val resultIntent = Intent().apply {
                    savedModel.workoutInfoId?.let { workoutInfoId ->
                        putExtra("workoutInfo", workoutInfoId)
                    }
                    savedModel.tpSessionId?.let { tpSessionId ->
                        putExtra(ARG_UPDATED_TRAINING_PLAN, tpSessionId.toLong())
                        // The result is set here only when a training plan session is attached;
                        // other paths set it, if at all, further down.
                        setResult(Activity.RESULT_OK, this)
                    }
                }

                // After a save started from a bad GPS prompt, the learn-more dialog decides when
                // to finish; if that dialog is hidden by preference, the fragment finishes at once.
                if (model?.isLearnBadGps == true) {
                    learnMoreAboutBadGps()
                    return
                }

                // Editing an existing workout from outside the home screen just returns the result
                // and closes.
                if (model?.isHome != true && model?.isCreateNew != true) {
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                    return
                }

                if (savedModel.tpSessionId == null) {
                    if (model?.isHome == true && savedModel.workoutRef != null) {
                        hostActivity?.show(ActivityFeedFragment::class.java, ActivityFeedFragment.createArgs(savedModel.workoutRef), true)
                    } else {
                        val bundle = WorkoutDetailsBundleBuilder()
                            .setReferenceKey(model?.workoutInfo?.localId ?: "")
                            .setEnteredFromWorkoutSave(true)
                            .build()
                        hostActivity?.show(WorkoutDetailsFragment::class.java, bundle, true)
                    }
                } else {
                    finish()
                }
                // Only an explicit false for isHome finishes here, after a details screen may
                // already have been shown.
                if (model?.isHome == false) {
                    finish()
                }
            }
            WorkoutEditWorkoutSaveState.FAILED -> {
                viewModel.clearPendingWorkoutSaveState()
                hostActivity?.showToolbarLoadingSpinner(false)
                Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show()
            }
            WorkoutEditWorkoutSaveState.IN_PROGRESS -> hostActivity?.showToolbarLoadingSpinner(true)
            else -> MmfLogger.debug(WorkoutEditFragmentOld::class.java, " Exhausted When statement $savedModel")
        }
    }

    private fun learnMoreAboutBadGps() {
        if (!recordSettingsStorage.isHideLearnMoreGps) {
            val onClickListener = DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE ->  {
                        WebViewFragment.showGpsFaq(hostActivity)
                    }
                    DialogInterface.BUTTON_NEUTRAL -> {
                        recordSettingsStorage.isHideLearnMoreGps = true
                    }
                }
                // Every button, including the negative one, closes the fragment after its own
                // action.
                finish()
            }
            val alertDialog = AlertDialog.Builder(activity).create()
            alertDialog.setTitle(getString(R.string.learnMore))
            alertDialog.setMessage(getString(R.string.learnMoreGpsMsg))
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.learnMore), onClickListener)
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.noThanks), onClickListener)
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.doNotPrompt), onClickListener)
            alertDialog.show()
        } else {
            finish()
        }
    }

    override fun onViewCreatedSafe(view: View, savedInstanceState: Bundle?) {
        super.onViewCreatedSafe(view, savedInstanceState)
        initializeObservers()
        val url = arguments?.getString("sessionHref")
        val workoutActivityType = arguments?.getParcelable<ActivityType>("ARG_SESSION_ACTIVITY_TYPE")
        val sessionDuration = if (arguments?.containsKey(
                "ARG_SESSION_DURATION"
            ) == true) {
            arguments?.getInt("ARG_SESSION_DURATION")
        } else {
            null
        }
        val sessionDistance = if (arguments?.containsKey(
                "ARG_SESSION_DISTANCE"
            ) == true) {
            arguments?.getDouble("ARG_SESSION_DISTANCE")
        } else {
            null
        }
        val sessionSelectedDate = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    "ARG_SESSION_SELECTED_DATE",
                    Calendar::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("ARG_SESSION_SELECTED_DATE") as? Calendar
            }
        }

        val workoutId = model?.workoutInfo?.activityTypeId

        viewModel.init(
            url,
            workoutActivityType,
            sessionDuration,
            sessionDistance,
            sessionSelectedDate,
            workoutId
        )

        // Runs after viewModel.init so the new workout can use the session values.
        if (model?.workoutInfo == null) {
            viewModel.createNewWorkoutInfo(model)
            model?.isCreateNew = true
        }
        binding.privacyRow.setOnClickListener(PrivacyOnClickListener())
        binding.gymWkosEntryPointLegacyOld.getStartedBtn.setOnClickListener { onCtaClicked() }
    }

    private fun onCtaClicked() {
        analytics.trackGenericEvent("routines_prompt_tapped")
        hostActivity?.let {
            GymWorkouts.getInstance().launch(it)
        }
    }

    private fun showGymWkosCTA(activityType: ActivityType?) {
        // Gym prompts show only for the activity type ids listed in GYM_WORKOUTS_ACTIVITIES and
        // only when logging a new workout.
        val gymWorkoutActivityType = activityType?.ref?.id in GYM_WORKOUTS_ACTIVITIES
        val isSaveWorkoutByUser = model?.isCreateNew == true

        val shouldShowCta = (
            gymWorkoutActivityType
                && isSaveWorkoutByUser
            )

        binding.gymWkosEntryPointLegacyOld.entryPointLogLegacyContainer.visibility = if (!shouldShowCta) View.GONE else View.VISIBLE

        if (shouldShowCta) {
            analytics.trackGenericEvent(
                "log_workout_routines_prompt_displayed",
                AnalyticsManager.mapOf("routines_prompt_displayed", shouldShowCta)
            )
        }
    }

    override fun needsNestedScroll(): Boolean {
        return true
    }

    override fun onCreateOptionsMenuSafe(menu: Menu, inflater: MenuInflater) {
        deleteMenuItem = menu.add(Menu.NONE, MENU_DELETE_ITEM_ID, 1, R.string.delete)
        MenuItemIconCompat.setIcon(context, deleteMenuItem, R.drawable.ic_trash_black)
        deleteMenuItem?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

        saveMenuItem = menu.add(Menu.NONE, MENU_SAVE_ITEM_ID, 1, R.string.save)
        MenuItemIconCompat.setIcon(context, saveMenuItem, R.drawable.ic_check_black)
        saveMenuItem!!.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

        updateMenuItems()
    }

    override fun onOptionsItemSelectedSafe(item: MenuItem): Boolean {
        when (item.itemId) {
            MENU_SAVE_ITEM_ID -> {
                viewModel.saveWorkout(model)
                return true
            }
            MENU_DELETE_ITEM_ID -> {
                val deleteWorkout = DeleteWorkout()
                val deleteWorkoutDialog = DeleteWorkoutDialog(deleteWorkout)
                deleteWorkoutDialog.show(parentFragmentManager, "DELETE_DIALOG")
                return true
            }
        }
        return false
    }

    override fun onActivityResultSafe(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Request code 1 is the activity type picker started by ActivityTypeOnClickListener; 2
            // is the route picker from RouteOnClickListener.
            1 -> if (resultCode == Activity.RESULT_OK) {
                val newActivityType = data?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelableExtra(
                            "ActivityTypesFragment.selectedActivity",
                            ActivityType::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        it.getParcelableExtra<Parcelable>("ActivityTypesFragment.selectedActivity") as? ActivityType
                    }
                }

                val workoutInfo = model?.workoutInfo
                val activityType = model?.activityType
                // A result that would leave the activity type unchanged, or that arrives with no
                // workout or no current type, is dropped without touching the name or any derived
                // field.
                if (workoutInfo == null || activityType == null || newActivityType == null ||
                    newActivityType.ref.id == activityType.ref.id) {
                    return
                }
                // The default name computed for the current type, used to tell whether the name
                // is still the generated default.
                val oldName = workoutNameFormat.getLocalizedWorkoutName(workoutInfo, activityType)
                model?.activityType = newActivityType
                model?.workoutInfo?.activityTypeId = newActivityType.ref.id
                // The name counts as the user's own when it differs from the default name computed
                // for the current type, or when it was typed by hand; the title is replaced only when
                // neither holds.
                val keepsUserName = model?.workoutInfo?.name != oldName || model?.isNameUserOverride == true
                val changedTitle = model?.workoutInfo?.name == oldName || !keepsUserName
                if (changedTitle) {
                    model?.workoutInfo?.name = workoutNameFormat.getLocalizedWorkoutName(workoutInfo, newActivityType)
                }
                setupButtonsByActivityType()
                autoCompleteCalories()
                updatedWorkoutInfoViews()
                viewModel.saveWorkoutLogActivity(newActivityType)
                showGymWkosCTA(newActivityType)
            }
            2 -> if (resultCode == Activity.RESULT_OK) {
                val route = data?.extras?.get(ROUTE_RESULT) as? Route
                model?.workoutInfo?.routeId = route?.ref?.id?.toLong()
                model?.workoutInfo?.routeName = route?.name
                val numPoints = route?.nbrPois ?: 0.0
                // Route distance is read from nbrPois, and non-positive values are treated as no
                // distance, so a route without a distance only changes the route name.
                val distance = if (numPoints > 0.0) numPoints else 0.0
                if (distance > 0) {
                    model?.workoutInfo?.distanceMeters = distance

                    if (model?.isNameUserOverride != true) {
                        model?.workoutInfo?.let {
                            model?.workoutInfo?.name = workoutNameFormat.getLocalizedWorkoutName(model?.workoutInfo)
                        }
                    }

                    autoCompleteSpeedPaceFromDistanceTime()
                    autoCompleteCalories()
                }
                updatedWorkoutInfoViews()
                setupButtonsByActivityType()
            }
            else -> {
            }
        }
    }

    inner class CaloriesOnTouchListener : OnViewTouchListener

    abstract inner class InlineTextWatcher : TextWatcher {

        private var ignored = false

        fun setIgnored(ignored: Boolean) {
            this.ignored = ignored
        }

        fun setIgnored() {
            this.ignored = true
        }

        fun getIgnored(): Boolean {
            return this.ignored
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        /**
         * Empty text never reaches handleTextChange, so clearing a numeric field keeps the last
         * stored value. A set ignore flag suppresses exactly one change and is then reset.
         */
        override fun afterTextChanged(editable: Editable) {
            val text: String = editable.toString()

            // The flag is reset on the empty path too, so an ignored change that happens to be
            // empty still consumes the flag.
            if (ignored || text.isEmpty()) {
                ignored = false
                return
            }

            handleTextChange(text)
        }

        abstract fun handleTextChange(text: String)
    }

    /**
     * Logs the value that could not be parsed, shows an error toast and clears the field.
     */
    internal fun handleParseException(editTextWithLabel: EditTextWithLabel?, parseException: ParseException) {
        val gotText = editTextWithLabel?.value?.text?.toString()
        MmfLogger.error(
            WorkoutEditFragmentOld::class.java,
            "Failed to parse value $gotText",
            parseException
        )
        Toast.makeText(context, getString(R.string.error), Toast.LENGTH_SHORT).show()
        editTextWithLabel?.value?.text = ""
    }

    private fun updateWorkoutDistanceViews() {
        if (model?.workoutInfo == null || !isAdded) return

        model?.workoutInfo?.distanceMeters?.toDouble()?.let {
            distance?.setValueText(distanceFormat.format(it))
            distance?.setUnitText(distanceFormat.units)
        }
    }

    private val workoutActivityTypeGroup: WorkoutActivityTypeGroup
        get() {
            var activity = WorkoutActivityTypeGroup.NONE
            if (model?.activityType != null) {
                val workoutActivityTypeGroup = activityTypeManagerHelper.getActivityTypeGroup(model?.activityType)
                if (workoutActivityTypeGroup != null) {
                    activity = workoutActivityTypeGroup
                }
            }
            return activity
        }

    private fun autoCompleteDistanceFromPoolLengthAndLaps() {
        // Only make edit if this value hasn't been statically (user edit) set
        if (model?.isDistanceUserOverride == true) return

        val poolLength = model?.poolLength
        val laps = model?.workoutInfo?.repetitions

        if (poolLength == null || laps == null) return

        // Distance is pool length times laps, both as whole numbers: for example 25 m times 40
        // laps gives 1000.0 m.
        model?.workoutInfo?.distanceMeters = (poolLength * laps).toDouble()
        updateWorkoutDistanceViews()
        autoCompleteSpeedPaceFromDistanceTime()
        autoCompleteCalories()
    }

    private fun autoCompleteSpeedPaceFromDistanceTime() {
        val distance = model?.workoutInfo?.distanceMeters
        val duration = model?.workoutInfo?.timeTaken
        // A zero distance would make the division infinite, so nothing is derived then. A zero
        // duration still passes and gives a pace of zero.
        if (distance == null || duration == null || distance == 0.0) return

        // Seconds per meter, for example 1800 s over 5000 m gives 0.36 s/m.
        val calculatedSecondsPerMeter = duration / distance
        autoCompletePace(calculatedSecondsPerMeter)
        // Speed is derived only from a positive pace, since a zero pace would mean infinite speed.
        if (calculatedSecondsPerMeter > 0) {
            autoCompleteSpeed(calculatedSecondsPerMeter)
        }
    }

    private fun autoCompletePace(calculatedSecondsPerMeter: Double) {
        // Only make edit if this value hasn't been statically (user edit) set
        if (model?.isPaceUserOverride == true) return

        // Despite its name, this value is minutes per mile, the unit avgPace is stored in.
        val minutesPerMeter = Utils.secondsPerMeterToMinutesPerMile(
            calculatedSecondsPerMeter
        )
        model?.workoutInfo?.avgPace = minutesPerMeter
        workoutPace?.setValueText(paceSpeedFormat.formatPace(calculatedSecondsPerMeter, true))
    }

    private fun autoCompleteSpeed(calculatedSecondsPerMeter: Double) {
        // Only make edit if this value hasn't been statically (user edit) set
        if (model?.isSpeedUserOverride == true) return

        val calculatedSpeed = Utils.secondsPerMeterToMilesPerHour(
            calculatedSecondsPerMeter
        )
        model?.workoutInfo?.avgSpeed = calculatedSpeed
        // An infinite speed shows as an empty field while the model still holds the infinite
        // value.
        if (calculatedSpeed.isInfinite()) {
            workoutSpeed?.setValueText("")
        } else {
            workoutSpeed?.setValueText(paceSpeedFormat.formatSpeed(calculatedSecondsPerMeter, true))
        }
    }

    private fun autoCompleteCalories() {
        // Only make edit if this value hasn't been statically (user edit) set
        if (model?.isCalorieUserOverride == true) return

        val activityType = model?.activityType
        val duration = model?.workoutInfo?.timeTaken
        if (activityType == null || duration == null) return

        val distance = model?.workoutInfo?.let {
            model?.workoutInfo?.distanceMeters
        }
        // Duration is passed in whole seconds and the distance may be null, which the calculator
        // receives as is.
        val calculatedCalories = calorieCalculator.calculateCalories(distance, duration.toInt(), activityType)
        model?.workoutInfo?.caloriesBurned = calculatedCalories
        workoutCalories?.value?.setText(if (model?.workoutInfo?.caloriesBurned != null) {
            model?.workoutInfo?.caloriesBurned.toString()
        } else {
            ""
        })
    }

    private fun updateMenuItems() {
        // Save needs a workout to save; delete is hidden while creating a new one.
        saveMenuItem?.isVisible = model?.workoutInfo != null
        deleteMenuItem?.isVisible = model?.isCreateNew != true
    }

    override fun showNotificationsMenuIcon(): Boolean {
        return model?.isCreateNew ?: false
    }

    private fun setupButtonsByActivityType() {
        // All containers are emptied and refilled, so this can run after every type change without
        // adding a view twice. Each field view is placed in at most one container per type group.
        binding.basicInfo.removeAllViews()
        binding.moreStats.removeAllViews()
        binding.moreStatsView.setExpanded(false)
        binding.workoutInfo.removeAllViews()
        binding.workoutInfo.addView(workoutName?.getView())
        binding.workoutInfo.addView(workoutDate?.getView())
        binding.workoutInfo.addView(workoutType?.getView())
        binding.workoutInfo.addView(workoutNotes?.getView())

        when (workoutActivityTypeGroup) {
            WorkoutActivityTypeGroup.BIKE -> {
                binding.workoutInfo.addView(workoutRoute?.getView())
                binding.basicInfo.addView(distance?.getView())
                binding.basicInfo.addView(workoutDuration?.getView())
                binding.moreStatsView.visibility = View.VISIBLE
                binding.moreStats.run {
                    this.visibility = View.VISIBLE
                    this.addView(workoutCalories?.getView())
                    this.addView(workoutHeartRate?.getView())
                    this.addView(workoutPace?.getView())
                    this.addView(workoutSpeed?.getView())
                    this.addView(workoutCadence?.getView())
                    this.addView(workoutPower?.getView())
                    this.addView(workoutStartTime?.getView())
                }
            }
            WorkoutActivityTypeGroup.SWIM -> {
                binding.basicInfo.addView(workoutDuration?.getView())
                // Repetitions is labelled laps for swims and for the run layouts, and repetitions
                // for weights; the hint is reset in each group that shows it.
                workoutRepetitions?.setHint(R.string.laps)
                binding.basicInfo.addView(workoutRepetitions?.getView())
                binding.basicInfo.addView(workoutPoolLength?.getView())
                binding.moreStatsView.visibility = View.VISIBLE
                binding.moreStats.run {
                    this.addView(workoutCalories?.getView())
                    this.addView(workoutHeartRate?.getView())
                    this.addView(distance?.getView())
                    this.addView(workoutStartTime?.getView())
                }
            }
            WorkoutActivityTypeGroup.AEROBICS -> {
                binding.moreStatsView.visibility = View.VISIBLE
                binding.basicInfo.addView(workoutDuration?.getView())
                binding.basicInfo.addView(workoutCalories?.getView())
                binding.moreStats.run {
                    this.addView(workoutHeartRate?.getView())
                    this.addView(workoutStartTime?.getView())
                }
            }
            WorkoutActivityTypeGroup.WEIGHT -> {
                binding.moreStatsView.visibility = View.GONE
                workoutRepetitions?.setHint(R.string.repetitions)
                binding.basicInfo.run {
                    this.addView(workoutDuration?.getView())
                    this.addView(workoutWeight?.getView())
                    this.addView(workoutRepetitions?.getView())
                    this.addView(workoutHeartRate?.getView())
                }
            }
            // NONE, the result when no activity type or group is known, uses the run layout.
            WorkoutActivityTypeGroup.RUN, WorkoutActivityTypeGroup.WALK, WorkoutActivityTypeGroup.INDOOR_RUN, WorkoutActivityTypeGroup.NONE -> {
                binding.workoutInfo.addView(workoutRoute?.getView())
                binding.basicInfo.addView(distance?.getView())
                binding.basicInfo.addView(workoutDuration?.getView())
                workoutRepetitions?.setHint(R.string.laps)
                binding.moreStatsView.visibility = View.VISIBLE
                binding.moreStats.run {
                    this.addView(workoutCalories?.getView())
                    this.addView(workoutHeartRate?.getView())
                    this.addView(workoutPace?.getView())
                    this.addView(workoutSpeed?.getView())
                    this.addView(workoutRepetitions?.getView())
                    this.addView(workoutStartTime?.getView())
                }
            }
        }
    }

    /**
     * Use this to update elements on the page when the underlying workout object has changed
     */
    private fun updatedWorkoutInfoViews() {
        // Date source order: a session date passed in, then the stored start time, then the local
        // create date, then the server create date, and finally the current time.
        var workoutStartDateTime: DateTime?

        if (model?.isCreateNew == true) {
            if (model?.isNameUserOverride != true) {
                model?.workoutInfo?.name = activityTypeManagerHelper.getNameLocale(activityTypeManagerHelper.getSelectedRecordActivityType())
            }
            model?.workoutInfo?.activityTypeId = activityTypeManagerHelper.getSelectedRecordActivityType()?.ref?.id
            model?.activityType = activityTypeManagerHelper.getSelectedRecordActivityType()
        }

        // Returns before touching views when there is no workout or the fragment is detached, so
        // the name and type changes above still apply to the model.
        if (model?.workoutInfo == null || !isAdded) return

        val sessionActivityType = viewModel.sessionActivityType
        if (sessionActivityType != null) {
            model?.activityType = sessionActivityType
            model?.workoutInfo?.activityTypeId = sessionActivityType.ref?.id
        }

        // Session distance and duration are copied into the model only once, so later user edits
        // are not reset whenever the views refresh.
        if (viewModel.sessionDistance != null && !modelDistanceSet) {
            model?.workoutInfo?.distanceMeters = viewModel.sessionDistance
            modelDistanceSet = true
        }

        if (viewModel.sessionDuration != null && !modelDurationSet) {
            model?.workoutInfo?.timeTaken = viewModel.sessionDuration
            modelDurationSet = true
        }

        // A session date also regenerates the name, overriding any name typed before.
        if (viewModel.sessionSelectedDate?.timeInMillis != null) {
            workoutStartDateTime = DateTime(viewModel.sessionSelectedDate?.timeInMillis ?: 0L)
            model?.workoutInfo?.startDateTime = workoutStartDateTime.time
            val localizedWorkoutName = workoutNameFormat.getLocalizedWorkoutName(model?.workoutInfo, model?.activityType)
            model?.workoutInfo?.name = localizedWorkoutName
        } else if (model?.workoutInfo?.startDateTime != null) {
            workoutStartDateTime = DateTime(model?.workoutInfo?.startDateTime)
        } else if (model?.workoutInfo?.createDate != null) {
            workoutStartDateTime = DateTime(model?.workoutInfo?.createDate)
        } else if (model?.workoutInfo?.serverCreateDate != null) {
            workoutStartDateTime = DateTime(model?.workoutInfo?.serverCreateDate)
        } else {
            workoutStartDateTime = DateTime()
        }

        // An empty name is not written back, so the field keeps its current text instead of being
        // blanked.
        if (!model?.workoutInfo?.name.isNullOrEmpty()) {
            workoutName?.setValueText(model?.workoutInfo?.name)
        }
        workoutDate?.setValueText(workoutStartDateTime.getDisplayDate(context))
        model?.activityType?.let {
            workoutType?.setValueText(activityTypeManagerHelper.getNameLocale(it))
        }
        workoutRoute?.setValueText(model?.workoutInfo?.routeName ?: getString(R.string.none))
        model?.workoutInfo?.privacy?.let {
            binding.workoutPrivacy.setText(it.stringId)
        }
        model?.workoutInfo?.distanceMeters?.toDouble()?.let {
            distance?.setValueText(distanceFormat.format(it))
        }
        distance?.setUnitText(distanceFormat.units)

        workoutDuration?.setValueText(durationFormat.formatShort(model?.workoutInfo?.timeTaken ?: 0))
        workoutCalories?.setValueText(if (model?.workoutInfo?.caloriesBurned != null) {
            model?.workoutInfo?.caloriesBurned.toString()
        } else {
            ""
        })
        workoutHeartRate?.setValueText(if (model?.workoutInfo?.avgHr != null) {
            model?.workoutInfo?.avgHr.toString()
        } else {
            ""
        })
        workoutHeartRate?.setUnitText(getString(R.string.beatsPerMinute))
        val secondsPerMeter = model?.workoutInfo?.avgPace?.let {
            Utils.minPerMileToSecondsPerMeter(it.toFloat().toDouble())
        } ?: 0.0
        workoutPace?.setValueText(paceSpeedFormat.formatPace(secondsPerMeter, true))
        model?.workoutInfo?.let {
            if (it.avgSpeed != null) {
                workoutSpeed?.setValueText(paceSpeedFormat.formatSpeed(Utils.milesPerHourToSecondsPerMeter(it.avgSpeed!!.toDouble()), true))
            }
        }
        workoutSpeed?.setUnitText(paceSpeedFormat.speedUnits)

        workoutNotes?.setValueText(if (model?.workoutInfo?.notes != null) {
            model?.workoutInfo?.notes
        } else {
            ""
        })

        workoutRepetitions?.setValueText(if (model?.workoutInfo?.repetitions != null) {
            model?.workoutInfo?.repetitions.toString()
        } else {
            ""
        })

        workoutPower?.setValueText(if (model?.workoutInfo?.avgPower != null) {
            model?.workoutInfo?.avgPower.toString()
        } else {
            ""
        })

        workoutCadence?.setValueText(if (model?.workoutInfo?.avgCadence != null) {
            model?.workoutInfo?.avgCadence.toString()
        } else {
            ""
        })

        model?.workoutInfo?.weightLbs?.let {
            workoutWeight?.setValueText(weightFormat.getWeight(Utils.lbsToKilos(it.toDouble())))
        }
        workoutWeight?.setUnitText(weightFormat.units)

        workoutPoolLength?.setValueText(model?.poolLength?.toString() ?: "")
        workoutPoolLength?.setUnitText(getString(R.string.meter))

        workoutStartTime?.setValueText(workoutStartDateTime.getLocaleTime(context))
    }

    inner class NameOnChangeListener : InlineTextWatcher() {

        /**
         * Unlike the base watcher, empty text is passed through, so clearing the name field stores
         * an empty name.
         */
        override fun afterTextChanged(editable: Editable) {
            val text: String = editable.toString()

            if (getIgnored()) {
                setIgnored(false)
                return
            }

            handleTextChange(text)
        }

        override fun handleTextChange(text: String) {
            // A null tag means the user typed the change. updateWorkoutName sets the tag to
            // "nonUser" before writing a generated name, so that write does not count as an
            // override. The tag is cleared afterwards so the next edit is treated as the user's.
            if (workoutName?.tag  == null) {
                model?.isNameUserOverride = true
            }
            workoutName?.tag = null
            model?.workoutInfo?.name = text
        }
    }

    inner class PrivacyOnClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            val privacyDialog = privacyDialogProvider.get()
            privacyDialog.setListener { privacy ->
                if (model?.workoutInfo == null) {
                    model?.workoutInfo = WorkoutInfo()
                }
                model?.workoutInfo?.privacy = WorkoutPrivacy.fromId(privacy.id)
                gymWorkoutManager.updateFitnessSessionPrivacy(
                    model?.workoutInfo?.contexts?.toMutableList() ?: mutableListOf(),
                    privacy
                )
                updatedWorkoutInfoViews()
                val workoutPrivacyString =
                WorkoutPrivacy.fromId(
                    privacy.id
                ).name.lowercase(Locale.US)
                analytics.trackGenericEvent(
                    AnalyticsManager.EventCategory.SETTINGS_PRIVACY,
                    "default_workout_sharing",
                    workoutPrivacyString
                )
            }
            privacyDialog.show(parentFragmentManager, "PrivacyDialog")
        }
    }

    inner class DistanceOnChangeListener : DecimalInputWatcher(this@WorkoutEditFragmentOld) {
        override fun getEditTextWithLabel(): EditTextWithLabel? {
            return distance
        }

        private var automatedChange = false

        override fun handleTextChange(text: String) {
            super.handleTextChange(text)
            if (automatedChange) return

            var distance = getValue(getFormattedText(text))

            if (distance != null) {
                val maxDistance = 999.99
                // Entries above 999.99 are clamped and written back into the field.
                // automatedChange is set around that write so the nested text change it fires
                // returns early and does not run the update a second time.
                if (distance > maxDistance) {
                    distance = maxDistance
                    automatedChange = true
                    // Writing the clamped value triggers this watcher again; automatedChange makes
                    // that second call return right after super.
                    getEditTextWithLabel()?.setValueText(distance.toString())
                    automatedChange = false
                }
                viewModel.updateModelMeasurements(model, distance)
                model?.isDistanceUserOverride = true
                updateWorkoutName()
                autoCompleteSpeedPaceFromDistanceTime()
                autoCompleteCalories()
            }
        }
    }

    private fun updateWorkoutName() {
        // do not update name if user has overridden the name
        if (model?.isNameUserOverride == true) return

        // update the name only if it's a default name
        if (model?.workoutInfo?.defaultName == true) {
            // replace the model name
            model?.workoutInfo?.name = workoutNameFormat.getLocalizedWorkoutName(
                model?.workoutInfo
            )
            // Set the tag to indicate that the view change was not a user override
            workoutName?.tag = "nonUser"
            workoutName?.setValueText(
                model?.workoutInfo?.name
            )
        }
    }

    inner class DateOnClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            // Date and activity type stay fixed when the workout comes from a session url.
            if (viewModel.sessionUrl.isNullOrEmpty()) {
                val dateRef = model?.workoutInfo?.startDateTime
                val workoutDate = DateTime(dateRef)
                val year = workoutDate.getYear()
                val month = workoutDate.getMonth()
                val day = workoutDate.getDay()

                val resetWorkoutName = workoutNameFormat.getLocalizedWorkoutName(
                    model?.workoutInfo,
                    model?.activityType
                )
                val existingDate = model?.workoutInfo?.startDateTime

                activity?.let {
                    val dateSetListener = DatePickerDialog.OnDateSetListener { nested_dialog, nested_year, nested_month, nested_day ->
                        val nestedWorkoutDate = DateTime(model?.workoutInfo?.startDateTime)
                        nestedWorkoutDate.setDate(nested_year, nested_month, nested_day)
                        model?.workoutInfo?.startDateTime = nestedWorkoutDate.getTime()
                        val currentName = model?.workoutInfo?.name
                        // resetWorkoutName is computed when the picker opens, so comparing against
                        // it tells whether the name shown then was still the generated default.
                        val autoSetName = currentName == resetWorkoutName
                        val changedTitle =
                            currentName != null &&
                                !(autoSetName && model?.isNameUserOverride != true)

                        // Choosing the same calendar day again leaves startDateTime equal to the
                        // value captured before the dialog, and then the name is left alone.
                        val sameDate = model?.workoutInfo?.startDateTime == existingDate
                        if (!changedTitle && !sameDate) {
                            model?.workoutInfo?.name = workoutNameFormat.getLocalizedWorkoutName(
                                model?.workoutInfo,
                                model?.activityType
                            )
                        }
                        updatedWorkoutInfoViews()
                    }

                    val dialog = DatePickerDialog(it, dateSetListener, year, month, day)
                    val now = mmfSystemTime.currentTimeMillis()
                    val setTime = workoutDate.getTimeInMillis()
                    // The upper date limit is the later of now and the stored date, so a workout
                    // already dated in the future can still be reopened on its own day without the
                    // picker rejecting it.
                    val maxTime = if (now < setTime) setTime else now
                    dialog.datePicker.maxDate = maxTime
                    dialog.show()
                }
            }
        }
    }

    inner class NotesOnChangeListener : InlineTextWatcher() {
        override fun handleTextChange(text: String) {
            model?.workoutInfo?.notes = text
        }
    }

    inner class SpeedOnChangeListener : DecimalInputWatcher(this@WorkoutEditFragmentOld) {
        override fun getEditTextWithLabel(): EditTextWithLabel? {
            return workoutSpeed
        }

        override fun handleTextChange(text: String) {
            val speed = getValue(getFormattedText(text))
            if (speed != null) {
                val calculatedSecondsPerMeter: Double
                // Typed speed is read in miles or kilometers per hour according to the distance
                // unit setting, and avgSpeed stores it converted to miles per hour.
                if (distanceFormat.useImperialForDistance()) {
                    calculatedSecondsPerMeter = Utils.milesPerHourToSecondsPerMeter(speed)
                } else {
                    calculatedSecondsPerMeter = Utils.kilometersPerHourToSecondsPerMeter(speed)
                }
                model?.workoutInfo?.avgSpeed = Utils.secondsPerMeterToMilesPerHour(calculatedSecondsPerMeter)
                model?.isSpeedUserOverride = true
                // Only pace is refreshed from a typed speed; distance and duration keep their
                // values.
                autoCompletePace(calculatedSecondsPerMeter)
            }
        }
    }

    inner class CadenceOnChangeListener : InlineTextWatcher() {
        override fun handleTextChange(text: String) {
            try {
                val numberFormat = NumberFormat.getInstance()
                val bikeCadence = numberFormat.parse(text)
                // A parse that returns null stores 0 instead of leaving the old value.
                model?.workoutInfo?.avgCadence = bikeCadence?.toFloat() ?: 0.0f
            } catch (e: ParseException) {
                handleParseException(workoutCadence, e)
            }
        }
    }

    inner class PowerOnClickListener : InlineTextWatcher() {
        override fun handleTextChange(text: String) {
            try {
                val numberFormat = NumberFormat.getInstance()
                val avgPower = numberFormat.parse(text)
                model?.workoutInfo?.avgPower = avgPower?.toFloat() ?: 0.0f
            } catch (e: ParseException) {
                handleParseException(workoutPower, e)
            }
        }
    }

    inner class WeightOnChangeListener : DecimalInputWatcher(this@WorkoutEditFragmentOld) {
        override fun getEditTextWithLabel(): EditTextWithLabel? {
            return workoutWeight
        }

        override fun handleTextChange(text: String) {
            super.handleTextChange(text)

            getValue(getFormattedText(text))?.let {
                viewModel.updateModelWeight(
                    model,
                    it
                )
            }
        }
    }

    inner class RepetitionsOnChangeListener : InlineTextWatcher() {
        override fun handleTextChange(text: String) {
            try {
                val numberFormat = NumberFormat.getInstance()
                val reps = numberFormat.parse(text)
                model?.workoutInfo?.repetitions = reps?.toInt() ?: 0
                autoCompleteDistanceFromPoolLengthAndLaps()
            } catch (e: ParseException) {
                handleParseException(workoutRepetitions, e)
            }
        }
    }

    inner class PoolLengthOnChangeListener : InlineTextWatcher() {
        override fun handleTextChange(text: String) {
            try {
                // Pool length is stored only when the distance was not typed by hand; otherwise
                // the entry is dropped and not kept for later.
                if (model?.isDistanceUserOverride == true) return
                val numberFormat = NumberFormat.getInstance()
                val poolLength = numberFormat.parse(text)
                model?.poolLength = poolLength?.toInt()
                autoCompleteDistanceFromPoolLengthAndLaps()
            } catch (e: ParseException) {
                handleParseException(workoutPoolLength, e)
            }
        }
    }

    inner class HeartRateOnChangeListener : InlineTextWatcher() {
        override fun handleTextChange(text: String) {
            try {
                val numberFormat = NumberFormat.getInstance()
                val heartRate = numberFormat.parse(text)

                model?.workoutInfo?.avgHr = heartRate?.toInt() ?: 0
            } catch (nfe: ParseException) {
                handleParseException(workoutHeartRate, nfe)
            }
        }
    }

    inner class CalorieTextWatcher : InlineTextWatcher() {
        override fun handleTextChange(text: String) {
            try {
                val numberFormat = NumberFormat.getInstance()
                val calories = numberFormat.parse(text)

                model?.workoutInfo?.caloriesBurned = calories?.toInt() ?: 0
            } catch (nfe: ParseException) {
                handleParseException(workoutCalories, nfe)
            }
        }
    }

    inner class DeleteWorkout : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            viewModel.deleteWorkout(model)
        }
    }

    inner class ActivityTypeOnClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            if (!viewModel.sessionUrl.isNullOrEmpty()) return
            hostActivity?.show(
                ActivityTypesFragment::class.java,
                ActivityTypesFragment.createArgs(
                    true,
                    false
                ),
                this@WorkoutEditFragmentOld,
                1
            )
        }
    }

    inner class StartTimeOnClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            val startTimeDialog = TimeDialog()
            startTimeDialog.setListener { hour, minute ->
                val startTimeDateTime = model?.workoutInfo?.startDateTime
                val startTime = DateTime(startTimeDateTime)
                startTime.setTime(hour, minute, 0)
                model?.workoutInfo?.startDateTime = startTime.getTime()
                workoutStartTime?.setValueText(startTime.getLocaleTime(context))
            }
            val startTimeDateTime = model?.workoutInfo?.startDateTime
            val startTime = DateTime(startTimeDateTime)
            val startHour = startTime.getHour()
            val startMinute = startTime.getMinute()
            startTimeDialog.setTime(startHour, startMinute)
            startTimeDialog.show(parentFragmentManager, "TimeDialog")
        }
    }

    inner class DurationOnClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            val duration = model?.workoutInfo?.timeTaken ?: 0
            val durationDialog = DurationDialog.newInstance(
                0,
                duration,
                true,
                true
            )
            // The dialog is opened with the current duration in seconds, 0 when none is set.
            durationDialog.setListener(MyDurationDialogListener())
            durationDialog.show(parentFragmentManager, "DurationDialog")
        }
    }

    inner class MyDurationDialogListener : DurationDialogListener {
        override fun onResult(duration: Int) {
            model?.workoutInfo?.timeTaken = duration
            autoCompleteSpeedPaceFromDistanceTime()
            autoCompleteCalories()
            workoutDuration?.setValueText(durationFormat.format(duration))
            updateWorkoutName()
        }
    }

    inner class PaceOnClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            // Despite the name, this holds seconds per meter, the unit PaceDialog takes.
            val secondsPerMile = model?.workoutInfo?.avgPace?.let {
                Utils.minPerMileToSecondsPerMeter(it.toFloat().toDouble())
            } ?: 0.0
            val paceDialog = PaceDialog.newInstance(secondsPerMile)
            paceDialog.setListener { secondsPerMeter ->
                // updates pace model
                model?.workoutInfo?.avgPace = Utils.secondsPerMeterToMinutesPerMile(secondsPerMeter)
                model?.isPaceUserOverride = true

                // updates speed model
                autoCompleteSpeed(secondsPerMeter)

                // A zero pace is written out as "0:00" with the pace unit rather than passed to
                // formatPace.
                if (secondsPerMeter > 0) {
                    workoutPace?.setValueText(paceSpeedFormat.formatPace(secondsPerMeter, true))
                } else {
                    // show a zero pace explicitly
                    workoutPace?.setValueText(
                        String.format(
                            "%1\$s %2\$s",
                            "0:00",
                            paceSpeedFormat.paceUnits
                        )
                    )
                }
            }
            paceDialog.show(parentFragmentManager, "PaceDialog")
        }
    }

    inner class RouteOnClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            startActivityForResult(
                UiUtils.createRoutesWorkoutIntent(requireContext()),
                2
            )
        }
    }

    companion object {
        private const val ROUTE_RESULT = "route"
        private const val ARG_LEARN_BAD_GPS = "learnBadGps"
        private const val ARG_ACTIVITY_TYPE = "activityType"
        /**
         * Fixed ids for the menu items added in code; they are matched in
         * onOptionsItemSelectedSafe.
         */
        private const val MENU_SAVE_ITEM_ID = 64008
        private const val MENU_DELETE_ITEM_ID = 64009
        private const val ARG_UPDATED_TRAINING_PLAN = "UPDATED_TRAINING_PLAN"
        private val GYM_WORKOUTS_ACTIVITIES = arrayOf("12", "14", "18")
    }
}
