/*
 * Logs a new manual workout or edits an existing one, and optionally a training-plan session
 * workout. onCreateSafe reads the training-plan arguments. onCreateViewSafe builds the shared
 * Model either from a WorkoutInfo handed over through the memory cache or from a background task
 * that fills in a fresh one. Then either the activity-type fetch or that task lays out the fields
 * for the type's group and renders them. Each field listener writes its parsed value into
 * model.workoutInfo and chains recalculation of distance, pace, speed, calories and the default
 * name, except where an override flag records user input. Saving hands a PendingWorkout to the
 * pending-workout manager, and its callback caches the result, sets the activity result, navigates
 * and sends analytics.
 */
package com.velvadex.android.activity.workout;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.util.ArrayUtils;
import com.velvadex.android.R;
import com.velvadex.android.activity.WebViewFragment;
import com.velvadex.android.activity.activitytype.ActivityTypesFragment;
import com.velvadex.android.activity.components.CollapsibleLayout;
import com.velvadex.android.activity.components.EditTextWithLabel;
import com.velvadex.android.activity.components.TextWithLabel;
import com.velvadex.android.activity.dialog.DurationDialog;
import com.velvadex.android.activity.dialog.PaceDialog;
import com.velvadex.android.activity.dialog.PrivacyDialog;
import com.velvadex.android.activity.dialog.TimeDialog;
import com.velvadex.android.activity.feed.list.fragment.ActivityFeedFragment;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.activity.format.WeightFormat;
import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.activity.route.RoutesFragment;
import com.velvadex.android.analytics.ActivityFeedAnalyticsHelper;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.cache.WorkoutInfoMemoryCache;
import com.velvadex.android.cache.WorkoutMemoryCache;
import com.velvadex.android.common.CalorieCalculator;
import com.velvadex.android.common.DateTime;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.config.scope.ForApplication;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.dal.workouts.PendingWorkoutSource;
import com.velvadex.android.dal.workouts.WorkoutInfo;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.dal.workouts.pending.PendingWorkout;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.dal.workouts.pending.WorkoutConverter;
import com.velvadex.android.gymworkouts.GymWorkoutManager;
import com.velvadex.android.gymworkouts.sdk.GymWorkouts;
import com.velvadex.android.record.prefs.RecordSettingsStorage;
import com.velvadex.android.storage.model.WorkoutActivityTypeGroup;
import com.velvadex.android.sync.shealth.SHealthSyncManager;
import com.velvadex.android.trainingplan.TrainingPlanSettings;
import com.velvadex.android.ui.widget.MenuItemIconCompat;
import com.velvadex.android.workout.DeleteWorkoutDialog;
import com.velvadex.android.workout.WorkoutDetailsBundleBuilder;
import com.velvadex.android.workout.WorkoutDetailsFragment;
import com.ua.zenvenix.DeleteCallback;
import com.ua.zenvenix.FetchCallback;
import com.ua.zenvenix.MeasurementSystem;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.activitytype.ActivityTypeManager;
import com.ua.zenvenix.activitytype.ActivityTypeRef;
import com.ua.zenvenix.cache.CachePolicy;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSession;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionManager;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionRef;
import com.ua.zenvenix.internal.trainingplan.util.TrainingPlanUtil;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.privacy.Privacy;
import com.ua.zenvenix.route.Route;
import com.ua.zenvenix.user.User;
import com.ua.zenvenix.workout.Workout;
import com.ua.zenvenix.workout.WorkoutManager;
import com.ua.zenvenix.workout.WorkoutRef;

import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Most handlers below dereference model.workoutInfo without a null check, so user interaction
 * relies on it having been set, either from the cached info named in the arguments or by
 * MyCreateNewWorkoutInfoTask.
 */
public class WorkoutEditFragment extends BaseFragment {

	/**
	 * Used both as an argument key and as a result extra; in both places the value is a key into
	 * WorkoutInfoMemoryCache, not the workout itself.
	 */
	public static final String WORKOUT_INFO_KEY = "workoutInfo"; // Data type: String - ref key to workout
	public static final String ACTIVITY_TYPE_KEY = "activityType"; // Data type: ActivityType
	/**
	 * When true, a successful save opens the bad-GPS help dialog instead of the usual navigation.
	 */
	public static final String LEARN_BAD_GPS_KEY = "learnBadGps"; // Data type: boolean
	/**
	 * When true, a successful new save shows the activity feed in this host rather than the
	 * workout details screen.
	 */
	public static final String IS_HOME = "isHome";

	/**
	 * Root activity type ids, compared as strings with getRootRef().getId(), for which the gym
	 * routine prompt may be shown.
	 */
	private static final String[] GYM_WORKOUTS_ACTIVITIES = {"12", "14", "18"};

	/**
	 * Request codes passed to the host's show() and matched again in onActivityResultSafe.
	 */
	private static final int REQUEST_WORKOUT_ACTIVITY = 1;
	private static final int REQUEST_ROUTE = 2;

	private static final String MODEL_KEY = "workoutEditModel";
	/**
	 * Tag put on the name field just before a programmatic setValueText, so NameOnChangeListener
	 * can tell that change from typing; the listener clears it on the next change.
	 */
	private static final String NON_USER_TAG = "nonUser";
	// the limit for miles and km workouts
	private static final double MAX_DISTANCE = 999.99;

	@Inject
	ActivityTypeManagerHelper activityTypeManagerHelper;

	@Inject
	CalorieCalculator calorieCalculator;

	@Inject
	DistanceFormat distanceFormat;

	@ForApplication
	@Inject
	GymWorkoutManager gymWorkoutManager;

	@Inject
	PendingWorkoutManager pendingWorkoutManager;

	@Inject
	DurationFormat durationFormat;

	@Inject
	MmfSystemTime mmfSystemTime;

	@ForApplication
	@Inject
	WorkoutManager workoutManager;

	@Inject
	ActivityFeedAnalyticsHelper activityFeedAnalyticsHelper;

	@Inject
	WorkoutMemoryCache workoutMemoryCache;

	@Inject
	WorkoutInfoMemoryCache workoutInfoMemoryCache;

	@Inject
	Provider<PrivacyDialog> privacyDialogProvider;

	@ForApplication
	@Inject
	ActivityTypeManager activityTypeManager;

	@ForApplication
	@Inject
	UserManager userManager;

	@Inject
	WorkoutNameFormat workoutNameFormat;

	@Inject
	RecordSettingsStorage recordSettingsStorage;

	@Inject
	WeightFormat weightFormat;

	@Inject
	PaceSpeedFormat paceSpeedFormat;

	@ForApplication
	@Inject
	TrainingPlanSessionManager tpSessionManager;

	@Inject
	WorkoutConverter workoutConverter;

	@Inject
	SHealthSyncManager sHealthSyncManager;

	private CollapsibleLayout moreStatsPanel;
	private LinearLayout workoutInfo;
	private LinearLayout basicStatsView;
	private LinearLayout moreStatsView;

	private LinearLayout gymWorkoutEntryPointView;

	/**
	 * Training-plan values from the arguments; updatedWorkoutInfoViews re-applies the type and
	 * date on every refresh, while distance and duration are applied once.
	 */
	private ActivityType sessionActivityType;
	private Double sessionDistance;
	private Integer sessionDuration;
	private Calendar sessionSelectedDate;

	private EditTextWithLabel workoutName;
	private TextWithLabel workoutDate;
	private TextWithLabel workoutStartTime;
	private TextWithLabel workoutType;
	private TextWithLabel workoutRoute;
	private EditTextWithLabel workoutNotes;
	private EditTextWithLabel workoutDistance;
	private TextWithLabel workoutDuration;
	private EditTextWithLabel workoutCalories;
	private EditTextWithLabel workoutHeartRate;
	private TextWithLabel workoutPace;
	private EditTextWithLabel workoutSpeed;
	private EditTextWithLabel workoutRepetitions;
	private EditTextWithLabel workoutPower;
	private EditTextWithLabel workoutCadence;
	private EditTextWithLabel workoutWeight;
	private EditTextWithLabel workoutPoolLength;
	private TextView workoutPrivacy;
	private MenuItem saveMenuItem;
	private MenuItem deleteMenuItem;

	private Model model;
	private MeasurementSystem measurementSystem;
	private User currentUser;
	/**
	 * Set to true when a deletion starts; while true, the save and delete actions are ignored and
	 * updateMenuItems hides both items.
	 */
	private boolean inProgress;
	private MyCreateNewWorkoutInfoTask createNewWorkoutInfoTask;

	/**
	 * These ensure the session distance and duration are copied into the workout only on the first
	 * refresh, so later edits by the user are not overwritten.
	 */
	private boolean modelDistanceSet = false;
	private boolean modelDurationSet = false;
	/**
	 * Filled by MyFetchSessionCallback; when non-null, a successful save returns its id and links
	 * the workout's local id to the session href.
	 */
	private TrainingPlanSession session;
	private TrainingPlanSessionRef sessionRef;

	/**
	 * Edit state for one screen. The override flags stop the autocomplete helpers from replacing
	 * values the user typed, and workoutInfo is the object that is finally saved.
	 */
	private static class Model implements Parcelable {
		private boolean isDistanceUserOverride = false;
		private boolean isCalorieUserOverride = false;
		private boolean isPaceUserOverride = false;
		private boolean isSpeedUserOverride = false;
		private boolean isNameUserOverride = false;
		private boolean isLearnBadGps = false;
		private boolean isHome = false;

		private WorkoutInfo workoutInfo;
		private ActivityType activityType;
		private boolean isCreateNew;
		private Integer poolLength;
		private String workoutNameOriginal;

		public Model() {
			super();
		}

		/**
		 * Reads the fields in exactly the order writeToParcel writes them; a change to one method
		 * must be matched in the other.
		 */
		private Model(Parcel in) {
			isDistanceUserOverride = in.readByte() != 0;
			isCalorieUserOverride = in.readByte() != 0;
			isPaceUserOverride = in.readByte() != 0;
			isSpeedUserOverride = in.readByte() != 0;
			// WorkoutInfo travels as a Serializable while the activity type uses its Parcelable
			// form.
			workoutInfo = (WorkoutInfo)in.readSerializable();
			activityType = in.readParcelable(ActivityType.class.getClassLoader());
			isCreateNew = in.readByte() != 0;
			// readValue and writeValue keep a null pool length distinct from zero.
			poolLength = (Integer) in.readValue(Integer.class.getClassLoader());
			workoutNameOriginal = in.readString();
			isLearnBadGps = in.readByte() != 0;
			isHome = in.readByte() != 0;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeByte((byte) (isDistanceUserOverride ? 1 : 0));
			dest.writeByte((byte) (isCalorieUserOverride ? 1 : 0));
			dest.writeByte((byte) (isPaceUserOverride ? 1 : 0));
			dest.writeByte((byte) (isSpeedUserOverride ? 1 : 0));
			dest.writeSerializable(workoutInfo);
			dest.writeParcelable(activityType, flags);
			dest.writeByte((byte) (isCreateNew ? 1 : 0));
			dest.writeValue(poolLength);
			dest.writeString(workoutNameOriginal);
			dest.writeByte((byte) (isLearnBadGps ? 1 : 0));
			dest.writeByte((byte) (isHome ? 1 : 0));
		}

		public static final Creator<Model> CREATOR = new Creator<Model>() {
			@Override
			public Model createFromParcel(Parcel in) {
				return new Model(in);
			}

			@Override
			public Model[] newArray(int size) {
				return new Model[size];
			}
		};
	}

	@Override
	protected void inject() {
		getFragmentComponent().inject(this);
	}

	public static final String ARG_SESSION_HREF = "sessionHref";
	public static final String ARG_SESSION_ACTIVITY_TYPE =  "ARG_SESSION_ACTIVITY_TYPE";
	public static final String ARG_SESSION_DISTANCE =  "ARG_SESSION_DISTANCE";
	public static final String ARG_SESSION_DURATION =  "ARG_SESSION_DURATION";
	public static final String ARG_SESSION_SELECTED_DATE =  "ARG_SESSION_SELECTED_DATE";

	public static Bundle createArgs() {
		return new Bundle();
	}

	/**
	 * The distance goes straight into setDistanceMeters and the duration into setTimeTaken with no
	 * conversion, so callers must pass them in those stored units.
	 */
	public static Bundle createArgs(String tpSessionHref, ActivityType activityType,
									Double distance, Integer duration, Calendar selectedDate) {
		Bundle args = createArgs();
		args.putString(ARG_SESSION_HREF, tpSessionHref);
		args.putParcelable(ARG_SESSION_ACTIVITY_TYPE, activityType);
		args.putSerializable(ARG_SESSION_DISTANCE, distance);
		args.putSerializable(ARG_SESSION_DURATION, duration);
		args.putSerializable(ARG_SESSION_SELECTED_DATE, selectedDate);
		return args;
	}

	/**
	 * Without a key the fragment builds a brand new WorkoutInfo and treats the screen as a new
	 * log.
	 */
	public static Bundle createArgs(String workoutInfoKey, ActivityType activityType, boolean isLearnBadGps) {
		Bundle args = new Bundle();
		if(workoutInfoKey != null) {
			args.putString(WORKOUT_INFO_KEY, workoutInfoKey);
		}
		args.putParcelable(ACTIVITY_TYPE_KEY, activityType);
		args.putBoolean(LEARN_BAD_GPS_KEY, isLearnBadGps);
		return args;
	}

	/**
	 * Only the home flag is set; no workout key is present, so this always leads to creating a new
	 * workout.
	 */
	public static Bundle createArgs(boolean isHome) {
		Bundle args = new Bundle();
		args.putBoolean(IS_HOME, isHome);
		return args;
	}

	/**
	 * Returns NONE when the model has no type or the helper cannot map it, so
	 * setupButtonsByActivityType falls back to the run/walk layout.
	 */
	private WorkoutActivityTypeGroup getWorkoutActivityTypeGroup() {

		WorkoutActivityTypeGroup activityTypeGroup = WorkoutActivityTypeGroup.NONE;
		ActivityType activityType = model.activityType;

		if (activityType != null) {
			activityTypeGroup = activityTypeManagerHelper.getActivityTypeGroup(activityType);
			if (activityTypeGroup == null) {
				activityTypeGroup = WorkoutActivityTypeGroup.NONE;
			}
		}
		return activityTypeGroup;
	}

	/**
	 * Does nothing once the user has touched the calories field. It needs a user, a type and a
	 * duration, while distance may be null. A result is written to both the model and the field
	 * text.
	 */
	private void autoCompleteCalories() {
		if (!model.isCalorieUserOverride) {

			ActivityType activity =  model.activityType;
			Integer duration = model.workoutInfo.getTimeTaken();

			if(currentUser != null && activity != null && duration != null){

				Double distMeters = null;

				if (model.workoutInfo.getDistanceMeters() != null) {
					distMeters = model.workoutInfo.getDistanceMeters();
				}

				Integer calories;
				// A null result from the calculator leaves the stored calories and the field
				// unchanged.
				calories = calorieCalculator.calculateCalories(distMeters, duration, model.activityType);

				if (calories != null) {
					model.workoutInfo.setCaloriesBurned(calories);
					workoutCalories.getValue().setText(String.format(Locale.getDefault(), "%d", model.workoutInfo.getCaloriesBurned()));
				}
			}
		}
	}

	/**
	 * For swims, distance is pool length times laps, both taken as meters; for example, 25 m and
	 * 40 laps give 1000.0 m. It is skipped when the user typed a distance.
	 */
	private void autoCompleteDistanceFromPoolLengthAndLaps() {
		if (!model.isDistanceUserOverride) {
			if (model.poolLength != null	&&
					model.workoutInfo.getRepetitions() != null) {

				// After the new distance is stored, the display, pace/speed and calories are
				// refreshed in that order, because calories read the new distance.
				model.workoutInfo.setDistanceMeters((double) (model.poolLength * model.workoutInfo.getRepetitions()));

				updateWorkoutDistanceViews();

				autoCompleteSpeedPaceFromDistanceTime();

				autoCompleteCalories();
			}
		}
	}

	/**
	 * Stores the pace as minutes per mile even for metric users; only the field text is formatted
	 * in the user's units, directly from seconds per meter.
	 */
	private void autoCompletePace(double secondsPerMeter) {
		if (!model.isPaceUserOverride) {
			// Always calculate as minutes/mile
			// Distance format handles conversion
			double minutesPerMile = Utils.secondsPerMeterToMinutesPerMile(secondsPerMeter);
			model.workoutInfo.setAvgPace(minutesPerMile);

			workoutPace.setValueText(paceSpeedFormat.formatPace(secondsPerMeter, true));
		}
	}

	/**
	 * Stores the speed as mph regardless of the display units; the text field is formatted from
	 * the seconds-per-meter value.
	 */
	private void autoCompleteSpeed(double secondsPerMeter) {
		if (!model.isSpeedUserOverride) {

			// Always calculate as mph
			// Distance format handles conversion
			double mph = Utils.secondsPerMeterToMilesPerHour(secondsPerMeter);

			model.workoutInfo.setAvgSpeed(mph);

			// An infinite mph leaves the field blank instead of formatting it, but the infinite
			// value has already been stored in the model.
			if(Double.isInfinite(mph)){
				workoutSpeed.setValueText("");
			} else {
				workoutSpeed.setValueText(paceSpeedFormat.formatSpeed(secondsPerMeter, true));
			}
		}
	}

	/**
	 * Derives seconds per meter from the stored time and distance; for example, 3600 s over 10000
	 * m gives 0.36 s/m, which feeds both pace and speed.
	 */
	private void autoCompleteSpeedPaceFromDistanceTime() {
		Double distanceMeters = model.workoutInfo.getDistanceMeters();
		Integer seconds = model.workoutInfo.getTimeTaken();
		// A zero distance is excluded so the division never happens with it; a null time or
		// distance also skips the update.
		if ((distanceMeters != null) && (seconds != null) && (distanceMeters != 0)) {
			double secondsPerMeter = seconds / distanceMeters;
			autoCompletePace(secondsPerMeter);
			// A zero time gives 0 s/m, which still updates pace but skips speed.
			if (secondsPerMeter > 0) {
				autoCompleteSpeed(secondsPerMeter);
			}
		}
	}

	/**
	 * Sends the tap event before opening the routine builder; nothing opens when no host activity
	 * is attached.
	 */
	private void onCtaClicked(View v) {
		analytics.trackGenericEvent("log_workout_routines_prompt_tapped");
		if(getHostActivity() != null) {
			GymWorkouts.getInstance().showRoutineBuilder(getHostActivity());
		}
	}

	/**
	 * Only shows a confirmation; the actual deletion happens in DeleteWorkout when the positive
	 * button is pressed.
	 */
	private void deleteWorkout() {
		if (!inProgress) {

			DialogInterface.OnClickListener positiveListener = new DeleteWorkout();
			DeleteWorkoutDialog deleteWorkoutDialog = new DeleteWorkoutDialog(positiveListener);
			deleteWorkoutDialog.show(getParentFragmentManager(), "DELETE_DIALOG");
		}
	}

	/**
	 * Result of the server delete. On success it returns RESULT_FIRST_USER so the caller can tell
	 * a deletion from a save's RESULT_OK. On failure it shows an alert and stops the spinner.
	 */
	private class MyDeleteCallback implements DeleteCallback<WorkoutRef> {

		@Override
		public void onDeleted(WorkoutRef itemRef, UaException exception) {
			if (exception == null) {

				setResult(Activity.RESULT_FIRST_USER);
				finish();
				analytics.trackGenericEvent(AnalyticsManager.EventCategory.WORKOUT, "workout_deleted", "from_edit");
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setMessage(R.string.deleteWorkoutFailed);
				builder.setPositiveButton(R.string.ok, null);
				builder.show();

				getHostActivity().showToolbarLoadingSpinner(false);
			}
		}
	}

	/**
	 * Positive action of the delete confirmation dialog.
	 */
	class DeleteWorkout implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Set before the asynchronous delete so repeated taps on save or delete are ignored.
			inProgress = true;
			getHostActivity().showToolbarLoadingSpinner(true);
			// The ref is built from the server workout id, which is why delete is offered only for
			// workouts that are not new.
			WorkoutRef workoutLocalRef = WorkoutRef.getBuilder().setId(model.workoutInfo.getWorkoutId()).build();
			workoutManager.deleteWorkout(workoutLocalRef, new MyDeleteCallback());
			// delete the workout from S Health also
			sHealthSyncManager.deleteWorkout(workoutLocalRef);
		}
	}

	/**
	 * Every button path, and the already-hidden path, ends in finish(). The neutral button stores
	 * a setting so later saves skip the dialog and finish at once.
	 */
	private void learnMoreAboutBadGps() {
		if (!recordSettingsStorage.isHideLearnMoreGps()) {
			DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
						case DialogInterface.BUTTON_POSITIVE:
							WebViewFragment.showGpsFaq(getHostActivity());
							break;
						case DialogInterface.BUTTON_NEUTRAL:
							recordSettingsStorage.setHideLearnMoreGps(true);
							break;
					}
					// Runs after any of the three buttons, so the screen closes whichever button
					// the user chose.
					finish();
				}
			};
			AlertDialog learMoreDialog = new AlertDialog.Builder(getActivity()).create();

			learMoreDialog.setTitle(getString(R.string.learnMore));
			learMoreDialog.setMessage(getString(R.string.learnMoreGpsMsg));

			learMoreDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.learnMore), dialogClickListener);
			learMoreDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.noThanks), dialogClickListener);
			learMoreDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.doNotPrompt), dialogClickListener);

			learMoreDialog.show();
		} else {
			finish();
		}
	}

	/**
	 * Re-evaluates the gym prompt on each resume; before the type is known, the model's type is
	 * null and the prompt is hidden.
	 */
	@Override
	public void onResumeSafe() {
		showGymWkosCTA(model.activityType);
	}

	/**
	 * Cancels a pending new-workout task when the fragment stops and clears the field, so a later
	 * onCreateViewSafe can start a fresh one.
	 */
	@Override
	public void onStopSafe() {
		if (createNewWorkoutInfoTask != null) {
			createNewWorkoutInfoTask.cancel();
			createNewWorkoutInfoTask = null;
		}
	}

	@Override
	public String getAnalyticsKey() {
		return "workout_create_or_edit";
	}

	/**
	 * Builds the Model from the arguments, decides between create and edit, creates all field
	 * widgets, and starts the asynchronous step that lays them out.
	 */
	@Override
	public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FragmentActivity activity = getActivity();

		View view = inflater.inflate(R.layout.workout_edit, container, false);
		workoutInfo = (LinearLayout) view.findViewById(R.id.workoutInfo);
		basicStatsView = (LinearLayout) view.findViewById(R.id.basicInfo);
		moreStatsView = (LinearLayout) view.findViewById(R.id.moreStats);
		moreStatsPanel = view.findViewById(R.id.moreStatsView);

		// The measurement system is captured once here; the distance and weight listeners use it
		// to interpret typed values.
		currentUser = userManager.getCurrentUser();

		measurementSystem = currentUser.getDisplayMeasurementSystem();
		gymWorkoutEntryPointView  = view.findViewById(R.id.entry_point_Log_legacy_container);
		view.findViewById(R.id.get_started_btn).setOnClickListener(v -> onCtaClicked(v));

		model = new Model();
		Bundle args = getArguments();
		if (args != null) {
			String workoutInfoKey = args.getString(WORKOUT_INFO_KEY);
			if(workoutInfoKey != null) {
				// The WorkoutInfo itself is not in the arguments; it is taken out of the memory
				// cache under the key the caller stored.
				model.workoutInfo = workoutInfoMemoryCache.remove(workoutInfoKey);
			} else {
				model.workoutInfo = null;
			}
			model.isLearnBadGps = args.getBoolean(LEARN_BAD_GPS_KEY, false);
			model.activityType = args.getParcelable(ACTIVITY_TYPE_KEY);
			model.isHome = args.getBoolean(IS_HOME, false);
		}

		// If no workout is passed in, may need to create one
		// Workout could be fully created and as a result have an id.
		if (model.workoutInfo != null) {

			// The stored name is kept before a default name is replaced by its localized form for
			// display.
			model.workoutNameOriginal = model.workoutInfo.getName();
			if (model.workoutInfo.isDefaultName() != null && model.workoutInfo.isDefaultName()) {
				model.workoutInfo.setName(workoutNameFormat.getLocalizedWorkoutName(model.workoutInfo));
			}

			// A passed-in workout with no server id is still a new log, so the delete item stays
			// hidden and the create-mode title is used.
			model.isCreateNew = (model.workoutInfo.getWorkoutId() == null);
		} else {
			// The null check keeps a second creation task from starting while one is already
			// pending.
			if (createNewWorkoutInfoTask == null) {
				createNewWorkoutInfoTask = new MyCreateNewWorkoutInfoTask();
				createNewWorkoutInfoTask.execute();
			}
			model.isCreateNew = true;
		}

		// The title depends on create versus edit mode.
		if (model.isCreateNew) {
			getHostActivity().setContentTitle(R.string.logWorkout);
		} else {
			getHostActivity().setContentTitle(R.string.editWorkout);
		}

		setHasOptionsMenu(true);

		int defaultFlags = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;

		// All field widgets are created here but not attached; setupButtonsByActivityType later
		// chooses which ones appear, based on the activity type group.
		workoutName = new EditTextWithLabel(activity, R.string.name, defaultFlags, new NameOnChangeListener());

		workoutName.getValue().setSelectAllOnFocus(true);
		// Selecting everything on focus lets a generated name be replaced by typing over it.
		workoutName.setValueText(model.workoutInfo.getName());

		workoutDate = new TextWithLabel(activity, R.string.date, new DateOnClickListener());
		workoutType = new TextWithLabel(activity, R.string.type, new ActivityTypeOnClickListener());
		workoutRoute = new TextWithLabel(activity, R.string.selectRoute, new RouteOnClickListener());

		workoutPrivacy = (TextView) view.findViewById(R.id.workoutPrivacy);
		LinearLayout privacyRow = (LinearLayout) view.findViewById(R.id.privacyRow);
		privacyRow.setOnClickListener(new PrivacyOnClickListener());

		// Decimal fields accept either ',' or '.', and DecimalOnChangeListener normalizes them to
		// the locale separator.
		workoutDistance = new EditTextWithLabel(activity, R.string.distance, InputType.TYPE_NUMBER_FLAG_DECIMAL, new DistanceOnChangeListener());
		workoutDuration = new TextWithLabel(activity, R.string.duration, new DurationOnClickListener());
		workoutCalories = new EditTextWithLabel(activity, R.string.calories, InputType.TYPE_CLASS_NUMBER, new CalorieTextWatcher());
		// Touching the calories field marks it as user-owned, even if the value is not changed, so
		// later distance or duration edits stop recalculating calories.
		workoutCalories.setOnViewTouchListener(new CaloriesOnTouchListener());
		workoutHeartRate = new EditTextWithLabel(activity, R.string.heartrate, InputType.TYPE_CLASS_NUMBER, new HeartRateOnChangeListener());
		workoutNotes = new EditTextWithLabel(activity, R.string.notes, InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_CLASS_TEXT, new NotesOnChangeListener());
		workoutPace = new TextWithLabel(activity, R.string.pace, new PaceOnClickListener());
		workoutSpeed = new EditTextWithLabel(activity, R.string.speed, InputType.TYPE_NUMBER_FLAG_DECIMAL, new SpeedOnChangeListener());
		workoutRepetitions = new EditTextWithLabel(activity, R.string.repetitions, InputType.TYPE_CLASS_NUMBER, new RepetitionsOnChangeListener());
		workoutPower = new EditTextWithLabel(activity, R.string.power, InputType.TYPE_CLASS_NUMBER, new PowerOnClickListener());
		workoutCadence = new EditTextWithLabel(activity, R.string.bikeCadence, InputType.TYPE_CLASS_NUMBER, new CadenceOnChangeListener());
		workoutWeight = new EditTextWithLabel(activity, R.string.weight, InputType.TYPE_NUMBER_FLAG_DECIMAL, new WeightOnChangeListener());
		workoutPoolLength = new EditTextWithLabel(activity, R.string.poolLength, InputType.TYPE_CLASS_NUMBER, new PoolLengthOnChangeListener());
		workoutStartTime = new TextWithLabel(activity, R.string.startTime, new StartTimeOnClickListener());

		// For an existing workout, the layout and values are filled only when this fetch returns;
		// in the create path, the creation task's onPostExecute does it instead.
		if (model.workoutInfo != null && model.workoutInfo.getActivityTypeId() != null) {
			activityTypeManager.fetchActivityType(
					ActivityTypeRef.getBuilder().setActivityTypeId(model.workoutInfo.getActivityTypeId()).build(),
					new MyFetchActivityTypeCallback());
		}

		return view;
	}

	/**
	 * The layout and views are built even when the fetch fails, using whatever type the model
	 * already holds, or the NONE layout when there is none.
	 */
	private class MyFetchActivityTypeCallback implements FetchCallback<ActivityType> {

		@Override
		public void onFetched(ActivityType fetchedActivityType, UaException exception) {
			if (exception == null) {
				model.activityType = fetchedActivityType;
			} else {
				MmfLogger.error("Error fetching activity type", exception);
			}
			// The layout must be rebuilt before the values are rendered, since rendering writes
			// into the widgets the layout attaches.
			setupButtonsByActivityType(false);
			updatedWorkoutInfoViews();
		}
	}

	/**
	 * Both items are added at order 1 with icons; updateMenuItems then shows only the ones valid
	 * for the current state.
	 */
	@Override
	public void onCreateOptionsMenuSafe(Menu menu, MenuInflater inflater) {
		deleteMenuItem = menu.add(Menu.NONE, R.id.deleteWorkout, 1, R.string.save);
		MenuItemIconCompat.setIcon(getContext(), deleteMenuItem, R.drawable.ic_trash_black);
		MenuItemCompat.setShowAsAction(deleteMenuItem, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);

		// Save and delete are recognized by their ids in onOptionsItemSelectedSafe, not by their
		// titles.
		saveMenuItem = menu.add(Menu.NONE, R.id.saveWorkout, 1, R.string.save);
		MenuItemIconCompat.setIcon(getContext(), saveMenuItem, R.drawable.ic_check_black);
		MenuItemCompat.setShowAsAction(saveMenuItem, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);

		updateMenuItems();
	}

	@Override
	public boolean onOptionsItemSelectedSafe(MenuItem item) {
		boolean processed = true;
		switch (item.getItemId()) {
			case R.id.saveWorkout:
				if (!inProgress) {
					saveWorkout();
				}
				break;
			case R.id.deleteWorkout:
				if (!inProgress) {
					deleteWorkout();
				}
				break;
			default:
				processed = false;
				break;
		}
		return processed;
	}

	/**
	 * The notifications icon appears only while logging a new workout.
	 */
	@Override
	protected boolean showNotificationsMenuIcon() {
		return model.isCreateNew;
	}

	/**
	 * Save needs a WorkoutInfo to exist; delete needs a workout that already exists on the server.
	 * Both hide while a deletion is in progress.
	 */
	private void updateMenuItems() {
		saveMenuItem.setVisible((!inProgress && model.workoutInfo != null));
		deleteMenuItem.setVisible((!inProgress && !model.isCreateNew));
	}

	/**
	 * Handles results from the activity type picker and the route picker started by the click
	 * listeners below.
	 */
	@Override
	public void onActivityResultSafe(int requestCode, int resultCode, Intent data) {
		ActivityType activity;

		switch (requestCode) {
			case REQUEST_WORKOUT_ACTIVITY:
				if (resultCode == Activity.RESULT_OK) {
					// The selected type is read from the same extra key the activity types screen
					// uses.
					activity = (ActivityType) data.getParcelableExtra("ActivityTypesFragment.selectedActivity");
					// The name and layout are updated only when the type really changed; picking
					// the same type id again does nothing.
					if ((model.workoutInfo != null) && (model.activityType != null) && (activity != null)
							&& (!activity.getRef().getId().equals(model.activityType.getRef().getId()))) {

						// Builds the default name for the old type first, so a name still equal to
						// it can be recognized as untouched.
						String date = workoutNameFormat.getLocalizedWorkoutName(model.workoutInfo, model.activityType);

						model.activityType = activity;
						model.workoutInfo.setActivityTypeId(model.activityType.getRef().getId());

						// The name is regenerated for the new type when it still matches the old
						// default or the user never typed a name.
						if (model.workoutInfo.getName().equals(date) || !model.isNameUserOverride){
							date = workoutNameFormat.getLocalizedWorkoutName(model.workoutInfo, model.activityType);
							model.workoutInfo.setName(date);
						}

						setupButtonsByActivityType(true);
						autoCompleteCalories();
						updatedWorkoutInfoViews();

						// The chosen type is stored on a background thread;
						// MyCreateNewWorkoutInfoTask reads it as the starting type for the next
						// new log.
						new SaveRecentActivityTask(activity).execute();

						showGymWkosCTA(activity);
					}
				}
				break;
			case REQUEST_ROUTE:
				// The route's id and name are always stored, but its distance replaces the workout
				// distance only when it is positive.
				if (resultCode == Activity.RESULT_OK) {
					// get the selected route
					Route route = (Route) data.getExtras().get("route");

					// update workout info with the route
					model.workoutInfo.setRouteId(Long.valueOf(route.getRef().getId()));
					// Route distance is applied without setting isDistanceUserOverride, so
					// pool-length autocompletion can still replace it later.
					model.workoutInfo.setRouteName(route.getName());
					if (route.getDistanceMeters() > 0){
						double distance = route.getDistanceMeters();
						model.workoutInfo.setDistanceMeters(distance);
						if (!model.isNameUserOverride){
							model.workoutInfo.setName(workoutNameFormat.getLocalizedWorkoutName(model.workoutInfo));
						}
						autoCompleteSpeedPaceFromDistanceTime();
						autoCompleteCalories();
					}

					// The views and layout are refreshed even when the route has no distance, so
					// the route name shows.
					updatedWorkoutInfoViews();
					setupButtonsByActivityType(true);
				}
				break;
		}
	}

	/**
	 * Runs the helper's store of the recently used type off the UI thread.
	 */
	private class SaveRecentActivityTask extends ExecutorTask<Void, Void, Void> {

		ActivityType activityType;

		public SaveRecentActivityTask(ActivityType activityType) {
			this.activityType = activityType;
		}

		@Override
		protected Void onExecute(Void... params) {
			activityTypeManagerHelper.setSelectedLogActivityType(activityType);

			return null;
		}
	}

	/**
	 * Runs before the view is created, so the session values are ready for the first call to
	 * updatedWorkoutInfoViews.
	 */
	@Override
	public void onCreateSafe(Bundle savedInstanceState) {
		Bundle args = getArguments();
		if (args != null) {
			String sessionHref = args.getString(ARG_SESSION_HREF);
			if (sessionHref != null && sessionHref.length() > 0) {
				// The session ref id is parsed out of the href, and the full href is kept for
				// TrainingPlanSettings after a save.
				sessionRef = new TrainingPlanSessionRef(String.valueOf(TrainingPlanUtil.parseHrefId(sessionHref)),
						sessionHref);

				// The session is read from the cache only, ignoring age; whatever the callback
				// receives, including null on error, becomes the session.
				tpSessionManager.fetchTrainingPlanSession(sessionRef, CachePolicy.CACHE_ONLY_IGNORE_MAX_AGE,
						new MyFetchSessionCallback());
			}
			sessionActivityType = args.getParcelable(ARG_SESSION_ACTIVITY_TYPE);
			sessionDuration = (Integer) args.getSerializable(ARG_SESSION_DURATION);
			sessionDistance = (Double) args.getSerializable(ARG_SESSION_DISTANCE);
			sessionSelectedDate = (Calendar) args.getSerializable(ARG_SESSION_SELECTED_DATE);
		}
	}

	/**
	 * Stores the fetched session for the save callback; no view is refreshed.
	 */
	private class MyFetchSessionCallback implements FetchCallback<TrainingPlanSession> {
		@Override
		public void onFetched(TrainingPlanSession fetchedSession, UaException exception) {
			session = fetchedSession;
		}
	}

	/**
	 * The isAdded check lets this be called safely from asynchronous callbacks after the fragment
	 * has detached.
	 */
	private void updateWorkoutDistanceViews() {
		if (model.workoutInfo != null && isAdded()) {

			if(model.workoutInfo.getDistanceMeters() != null){
				double distance = model.workoutInfo.getDistanceMeters();

				workoutDistance.setValueText(distanceFormat.format(distance));
				workoutDistance.setUnitText(distanceFormat.getUnits());
			}
		}
	}

	/**
	 * Called after distance or duration changes; the name is regenerated only while it is still
	 * the default and the user has not typed one.
	 */
	private void updateWorkoutName() {
		if (!model.isNameUserOverride && model.workoutInfo.isDefaultName()){
			model.workoutInfo.setName(workoutNameFormat.getLocalizedWorkoutName(model.workoutInfo));
			// The tag must be set before setValueText so the resulting text change does not mark
			// the name as user-edited.
			workoutName.setTag(NON_USER_TAG);
			workoutName.setValueText(model.workoutInfo.getName());
		}
	}

	/**
	 * Applies any training-plan values to the model, then renders every field from
	 * model.workoutInfo. It is called after most changes, so it must stay cheap and repeatable.
	 */
	private void updatedWorkoutInfoViews() {
		if (model.workoutInfo != null && isAdded()) {

			// A session type is forced on every refresh, which is why type changes are blocked
			// while a session ref exists.
			if (sessionActivityType != null) {
				model.activityType = sessionActivityType;
				model.workoutInfo.setActivityTypeId(sessionActivityType.getRef().getId());
			}

			// The flag limits this to the first refresh; a later refresh keeps the distance the
			// user entered.
			if (sessionDistance != null  && !modelDistanceSet) {
				model.workoutInfo.setDistanceMeters(sessionDistance);
				modelDistanceSet = true;
			}

			if (sessionDuration != null && !modelDurationSet) {
				model.workoutInfo.setTimeTaken(sessionDuration);
				modelDurationSet = true;
			}

			// The displayed date falls back in this order: session date, start time, local create
			// date, server create date, then now.
			DateTime dateTime;

			// A session date overwrites the start time and regenerates the name on every refresh,
			// replacing any typed name.
			if (sessionSelectedDate != null) {
				dateTime = new DateTime(sessionSelectedDate.getTimeInMillis());
				model.workoutInfo.setStartDateTime(dateTime.getTime());

				String date = workoutNameFormat.getLocalizedWorkoutName(model.workoutInfo, model.activityType);
				model.workoutInfo.setName(date);

			} else if (model.workoutInfo.getStartDateTime() != null) {
				dateTime = new DateTime(model.workoutInfo.getStartDateTime());
			} else if (model.workoutInfo.getCreateDate() != null) {
				dateTime = new DateTime(model.workoutInfo.getCreateDate());
			} else if (model.workoutInfo.getServerCreateDate() != null) {
				dateTime = new DateTime(model.workoutInfo.getServerCreateDate());
			} else {
				dateTime = new DateTime();
			}

			if (model.workoutInfo.getName() != null && !model.workoutInfo.getName().isEmpty()) {
				workoutName.setValueText(model.workoutInfo.getName());
			}

			workoutDate.setValueText(dateTime.getDisplayDate(getContext()));

			if (model.activityType != null) {
				workoutType.setValueText(activityTypeManagerHelper.getNameLocale(model.activityType));
			}

			if (model.workoutInfo.getRouteName() != null) {
				workoutRoute.setValueText(model.workoutInfo.getRouteName());
			} else {
				workoutRoute.setValueText(getString(R.string.none));
			}

			// Privacy is shown from the workout's setting, which is either set by the creation
			// task or chosen in the privacy dialog.
			workoutPrivacy.setText(model.workoutInfo.getPrivacy().getStringId());

			if (model.workoutInfo.getDistanceMeters() != null) {
				workoutDistance.setValueText(distanceFormat.format(model.workoutInfo.getDistanceMeters()));
			}
			workoutDistance.setUnitText(distanceFormat.getUnits());

			// A missing duration is shown as a formatted zero, not left blank.
			if (model.workoutInfo.getTimeTaken() != null) {
				workoutDuration.setValueText(durationFormat.formatShort(model.workoutInfo.getTimeTaken()));
			} else {
				workoutDuration.setValueText(durationFormat.formatShort(0));
			}

			if (model.workoutInfo.getCaloriesBurned() != null) {
				workoutCalories.setValueText(model.workoutInfo.getCaloriesBurned().toString());
			}

			if (model.workoutInfo.getAvgHr() != null) {
				workoutHeartRate.setValueText(model.workoutInfo.getAvgHr().toString());
			}
			workoutHeartRate.setUnitText(getString(R.string.beatsPerMinute));

			if (model.workoutInfo.getAvgPace() != null) {
				// Pace is stored in minutes per mile and converted back to seconds per meter, so
				// the formatter can show the user's units.
				double secondsPerMeter = Utils.minPerMileToSecondsPerMeter(model.workoutInfo.getAvgPace().floatValue());
				workoutPace.setValueText(paceSpeedFormat.formatPace(secondsPerMeter, true));
			} else {
				workoutPace.setValueText(paceSpeedFormat.formatPace(0,true));
			}

			if (model.workoutInfo.getAvgSpeed() != null) {
				double secondsPerMeter = Utils.milesPerHourToSecondsPerMeter(model.workoutInfo.getAvgSpeed().floatValue());
				workoutSpeed.setValueText(paceSpeedFormat.formatSpeed(secondsPerMeter, true));
			}
			workoutSpeed.setUnitText(paceSpeedFormat.getSpeedUnits());

			if (model.workoutInfo.getNotes() != null) {
				workoutNotes.setValueText(model.workoutInfo.getNotes());
			}

			if (model.workoutInfo.getRepetitions() != null) {
				workoutRepetitions.setValueText(model.workoutInfo.getRepetitions().toString());
			}

			if (model.workoutInfo.getAvgPower() != null) {
				workoutPower.setValueText(model.workoutInfo.getAvgPower().toString());
			}

			if (model.workoutInfo.getAvgCadence() != null) {
				workoutCadence.setValueText(model.workoutInfo.getAvgCadence().toString());
			}

			// Weight is stored in pounds, converted to kilograms here, and weightFormat decides
			// the unit that is shown.
			if (model.workoutInfo.getWeightLbs() != null) {
				double kilos = Utils.lbsToKilos(model.workoutInfo.getWeightLbs());
				String weightStr = weightFormat.getWeight(kilos);
				workoutWeight.setValueText(weightStr);
			}
			workoutWeight.setUnitText(weightFormat.getUnits());

			if (model.poolLength != null) {
				workoutPoolLength.setValueText(model.poolLength.toString());
			}
			workoutPoolLength.setUnitText(getString(R.string.meter));

			workoutStartTime.setValueText(dateTime.getLocaleTime(getContext()));
		}
	}

	/**
	 * Rebuilds the three containers from scratch on each call; the widgets are reused, so each
	 * must be removed from its old parent before it is added again.
	 */
	private void setupButtonsByActivityType(boolean refresh) {

		WorkoutActivityTypeGroup actTypeGroup = getWorkoutActivityTypeGroup();

		// Each widget view is added to at most one container per call, so clearing all three first
		// avoids adding a view that still has a parent.
		workoutInfo.removeAllViews();
		basicStatsView.removeAllViews();
		moreStatsView.removeAllViews();

		workoutInfo.addView(workoutName.getView());
		workoutInfo.addView(workoutDate.getView());
		workoutInfo.addView(workoutType.getView());
		workoutInfo.addView(workoutNotes.getView());

		// Each group picks its own fields; any group not listed here gets only the name, date,
		// type and notes rows.
		switch (actTypeGroup) {
			case NONE:
			case INDOOR_RUN:
			case RUN:
			case WALK:
				moreStatsPanel.setVisibility(View.VISIBLE);

				workoutInfo.addView(workoutRoute.getView());
				basicStatsView.addView(workoutDistance.getView());
				basicStatsView.addView(workoutDuration.getView());

				moreStatsView.addView(workoutCalories.getView());
				moreStatsView.addView(workoutHeartRate.getView());
				moreStatsView.addView(workoutPace.getView());
				moreStatsView.addView(workoutSpeed.getView());

				workoutRepetitions.setHint(R.string.laps);
				moreStatsView.addView(workoutRepetitions.getView());

				moreStatsView.addView(workoutStartTime.getView());
				break;
			case BIKE:
				moreStatsPanel.setVisibility(View.VISIBLE);

				workoutInfo.addView(workoutRoute.getView());
				basicStatsView.addView(workoutDistance.getView());
				basicStatsView.addView(workoutDuration.getView());

				moreStatsView.addView(workoutCalories.getView());
				moreStatsView.addView(workoutHeartRate.getView());
				moreStatsView.addView(workoutPace.getView());
				moreStatsView.addView(workoutSpeed.getView());
				moreStatsView.addView(workoutCadence.getView());
				moreStatsView.addView(workoutPower.getView());

				moreStatsView.addView(workoutStartTime.getView());
				break;

			// For swims, distance sits under more stats because it is normally derived from laps
			// times pool length.
			case SWIM:
				moreStatsPanel.setVisibility(View.VISIBLE);

				basicStatsView.addView(workoutDuration.getView());

				workoutRepetitions.setHint(R.string.laps);
				basicStatsView.addView(workoutRepetitions.getView());

				basicStatsView.addView(workoutPoolLength.getView());

				moreStatsView.addView(workoutCalories.getView());
				moreStatsView.addView(workoutHeartRate.getView());
				// No route, pace or speed rows are attached for swims.
				moreStatsView.addView(workoutDistance.getView());

				moreStatsView.addView(workoutStartTime.getView());
				break;

			// Weight workouts hide the more-stats panel and put everything in the basic section.
			case WEIGHT:
				moreStatsPanel.setVisibility(View.GONE);

				basicStatsView.addView(workoutDuration.getView());
				basicStatsView.addView(workoutWeight.getView());

				workoutRepetitions.setHint(R.string.repetitions);
				basicStatsView.addView(workoutRepetitions.getView());

				basicStatsView.addView(workoutHeartRate.getView());
				break;

			case AEROBICS:
				moreStatsPanel.setVisibility(View.VISIBLE);

				basicStatsView.addView(workoutDuration.getView());
				basicStatsView.addView(workoutCalories.getView());

				moreStatsView.addView(workoutHeartRate.getView());

				moreStatsView.addView(workoutStartTime.getView());
				break;
		}
	}

	/**
	 * The prompt is shown only for a new log whose root type id is listed in
	 * GYM_WORKOUTS_ACTIVITIES.
	 */
	private void showGymWkosCTA(ActivityType activityType) {

		boolean shouldShow = false;

		if (activityType != null && activityType.getRootRef() != null) {
			String activityId = activityType.getRootRef().getId();

			// Editing an existing workout never shows the prompt, even for a listed type.
			if (ArrayUtils.contains(GYM_WORKOUTS_ACTIVITIES, activityId) && model.isCreateNew) {
				shouldShow = true;
			}
		}

		// The displayed event is sent on every call, with a flag saying whether the prompt was
		// actually shown.
		analytics.trackGenericEvent("log_workout_routines_prompt_displayed",
				AnalyticsManager.mapOf("log_workout_routines_prompt_displayed", (shouldShow)));
		gymWorkoutEntryPointView.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
	}

	/**
	 * Base watcher that forwards the final text to handleTextChange; after setIgnored, exactly one
	 * following change is skipped and the flag then resets.
	 */
	public class InlineTextWatcher implements TextWatcher {

		boolean ignored = false;

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// The text is passed as a String, so subclasses see the whole field value and not the
			// edited range.
			if (!ignored) {
				handleTextChange(s.toString());
			} else {
				ignored = false;
			}
		}

		public void handleTextChange(String text) {

		}

		/**
		 * The flag is cleared by the next afterTextChanged whether or not that change came from
		 * code.
		 */
		public void setIgnored() {
			ignored = true;
		}
	}

	/**
	 * Completes the name and local id, then hands the info to the pending-workout manager; the
	 * navigation happens in MyCreatePendingWorkoutCallback.
	 */
	private void saveWorkout() {

		// A manual local id is created only when none exists, so edits keep their original local
		// id.
		if (model.workoutInfo.getLocalId() == null) {
			model.workoutInfo.setLocalId(PendingWorkoutManager.createManualLocalId());
		}

		String date = workoutNameFormat.getLocalizedWorkoutName(model.workoutInfo);

		// An empty name is replaced by the generated one and flagged as default.
		if(model.workoutInfo.getName().isEmpty()) {
			model.workoutInfo.setDefaultName(true);
			model.workoutInfo.setName(date);
		} else {
			// A typed name that equals the generated one also counts as default, so it will be
			// re-localized when the workout is opened for editing again.
			model.workoutInfo.setDefaultName(date.equals(model.workoutInfo.getName()));
		}

		// The workout is marked manual and ready, with no photo and no fatal error.
		PendingWorkout workout = new PendingWorkout();

		workout.setWorkoutInfo(model.workoutInfo);
		workout.setUserId(currentUser.getId());
		workout.setPhotoInfo(null);
		workout.setSource(PendingWorkoutSource.MANUAL);
		workout.setFatalError(false);
		workout.setReady(true);

		getHostActivity().showToolbarLoadingSpinner(true);

		// The call is asynchronous; the spinner stays on until the failure path turns it off, or
		// the screen moves on.
		pendingWorkoutManager.createPendingWorkout(workout, model.workoutInfo, new MyCreatePendingWorkoutCallback());
	}

	/**
	 * Handles the outcome of saving the pending workout: it caches the result, sets the activity
	 * result and chooses where to go next.
	 */
	private class MyCreatePendingWorkoutCallback implements PendingWorkoutManager.CreatePendingWorkoutCallback {

		@Override
		public void onSuccess(PendingWorkout workout) {
			// The local variable is true for a new log; it picks the success message and which id
			// keys the cached SDK workout.
			boolean isEdit = model.isCreateNew;

			int messageId = isEdit ? R.string.workoutSaveManualSuccess : R.string.workoutUpdated;
			Toast.makeText(getActivity(), messageId, Toast.LENGTH_SHORT).show();

			WorkoutInfo workoutInfo = model.workoutInfo;
			WorkoutRef workoutRef = null;
			Intent resultIntent = new Intent();

			if (workoutInfo != null) {
				resultIntent.putExtra(WORKOUT_INFO_KEY, workoutInfoMemoryCache.put(workoutInfo));

				// New logs are keyed by local id, and edits by the server workout id.
				String idAsString = isEdit ? workoutInfo.getLocalId() : workoutInfo.getWorkoutId();
				Workout convertedWorkout = workoutConverter.toUaSdkWorkout(model.workoutInfo, null, null);
				workoutRef = WorkoutRef.getBuilder().setId(idAsString).build();

				// For edits, an SDK workout already cached under that id is converted together
				// with the edited info, and an edit analytics event is sent.
				if (!isEdit && workoutRef != null) {
					Workout sdkWorkout = workoutMemoryCache.get(workoutRef.getId());
					if (sdkWorkout != null) {
						convertedWorkout = workoutConverter.toUaSdkWorkout(sdkWorkout,
								model.workoutInfo, null, null);
					}
					activityFeedAnalyticsHelper.sendWorkoutAnalyticFromRef("workout_edited", workoutRef, "workout_edit");
				}
				// The cache entry under the same id is replaced, so screens reading this cache see
				// the edited workout.
				workoutMemoryCache.put(workoutRef.getId(), convertedWorkout);
			}

			// With a training-plan session, the caller gets RESULT_OK and the session id,
			// whichever branch follows.
			if(session != null){
				resultIntent.putExtra("UPDATED_TRAINING_PLAN", session.getId());
				setResult(Activity.RESULT_OK, resultIntent);
			}

			// Navigation order: the bad-GPS dialog first; then new or home saves; otherwise an
			// edit returns its result and closes.
			if(model.isLearnBadGps){
				learnMoreAboutBadGps();
			} else if (model.isHome
					|| model.isCreateNew) {
				// A session save records the link from the local workout id to the session href
				// and closes without opening any screen.
				if(session != null) {
						TrainingPlanSettings.getInstance(appContext).setWorkoutLocalIdAndTpSessionRef(
								model.workoutInfo.getLocalId(),  sessionRef.getHref());
						finish();
				} else {
					// Home mode opens the feed focused on the saved workout and keeps this host
					// open; otherwise the details screen is opened.
					if (model.isHome) {
						getHostActivity().show(ActivityFeedFragment.class, ActivityFeedFragment.createArgs(workoutRef), true);

					} else {
						Bundle bundle = new WorkoutDetailsBundleBuilder()
								.setReferenceKey(model.workoutInfo.getLocalId())
								.setEnteredFromWorkoutSave(true)
								.build();
						getHostActivity().show(WorkoutDetailsFragment.class, bundle, true);
					}
				}

				// Non-home new saves close this screen after the details screen is pushed.
				if (!model.isHome) {
					finish();
				}
			} else {
				// Edits return the cache key of the updated info, so the caller can pick it up.
				setResult(Activity.RESULT_OK, resultIntent);
				finish();
			}
			// Analytics run on a background task because building the dimensions may perform
			// blocking fetches.
			new MyEditSaveAnalyticsTask().execute();
		}

		@Override
		public void onFailed() {
			getHostActivity().showToolbarLoadingSpinner(false);
			Toast.makeText(getActivity(), R.string.error, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Sends either the full log-workout dimensions for a new log or a short save event for an
	 * edit.
	 */
	private class MyEditSaveAnalyticsTask extends ExecutorTask<Void, Void, Void> {

		/**
		 * Walks up to the root activity type and fills the log workout dimensions
		 */
		private HashMap<String, Object> buildTrackLogWorkoutDimensions(){
			// Starts from the chosen type, so a type with no parent is its own root.
			ActivityType parentActivity = model.activityType;
			// This walks parent refs up to the root activity type with blocking fetches, so it
			// must stay off the UI thread. If a fetch fails, the walk stops at the last type
			// fetched.
			while (parentActivity.getParentRef() != null) {
				try {
					parentActivity = activityTypeManager.fetchActivityType(parentActivity.getParentRef());
				} catch (UaException e) {
					MmfLogger.error("Error fetching activity type", e);
					break;
				}
			}
			HashMap<String, Object> analyticsFields = new HashMap<String, Object>();

			// The label and main type come from the root type, while the completed and sub type
			// come from the chosen type; fields not collected here are sent as empty strings or
			// zero.
			analyticsFields.put("label", parentActivity.getName());
			analyticsFields.put("workout_completed", model.activityType.getName());
			analyticsFields.put("max_workout_elevation", "");
			analyticsFields.put("min_workout_elevation", "");
			analyticsFields.put("workout_activity_main_type", parentActivity.getName());
			analyticsFields.put("workout_activity_sub_type", model.activityType.getName());
			analyticsFields.put("workout_duration", model.workoutInfo.getTimeTaken());
			analyticsFields.put("workout_distance", model.workoutInfo.getDistanceMeters());
			analyticsFields.put("workout_energy_burned", model.workoutInfo.getCaloriesBurned());
			analyticsFields.put("gear_type", "");
			analyticsFields.put("gear_manufacturer", "");
			analyticsFields.put("gear_model", "");
			analyticsFields.put("workout_cadence", model.workoutInfo.getAvgCadence());
			analyticsFields.put("workout_heart_rate", model.workoutInfo.getAvgHr());
			analyticsFields.put("workout_pace", model.workoutInfo.getAvgPace());
			analyticsFields.put("workout_power", model.workoutInfo.getAvgPower());
			analyticsFields.put("workout_speed", model.workoutInfo.getAvgSpeed());
			analyticsFields.put("workout_torque", "");
			analyticsFields.put("workout_max_pace", "");
			analyticsFields.put("workout_max_power", "");
			analyticsFields.put("steps_taken_during_workout", model.workoutInfo.getStepsNumber());
			analyticsFields.put("elevation_delta", 0);

			return analyticsFields;
		}

		/**
		 * Runs off the UI thread; model.activityType must be set by now, since both branches read
		 * its name.
		 */
		@Override
		protected Void onExecute(Void... params) {
			// Only new logs go through the parent-walk and the full dimension map.
			if(model.isCreateNew) {
				analytics.trackLogWorkout(buildTrackLogWorkoutDimensions());
			} else {
				analytics.trackGenericEvent(AnalyticsManager.EventCategory.LOG_WORKOUT, "save_existing_workout",
						model.activityType.getName());
			}

			return null;
		}
	}

	/**
	 * Shared logic for the decimal fields (distance, speed, weight): it clears the error,
	 * normalizes separators and parses with the locale's NumberFormat.
	 */
	private abstract class DecimalOnChangeListener extends InlineTextWatcher {

		protected abstract EditTextWithLabel getEditTextWithLabel();

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {}

		@Override
		public void afterTextChanged(Editable s) {
			super.afterTextChanged(s);
		}

		@Override
		public void handleTextChange(String text) {
			EditTextWithLabel editTextWithLabel = getEditTextWithLabel();
			if (editTextWithLabel == null) return;
			editTextWithLabel.setErrorText(null);
		}

		/**
		 * Returns text with one locale separator, or null after showing an error when the text
		 * starts with a separator. For example, with '.' as separator, "1,5" becomes "1.5" and
		 * "1.2.3" becomes "1.2" with a multiple-separator error.
		 */
		protected String getFormattedText(String text) {
			EditTextWithLabel editTextWithLabel = getEditTextWithLabel();
			if (editTextWithLabel == null) return null;
			// The separator comes from the default locale, so the text matches what
			// NumberFormat.getInstance() later expects.
			char separator = DecimalFormatSymbols.getInstance().getDecimalSeparator();
			// Both ',' and '.' are accepted from the keyboard and turned into the locale separator
			// before splitting.
			if (text.contains(",") || text.contains(".")) {
				text = text.replaceAll("[,.]", String.valueOf(separator));
			}
			// The separator is escaped so '.' is not read as a regex wildcard, and the -1 limit
			// keeps trailing empty parts, so "5." splits into "5" and "".
			String[] splitSummedNumber = text.split("\\" + separator, -1);
			// Callers pass only non-empty text, so charAt(0) is reached only on non-empty input.
			if (text.charAt(0) == separator) {
				editTextWithLabel.setErrorText(getString(R.string.error_decimal_separator_first_char));
				return null;
			} else if (splitSummedNumber.length >= 2) {
				text = splitSummedNumber[0] + separator + splitSummedNumber[1];
				editTextWithLabel.setValueText(text);
				if (splitSummedNumber.length > 2) {
					editTextWithLabel.setErrorText(getString(R.string.error_multiple_decimal_separators));
				}
			}
			return text;
		}

		/**
		 * A null input, for example after a formatting error, gives null without parsing. A parse
		 * failure clears the field and also gives null, so callers stop on null.
		 */
		protected Double getValue(String inputString) {
			if (inputString == null) return null;
			try {
				// NumberFormat parses the longest leading number, so trailing characters after a
				// valid number are ignored and not treated as errors.
				return NumberFormat.getInstance().parse(inputString).doubleValue();
			} catch (ParseException parseException) {
				// Parse errors are reported against the field being edited, and that field is then
				// cleared.
				handleParseException(getEditTextWithLabel(), parseException);
				return null;
			}

		}
	}

	/**
	 * Copies every change into the model's name and decides whether the change was typed by the
	 * user.
	 */
	private class NameOnChangeListener extends InlineTextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {}

		@Override
		public void afterTextChanged(Editable s) {
			super.afterTextChanged(s);
		}

		@Override
		public void handleTextChange(String text) {
			// No tag means the change did not come from updateWorkoutName, so it counts as the
			// user's own name.
			if (workoutName.getTag() == null) {
				model.isNameUserOverride = true;
			}
			// The tag is cleared on every change, so it excuses only the one programmatic update
			// that set it.
			workoutName.setTag(null);
			model.workoutInfo.setName(text);
		}
	}

	/**
	 * Opens the route picker with this fragment as the result target; the choice comes back
	 * through REQUEST_ROUTE.
	 */
	private class RouteOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			getHostActivity().show(RoutesFragment.class,
					RoutesFragment.createArgs(RoutesFragment.RouteMode.WORKOUTEDIT), WorkoutEditFragment.this,
					REQUEST_ROUTE);
		}
	}

	/**
	 * Opens the type picker with this fragment as the result target; the result is handled under
	 * REQUEST_WORKOUT_ACTIVITY.
	 */
	private class ActivityTypeOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			// Don't allow changing activity type if editing training plan
			if (sessionRef != null) {
				return;
			}

			getHostActivity().show(ActivityTypesFragment.class, ActivityTypesFragment.createArgs(true, false),
					WorkoutEditFragment.this, REQUEST_WORKOUT_ACTIVITY);
		}
	}

	/**
	 * Opens a date picker seeded from the start time; a chosen date keeps the time of day and may
	 * refresh the default name.
	 */
	private class DateOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			// Don't allow changing date if editing training plan
			if (sessionRef != null) {
				return;
			}
			// Year, month and day come from the current start time; the listener then builds on
			// the start time at the moment the date is set.
			DateTime dateTime = new DateTime(model.workoutInfo.getStartDateTime());
			int year = dateTime.getYear();
			int month = dateTime.getMonth();
			int day = dateTime.getDay();

			// The default name for the current date is captured before the dialog, so a later
			// comparison can tell whether the name is still untouched.
			String date = workoutNameFormat.getLocalizedWorkoutName(model.workoutInfo, model.activityType);
			Date workoutDate = model.workoutInfo.getStartDateTime();

			// Only the date part changes; the time of day already in the start time is kept.
			DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
				@Override
				public void onDateSet(DatePicker datePicker, int year, int month, int day) {
					DateTime dateTime = new DateTime(model.workoutInfo.getStartDateTime());
					dateTime.setDate(year, month, day);
					model.workoutInfo.setStartDateTime(dateTime.getTime());

					// The name counts as changed when it differs from the pre-dialog default or
					// the user ever typed one; a null name counts as unchanged.
					boolean nameChanged = (model.workoutInfo.getName() != null) ?
							(!model.workoutInfo.getName().equals(date) || model.isNameUserOverride) : false;

					// The name is regenerated only for an untouched default name and a date that
					// actually moved.
					boolean dateChanged = !model.workoutInfo.getStartDateTime().equals(workoutDate);
					if(!nameChanged && dateChanged){
						model.workoutInfo.setName(workoutNameFormat.getLocalizedWorkoutName(model.workoutInfo, model.activityType));
					}
					updatedWorkoutInfoViews();
				}
			};

			// The dialog's initial date comes from the values read above.
			DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), dateSetListener, year, month, day);

			// Set the max date to the selected date or the current time, whichever is the most recent
			long maxDate = Math.max(mmfSystemTime.currentTimeMillis(), dateTime.getTimeInMillis());

			datePickerDialog.getDatePicker().setMaxDate(maxDate);

			datePickerDialog.show();
		}
	}

	/**
	 * Lets the user pick a privacy level and applies it to the workout and to any linked fitness
	 * sessions.
	 */
	private class PrivacyOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			MmfLogger.debug("PrivacyOnClickListener");

			PrivacyDialog privacyDialog = privacyDialogProvider.get();
			privacyDialog.setListener(new PrivacyDialog.PrivacyDialogListener() {
				@Override
				public void onResult(Privacy.Level privacyLevel) {
					// Creates an empty WorkoutInfo if none exists yet, so a privacy choice made
					// early is not lost.
					if (model.workoutInfo == null) {
						model.workoutInfo = new WorkoutInfo();
					}
					model.workoutInfo.setPrivacy(WorkoutPrivacy.fromId(privacyLevel.id));
					// Privacy is also pushed to the fitness sessions named by the workout's
					// contexts, so they stay in line with the workout.
					gymWorkoutManager.updateFitnessSessionPrivacy(model.workoutInfo.getContexts(), privacyLevel);
					updatedWorkoutInfoViews();
					analytics.trackGenericEvent(AnalyticsManager.EventCategory.SETTINGS_PRIVACY,
							"default_workout_sharing",
							WorkoutPrivacy.fromId(privacyLevel.id).name().toLowerCase(Locale.getDefault()));
				}
			});
			privacyDialog.show(getFragmentManager(), "PrivacyDialog");
		}
	}

	/**
	 * Reads typed distance in the user's unit, clamps it, stores it in meters, and then drives
	 * name, pace/speed and calorie updates.
	 */
	private class DistanceOnChangeListener extends DecimalOnChangeListener {

		/**
		 * Set only while the clamped value is written back, so the change caused by that write is
		 * not handled as user input.
		 */
		private boolean automatedChange = false;

		@Override
		protected EditTextWithLabel getEditTextWithLabel() {
			return workoutDistance;
		}

		@Override
		public void handleTextChange(String text) {
			super.handleTextChange(text);
			// Empty text, or a change made during clamping, returns early and leaves the stored
			// distance as it was.
			if (text != null && text.length() > 0 && !automatedChange) {
				Double distance = getValue(getFormattedText(text));
				if (distance == null) return;
				// Clamp the value to the maximum workout distance
				if (distance > MAX_DISTANCE) {
					// Example: typing 1200 shows 999.99 and stores 999.99 of the user's unit
					// converted to meters.
					automatedChange = true;
					distance = MAX_DISTANCE;
					workoutDistance.setValueText(String.valueOf(distance));
					automatedChange = false;
				}
				// Values should be stored as meters
				if (measurementSystem == MeasurementSystem.IMPERIAL) {
					// Only IMPERIAL reads miles; every other system, including HYBRID, reads
					// kilometers here.
					model.workoutInfo.setDistanceMeters(Utils.milesToMeters(distance));
				} else {
					model.workoutInfo.setDistanceMeters(Utils.kmToMeters(distance));
				}
				// Typed distance blocks pool-length autocompletion from overwriting it.
				model.isDistanceUserOverride = true;
				updateWorkoutName();
			} else {
				// Returning here also skips the pace and calorie updates below.
				return;
			}

			autoCompleteSpeedPaceFromDistanceTime();
			autoCompleteCalories();
		}
	}

	/**
	 * Touching the field is enough to stop calorie autocompletion for the rest of the session.
	 */
	private class CaloriesOnTouchListener implements EditTextWithLabel.OnViewTouchListener {

		@Override
		public void onViewTouch() {
			model.isCalorieUserOverride = true;
		}
	}

	/**
	 * Parses calories as an integer; empty text leaves the previous value in the model.
	 */
	private class CalorieTextWatcher extends InlineTextWatcher {

		@Override
		public void handleTextChange(String text) {
			if (text != null && text.length() > 0) {
				try {
					// intValue truncates, so "250.7" is stored as 250.
					Integer calories = NumberFormat.getInstance().parse(text).intValue();
					model.workoutInfo.setCaloriesBurned(calories);
				} catch (ParseException parseException) {
					handleParseException(workoutCalories, parseException);
				}
			}
		}
	}

	private class HeartRateOnChangeListener extends InlineTextWatcher {

		@Override
		public void handleTextChange(String text) {
			if (text != null && text.length() > 0) {
				try {
					Integer heartRate = NumberFormat.getInstance().parse(text).intValue();
					model.workoutInfo.setAvgHr(heartRate);
				} catch (ParseException parseException) {
					handleParseException(workoutHeartRate, parseException);
				}
			}
		}
	}

	/**
	 * Opens the duration dialog seeded from the stored time; its result is stored as time taken
	 * and drives the other stats.
	 */
	private class DurationOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			MmfLogger.debug("DurationOnClickListener");
			int hr = 0;
			// The stored time taken goes into the minutes argument with hours fixed at 0.
			int min = model.workoutInfo.getTimeTaken() == null ? 0 : model.workoutInfo.getTimeTaken();
			boolean isLetterMode = true;
			boolean isTimeBased = true;
			DurationDialog durationDialog = DurationDialog.newInstance(hr, min, isLetterMode, isTimeBased);
			durationDialog.setListener(new MyDurationDialogListener());
			durationDialog.show(getFragmentManager(), "DurationDialog");
		}
	}

	/**
	 * A new duration recomputes pace/speed and calories, then refreshes the default name.
	 */
	private class MyDurationDialogListener implements DurationDialog.DurationDialogListener {

		@Override
		public void onResult(int duration) {
			model.workoutInfo.setTimeTaken(duration);

			autoCompleteSpeedPaceFromDistanceTime();
			autoCompleteCalories();

			// The model is updated first, so the text shown here and the recalculated stats agree.
			workoutDuration.setValueText(durationFormat.format(duration));
			updateWorkoutName();
		}
	}

	private class NotesOnChangeListener extends InlineTextWatcher {

		@Override
		public void handleTextChange(String text) {
			model.workoutInfo.setNotes(text);
		}
	}

	/**
	 * Seeds the pace dialog in seconds per meter from the stored minutes-per-mile value, or 0 when
	 * there is none.
	 */
	private class PaceOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			double seconds = 0;
			if (model.workoutInfo.getAvgPace() != null) {
				seconds = Utils.minPerMileToSecondsPerMeter(model.workoutInfo.getAvgPace().floatValue());
			}
			MmfLogger.debug("PaceOnClickListener");

			PaceDialog paceDialog = PaceDialog.newInstance(seconds);
			paceDialog.setListener(new PaceDialog.PaceDialogListener() {
				@Override
				public void onResult(double paceSeconds) {
					// Marking pace as user-set keeps distance and duration changes from
					// recomputing it; speed is still derived from it unless it is overridden too.
					model.workoutInfo.setAvgPace(Utils.secondsPerMeterToMinutesPerMile(paceSeconds));
					model.isPaceUserOverride = true;
					autoCompleteSpeed(paceSeconds);

					// A zero pace is shown as "0:00" with the pace units instead of being
					// formatted.
					if(paceSeconds > 0){
						workoutPace.setValueText(paceSpeedFormat.formatPace(paceSeconds, true));
					} else {
						workoutPace.setValueText(String.format("%1$s %2$s", "0:00", paceSpeedFormat.getPaceUnits()));
					}
				}
			});
			paceDialog.show(getFragmentManager(), "PaceDialog");
		}
	}

	/**
	 * Reads typed speed in mph or km/h according to the distance format, and derives pace from it
	 * unless pace is overridden.
	 */
	private class SpeedOnChangeListener extends DecimalOnChangeListener {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {}

		@Override
		protected EditTextWithLabel getEditTextWithLabel() {
			return workoutSpeed;
		}

		@Override
		public void handleTextChange(String text) {
			// Unlike the other decimal fields, this does not call the base handler, so an earlier
			// error text is not cleared here.
			if (text != null && text.length() > 0) {
				Double speed = getValue(getFormattedText(text));
				if (speed == null) return;
				double secondsPerMeter;
				// Speed input is read as mph or km/h according to the distance format, and it is
				// stored in avgSpeed as mph.
				double mph = speed;
				// Imperial input is stored as typed; metric input, for example 10 km/h, is
				// converted to seconds per meter and then to mph before storing.
				if(distanceFormat.useImperialForDistance()){
					secondsPerMeter = Utils.milesPerHourToSecondsPerMeter(speed);
				} else {
					secondsPerMeter = Utils.kilometersPerHourToSecondsPerMeter(speed);
					mph = Utils.secondsPerMeterToMilesPerHour(secondsPerMeter);
				}
				model.workoutInfo.setAvgSpeed(mph);
				model.isSpeedUserOverride = true;
				autoCompletePace(secondsPerMeter);
			}
		}
	}

	/**
	 * Stores laps or repetitions and, for swims with a pool length, recomputes distance from them.
	 */
	private class RepetitionsOnChangeListener extends InlineTextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {}

		@Override
		public void afterTextChanged(Editable s) {
			super.afterTextChanged(s);
		}

		@Override
		public void handleTextChange(String text) {
			if (text != null && text.length() > 0) {
				try {
					// Fractional input is truncated to an integer count.
					Integer repetitions = NumberFormat.getInstance().parse(text).intValue();
					model.workoutInfo.setRepetitions(repetitions);
					autoCompleteDistanceFromPoolLengthAndLaps();
				} catch (ParseException parseException) {
					handleParseException(workoutRepetitions, parseException);
				}
			}
		}
	}

	/**
	 * Despite its name, this is a text watcher for the power field; the value is stored as a
	 * float.
	 */
	private class PowerOnClickListener extends InlineTextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {}

		@Override
		public void afterTextChanged(Editable s) {
			super.afterTextChanged(s);
		}

		@Override
		public void handleTextChange(String text) {
			if (text != null && text.length() > 0) {
				try {
					// Power keeps decimals, unlike the integer fields.
					Float power = NumberFormat.getInstance().parse(text).floatValue();
					model.workoutInfo.setAvgPower(power);
				} catch (ParseException parseException) {
					handleParseException(workoutPower, parseException);
				}
			}
		}
	}

	private class CadenceOnChangeListener extends InlineTextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {}

		@Override
		public void afterTextChanged(Editable s) {
			super.afterTextChanged(s);
		}

		@Override
		public void handleTextChange(String text) {
			if (text != null && text.length() > 0) {
				try {
					Float cadence = NumberFormat.getInstance().parse(text).floatValue();
					model.workoutInfo.setAvgCadence(cadence);
				} catch (ParseException parseException) {
					handleParseException(workoutCadence, parseException);
				}
			}
		}
	}

	/**
	 * Reads the typed weight in the user's unit and stores it in pounds.
	 */
	private class WeightOnChangeListener extends DecimalOnChangeListener {

		@Override
		protected EditTextWithLabel getEditTextWithLabel() {
			return workoutWeight;
		}

		@Override
		public void handleTextChange(String text) {
			super.handleTextChange(text);
			if (text != null && text.length() > 0) {

				Double weight = getValue(getFormattedText(text));
				if (weight == null) return;
				// IMPERIAL and HYBRID both treat the typed weight as pounds, while distance treats
				// HYBRID as metric.
				if (measurementSystem == MeasurementSystem.IMPERIAL || measurementSystem == MeasurementSystem.HYBRID) {
					model.workoutInfo.setWeightLbs(weight);
				} else {
					model.workoutInfo.setWeightLbs(Utils.kilosToLbs(weight));
				}

			}
		}
	}

	/**
	 * Stores the pool length on the Model, outside workoutInfo, and may recompute swim distance.
	 */
	private class PoolLengthOnChangeListener extends InlineTextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {}

		@Override
		public void afterTextChanged(Editable s) {
			super.afterTextChanged(s);
		}

		@Override
		public void handleTextChange(String text) {
			if (text != null && text.length() > 0) {
				try {
					// A pool length is always stored. Distance is computed only when laps are
					// already set and distance was not typed.
					Integer poolLength = NumberFormat.getInstance().parse(text).intValue();
					// The field's unit label is meters, and
					// autoCompleteDistanceFromPoolLengthAndLaps multiplies this value directly.
					model.poolLength = poolLength;
					if (!model.isDistanceUserOverride) {
						if(model.workoutInfo.getRepetitions() != null) {
							autoCompleteDistanceFromPoolLengthAndLaps();
						}
					}
				} catch (ParseException parseException) {
					handleParseException(workoutPoolLength, parseException);
				}
			}
		}
	}

	/**
	 * Opens a time picker seeded from the start time; the result replaces the hour and minute but
	 * keeps the date.
	 */
	private class StartTimeOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			MmfLogger.debug("TimeOnClickListener");
			TimeDialog timeDialog = new TimeDialog();
			timeDialog.setListener(new TimeDialog.TimeDialogListener() {

				@Override
				public void onResult(int h, int min) {
					DateTime startDateTime = new DateTime(model.workoutInfo.getStartDateTime());
					// The default name is not refreshed here, unlike date changes.
					startDateTime.setTime(h, min, 0); // Seconds are set to 0
					model.workoutInfo.setStartDateTime(startDateTime.getTime());
					workoutStartTime.setValueText(startDateTime.getLocaleTime(getContext()));
				}

			});
			DateTime startDateTime = new DateTime(model.workoutInfo.getStartDateTime());
			timeDialog.setTime(startDateTime.getHour(),startDateTime.getMinute());
			timeDialog.show(getFragmentManager(), "TimeDialog");
		}
	}


	/**
	 * Builds the WorkoutInfo for a new log. onPreExecute makes sure the object exists, onExecute
	 * fills it off the UI thread, and onPostExecute lays out and renders the fields.
	 */
	private class MyCreateNewWorkoutInfoTask extends ExecutorTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			// The null check keeps any WorkoutInfo already created, such as one made by the
			// privacy dialog.
			if (model.workoutInfo == null) {
				model.workoutInfo = new WorkoutInfo();
			}
		}

		@Override
		protected Void onExecute(Void... params) {

			// The recently used type replaces any type passed in the arguments, and the code below
			// requires it to be non-null.
			model.activityType = activityTypeManagerHelper.getSelectedLogActivityType();
			model.workoutInfo.setUserId(currentUser.getId());
			model.workoutInfo.setServerCreateDate(new Date());
			model.workoutInfo.setStartDateTime(new Date());
			// Privacy starts from the user's default workout privacy level.
			model.workoutInfo.setPrivacy(WorkoutPrivacy.fromId(currentUser.getWorkoutPrivacy().getLevel().id));
			model.workoutInfo.setActivityTypeId(model.activityType.getRef().getId());

			// The generated name is flagged as default, so later distance, duration, date or type
			// changes may regenerate it.
			model.workoutInfo.setName(workoutNameFormat.getLocalizedWorkoutName(model.workoutInfo, model.activityType));
			model.workoutInfo.setDefaultName(true);

			return null;
		}

		/**
		 * The layout and views are built only after the info is filled.
		 */
		@Override
		protected void onPostExecute(Void result) {
			setupButtonsByActivityType(false);
			updatedWorkoutInfoViews();
		}
	}

	/**
	 * Logs the bad text, shows a generic error toast and clears the field.
	 */
	private void handleParseException(EditTextWithLabel editTextWithLabel, ParseException e) {
		MmfLogger.error("Failed to parse value " + editTextWithLabel.getValue().getText().toString(), e);
		Toast.makeText(getContext(), getString(R.string.error), Toast.LENGTH_SHORT).show();
		// Clearing the field fires the watcher again with empty text, which every numeric handler
		// ignores, so the stored value stays as it was.
		editTextWithLabel.getValue().setText("");
	}
}
