/*
 * Lets a user log a new workout or edit an existing one. The WorkoutEditModel holds the
 * WorkoutInfo being edited plus flags for the values the user typed, and it is kept in an
 * activity-scoped WorkoutEditRetainedState under a per-session key; every row, picker and dialog
 * writes straight into it. Input rows are built once per view in onCreateViewSafe, placed into the
 * layout by activity-type group, and refilled from the model by updatedWorkoutInfoViews. Changes
 * to distance, duration, route or activity type cascade into pace, speed, calories and the default
 * name, and each step stops once its override flag is set. Saving, deleting, photo loading and
 * session arguments go through WorkoutEditViewModel, whose LiveData states drive the spinner,
 * toasts, result intent and navigation; onCreateViewSafe must set the model before
 * onViewCreatedSafe and the listeners read it.
 */
package com.velvadex.android.activity.workout.edit

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.util.ArrayUtils
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.velvadex.android.R
import com.velvadex.android.activity.activitytype.ActivityTypesFragment
import com.velvadex.android.activity.components.UAEditTextWithLabel
import com.velvadex.android.activity.components.UATextWithLabel
import com.velvadex.android.activity.dialog.DurationDialog
import com.velvadex.android.activity.dialog.DurationDialog.DurationDialogListener
import com.velvadex.android.activity.dialog.PaceDialog
import com.velvadex.android.activity.dialog.PrivacyDialog
import com.velvadex.android.activity.format.CadenceFormat
import com.velvadex.android.activity.format.DistanceFormat
import com.velvadex.android.activity.format.DurationFormat
import com.velvadex.android.activity.format.PaceSpeedFormat
import com.velvadex.android.activity.format.PowerFormat
import com.velvadex.android.activity.format.WorkoutNameFormat
import com.velvadex.android.activity.format.WorkoutNotesHintFormat
import com.velvadex.android.activity.web.WebViewFragment
import com.velvadex.android.api.data.WorkoutPrivacy
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.cache.WorkoutInfoMemoryCache
import com.velvadex.android.common.CalorieCalculator
import com.velvadex.android.common.DateTime
import com.velvadex.android.common.ImeBottomSpacer
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.MmfSystemTime
import com.velvadex.android.common.Utils
import com.velvadex.android.dal.workouts.WorkoutInfo
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.velvadex.android.databinding.WorkoutEditBinding
import com.velvadex.android.gymworkouts.GymWorkoutManager
import com.velvadex.android.gymworkouts.sdk.GymWorkouts
import com.velvadex.android.record.finish.ChallengeInterstitialManager
import com.velvadex.android.record.finish.ComposerStatInput
import com.velvadex.android.record.finish.PhotoComposerStatHelper
import com.velvadex.android.record.finish.PostSaveContentManager
import com.velvadex.android.record.prefs.RecordSettingsStorage
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.storage.model.WorkoutActivityTypeGroup
import com.velvadex.android.workout.WorkoutDetailsBundleBuilder
import com.velvadex.android.workout.WorkoutDetailsFragment
import com.velvadex.android.workout.WorkoutDetailsRepository
import com.velvadex.android.worker.PendingWorkoutWorker
import com.pelritor.routes.presentation.RoutesActivity
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.privacy.Privacy
import com.ua.zenvenix.route.Route
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider
import kotlin.math.log10
import kotlinx.coroutines.launch
import unnamed.InlineTextWatcher
import unnamed.ListItemDropDownClickListener
import unnamed.NumberTextChangeListener
import unnamed.WorkoutPhotosContract
import unnamed.WorkoutPhotosInput
import unnamed.PhotoOutput

@AndroidEntryPoint
class WorkoutEditFragment : Hilt_WorkoutEditFragment() {

    /**
     * Scoped to the host activity rather than to this fragment, so a model stored here outlives
     * view and fragment recreation. Entries are looked up by retainKey, and the same object also
     * carries the staged photo selection and the once-only flags for session distance and
     * duration.
     */
    private val retainedState: WorkoutEditRetainedState by activityViewModels()
    /**
     * Assigned in onCreateViewSafe, either to the retained instance or to a fresh one. Every read
     * goes through ?., so a callback that arrives while it is still null changes nothing.
     */
    private var model: WorkoutEditModel? = null

    @Inject
    lateinit var recordSettingsStorage: RecordSettingsStorage

    @Inject
    lateinit var calorieCalculator: CalorieCalculator

    @Inject
    lateinit var paceSpeedFormat: PaceSpeedFormat

    @Inject
    lateinit var distanceFormat: DistanceFormat

    @Inject
    lateinit var durationFormat: DurationFormat

    @Inject
    lateinit var cadenceFormat: CadenceFormat

    @Inject
    lateinit var powerFormat: PowerFormat

    @Inject
    lateinit var privacyDialogProvider: Provider<PrivacyDialog>

    @Inject
    lateinit var postSaveContentManager: PostSaveContentManager

    @Inject
    lateinit var challengeInterstitialManager: ChallengeInterstitialManager

    @Inject
    lateinit var workoutInfoMemoryCache: WorkoutInfoMemoryCache

    @Inject
    lateinit var workoutNameFormat: WorkoutNameFormat

    @Inject
    lateinit var workoutNotesHintFormat: WorkoutNotesHintFormat

    @Inject
    lateinit var activityTypeManagerHelper: ActivityTypeManagerHelper

    @Inject
    lateinit var rolloutManager: RolloutManager

    @Inject
    lateinit var gymWorkoutManager: GymWorkoutManager

    @Inject
    lateinit var mmfSystemTime: MmfSystemTime

    @Inject
    lateinit var workoutDetailsRepository: WorkoutDetailsRepository

    @Inject
    lateinit var photoComposerStatHelper: PhotoComposerStatHelper

    /**
     * Backing field for [binding]; set in [onCreateViewSafe] and cleared in [onDestroyView].
     */
    private var _binding: WorkoutEditBinding? = null
    /**
     * Throws if used before onCreateViewSafe or after onDestroyView. Code that can run outside
     * that window, such as updateAddPhotosButtonLabel, reads _binding instead.
     */
    private val binding get() = _binding!!

    /**
     * The input rows below are created in onCreateViewSafe but are not in the layout until
     * setupButtonsByActivityType adds their views, and which rows appear depends on the
     * activity-type group.
     */
    private var workoutDate: UATextWithLabel? = null
    private var workoutRoute: UATextWithLabel? = null
    private var distance: UAEditTextWithLabel? = null
    private var workoutDuration: UAEditTextWithLabel? = null
    private var workoutHeartRate: UAEditTextWithLabel? = null
    private var workoutPace: UAEditTextWithLabel? = null
    private var workoutStartTime: UATextWithLabel? = null
    private var workoutSpeed: UAEditTextWithLabel? = null
    private var workoutCalories: UAEditTextWithLabel? = null
    private var workoutPower: UAEditTextWithLabel? = null
    private var workoutCadence: UAEditTextWithLabel? = null
    /**
     * Attached in setupImeSpacer at the end of onViewCreatedSafe and detached in onDestroyView, so
     * each view gets its own spacer.
     */
    private var imeBottomSpacer: ImeBottomSpacer? = null
    /**
     * Keeps the routines-prompt analytics event from being logged more than once while the prompt
     * stays visible. onActivityResultSafe resets it when a different activity type is picked, so
     * the event can fire again for the new type.
     */
    private var hasWkoRoutinesEventTriggered: Boolean = false
    /**
     * Scoped to this fragment, unlike retainedState. For that reason the staged photo selection is
     * copied into retainedState and restored from it in onViewCreatedSafe.
     */
    private val viewModel: WorkoutEditViewModel by viewModels()

    /**
     * Registered in a property initializer because the Activity Result API needs registration
     * during initialization, before the fragment is created. The launch itself happens later, in
     * launchWorkoutPhotosComposer.
     */
    private val workoutPhotosLauncher =
        registerForActivityResult(WorkoutPhotosContract()) { output ->
            onWorkoutPhotosResult(output)
        }

    /**
     * Returns "log_workout" only when the model exists and is a new workout. Before the model is
     * set, or when editing, it returns "edit_workout".
     */
    override fun getAnalyticsKey() = if (model?.isCreateNew == true) "log_workout" else "edit_workout"

    override fun needsNestedScroll(): Boolean = true

    override fun showBottomNavigation(): Boolean = false

    /**
     * Receives the results of the activity-type picker and the route picker. Any other request
     * code, and any result other than RESULT_OK, is ignored.
     */
    override fun onActivityResultSafe(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_SELECT_ACTIVITY -> if (resultCode == Activity.RESULT_OK) {
                // From API 33 the typed getParcelableExtra is used; older versions use the
                // deprecated untyped call with an as? cast. In both paths a missing extra, or one
                // of another type, gives null.
                val activityType: ActivityType? =
                    if (Build.VERSION.SDK_INT >= 33) {
                        data?.getParcelableExtra("ActivityTypesFragment.selectedActivity", ActivityType::class.java)
                    } else {
                        @Suppress("deprecation")
                        data?.getParcelableExtra<Parcelable>("ActivityTypesFragment.selectedActivity") as? ActivityType
                    }
                val workoutInfo = model?.workoutInfo
                val oldActivityType = model?.activityType
                // Nothing happens unless the workout, the previous type and the new type all exist
                // and the new type's ref id differs. Picking the same type again therefore leaves
                // the name and stats untouched.
                if (workoutInfo != null && oldActivityType != null && activityType != null &&
                    activityType.ref.id != oldActivityType.ref.id
                ) {
                    hasWkoRoutinesEventTriggered = false
                    // Computed before the model changes, so it is the default name for the old
                    // type that the current name is compared against.
                    val oldLocalizedName =
                        workoutNameFormat.getLocalizedWorkoutNameNew(workoutInfo, oldActivityType)
                    model?.activityType = activityType
                    model?.workoutInfo?.activityTypeId = activityType.ref.id

                    // Net effect of the two checks below: the name is regenerated for the new type
                    // whenever it still equals the old type's default name, even when
                    // isNameUserOverride is true. Any other name, including null, is kept.
                    var nameEdited = true
                    if (model?.workoutInfo?.name == oldLocalizedName && model?.isNameUserOverride != true) {
                        nameEdited = false
                    }

                    if (model?.workoutInfo?.name == oldLocalizedName || !nameEdited) {
                        val newLocalizedName =
                            workoutNameFormat.getLocalizedWorkoutNameNew(workoutInfo, activityType)
                        model?.workoutInfo?.name = newLocalizedName
                    }

                    // Order matters here. Rows are rearranged for the new group before calories
                    // are recomputed with the new type. The views are then refreshed from the
                    // updated model, the view model records the chosen type, and the gym-routines
                    // prompt is shown or hidden for it.
                    setupButtonsByActivityType()
                    autoCompleteCalories()
                    updatedWorkoutInfoViews()
                    viewModel.saveWorkoutLogActivity(activityType)
                    showGymWkosCTA(activityType)
                }
            }

            REQUEST_CODE_SELECT_ROUTE -> if (resultCode == Activity.RESULT_OK) {
                // A missing or non-Route extra gives null. Then routeId and routeName are both
                // cleared, just as when a route without an id or name is returned.
                val route = data?.extras?.get("route") as? Route
                val model = model
                if (model != null) {
                    val workoutInfo = model.workoutInfo
                    workoutInfo?.routeId = route?.ref?.id?.toLong()
                }
                model?.workoutInfo?.routeName = route?.name
                // Distance is overwritten only when the route has a positive distance. With no
                // route, or a route of zero distance, the typed distance, pace, speed and calories
                // stay as they were.
                val distMeters: Double = route?.distance ?: 0.0
                if (distMeters > 0) {
                    model?.workoutInfo?.distanceMeters = distMeters
                    // This comparison is only true when model is non-null, which lets the next
                    // line use model without ?. The name is regenerated only while the user has
                    // not typed one.
                    if (model?.isNameUserOverride == false) {
                        model.workoutInfo?.name =
                            workoutNameFormat.getLocalizedWorkoutNameNew(model.workoutInfo)
                    }
                    autoCompleteSpeedPaceFromDistanceTime()
                    autoCompleteCalories()
                }
                updatedWorkoutInfoViews()
            }
        }
    }

    /**
     * Inflates the layout, finds or creates the WorkoutEditModel for this edit session, sets the
     * toolbar and builds every input row with its listener. Values go into the rows later, in
     * updatedWorkoutInfoViews.
     */
    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        _binding = WorkoutEditBinding.inflate(inflater, container, false)

        val key = retainKey()
        // A model found here belongs to the same edit session, for example after a configuration
        // change. The arguments are then not read again, and the edits made so far are kept.
        var existingModel = retainedState.modelFor(key)
        if (existingModel == null) {
            existingModel = WorkoutEditModel()
            retainedState.retain(key, existingModel)
            // The workout is fetched by passing the argument's id to
            // workoutInfoMemoryCache.remove. Without ARG_WORKOUT_INFO the model keeps a null
            // workoutInfo and becomes a new workout below.
            arguments?.let { bundle ->
                existingModel.workoutInfo = bundle.getString(ARG_WORKOUT_INFO)?.let { id ->
                    workoutInfoMemoryCache.remove(id)
                }
                existingModel.isLearnBadGps = bundle.getBoolean(ARG_LEARN_BAD_GPS, false)
                existingModel.activityType = bundle.getParcelable<ActivityType>(ARG_ACTIVITY_TYPE)
                existingModel.isHome = bundle.getBoolean(ARG_IS_HOME, false)
            }

            if (existingModel.workoutInfo != null) {
                // Saves the name as first loaded, before a default name is replaced with its
                // localized form on the next lines.
                existingModel.workoutNameOriginal = existingModel.workoutInfo?.name
                if (existingModel.workoutInfo?.defaultName == true) {
                    existingModel.workoutInfo?.name =
                        workoutNameFormat.getLocalizedWorkoutNameNew(existingModel.workoutInfo)
                }
                // A workout without a workoutId counts as new. Only existing workouts get their
                // original timing captured, so originalTiming stays unset for new ones.
                existingModel.isCreateNew = existingModel.workoutInfo?.workoutId == null
                if (!existingModel.isCreateNew) {
                    existingModel.originalTiming = WorkoutEditTiming.capture(existingModel.workoutInfo)
                }
            } else {
                // No workout was passed, so onViewCreatedSafe later has the view model fill one in
                // through createNewWorkoutInfo.
                existingModel.isCreateNew = true
            }
        }
        model = existingModel

        // The title follows isCreateNew, which is decided above for fresh models and carried over
        // for retained ones.
        hostActivity?.setContentTitle(if (model?.isCreateNew == true) R.string.logWorkout else R.string.editWorkout)
        hostActivity?.setGoBackIconMenu()
        hostActivity?.setShowBottomNav(false)
        setHasOptionsMenu(true)

        // Each row below is built with context!!, so this method expects the fragment to be
        // attached. Date, start time and route are read-only rows that open pickers. Duration and
        // pace get click listeners and open dialogs. Distance, heart rate, speed, calories, power
        // and cadence get an input type and a text watcher that parses the typed text.
        with(binding) {
            //--Setup listeners------------------------------------------------------------------------
            //Init text boxes with TextViews
            workoutDate =
                UATextWithLabel(
                    context!!,
                    R.string.date,
                    DateOnClickListener()
                )
            // The second listener belongs to the clear icon, which updatedWorkoutInfoViews shows
            // only while a route name is set.
            workoutRoute = UATextWithLabel(
                context!!, R.string.select_route, RouteOnClickListener(), RouteClearIconClickListener()
            )
            distance =
                UAEditTextWithLabel(
                    context!!,
                    R.string.distance,
                    InputType.TYPE_NUMBER_FLAG_DECIMAL,
                    DistanceOnChangeListener()
                )

            workoutDuration =
                UAEditTextWithLabel(
                    context!!,
                    R.string.duration,
                    DurationOnClickListener()
                )

            workoutHeartRate =
                UAEditTextWithLabel(
                    context!!,
                    R.string.heartRateGraphTitle,
                    InputType.TYPE_CLASS_NUMBER,
                    HeartRateOnChangeListener()
                )

            workoutPace =
                UAEditTextWithLabel(
                    context!!,
                    R.string.average_pace,
                    PaceOnClickListener()
                )

            workoutSpeed =
                UAEditTextWithLabel(
                    context!!,
                    R.string.average_speed,
                    InputType.TYPE_NUMBER_FLAG_DECIMAL,
                    SpeedOnChangeListener()
                )

            workoutStartTime =
                UATextWithLabel(
                    context!!,
                    R.string.start_time, StartTimeOnClickListener()
                )

            workoutCalories =
                UAEditTextWithLabel(
                    context!!,
                    R.string.calories,
                    InputType.TYPE_CLASS_NUMBER,
                    CalorieTextWatcher()
                )

            // Extended spot for bike
            workoutPower =
                UAEditTextWithLabel(
                    context!!,
                    R.string.power,
                    InputType.TYPE_CLASS_NUMBER,
                    PowerOnClickListener()
                )
            workoutCadence =
                UAEditTextWithLabel(
                    context!!,
                    R.string.bikeCadence,
                    InputType.TYPE_CLASS_NUMBER,
                    CadenceOnChangeListener()
                )
            //----------------------------------------------------------------------------------------------

            // UI Widgets and initialization
            activityType.setOnClickListener(ActivityTypeOnClickListener())

            // Workout Notes view with listener
            with(workoutNotes) {
                setupInputField()
                // The minimum and maximum are the same, so the notes box always shows three lines.
                val numLinesBigMultiLine = 3
                setMinMaxLines(numLinesBigMultiLine, numLinesBigMultiLine)
                updateNotes(model?.activityType)

                //Set editText view listeners
                workoutNotes.textInputEditText?.setFilters(
                    arrayOf<InputFilter>(
                        LengthFilter(
                            1000
                        )
                    )
                )
                workoutNotes.textInputEditText?.onFocusChangeListener = EditTextFocusChangeListener()
                // The 1000-character filter above stops input at the limit, and
                // NotesOnChangeListener uses the same number to show the limit message once the
                // text reaches it. Both numbers must change together.
                setInlineTextWatcher(NotesOnChangeListener())
            }

            // Workout Name view with listener
            with(workoutName) {
                hideLabel()

                // Selecting all on focus lets the user replace a generated name simply by typing.
                textInputEditText?.setSelectAllOnFocus(true)

                // The pairing is the same as for notes: this 125 filter and the check in
                // NameOnChangeListener must stay equal.
                workoutName.textInputEditText?.setFilters(
                    arrayOf<InputFilter>(
                        LengthFilter(
                            125
                        )
                    )
                )

                workoutName.textInputEditText?.onFocusChangeListener = EditTextFocusChangeListener()
                setInlineTextWatcher(NameOnChangeListener())

                // Set string value
                setValueText(model?.workoutInfo?.name)
            }

            //----------------------------------------------------------------------------------------------
            logWkoContainer.setOnTouchListener { v, _ ->
                //Reset focus on text field
                root.requestFocus()

                //Hide the keyboard
                val imm =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                // Returning false lets the touch continue to the container, so scrolling still
                // works after focus has been cleared and the keyboard hidden.
                false
            }
            return root
        }
    }

    /**
     * The spacer is detached while the views still exist. The binding is cleared after super, so
     * later callbacks see a null _binding.
     */
    override fun onDestroyView() {
        imeBottomSpacer?.detach()
        imeBottomSpacer = null
        super.onDestroyView()
        _binding = null
    }

    /**
     * Runs after onCreateViewSafe has set the model. Observers are registered before the view
     * model is initialised. The method then passes the session arguments to the view model,
     * creates a new workout if needed, wires the buttons, restores staged photos, sets up privacy
     * and the prompt, and attaches the keyboard spacer last.
     */
    override fun onViewCreatedSafe(view: View, savedInstanceState: Bundle?) {
        super.onViewCreatedSafe(view, savedInstanceState)

        initializeObservers()

        val sessionHref = arguments?.getString(ARG_SESSION_HREF)
        val sessionActivityType = getArguments()?.getParcelable<ActivityType?>(ARG_SESSION_ACTIVITY_TYPE)
        // containsKey is checked because getInt returns 0 for an absent key. This way a missing
        // duration reaches init as null rather than 0, and the distance below works the same way.
        val sessionDuration = getArguments()?.takeIf { it.containsKey(ARG_SESSION_DURATION) }?.getInt(ARG_SESSION_DURATION)
        val sessionDistance =
            getArguments()?.takeIf { it.containsKey(ARG_SESSION_DISTANCE) }?.getDouble(ARG_SESSION_DISTANCE)
        // From API 33 the typed getSerializable is used; older versions cast the untyped result.
        // Both give null for a missing or non-Calendar value.
        val sessionSelectedDate =
            getArguments()
                ?.let {
                    if (Build.VERSION.SDK_INT >= 33) {
                        it.getSerializable(ARG_SESSION_SELECTED_DATE, Calendar::class.java)
                    } else {
                        @Suppress("deprecation")
                        it.getSerializable(ARG_SESSION_SELECTED_DATE) as? Calendar
                    }
                }

        // The current workout's activity type id, or null when no workout exists yet.
        val lastActivityType = model?.workoutInfo?.activityTypeId

        viewModel.init(
            sessionHref,
            sessionActivityType,
            sessionDuration,
            sessionDistance,
            sessionSelectedDate,
            lastActivityType
        )

        // Still null when no workout was passed in. The view model then fills the model with a new
        // WorkoutInfo.
        if (model?.workoutInfo == null) {
            viewModel.createNewWorkoutInfo(model)
            model?.isCreateNew = true
        }

        // The model is completed for the current activity-type group before saving. The outcome
        // arrives through createPendingWorkoutState and is handled in onWorkoutSaveStateChanged.
        binding.saveWorkoutButton.setOnClickListener {
            viewModel.saveWorkout(viewModel.updateModelBeforeSave(getWorkoutActivityTypeGroup(), model))
        }

        binding.addPhotosButton.setOnClickListener {
            launchWorkoutPhotosComposer()
        }

        // Restore any photos selection the user made before this screen was recreated.
        val retainedPhotoUris = retainedState.stagedPhotoUris
        // Non-null only once a photo result has been recorded in retainedState, so a first open
        // starts with the view model's own selection.
        if (retainedPhotoUris != null) {
            viewModel.stagedPhotoUris = retainedPhotoUris
            viewModel.stagedStatTypeNames = retainedState.stagedStatTypeNames
        }
        // Shows the staged count at once. For existing workouts, the existingPhotos observer may
        // replace it after loading.
        updateAddPhotosButtonLabel(viewModel.stagedPhotoUris.size)

        if (model?.isCreateNew == false) {
            // Only existing workouts have photos to load. The last argument tells the view model
            // whether a retained selection was just restored.
            viewModel.loadExistingWorkoutPhotos(
                workoutDetailsRepository,
                model?.workoutInfo,
                retainedPhotoUris != null
            )
        }

        initPrivacySwitch()

        binding.gymWkosEntryContainer.getStartedBtn.setOnClickListener {
            onCtaClicked()
        }

        setupInputFieldListeners()

        setupImeSpacer()
    }

    /**
     * Returns the key under which retainedState keeps the model. The edit session id wins, then
     * the workout id, then "new:" plus the session href; a fragment with no arguments gets "new:".
     * Every createArgs factory below sets a fresh UUID, so two log-workout screens opened one
     * after the other get different keys and never share a model.
     */
    private fun retainKey(): String {
        val args = arguments ?: return "new:"
        return args.getString(ARG_EDIT_SESSION_ID)
            ?: args.getString(ARG_WORKOUT_INFO)
            ?: ("new:" + (args.getString(ARG_SESSION_HREF) ?: ""))
    }

    /**
     * Logs the tap with this screen's analytics key, then opens the workout tabs if a host
     * activity is present.
     */
    private fun onCtaClicked() {
        analytics.trackGenericEvent(
            "routines_prompt_tapped",
            AnalyticsManager.mapOf("screen_name", getAnalyticsKey())
        )
        hostActivity?.let {
            GymWorkouts.getInstance().openWorkoutTabs(it)
        }
    }

    /**
     * Builds the stat options for the photo composer, then opens it.
     */
    private fun launchWorkoutPhotosComposer() {
        // Launched in the view's lifecycle scope, so the work is cancelled if the view is
        // destroyed before it finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            val input: ComposerStatInput = photoComposerStatHelper.buildComposerStatInput(
                viewModel.editingWorkout,
                viewModel.activityType.value
            )
            workoutPhotosLauncher.launch(
                WorkoutPhotosInput(
                    viewModel.stagedPhotoUris,
                    input.selectedTypeNames,
                    input.availableTypeNames,
                    input.availableValues,
                    input.availableLabels
                )
            )
        }
    }

    /**
     * When the output has a location link, both the photos and the stats are cleared. In either
     * case the result is copied into retainedState, so onViewCreatedSafe can restore it after the
     * view or fragment is recreated.
     */
    private fun onWorkoutPhotosResult(output: PhotoOutput) {
        val photoUris = if (output.hasLocationLink) emptyList() else output.photoUris
        viewModel.stagedPhotoUris = photoUris
        viewModel.stagedStatTypeNames = if (output.hasLocationLink) emptyList() else output.locationStats
        retainedState.stagedPhotoUris = viewModel.stagedPhotoUris
        retainedState.stagedStatTypeNames = viewModel.stagedStatTypeNames
        updateAddPhotosButtonLabel(photoUris.size)
    }

    /**
     * Reads _binding, so a result or observer call that arrives after onDestroyView changes
     * nothing. A positive count is shown in the label; zero shows the plain add-photos text.
     */
    private fun updateAddPhotosButtonLabel(count: Int) {
        _binding?.addPhotosButton?.text =
            if (count > 0) {
                getString(R.string.workout_edit_photos_count, count)
            } else {
                getString(R.string.workout_edit_add_photos)
            }
    }

    /**
     * Stores the typed average cadence. NumberFormat follows the default locale and reads the
     * longest leading number, so "85" and "85rpm" both give 85. Text that starts with a
     * non-number, such as "x", throws ParseException; the handler logs it, shows an error toast
     * and clears the field.
     */
    inner class CadenceOnChangeListener : InlineTextWatcher() {

        override fun handleTextChange(text: String) {
            var text = text

            //If empty, zero
            if (text.isEmpty()) {
                text = "0"
            }

            try {
                val cadence = NumberFormat.getInstance().parse(text)?.toFloat() ?: 0f
                model?.workoutInfo?.avgCadence = cadence
            } catch (ex: ParseException) {
                handleParseException(workoutCadence, ex)
            }
        }
    }

    /**
     * Uses the same parsing as the cadence watcher but writes avgPower. An empty field stores 0.
     */
    inner class PowerOnClickListener : InlineTextWatcher() {

        override fun handleTextChange(text: String) {
            var text = text

            //If empty, zero
            if (text.isEmpty()) {
                text = "0"
            }

            try {
                val power = NumberFormat.getInstance().parse(text)?.toFloat() ?: 0f
                model?.workoutInfo?.avgPower = power
            } catch (ex: ParseException) {
                handleParseException(workoutPower, ex)
            }
        }
    }

    /**
     * getValue and getFormattedText come from NumberTextChangeListener. A null result leaves the
     * model unchanged.
     */
    inner class SpeedOnChangeListener : NumberTextChangeListener(this@WorkoutEditFragment) {
        override fun getEditTextWithLabel(): UAEditTextWithLabel? = workoutSpeed

        override fun handleTextChange(text: String) {
            val doubleEntry = getValue(getFormattedText(text))

            //If prior to adjustments, there was a value
            if (doubleEntry != null) {
                // The typed value is in the display unit. It is first turned into seconds per
                // meter with the imperial or metric conversion, then stored on the model as miles
                // per hour. The model keeps miles per hour whichever unit is shown.
                val speedMilesOrKmPerHour = doubleEntry
                //Simplify speed to m/s and update workoutSpeed
                val avgSpeed: Double = if (distanceFormat.useImperialForDistance()) {
                    Utils.milesPerHourToSecondsPerMeter(speedMilesOrKmPerHour)
                } else {
                    Utils.kilometersPerHourToSecondsPerMeter(speedMilesOrKmPerHour)
                }
                model?.workoutInfo?.setAvgSpeed(Utils.secondsPerMeterToMilesPerHour(avgSpeed))
                // Marks speed as typed, so later distance or duration changes do not overwrite it
                // through autoCompleteSpeed. Pace is still filled from this speed unless the user
                // set pace too.
                model?.isSpeedUserOverride = true

                //Autocomplete pace
                autoCompletePace(avgSpeed)
            }
        }
    }

    /**
     * Opens PaceDialog with the stored pace converted from minutes per mile to seconds per meter,
     * or 0.0 when there is none. It also passes the imperial flag. The dialog answers in seconds
     * per meter.
     */
    inner class PaceOnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            //Reset focus on text field
            binding.root.requestFocus()
            // toggle box appearance
            workoutPace?.setFocusedBoxAppearance()
            val paceSecondsPerMile =
                model?.workoutInfo?.avgPace?.let { Utils.minPerMileToSecondsPerMeter(it) } ?: 0.0
            val paceDialog = PaceDialog.newInstance(paceSecondsPerMile, distanceFormat.useImperialForDistance())
            paceDialog.setListener { paceSecondsPerMeter ->
                val avgPace = Utils.secondsPerMeterToMinutesPerMile(paceSecondsPerMeter)
                // Stored back as minutes per mile and marked as typed. Speed is then derived from
                // the same seconds-per-meter value.
                model?.workoutInfo?.setAvgPace(avgPace)
                model?.isPaceUserOverride = true
                autoCompleteSpeed(paceSecondsPerMeter)
                workoutPace?.setSuffixText(paceSpeedFormat.getPaceUnits())
                // A zero pace is shown as "00:00" rather than being passed to formatPace.
                if (paceSecondsPerMeter > 0.0) {
                    workoutPace?.setValueText(paceSpeedFormat.formatPace(paceSecondsPerMeter, true, true))
                } else {
                    workoutPace?.setValueText("00:00")
                }
                workoutPace?.setDefaultBoxAppearance()
            }
            // Restores the box appearance even when the dialog closes without a value.
            paceDialog.setDismissListener { workoutPace?.setDefaultBoxAppearance() }
            paceDialog.show(parentFragmentManager, "PaceDialog")
        }
    }

    /**
     * Stores typed calories and marks them as typed, so autoCompleteCalories stops replacing them.
     * The parsed number is truncated: "250.7" stores 250, and so does "250,7" in a comma locale.
     */
    inner class CalorieTextWatcher() : InlineTextWatcher() {

        override fun handleTextChange(text: String) {
            var text = text

            //If empty, zero
            if (text.isEmpty()) {
                text = "0"
            }

            try {
                val calories = NumberFormat.getInstance().parse(text)?.toInt() ?: 0
                model?.workoutInfo?.caloriesBurned = calories
                model?.isCalorieUserOverride = true
            } catch (ex: ParseException) {
                handleParseException(workoutCalories, ex)
            }
        }
    }

    inner class DistanceOnChangeListener : NumberTextChangeListener(this@WorkoutEditFragment) {
        private var automatedChange = false // differentiates between an on-demand change and a change the user makes
        /**
         * Read once, when the watcher is built, from the default locale; many European locales
         * give ','.
         */
        private val separator: Char = DecimalFormatSymbols.getInstance().decimalSeparator

        override fun getEditTextWithLabel(): UAEditTextWithLabel? = distance

        /**
         * Typed values above 999.99 are capped. Entering 1200 rewrites the field to "999.99"
         * ("999,99" where the separator is a comma), and the model gets 999.99. automatedChange is
         * set around the rewrite, so the watcher call that the rewrite triggers returns at once.
         */
        override fun handleTextChange(text: String) {
            getEditTextWithLabel()?.setErrorText(null)
            if (!automatedChange) {
                var longDistanceMiles = getValue(getFormattedText(text))
                if (longDistanceMiles != null) {
                    if (longDistanceMiles > 999.99) {
                        automatedChange = true
                        longDistanceMiles = 999.99
                        // Double.toString always uses a dot, so the dot is swapped for a comma to
                        // match the locale's separator.
                        if (separator.toString() == ",") {
                            getEditTextWithLabel()?.setValueText(longDistanceMiles.toString().replace(".", ","))
                        } else {
                            getEditTextWithLabel()?.setValueText(longDistanceMiles.toString())
                        }
                        automatedChange = false
                    }
                    // Once the distance is stored and marked as typed, the default name, pace,
                    // speed and calories are refreshed from it, in that order.
                    viewModel.updateModelMeasurements(model, longDistanceMiles)
                    model?.isDistanceUserOverride = true
                    updateWorkoutName()
                    autoCompleteSpeedPaceFromDistanceTime()
                    autoCompleteCalories()
                }
            }
        }
    }

    /**
     * Only workouts without a session URL can change date. For session-linked workouts the tap
     * just clears focus.
     */
    inner class DateOnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            //Reset focus on text field
            binding.root.requestFocus()

            val sessionUrl = viewModel.sessionUrl
            if (sessionUrl.isNullOrEmpty()) {
                val workoutDateTime = DateTime(model?.workoutInfo?.startDateTime)
                val calendar = Calendar.getInstance()
                // The picker works in UTC; shift by the local offset so it shows the workout's local day
                val selection =
                    workoutDateTime.timeInMillis + TimeZone.getDefault().getOffset(workoutDateTime.timeInMillis)
                // The default name and the start time are captured before the pick. The listener
                // uses them to tell whether the name was still generated and whether the date
                // really changed.
                val oldLocalizedWorkoutName =
                    workoutNameFormat.getLocalizedWorkoutNameNew(
                        model?.workoutInfo,
                        model?.activityType
                    )
                val oldWorkoutDateTime = model?.workoutInfo?.startDateTime

                // Only today and earlier can be picked
                val constraints = CalendarConstraints.Builder()
                    .setValidator(DateValidatorPointBackward.now())
                    .build()
                // The picker needs a host activity; without one the tap does nothing.
                if (activity != null) {
                    val materialDatePicker = MaterialDatePicker.Builder
                        .datePicker()
                        .setTitleText(R.string.select_date)
                        .setSelection(selection)
                        .setCalendarConstraints(constraints)
                        .setTheme(R.style.UaCalenderPickerMaterialTheme)
                        .build()
                    // The listener undoes the offset that was added for the selection. With a
                    // local offset of +2 h, picking a day returns that day's UTC midnight.
                    // Subtracting 2 h gives the instant of local midnight, so the Calendar fields
                    // read back the chosen year, month and day.
                    materialDatePicker.addOnPositiveButtonClickListener { selected: Long ->
                        calendar.timeInMillis = selected - TimeZone.getDefault().getOffset(selected)
                        workoutDateTime.setDate(
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH)
                        )
                        model?.workoutInfo?.startDateTime = workoutDateTime.time
                        // The name is regenerated only when the start date actually changed and
                        // the name is either null or equal to the old default while not typed by
                        // the user.
                        var workoutNameEdited = false
                        if (model?.workoutInfo?.name != null &&
                            (model?.workoutInfo?.name != oldLocalizedWorkoutName || model?.isNameUserOverride == true)
                        ) {
                            workoutNameEdited = true
                        }
                        if (!workoutNameEdited && model?.workoutInfo?.startDateTime != oldWorkoutDateTime) {
                            model?.workoutInfo?.name = workoutNameFormat.getLocalizedWorkoutNameNew(
                                model?.workoutInfo,
                                model?.activityType
                            )
                        }
                        updatedWorkoutInfoViews()
                    }
                    materialDatePicker.show(parentFragmentManager, "WorkoutDatePicker")
                }
            }
        }
    }

    /**
     * Keeps at most the first three digits of a typed heart rate. 1850 gives log10 ≈ 3.27, so 4
     * digits, and "1850.0".substring(0, 3) yields 185, which is written back to the field and
     * stored. A three-digit value such as 150 also passes the check and is rewritten unchanged;
     * values below 100 are stored as typed.
     */
    inner class HeartRateOnChangeListener : NumberTextChangeListener(this@WorkoutEditFragment) {
        private var automatedChange = false

        override fun getEditTextWithLabel(): UAEditTextWithLabel? = workoutHeartRate

        override fun handleTextChange(text: String) {
            getEditTextWithLabel()?.setErrorText(null)
            if (!automatedChange) {
                val longHeartRate = getValue(getFormattedText(text))
                if (longHeartRate != null) {
                    var heartRate = longHeartRate
                    // 3 or more digit heartRate; only leaves the first 3 digits
                    if ((log10(heartRate) + 1).toInt() >= 3) {
                        automatedChange = true
                        val heartRateStr = heartRate.toString().substring(0, 3)
                        heartRate = heartRateStr.toDouble()
                        getEditTextWithLabel()?.setValueText(heartRate.toInt().toString())
                        automatedChange = false
                    }
                    try {
                        model?.workoutInfo?.avgHr = heartRate.toInt()
                    } catch (ex: ParseException) {
                        handleParseException(workoutHeartRate, ex)
                    }
                }
            }
        }
    }

    /**
     * Opens DurationDialog with the stored timeTaken in seconds, or 0 when there is none. Two
     * separate MyDurationDialogListener instances handle the result and the dismissal, and both
     * reset the box appearance.
     */
    inner class DurationOnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            //Reset focus on text field
            binding.root.requestFocus()

            // toggle box appearance
            workoutDuration?.setFocusedBoxAppearance()
            // get the current seconds (even hours and minutes are represented in seconds)
            val totalSeconds = model?.workoutInfo?.timeTaken ?: 0

            //Create duration dialog and respond to event
            val dialog = DurationDialog.newInstance(0, totalSeconds, true, true)
            dialog.setListener(MyDurationDialogListener())
            dialog.setDismissListener(MyDurationDialogListener())
            dialog.show(parentFragmentManager, "DurationDialog")
        }
    }

    inner class MyDurationDialogListener : DurationDialogListener, DialogInterface.OnDismissListener {
        override fun onResult(duration: Int) {
            // timeTaken is set first because the speed, pace and calorie updates that follow read
            // it from the model.
            model?.workoutInfo?.timeTaken = duration

            autoCompleteSpeedPaceFromDistanceTime()
            autoCompleteCalories()
            workoutDuration?.setValueText(durationFormat.formatShort(duration))
            updateWorkoutName()
            workoutDuration?.setDefaultBoxAppearance()
        }

        override fun onDismiss(dialog: DialogInterface?) {
            workoutDuration?.setDefaultBoxAppearance()
        }
    }

    /**
     * Derives pace in seconds per meter from the model and passes it to both pace and speed; for
     * example, 1800 s over 5000 m gives 0.36. Nothing happens while distance or duration is null.
     * A zero distance gives infinity, and a zero time gives 0.0.
     */
    private fun autoCompleteSpeedPaceFromDistanceTime() {
        val distance = model?.workoutInfo?.distanceMeters
        val time = model?.workoutInfo?.timeTaken

        if (distance != null && time != null) {
            val pace = (time / distance)
            autoCompletePace(pace)
            autoCompleteSpeed(pace)
        }
    }

    /**
     * Runs only when the model exists and pace was not typed. The model gets minutes per mile,
     * while the field shows formatPace of the seconds-per-meter value with the pace unit suffix.
     */
    private fun autoCompletePace(secondsPerMeter: Double) {
        if (model?.isPaceUserOverride == false) {
            // populate workout info for pace
            val pace = Utils.secondsPerMeterToMinutesPerMile(secondsPerMeter)
            model?.workoutInfo?.setAvgPace(pace)

            // populate text box
            workoutPace?.setSuffixText(paceSpeedFormat.getPaceUnits())
            workoutPace?.setValueText(paceSpeedFormat.formatPace(secondsPerMeter, true, true))
        }
    }

    /**
     * Follows the same rule for speed. The model always gets the converted value; only the text
     * box is blanked when that value is infinite.
     */
    private fun autoCompleteSpeed(secondsPerMeter: Double) {
        if (model?.isSpeedUserOverride == false) {
            val speed = Utils.secondsPerMeterToMilesPerHour(secondsPerMeter)
            // populate workout info
            model?.workoutInfo?.setAvgSpeed(speed)

            // populate text box
            if (speed.isInfinite()) {
                workoutSpeed?.setValueText("")
            } else {
                workoutSpeed?.setValueText(paceSpeedFormat.formatSpeed(secondsPerMeter, true))
            }
        }
    }

    /**
     * Opens a keyboard-input time picker set to the workout's current hour and minute. It uses
     * 24-hour or 12-hour format according to the device setting.
     */
    inner class StartTimeOnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            //Reset focus on text field
            binding.root.requestFocus()
            val format24Hour = DateFormat.is24HourFormat(context)
            val workoutDateTime = DateTime(model?.workoutInfo?.startDateTime)
            if (activity != null) {
                //Create time picker and respond to event
                val picker =
                    MaterialTimePicker.Builder()
                        .setTimeFormat(if (format24Hour) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H)
                        .setHour(workoutDateTime.hour)
                        .setMinute(workoutDateTime.minute)
                        .setTitleText(R.string.setStartTime)
                        .setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD)
                        .setTheme(R.style.UaMaterialTimePickerTheme)
                        .build()
                picker.addOnPositiveButtonClickListener {
                    //Update time on date, with new time
                    val startDateTime = DateTime(model?.workoutInfo?.startDateTime)
                    // Seconds are set to 0. Unlike a date change, this leaves the workout name
                    // alone.
                    startDateTime.setTime(picker.hour, picker.minute, 0)
                    model?.workoutInfo?.startDateTime = startDateTime.time
                    workoutStartTime?.setValueText(startDateTime.getLocaleTime(context))
                }

                picker.show(parentFragmentManager, "TimeDialog")
            }
        }
    }

    /**
     * Session-linked workouts keep their activity type. Otherwise ActivityTypesFragment is shown,
     * and its choice returns to onActivityResultSafe under REQUEST_CODE_SELECT_ACTIVITY.
     */
    inner class ActivityTypeOnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            //Reset focus on text field
            binding.root.requestFocus()
            if (viewModel.sessionUrl.isNullOrEmpty()) {
                hostActivity?.show(
                    ActivityTypesFragment::class.java,
                    ActivityTypesFragment.createArgs(true, false),
                    this@WorkoutEditFragment,
                    REQUEST_CODE_SELECT_ACTIVITY
                )
            }
        }
    }

    inner class RouteOnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            //Reset focus on text field
            binding.root.requestFocus()

            // The picked route comes back to onActivityResultSafe under REQUEST_CODE_SELECT_ROUTE.
            startActivityForResult(RoutesActivity.createIntent(requireContext()), REQUEST_CODE_SELECT_ROUTE)
        }
    }

    /**
     * Clears only the route reference; a distance taken from the route stays in the model.
     */
    inner class RouteClearIconClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            model?.workoutInfo?.routeId = null
            model?.workoutInfo?.routeName = null
            updatedWorkoutInfoViews()
        }
    }

    /**
     * Built with ignore set to true, so the first selection callback after the listener is
     * installed is skipped and only resets the flag. Later selections count as user changes.
     */
    inner class PrivacyOnClickListener(private var ignore: Boolean) :
        AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (!ignore) {
                // A selection can arrive before a workout exists, so an empty WorkoutInfo is
                // created to hold the privacy.
                if (model?.workoutInfo == null) {
                    model?.workoutInfo = WorkoutInfo()
                }

                // The position indexes privacyDropDownList, so the adapter's rows and that array
                // must list the levels in the same order.
                val pSelection = privacyDropDownList[position]
                model?.workoutInfo?.privacy = WorkoutPrivacy.fromId(pSelection.id)
                // The chosen level is also applied to the workout's contexts, passed as a mutable
                // copy, or as an empty list when there are none.
                gymWorkoutManager.updateFitnessSessionPrivacy(
                    model?.workoutInfo?.contexts?.toMutableList() ?: mutableListOf(),
                    pSelection
                )
                updatedWorkoutInfoViews()
                // Logged only for real selections. The level name is lower-cased under Locale.US,
                // so the value does not change with the device language.
                analytics.trackGenericEvent(
                    AnalyticsManager.EventCategory.SETTINGS_PRIVACY,
                    "default_workout_sharing",
                    WorkoutPrivacy.fromId(pSelection.id).name.lowercase(Locale.US)
                )
            } else {
                ignore = false
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * This method only shows or clears the limit message as the text changes. The notes are
     * written to the model as typed, with no override flag.
     */
    inner class NotesOnChangeListener : InlineTextWatcher() {

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val length = s.length
            if (length >= 1000) {
                val tooLongError = String.format(resources.getString(R.string.characterLimitError), 1000)
                binding.workoutNotes.setErrorMessage(tooLongError)
            } else {
                binding.workoutNotes.setErrorMessage("")
            }
        }

        override fun handleTextChange(text: String) {
            model?.workoutInfo?.notes = text
        }
    }

    /**
     * afterTextChanged skips exactly one change while ignored is set and then clears the flag.
     * Every other change goes to handleTextChange.
     */
    inner class NameOnChangeListener : InlineTextWatcher() {

        override fun afterTextChanged(editable: Editable) {
            if (!ignored) {
                handleTextChange(editable.toString())
            } else {
                ignored = false
            }
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val length = s.length
            if (length >= 125) {
                val tooLongError = String.format(resources.getString(R.string.characterLimitError), 125)
                binding.workoutName.setErrorText(tooLongError, true)
            } else {
                binding.workoutName.setErrorText("", true)
            }
        }

        override fun handleTextChange(text: String) {
            //if the tag is null, this means a user made the change
            if (binding.workoutName.tag == null) {
                model?.isNameUserOverride = true
            }
            // The tag is cleared after every change, so a non-null tag covers exactly one change.
            // A user change sets isNameUserOverride, which stops updateWorkoutName and the route
            // path from renaming the workout later.
            binding.workoutName.tag = null
            model?.workoutInfo?.name = text
        }
    }

    /**
     * Calls clearFocus on a text field once it reports losing focus; gaining focus is left alone.
     */
    inner class EditTextFocusChangeListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            //Handle a click outside of this box
            if (!hasFocus) {
                //Clear textbox focus
                v.clearFocus()
            }
        }
    }

    // ---- Workout Edit / Log Achievement Utils ----

    private fun getWorkoutActivityTypeGroup(): WorkoutActivityTypeGroup {
        // NONE is returned both when no activity type is set and when the helper finds no group
        // for it. NONE gets the same rows as a run.
        return if (model?.activityType != null) {
            activityTypeManagerHelper.getActivityTypeGroup(model?.activityType) ?: WorkoutActivityTypeGroup.NONE
        } else {
            WorkoutActivityTypeGroup.NONE
        }
    }

    /**
     * Acts only for new workouts. It enables post-workout content, then fetches challenge
     * interstitials for the activity type if one should show, or otherwise asks whether a Google
     * ad should show, and records that ad decision. It returns false for edits and whenever the
     * interstitial path is taken.
     */
    private fun determinePostWorkoutContent(): Boolean {
        var showGoogleAd = false
        if (model?.isCreateNew == true) {
            postSaveContentManager.postWorkoutContentManager.enabled = true
            // A challenge interstitial takes precedence over a Google ad
            if (postSaveContentManager.shouldShowChallengeInterstitial(false)) {
                challengeInterstitialManager.fetchChallengeInterstitials(
                    model?.activityType?.ref?.id
                )
            } else {
                showGoogleAd = postSaveContentManager.shouldShowGoogleAdInterstitial(false)
            }
            postSaveContentManager.updateGoogleAdAttempted(showGoogleAd)
        }
        return showGoogleAd
    }

    private fun setupButtonsByActivityType() {
        // Each row is a single view object reused across calls, and a view can have only one
        // parent. So all three containers are emptied before any row is added again.
        binding.workoutStats.removeAllViews()
        binding.calculatedStats.removeAllViews()
        val workoutInfo = binding.workoutInfo
        workoutInfo.removeAllViews()
        workoutInfo.addView(workoutDate?.view)
        workoutInfo.addView(workoutStartTime?.view)
        // The route row is added only for NONE, RUN, WALK and BIKE. INDOOR_RUN gets the run stats
        // but no route.
        if (getWorkoutActivityTypeGroup() == WorkoutActivityTypeGroup.NONE ||
            getWorkoutActivityTypeGroup() == WorkoutActivityTypeGroup.RUN ||
            getWorkoutActivityTypeGroup() == WorkoutActivityTypeGroup.WALK ||
            getWorkoutActivityTypeGroup() == WorkoutActivityTypeGroup.BIKE
        ) {
            binding.workoutInfo.addView(workoutRoute?.view)
        }
        when (getWorkoutActivityTypeGroup()) {
            // The groups differ in their rows. BIKE adds cadence and power and has no pace row;
            // SWIM lists duration first and shows no pace or speed; WEIGHT has no distance;
            // AEROBICS has distance but no pace or speed. A group not named here gets only the
            // date and start-time rows.
            WorkoutActivityTypeGroup.NONE,
            WorkoutActivityTypeGroup.INDOOR_RUN,
            WorkoutActivityTypeGroup.RUN,
            WorkoutActivityTypeGroup.WALK -> {
                val workoutStats = binding.workoutStats
                workoutStats.addView(distance?.view)
                workoutStats.addView(workoutDuration?.view)
                workoutStats.addView(workoutHeartRate?.view)
                val calculatedStats = binding.calculatedStats
                calculatedStats.addView(workoutPace?.view)
                calculatedStats.addView(workoutSpeed?.view)
                calculatedStats.addView(workoutCalories?.view)
            }

            WorkoutActivityTypeGroup.BIKE -> {
                val workoutStats = binding.workoutStats
                workoutStats.addView(distance?.view)
                workoutStats.addView(workoutDuration?.view)
                workoutStats.addView(workoutHeartRate?.view)
                workoutStats.addView(workoutCadence?.view)
                workoutStats.addView(workoutPower?.view)
                val calculatedStats = binding.calculatedStats
                calculatedStats.addView(workoutSpeed?.view)
                calculatedStats.addView(workoutCalories?.view)
            }

            WorkoutActivityTypeGroup.SWIM -> {
                val workoutStats = binding.workoutStats
                workoutStats.addView(workoutDuration?.view)
                workoutStats.addView(workoutHeartRate?.view)
                workoutStats.addView(distance?.view)
                binding.calculatedStats.addView(workoutCalories?.view)
            }

            WorkoutActivityTypeGroup.WEIGHT -> {
                val workoutStats = binding.workoutStats
                workoutStats.addView(workoutDuration?.view)
                workoutStats.addView(workoutHeartRate?.view)
                binding.calculatedStats.addView(workoutCalories?.view)
            }

            WorkoutActivityTypeGroup.AEROBICS -> {
                val workoutStats = binding.workoutStats
                workoutStats.addView(distance?.view)
                workoutStats.addView(workoutDuration?.view)
                workoutStats.addView(workoutHeartRate?.view)
                binding.calculatedStats.addView(workoutCalories?.view)
            }
        }
    }

    private fun setupImeSpacer() {
        // Built for the root view and the button card; onDestroyView detaches it.
        val spacer = ImeBottomSpacer(binding.root, binding.buttonCard, 1f / 3f)
        spacer.attach()
        imeBottomSpacer = spacer
    }

    private fun setupInputFieldListeners() {
        if (model?.isCreateNew == true) {
            // Does not consume touches; they still reach the fields
            val touchListener = View.OnTouchListener { _, _ -> false }
            distance?.view?.setOnTouchListener(touchListener)
            workoutDuration?.view?.setOnTouchListener(touchListener)
            workoutCalories?.view?.setOnTouchListener(touchListener)
            workoutHeartRate?.view?.setOnTouchListener(touchListener)
            workoutPace?.view?.setOnTouchListener(touchListener)
            workoutSpeed?.view?.setOnTouchListener(touchListener)
            workoutPower?.view?.setOnTouchListener(touchListener)
            workoutCadence?.view?.setOnTouchListener(touchListener)
            binding.workoutName.textInputEditText?.setOnTouchListener(touchListener)
            binding.workoutNotes.textInputEditText?.setOnTouchListener(touchListener)
        }
    }

    /**
     * The prompt shows only for a new workout whose activity type's root id is in
     * GYM_WORKOUTS_ACTIVITIES. The displayed event is logged once, until
     * hasWkoRoutinesEventTriggered is reset.
     */
    private fun showGymWkosCTA(activityType: ActivityType?) {
        val rootRef = activityType?.rootRef
        val showCta = rootRef != null &&
            ArrayUtils.contains(GYM_WORKOUTS_ACTIVITIES, rootRef.id) &&
            model?.isCreateNew == true
        binding.gymWkosEntryContainer.entryPointLogLegacyContainer.visibility =
            if (showCta) View.VISIBLE else View.GONE
        if (showCta && !hasWkoRoutinesEventTriggered) {
            hasWkoRoutinesEventTriggered = true
            analytics.trackGenericEvent(
                "log_workout_routines_prompt_displayed",
                AnalyticsManager.mapOf("routines_prompt_displayed", showCta)
            )
        }
    }

    private fun updateNotes(activityType: ActivityType?) {
        // The notes hint depends on the activity type, so it is set again each time the views are
        // refreshed.
        binding.workoutNotes.textInputEditText?.hint = workoutNotesHintFormat.hintFor(activityType)
    }

    /**
     * Renames only while the user has not typed a name and the workout is marked as having a
     * default name. It then writes the new name into the field as well.
     */
    private fun updateWorkoutName() {
        if (model?.isNameUserOverride == false) {
            if (model?.workoutInfo?.defaultName == true) {
                model?.workoutInfo?.name = workoutNameFormat.getLocalizedWorkoutNameNew(model?.workoutInfo)
                binding.workoutName.setValueText(model?.workoutInfo?.name)
            }
        }
    }

    /**
     * Updates the workout info views from the model.
     */
    private fun updatedWorkoutInfoViews() {
        // For a new workout, the activity type always follows the currently selected record
        // activity type, and the default name is made for that type.
        if (model?.isCreateNew == true) {
            model?.workoutInfo?.activityTypeId = activityTypeManagerHelper.selectedRecordActivityType?.ref?.id
            model?.activityType = activityTypeManagerHelper.selectedRecordActivityType
            updateWorkoutName()
            showGymWkosCTA(model?.activityType)
            setupButtonsByActivityType()
        }

        // The new-workout block above runs even without a workout or attachment. Everything below
        // needs both and is skipped otherwise.
        if (model?.workoutInfo == null || !isAdded) {
            return
        }

        // When a session activity type is present, it replaces the model's type on every refresh.
        viewModel.sessionActivityType?.let {
            model?.activityType = it
            model?.workoutInfo?.activityTypeId = it.ref?.id
        }

        val sessionDistance = viewModel.sessionDistance
        // Applied only while the flag in retainedState is unset, and a null flag counts as unset.
        // Because the flag lives in retainedState, later refreshes and recreated views do not
        // overwrite a distance the user changed afterwards.
        if (sessionDistance != null && retainedState.sessionDistanceApplied != true) {
            model?.workoutInfo?.distanceMeters = sessionDistance
            retainedState.sessionDistanceApplied = true
        }

        val sessionDuration = viewModel.sessionDuration
        // The session duration follows the same once-only rule, with its own flag.
        if (sessionDuration != null && retainedState.sessionDurationApplied != true) {
            model?.workoutInfo?.timeTaken = sessionDuration
            retainedState.sessionDurationApplied = true
        }

        // Picks the date source in this order: session date, startDateTime, createDate,
        // serverCreateDate, then now. While a session date is present, each refresh also writes it
        // to startDateTime and regenerates the name from it.
        val workoutDateTime =
            if (viewModel.sessionSelectedDate != null) {
                DateTime(viewModel.sessionSelectedDate?.timeInMillis ?: 0L).also { dateTime ->
                    model?.workoutInfo?.startDateTime = dateTime.time
                    val workoutName =
                        workoutNameFormat.getLocalizedWorkoutNameNew(model?.workoutInfo, model?.activityType)
                    model?.workoutInfo?.name = workoutName
                }
            } else if (model?.workoutInfo?.startDateTime != null) {
                DateTime(model?.workoutInfo?.startDateTime)
            } else if (model?.workoutInfo?.createDate != null) {
                DateTime(model?.workoutInfo?.createDate)
            } else if (model?.workoutInfo?.serverCreateDate != null) {
                DateTime(model?.workoutInfo?.serverCreateDate)
            } else {
                DateTime()
            }

        // populate workout info
        if (model?.workoutInfo?.name != null && model?.workoutInfo?.name?.isNotEmpty() == true) {
            binding.workoutName.setValueText(model?.workoutInfo?.name)
        }

        // Set date string value
        workoutDate?.let {
            it.setValueText(workoutDateTime.localeDisplayDate)
        }

        // Set activity type name
        model?.activityType?.let {
            binding.activityType.setSubtitleText(activityTypeManagerHelper.getNameLocale(it))
        }

        // route
        val routeName = model?.workoutInfo?.routeName
        if (routeName != null) {
            workoutRoute?.setValueText(routeName)
            workoutRoute?.setHint(getString(R.string.route))
            workoutRoute?.setIcon(R.drawable.ic_close_button)
            workoutRoute?.setIconContentDescription(R.string.clear_route)
        } else {
            workoutRoute?.setValueText(getString(R.string.none))
            workoutRoute?.setHint(getString(R.string.select_route))
            workoutRoute?.hideIcon()
        }

        // privacy
        val privacy = model?.workoutInfo?.privacy
        if (privacy != null) {
            // PUBLIC is shown at position 2; other levels are shown at the position equal to their
            // id.
            when (privacy) {
                WorkoutPrivacy.PUBLIC -> binding.privacyRow.setSelection(2)
                else -> binding.privacyRow.setSelection(privacy.id)
            }
        }

        // distance
        val separator = DecimalFormatSymbols.getInstance().decimalSeparator
        val dist = model?.workoutInfo?.distanceMeters
        if (dist != null) {
            distance?.setValueText(distanceFormat.format(dist))
        } else {
            distance?.setValueText("")
            distance?.setEditFieldHint("0" + separator + "00")
        }
        distance?.setSuffixText(distanceFormat.getUnits())

        // duration
        val durationSeconds = model?.workoutInfo?.timeTaken
        // Once a session duration has been applied, a null duration still shows as a formatted
        // zero rather than as a hint.
        if (durationSeconds != null || retainedState.sessionDurationApplied == true) {
            workoutDuration?.setValueText(durationFormat.formatShort(durationSeconds ?: 0))
        } else {
            workoutDuration?.setEditFieldHint(durationFormat.formatShort(0))
            workoutDuration?.setValueText("")
        }

        // calories
        val calories = model?.workoutInfo?.caloriesBurned
        if (calories != null) {
            workoutCalories?.setValueText(calories.toString())
        } else {
            workoutCalories?.setEditFieldHint("0")
            workoutCalories?.setValueText("")
        }

        // avg heart rate
        val avgHr = model?.workoutInfo?.avgHr
        if (avgHr != null) {
            workoutHeartRate?.setValueText(avgHr.toString())
        } else {
            workoutHeartRate?.setEditFieldHint("0")
            workoutHeartRate?.setValueText("")
        }
        workoutHeartRate?.setSuffixText(getString(R.string.beatsPerMinute))

        // avg pace
        val avgPace = model?.workoutInfo?.avgPace
        // avgPace is kept in minutes per mile and converted to seconds per meter for formatPace.
        // With no pace, the hint is formatPace of 0.0.
        val paceSeconds = if (avgPace != null) Utils.minPerMileToSecondsPerMeter(avgPace) else 0.0
        if (avgPace != null) {
            workoutPace?.setValueText(paceSpeedFormat.formatPace(paceSeconds, true, true))
        } else {
            workoutPace?.setValueText("")
            workoutPace?.setEditFieldHint(paceSpeedFormat.formatPace(paceSeconds, true, true))
        }

        workoutPace?.setSuffixText(paceSpeedFormat.getPaceUnits())

        // Set avg speed from model
        val avgSpeed = model?.workoutInfo?.avgSpeed
        if (avgSpeed != null) {
            // avgSpeed is kept in miles per hour and converted to seconds per meter, the unit
            // formatSpeed takes.
            val speed = Utils.milesPerHourToSecondsPerMeter(avgSpeed.toDouble())
            workoutSpeed?.setValueText(paceSpeedFormat.formatSpeed(speed, true))
        } else {
            workoutSpeed?.setEditFieldHint("0" + separator + "0")
            workoutSpeed?.setValueText("")
        }

        workoutSpeed?.setSuffixText(paceSpeedFormat.getSpeedUnitsUpperCase())

        // Set notes from model
        val workoutNotesValue = binding.workoutNotes
        updateNotes(model?.activityType)
        workoutNotesValue.setValueText(model?.workoutInfo?.notes ?: "")

        // Power text
        val power = model?.workoutInfo?.avgPower
        if (power != null) {
            workoutPower?.setValueText(power.toInt().toString())
        } else {
            workoutPower?.setEditFieldHint("0")
            workoutPower?.setValueText("")
        }

        workoutPower?.setSuffixText(powerFormat.getUnitsShort())

        // Cadence text
        val cadence = model?.workoutInfo?.avgCadence
        if (cadence != null) {
            workoutCadence?.setValueText(cadence.toInt().toString())
        } else {
            workoutCadence?.setEditFieldHint("0")
            workoutCadence?.setValueText("")
        }
        workoutCadence?.let {
            // The cadence units depend on the activity type and are upper-cased in the default
            // locale.
            val units = cadenceFormat.getUnits(model?.activityType)
            it.setSuffixText(units.uppercase(Locale.getDefault()))
        }

        // Set start time string value
        workoutStartTime?.setValueText(
            workoutDateTime.getLocaleTime(getContext()),
        )
    }

    /**
     * Fills calories only while the user has not typed them and both an activity type and a
     * duration exist. Distance may be null and is passed on as it is. The field is then set from
     * the model's new value.
     */
    private fun autoCompleteCalories() {
        if (model?.isCalorieUserOverride == false) {
            val activityType = model?.activityType
            val timeInSeconds = model?.workoutInfo?.timeTaken

            //If ready to autocomplete
            if (activityType != null && timeInSeconds != null) {
                val distanceMeters = model?.workoutInfo?.distanceMeters
                val calories =
                    calorieCalculator.calculateCalories(distanceMeters, timeInSeconds, activityType)

                // populate workout info
                model?.workoutInfo?.caloriesBurned = calories

                // populate text box
                workoutCalories?.setValueText(model?.workoutInfo?.caloriesBurned?.toString() ?: "")
            }
        }
    }

    /**
     * The first selection callback is ignored, so filling the spinner does not count as a user
     * change. Taps on the row open the dropdown through PrivacyDropDownListener.
     */
    private fun initPrivacySwitch() {
        val adapterPrivacy =
            ArrayAdapter.createFromResource(context, R.array.newPrivacyTypes, R.layout.save_workout_spinner_text)
        adapterPrivacy.setDropDownViewResource(R.layout.save_workout_spinner_dropdown)

        val privacyRow = binding.privacyRow
        privacyRow.setAdapter(adapterPrivacy)
        privacyRow.setOnItemSelectedListener(PrivacyOnClickListener(true))

        privacyRow.setListItemDropDownClickListener(PrivacyDropDownListener())
    }

    /**
     * The index order must match the rows of R.array.newPrivacyTypes, because
     * PrivacyOnClickListener reads this array by position.
     */
    private val privacyDropDownList = arrayOf(
        Privacy.PrivacyLevel.PRIVATE,
        Privacy.PrivacyLevel.FRIENDS,
        Privacy.PrivacyLevel.PUBLIC
    )

    inner class PrivacyDropDownListener : ListItemDropDownClickListener {
        override fun onClick(v: View) {
            setDownwardSpinner()
        }

        // Down and up events both open the dropdown, and the touch is always consumed, so the
        // row's own touch handling never runs.
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_DOWN) {
                setDownwardSpinner()
            }
            return true
        }
    }

    /**
     * Clears text focus and scrolls the form to the bottom of the view below the privacy row, then
     * opens the dropdown.
     */
    private fun setDownwardSpinner() {
        val contentView = binding.root
        contentView.requestFocus()
        binding.logWkoContainer.smoothScrollTo(0, binding.privacyRowBottomMarginView.bottom)
        binding.privacyRow.openDropdown()
    }

    /**
     * Logs the field's current text with the exception, shows a generic error toast and empties
     * the field.
     */
    fun handleParseException(
        view: UAEditTextWithLabel?,
        ex: ParseException
    ) {
        MmfLogger.error(
            WorkoutEditFragment::class.java,
            "Failed to parse value " + view?.value?.text?.toString(),
            ex
        )
        Toast.makeText(context, getString(R.string.error), Toast.LENGTH_SHORT).show()
        view?.setValueText("") // clear field
    }

    /**
     * Shown after saving a workout flagged as bad GPS, unless the user chose not to be prompted
     * again. Every path ends by finishing this screen.
     */
    private fun learnMoreAboutBadGps() {
        if (!recordSettingsStorage.isHideLearnMoreGps) {
            val listener = DialogInterface.OnClickListener { _, which ->
                // Any of the three buttons ends this screen after the dialog (first: the FAQ shows over the screen left to).
                finish()
                when (which) {
                    // The neutral button stores the do-not-prompt choice, the positive button
                    // opens the GPS FAQ, and the negative button only finishes.
                    DialogInterface.BUTTON_NEUTRAL -> recordSettingsStorage.isHideLearnMoreGps = true
                    DialogInterface.BUTTON_POSITIVE -> WebViewFragment.showGpsFaq(hostActivity)
                }
            }
            val dialog = AlertDialog.Builder(activity).create()
            dialog.setTitle(getString(R.string.learnMore))
            dialog.setMessage(getString(R.string.learnMoreGpsMsg))
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.learnMore), listener)
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.noThanks), listener)
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.doNotPrompt), listener)
            dialog.show()
        } else {
            finish()
        }
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it stops with the view and is added again
     * for each new view.
     */
    private fun initializeObservers() {
        viewModel
            .existingPhotos
            .observe(viewLifecycleOwner) { photos ->
                updateAddPhotosButtonLabel(photos?.size ?: 0)
            }

        viewModel
            .activityType
            .observe(viewLifecycleOwner) { activityType ->
                if (activityType != null) {
                    // A non-null activity type from the view model replaces the model's type and
                    // triggers a full relayout and refresh. Null is ignored.
                    model?.activityType = activityType
                    showGymWkosCTA(activityType)
                    setupButtonsByActivityType()
                    updatedWorkoutInfoViews()
                }
            }

        viewModel
            .workoutDeleteStatus
            .observe(viewLifecycleOwner) { status ->
                onWorkoutDeleteStatusChanged(status)
            }

        viewModel
            .createPendingWorkoutState
            .observe(viewLifecycleOwner) { savedModel ->
                onWorkoutSaveStateChanged(savedModel)
            }
    }

    private fun onWorkoutDeleteStatusChanged(status: WorkoutDeleteStatus?) {
        when (status) {
            WorkoutDeleteStatus.IN_PROGRESS -> hostActivity?.showToolbarLoadingSpinner(true)

            // Hides the spinner and calls clearDeleteWorkoutStatus before showing the failure
            // dialog.
            WorkoutDeleteStatus.FAILED -> {
                hostActivity?.showToolbarLoadingSpinner(false)
                viewModel.clearDeleteWorkoutStatus()
                val dialog = AlertDialog.Builder(this@WorkoutEditFragment.activity)
                dialog.setMessage(R.string.deleteWorkoutFailed)
                dialog.setPositiveButton(R.string.ok, null)
                dialog.show()
            }

            WorkoutDeleteStatus.COMPLETE -> {
                hostActivity?.showToolbarLoadingSpinner(false)
                // Finishes with result code 1 for the caller.
                setResult(1)
                finish()
            }

            else -> {
                MmfLogger.debug(
                    WorkoutEditFragment::class.java,
                    " Exhausted When statement $status"
                )
            }
        }
    }

    /**
     * COMPLETE and FAILED first call clearPendingWorkoutSaveState and hide the spinner.
     * IN_PROGRESS only shows the spinner, and a null state is only logged.
     */
    private fun onWorkoutSaveStateChanged(savedModel: WorkoutEditSavedModel?) {
        when (savedModel?.state) {
            WorkoutEditWorkoutSaveState.COMPLETE -> {
                viewModel.clearPendingWorkoutSaveState()
                hostActivity?.showToolbarLoadingSpinner(false)
                val createNew = model?.isCreateNew ?: false
                val toastMessage = if (createNew) {
                    R.string.workoutSaveManualSuccess
                } else {
                    R.string.workoutUpdated
                }
                Toast.makeText(activity, toastMessage, Toast.LENGTH_SHORT).show()
                // Kept on the device as a ready pending workout: sent to the web API once online.
                PendingWorkoutWorker.enqueue(requireContext())
                // The result intent carries the workout info id and, when the save belonged to a
                // training-plan session, that session id. setResult is called here only in the
                // training-plan case, or further down for a plain edit.
                val resultIntent = Intent()
                val workoutInfoId = savedModel?.workoutInfoId
                if (workoutInfoId != null) {
                    resultIntent.putExtra("workoutInfo", workoutInfoId)
                }

                val updatedTraningPlanSessionId = savedModel?.tpSessionId
                if (updatedTraningPlanSessionId != null) {
                    resultIntent.putExtra(
                        "UPDATED_TRAINING_PLAN",
                        updatedTraningPlanSessionId
                    )
                    setResult(Activity.RESULT_OK, resultIntent)
                }

                // After a successful save, the bad-GPS prompt comes first. Otherwise home or new
                // workouts go to the workout details, and other edits return the result and close.
                if (model?.isLearnBadGps == true) {
                    learnMoreAboutBadGps()
                } else if (model?.isHome == true || model?.isCreateNew == true) {
                    // Left first, so the details land over the screen it leaves to.
                    finish()
                    // Training plan workouts don't navigate to the workout details screen
                    if (savedModel?.tpSessionId == null) {
                        val enteredFromWorkoutSave = true
                        var showGoogleAd = false
                        if (createNew) {
                            showGoogleAd = determinePostWorkoutContent()
                        }
                        val workoutId = model?.workoutInfo?.localId ?: ""
                        val args = WorkoutDetailsBundleBuilder()
                            .setReferenceKey(workoutId)
                            .setEnteredFromWorkoutSave(enteredFromWorkoutSave)
                            .setShowGoogleAd(showGoogleAd)
                            .build()
                        hostActivity?.show(
                            WorkoutDetailsFragment::class.java,
                            args,
                            false
                        )
                    }
                } else {
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }
            }

            WorkoutEditWorkoutSaveState.FAILED -> {
                viewModel.clearPendingWorkoutSaveState()
                hostActivity?.showToolbarLoadingSpinner(false)
                Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show()
            }

            WorkoutEditWorkoutSaveState.IN_PROGRESS -> hostActivity?.showToolbarLoadingSpinner(true)
            else -> {
                MmfLogger.debug(
                    WorkoutEditFragment::class.java,
                    " Exhausted When statement $savedModel"
                )
            }
        }
    }

    companion object {
        /**
         * Root activity type ids, as strings, for which showGymWkosCTA offers the gym routines
         * prompt.
         */
        private val GYM_WORKOUTS_ACTIVITIES = arrayOf("12", "14", "18")

        /**
         * Key of the per-session id, which retainKey prefers over all other arguments.
         */
        private const val ARG_EDIT_SESSION_ID = "ARG_EDIT_SESSION_ID"
        /**
         * Holds the id passed to workoutInfoMemoryCache. It is also retainKey's second choice when
         * no edit session id is present.
         */
        private const val ARG_WORKOUT_INFO = "workoutInfo"
        private const val ARG_LEARN_BAD_GPS = "learnBadGps"
        private const val ARG_ACTIVITY_TYPE = "activityType"
        private const val ARG_IS_HOME = "isHome"
        private const val ARG_SESSION_HREF = "sessionHref"
        private const val ARG_SESSION_ACTIVITY_TYPE = "ARG_SESSION_ACTIVITY_TYPE"
        private const val ARG_SESSION_DURATION = "ARG_SESSION_DURATION"
        private const val ARG_SESSION_DISTANCE = "ARG_SESSION_DISTANCE"
        private const val ARG_SESSION_SELECTED_DATE = "ARG_SESSION_SELECTED_DATE"

        /**
         * Request codes matched in onActivityResultSafe.
         */
        private const val REQUEST_CODE_SELECT_ACTIVITY = 1
        private const val REQUEST_CODE_SELECT_ROUTE = 2

        /**
         * Builds a bundle with only an edit session id, so the screen starts a new workout.
         */
        fun createArgs(): Bundle {
            return Bundle().withEditSessionId()
        }

        @JvmStatic
        fun createArgs(isHome: Boolean): Bundle {
            val bundle = Bundle().withEditSessionId()
            bundle.putBoolean(ARG_IS_HOME, isHome)
            return bundle
        }

        /**
         * The workout id is put only when non-null, so a null id leaves the fragment to create a
         * new workout. The activity type and the bad-GPS flag are always put.
         */
        fun createArgs(workoutInfoId: String?, activityType: ActivityType?, showLearnBadGps: Boolean): Bundle {
            val bundle = Bundle().withEditSessionId()
            if (workoutInfoId != null) {
                bundle.putString(ARG_WORKOUT_INFO, workoutInfoId)
            }
            bundle.putParcelable(ARG_ACTIVITY_TYPE, activityType)
            bundle.putBoolean(ARG_LEARN_BAD_GPS, showLearnBadGps)
            return bundle
        }

        // Each edit session gets its own key for the retained model
        private fun Bundle.withEditSessionId(): Bundle {
            // Each call creates a new random id, which gives each bundle its own retainKey.
            putString(ARG_EDIT_SESSION_ID, UUID.randomUUID().toString())
            return this
        }

        @JvmStatic
        fun createArgs(
            sessionHref: String?,
            activityType: ActivityType?,
            sessionDistance: Double?,
            sessionDuration: Int?,
            sessionSelectedDate: Calendar?
        ): Bundle {
            // Starts from createArgs(), so the session bundle also has its own edit session id.
            // The nullable distance, duration and date are stored as serializable values.
            val bundle = createArgs()
            bundle.putString(ARG_SESSION_HREF, sessionHref)
            bundle.putParcelable(ARG_SESSION_ACTIVITY_TYPE, activityType)
            bundle.putSerializable(ARG_SESSION_DISTANCE, sessionDistance)
            bundle.putSerializable(ARG_SESSION_DURATION, sessionDuration)
            bundle.putSerializable(ARG_SESSION_SELECTED_DATE, sessionSelectedDate)
            return bundle
        }
    }
}
