/*
 * Drives the screen shown after a recording stops, where the user reviews and saves a finished
 * workout. On resume, a background task loads the single not-ready pending workout into the shared
 * Model, and updateWorkout fills the name hint, activity type, privacy, notes and photo composer
 * from it. Save first waits for an achievements check, with a three-second timeout, then
 * saveWorkout builds the updated workout and hands it to the pending workout manager. That success
 * posts a RecordSavedEvent, which this same fragment receives through the event bus and routes
 * through the GPS-help or rate-app dialogs into navigateAndFinish. Model is parcelled across
 * recreation, and the gym-workouts flow changes back handling and also saves fitness session
 * privacy.
 */
package com.velvadex.android.record.finish;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AlignmentSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;

import com.velvadex.android.R;
import com.velvadex.android.achievements.AchievementUtils;
import com.velvadex.android.achievements.AchievementsEarnedEvent;
import com.velvadex.android.achievements.AchievementsManager;
import com.velvadex.android.achievements.NoAchievementsEarnedEvent;
import com.velvadex.android.activity.WebViewFragment;
import com.velvadex.android.activity.achievements.AchievementEarnedFragment;
import com.velvadex.android.activity.activitytype.ActivityTypesFragment;
import com.velvadex.android.activity.activitytype.oldactivitytypeselect.OldActivityTypesFragment;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.dialog.GymWorkoutsPrivacyMessageDialog;
import com.velvadex.android.activity.dialog.PrivacyDialog;
import com.velvadex.android.activity.feed.ActivityFeedFragment;
import com.velvadex.android.activity.format.CaloriesFormat;
import com.velvadex.android.activity.format.RouteNameFormat;
import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.activity.record.RecordFragment;
import com.velvadex.android.activity.record.WorkoutTrimmerFragment;
import com.velvadex.android.activity.workout.WorkoutDebugSettingsManager;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.analytics.RecordAnalyticsManager;
import com.velvadex.android.cache.WorkoutMemoryCache;
import com.velvadex.android.common.CalorieCalculator;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.AppStoreHelper;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.config.scope.ForApplication;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.dal.routes.UserRoutePreferenceManager;
import com.velvadex.android.dal.workouts.WorkoutDataSource;
import com.velvadex.android.dal.workouts.WorkoutInfo;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.dal.workouts.pending.PendingWorkout;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.dal.workouts.pending.WorkoutConverter;
import com.velvadex.android.dal.workouts.pendingphotouri.PendingWorkoutPhotoUri;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.ScreenOnManager;
import com.velvadex.android.event.type.RecordDiscardEvent;
import com.velvadex.android.event.type.RecordSavedEvent;
import com.velvadex.android.event.type.SavingPendingWorkout;
import com.velvadex.android.event.type.WorkoutUpdatedEvent;
import com.velvadex.android.gear.SelectedGearManager;
import com.velvadex.android.gymworkouts.GymWorkoutTemplateModelManager;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.record.prefs.RecordSettingsStorage;
import com.velvadex.android.record.prefs.RecordStatsStorage;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.studio.StudioManager;
import com.velvadex.android.support.SupportManager;
import com.velvadex.android.trainingplan.TrainingPlanManager;
import com.velvadex.android.ui.controller.EditPhotoController;
import com.velvadex.android.ui.model.ComposerStatModel;
import com.velvadex.android.ui.widget.EditPhotoView;
import com.velvadex.android.ui.widget.EditTextBackEvent;
import com.velvadex.android.ui.widget.MmfCircularProgressBar;
import com.velvadex.android.ui.widget.TextView;
import com.velvadex.android.workout.WorkoutDetailFragment;
import com.squareup.otto.Subscribe;
import com.ua.dalnelia.DeviceManager;
import com.ua.logging.tags.UaLogTags;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.activitystory.attachmentcomposition.AttachmentCompositionManager;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.activitytype.ActivityTypeManager;
import com.ua.zenvenix.activitytype.ActivityTypeRef;
import com.ua.zenvenix.gear.user.UserGear;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.privacy.Privacy;
import com.ua.zenvenix.user.User;
import com.ua.zenvenix.util.Convert;
import com.ua.zenvenix.workout.Workout;
import com.ua.zenvenix.workout.WorkoutAggregates;
import com.ua.zenvenix.workout.WorkoutBuilder;
import com.ua.zenvenix.workout.WorkoutImpl;
import com.ua.zenvenix.workout.WorkoutManager;
import com.ua.zenvenix.workout.WorkoutRef;
import com.fennora.achievements.sdk.model.UacfUserAchievement;

import io.uacf.core.api.UacfApiException;
import io.uacf.fitnesssession.internal.constants.PURIBuilder;
import io.uacf.fitnesssession.internal.constants.UacfFitnessSessionPrivacyPolicy;
import io.uacf.fitnesssession.internal.model.fitnesssession.WorkoutContextId;
import io.uacf.fitnesssession.sdk.FitnessSessionServiceSdk;
import io.uacf.fitnesssession.sdk.builders.UacfFitnessSessionTemplateBuilder;
import io.uacf.fitnesssession.sdk.model.fitnessSession.UacfFitnessSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class RecordSaveFragment extends BaseFragment
{
    /**
     * Key used both for the fragment arguments written by createArgs(RecordSaveFlow) and for the
     * saved instance state, so a restored flow and an argument flow share one name.
     */
    private static final String RECORD_SAVE_FLOW = "record_save_flow";
    private static final String MODEL_KEY = "workoutFinishModel";
    private static final String EXTRA_EXTERNAL_CALLBACK_URL = "externalCallbackUrl";
    private static final String EXTRA_EXTERNAL_NAME = "externalName";
    /**
     * When this argument is true, navigateAndFinish sets an activity result for the caller instead
     * of navigating to the workout, and onRecordSavedEvent skips the GPS and rate-app dialogs.
     */
    private static final String EXTRA_EXTERNAL_ACTIVITY_RESULT = "externalActivityResult";
    /**
     * Request code for the activity type pickers; onActivityResultSafe reads the chosen
     * ActivityType from the result extras when this code comes back with RESULT_OK.
     */
    private static final int REQUEST_WORKOUT_ACTIVITY = 1;
    private static final String PREF_RATE_APP_NAME = "rateAppPref";
    private static final String PREF_RATE_APP_VERSION = "rateAppVersion";
    private static final String PREF_RATE_APP_DATE = "rateAppDate";
    /**
     * Request code passed to the host when opening the trimmer; a RESULT_OK reply carries the
     * pending workout id and starts WorkoutTrimDatabaseTask.
     */
    public static int REQUEST_WORKOUT_TRIM = 1001;
    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 ms per day, times 40 gives 3,456,000,000 ms, which is
     * larger than the int maximum of 2,147,483,647, so the L suffixes keep the product in long
     * arithmetic.
     */
    private static final long RATE_APP_DURATION = 1000L * 60L * 60L * 24L * 40L; // 40 days
    /**
     * Three seconds, after which the save proceeds even if no achievements event has arrived;
     * TimeUnit gives 3000 ms.
     */
    private static final long SAVE_SPINNER_TIMEOUT = TimeUnit.SECONDS.toMillis(3);

    @Inject StudioManager studioManager;
    @Inject CaloriesFormat caloriesFormat;
    @Inject WorkoutNameFormat workoutNameFormat;
    @Inject RouteNameFormat routeNameFormat;
    @Inject UserRoutePreferenceManager userRoutePreferenceManager;
    @ForApplication @Inject UserManager userManager;
    @ForApplication @Inject ActivityTypeManager activityTypeManager;
    @Inject ActivityTypeManagerHelper activityTypeManagerHelper;
    @ForApplication @Inject WorkoutManager workoutManager;
    @ForApplication @Inject AttachmentCompositionManager attachmentCompositionManager;
    @Inject WorkoutDataSource workoutDataSource;
    @Inject WorkoutMemoryCache workoutMemoryCache;
    @Inject PendingWorkoutManager pendingWorkoutManager;
    @Inject AppStoreHelper appStoreHelper;
    @Inject WorkoutConverter workoutConverter;
    @Inject CalorieCalculator calorieCalculator;
    @Inject SupportManager supportManager;
    @Inject RecordSettingsStorage recordSettingsStorage;
    @Inject ScreenOnManager screenOnManager;
    @Inject PremiumManager premiumManager;
    @Inject AchievementsManager achievementManager;
    @Inject EditPhotoController editPhotoController;
    @Inject WorkoutDebugSettingsManager workoutDebugSettingsManager;
    @Inject RolloutManager rolloutManager;
    @Inject RecordAnalyticsManager recordEventAnalyticsManager;
    @Inject DeviceManagerWrapper deviceManagerWrapper;
    @Inject RecordStatsStorage recordStatsStorage;
    @Inject SelectedGearManager selectedGearManager;
    @Inject TrainingPlanManager trainingPlanManager;
    @ForApplication @Inject GymWorkoutTemplateModelManager gymWorkoutTemplateModelManager;
    @Inject FitnessSessionServiceSdk fitnessSessionServiceSdk;

    /**
     * All user-edited and loaded state for the screen; replaced from the saved-state bundle on
     * recreation and filled by the background loaders.
     */
    private Model model;
    private ImageView imgPrivacy;
    private TextView txtPrivacy;
    private LinearLayout activityTypeButton;
    private EditTextBackEvent workoutName;
    private EditTextBackEvent notesText;
    private TextView activityType;
    private ImageView closeButton;
    private TextView saveButton;
    private View socialSaveBar;
    private ImageView trimButton;
    private PopupMenu popupMenu;
    /**
     * Set to true in saveWorkout just before the pending workout is created, and set back to false
     * only in MyCreatePendingWorkoutCallback.onFailed; while it is true, back, activity type
     * selection, the text watchers and a second save do nothing.
     */
    private boolean inProgress;
    /**
     * True while the name or notes field has focus; onBackPressed checks it first so back leaves
     * text editing before anything else.
     */
    private boolean inTextEditMode;
    /**
     * Mirrors the photo composer's edit mode as reported through EditPhotoActionListener; while it
     * is true, the close button is ignored and back returns to photo selection.
     */
    private boolean photoEditMode;
    private EditPhotoActionListener editPhotoActionListener = new EditPhotoActionListener();
    private SaveClickListener saveClickListener = new SaveClickListener();
    /**
     * Holds the running loader so onResumeSafe does not start a second one; cleared in the task's
     * onFinally and cancelled in onStopSafe.
     */
    private IncompletePendingSaveTask incompletePendingSaveTask;
    /**
     * Kept so updateWorkout can cancel an earlier check before starting a new one, leaving only
     * the latest result to decide the trim button's visibility.
     */
    private ShowTrimButtonTask showTrimButtonTask;
    private MmfCircularProgressBar pendingWorkoutSpinner;
    private View finishToolbar;
    private View finishEditToolbar;
    /**
     * Filtered list of achievements from onAchievementsEarned; navigateAndFinish shows it once and
     * then nulls it.
     */
    private List<UacfUserAchievement> earnedAchievements;
    private RelativeLayout saveWorkoutProgressBarLayout;
    /**
     * Carries the timeout posted by the save click; finishAchievementsCheck removes its callbacks
     * so the timeout and an achievements event do not both end the wait.
     */
    private Handler saveSpinnerDismissHandler;
    private RecordSaveFlow recordSaveFlow = RecordSaveFlow.NORMAL;
    /**
     * Set by either button of the privacy mismatch dialog so the re-entered save click skips the
     * mismatch check.
     */
    private boolean hasCheckedPrivacyMismatch = false;
    /**
     * True only when the user chose Update in the mismatch dialog; SaveFitnessSessionTask then
     * also writes the new privacy onto the fitness session template.
     */
    private boolean updatePrivacy = false;

    private class EditPhotoActionListener implements EditPhotoView.ActionListener
    {

        @Override
        public void drawerStatClicked(ComposerStatModel stat)
        {
            // The stat swap is applied and tracked only when the controller was injected.
            if (editPhotoController != null)
            {
                editPhotoController.selectedNewStat(stat);
                analytics.trackStatSwapped(stat.label);
            }
        }

        @Override
        public void changedEditMode(boolean isEditMode)
        {
            // Entering photo edit hides the name, notes and save bar and shows the edit toolbar;
            // leaving restores them and also tells the controller to disable editing, which
            // returnFromPhotoEdit and the check button rely on by calling this with false.
            photoEditMode = isEditMode;
            if (isEditMode)
            {
                finishToolbar.setVisibility(View.GONE);
                finishEditToolbar.setVisibility(View.VISIBLE);
                workoutName.setVisibility(View.GONE);
                notesText.setVisibility(View.GONE);
                socialSaveBar.setVisibility(View.GONE);
                showStatusBar(false);
            }
            else
            {
                finishToolbar.setVisibility(View.VISIBLE);
                finishEditToolbar.setVisibility(View.GONE);
                workoutName.setVisibility(View.VISIBLE);
                notesText.setVisibility(View.VISIBLE);
                socialSaveBar.setVisibility(View.VISIBLE);
                editPhotoController.disableEdit();
                showStatusBar(true);
            }
        }
    }

    public static Bundle createArgs()
    {
        // Empty arguments give the normal flow, no callback URL and no result intent.
        return new Bundle();
    }

    /**
     * Selects the flow; onResumeSafe reads it from the arguments on every resume.
     */
    public static Bundle createArgs(RecordSaveFlow recordSaveFlow)
    {
        Bundle args = new Bundle();
        args.putSerializable(RECORD_SAVE_FLOW, recordSaveFlow);
        return args;
    }

    /**
     * After a save or discard, navigateAndFinish opens the callback URL with ACTION_VIEW,
     * appending workout fields as a query when a workout exists.
     */
    public static Bundle createArgs(String externalName, String callbackUrl)
    {
        Bundle args = new Bundle();
        args.putString(EXTRA_EXTERNAL_NAME, externalName);
        args.putString(EXTRA_EXTERNAL_CALLBACK_URL, callbackUrl);
        return args;
    }

    /**
     * With returnIds true, navigateAndFinish returns user id, reference key, activity type id,
     * distance and duration in a result intent instead of navigating.
     */
    public static Bundle createArgs(String name, boolean returnIds)
    {
        Bundle args = new Bundle();
        args.putString(EXTRA_EXTERNAL_NAME, name);
        args.putBoolean(EXTRA_EXTERNAL_ACTIVITY_RESULT, returnIds);
        return args;
    }

    @Override
    protected void inject()
    {
        getFragmentComponent().inject(this);
    }

    @Override
    public void onStartSafe()
    {
        // Subscriptions are active only between start and stop, so save, discard and achievements
        // events posted while the fragment is stopped are not delivered here.
        eventBus.register(this);
        editPhotoController.register();
    }

    @Override
    public void onStopSafe()
    {
        eventBus.unregister(this);
        editPhotoController.unregister();

        // Cancelling on stop drops a half-finished load; because model.pendingWorkout is still
        // null, the next onResumeSafe starts a fresh loader.
        if (incompletePendingSaveTask != null)
        {
            incompletePendingSaveTask.cancel();
            incompletePendingSaveTask = null;
        }
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_new_record_finish, container, false);

        // The app bar is hidden because the layout carries its own finish toolbars.
        getHostActivity().setShowAppbar(false);

        // On recreation the Model and flow come from the bundle written by
        // onSaveInstanceStateSafe; a first creation builds an empty Model holding the current user
        // instead.
        if (savedInstanceState != null)
        {
            if (savedInstanceState.containsKey(MODEL_KEY))
            {
                model = savedInstanceState.getParcelable(MODEL_KEY);
            }

            if (savedInstanceState.containsKey(RECORD_SAVE_FLOW))
            {
                recordSaveFlow = (RecordSaveFlow) savedInstanceState.getSerializable(RECORD_SAVE_FLOW);
            }
        }
        else
        {
            model = new Model();
            model.user = userManager.getCurrentUser();
        }

        // Reset on every view creation, including restore; WorkoutNameTextWatcher sets it to false
        // on any edit of the name field, and saveWorkout passes the value to both the builder and
        // WorkoutInfo.
        model.hasDefaultName = true;

        // The controller restores its own photo state from the same bundle that
        // onSaveInstanceStateSafe passes to it.
        editPhotoController.onCreate(savedInstanceState);

        View parentPrivacyButton = view.findViewById(R.id.layoutPrivacy);
        PrivacyOnClickListener privacyClickListener = new PrivacyOnClickListener();
        parentPrivacyButton.setOnClickListener(privacyClickListener);

        txtPrivacy = (TextView) view.findViewById(R.id.txtPrivacySetting);
        imgPrivacy = (ImageView) view.findViewById(R.id.imgPrivacySetting);

        TextOnFocusListener textFocusListener = new TextOnFocusListener();
        MyBackPressListener backPressListener = new MyBackPressListener();

        workoutName = (EditTextBackEvent) view.findViewById(R.id.workoutName);
        workoutName.addTextChangedListener(new WorkoutNameTextWatcher());
        workoutName.setOnFocusChangeListener(textFocusListener);
        workoutName.setOnBackPressListener(backPressListener);

        notesText = (EditTextBackEvent) view.findViewById(R.id.notes);
        notesText.addTextChangedListener(new NotesTextWatcher());
        notesText.setOnFocusChangeListener(textFocusListener);
        notesText.setOnBackPressListener(backPressListener);

        closeButton = (ImageView) view.findViewById(R.id.closeButton);
        closeButton.setOnClickListener(new CloseButtonListener());

        saveButton = (TextView) view.findViewById(R.id.saveButtonTop);
        saveButton.setOnClickListener(saveClickListener);

        socialSaveBar = view.findViewById(R.id.socialSaveBar);

        // Finish page
        activityTypeButton = (LinearLayout) view.findViewById(R.id.activityTypeRow);
        activityTypeButton.setOnClickListener(new ActivityTypeOnClickListener());
        activityType = (TextView) view.findViewById(R.id.activityType);

        trimButton = (ImageView) view.findViewById(R.id.trim_workout);
        saveWorkoutProgressBarLayout = view.findViewById(R.id.save_workout_progress_layout);
        // Anchored to the trim button; its menu is inflated lazily by TrimListener on the first
        // tap.
        popupMenu = new PopupMenu(getActivity(), trimButton);

        EditPhotoView editPhotoView = (EditPhotoView) view.findViewById(R.id.edit_photo_view);
        editPhotoView.setAnalyticsManager(analytics);
        editPhotoView.setActionListener(editPhotoActionListener);
        editPhotoController.setComposerLayout(editPhotoView);
        // The composer is wired to this fragment's listener and the shared analytics instance
        // before any photos are set.
        editPhotoController.setEmptyViewTextResId(R.string.add_photos_to_your_workout);

        finishToolbar = view.findViewById(R.id.record_finish_toolbar);
        finishEditToolbar = view.findViewById(R.id.record_finish_edit_toolbar);
        pendingWorkoutSpinner = (MmfCircularProgressBar) view.findViewById(R.id.pendingWorkoutSpinner);

        view.findViewById(R.id.checkButtonTop).setOnClickListener(new PhotoComposerCheckButtonListener());
        view.findViewById(R.id.backButton).setOnClickListener(new PhotoComposerBackButtonListener());

        getRateAppPreferences();

        return view;
    }

    @Override
    public void onResumeSafe()
    {

        // Without a pending workout the loader fetches it and finishes the UI setup itself in
        // onPostExecute; with one already loaded, as after a restore, the UI is refreshed directly
        // and the finish analytics are tracked again on each such resume.
        if (model.pendingWorkout == null)
        {
            if(incompletePendingSaveTask == null)
            {
                incompletePendingSaveTask = new IncompletePendingSaveTask();
                incompletePendingSaveTask.execute();
            }
        }
        else
        {
            updateWorkout();
            editPhotoController.onResume();
            recordEventAnalyticsManager.trackWorkoutFinished(model.workout, model.pendingWorkout, RecordFragment.class.getName(), studioManager.locationFilterMode().getName());
        }

        // Arguments win over a flow restored from saved state, since this runs after
        // onCreateViewSafe has read the bundle.
        if (getArguments() != null && getArguments().containsKey(RECORD_SAVE_FLOW))
        {
            recordSaveFlow = (RecordSaveFlow) getArguments().getSerializable(RECORD_SAVE_FLOW);
        }

        // The gym flow shows a back arrow instead of the close cross; updateTextEditView only
        // swaps that icon in the normal flow, so the arrow stays.
        if (recordSaveFlow == RecordSaveFlow.GYM_WORKOUTS)
        {
            closeButton.setImageResource(R.drawable.back_arrow);
            screenOnManager.setScreenOnFromSettings();
        }

        // Does nothing until model.pendingWorkout is set; the loader calls it again once the
        // pending workout is known.
        fetchWorkoutPhotos();
    }

    @Override
    public void onSaveInstanceStateSafe(Bundle outState)
    {
        // The time series is dropped from the live workout object before parcelling, so the saved
        // state holds no samples; ShowTrimButtonTask reads the samples from workoutDataSource
        // instead of from this object.
        if (model != null)
        {
            if (model.workout != null)
            {
                ((WorkoutImpl) model.workout).setTimeSeriesData(null);
            }
            outState.putParcelable(MODEL_KEY, model);
        }

        if (recordSaveFlow != null)
        {
            outState.putSerializable(RECORD_SAVE_FLOW, recordSaveFlow);
        }

        // The controller writes its photo state into the same bundle that onCreateViewSafe later
        // hands back to it.
        editPhotoController.onSaveInstanceState(outState);
    }

    @Override
    public String getAnalyticsKey()
    {
        return "record_finish";
    }

    @Override
    public boolean isShoeConnectionStateGradientBarRequired()
    {
        return false;
    }

    @Override
    public boolean onBackPressed()
    {
        // Back is handled in layers: leave text editing, then leave photo editing, then delete or
        // prompt discard, and nothing at all while a save is in progress. It always returns true,
        // so the host never handles back itself.
        if (inTextEditMode)
        {
            updateTextEditView(false);
        }
        else if (photoEditMode) {
            returnFromPhotoEdit();
        }
        else if (!inProgress)
        {
            // The gym flow deletes without a confirmation dialog; the normal flow asks first.
            if (recordSaveFlow == RecordSaveFlow.GYM_WORKOUTS)
            {
                deleteRecord();
            }
            else
            {
                promptDiscard();
            }
        }
        return true;
    }

    private void returnFromPhotoEdit() {
        // Returns the composer to photo selection and resets its settings before restoring the
        // normal layout.
        editPhotoController.setMode(EditPhotoView.Mode.SELECT_PHOTO);
        editPhotoController.resetSettings();
        editPhotoActionListener.changedEditMode(false);
    }

    @Override
    public void onActivityResultSafe(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == REQUEST_WORKOUT_ACTIVITY)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                ActivityType result = data.getParcelableExtra("ActivityTypesFragment.selectedActivity");
                // The model changes only when the picked type differs by id. For example, picking
                // the type already set leaves calories and the UI untouched, while a new type
                // recomputes calories and reruns updateWorkout.
                if (result != null && (model.activityType == null || !result.getRef().getId().equals(model.activityType.getRef().getId())))
                {
                    model.activityType = result;
                    autoCompleteCalories();
                    updateWorkout();
                }
            }
        }
        else if(requestCode == REQUEST_WORKOUT_TRIM)
        {
            if(resultCode == Activity.RESULT_OK) {
                // The trimmer reports the pending workout id; reloading happens off the UI thread.
                new WorkoutTrimDatabaseTask().execute(data.getStringExtra("pendingWorkoutID"));
            }
        }
        else if(requestCode == 1234 && data != null) {
            editPhotoController.handleIncomingPhoto(data.getData().toString(), editPhotoController.getPhotoToReplaceUriString());
            updateTextEditView(false);
        }
        else if(editPhotoController.getPhotoUriString() != null && resultCode == Activity.RESULT_OK) {
            editPhotoController.handleIncomingPhoto(editPhotoController.getPhotoUriString(), editPhotoController.getPhotoToReplaceUriString());
            updateTextEditView(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        // Permission results are all forwarded to the composer.
        editPhotoController.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    private void fetchWorkoutPhotos()
    {
        // Photos are set only once: not after the controller has loaded photos, and not before a
        // pending workout with photo info exists.
        if(!editPhotoController.hasPhotosLoaded() && model.pendingWorkout != null && model.pendingWorkout.getPhotoInfo() != null) {
            String[] photos = model.pendingWorkout.getPhotoList();
            if(photos != null) {
                editPhotoController.setPhotos(photos);
            }
        }
    }

    private void updateWorkout()
    {
        // Skipped when the fragment is detached, since each step below touches views or resources.
        if (isAdded())
        {
            if (model.workout != null)
            {
                // The localized name is recomputed from the current activity type, so changing the
                // type also changes the default name.
                model.workoutName = workoutNameFormat.getLocalizedWorkoutName(model.workout, model.activityType);
            }

            updateWorkoutActivityButtonText();
            updateRouteNameText();
            updatePrivacyButtons();
            updateNotesText();

            // In the gym flow, every refresh overwrites model.privacy with the account's workout
            // privacy level, so the buttons are updated again afterwards.
            if (recordSaveFlow == RecordSaveFlow.GYM_WORKOUTS)
            {
                model.privacy = userManager.getCurrentUser().getWorkoutPrivacy().getLevel();
            }

            updatePrivacyButtons();
            editPhotoController.setWorkout(model.workout, model.activityType);

            // An earlier trim check is cancelled before a new one starts, so a stale result does
            // not set the button's visibility.
            if(showTrimButtonTask != null)
            {
                showTrimButtonTask.cancel();
                showTrimButtonTask = null;
            }

            showTrimButtonTask = new ShowTrimButtonTask();
            showTrimButtonTask.execute();
        }
    }

    private void updateTextEditView(boolean isTextEditView)
    {
        // Leaving text editing hides the keyboard and clears focus; notes collapse to three lines
        // when photos are present so the composer stays visible, and are unlimited otherwise.
        if (!isTextEditView)
        {
            // Hide keyboard
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(workoutName.getWindowToken(), 0);
            workoutName.setSelection(0);

            workoutName.clearFocus();
            notesText.clearFocus();
            if (editPhotoController.hasPhotos())
            {
                notesText.setMaxLines(3);
            }
            else
            {
                notesText.setMaxLines(Integer.MAX_VALUE);
            }
        }
        else
        {
            notesText.setMaxLines(Integer.MAX_VALUE);
        }

        // While editing text, the activity type row is shown and the photo composer, social bar
        // and save button are hidden; leaving reverses all of these.
        activityTypeButton.setVisibility(isTextEditView ? View.VISIBLE : View.GONE);
        editPhotoController.showEditPhotoView(!isTextEditView);
        socialSaveBar.setVisibility(isTextEditView ? View.GONE : View.VISIBLE);

        // Only the normal flow swaps between a back arrow and a close cross; the gym flow keeps
        // the arrow set in onResumeSafe.
        if (recordSaveFlow == RecordSaveFlow.NORMAL)
        {
            closeButton.setImageResource(isTextEditView ? R.drawable.arrow_back : R.drawable.black_x_close_icon);
        }

        saveButton.setVisibility(isTextEditView ? View.GONE : View.VISIBLE);

        inTextEditMode = isTextEditView;
    }

    private class PhotoComposerCheckButtonListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            // An anonymous HashMap subclass whose initializer block adds the selected stats before
            // the event is tracked.
            analytics.trackGenericEvent("edit_photo_saved", new HashMap<String,Object>(){
                {
                    put("selected_stats", editPhotoController.getStats());
                }
            });
            editPhotoController.setMode(EditPhotoView.Mode.SELECT_PHOTO);
            editPhotoActionListener.changedEditMode(false);
        }
    }

    private class PhotoComposerBackButtonListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            returnFromPhotoEdit();
        }
    }

    private class TextOnFocusListener implements View.OnFocusChangeListener
    {
        @Override
        public void onFocusChange(View view, boolean hasFocus)
        {
            // Both fields are checked instead of the hasFocus argument, because moving focus from
            // name to notes first fires a lose-focus event on the name field, and that alone would
            // wrongly leave text editing.
            if (workoutName.hasFocus() || notesText.hasFocus())
            {
                updateTextEditView(true);
            }
            else
            {
                updateTextEditView(false);
            }
        }
    }

    private class MyBackPressListener implements EditTextBackEvent.OnBackPressListener
    {
        public boolean onBackPressed()
        {
            // catch Back button on soft keyboard
            updateTextEditView(false);
            // Returning true consumes the keyboard's back press, so the fragment's own back
            // handling does not run as well.
            return true;
        }
    }

    private class CloseButtonListener implements View.OnClickListener
    {

        @Override
        public void onClick(View view)
        {
            // The close button does nothing in photo edit mode and otherwise takes the same
            // layered path as the device back button.
            if (!photoEditMode)
            {
                // Act as if the device back button was hit
                onBackPressed();
            }
        }

    }

    private class ShowTrimButtonTask extends ExecutorTask<Void, Void, Boolean>
    {
        @Override
        protected Boolean onExecute(Void... params)
        {
            // Needs more than 20 units of active time before any samples are loaded; for example,
            // a total of 15 returns false at once.
            double activeTimeTotal = model.workout.getAggregates().getActiveTimeTotal();
            if (activeTimeTotal > 20.0)
            {
                // The workout is rebuilt with its time series read from storage, because
                // model.workout may have had its series cleared by onSaveInstanceStateSafe.
                Workout workout = workoutConverter.toUaSdkWorkout(model.pendingWorkout.getWorkoutInfo(), model.pendingWorkout, workoutDataSource.getTimeSeries(model.pendingWorkout.getWorkoutInfo().getLocalId()));
                // True only when each of the distance, position and speed series exists and has
                // more than five samples; for example, five position samples is not enough.
                return workout.hasTimeSeries() && workout.getTimeSeriesData().getDistanceTimeSeries() != null && workout.getTimeSeriesData().getDistanceTimeSeries().getSize() > 5
                        && workout.getTimeSeriesData().getPositionTimeSeries() != null && workout.getTimeSeriesData().getPositionTimeSeries().getSize() > 5
                        && workout.getTimeSeriesData().getSpeedTimeSeries() != null && workout.getTimeSeriesData().getSpeedTimeSeries().getSize() > 5;
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result)
        {
            // The button also needs the premium feature, the trim rollout flag and a live view;
            // otherwise it keeps its current visibility.
            if (premiumManager.isPremiumFeatureEnabled() && rolloutManager.shouldShowWorkoutTrim() && result && getView() != null)
            {
                trimButton.setVisibility(View.VISIBLE);
                trimButton.setOnClickListener(new TrimListener());
            }
        }
    }

    public class TrimListener implements View.OnClickListener
    {

        public void onClick(View view)
        {
            // The menu is inflated only when the trim item is missing, so repeated taps do not add
            // duplicate items.
            if (popupMenu.getMenu().findItem(R.id.trim) == null)
            {
                popupMenu.getMenuInflater().inflate(R.menu.social_save_bar_pop_up_menu, popupMenu.getMenu());
                centerPopupTextInView();

                popupMenu.setOnMenuItemClickListener(menuItem ->
                {
                    // Any menu item opens the trimmer for the current pending workout, with the
                    // result coming back as REQUEST_WORKOUT_TRIM.
                    getHostActivity().show(WorkoutTrimmerFragment.class, WorkoutTrimmerFragment.createArgs(model.pendingWorkout), RecordSaveFragment.this, REQUEST_WORKOUT_TRIM);
                    return true;
                });
            }
            popupMenu.show();
        }

        /**
         * Centers the title of the first popup menu item.
         */
        private void centerPopupTextInView()
        {
            MenuItem item = popupMenu.getMenu().getItem(0);
            SpannableString spanTitle = new SpannableString(getHostActivity().getString(R.string.trim_workout));
            // The span covers the title from 0 to its full length, so the whole string is centred.
            spanTitle.setSpan(
                    new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, spanTitle.length(), 0);
            item.setTitle(spanTitle);
        }
    }


    private class IncompletePendingSaveTask extends ExecutorTask<Void, Void, Boolean>
    {
        @Override
        protected void onPreExecute()
        {
            // The spinner replaces the close and save buttons until a successful load hides it
            // again.
            showLoadingSpinner(true);
        }

        @Override
        protected Boolean onExecute(Void... params)
        {
            try
            {

                // Runs on the executor; the model fields set below are read on the UI thread in
                // onPostExecute.
                PendingWorkout pendingWorkout = pendingWorkoutManager.getNotReadyPendingWorkout();
                if (pendingWorkout != null)
                {

                    if (!appConfig.isRelease() && workoutDebugSettingsManager.isForceFatalErrorEnabled())
                    {
                        // Debug builds only: force the fatal error path
                        pendingWorkout.setFatalError(true);
                    }

                    model.pendingWorkout = pendingWorkout;

                    WorkoutInfo workoutInfo = pendingWorkout.getWorkoutInfo();
                    // A missing WorkoutInfo is passed on with a null time series instead of being
                    // dereferenced.
                    Workout workout = workoutConverter.toUaSdkWorkout(workoutInfo, pendingWorkout, workoutInfo != null ? workoutInfo.getTimeSeries() : null);
                    model.workout = workout;

                    ActivityTypeRef activityTypeRef = workout != null ? workout.getActivityTypeRef() : null;
                    String activityTypeId = (activityTypeRef != null) ? activityTypeRef.getId() : null;

                    if (activityTypeId != null)
                    {
                        // May throw UaException for an unknown type id; the catch below reports
                        // it, and the task returns false.
                        model.activityType = activityTypeManager.fetchActivityType(ActivityTypeRef.getBuilder().setActivityTypeId(activityTypeId).build());
                    }

                    Privacy privacy = workout != null ? workout.getPrivacy() : null;
                    // A null privacy or a null level falls back to PRIVATE.
                    Privacy.Level privacyLevel = privacy != null ? privacy.getLevel() : null;
                    model.privacy = (privacyLevel == null) ? Privacy.Level.PRIVATE : privacyLevel;

                    if (workoutInfo != null)
                    {
                        // Calories come from the stored info; they are recomputed only when the
                        // activity type changes or the trim reload runs.
                        model.caloriesBurned = workoutInfo.getCaloriesBurned();
                    }
                    return true;
                }

                // With no pending workout the task returns false; the loading spinner stays up,
                // because only the success path hides it.
                MmfLogger.warn(RecordSaveFragment.class, "WTF! RecordFinishFragment did not find any incomplete PendingSaves and that should never happen. Abort!");
            }
            //Tried to fetch an invalid or removed activity type
            catch (UaException e)
            {
                // This runs on the executor, not the UI thread, so the toast is posted to the main looper.
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(appContext, R.string.error, Toast.LENGTH_SHORT).show());
                MmfLogger.error(RecordSaveFragment.class, "Error fetching activity type", e);
            }

            return false;
        }

        @Override
        protected void onPostExecute(Boolean result)
        {

            // UI work runs only for a true result while attached; a null Boolean counts as
            // failure.
            if (isAdded() && result != null && result)
            {
                showLoadingSpinner(false);
                updateWorkout();
                recordEventAnalyticsManager.trackWorkoutFinished(model.workout, model.pendingWorkout, RecordFragment.class.getName(), studioManager.locationFilterMode().getName());
                fetchWorkoutPhotos();
            }

        }

        @Override
        protected void onFinally()
        {
            // Clearing the field lets onResumeSafe or onPendingAdded start another loader later.
            incompletePendingSaveTask = null;
        }


    }

    private class SavePendingPhotoTask extends ExecutorTask<Void, Void, Void>
    {
        @Override
        protected Void onExecute(Void... voids)
        {
            // The photo composition and the photo URI list are both stored under the workout's
            // reference key, so they can be matched to the saved workout.
            attachmentCompositionManager.storeCompositionInDatabase(appContext,
                    editPhotoController.getAttachmentComposition(),
                    model.workout.getReferenceKey());

            PendingWorkoutPhotoUri photo = new PendingWorkoutPhotoUri();
            photo.setPhotos(model.pendingWorkout.getPhotoList());
            photo.setWorkoutRef(model.workout.getReferenceKey());
            workoutDataSource.savePendingWorkoutPhotoUri(photo);

            return null;
        }
    }

    private void updateWorkoutActivityButtonText()
    {
        // With no workout, the activity type is cleared and an en dash is shown; with a workout
        // but no type, the label is left empty.
        if (model.workout != null)
        {
            if (model.activityType != null)
            {
                activityType.setText(activityTypeManagerHelper.getNameLocale(model.activityType));
            }
            else
            {
                activityType.setText(null);
            }
        }
        else
        {
            model.activityType = null;
            activityType.setText(getString(R.string.enDash));
        }
    }

    private void updatePrivacyButtons()
    {
        // Maps each privacy level to its label and icon; any other value shows an en dash with the
        // private icon.
        switch (model.privacy)
        {
            case PRIVATE:
                txtPrivacy.setText(R.string.me);
                imgPrivacy.setImageResource(R.drawable.privacy_me);
                break;
            case FRIENDS:
                txtPrivacy.setText(R.string.privacyFriends);
                imgPrivacy.setImageResource(R.drawable.privacy_friends);
                break;
            case PUBLIC:
                txtPrivacy.setText(R.string.privacyPublic);
                imgPrivacy.setImageResource(R.drawable.privacy_public);
                break;
            default:
                txtPrivacy.setText(R.string.enDash);
                imgPrivacy.setImageResource(R.drawable.privacy_me);
        }
    }

    private void updateRouteNameText()
    {
        String localWorkoutName = workoutNameFormat.getLocalizedWorkoutName(model.workout, model.activityType);
        // Only the hint is set, so an untouched name field shows the localized default and leaves
        // model.userRouteName null.
        workoutName.setHint(localWorkoutName);
    }

    private void updateNotesText()
    {
        // The field is rewritten only when it differs from model.notes; setText fires
        // NotesTextWatcher, which stores the trimmed text back into the model.
        if ((notesText.getText() != null))
        {
            if ((model.notes != null))
            {
                if (!model.notes.equals(notesText.getText().toString()))
                {
                    notesText.setText(model.notes);
                }
            }
            else if (notesText.getText().length() != 0)
            {
                notesText.setText(null);
            }

        }

        if (model.activityType != null)
        {
            // The hint follows the activity group; run and indoor run share one hint, and any
            // other group gets the general workout hint.
            switch (activityTypeManagerHelper.getActivityTypeGroup(model.activityType))
            {
                case WALK:
                    notesText.setHint(getString(R.string.workoutNotesHintWalk));
                    break;
                case BIKE:
                    notesText.setHint(getString(R.string.workoutNotesHintRide));
                    break;
                case RUN:
                case INDOOR_RUN:
                    notesText.setHint(getString(R.string.workoutNotesHintRun));
                    break;
                default:
                    notesText.setHint(getString(R.string.workoutNotesHintWorkout));
                    break;
            }
        }

        // Every refresh ends by leaving text edit mode, which hides the keyboard and resets the
        // layout.
        updateTextEditView(false);
    }

    private void autoCompleteCalories()
    {
        if (model.workout == null)
        {
            return;
        }

        WorkoutAggregates workoutAggregates = model.workout.getAggregates();
        Double activeTimeTotal = workoutAggregates.getActiveTimeTotal();

        // Needs a user, an activity type and an active time; distance may be null. Active time is
        // truncated to an int, so 1805.7 becomes 1805.
        if (model.user != null && model.activityType != null && activeTimeTotal != null)
        {
            Double distanceTotal = (workoutAggregates.getDistanceTotal() != null) ? workoutAggregates.getDistanceTotal() : null;
            Integer calories = calorieCalculator.calculateCalories(distanceTotal, activeTimeTotal.intValue(), model.activityType);
            // A null result keeps the previous calorie value.
            if (calories != null)
            {
                model.caloriesBurned = calories;
            }
        }
    }

    private SharedPreferences getRateAppPreferences()
    {
        return getActivity().getSharedPreferences(PREF_RATE_APP_NAME, Context.MODE_PRIVATE);
    }

    private void rateAppAndFinish()
    {
        SharedPreferences prefs = getRateAppPreferences();
        int previousVersion = prefs.getInt(PREF_RATE_APP_VERSION, 0);
        long previousDate = prefs.getLong(PREF_RATE_APP_DATE, 0);
        // A prompt is possible only when the store helper returns a URL.
        boolean isGooglePlay = (appStoreHelper.getAppStoreUrl() != null);

        // Prompt only with a store URL, once per newer version and at most every 40 days
        MmfLogger.debug(RecordSaveFragment.class, "RateApp previous version=" + previousVersion + " date =" + ((previousDate == 0) ? "none" : new Date(previousDate)));
        // Prompts when there is a store URL, the build's version code is above the stored one, and
        // 40 days have passed since the stored date. On a first run both stored values are 0, so
        // the check passes as soon as a store URL exists. Afterwards a new prompt needs a higher
        // version code and 3,456,000,000 ms more.
        if (isGooglePlay && (appConfig.getVersionCode() > previousVersion) && (System.currentTimeMillis() > previousDate + RATE_APP_DURATION))
        {
            DialogInterface.OnClickListener listener = (dialog, which) -> {
                // Neutral opens the support screen, negative just shows the workout, and positive
                // opens the store; in every case the workout is shown first.
                switch (which)
                {
                    case  DialogInterface.BUTTON_NEUTRAL:
                        navigateAndFinish(true, true, false, false);
                        break;
                    case  DialogInterface.BUTTON_NEGATIVE:
                        navigateAndFinish(true, false, false, false);
                        break;
                    case  DialogInterface.BUTTON_POSITIVE:
                        navigateAndFinish(true, false, false, true);
                        break;
                }
            };
            // Dismissing the dialog counts as declining and still shows the workout.
            DialogInterface.OnCancelListener cancelListener = dialog -> navigateAndFinish(true, false, false, false);

            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.rateTitle, getString(R.string.app_name)))
                    .setMessage(getString(R.string.rateMsg))
                    .setNegativeButton(R.string.noThanks, listener)
                    .setNeutralButton(R.string.reportIssueTitle, listener)
                    .setPositiveButton(R.string.rateIt, listener)
                    .setOnCancelListener(cancelListener)
                    .create();

            getHostActivity().showDialogNowOrOnResume(dialog);

            // Version and time are recorded when the dialog is shown, not when a choice is made,
            // so a dismissed prompt also counts toward the 40-day wait.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(PREF_RATE_APP_VERSION, appConfig.getVersionCode());
            editor.putLong(PREF_RATE_APP_DATE, System.currentTimeMillis());
            editor.apply();
        }
        else
        {
            navigateAndFinish(true, false, false, false);
        }
    }

    private void learnMoreGpsAndFinish()
    {
        DialogInterface.OnClickListener listener = (dialog, which) -> {
            // Positive opens the GPS help page, neutral only shows the workout, and negative also
            // stores a flag so the dialog is hidden from then on.
            if (which == AlertDialog.BUTTON_POSITIVE)
            {
                navigateAndFinish(true, false, true, false);
            }
            else if (which == AlertDialog.BUTTON_NEUTRAL)
            {
                navigateAndFinish(true, false, false, false);
            }
            else if (which == AlertDialog.BUTTON_NEGATIVE)
            {
                recordSettingsStorage.setHideLearnMoreGps(true);
                navigateAndFinish(true, false, false, false);
            }
        };

        DialogInterface.OnCancelListener cancelListener = dialog -> navigateAndFinish(true, false, false, false);

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.learnMoreGpsTitle))
                .setMessage(getString(R.string.learnMoreGpsMsg))
                .setPositiveButton(R.string.learnMore, listener)
                .setNeutralButton(R.string.noThanks, listener)
                .setNegativeButton(R.string.doNotPrompt, listener)
                .setOnCancelListener(cancelListener)
                .create();

        getHostActivity().showDialogNowOrOnResume(dialog);
        // The show flag is cleared as soon as the dialog is displayed, whatever the user picks.
        recordSettingsStorage.setShowLearnMoreGps(false);
    }

    private void navigateAndFinish(boolean showWorkout, boolean showSupport, boolean showGpsFaq, boolean openStore)
    {
        // Every path apart from a discard uses this overload with discard set to false.
        navigateAndFinish(showWorkout, showSupport, showGpsFaq, openStore, false);
    }

    private void navigateAndFinish(boolean showWorkout, boolean showSupport, boolean showGpsFaq, boolean openStore, boolean discard)
    {
        Bundle args = getArguments();
        // Selects between two endings: return data to the caller that started this screen, or
        // navigate inside the app. Both end with finish().
        boolean returnActivityResultIds = args.getBoolean(EXTRA_EXTERNAL_ACTIVITY_RESULT, false);

        if (returnActivityResultIds)
        {
            if (discard)
            {
                // In result mode, a discard reports RESULT_CANCELED with no extras.
                setResult(Activity.RESULT_CANCELED);
            }
            else
            {
                if (model.workout != null)
                {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("user_id", model.workout.getUserRef().getId());
                    resultIntent.putExtra("reference_key", model.workout.getReferenceKey());
                    resultIntent.putExtra("activity_type_id", model.workout.getActivityTypeRef().getId());
                    resultIntent.putExtra("distance", model.workout.getAggregates().getDistanceTotal());
                    resultIntent.putExtra("duration", model.workout.getAggregates().getActiveTimeTotal());
                    setResult(Activity.RESULT_OK, resultIntent);
                }
                else
                {
                    setResult(Activity.RESULT_OK);
                }
            }
        }
        else
        {
            if (showWorkout && model.workout != null)
            {
                // The rollout flag picks the workout detail screen or the activity feed; the feed
                // branch caches the workout by ref id so the feed can read it from memory.
                if (rolloutManager.shouldShowWorkoutDetailsAfterSave())
                {
                    Bundle bundle = new WorkoutDetailFragment.BundleBuilder()
                            .setReferenceKey(model.workout.getReferenceKey())
                            .setHasPhotoAttachment(model.pendingWorkout.getPhotoList() != null)
                            .build();

                    // In the gym flow the host first resets to the default home, so the detail
                    // screen opens on top of it.
                    if (recordSaveFlow == RecordSaveFlow.GYM_WORKOUTS)
                    {
                        getHostActivity().showDefaultHome();
                    }
                    getHostActivity().show(WorkoutDetailFragment.class, bundle);
                }
                else
                {
                    WorkoutRef workoutRef = null;
                    if (model.workout != null)
                    {
                        workoutRef = (WorkoutRef) model.workout.getRef();
                        workoutMemoryCache.put(workoutRef.getId(), model.workout);
                    }
                    getHostActivity().show(ActivityFeedFragment.class, ActivityFeedFragment.createArgs(false, workoutRef, ActivityFeedFragment.AdType.RECORD_INTERSTITIAL));
                }
            }

            // At this point achievements have been checked, so check if there are any to display
            if (earnedAchievements != null && !earnedAchievements.isEmpty())
            {
                showEarnedAchievementsScreen(earnedAchievements);
                earnedAchievements = null;
            }
            else if (showSupport)
            {
                supportManager.showSupportScreen(getHostActivity(), new String[]{"report_problem", "rate_it_prompt"});
            }
            else if (showGpsFaq)
            {
                WebViewFragment.showGpsFaq(getHostActivity());
            }
            else if (openStore)
            {
                // Opens the store URL in a viewer and records a marketing event.
                String storeUrl = appStoreHelper.getAppStoreUrl();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl));
                startActivity(browserIntent);
                analytics.trackGenericEvent(AnalyticsManager.EventCategory.MARKETING, "rate_app", getString(R.string.app_name));
            }

            String callbackUrl = args.getString(EXTRA_EXTERNAL_CALLBACK_URL);

            // The workout fields are appended as a query without encoding, and fields with null
            // values are left out. For example, a workout with distance but no energy total gives
            // callback?user_id=U&reference_key=K&activity_type_id=A&distance=D&duration=T. With no
            // workout, as after a discard, the bare callback URL is opened.
            if (callbackUrl != null)
            {
                StringBuilder uriBuilder = new StringBuilder(args.getString(EXTRA_EXTERNAL_CALLBACK_URL));

                if (model.workout != null)
                {
                    uriBuilder.append("?");

                    uriBuilder.append("user_id=");
                    uriBuilder.append(model.workout.getUserRef().getId());

                    uriBuilder.append("&reference_key=");
                    uriBuilder.append(model.workout.getReferenceKey());

                    if (model.workout.getActivityTypeRef() != null)
                    {
                        uriBuilder.append("&activity_type_id=");
                        uriBuilder.append(model.workout.getActivityTypeRef().getId());
                    }

                    if (model.workout.getAggregates().getDistanceTotal() != null)
                    {
                        uriBuilder.append("&distance=");
                        uriBuilder.append(model.workout.getAggregates().getDistanceTotal());
                    }

                    if (model.workout.getAggregates().getActiveTimeTotal() != null)
                    {
                        uriBuilder.append("&duration=");
                        uriBuilder.append(model.workout.getAggregates().getActiveTimeTotal());
                    }

                    if (model.workout.getAggregates().getMetabolicEnergyTotal() != null)
                    {
                        uriBuilder.append("&energy_expended=");
                        uriBuilder.append(model.workout.getAggregates().getMetabolicEnergyTotal());
                    }
                }

                String uri = uriBuilder.toString();
                MmfLogger.debug(RecordSaveFragment.class, "external callback=" + uri);

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriBuilder.toString()));
                // NEW_TASK starts the viewer in its own task.
                browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(browserIntent);
            }
        }
        finish();
    }

    private void promptDiscard()
    {
        DialogInterface.OnClickListener listener = (dialog, which) -> {
            // Only Yes deletes the recording and clears the stored disconnection counts; No simply
            // closes the dialog.
            if (which == DialogInterface.BUTTON_POSITIVE)
            {
                MmfLogger.info(RecordSaveFragment.class, "DISCARD RECORDING");
                deleteRecord();
                recordStatsStorage.clearDisconnections();
            }
        };

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.workoutDiscard))
                .setPositiveButton(R.string.yes, listener)
                .setNegativeButton(R.string.no, listener)
                .create();
        getHostActivity().showDialogNowOrOnResume(dialog);
    }

    private void deleteRecord()
    {
        // Deletion reports back through MyPendingWorkoutManager, which posts the discard event or
        // finishes directly.
        pendingWorkoutManager.deletePendingWorkout(model.pendingWorkout, new MyPendingWorkoutManager());
    }

    @Subscribe
    public void onRecordSavedEvent(RecordSavedEvent event)
    {
        // Posted by MyCreatePendingWorkoutCallback.onSuccess with false; a remote-started save
        // finishes without showing the workout.
        if (event.isStartedByRemote())
        {
            navigateAndFinish(false, false, false, false);
        }
        else
        {
            Bundle args = getArguments();
            // GPS help is offered only while its show flag is set and the user has not chosen to
            // hide it; the rate-app path runs otherwise.
            boolean showGpsFaq = recordSettingsStorage.isShowLearnMoreGps() && !recordSettingsStorage.isHideLearnMoreGps();
            // Callers expecting a result get it at once, with no dialogs.
            if (args != null && args.getBoolean(EXTRA_EXTERNAL_ACTIVITY_RESULT, false))
            {
                navigateAndFinish(false, false, false, false);
            }
            else if (showGpsFaq)
            {
                learnMoreGpsAndFinish();
            }
            else
            {
                rateAppAndFinish();
            }
        }
    }

    @Subscribe
    public void onPendingAdded(SavingPendingWorkout savingPendingWorkout)
    {
        // Starts a loader when a pending workout is announced while none is loaded yet.
        if (isAdded() && model.pendingWorkout == null)
        {
            incompletePendingSaveTask = new IncompletePendingSaveTask();
            incompletePendingSaveTask.execute();
        }
    }

    @Subscribe
    public void onRecordDiscardEvent(RecordDiscardEvent event)
    {
        // Posted by MyPendingWorkoutManager.doNext; clearing the workout makes navigateAndFinish
        // skip showing it and send a cancelled result in result mode.
        model.pendingWorkout = null;
        model.workout = null;
        navigateAndFinish(false, false, false, false, true);
    }

    @Subscribe
    public void onWorkoutUpdatedEvent(WorkoutUpdatedEvent event)
    {
        // Replaces the workout only when the reference keys match, so updates for other workouts
        // are ignored.
        if (model.workout != null && model.workout.getReferenceKey().equals(event.getWorkout().getReferenceKey()))
        {
            model.workout = event.getWorkout();
        }
    }

    private class ActivityTypeOnClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            if (!inProgress)
            {
                // The rollout flag selects the new or the old picker; both reply through
                // REQUEST_WORKOUT_ACTIVITY.
                if(rolloutManager.shouldUseNewActivityPicker())
                {
                    getHostActivity().show(ActivityTypesFragment.class, ActivityTypesFragment.createArgs(true, false), RecordSaveFragment.this, REQUEST_WORKOUT_ACTIVITY);
                }
                else {
                    getHostActivity().show(OldActivityTypesFragment.class, OldActivityTypesFragment.createArgs(true, false), RecordSaveFragment.this, REQUEST_WORKOUT_ACTIVITY);
                }

                analytics.trackGenericEvent(AnalyticsManager.EventCategory.RECORD_WORKOUT, "edit_activity_type", null);
            }
        }
    }

    private class WorkoutTrimDatabaseTask extends ExecutorTask<String, Void, Void>
    {
        @Override
        protected Void onExecute(String... params)
        {
            String workoutID = params[0];
            MmfLogger.info(RecordSaveFragment.class, "Record Finish Fragment Workout ID:" + workoutID);

            // The id is only checked for being non-empty; the workout that gets reloaded is the
            // next not-ready pending save with workout info, not a lookup by this id.
            if (workoutID != null && !workoutID.isEmpty())
            {
                if(workoutDataSource.getNextNotReadyPendingSaveWithWorkoutInfo() != null && workoutDataSource.getNotReadyPendingWorkoutCount() != 0)
                {
                    PendingWorkout pendingWorkout = workoutDataSource.getNextNotReadyPendingSaveWithWorkoutInfo();
                    model.pendingWorkout = pendingWorkout;
                    // Rebuilds the workout from the trimmed data, takes the name from the stored
                    // info, and recomputes calories for the new totals.
                    model.workout = workoutConverter.toUaSdkWorkout(pendingWorkout.getWorkoutInfo(), pendingWorkout, pendingWorkout.getWorkoutInfo().getTimeSeries());
                    model.workoutName = pendingWorkout.getWorkoutInfo().getName();
                    autoCompleteCalories();
                }
                else
                {
                    MmfLogger.info(RecordSaveFragment.class, "Record Finish Fragment Workout ID could not find the right pending workout");
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v)
        {
            if (isAdded())
            {
                // The trim button is shown again after a reload.
                trimButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void onFinally()
        {
            if (isAdded())
            {
                // Hides the toolbar spinner whenever the task ends, while attached.
                getHostActivity().showToolbarLoadingSpinner(false);
            }
            incompletePendingSaveTask = null;
        }
    }

    private class SaveClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            // In the gym flow, the first tap with a routine privacy stricter than the post privacy
            // shows the mismatch dialog and stops; either dialog answer sets the flag and calls
            // this again, which then passes. The fitness session save runs in the background and
            // does not block the workout save below.
            if (recordSaveFlow == RecordSaveFlow.GYM_WORKOUTS)
            {
                if (!hasCheckedPrivacyMismatch && gymWorkoutTemplateModelManager.isRoutinePrivacyMoreRestrictiveThanPostPrivacy(model.privacy))
                {
                    showPrivacyMismatchDialog();
                    return;
                }

                saveFitnessSession();
            }

            // Skip while a save is already running so a second tap does not create a duplicate workout
            if (!inProgress && model.workout != null)
            {
                MmfLogger.info(RecordSaveFragment.class, "Save button clicked - checking for any earned achievements");

                // check for earned achievements first
                achievementManager.checkAchievementsPostWorkout(model.workout);
                // Then show the progress screen until the check finishes, with a timeout

                saveWorkoutProgressBarLayout.setVisibility(View.VISIBLE);
                // The handler is created on the click thread, so the timeout runs on the UI
                // thread. If the timeout fires first, a later achievements event reaches
                // saveWorkout again, which returns because inProgress is then true.
                saveSpinnerDismissHandler = new Handler();
                saveSpinnerDismissHandler.postDelayed(() -> finishAchievementsCheck(), SAVE_SPINNER_TIMEOUT);
            }
            else
            {
                MmfLogger.info(RecordSaveFragment.class, "Save button clicked - is in progress -> " + inProgress);
                MmfLogger.info(RecordSaveFragment.class, "Save button clicked - is Workout NULL -> " + (model.workout == null));
                // With a save running or no workout, this goes straight on; saveWorkout then
                // returns without doing anything.
                finishAchievementsCheck();
            }

        }
    }

    private void saveWorkout()
    {
        // Needs an activity type as well; without one, the save tap silently does nothing.
        if (!inProgress && model.workout != null && model.activityType != null)
        {
            WorkoutBuilder workoutBuilder = workoutManager.getWorkoutBuilderUpdate(model.workout, false);
            workoutBuilder.setActivityType(model.activityType.getRef());
            workoutBuilder.setName(model.workoutName);
            workoutBuilder.setNotes(model.notes);
            workoutBuilder.setPrivacy(model.privacy);
            workoutBuilder.setIsDefaultName(model.hasDefaultName);

            // Existing contexts are kept; a workout with none gets a single default workout
            // context id.
            if (model.workout.getContexts() != null && !model.workout.getContexts().isEmpty())
            {
                workoutBuilder.setContexts(model.workout.getContexts());
            }
            else
            {
                workoutBuilder.setContexts(Collections.singletonList(PURIBuilder.Companion.buildId(WorkoutContextId.Companion)));
            }

            // The stored calorie integer is converted to joules for the metabolic energy total.
            double currentMetabolic = Convert.caloriesToJoules((double) model.caloriesBurned);
            workoutBuilder.setMetabolicEnergyTotal(currentMetabolic);

            model.workout = workoutBuilder.build();

            WorkoutInfo workoutInfo = workoutConverter.fromUaSdkWorkout(model.workout);
            // Set before the pending workout is created, so the text watchers and further taps are
            // ignored from here on.
            inProgress = true;

            HostActivity host = getHostActivity();
            if (host != null)
            {
                host.showToolbarLoadingSpinner(true);
            }

            String userRouteName = model.userRouteName;
            String defaultSaveWorkoutName = routeNameFormat.getNamePresentTense(workoutInfo, model.activityType);
            // An empty user name, or one equal to the present-tense default, saves the localized
            // default name with the default route name; any other text becomes both the name and
            // the route name. For example, typing "Morning loop" saves that text in both fields.
            if (userRouteName == null || userRouteName.length() == 0 || userRouteName.equals(defaultSaveWorkoutName))
            {
                workoutInfo.setName(workoutNameFormat.getLocalizedWorkoutName(workoutInfo, model.activityType));
                workoutInfo.setRouteName(defaultSaveWorkoutName);
            }
            else
            {
                workoutInfo.setRouteName(userRouteName);
                workoutInfo.setName(userRouteName);
            }

            workoutInfo.setDefaultName(model.hasDefaultName);
            workoutInfo.setContexts(workoutInfo.getContexts());

            // Ordered photos are attached and the pending workout is marked ready before it is
            // handed to the manager.
            model.pendingWorkout.setPhotos(editPhotoController.getOrderedPhotoList());
            model.pendingWorkout.setReady(true);

            // The photo task runs only when photo info is present and not empty.
            if(model.pendingWorkout.getPhotoInfo() != null && !model.pendingWorkout.getPhotoInfo().isEmpty()) {
                SavePendingPhotoTask task = new SavePendingPhotoTask();
                task.execute();
            }

            // The training plan records the workout and clears its current session before the
            // pending workout is created.
            trainingPlanManager.saveWorkout(model.workout.getReferenceKey());
            trainingPlanManager.clearCurrentSession(null);

            pendingWorkoutManager.createPendingWorkout(model.pendingWorkout, workoutInfo, new MyCreatePendingWorkoutCallback());

            // The state of the selected gear's device is passed to the save analytics.
            String deviceAddress = selectedGearManager.getSelectedGearDeviceAddress();
            String atlasState = deviceManagerWrapper.getAtlasState(deviceAddress);
            trackSaveAnalytics(atlasState);

        }
    }

    // *****************************************************************************************************************
    //                                     Pending Workout Manager Callbacks
    // *****************************************************************************************************************

    private class MyPendingWorkoutManager implements PendingWorkoutManager.DeletePendingWorkoutCallback
    {
        @Override
        public void onSuccess()
        {
            // The gym flow finishes directly; the normal flow posts RecordDiscardEvent, which this
            // fragment receives to close with a cancelled result.
            if (recordSaveFlow == RecordSaveFlow.GYM_WORKOUTS)
            {
                finish();
            }
            else
            {
                doNext();
            }
        }

        @Override
        public void onFailed()
        {
            Toast.makeText(getContext(), R.string.error, Toast.LENGTH_SHORT).show();
            MmfLogger.error(RecordSaveFragment.class, "Failed to discard PendingSave");
            // A failed delete still posts the discard event, so the screen closes after the error
            // toast.
            doNext();
        }

        private void doNext()
        {
            // Discard analytics need an activity type; the discard event and route clearing happen
            // either way.
            if (model.activityType != null)
            {
                recordEventAnalyticsManager.trackWorkoutDiscarded(model.workout, model.pendingWorkout, getClass().getName(), studioManager.locationFilterMode().getName());
            }

            eventBus.post(new RecordDiscardEvent());

            userRoutePreferenceManager.clearUserRoute();
        }
    }

    private void showPrivacyMismatchDialog()
    {
        GymWorkoutsPrivacyMessageDialog postUpdatePrivacyDialog = GymWorkoutsPrivacyMessageDialog.newInstance(model.privacy);
        postUpdatePrivacyDialog.setOnGymWorkoutsPrivacyMessageDialogClickListener(new GymWorkoutsPrivacyMessageDialog.GymWorkoutsPrivacyMessageDialogClickListener() {
            @Override
            public void onNoThanksClicked()
            {
                analytics.trackGenericEvent("log_workout_privacy_mismatch_dialog_nothanks_tapped", AnalyticsManager.mapOf("screen_name", "log_workout_privacy_mismatch_dialog"));

                hasCheckedPrivacyMismatch = true;
                updatePrivacy = false;
                // Re-enters the save click with the mismatch already checked, so the dialog is not
                // shown twice.
                saveClickListener.onClick(saveButton);
            }

            @Override
            public void onUpdateClicked()
            {
                analytics.trackGenericEvent("log_workout_privacy_mismatch_dialog_update_tapped", AnalyticsManager.mapOf("screen_name", "log_workout_privacy_mismatch_dialog"));

                hasCheckedPrivacyMismatch = true;
                updatePrivacy = true;
                // Same re-entry, but with updatePrivacy set, so the fitness session template also
                // receives the chosen privacy.
                saveClickListener.onClick(saveButton);
            }
        });
        analytics.trackGenericEvent("screen_viewed", AnalyticsManager.mapOf("screen_name", "log_workout_privacy_mismatch_dialog"));
        postUpdatePrivacyDialog.show(getFragmentManager(), GymWorkoutsPrivacyMessageDialog.class.getSimpleName());
    }

    private class MyCreatePendingWorkoutCallback implements PendingWorkoutManager.CreatePendingWorkoutCallback
    {
        @Override
        public void onSuccess()
        {
            sendWorkoutSavedAnalytics(model.pendingWorkout);
            // This fragment receives the event in onRecordSavedEvent, which decides on the dialogs
            // and navigation; inProgress stays true, so later taps are ignored.
            eventBus.post(new RecordSavedEvent(false));
            getHostActivity().showToolbarLoadingSpinner(false);
        }

        // Reports connection stats for workouts recorded with a connected shoe
        private void sendWorkoutSavedAnalytics(PendingWorkout pendingWorkout)
        {
            WorkoutInfo workoutInfo = pendingWorkout.getWorkoutInfo();

            if (workoutInfo == null)
            {
                MmfLogger.error(RecordSaveFragment.class, "Workout Info null, cannot send save analytic", UaLogTags.ATLAS, UaLogTags.WORKOUT);
                return;
            }

            UserGear userGear = selectedGearManager.getUserGearForUserGearId(workoutInfo.getUserGearId());

            // Without gear the state is "false", which is not "connected", so the method returns
            // without sending anything.
            String state = (userGear != null) ? deviceManagerWrapper.getAtlasState(userGear.getDeviceAddress()) : "false";
            boolean atlasConnected = state.equals("connected");

            if (!atlasConnected)
            {
                return;
            }

            final Map<String, Object> properties = new HashMap<>();
            // The total is always reported, while each specific reason is added only when its
            // count is non-zero.
            properties.put("total_disconnections", recordStatsStorage.getTotalDisconnections());

            // Iterate through the disconnection values and only add ones that aren't 0
            addDisconnectionProperty(properties, "out_of_range_disconnections", recordStatsStorage.getOutOfRangeDisconnections());
            addDisconnectionProperty(properties, "device_asleep_disconnections", recordStatsStorage.getDeviceAsleepDisconnections());
            addDisconnectionProperty(properties, "connection_attempt_failure_disconnections", recordStatsStorage.getConnectionAttemptsFailed());
            addDisconnectionProperty(properties, "connection_limit_disconnections", recordStatsStorage.getConnectionLimitDisconnections());
            addDisconnectionProperty(properties, "unknown_reason_disconnections", recordStatsStorage.getUnknownDisconnections());

            properties.put("shoe_model", userGear.getGear().getModel());
            properties.put("firmware_version", userGear.getFirmwareVersion());

            properties.put("workout_distance", workoutInfo.getDistanceMeters());
            // Duration is in whole seconds by integer division; for example, 1,805,700 ms gives
            // 1805.
            properties.put("workout_duration", (workoutInfo.getEndDateTime().getTime() - workoutInfo.getStartDateTime().getTime()) / 1000);

            String activityType = activityTypeManagerHelper.getActivityTypeGroupFromId(workoutInfo.getActivityTypeId()).getName();
            properties.put("activity_type", activityType);


            // The counters are cleared after being read, so the next workout starts from zero.
            recordStatsStorage.clearDisconnections();

            deviceManagerWrapper.getBaseDeviceManager();
            DeviceManager.getAnalyticsCallback().trackEvent("shoe_workout_saved", properties);
        }

        private void addDisconnectionProperty(@NonNull Map<String, Object> properties, String key, int disconnectionCount)
        {
            // Zero counts are left out of the event instead of being sent as 0.
            if (disconnectionCount != 0)
            {
                properties.put(key, disconnectionCount);
            }
        }

        @Override
        public void onFailed()
        {
            // Resetting the flag lets the user tap Save again to retry.
            inProgress = false;
            Toast.makeText(getContext(), R.string.error, Toast.LENGTH_LONG).show();
            getHostActivity().showToolbarLoadingSpinner(false);
        }
    }

    @Subscribe
    public void onAchievementsEarned(AchievementsEarnedEvent achievementsEarnedEvent)
    {
        MmfLogger.info(RecordSaveFragment.class, "Achievements earned in this workout");
        final List<UacfUserAchievement> earnedAchievements = achievementsEarnedEvent.getEarnedAchievements();

        if (earnedAchievements != null && !earnedAchievements.isEmpty())
        {
            final int size = earnedAchievements.size();
            MmfLogger.info(RecordSaveFragment.class, "Earned achievements post workout - Size: " + size);
            // Only achievements that pass the celebration filter are kept; in every case the check
            // finishes and the save proceeds.
            this.earnedAchievements = AchievementUtils.filterCelebratedAchievements(earnedAchievements);
            finishAchievementsCheck();
        }
        else
        {
            finishAchievementsCheck();
        }
    }

    @Subscribe
    public void onNoAchievementsEarned(NoAchievementsEarnedEvent event)
    {
        MmfLogger.info(RecordSaveFragment.class, "No achievements earned in this workout");
        finishAchievementsCheck();
    }

    private void finishAchievementsCheck()
    {
        // Removing the pending callbacks stops the timeout from firing after an event has ended
        // the wait.
        if(saveSpinnerDismissHandler != null) {
            // Drops the pending timeout posted on this handler
            saveSpinnerDismissHandler.removeCallbacksAndMessages(null);
            saveSpinnerDismissHandler = null;
        }
        if(saveWorkoutProgressBarLayout.getVisibility() == View.VISIBLE) {
            saveWorkoutProgressBarLayout.setVisibility(View.GONE);
        }

        // Repeated calls are harmless, because saveWorkout returns once inProgress is set.
        saveWorkout();
    }

    private void showEarnedAchievementsScreen(List<UacfUserAchievement> earnedAchievements)
    {
        HostActivity hostActivity = getHostActivity();
        // Without a host the achievement screen is skipped and an error is logged.
        if (hostActivity == null)
        {
            MmfLogger.error(RecordSaveFragment.class, "Host Activity cannot be null -- skipping processing of earned achievements");
            return;
        }

        if (earnedAchievements != null && !earnedAchievements.isEmpty())
        {
            // A copy of the list is passed as an ArrayList for the fragment arguments.
            hostActivity.show(AchievementEarnedFragment.class, AchievementEarnedFragment.createArgs(new ArrayList<UacfUserAchievement>(earnedAchievements)));
        }
        else
        {
            MmfLogger.error(RecordSaveFragment.class, "No earned achievements were returned");
        }
    }

    private void trackSaveAnalytics(String atlasState)
    {
        if (model.activityType != null)
        {
            // A route counts as selected when the user typed a non-empty name.
            Boolean isRouteSelected =  (model.userRouteName != null) && !model.userRouteName.isEmpty();
            recordEventAnalyticsManager.trackWorkoutSaved(model.workout, model.pendingWorkout,  isRouteSelected, RecordSaveFragment.class.getName(), atlasState, studioManager.locationFilterMode().getName());
        }
    }

    private void showLoadingSpinner(boolean show)
    {
        // INVISIBLE rather than GONE keeps the toolbar layout from shifting while loading.
        pendingWorkoutSpinner.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        closeButton.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        saveButton.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    }

    private class PrivacyOnClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            PrivacyDialog privacyDialog = PrivacyDialog.newInstance();
            privacyDialog.setListener(privacy -> {

                // Each choice is mapped to the matching level; any other value leaves
                // model.privacy unchanged, but the buttons are still refreshed.
                switch (privacy)
                {
                    case PRIVATE:
                        model.privacy = Privacy.Level.PRIVATE;
                        break;
                    case FRIENDS:
                        model.privacy = Privacy.Level.FRIENDS;
                        break;
                    case PUBLIC:
                        model.privacy = Privacy.Level.PUBLIC;
                        break;

                }

                updatePrivacyButtons();
            });
            privacyDialog.show(getFragmentManager(), "PrivacyDialog");
        }
    }

    private class NotesTextWatcher implements TextWatcher
    {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            // Edits during a save are ignored, so the model keeps the notes that saveWorkout used.
            if (inProgress)
            {
                return;
            }

            // Whitespace is trimmed, and blank text is stored as null.
            String text = s.toString().trim();
            if (text.length() == 0)
            {
                model.notes = null;
            }
            else
            {
                model.notes = text;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        @Override
        public void afterTextChanged(Editable s)
        {
        }
    }

    private class WorkoutNameTextWatcher implements TextWatcher
    {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            if (inProgress)
            {
                return;
            }

            String text = s.toString().trim();
            // Any change marks the name as non-default. For example, typing and then deleting
            // everything leaves userRouteName null but hasDefaultName false.
            model.userRouteName = (text.length() == 0) ? null : text;
            model.hasDefaultName = false;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        @Override
        public void afterTextChanged(Editable s)
        {
        }
    }

    /**
     * Parcelable holder of the screen state; the private fields are read and written directly by
     * the outer fragment.
     */
    public static class Model implements Parcelable
    {
        private User user;
        public Privacy.Level privacy;
        private PendingWorkout pendingWorkout;
        private Workout workout;
        private ActivityType activityType;
        private String userRouteName;
        public String workoutName;
        public String notes;
        public int caloriesBurned;
        public boolean hasDefaultName;

        public Model()
        {
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            // The write order must match the reading constructor exactly; the pending workout goes
            // in as a Serializable, while user, workout and activity type go in as Parcelables.
            dest.writeParcelable(user, flags);
            dest.writeSerializable(pendingWorkout);
            dest.writeParcelable(workout, flags);
            dest.writeParcelable(activityType, flags);
            // This byte is read and skipped in Model(Parcel); any change here must be mirrored in
            // the reading constructor in the same order.
            dest.writeByte((byte) 0);
            dest.writeString(userRouteName);
            dest.writeString(workoutName);
            dest.writeString(notes);
            dest.writeSerializable(privacy);
            dest.writeInt(caloriesBurned);
            // The boolean is stored as a byte, 1 for true and 0 for false, and read back as
            // non-zero.
            dest.writeByte(hasDefaultName ? (byte) 1 : (byte) 0);
        }

        private Model(Parcel source)
        {
            // Reads the fields in the order writeToParcel wrote them, using each type's class
            // loader for Parcelables.
            user = source.readParcelable(User.class.getClassLoader());
            pendingWorkout = (PendingWorkout) source.readSerializable();
            workout = source.readParcelable(Workout.class.getClassLoader());
            activityType = source.readParcelable(ActivityType.class.getClassLoader());
            source.readByte();
            userRouteName = source.readString();
            workoutName = source.readString();
            notes = source.readString();
            privacy = (Privacy.Level) source.readSerializable();
            caloriesBurned = source.readInt();
            hasDefaultName = source.readByte() != 0;
        }

        public static final Parcelable.Creator<Model> CREATOR = new Parcelable.Creator<Model>()
        {
            public Model createFromParcel(Parcel source)
            {
                return new Model(source);
            }

            public Model[] newArray(int size)
            {
                return new Model[size];
            }
        };
    }

    /**
     * NORMAL is the default; GYM_WORKOUTS changes back handling, privacy defaults, the close icon
     * and the extra fitness session save.
     */
    public enum RecordSaveFlow
    {
        NORMAL,
        GYM_WORKOUTS
    }

    private class SaveFitnessSessionTask extends ExecutorTask<Void, Void, Void>
    {

        @Override
        protected Void onExecute(Void... voids)
        {
            // The model's privacy level is converted to the fitness session policy before the
            // remote calls.
            UacfFitnessSessionPrivacyPolicy privacyEnum = GymWorkoutTemplateModelManager.convertPrivacyToFitnessSessionPrivacy(model.privacy);
            try
            {
                String fitnessSessionId = gymWorkoutTemplateModelManager.getFitnessSessionBuilder().getId();
                // The session is looked up by the builder's id and saved with the new privacy
                // string only if it exists.
                UacfFitnessSession fitnessSession = fitnessSessionServiceSdk.getFitnessSession(fitnessSessionId);
                if (fitnessSession != null)
                {
                    fitnessSession.setPrivacyLevel(privacyEnum.toString());
                    fitnessSessionServiceSdk.saveFitnessSession(fitnessSession);
                }

                // The template is rebuilt from the server copy and saved every time; its privacy
                // changes only when the user chose Update in the mismatch dialog.
                UacfFitnessSessionTemplateBuilder templateBuilder = new UacfFitnessSessionTemplateBuilder().init(gymWorkoutTemplateModelManager.getServerFitnessSessionTemplate(), true);
                if (updatePrivacy)
                {
                    templateBuilder.setPrivacyLevel(privacyEnum);
                }
                fitnessSessionServiceSdk.saveFitnessSessionTemplate(templateBuilder.build());
            }
            catch (UacfApiException apiException)
            {
                // API errors are printed and otherwise ignored; the workout save continues on its
                // own path.
                apiException.printStackTrace();
            }

            return null;
        }

    }

    private void saveFitnessSession()
    {
        // Runs the fitness session update on the executor, leaving the save click free to continue
        // with the workout save.
        SaveFitnessSessionTask saveFitnessSessionTask = new SaveFitnessSessionTask();
        saveFitnessSessionTask.execute();
    }
}
