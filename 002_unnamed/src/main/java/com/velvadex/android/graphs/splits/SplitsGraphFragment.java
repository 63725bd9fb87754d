/*
 * Shows a splits graph for a loaded workout, keeping the splits area hidden until a distance time
 * series with at least one positive distance arrives. While the fragment is started, it listens on
 * the event bus for workout and activity type load events; either one feeds loadData, which passes
 * the distance series once to the injected graph helper. The helper reports interval changes back
 * through a listener that pushes graph data into the view. A settings button opens an interval
 * picker for premium users and an upgrade dialog for everyone else, and a premium status change
 * reruns that flow on the next resume.
 */
package com.velvadex.android.graphs.splits;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvadex.android.R;
import com.velvadex.android.activity.dialog.PremiumUpgradeDialog;
import com.velvadex.android.activity.dialog.SplitsPickerDialog;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.RecordSettingsStorage;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.premium.PremiumStatusChangedEvent;
import com.velvadex.android.workout.ActivityTypeLoadedEvent;
import com.velvadex.android.workout.WorkoutLoadedEvent;
import com.squareup.otto.Subscribe;
import com.ua.zenvenix.MeasurementSystem;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.user.User;
import com.ua.zenvenix.workout.TimeSeries;
import com.ua.zenvenix.workout.TimeSeriesData;
import com.ua.zenvenix.workout.Workout;
import com.ua.zenvenix.workout.WorkoutDistanceEntry;

import javax.inject.Inject;
import javax.inject.Provider;

public class SplitsGraphFragment extends BaseFragment {

    @Inject
    protected SplitsGraphHelper graphHelper;

    @Inject
    protected PremiumManager premiumManager;

    @Inject
    protected Provider<SplitsPickerDialog> splitsPickerDialogProvider;

    @Inject
    protected Provider<PremiumUpgradeDialog> premiumUpgradeDialogProvider;

    @Inject
    protected EventBus eventBus;

    @Inject
    UserManager userManager;

    @Inject
    ActivityTypeManagerHelper activityTypeManagerHelper;

    @Inject
    RecordSettingsStorage recordSettingsStorage;

    /**
     * Read from the current user once per view creation and used for every later graph update.
     */
    private MeasurementSystem measurementSystem;

    private boolean showSettings;

    private TextView errorText;

    private View content;

    private SplitsGraphView graphView;

    private RelativeLayout splitsLayout;

    /**
     * Set only after a valid series has been handed to the helper; while it is false, later load
     * events can retry.
     */
    private boolean dataLoaded = false;

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_split_graph, container, false);

        errorText = (TextView) v.findViewById(R.id.errorText);
        content = v.findViewById(R.id.content);

        graphView = (SplitsGraphView) v.findViewById(R.id.graphView);
        splitsLayout = ((RelativeLayout) v.findViewById(R.id.splits_layout));

        // The unit system is captured only here, so a change to the user's setting takes effect
        // when the view is next created.
        User user = userManager.getCurrentUser();
        measurementSystem = user.getDisplayMeasurementSystem();
        inject(graphView);

        graphHelper.setOnSplitsIntervalChangeListener(new MySplitsIntervalChangedListener());

        v.findViewById(R.id.settings).setOnClickListener(new SettingsClickListener());

        // Start with the splits layout hidden; setTimeSeries or the interval listener reveals it
        // once there is usable data.
        disableSplits();

        return v;

    }

    @Override
    public void onStartSafe() {
        super.onStartSafe();
        // Registering here means the @Subscribe handlers below receive events only between start
        // and stop.
        eventBus.register(this);
    }

    @Override
    public void onStopSafe() {
        super.onStopSafe();
        eventBus.unregister(this);
        graphHelper.dispose();
    }

    @Override
    public void onResumeSafe() {
        super.onResumeSafe();
        // Passing a null view works because onClick never reads its argument, and the premium
        // check inside onClick still chooses between the picker and the upsell.
        if (showSettings) {
            new SettingsClickListener().onClick(null);
        }
    }

    /**
     * Sets the flag for every status change event, whatever it contains; onResumeSafe then reruns
     * the settings click.
     */
    @Subscribe
    public void handlePremiumUpgradeEvent(PremiumStatusChangedEvent filterEvent) {

        // if we have become premium enabled, show the settings dialog on the next resume
        showSettings = true;
    }

    /**
     * Only the valid path marks the data as loaded; the invalid path leaves dataLoaded false, so
     * loadData can pass a series again later.
     */
    public void setTimeSeries(TimeSeriesData timeSeriesData, ActivityType mActivityType) {
        // every splits gets hidden to start
        // this event is the deciding factor on display for splits data
        if (timeSeriesData != null && timeSeriesData.getDistanceTimeSeries() != null && timeSeriesIsValid(timeSeriesData.getDistanceTimeSeries())) {
            // speed/pace
            enableSplits();
            splitsLayout.setVisibility(View.VISIBLE);

            // Whether values are treated as speed and whether speed is displayed are set
            // separately; the second also depends on the stored override.
            boolean shouldUseSpeed = activityTypeManagerHelper.shouldUseSpeed(mActivityType);
            graphView.setIsSpeed(shouldUseSpeed);
            graphView.setShouldDisplaySpeed(shouldDisplaySpeed(mActivityType));

            // now load data to start splits display...
            graphHelper.setTimeSeries(timeSeriesData.getDistanceTimeSeries(), mActivityType);
            dataLoaded = true;
        } else {
            // hide the splits since there is no valid distance time series
            disableSplits();
        }
    }

    /**
     * A series counts as valid when any entry has a distance above zero: entries 0, 0, 12.5 return
     * true at the third entry, while an empty series or one with only zeros returns false.
     */
    private boolean timeSeriesIsValid(TimeSeries<WorkoutDistanceEntry> distanceTimeSeries) {

        if (distanceTimeSeries.getSize() > 0) {

            for (WorkoutDistanceEntry distance : distanceTimeSeries) {

                if (distance.getDistance() > 0) {

                    return true;

                }
            }
        }

        return false;
    }

    /**
     * Does nothing until both the workout and the activity type are non-null, and nothing after
     * the first valid series has been loaded.
     */
    public void loadData(Workout loadedObject, ActivityType mActivityType) {

        if (loadedObject != null && mActivityType != null) {

            if (!dataLoaded) {
                setTimeSeries(loadedObject.getTimeSeriesData(), mActivityType);
            }
        }
    }

    public void enableSplits() {

        // Guards against calls made before the view exists, when these references are still null.
        if (errorText != null && content != null) {

            errorText.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);

        }
    }

    public void disableSplits() {

        // Hides only the splits layout; errorText and content keep whatever visibility they
        // already had.
        if (splitsLayout != null) {

            splitsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public String getAnalyticsKey() {
        return null;
    }

    /**
     * Both load handlers make the same call, so whichever event first carries both a workout and
     * an activity type supplies the data.
     */
    @Subscribe
    public void onWorkoutLoadedEvent(WorkoutLoadedEvent event) {

        MmfLogger.debug("WorkoutAnalysisFragment onWorkoutLoadedEvent");

        if (event.getError() == null) {

            loadData(event.getModel().getWorkout(), event.getModel().getActivityType());
        }
    }

    @Subscribe
    public void onActivityTypeLoadedEvent(ActivityTypeLoadedEvent event) {

        MmfLogger.debug("WorkoutAnalysisFragment onWorkoutLoadedEvent");

        if (event.getError() == null) {

            loadData(event.getModel().getWorkout(), event.getModel().getActivityType());
        }
    }

    /**
     * Worked cases: a bike returns true with or without the override; a run returns true with the
     * override and false without it; any other type returns false even with the override on.
     */
    private boolean shouldDisplaySpeed(ActivityType activityType) {
        boolean isSpeedOverrideEnabled = recordSettingsStorage.isSpeedOverride();
        boolean isRun = activityTypeManagerHelper.isRun(activityType);
        boolean isBike = activityTypeManagerHelper.isBike(activityType);

        // Bike always shows speed
        if (isBike) {
            return true;
        }

        // Run only shows speed if override
        if (isRun && isSpeedOverrideEnabled) {
            return true;
        }

        return false;
    }

    private class SettingsClickListener implements View.OnClickListener, SplitsPickerDialog.SplitsPickerDialogListener {

        @Override
        public void onClick(View v) {
            // Premium status is checked at click time, so one listener serves both the picker path
            // and the upsell path.
            if (premiumManager.isPremiumFeatureEnabled()) {

                // show splits picker setting if we already have access based on premium status
                SplitsPickerDialog settingsDialog = splitsPickerDialogProvider.get();

                // The picker starts at the helper's current interval and reports a choice back
                // through this listener's onPickerSelectedValue.
                settingsDialog.setData(graphHelper.getSplitInterval().toInt(), this);
                settingsDialog.show(getFragmentManager(), "SplitsPickerDialog");
            } else {
                // track upsell tap with analytics
                String entryPoint = "workout_details_split_settings";
                analytics.trackMvpUpsellEvent("upsell_tapped", entryPoint);

                PremiumUpgradeDialog dialog = premiumUpgradeDialogProvider.get();
                dialog.setArguments(PremiumUpgradeDialog.DialogType.SPLITS, entryPoint);
                dialog.show(getFragmentManager(), "SplitsPremiumUpgrade");
            }
        }

        @Override
        public void onPickerSelectedValue(int selectedValue) {

            // Forwards the picked value unchanged to the helper.
            graphHelper.setSplitInterval(selectedValue);
        }
    }

    /**
     * Takes split data from the helper and either draws it with the stored measurement system or
     * hides the splits layout when it has no data.
     */
    private class MySplitsIntervalChangedListener implements SplitsGraphHelper.SplitsIntervalChangeListener {
        @Override
        public void onSplitsIntervalChanged(SplitsGraphData data) {

            if(data.hasData()) {
                enableSplits();
                if (graphView != null) {
                    graphView.setGraphData(data, measurementSystem);
                }
                // Makes the whole fragment view visible, not just the splits layout.
                if (getView() != null) {
                    getView().setVisibility(View.VISIBLE);
                }
            } else {
                disableSplits();
            }
        }
    }

    /**
     * A single no-argument init hook; BinderProvider builds one for a given fragment.
     */
    public interface Binder {
        void onInit();
    }

    public interface BinderProvider {
        Binder createBinder(SplitsGraphFragment splitsGraphView);
    }
}
