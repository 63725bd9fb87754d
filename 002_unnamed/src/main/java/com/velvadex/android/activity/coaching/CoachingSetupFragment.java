/*
 * Shows and edits the user's voice coaching settings. On resume a background task loads the voice
 * and coaching settings into a serializable Model, and updateCoachSettings redraws every row from
 * it. Click listeners open dialogs or child screens, write the chosen value into the same Model
 * and call updateCoachSettings again. On pause another task saves both settings and posts update
 * events. A counter of running tasks drives the inProgress flag, which makes the listeners ignore
 * input while loading or saving is under way.
 */
package com.velvadex.android.activity.coaching;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvadex.android.R;
import com.velvadex.android.activity.components.SettingItem.SettingItem;
import com.velvadex.android.activity.components.SettingItem.SettingSwitchItem;
import com.velvadex.android.activity.components.SettingItem.SettingsGroup;
import com.velvadex.android.activity.dialog.AbstractInputDialog;
import com.velvadex.android.activity.dialog.AudioTypeDialog;
import com.velvadex.android.activity.dialog.CoachingTypeDialog;
import com.velvadex.android.activity.dialog.DistanceDialog;
import com.velvadex.android.activity.dialog.DurationDialog;
import com.velvadex.android.activity.dialog.PaceDialog;
import com.velvadex.android.activity.dialog.SpeedDialog;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.activity.trainingplan.calendar.SessionDetailsFragment;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.core.di.scope.ForApplication;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.dal.settings.voice.AudioType;
import com.velvadex.android.dal.settings.voice.CoachingSettings;
import com.velvadex.android.dal.settings.voice.CoachingSettingsDataSource;
import com.velvadex.android.dal.settings.voice.CoachingType;
import com.velvadex.android.dal.settings.voice.VoiceSettings;
import com.velvadex.android.dal.settings.voice.VoiceSettingsDataSource;
import com.velvadex.android.event.type.CoachingSettingsUpdatedEvent;
import com.velvadex.android.event.type.VoiceSettingsUpdatedEvent;
import com.velvadex.android.trainingplan.TrainingPlanSettings;
import com.velvadex.android.voice.VoiceFeedbackManager;
import com.ua.zenvenix.MeasurementSystem;
import com.ua.zenvenix.premium.user.UserManager;

import java.io.Serializable;

import javax.inject.Inject;

public class CoachingSetupFragment extends BaseFragment
{
    /**
     * Bundle key under which the whole Model is stored in onSaveInstanceStateSafe and read back in
     * onCreateSafe.
     */
    private static final String MODEL_KEY = "coachingSetupModel";

    private SettingSwitchItem enableSwitch;
    private TextView errorText;
    private SettingItem goal;
    private SettingItem type;
    private SettingItem audio;
    private SettingItem frequency;
    private LinearLayout settingView;
    private TextView playSample;
    private SettingsGroup voiceFeedbackShortIntervalsGroup;
    private SettingsGroup voiceFeedbackLongIntervalsGroup;

    /**
     * True while at least one retriever or updater task is between onPreExecute and onPostExecute;
     * the listeners check it to block edits during that time.
     */
    private boolean inProgress;
    /**
     * Number of retriever and updater tasks started but not yet finished. Because onResume and
     * onPause each start one, two can overlap, and one flag alone could be cleared too early.
     */
    private int runningTasks;
    /**
     * Holds the settings being edited. Both fields are null on a fresh start until
     * MyVoiceSettingsRetriever finishes, so code that reads them must run after that.
     */
    private Model model;

    /**
     * Argument key for the initial enabled state, written by createArgs and read in
     * onCreateViewSafe before any settings are loaded.
     */
    private static final String ENABLED_KEY = "isEnabled";

    @ForApplication
    @Inject
    VoiceSettingsDataSource voiceSettingsDataSource;
    @ForApplication
    @Inject
    CoachingSettingsDataSource coachingSettingsDataSource;

    @ForApplication
    @Inject
    UserManager userManager;

    @Inject
    DurationFormat durationFormat;
    @Inject
    DistanceFormat distanceFormat;
    @Inject
    PaceSpeedFormat paceSpeedFormat;
    @Inject
    VoiceFeedbackManager voiceFeedbackManager;

    /**
     * Builds the arguments for this fragment. The flag only picks which of the settings panel and
     * the error text is shown first, so the screen does not flash the wrong one while loading.
     */
    public static Bundle createArgs(boolean enabled)
    {
        Bundle args = new Bundle();
        args.putBoolean(ENABLED_KEY, enabled);

        return args;
    }

    @Override
    protected void inject()
    {
        getFragmentComponent().inject(this);
    }

    @Override
    public void onCreateSafe(Bundle savedInstanceState)
    {
        super.onCreateSafe(savedInstanceState);

        // A restored Model keeps the settings from before re-creation; otherwise an empty Model
        // waits for the retriever to fill it.
        if (savedInstanceState != null)
        {
            model = (Model)savedInstanceState.getSerializable(MODEL_KEY);
        }
        else
        {
            model = new Model();
        }

        // Needed because updateCoachSettings calls invalidateOptionsMenu whenever the enabled
        // state changes.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.coachingsetup, container, false);

        getHostActivity().setContentTitle(R.string.coachingSetup);

        // On a fresh start, the enabled state comes from the arguments built by createArgs. On
        // re-creation it comes from the restored model when its voiceSettings has been loaded,
        // and from the arguments otherwise.
        boolean enabled = false;

        if (savedInstanceState != null && model.voiceSettings != null)
        {
            enabled = model.voiceSettings.getCoachingEnabled();
        }
        else
        {
            Bundle args = getArguments();
            enabled = args.getBoolean(ENABLED_KEY, false);
        }

        settingView = (LinearLayout)rootView.findViewById(R.id.settings);
        errorText = (TextView)rootView.findViewById(R.id.errorText);

        // The panel and the error text are mutually exclusive, and only their alpha is set here,
        // without animation, because the view is not on screen yet.
        showView(settingView, enabled, false);
        showView(errorText, !enabled, false);

        enableSwitch = (SettingSwitchItem)rootView.findViewById(R.id.enabled);
        enableSwitch.setOnCheckedChangeListener(new EnableCoachingSwitchListener());
        // On a fresh start voiceSettings is still null, so the switch starts unchecked until the
        // retriever reloads the settings.
        enableSwitch.setChecked(model.voiceSettings != null && model.voiceSettings.getCoachingEnabled());

        type = (SettingItem)rootView.findViewById(R.id.type);
        type.setOnClickListener(new MyTypeOnClickListener());

        goal = (SettingItem)rootView.findViewById(R.id.goal);
        goal.setOnClickListener(new MyGoalOnClickListener());

        audio = (SettingItem)rootView.findViewById(R.id.audio);
        audio.setOnClickListener(new MyAudioTypeOnClickListener());

        frequency = (SettingItem)rootView.findViewById(R.id.frequency);
        frequency.setOnClickListener(new MyFrequencyOnClickListener());

        voiceFeedbackShortIntervalsGroup = (SettingsGroup)rootView.findViewById(R.id.voiceFeedbackShortIntervals);
        voiceFeedbackLongIntervalsGroup = (SettingsGroup)rootView.findViewById(R.id.voiceFeedbackLongIntervals);

        TextView shortIntervals = (TextView)rootView.findViewById(R.id.short_intervals_feedback);
        shortIntervals.setOnClickListener(new MyShortIntervalsOnClickListener());

        TextView longIntervals = (TextView)rootView.findViewById(R.id.long_intervals_feedback);
        longIntervals.setOnClickListener(new MyLongIntervalsOnClickListener());

        playSample = (TextView)rootView.findViewById(R.id.sample);
        playSample.setOnClickListener(new MySampleOnClickListener());

        return rootView;
    }

    /**
     * Saves the current Model each time the fragment pauses, so edits made through the dialogs are
     * kept when leaving the screen.
     */
    @Override
    public void onPauseSafe()
    {
        new MyVoiceSettingsUpdater().execute();
    }

    /**
     * Reloads both settings on every resume. This also picks up changes made while a child screen
     * such as the interval setup was shown.
     */
    @Override
    public void onResumeSafe()
    {
        new MyVoiceSettingsRetriever().execute();
    }

    @Override
    public void onSaveInstanceStateSafe(Bundle outState)
    {
        // model is always set in onCreateSafe, so this check only guards against a call before
        // that.
        if (model != null)
        {
            outState.putSerializable(MODEL_KEY, model);
        }
    }

    @Override
    public String getAnalyticsKey()
    {
        return "settings_coaching";
    }

    /**
     * Redraws every row from the Model and needs both settings to be loaded. It is called after
     * loading and after each edit. setChecked here fires EnableCoachingSwitchListener, which does
     * nothing because the new state already equals the Model.
     */
    private void updateCoachSettings()
    {
        boolean enabled = model.voiceSettings.getCoachingEnabled();
        enableSwitch.setChecked(enabled);

        enableSwitch.setTitleText(enabled ? R.string.enabled : R.string.disabled);
        invalidateOptionsMenu();

        showView(settingView, enabled, true);
        showView(errorText, !enabled, true);

        // Made visible first so that the sample shows again after switching away from
        // GOAL_TRAINING_PLAN. The last switch below hides it again only for that type.
        playSample.setVisibility(View.VISIBLE);

        type.setSettingText(model.coachingSettings.getType().getDisplayName(appContext));

        CoachingType coachingType = model.coachingSettings.getType();

        // The goal row changes both its title and its value with the type. Intervals show an
        // on/off schedule, training plans show the current session title, and the other types show
        // a target in their own unit.
        switch(coachingType)
        {
            case INTERVAL_DURATION:
                goal.setTitleText(R.string.schedule);
                goal.setSettingText(formatIntervalDurationText());
                break;
            case GOAL_PACE:
                goal.setTitleText(R.string.target);
                goal.setSettingText(formatGoalPaceText());
                break;
            case GOAL_SPEED:
                goal.setTitleText(R.string.target);
                goal.setSettingText(formatGoalSpeedText());
                break;
            case GOAL_DISTANCE:
                goal.setTitleText(R.string.target);
                goal.setSettingText(formatGoalDistanceText());
                break;
            case GOAL_DURATION:
                goal.setTitleText(R.string.target);
                goal.setSettingText(formatGoalDurationText());
                break;
            case GOAL_TRAINING_PLAN:
                goal.setTitleText(R.string.tp_session);
                goal.setSettingText(TrainingPlanSettings.getInstance(appContext).getCurrentSessionTitle());
                break;
            default:
                MmfLogger.error("unknown coaching type.");
                break;
        }

        // Any other audio type leaves the previous text in place.
        switch (model.coachingSettings.getAudioType())
        {
            case TTS:
                audio.setSettingText(AudioType.TTS.getDisplayName(appContext));
                break;

            case TONES:
                audio.setSettingText(AudioType.TONES.getDisplayName(appContext));
                break;

            default:
                break;
        }

        // The frequency row shows meters for distance goals and seconds for duration, pace and
        // speed goals. For training plans and intervals it is removed with GONE, so it takes no
        // space and cannot be clicked.
        switch(coachingType)
        {
            case GOAL_DISTANCE:
                frequency.setSettingText(formatFrequencyDistanceText());
                frequency.setVisibility(View.VISIBLE);
                break;

            case GOAL_DURATION:
            case GOAL_PACE:
            case GOAL_SPEED:
                frequency.setSettingText(formatFrequencyDurationText());
                frequency.setVisibility(View.VISIBLE);
                break;

            case GOAL_TRAINING_PLAN:
            case INTERVAL_DURATION:
                frequency.setVisibility(View.GONE);
                break;

            default:
                MmfLogger.error("unknown coaching type.");
                break;
        }

        // Both interval feedback groups appear only for training-plan coaching, where each one
        // opens CoachingTrainingPlanIntervalSetupFragment.
        switch (coachingType)
        {
            case GOAL_TRAINING_PLAN:
                voiceFeedbackShortIntervalsGroup.setVisibility(View.VISIBLE);
                break;

            default:
                voiceFeedbackShortIntervalsGroup.setVisibility(View.GONE);
                break;
        }

        switch (coachingType)
        {
            case GOAL_TRAINING_PLAN:
                voiceFeedbackLongIntervalsGroup.setVisibility(View.VISIBLE);
                playSample.setVisibility(View.GONE);
                break;

            default:
                voiceFeedbackLongIntervalsGroup.setVisibility(View.GONE);
                break;
        }
    }

    private String formatGoalDurationText()
    {
        int goalDurationSec = model.coachingSettings.getGoalDurationSec();
        return durationFormat.formatShort(goalDurationSec);
    }

    private String formatFrequencyDistanceText()
    {
        double frequencyMeters = model.coachingSettings.getFrequencyMeters();
        return distanceFormat.formatLong(frequencyMeters, false);
    }

    private String formatFrequencyDurationText()
    {
        int frequencySec = model.coachingSettings.getFrequencySec();
        return durationFormat.formatShort(frequencySec);
    }

    private String formatGoalDistanceText()
    {
        double goalDistanceMeters = model.coachingSettings.getGoalDistanceMeters();
        return distanceFormat.formatLong(goalDistanceMeters, false);
    }

    /**
     * Speed is stored in meters per second, but paceSpeedFormat takes seconds per meter, so it is
     * converted first; pace below uses the same conversion.
     */
    private String formatGoalSpeedText()
    {
        double secPerMeter = Utils.metersPerSecondToSecondsPerMeter(model.coachingSettings.getGoalSpeedMetersPerSecond());
        return paceSpeedFormat.formatSpeed(secPerMeter);
    }

    private String formatGoalPaceText()
    {
        double secPerMeter = Utils.metersPerSecondToSecondsPerMeter(model.coachingSettings.getGoalSpeedMetersPerSecond());
        return paceSpeedFormat.formatPace(secPerMeter, true);
    }

    /**
     * Fills the summary string resource with the on and off durations, each formatted by
     * formatShort.
     */
    private String formatIntervalDurationText()
    {
        int intervalOnSec = model.coachingSettings.getIntervalOnSec();
        int intervalOffSec = model.coachingSettings.getIntervalOffSec();

        return getString(R.string.coachingTimeSettingsSummary, durationFormat.formatShort(intervalOnSec), durationFormat.formatShort(intervalOffSec));
    }

    /**
     * Fades a view in or out by alpha only, leaving its visibility unchanged. It does nothing when
     * the alpha already matches. Example: alpha 0 with show true animates 0 to 1 over 200 ms, and
     * a fade stopped at 0.5 starts from 0.5.
     */
    private void showView(View view, boolean show, boolean animate)
    {
        float alpha = view.getAlpha();
        float newAlpha = show ? 1.0f : 0.0f;

        if (alpha == newAlpha)
            return;

        if (animate)
        {
            ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(view, "alpha", alpha, newAlpha);
            alphaAnimation.setDuration(200);
            alphaAnimation.start();
        }
        else
        {
            view.setAlpha(newAlpha);
        }
    }

    /**
     * Writes both settings through their data sources and then tells other components through the
     * event bus. The posted events carry the same objects held by the Model.
     */
    private class MyVoiceSettingsUpdater extends ExecutorTask<Void, Void, Void>
    {
        @Override
        protected Void onExecute(Void... params)
        {
            // Both settings are written together because the screen edits them as one unit; the
            // enable switch changes voiceSettings and every other row changes coachingSettings.
            coachingSettingsDataSource.save(model.coachingSettings);
            voiceSettingsDataSource.save(model.voiceSettings);

            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            eventBus.post(new CoachingSettingsUpdatedEvent(model.coachingSettings));
            eventBus.post(new VoiceSettingsUpdatedEvent(model.voiceSettings));
            // This clears the flag set in onPreExecute once no updater or retriever is still
            // running.
            inProgress = --runningTasks > 0;
        }

        @Override
        protected void onPreExecute()
        {
            runningTasks++;
            inProgress = true;
        }
    }

    /**
     * Loads both settings from their data sources, shows the toolbar spinner while doing so, and
     * redraws the screen when done.
     */
    private class MyVoiceSettingsRetriever extends ExecutorTask<Void, Void, Void>
    {
        @Override
        protected Void onExecute(Void... params)
        {
            // Replaces both Model objects with newly loaded ones. Any in-memory edits not yet
            // saved are dropped at this point.
            model.voiceSettings = voiceSettingsDataSource.refresh();
            model.coachingSettings = coachingSettingsDataSource.refresh();

            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            getHostActivity().showToolbarLoadingSpinner(false);
            updateCoachSettings();
            // Example: the retriever and the updater overlap, so the count goes to 2. The first to
            // finish leaves 1 and inProgress stays true; the second leaves 0 and clears it.
            inProgress = --runningTasks > 0;
        }

        @Override
        protected void onPreExecute()
        {
            runningTasks++;
            inProgress = true;
            getHostActivity().showToolbarLoadingSpinner(true);
        }
    }

    /**
     * Common base of every listener here. It gives them one shared rule for when input is ignored.
     */
    private class BaseListener
    {
        public BaseListener()
        {
            // setResult is called with Activity.RESULT_OK as each listener is built in
            // onCreateViewSafe, so the result is OK even if nothing is edited.
            setResult(Activity.RESULT_OK);
        }

        @SuppressLint("NewApi")
        protected boolean ignoreOnClick()
        {
            // showView fades the settings panel without hiding it, so it can stay clickable at
            // alpha 0 when coaching is disabled. The alpha check blocks those invisible rows, and
            // the inProgress check blocks edits during loading or saving.
            return inProgress ||
                    settingView.getVisibility() == View.GONE ||
                    settingView.getAlpha() == 0.0f;
        }
    }

    private class MyTypeOnClickListener extends BaseListener implements android.view.View.OnClickListener
    {
        private MyTypeOnClickListener()
        {
            super();
        }

        @Override
        public void onClick(View view)
        {
            if (ignoreOnClick())
                return;

            MmfLogger.debug("CoachingTypeOnClickListener");

            CoachingTypeDialog dialog = CoachingTypeDialog.newInstance();
            // Preselects the current type. A new type changes what the goal and frequency rows
            // mean, so the whole screen is redrawn.
            dialog.setType(model.coachingSettings.getType());
            dialog.setListener(new CoachingTypeDialog.CoachingTypeListener()
            {
                @Override
                public void onSelected(CoachingType type)
                {
                    model.coachingSettings.setType(type);
                    updateCoachSettings();
                }
            });

            dialog.show(getFragmentManager(), "CoachingTypeDialog");
        }
    }

    private class MyAudioTypeOnClickListener extends BaseListener implements android.view.View.OnClickListener
    {
        private MyAudioTypeOnClickListener()
        {
            super();
        }

        @Override
        public void onClick(View view)
        {
            if (ignoreOnClick())
                return;

            MmfLogger.debug("AudioTypeOnClickListener");

            AudioTypeDialog dialog = AudioTypeDialog.newInstance();
            // The chosen audio type only changes the audio row text, but the whole screen is
            // redrawn through updateCoachSettings.
            dialog.setListener(new AudioTypeDialog.AudioTypeListener()
            {
                @Override
                public void onSelected(AudioType type)
                {
                    model.coachingSettings.setAudioType(type);
                    updateCoachSettings();
                }
            });

            dialog.show(getFragmentManager(), "CoachingTypeDialog");
        }
    }

    private class MyFrequencyOnClickListener extends BaseListener implements android.view.View.OnClickListener
    {
        private MyFrequencyOnClickListener()
        {
            super();
        }

        @Override
        public void onClick(View view)
        {
            if (ignoreOnClick())
                return;

            MmfLogger.debug("CoachingTypeOnClickListener");

            // The frequency unit follows the type: distance goals use meters, and duration, pace
            // and speed goals use seconds. GOAL_TRAINING_PLAN reaches the default branch, but its
            // frequency row is GONE.
            CoachingType coachingType = model.coachingSettings.getType();

            switch(coachingType)
            {
                case INTERVAL_DURATION:
                    MmfLogger.error("cannot set coaching frequency for this type.");
                    break;

                case GOAL_DISTANCE:
                {
                    showDistanceDialog();
                    break;
                }

                case GOAL_DURATION:
                case GOAL_PACE:
                case GOAL_SPEED:
                {
                    showDurationDialog();
                    break;
                }

                default:
                    MmfLogger.error("unknown coaching type.");
                    break;
            }
        }

        private void showDistanceDialog()
        {
            MeasurementSystem measurementSystem = userManager.getCurrentUser().getDisplayMeasurementSystem();

            boolean isImperial = measurementSystem == MeasurementSystem.IMPERIAL;

            // Lower bound for the distance dialog. Imperial users get 0.1 mile, about 160.9 m;
            // everyone else gets 100 m.
            double minMeters = isImperial ?
                    Utils.milesToMeters(0.1) :
                    100.0;

            DistanceDialog dialog = DistanceDialog.newInstance(model.coachingSettings.getFrequencyMeters(), minMeters);
            dialog.setListener(new AbstractInputDialog.InputDialogListener<Double>()
            {
                @Override
                public void onInputValue(Double value)
                {
                    model.coachingSettings.setFrequencyMeters(value);
                    updateCoachSettings();
                }
            });
            dialog.show(getFragmentManager(), "DistanceDialog");
        }

        private void showDurationDialog()
        {
            // Opens the duration dialog on the current frequency in seconds. The selected seconds
            // are stored as the new frequency.
            DurationDialog dialog = DurationDialog.newInstance(15, model.coachingSettings.getFrequencySec(), true, true);
            dialog.setListener(new DurationDialog.DurationDialogListener()
            {
                @Override
                public void onResult(int seconds)
                {
                    model.coachingSettings.setFrequencySec(seconds);
                    updateCoachSettings();
                }
            });
            dialog.show(getFragmentManager(), "DurationDialog");
        }
    }

    private class MyGoalOnClickListener extends BaseListener implements android.view.View.OnClickListener
    {
        private MyGoalOnClickListener()
        {
            super();
        }

        @Override
        public void onClick(View view)
        {
            if (ignoreOnClick())
                return;

            CoachingType coachingType = model.coachingSettings.getType();

            // Each type edits its own goal field. Interval schedules and training plan sessions
            // open full screens instead of a dialog, and their changes reach this screen through
            // the reload on resume.
            switch(coachingType)
            {
                case INTERVAL_DURATION:
                {
                    getHostActivity().show(CoachingIntervalSetupFragment.class, CoachingIntervalSetupFragment.createArgs());
                    break;
                }
                case GOAL_DISTANCE:
                {
                    showDistanceDialog();
                    break;
                }
                case GOAL_DURATION:
                {
                    showDurationDialog();
                    break;
                }
                case GOAL_PACE:
                {
                    showPaceDialog();
                    break;
                }
                case GOAL_SPEED:
                {
                    showSpeedDialog();
                    break;
                }
                case GOAL_TRAINING_PLAN:
                {
                    // Opens the details of the training plan's current session, found by its href
                    // in the TrainingPlanSettings instance.
                    Bundle args = SessionDetailsFragment.createArgs(TrainingPlanSettings.getInstance(appContext).getCurrentSessionHRef(), false);
                    getHostActivity().show(SessionDetailsFragment.class, args);
                    break;
                }

                default:
                    MmfLogger.error("unknown coaching type.");
                    break;
            }
        }

        private void showDistanceDialog()
        {
            MeasurementSystem measurementSystem = userManager.getCurrentUser().getDisplayMeasurementSystem();

            boolean isImperial = measurementSystem == MeasurementSystem.IMPERIAL;

            // Lower bound for the goal distance: 0.1 mile (about 160.9 m) for imperial users, 0.1
            // km (100 m) otherwise.
            double minMeters = isImperial ?
                    Utils.milesToMeters(0.1) :
                    Utils.kmToMeters(0.1);

            DistanceDialog dialog = DistanceDialog.newInstance(model.coachingSettings.getGoalDistanceMeters(), minMeters);
            dialog.setListener(new AbstractInputDialog.InputDialogListener<Double>()
            {
                @Override
                public void onInputValue(Double value)
                {
                    model.coachingSettings.setGoalDistanceMeters(value);
                    updateCoachSettings();
                }
            });
            dialog.show(getFragmentManager(), "DistanceDialog");
        }

        private void showDurationDialog()
        {
            // Opens on the current goal duration in seconds, and the result overwrites it.
            DurationDialog dialog = DurationDialog.newInstance(60, model.coachingSettings.getGoalDurationSec(), true);
            dialog.setListener(new DurationDialog.DurationDialogListener()
            {
                @Override
                public void onResult(int seconds)
                {
                    model.coachingSettings.setGoalDurationSec(seconds);
                    updateCoachSettings();
                }
            });
            dialog.show(getFragmentManager(), "DurationDialog");
        }

        private void showPaceDialog()
        {
            // The pace dialog works in seconds per meter, while the goal is stored as a speed.
            // Example: 4 m/s is 0.25 s per meter, which is 250 s per km. The result is converted
            // back before it is stored.
            double secPerMeter = Utils.metersPerSecondToSecondsPerMeter(model.coachingSettings.getGoalSpeedMetersPerSecond());

            PaceDialog dialog = PaceDialog.newInstance(secPerMeter);
            dialog.setListener(new PaceDialog.PaceDialogListener()
            {
                @Override
                public void onResult(double secPerMeter)
                {
                    double metersPerSecond = Utils.secondsPerMeterToMetersPerSecond(secPerMeter);
                    model.coachingSettings.setGoalSpeedMetersPerSecond(metersPerSecond);
                    updateCoachSettings();
                }
            });
            dialog.show(getFragmentManager(), "PaceDialog");
        }

        private void showSpeedDialog()
        {
            MeasurementSystem measurementSystem = userManager.getCurrentUser().getDisplayMeasurementSystem();

            boolean isImperial = measurementSystem == MeasurementSystem.IMPERIAL;
            // The speed dialog also takes and returns seconds per meter. Its bounds are 1 and 100
            // mph for imperial users and 1 and 200 km/h otherwise. A lower speed gives more
            // seconds per meter, so 1 km/h is 3.6 s per meter.
            double secPerMeter = Utils.metersPerSecondToSecondsPerMeter(model.coachingSettings.getGoalSpeedMetersPerSecond());

            SpeedDialog dialog = SpeedDialog.newInstance(secPerMeter, isImperial ?
                            Utils.milesPerHourToSecondsPerMeter(1d) :
                            Utils.kilometersPerHourToSecondsPerMeter(1d),
                    isImperial ?
                            Utils.milesPerHourToSecondsPerMeter(100d) :
                            Utils.kilometersPerHourToSecondsPerMeter(200d));

            dialog.setListener(new AbstractInputDialog.InputDialogListener<Double>()
            {
                @Override
                public void onInputValue(Double value)
                {
                    double metersPerSecond = Utils.secondsPerMeterToMetersPerSecond(value);
                    model.coachingSettings.setGoalSpeedMetersPerSecond(metersPerSecond);
                    updateCoachSettings();
                }
            });
            dialog.show(getFragmentManager(), "SpeedDialog");
        }
    }

    private class EnableCoachingSwitchListener extends BaseListener implements CompoundButton.OnCheckedChangeListener
    {
        private EnableCoachingSwitchListener()
        {
            super();
        }

        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked)
        {
            VoiceSettings voiceSettings = model.voiceSettings;

            // Acts only when the switch differs from the Model. Calls to setChecked from
            // updateCoachSettings therefore do not toggle the setting back. Changes during loading
            // or saving are ignored, and the next redraw puts the switch back to the Model value.
            if (!inProgress && isChecked != voiceSettings.getCoachingEnabled())
            {
                // Toggling equals storing isChecked, because the guard above ensures the two
                // differ.
                voiceSettings.setCoachingEnabled(!voiceSettings.getCoachingEnabled());
                updateCoachSettings();
            }
        }
    }

    /**
     * Bundle state for this screen. putSerializable serializes both fields, so VoiceSettings and
     * CoachingSettings must be serializable too.
     */
    private static class Model implements Serializable
    {
        private static final long serialVersionUID = 1L;

        private VoiceSettings voiceSettings;
        private CoachingSettings coachingSettings;
    }

    private class MySampleOnClickListener extends BaseListener implements android.view.View.OnClickListener
    {
        private MySampleOnClickListener()
        {
            super();
        }

        @Override
        public void onClick(View view)
        {
            if (ignoreOnClick())
                return;

            // Plays a sample built from the settings as currently edited, even if they are not
            // saved yet.
            voiceFeedbackManager.playSample(model.voiceSettings, null, model.coachingSettings);
        }
    }

    private class MyShortIntervalsOnClickListener extends BaseListener implements android.view.View.OnClickListener
    {
        private MyShortIntervalsOnClickListener()
        {
            super();
        }

        @Override
        public void onClick(View view)
        {
            if (ignoreOnClick())
                return;

            // The false argument opens the interval setup screen for short intervals; the
            // long-interval listener below passes true.
            getHostActivity().show(CoachingTrainingPlanIntervalSetupFragment.class, CoachingTrainingPlanIntervalSetupFragment.createArgs(false));
        }
    }

    private class MyLongIntervalsOnClickListener extends BaseListener implements android.view.View.OnClickListener
    {
        private MyLongIntervalsOnClickListener()
        {
            super();
        }

        @Override
        public void onClick(View view)
        {
            if (ignoreOnClick())
                return;

            getHostActivity().show(CoachingTrainingPlanIntervalSetupFragment.class, CoachingTrainingPlanIntervalSetupFragment.createArgs(true));
        }
    }
}
