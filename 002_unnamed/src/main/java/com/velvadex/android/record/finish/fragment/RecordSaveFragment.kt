/*
 * Drives the screen shown after a workout is recorded, where the user names it, adds notes and up
 * to five photos, picks privacy and activity type, then saves or discards it. The view model holds
 * the record save model; its LiveData feeds observerLiveData, which fills the stats, name and
 * photos, while the input listeners and startSaveWorkout write name, notes, privacy and photo
 * composition back into that model before saveWorkout runs. A true pendingWorkoutSaved value, a
 * record-saved event, a confirmed discard or a model without a pending workout all end in
 * navigateAndFinish, which sets any activity result, queues post-save content, schedules the
 * details screen, opens any external callback and finishes. The photo pickers are registered when
 * the fragment is constructed, and the save collectors are started only once per fragment
 * instance, in onStartSafe.
 */
package com.velvadex.android.record.finish.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.velvadex.android.R
import com.velvadex.android.activity.activitytype.ActivityTypesFragment
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.dialog.GymWorkoutsPrivacyMessageDialog
import com.velvadex.android.activity.dialog.PrivacyDialog
import com.velvadex.android.activity.format.WorkoutNameFormat
import com.velvadex.android.activity.format.WorkoutNotesHintFormat
import com.velvadex.android.activity.web.WebViewFragment
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.analytics.PerformanceManager
import com.velvadex.android.common.ImeBottomSpacer
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.config.AppStoreHelper
import com.velvadex.android.dal.workouts.pending.PendingWorkoutDataEmitter
import com.velvadex.android.databinding.FragmentSaveWorkoutBinding
import com.velvadex.android.dataconsumer.consumers.RecordEmitter
import com.velvadex.android.device.ScreenOnManager
import com.velvadex.android.gymworkouts.GymWorkoutManager
import com.velvadex.android.record.MarginItemDecoration
import com.velvadex.android.record.PhotoClickListener
import com.velvadex.android.record.RecordPhotoAdapter
import com.velvadex.android.record.finish.ChallengeInterstitialManager
import com.velvadex.android.record.finish.PostSaveContentManager
import com.velvadex.android.record.finish.RecordSaveFlow
import com.velvadex.android.record.finish.RecordSaveModel
import com.velvadex.android.record.finish.diagnostics.RecordSaveNullPendingModelException
import com.velvadex.android.record.finish.dialog.DiscardWorkoutDialog
import com.velvadex.android.record.finish.viewmodel.RecordSaveViewModel
import com.velvadex.android.record.popups.content.ContentPriority
import com.velvadex.android.record.popups.content.PostWorkoutContentManager
import com.velvadex.android.record.popups.content.RateAppContent
import com.velvadex.android.record.prefs.RecordSettingsStorage
import com.velvadex.android.record.prefs.RecordStatsStorage
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.support.SupportManager
import com.velvadex.android.ui.model.ComposerStatModel
import com.velvadex.android.ui.widget.TextView
import com.velvadex.android.workout.WorkoutDetailsBundleBuilder
import com.velvadex.android.workout.WorkoutDetailsFragment
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.privacy.Privacy
import com.ua.zenvenix.user.User
import com.ua.zenvenix.user.UserImpl
import com.ua.zenvenix.workout.Workout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch
import unnamed.OnGymWorkoutsPrivacyMessageDialogClickListener
import unnamed.PhotoOutput
import com.ua.zenvenix.SaveCallback
import unnamed.InlineTextWatcher
import unnamed.ActivityTypeException
import com.ua.zenvenix.premium.user.UserManager
import unnamed.WorkoutPhotosContract
import unnamed.WorkoutPhotosInput
import unnamed.collectIn

@AndroidEntryPoint
class RecordSaveFragment : Hilt_RecordSaveFragment() {

	@Inject
	lateinit var appStoreHelper: AppStoreHelper

	@Inject
	lateinit var challengeInterstitialManager: ChallengeInterstitialManager

	private var _binding: FragmentSaveWorkoutBinding? = null

	/**
	 * Throws if read before onCreateViewSafe inflates the binding or after onDestroyView clears
	 * it, so code that touches views must run only while the view exists.
	 */
	private val binding: FragmentSaveWorkoutBinding get() = _binding!!
	/**
	 * The getter is renamed on the JVM because a property named recordSaveViewModel would
	 * otherwise compile to a getRecordSaveViewModel() method, the same name as the call it
	 * delegates to.
	 */
	@get:JvmName("getRecordSaveViewModelAlias")
	private val recordSaveViewModel: RecordSaveViewModel
		get() = getRecordSaveViewModel()

	@Inject
	lateinit var pendingWorkoutDataEmitter: PendingWorkoutDataEmitter

	@Inject
	lateinit var recordStatsStorage: RecordStatsStorage

	@Inject
	lateinit var privacyDialogProvider: Provider<PrivacyDialog>

	@Inject
	lateinit var gymWorkoutManager: GymWorkoutManager

	@Inject
	lateinit var inputMethodManager: InputMethodManager

	@Inject
	lateinit var photoAdapter: RecordPhotoAdapter

	@Inject
	lateinit var postSaveContentManager: PostSaveContentManager

	@Inject
	lateinit var postWorkoutContentManager: PostWorkoutContentManager

	@Inject
	lateinit var recordEmitter: RecordEmitter

	@Inject
	lateinit var recordSettingsStorage: RecordSettingsStorage

	@Inject
	lateinit var rolloutManager: RolloutManager

	@Inject
	lateinit var screenOnManager: ScreenOnManager

	@Inject
	lateinit var supportManager: SupportManager

	@Inject
	lateinit var userManager: UserManager

	@Inject
	lateinit var workoutNameFormat: WorkoutNameFormat

	@Inject
	lateinit var workoutNotesHintFormat: WorkoutNotesHintFormat

	/**
	 * Created in setupImeSpacer, then detached and dropped in onDestroyView, so a recreated view
	 * gets a fresh spacer.
	 */
	private var imeBottomSpacer: ImeBottomSpacer? = null

	/**
	 * Spinner positions index this array: position 0 is PRIVATE, 1 is FRIENDS and 2 is PUBLIC, so
	 * its order has to follow the entries of the privacy spinner.
	 */
	private val privacyDropDownMap = arrayOf(Privacy.PrivacyLevel.PRIVATE, Privacy.PrivacyLevel.FRIENDS, Privacy.PrivacyLevel.PUBLIC)

	/**
	 * Set by initPrivacySwitches; SaveWorkoutListener writes the chosen privacy onto it and passes
	 * it to userManager.updateUser.
	 */
	private var currentUser: User? = null
	/**
	 * Once true, startSaveWorkout skips the gym privacy mismatch check; either button of the
	 * mismatch dialog sets it.
	 */
	private var hasCheckedPrivacyMismatch = false
	private var updatePrivacy = false
	/**
	 * Holds the localized default name from updateWorkoutSaveScreen, not the typed name; it is the
	 * fallback when the name field is emptied or loses focus while empty.
	 */
	private var workoutName = ""
	/**
	 * Guards onStartSafe, since each start would otherwise add another pair of collectors in
	 * lifecycleScope, and each event would then be handled more than once.
	 */
	private var saveCollectorsStarted = false

	// Photo pickers, one per number of photos that may still be attached
	private val multiPhotoPicker2Launcher = registerForActivityResult(
		ActivityResultContracts.PickMultipleVisualMedia(2)
	) { uris -> handleMultiPhotoPickerResult(uris) }

	/**
	 * Each launcher fixes its maximum when it is registered, and registerForActivityResult has to
	 * run while the fragment is being created, so one launcher per limit is built up front rather
	 * than on demand.
	 */
	private val multiPhotoPicker3Launcher = registerForActivityResult(
		ActivityResultContracts.PickMultipleVisualMedia(3)
	) { uris -> handleMultiPhotoPickerResult(uris) }

	private val multiPhotoPicker4Launcher = registerForActivityResult(
		ActivityResultContracts.PickMultipleVisualMedia(4)
	) { uris -> handleMultiPhotoPickerResult(uris) }

	private val multiPhotoPicker5Launcher = registerForActivityResult(
		ActivityResultContracts.PickMultipleVisualMedia(5)
	) { uris -> handleMultiPhotoPickerResult(uris) }

	/**
	 * PickMultipleVisualMedia needs a maximum above one, so a single free slot uses the single
	 * picker; a cancelled pick gives null, which becomes an empty list that
	 * handleMultiPhotoPickerResult ignores.
	 */
	private val singlePhotoPickerLauncher = registerForActivityResult(
		ActivityResultContracts.PickVisualMedia()
	) { uri -> handleMultiPhotoPickerResult(if (uri != null) listOf(uri) else emptyList()) }

	/**
	 * Opens the photo editing screen through WorkoutPhotosContract; any other result code leaves
	 * the photos and composer stats unchanged.
	 */
	private val workoutPhotosLauncher = registerForActivityResult(
		WorkoutPhotosContract()
	) { output ->
		// Only these result codes carry photo output to apply
		if (output.resultCode == 634 || output.resultCode == 987) {
			applyWorkoutPhotosOutput(output)
		}
	}

	override fun getAnalyticsKey(): String {
		return "record_save"
	}

	/**
	 * Stays NORMAL unless the arguments carry a record_save_flow value; GYM_WORKOUTS changes the
	 * screen-on handling, the save path and the navigation to details.
	 */
	private var recordSaveFlow: RecordSaveFlow = RecordSaveFlow.NORMAL

	/**
	 * Starts as PRIVATE and follows the spinner; startSaveWorkout writes it into the model as its
	 * privacy.
	 */
	private var privacyLevel = Privacy.PrivacyLevel.PRIVATE

	/**
	 * Passed with a formatted error message to the name and notes fields in onViewCreatedSafe; for
	 * example, the name error is the characterLimitError string formatted with 125.
	 */
	private val WORKOUT_NAME_CHAR_LIMIT = 125
	private val WORKOUT_NOTES_CHAR_LIMIT = 1000

	/**
	 * Called after a save, a record-saved event, a discard, or a model without a pending workout;
	 * when the model is null it only finishes. The flags choose whether details are scheduled,
	 * whether GPS help may show and whether rating content is queued.
	 */
	fun navigateAndFinish(
		shouldShowWorkoutDetailsOrFeed: Boolean,
		shouldShowGpsHelp: Boolean,
		shouldShowRateIt: Boolean,
		isDiscarded: Boolean = false,
	) {
		val args = arguments
		val model = recordSaveViewModel.mutableRecordSaveModel.value

		if (model != null) {
			// if the record activity was started for result, we need to send back the workout results after a save or a discard
			if (args != null && args.getBoolean("externalActivityResult", false)) {
				// A discard reports RESULT_CANCELED; a save reports RESULT_OK, with the user,
				// workout ids, activity type, distance and duration as extras when a workout
				// exists.
				if (isDiscarded) {
					setResult(Activity.RESULT_CANCELED)
				} else {
					if (model.workout != null) {
						val intent = Intent().apply {
							putExtra("user_id", model.workout?.user?.id)
							putExtra("reference_key", model.workout?.referenceKey)
							putExtra("workout_ref", model.workout?.ref)
							putExtra("activity_type_id", model.workout?.activityType?.id)
							putExtra("distance", model.workout?.aggregates?.distanceTotal)
							putExtra("duration", model.workout?.aggregates?.activeTimeTotal)
						}

						setResult(Activity.RESULT_OK, intent)
					} else {
						setResult(Activity.RESULT_OK)
					}
				}
			}
			if (shouldShowWorkoutDetailsOrFeed) {
				val workout = model.workout
				// Only show workout details if workout isn't null...
				if (workout != null) {
					// Check if GMA AdInterstitial should be shown
					val shouldShowGoogleAd: Boolean = if (postSaveContentManager.shouldShowChallengeInterstitial(shouldShowRateIt)) {
						// Challenge interstitial will be shown - fetch it and do NOT show GMA AdInterstitial
						challengeInterstitialManager.fetchChallengeInterstitials(workout.activityType?.id)
						false
					} else {
						// No challenge interstitial - ask whether to show the GMA AdInterstitial
						postSaveContentManager.shouldShowGoogleAdInterstitial(shouldShowRateIt)
					}

					MmfLogger.info(RecordSaveFragment::class.java, "=== Post-Workout Interstitial Decision Flow END === (shouldShowGoogleAd=$shouldShowGoogleAd)")

					// Records whether the ad was chosen, after the choice between the challenge
					// interstitial and the ad; the same flag goes into the details arguments
					// below.
					postSaveContentManager.updateGoogleAdAttempted(shouldShowGoogleAd)

					// The photo attachment flag is true whenever the pending workout returns a
					// photo list, even an empty one.
					val detailsArgs = WorkoutDetailsBundleBuilder()
						.setReferenceKey(workout.referenceKey)
						.setHasPhotoAttachment(model.pendingWorkout?.getPhotoList() != null)
						.setIsCurrentUser(true)
						.setEnteredFromWorkoutSave(true)
						.setWorkoutRef(workout.ref)
						.setPercentInRange(model.pendingWorkout?.cadencePercentInRange)
						.setShowGoogleAd(shouldShowGoogleAd)
						.build()

					// The rating content carries the details arguments, so a support flow started
					// from it can return to WorkoutDetailsFragment for the same workout; it is
					// only queued here and is shown by preDetailsCheckUsingContent.
					if (shouldShowRateIt) {
						val content = RateAppContent(recordSaveViewModel, supportManager, analytics, appStoreHelper)
						content.showNewRateDialog = true
						content.supportReturnLocation = WorkoutDetailsFragment::class.java
						content.supportReturnFragmentArgs = detailsArgs
						postWorkoutContentManager.push(content)
					}

					// For Gym Workouts, set the fitness session ID, show the default home
					// and post the navigation to the workout details.
					if (this.recordSaveFlow == RecordSaveFlow.GYM_WORKOUTS) {
						// A null fitness session puts a null fitness_session_id into the
						// arguments.
						val fitnessSessionId = gymWorkoutManager.fitnessSession?.id
						detailsArgs.putString("fitness_session_id", fitnessSessionId)

						// The host is taken now, as the screen popped by finish() below has none.
						val host = getHostActivity()
						host?.showDefaultHome()

						// Posting to the button's queue runs the details navigation after finish()
						// below has executed within this call.
						binding.saveWorkoutButton.post {
							showWorkoutDetailsFromBundle(host, detailsArgs)
						}
					} else {
						// Posted, so the details are shown after finish() below has popped this screen
						// (it pops the top of the back stack); the host is taken now, as the popped screen
						// has none.
						val host = getHostActivity()
						Handler(Looper.getMainLooper()).post { host?.show(WorkoutDetailsFragment::class.java, detailsArgs) }
					}
				}
			}

			// Must be enabled before preDetailsCheckUsingContent, which reads the flag and turns
			// it off again after showing content.
			postWorkoutContentManager.enabled = true

			// Runs after details are scheduled but before finish(); GPS help is only opened when
			// no content of HIGH priority can be shown.
			preDetailsCheckUsingContent(shouldShowGpsHelp)

			// Only the parameters that are non-null get appended. For example, with a null
			// distance and a duration of 600, the text gains user_id, reference_key, any
			// activity_type_id, then &duration=600 and any energy_expended, with no &distance
			// part.
			val callbackArgs = arguments
			if (callbackArgs != null) {
				val callbackUrl = callbackArgs.getString("externalCallbackUrl")
				if (callbackUrl != null) {
					val sb = StringBuilder(callbackUrl)
					if (model.workout != null) {
						sb.append("?user_id=")
						sb.append(model.workout?.user?.id)
						sb.append("&reference_key=")
						sb.append(model.workout?.referenceKey)

						val activityType = model.workout?.activityType
						if (activityType != null) {
							sb.append("&activity_type_id=")
							// This appends the activity type id, as the result intent does.
							sb.append(activityType.id)
						}

						val workoutDistance = model.workout?.aggregates?.distanceTotal
						if (workoutDistance != null) {
							sb.append("&distance=")
							sb.append(workoutDistance)
						}

						val workoutDuration = model.workout?.aggregates?.activeTimeTotal
						if (workoutDuration != null) {
							sb.append("&duration=")
							sb.append(workoutDuration)
						}
						val workoutEnergyExpended = model.workout?.aggregates?.metabolicEnergyTotal
						if (workoutEnergyExpended != null) {
							sb.append("&energy_expended=")
							sb.append(workoutEnergyExpended)
						}
					}
					val result = sb.toString()

					MmfLogger.debug(RecordSaveFragment::class.java, "external callback=$result")
					// Started with ACTION_VIEW as a new task, so whatever handles the callback
					// address opens outside the current task.
					val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(sb.toString()))
					viewIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
					startActivity(viewIntent)
				}
			}
		}

		// Runs in every case, including a null model, after all the posts above have been queued.
		finish()
	}

	/**
	 * Shows the workout details fragment with the given arguments.
	 */
	private fun showWorkoutDetailsFromBundle(host: HostActivity?, detailsArgs: Bundle) {
		host?.show(WorkoutDetailsFragment::class.java, detailsArgs)
	}

	/**
	 * The adapter is attached here, once the view exists, because initPhotoAdapter sets it on the
	 * binding's photo list.
	 */
	override fun onActivityCreatedSafe(savedInstanceState: Bundle?) {
		super.onActivityCreatedSafe(savedInstanceState)
		initPhotoAdapter()
	}

	/**
	 * Handles results by request code: 1 comes from the activity type picker shown by
	 * ActivityTypeOnClickListener, and 2 comes from the edit photo controller.
	 */
	override fun onActivityResultSafe(requestCode: Int, resultCode: Int, intentData: Intent?) {
		MmfLogger.info(
			RecordSaveFragment::class.java,
			"onActivityResult requestCode: $requestCode , resultCode: $resultCode, intentData: $intentData"
		)
		// activity types fragment returns result here
		if (intentData != null && requestCode == 1 && resultCode == Activity.RESULT_OK) {
			// SDK 33 and later offer the typed getParcelableExtra; older versions use the
			// deprecated form with a safe cast, so a value of another type yields null and changes
			// nothing.
			val selectedType: ActivityType? = if (Build.VERSION.SDK_INT >= 33) {
				intentData.getParcelableExtra("ActivityTypesFragment.selectedActivity", ActivityType::class.java)
			} else {
				@Suppress("DEPRECATION")
				intentData.getParcelableExtra<Parcelable>("ActivityTypesFragment.selectedActivity") as? ActivityType
			}
			// Updates both the model and the picker subtitle with the chosen type.
			selectedType?.let {
				recordSaveViewModel.updateActivityType(it)
				binding.activityTypePicker.setSubtitleText(activityTypeManagerHelper.getNameLocale(it))
			}
		}

		// Handle activity result for a photo from the edit photo controller
		if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
			val photoUriString = editPhotoController.getPhotoUriString()
			// Null or empty URI strings are not added.
			if (!photoUriString.isNullOrEmpty()) {
				recordSaveViewModel.addPhoto(editPhotoController.getPhotoUriString()!!)
			}
		}
	}

	/**
	 * Back is always consumed, so leaving goes through the discard dialog.
	 */
	override fun onBackPressed(): Boolean {
		showDiscardDialog()
		return true
	}

	override fun onCreateOptionsMenuSafe(menu: Menu, inflater: MenuInflater) {
		// Item id 64009 is the one onOptionsItemSelectedSafe checks; getItem(0) below assumes the
		// Discard item is the first in the menu.
		menu.add(0, 64009, 1, R.string.discard)
		// The span covers the whole title and colours it with actionRed.
		val text = SpannableString(menu.getItem(0).title)
		text.setSpan(
			ForegroundColorSpan(
				ContextCompat.getColor(requireContext(), R.color.actionRed)
			),
			0,
			text.length,
			Spannable.SPAN_INCLUSIVE_INCLUSIVE
		)
		menu.getItem(0).title = text
	}

	override fun onCreateViewSafe(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// The binding lives from here until onDestroyView; the binding getter throws outside that
		// span.
		_binding = FragmentSaveWorkoutBinding.inflate(inflater, container, false)
		return binding.root
	}

	/**
	 * The spacer is detached while the binding's views still exist, and _binding is cleared last,
	 * so any later binding access fails at once.
	 */
	override fun onDestroyView() {
		imeBottomSpacer?.detach()
		imeBottomSpacer = null
		super.onDestroyView()
		_binding = null
	}

	override fun onOptionsItemSelectedSafe(item: MenuItem): Boolean {
		if (item.itemId == 64009) {
			showDiscardDialog()
		}
		// Returns false even after showing the dialog.
		return false
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
		// All permission results are handed to the edit photo controller.
		editPhotoController.onRequestPermissionsResult(requestCode, permissions, grantResults)
	}

	/**
	 * Only logs the host window's soft input mode in hex; nothing is changed.
	 */
	override fun onResumeSafe() {
		super.onResumeSafe()
		val activityWindow = getHostActivity()?.window
		val attributes = activityWindow?.attributes
		if (attributes != null) {
			MmfLogger.info(RecordSaveFragment::class.java, "softInputMode=0x" + Integer.toHexString(attributes.softInputMode))
		}
	}

	/**
	 * Called on each start; only the first call subscribes.
	 */
	override fun onStartSafe() {
		// The collectors live in lifecycleScope, so they are started only once.
		if (saveCollectorsStarted) return
		saveCollectorsStarted = true
		// Only a true value navigates, without details, GPS help or rating; observerLiveDataSaved
		// sends false, which this collector ignores.
		recordEmitter.recordSaved.collectIn(lifecycleScope) { isSaved ->
			if (isSaved) {
				navigateAndFinish(
					shouldShowWorkoutDetailsOrFeed = false,
					shouldShowGpsHelp = false,
					shouldShowRateIt = false,
				)
			}
		}

		// The emitted value is unused; each emission only triggers loading of the incomplete
		// workout.
		pendingWorkoutDataEmitter.savingPendingWorkout.collectIn(lifecycleScope) {
			// Loaded once: a start after the activity type picker keeps the model (and the type picked)
			if (recordSaveViewModel.recordSaveModel.value?.pendingWorkout == null) {
				recordSaveViewModel.getWorkoutIncompleteWorkout()
			}
		}
	}

	/**
	 * Sets up the privacy spinner, nav and app bars, options menu, save flow, discard result
	 * listener, field listeners and limits, then the IME spacer.
	 */
	override fun onViewCreatedSafe(view: View, savedInstanceState: Bundle?) {
		initPrivacySwitches()
		getHostActivity()?.setShowBottomNav(false)
		// The action bar (hidden while the workout recorded) holds the screen's Discard item.
		getHostActivity()?.setShowAppBar(true)
		// Needed for onCreateOptionsMenuSafe to add the Discard item.
		setHasOptionsMenu(true)

		// Read the save flow from the arguments
		arguments?.let { args ->
			val flow: RecordSaveFlow? = if (Build.VERSION.SDK_INT >= 33) {
				args.getSerializable("record_save_flow", RecordSaveFlow::class.java)
			} else {
				@Suppress("DEPRECATION")
				args.getSerializable("record_save_flow") as? RecordSaveFlow
			}
			if (flow != null) {
				recordSaveFlow = flow
			}
		}

		// Gym Workouts: keep the screen on according to the settings
		if (recordSaveFlow == RecordSaveFlow.GYM_WORKOUTS) {
			screenOnManager.setScreenOnFromSettings()
		}

		// Add a callback to listen for a fragment result and handle the discard action
		parentFragmentManager.setFragmentResultListener(
			"DISCARD_WORKOUT_REQUEST",
			viewLifecycleOwner
		) { key: String, bundle: Bundle ->
			this.onDiscardRequestResult(
				bundle
			)
		}

		binding.saveWorkoutButton.setOnClickListener {
			onSaveButtonClicked(it)
		}
		// The picker opens ActivityTypesFragment with request code 1, and its result arrives in
		// onActivityResultSafe.
		binding.activityTypePicker.setOnClickListener(ActivityTypeOnClickListener())

		// Name field: PlaceholderTextWatcher clears the hint on empty text, NameOnChangeListener
		// writes the trimmed name into the model, and the focus listener shows or hides the
		// background frame and restores the default name.
		binding.workoutHeader.run {
			setClear()
			hideLabel()
			setPlaceholderTextWatcher(PlaceholderTextWatcher())
			setInlineTextWatcher(NameOnChangeListener())
			textInputEditText?.setOnFocusChangeListener(TextFieldFocusListener())

			// Character limit with its error message
			setCharacterLimit(WORKOUT_NAME_CHAR_LIMIT, String.format(resources.getString(R.string.characterLimitError), WORKOUT_NAME_CHAR_LIMIT))
		}

		// Notes grow from 3 to 15 lines; their text is read only when saving, in startSaveWorkout.
		binding.workoutNotes.run {
			hideLabel()
			setMinMaxLines(3, 15)

			textInputEditText?.setOnFocusChangeListener(TextFieldFocusListener())

			// Character limit with its error message
			setCharacterLimit(WORKOUT_NOTES_CHAR_LIMIT, String.format(resources.getString(R.string.characterLimitError), WORKOUT_NOTES_CHAR_LIMIT))
		}

		// Runs last, after the listeners on the views have been set.
		setupImeSpacer()
	}

	private fun setupImeSpacer() {
		// requireNotNull throws if either view is null.
		val spacer = ImeBottomSpacer(requireNotNull(binding.root), requireNotNull(binding.frame))
		spacer.attach()
		imeBottomSpacer = spacer
	}

	/**
	 * Used when a field loses focus, to tell a move between the two fields apart from leaving
	 * both.
	 */
	private fun anyInputFocused(): Boolean {
		return binding.workoutHeader.textInputEditText?.isFocused == true || binding.workoutNotes.textInputEditText?.isFocused == true
	}

	/**
	 * For the photo list, a location link clears the photos; otherwise non-empty photo URIs add
	 * output.photos, and anything else clears them. Composer stats are replaced only when location
	 * stats came back, so an empty list keeps the current stats.
	 */
	private fun applyWorkoutPhotosOutput(output: PhotoOutput) {
		val hasLocationLink = output.hasLocationLink
		val locationStats = output.locationStats

		if (hasLocationLink) {
			recordSaveViewModel.clearPhotos()
		} else if (output.photoUris.isNotEmpty()) {
			recordSaveViewModel.addPhotos(ArrayList(output.photos))
		} else {
			recordSaveViewModel.clearPhotos()
		}

		if (locationStats.isNotEmpty()) {
			val stats = editPhotoControllerStatHelper.getStatsFromType(
				recordSaveViewModel.recordSaveModel.value?.workout,
				recordSaveViewModel.recordSaveModel.value?.activityType,
				ArrayList(locationStats)
			)
			binding.photoComposer.setStats(stats)
		}
	}

	/**
	 * Empty when the composer has no stats, so the composition is then built from an empty list.
	 */
	private fun getStatsFromPhotoComposer(): List<ComposerStatModel> {
		return binding.photoComposer?.stats ?: emptyList()
	}

	/**
	 * Each URI is copied; a failed copy shows an error toast and is skipped while the rest go on.
	 * Example: with 2 free slots and 3 readable photos, the max-photos warning shows and
	 * addPhotosWithLimit receives all three with the limit of 5.
	 */
	private fun handleMultiPhotoPickerResult(uris: List<Uri>) {
		if (uris.isEmpty()) return

		// Convert Uris to Strings, processing each Uri to ensure it's uploadable
		val photoUriStrings = mutableListOf<String>()
		for (uri in uris) {
			val processedUri = resolveUploadablePhotoUri(uri)
			if (processedUri != null) {
				photoUriStrings.add(processedUri.toString())
			} else {
				showPhotoError(R.string.error_image)
			}
		}

		// Counted after copying; the picker's limit came from the slots that were free when it was
		// launched.
		val remainingSlots = remainingPhotoSlots()
		if (photoUriStrings.size > remainingSlots) {
			Toast.makeText(
				appContext,
				getString(R.string.max_num_photos_warning, 5),
				Toast.LENGTH_LONG
			).show()
		}

		recordSaveViewModel.addPhotosWithLimit(photoUriStrings, 5)
	}

	/**
	 * A copy of the picked photo in the app's files, which the later upload can still read (the
	 * picker's read grant ends with the screen); null when the photo cannot be read.
	 */
	private fun resolveUploadablePhotoUri(uri: Uri): Uri? = runCatching {
		// The directory is created on each call if it is missing; a random UUID name keeps copies
		// from overwriting each other.
		val file = java.io.File(java.io.File(appContext.filesDir, "workout_photos").apply { mkdirs() }, "${java.util.UUID.randomUUID()}.jpg")
		// checkNotNull throws when the resolver returns no stream; runCatching turns that, or any
		// copy failure, into null.
		checkNotNull(appContext.contentResolver.openInputStream(uri)).use { input -> file.outputStream().use { input.copyTo(it) } }
		Uri.fromFile(file)
	}.getOrNull()

	/**
	 * Listeners are set on the injected adapter before it is attached to the photo list.
	 */
	private fun initPhotoAdapter() {
		photoAdapter.addPhotoClickListener = AddPhotoClickListener()
		photoAdapter.photoClickedListener = PhotoSelectedListener()
		binding.horizontalPhotoView.adapter = photoAdapter
		binding.horizontalPhotoView.addItemDecoration(MarginItemDecoration())
	}

	/**
	 * Also rerun by MySaveUserCallback after a privacy update, which rereads the current user and
	 * reselects the spinner.
	 */
	private fun initPrivacySwitches() {
		val privacyAdapter = ArrayAdapter.createFromResource(
			requireContext(),
			R.array.recordPrivacyTypes,
			R.layout.save_workout_spinner_text
		)
		privacyAdapter.setDropDownViewResource(R.layout.save_workout_spinner_dropdown)
		binding.privacyTypePicker.run {
			setAdapter(privacyAdapter)
			setOnItemSelectedListener(SaveWorkoutListener())
		}

		// With no current user, no selection is made here, and privacyLevel stays as it was.
		val user = userManager.currentUser
		currentUser = user
		user?.run {
			val userPrivacy = workoutPrivacy?.level
			userPrivacy?.run {
				// PUBLIC maps to position 2 explicitly; any other level selects the position equal
				// to its id.
				if (userPrivacy.id == Privacy.PrivacyLevel.PUBLIC.id) {
					binding.privacyTypePicker.setSelection(2)
				} else {
					binding.privacyTypePicker.setSelection(userPrivacy.id)
				}
			}
		}
	}

	/**
	 * Launches the photo picker that allows as many photos as there are free slots.
	 */
	private fun launchPhotoPickerForRemainingSlots() {
		// Free slots pick the launcher: for example, 3 attached photos leave 2, so the two-photo
		// picker opens; 0 attached leave 5, which takes the else branch.
		val slots = remainingPhotoSlots()
		// Zero slots shows the photo_attached_error toast and opens no picker.
		if (slots <= 0) {
			showPhotoError(R.string.photo_attached_error)
			return
		}

		// Use the appropriate multi-picker contract based on remaining slots
		when (slots) {
			1 -> singlePhotoPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
			2 -> multiPhotoPicker2Launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
			3 -> multiPhotoPicker3Launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
			4 -> multiPhotoPicker4Launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
			else -> multiPhotoPicker5Launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
		}
	}

	/**
	 * Reads DISCARD_ACTION: DISCARD deletes the workout and leaves, while CANCEL or an unknown or
	 * missing action does nothing.
	 */
	private fun onDiscardRequestResult(bundle: Bundle) {
		val action: String? = bundle.getString("DISCARD_ACTION")
		if (action != null) {
			when (action) {
				"DISCARD" -> {
					MmfLogger.info(RecordSaveFragment::class.java, "DISCARD RECORDING")
					// Use viewLifecycleOwner.lifecycleScope to ensure coroutine is canceled when the view is destroyed
					viewLifecycleOwner.lifecycleScope.launch {
						// navigateAndFinish runs only after discardWorkout returns; with
						// isDiscarded set, it reports RESULT_CANCELED to an external caller.
						recordSaveViewModel.discardWorkout()
						navigateAndFinish(
							shouldShowWorkoutDetailsOrFeed = false,
							shouldShowGpsHelp = false,
							shouldShowRateIt = false,
							isDiscarded = true
						)
					}
				}
				"CANCEL" -> return
			}
		}
	}

	/**
	 * Saving requires a loaded model with a workout; otherwise the tap is ignored.
	 */
	private fun onSaveButtonClicked(view: View) {
		val recordSaveModel: RecordSaveModel? = recordSaveViewModel.recordSaveModel.value

		if (recordSaveModel != null && recordSaveModel.workout != null) {
			startSaveWorkout()
		}
	}

	/**
	 * Shows at most one thing: queued content of HIGH priority if the host exists, otherwise GPS
	 * help when asked, otherwise it only logs.
	 */
	private fun preDetailsCheckUsingContent(shouldShowGpsHelp: Boolean) {
		// is there something higher priority than us?
		val canShow = postWorkoutContentManager.canShow(ContentPriority.HIGH)
		val isEnabled = postWorkoutContentManager.enabled
		MmfLogger.info(RecordSaveFragment::class.java, "preDetailsCheckUsingContent: canShow=$canShow, enabled=$isEnabled")
		if (postWorkoutContentManager.canShow(ContentPriority.HIGH)) {
			val hostActivity: HostActivity? = getHostActivity()
			if (hostActivity != null) {
				MmfLogger.info(RecordSaveFragment::class.java, "Showing post workout content")
				postWorkoutContentManager.show(hostActivity)

				// Disable once the content is shown
				postWorkoutContentManager.enabled = false
				return
			}
			// A missing host ends here too, so GPS help is not shown.
			MmfLogger.error(RecordSaveFragment::class.java, "hostActivity is null, cannot show content")
			return
		}

		if (shouldShowGpsHelp) {
			WebViewFragment.showGpsFaq(getHostActivity())
		} else {
			MmfLogger.info(RecordSaveFragment::class.java, "No content to show")
		}
	}

	private fun showDiscardDialog() {
		// if entered via stack, back button, or menu item, show dialog asking for discard
		val fm = getParentFragmentManager()
		// onDiscardRequestResult handles results set under DISCARD_WORKOUT_REQUEST, through the
		// listener registered in onViewCreatedSafe.
		DiscardWorkoutDialog.newInstance(true).show(fm, "DISCARD_DIALOG")
	}

	/**
	 * Needs a model with both a workout and an activity type; otherwise the tap does nothing.
	 */
	private fun showEditFragment() {
		val model: RecordSaveModel? = recordSaveViewModel.mutableRecordSaveModel.value
		val workout = model?.workout
		val activityType = model?.activityType

		if (model != null && workout != null && activityType != null) {
			// Filter out empty strings from photoUris
			val sanitizedPhotoUris = model.photoUris.filterTo(mutableListOf()) { it.isNotEmpty() }

			// requireNotNull throws if the helper returns null. The three lists built from
			// availableComposerStats share one order, so index i in each describes the same stat.
			val availableComposerStats = requireNotNull(editPhotoControllerStatHelper.getAvailableStats(workout, activityType))
			// Selected stats are passed by type name, as the available ones are, so the two lists
			// hold comparable values.
			val selectedStatsType = binding.photoComposer?.stats?.map { it.type.name } ?: emptyList()

			workoutPhotosLauncher.launch(
				WorkoutPhotosInput(
					sanitizedPhotoUris,
					selectedStatsType,
					availableComposerStats.map { it.type.name },
					availableComposerStats.map { it.value },
					availableComposerStats.map { it.label }
				)
			)
		}
	}

	private fun showPhotoError(stringResId: Int) {
		Toast.makeText(appContext, stringResId, Toast.LENGTH_SHORT).show()
	}

	/**
	 * Uses the system service from the context, not the injected inputMethodManager.
	 */
	fun hideKeyboard(view: View) {
		val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		imm.hideSoftInputFromWindow(view.windowToken, 0)
	}

	/**
	 * Five is the photo cap, also used by the warning and addPhotosWithLimit; for example, 2
	 * attached photos give 3 slots, and more than 5 give 0 rather than a negative count.
	 */
	private fun remainingPhotoSlots(): Int {
		val photos = recordSaveViewModel.attachedPhotoCount()
		return (5 - photos).coerceAtLeast(0)
	}

	/**
	 * Both buttons mark the check as done and click save again, so startSaveWorkout goes on to the
	 * fitness session save on that second pass; updatePrivacy records which button was chosen.
	 */
	private fun showPrivacyMismatchDialog() {
		val dialog = GymWorkoutsPrivacyMessageDialog.newInstance(privacyLevel)
		dialog.setOnGymWorkoutsPrivacyMessageDialogClickListener(object : OnGymWorkoutsPrivacyMessageDialogClickListener {
			override fun onNoThanksClicked() {
				analytics.trackGenericEvent("log_workout_privacy_mismatch_dialog_nothanks_tapped", AnalyticsManager.mapOf("screen_name", "log_workout_privacy_mismatch_dialog"))
				hasCheckedPrivacyMismatch = true
				updatePrivacy = false
				binding.saveWorkoutButton.callOnClick()
			}

			override fun onUpdateClicked() {
				analytics.trackGenericEvent("log_workout_privacy_mismatch_dialog_update_tapped", AnalyticsManager.mapOf("screen_name", "log_workout_privacy_mismatch_dialog"))
				hasCheckedPrivacyMismatch = true
				updatePrivacy = true
				binding.saveWorkoutButton.callOnClick()
			}
		})
		analytics.trackGenericEvent("screen_viewed", AnalyticsManager.mapOf("screen_name", "log_workout_privacy_mismatch_dialog"))
		dialog.show(parentFragmentManager, "GymWorkoutsPrivacyMessageDialog")
	}

	/**
	 * Does nothing unless the model has display stats.
	 */
	private fun showStatsForWorkout() {
		val model: RecordSaveModel? = recordSaveViewModel.recordSaveModel.value
		if (model != null && model.displayStats != null) {
			// Three stats fill the row from the left edge; any other count is packed to the start
			// with a bias of 0.
			if (model.displayStats!!.size == 3) {
				// set margins to 0 so distance stat will start on the left
				val params = binding.statsView.layoutParams as MarginLayoutParams
				params.setMargins(0, 0, 0, 0)
				binding.statsView.layoutParams = params
			} else {
				binding.statsView.setHorizontalStyle(Flow.CHAIN_PACKED)
				binding.statsView.setHorizontalBias(0.0f)
			}

			// Pace views start hidden and become visible only if a third stat fills them.
			binding.paceStat.statValue.visibility = View.GONE
			binding.paceStat.statLabel.visibility = View.GONE

			val viewPairs: MutableList<Pair<TextView?, TextView?>> = ArrayList(
				listOf(
					Pair(binding.distanceStat.statValue, binding.distanceStat.statLabel),
					Pair(binding.durationStat.statValue, binding.durationStat.statLabel),
					Pair(binding.paceStat.statValue, binding.paceStat.statLabel)
				)
			)

			// Stats fill the slots by their order value, not by kind: the lowest order fills the
			// distance views, the next the duration views and the third the pace views.
			var i = 0
			for (stat in model.displayStats!!.sortedBy { it.order }) {
				viewPairs[i].first?.run {
					visibility = View.VISIBLE
					text = stat.displayString
				}
				viewPairs[i].second?.run {
					visibility = View.VISIBLE
					text = stat.labelString
				}
				i++
			}
		}
	}

	/**
	 * Copies the trimmed notes, privacy and photo composition into the model first, so both save
	 * paths below send them.
	 */
	private fun startSaveWorkout() {
		val model: RecordSaveModel? = recordSaveViewModel.mutableRecordSaveModel.value
		if (model != null) {
			// set notes before save
			val notes: String? = binding.workoutNotes.textInputEditText?.text?.toString()?.trim()
			model.notes = notes
			model.privacy = privacyLevel
			model.composition = editPhotoControllerStatHelper.getAttachmentComposition(getStatsFromPhotoComposer())
		}

		if (recordSaveFlow == RecordSaveFlow.GYM_WORKOUTS) {
			// Shown at most once per fragment: the dialog's buttons set hasCheckedPrivacyMismatch
			// and call this method again through the save button.
			if (!hasCheckedPrivacyMismatch && gymWorkoutManager.isRoutinePrivacyMoreRestrictiveThanPostPrivacy(privacyLevel)) {
				showPrivacyMismatchDialog()
				return
			}
			// Gym Workouts save the fitness session first, then the workout
			gymWorkoutManager.saveFitnessSession(recordSaveViewModel.mutableRecordSaveModel.value?.privacy!!) {
				// saveWorkout runs in the callback, after saveFitnessSession with the privacy
				// written into the model above.
				recordSaveViewModel.saveWorkout()
			}

		} else {
			recordSaveViewModel.saveWorkout()
		}
	}

	/**
	 * Runs on each model emission; a model without a pending workout is reported, and the screen
	 * closes without details.
	 */
	private fun observerLiveData(model: RecordSaveModel?) {
		if (model?.pendingWorkout == null) {
			MmfLogger.reportError(
				RecordSaveFragment::class.java,
				"Received record save model with null pending workout.",
				RecordSaveNullPendingModelException("Received record save model with null pending workout")
			)
			navigateAndFinish(
				shouldShowWorkoutDetailsOrFeed = false,
				shouldShowGpsHelp = false,
				shouldShowRateIt = false,
				isDiscarded = false
			)
			return
		}

		// Adds the model's photo URIs to the adapter on each emission.
		photoAdapter.addAll(model.photoUris)

		val workout = model.workout
		val activityType = model.activityType
		// The screen fields are filled only when both the workout and the activity type exist, and
		// the finish timestamp is stopped only then.
		if (workout != null && activityType != null) {
			updateWorkoutSaveScreen(model, workout, activityType)
			PerformanceManager.stopRecordFinishTimestamp()
		}
	}

	/**
	 * A false or null value shows an error toast and keeps the screen open for another try.
	 */
	private fun observerLiveDataSaved(saved: Boolean?) {
		if (saved != true) {
			context?.let {
				Toast.makeText(it, R.string.error, Toast.LENGTH_SHORT).show()
			}
			return
		}

		val args = arguments
		// Sends false, which the recordSaved collector in onStartSafe ignores, so it does not
		// navigate a second time.
		recordEmitter.sendRecordSavedEvent(false)

		// response from record activity when started for result
		if (args != null && args.getBoolean("externalActivityResult", false)) {
			navigateAndFinish(
				shouldShowWorkoutDetailsOrFeed = false,
				shouldShowGpsHelp = false,
				shouldShowRateIt = false,
				isDiscarded = false
			)
		} else {
			// decide if we should ask to rate the app
			navigateAndFinish(
				shouldShowWorkoutDetailsOrFeed = true,
				shouldShowGpsHelp = false,
				shouldShowRateIt = recordSaveViewModel.shouldShowAppRating(),
				isDiscarded = false
			)
		}
	}

	/**
	 * The hint depends on the model's activity type, so it is refreshed each time the screen is
	 * updated.
	 */
	private fun updateNotes(recordSaveModel: RecordSaveModel) {
		binding.workoutNotes.textInputEditText?.hint = workoutNotesHintFormat.hintFor(recordSaveModel.activityType)
	}

	private fun updateWorkoutSaveScreen(
		recordSaveModel: RecordSaveModel,
		workout: Workout,
		activityType: ActivityType,
	) {
		binding.activityTypePicker.setSubtitleText(activityTypeManagerHelper.getNameLocale(activityType))
		binding.photoComposer.setStats(editPhotoControllerStatHelper.getComposerStats(workout, activityType))
		// show workout stats that we got from the pending workout
		showStatsForWorkout()
		updateNotes(recordSaveModel)

		// Keeps a name the user entered: for example, hasDefaultName false with workoutName
		// "Evening ride" shows that name, while hasDefaultName true, or an empty or null name,
		// shows the localized one. The workoutName field always takes the localized name as the
		// fallback.
		var localizedName: String = workoutNameFormat.getLocalizedWorkoutName(workout, activityType);
		val existingName = if (!recordSaveModel.hasDefaultName) recordSaveModel.workoutName?.takeIf { it.isNotEmpty() } else null
		val displayName = existingName ?: localizedName
		recordSaveModel.workoutName = displayName
		workoutName = localizedName

		binding.workoutHeader.setValueText(displayName)
	}

	/**
	 * Both observers are tied to viewLifecycleOwner, so they stop along with the view and its
	 * binding.
	 */
	override fun observerLiveData() {

		recordSaveViewModel.recordSaveModel.observe(viewLifecycleOwner, Observer { model: RecordSaveModel? ->
			this.observerLiveData(model)
		})

		recordSaveViewModel.pendingWorkoutSaved.observe(viewLifecycleOwner, Observer { saved: Boolean? ->
			this.observerLiveDataSaved(saved)
		})
	}

	/**
	 * On failure it shows a toast and logs; in either case it reruns initPrivacySwitches, which
	 * rereads the current user and resets the spinner.
	 */
	inner class MySaveUserCallback : SaveCallback<User> {
		override fun onSaved(entity: User?, e: ActivityTypeException?) {
			if (e != null) {
				Toast.makeText(context, R.string.update_privacy_error, Toast.LENGTH_SHORT).show()
				MmfLogger.error(RecordSaveFragment::class.java, "Error updating privacy settings.", e)
			}
			initPrivacySwitches()
		}
	}

	inner class AddPhotoClickListener : View.OnClickListener {
		override fun onClick(v: View) {
			// The picker opens only from the attachment sheet's callback.
			editPhotoController.showAddPhotosDialogAttachmentSheet {
				launchPhotoPickerForRemainingSlots()
			}
		}
	}

	inner class PhotoSelectedListener : PhotoClickListener {
		override fun photoClicked(pair: RecordPhotoAdapter.PhotoPair) {
			// Any photo tap opens the same editor with all photos; the tapped pair is not used.
			showEditFragment()
		}
	}

	inner class ActivityTypeOnClickListener : View.OnClickListener {
		override fun onClick(v: View) {
			// Request code 1 is the code onActivityResultSafe checks for the selected activity
			// type.
			getHostActivity()?.show(
				ActivityTypesFragment::class.java,
				ActivityTypesFragment.createArgs(true, false),
				this@RecordSaveFragment,
				1
			)
			analytics.trackGenericEvent(AnalyticsManager.EventCategory.RECORD_WORKOUT, "edit_activity_type", null)
		}
	}

	/**
	 * Clears the hint of the workout name field once its text is emptied.
	 */
	inner class PlaceholderTextWatcher : TextWatcher {
		override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

		override fun afterTextChanged(s: Editable) {
			if (s.length == 0) {
				// text input field lost its text, so the hint is cleared
				val inputEditText = binding.workoutHeader.textInputEditText
				inputEditText?.hint = ""
			}
		}

		override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
	}

	inner class NameOnChangeListener : InlineTextWatcher() {
		/**
		 * Example: typing "  Run  " stores "Run" with hasDefaultName false; clearing the field
		 * stores the localized name with hasDefaultName true, or keeps the previous name if no
		 * localized name is set.
		 */
		override fun handleTextChange(text: String) {
			val model: RecordSaveModel = recordSaveViewModel.mutableRecordSaveModel.value ?: return

			val workoutName = text.trim()
			if (workoutName.isEmpty()) {
				// if the name user entered is empty, we'll use localized name
				model.workoutName = this@RecordSaveFragment.workoutName.ifEmpty { null } ?: model.workoutName
				model.hasDefaultName = true
			} else {
				model.workoutName = workoutName
				model.hasDefaultName = false
			}
		}
	}

	inner class SaveWorkoutListener : AdapterView.OnItemSelectedListener {
		override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
			// Selecting the level already held returns early; this also ends the cycle where
			// MySaveUserCallback reruns initPrivacySwitches and reselects the same position.
			val selectedLevel = privacyDropDownMap[position]
			if (selectedLevel == privacyLevel) return
			privacyLevel = selectedLevel

			currentUser?.let { user ->
				(user as UserImpl).setWorkoutPrivacy(privacyLevel)
			}
			// Each change is saved to the user at once, and the outcome comes back in
			// MySaveUserCallback.
			userManager.updateUser(currentUser, MySaveUserCallback())
		}

		override fun onNothingSelected(parent: AdapterView<*>?) {}
	}

	inner class TextFieldFocusListener : View.OnFocusChangeListener {
		override fun onFocusChange(v: View, hasFocus: Boolean) {
			// Gaining focus shows the background frame; losing focus hides the frame and the
			// keyboard only when neither field keeps focus.
			if (hasFocus) {
				val isNotesInputFocused = v == binding.workoutNotes.textInputEditText

				MmfLogger.debug(RecordSaveFragment::class.java, "text field gained focus: notes=$isNotesInputFocused", false)
				binding.frameBackground.visibility = View.VISIBLE

				return
			}

			// When workout header loses focus with no text, reset to original workout name
			if (v == binding.workoutHeader.textInputEditText && binding.workoutHeader.textInputEditText?.text?.isEmpty() == true) {
				// Restores the localized default name, not any name typed earlier.
				binding.workoutHeader.setValueText(workoutName)
			}
			// If any text view is focused, don't hide
			if (anyInputFocused()) {
				// focus moved from one text field to another
				return
			}
			MmfLogger.debug(RecordSaveFragment::class.java, "text field lost focus, hiding keyboard", false)
			hideKeyboard(v)
			binding.frameBackground.visibility = View.GONE
		}
	}
}
