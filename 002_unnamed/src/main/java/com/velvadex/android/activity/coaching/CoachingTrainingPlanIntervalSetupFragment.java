/*
 * Lets the user review and change voice-coaching options for training-plan intervals, through a
 * duration row, a set of switches and a sample button. All of these read and write one Model that
 * holds the coaching and voice settings. On each resume a task reloads both settings from their
 * data sources and then copies the values into the views. On each pause another task saves the
 * coaching settings back. The inProgress flag is raised around these tasks so that switch
 * callbacks fired during a view refresh leave the model alone, and the long-interval argument
 * decides which rows are shown.
 */
package com.velvadex.android.activity.coaching;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.velvadex.android.R;
import com.velvadex.android.activity.components.SettingItem.SettingItem;
import com.velvadex.android.activity.components.SettingItem.SettingSwitchItem;
import com.velvadex.android.activity.dialog.DurationDialog;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.core.di.scope.ForApplication;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.dal.settings.voice.CoachingSettings;
import com.velvadex.android.dal.settings.voice.CoachingSettingsDataSource;
import com.velvadex.android.dal.settings.voice.VoiceSettings;
import com.velvadex.android.dal.settings.voice.VoiceSettingsDataSource;
import com.velvadex.android.voice.VoiceFeedbackManager;

import java.io.Serializable;

import javax.inject.Inject;

/**
 * This fragment displays components for letting the user enter and review their plan settings.
 */

public class CoachingTrainingPlanIntervalSetupFragment extends BaseFragment {

    /**
     * Argument key for the interval type, written by createArgs and read in onCreateViewSafe.
     */
    private final static String INTERVAL_KEY = "isLongInterval";
    private static final String MODEL_KEY = "coachingSetupModel";

    /**
     * Builds the argument Bundle; passing true shows the frequency, total duration, total distance
     * and interval distance rows, while false hides them.
     */
    public static Bundle createArgs(boolean isLongInterval) {
        Bundle args = new Bundle();
        args.putBoolean(INTERVAL_KEY, isLongInterval);
        return args;
    }

    @Inject
    VoiceFeedbackManager voiceFeedbackManager;

    @ForApplication
    @Inject
    VoiceSettingsDataSource voiceSettingsDatasource;

    @ForApplication
    @Inject
    CoachingSettingsDataSource coachingSettingsDataSource;

    @Inject
    DurationFormat durationFormat;

    /**
     * State shared by the click listeners, the switch listeners and both tasks. The retriever
     * replaces its two fields, and the listeners mutate the coachingSettings object in place.
     */
    private Model model;

    private SettingItem frequency;
    private SettingSwitchItem halfWay;
    private SettingSwitchItem remainingDuration;
    private SettingSwitchItem splitPace;
    private SettingSwitchItem heartRate;
    private SettingSwitchItem totalDuration;
    private SettingSwitchItem totalDistance;
    private SettingSwitchItem intervalDistance;

    /**
     * True while a load or save task is running; the switch listeners ignore changes while it is
     * set.
     */
    private boolean inProgress;

    /**
     * Implements Serializable so onSaveInstanceStateSafe can put it into the Bundle and
     * onCreateViewSafe can read it back.
     */
    private static class Model implements Serializable {
        /**
         * Changing this value makes state saved under the old value fail to deserialize.
         */
        private static final long serialVersionUID = 1;

        private CoachingSettings coachingSettings;
        private VoiceSettings voiceSettings;
    }

    @Override
    protected void inject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.coachingtrainingplanintervalsetup, container, false);

        Bundle args = getArguments();
        // A missing key reads as false, which gives the short-interval title and layout.
        boolean isLongInterval = args.getBoolean(INTERVAL_KEY, false);
        getHostActivity().setContentTitle(isLongInterval ? R.string.longIntervals : R.string.shortIntervals);

        // Restores the saved model on recreation; the resume task still replaces its contents with
        // freshly loaded values afterwards.
        if (savedInstanceState != null){
            model = (Model) savedInstanceState.getSerializable(MODEL_KEY);
        }
        else{
            model = new Model();
        }

        frequency = (SettingItem) result.findViewById(R.id.frequency);
        frequency.setOnClickListener(new MyFrequencyOnClickListener());
        // Tapping this row opens the duration dialog, and the row is visible only for long
        // intervals.
        frequency.setVisibility(isLongInterval ? View.VISIBLE : View.GONE);

        halfWay = (SettingSwitchItem) result.findViewById(R.id.halfWayMark);
        halfWay.setOnCheckedChangeListener(new EnableHalfWayMarkSwitchListener());

        remainingDuration = (SettingSwitchItem) result.findViewById(R.id.remainingDuration);
        remainingDuration.setOnCheckedChangeListener(new EnableRemainingDurationSwitchListener());

        splitPace = (SettingSwitchItem) result.findViewById(R.id.splitPace);
        splitPace.setOnCheckedChangeListener(new EnableSplitPaceSwitchListener());

        heartRate = (SettingSwitchItem) result.findViewById(R.id.heartRate);
        heartRate.setOnCheckedChangeListener(new EnableHeartRateSwitchListener());

        totalDuration = (SettingSwitchItem) result.findViewById(R.id.totalDuration);
        totalDuration.setOnCheckedChangeListener(new EnableTotalDurationSwitchListener());
        totalDuration.setVisibility(isLongInterval ? View.VISIBLE : View.GONE);

        totalDistance = (SettingSwitchItem) result.findViewById(R.id.totalDistance);
        totalDistance.setOnCheckedChangeListener(new EnableTotalDistanceSwitchListener());
        totalDistance.setVisibility(isLongInterval ? View.VISIBLE : View.GONE);

        intervalDistance = (SettingSwitchItem) result.findViewById(R.id.intervalDistance);
        intervalDistance.setOnCheckedChangeListener(new EnableIntervalDistanceSwitchListener());
        intervalDistance.setVisibility(isLongInterval ? View.VISIBLE : View.GONE);

        // Plays a voice sample built from the settings currently in the model.
        View button = result.findViewById(R.id.sample);
        button.setOnClickListener(new MySampleOnClickListener());

        return result;
    }



    @Override
    public void onPauseSafe() {
        // Persists the edits made on this screen each time the fragment pauses.
        new MyCoachingSettingsUpdater().execute();
    }

    @Override
    public void onResumeSafe() {
        // Reloads on every resume, so changes saved elsewhere show up when the user returns.
        new MyCoachingSettingsRetriever().execute();
    }

    @Override
    public void onSaveInstanceStateSafe(Bundle outState) {
        // The model is only saved when one exists; with none stored, the restore path yields null.
        if (model != null) outState.putSerializable(MODEL_KEY, model);
    }

    @Override
    public String getAnalyticsKey() {
        return "training_plan_test";
    }

    /**
     * Copies every model value into the views. Each switch falls back to unchecked when
     * coachingSettings is null.
     */
    private void updatedCoachSettings(){
        frequency.setSettingText(durationFormat.formatShort(model.coachingSettings.getGoalTrainingPlanFrequencySec()));
        halfWay.setChecked(model.coachingSettings != null && model.coachingSettings.isGoalTrainingPlanEnableHalfwayMark());
        remainingDuration.setChecked(model.coachingSettings != null && model.coachingSettings.isGoalTrainingPlanEnableRemainingDuration());
        splitPace.setChecked(model.coachingSettings != null && model.coachingSettings.isGoalTrainingPlanEnableSplitPace());
        heartRate.setChecked(model.coachingSettings != null && model.coachingSettings.isGoalTrainingPlanEnableHeartRate());
        totalDuration.setChecked(model.coachingSettings != null && model.coachingSettings.isGoalTrainingPlanEnableTotalDuration());
        totalDistance.setChecked(model.coachingSettings != null && model.coachingSettings.isGoalTrainingPlanEnableTotalDistance());
        intervalDistance.setChecked(model.coachingSettings != null && model.coachingSettings.isGoalTrainingPlanEnableIntervalDistance());
    }

    private class MyFrequencyOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            // This value is handed to DurationDialog as its first argument, next to the current
            // frequency.
            int interval = 60;
            // Does not open the dialog before the settings have been loaded.
            if (model.coachingSettings == null) return;
            int duration = model.coachingSettings.getGoalTrainingPlanFrequencySec();

            DurationDialog dialog = DurationDialog.newInstance(interval, duration, true);
            dialog.setListener(new DurationDialog.DurationDialogListener() {
                @Override
                public void onResult(int duration) {
                    // The new frequency exists only in memory until the next pause saves it.
                    model.coachingSettings.setGoalTrainingPlanFrequencySec(duration);
                    updatedCoachSettings();
                }
            });
            dialog.show(getFragmentManager(), "DurationDialog");
        }
    }

    /**
     * Each switch listener follows this pattern: it toggles the model only when the switch state
     * differs from the stored value. For example, if the stored value is false and the user turns
     * the switch on, isChecked is true, the value flips to true, and the later setChecked(true)
     * from updatedCoachSettings finds them equal, so nothing toggles again.
     */
    private class EnableHalfWayMarkSwitchListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

            CoachingSettings coachingSettings = model.coachingSettings;

            if (!inProgress && isChecked != coachingSettings.isGoalTrainingPlanEnableHalfwayMark()) {
                coachingSettings.setGoalTrainingPlanEnableHalfwayMark(!coachingSettings.isGoalTrainingPlanEnableHalfwayMark());
                updatedCoachSettings();
            }

        }
    }

    /**
     * Same guard as the half-way listener, applied to the remaining-duration option.
     */
    private class EnableRemainingDurationSwitchListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

            CoachingSettings coachingSettings = model.coachingSettings;

            if (!inProgress && isChecked != coachingSettings.isGoalTrainingPlanEnableRemainingDuration()) {
                coachingSettings.setGoalTrainingPlanEnableRemainingDuration(!coachingSettings.isGoalTrainingPlanEnableRemainingDuration());
                updatedCoachSettings();
            }

        }
    }

    /**
     * Same guard, applied to the split-pace option.
     */
    private class EnableSplitPaceSwitchListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

            CoachingSettings coachingSettings = model.coachingSettings;

            if (!inProgress && isChecked != coachingSettings.isGoalTrainingPlanEnableSplitPace()) {
                coachingSettings.setGoalTrainingPlanEnableSplitPace(!coachingSettings.isGoalTrainingPlanEnableSplitPace());
                updatedCoachSettings();
            }

        }
    }

    /**
     * Same guard, applied to the heart-rate option.
     */
    private class EnableHeartRateSwitchListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

            CoachingSettings coachingSettings = model.coachingSettings;

            if (!inProgress && isChecked != coachingSettings.isGoalTrainingPlanEnableHeartRate()) {
                coachingSettings.setGoalTrainingPlanEnableHeartRate(!coachingSettings.isGoalTrainingPlanEnableHeartRate());
                updatedCoachSettings();
            }

        }
    }

    /**
     * Same guard, applied to the total-duration option, whose row only shows for long intervals.
     */
    private class EnableTotalDurationSwitchListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

            CoachingSettings coachingSettings = model.coachingSettings;

            if (!inProgress && isChecked != coachingSettings.isGoalTrainingPlanEnableTotalDuration()) {
                coachingSettings.setGoalTrainingPlanEnableTotalDuration(!coachingSettings.isGoalTrainingPlanEnableTotalDuration());
                updatedCoachSettings();
            }

        }
    }

    /**
     * Same guard, applied to the total-distance option.
     */
    private class EnableTotalDistanceSwitchListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

            CoachingSettings coachingSettings = model.coachingSettings;

            if (!inProgress && isChecked != coachingSettings.isGoalTrainingPlanEnableTotalDistance()) {
                coachingSettings.setGoalTrainingPlanEnableTotalDistance(!coachingSettings.isGoalTrainingPlanEnableTotalDistance());
                updatedCoachSettings();
            }

        }
    }

    /**
     * Same guard, applied to the interval-distance option.
     */
    private class EnableIntervalDistanceSwitchListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

            CoachingSettings coachingSettings = model.coachingSettings;

            if (!inProgress && isChecked != coachingSettings.isGoalTrainingPlanEnableIntervalDistance()) {
                coachingSettings.setGoalTrainingPlanEnableIntervalDistance(!coachingSettings.isGoalTrainingPlanEnableIntervalDistance());
                updatedCoachSettings();
            }

        }
    }

    private class MySampleOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Uses the in-memory model, so unsaved edits are heard in the sample; the second
            // argument is passed as null.
            voiceFeedbackManager.playSample(model.voiceSettings, null, model.coachingSettings);
        }
    }

    /**
     * Loads both settings and pushes them into the views, showing the toolbar spinner while it
     * runs.
     */
    private class MyCoachingSettingsRetriever extends ExecutorTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            // Raised before loading so that switch callbacks during the refresh are ignored.
            inProgress = true;
            getHostActivity().showToolbarLoadingSpinner(true);
        }

        @Override
        protected Void onExecute(Void... aVoid) {
            // Both model fields are replaced with whatever the data sources return.
            model.voiceSettings = voiceSettingsDatasource.refresh();
            model.coachingSettings = coachingSettingsDataSource.refresh();

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The views are updated while inProgress is still true. The setChecked calls can fire
            // the switch listeners, and without the flag those callbacks would be checked against
            // the model while it is being applied.
            updatedCoachSettings();

            inProgress = false;
            getHostActivity().showToolbarLoadingSpinner(false);
        }
    }

    /**
     * Writes the coaching settings back to their data source; the voice settings are only read on
     * this screen and are never saved here.
     */
    private class MyCoachingSettingsUpdater extends ExecutorTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            // Blocks switch edits while the save runs.
            inProgress = true;
        }

        @Override
        protected Void onExecute(Void... aVoid) {
            // Saves the same object the listeners edit, so all toggles and frequency changes made
            // since the last load are included.
            coachingSettingsDataSource.save(model.coachingSettings);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Switch edits are accepted again once the save has finished.
            inProgress = false;
        }
    }
}
