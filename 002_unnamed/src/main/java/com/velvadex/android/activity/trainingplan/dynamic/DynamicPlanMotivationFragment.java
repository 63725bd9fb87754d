/*
 * Shows the goal step of the dynamic training plan flow: two choice rows, go faster and go longer,
 * where the go-longer description names the builder's goal distance. onCreateSafe reads the plan
 * builder from the fragment arguments, and onCreateViewSafe fills the description and then calls
 * fetchWorkoutStats. When the builder already holds workout stats, that method wires the click
 * listeners at once. Otherwise it fetches the stats behind a toolbar spinner; the callback wires
 * the listeners on success and goes back on failure. A tap stores the chosen motivation on the
 * builder, logs it to analytics and opens the distance chooser with the same builder.
 */
package com.velvadex.android.activity.trainingplan.dynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvadex.android.R;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.trainingplan.DynamicPlanProgramsBuilder;
import com.velvadex.android.activity.trainingplan.signup.dynamic.TrainingPlanChooseDistanceFragment;
import com.velvadex.android.activity.trainingplan.dynamic.view.TrainingPlanSelectListItemView;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.BaseFragment;
import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.MeasurementSystem;
import com.ua.zenvenix.internal.trainingplan.dynamic.workoutstats.TrainingPlanWorkoutStats;
import com.ua.zenvenix.internal.trainingplan.dynamic.workoutstats.TrainingPlanWorkoutStatsRef;
import com.ua.zenvenix.internal.trainingplan.util.TrainingPlanUtil;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.user.User;

import java.text.DecimalFormat;

import javax.inject.Inject;

import unnamed.ActivityTypeException;
import unnamed.DynamicPlanArgsFactory;
import unnamed.TosFetchCallback;
import unnamed.TrainingPlanMotivation;
import unnamed.TrainingPlanWorkoutStatsManager;

public class DynamicPlanMotivationFragment extends BaseFragment {
    public static final String ARG_DYNAMIC_PLAN_BUILDER = "ARG_DYNAMIC_PLAN_BUILDER";
    public static final String ARG_REQUEST_CREATE_PLAN_FROM_CALENDAR = "ARG_REQUEST_CREATE_PLAN_FROM_CALENDAR";

    @Inject
    UserManager userManager;
    @Inject
    TrainingPlanWorkoutStatsManager trainingPlanWorkoutStatsManager;
    @Inject
    DistanceFormat distanceFormat;
    @Inject
    UaExceptionHandler exceptionHandler;

    private View.OnClickListener myListener;
    private TrainingPlanSelectListItemView goFaster;
    private TrainingPlanSelectListItemView goLonger;

    /**
     * "#.##" prints at most two decimals and drops trailing zeros, so 13.1094 becomes "13.11" and
     * 10.0 becomes "10"; only the custom-distance description uses it.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#.##");
    private DynamicPlanProgramsBuilder planBuilder;
    /**
     * Set once in onCreateSafe from the current user; any system other than IMPERIAL counts as
     * metric, and the flag only picks miles or kilometres for a custom goal.
     */
    private boolean isImperial;

    /**
     * Packs the builder under ARG_DYNAMIC_PLAN_BUILDER, the key that onCreateSafe reads back.
     */
    public static Bundle createArgs(DynamicPlanProgramsBuilder builder) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_DYNAMIC_PLAN_BUILDER, builder);
        return args;
    }

    /**
     * Stores the calendar request code under ARG_REQUEST_CREATE_PLAN_FROM_CALENDAR and the date
     * under the literal key "ARG_SELECTED_DATE"; no builder goes into this bundle.
     */
    public static Bundle createArgs(int requestCreatePlanFromCalendar, LocalDate selectedDate) {
        Bundle args = new Bundle();
        args.putInt(ARG_REQUEST_CREATE_PLAN_FROM_CALENDAR, requestCreatePlanFromCalendar);
        args.putParcelable("ARG_SELECTED_DATE", selectedDate);
        return args;
    }

    @Override
    protected void inject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void onCreateSafe(Bundle savedInstanceState) {
        if (getArguments() != null) {
            planBuilder = getArguments().getParcelable(ARG_DYNAMIC_PLAN_BUILDER);
        }
        User user = userManager.getCurrentUser();
        isImperial = (user.getDisplayMeasurementSystem() == MeasurementSystem.IMPERIAL);
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        getHostActivity().setContentTitle(getString(R.string.tp_goal));

        View v = inflater.inflate(R.layout.fragment_training_plan_motivation, container, false);

        goLonger = (TrainingPlanSelectListItemView) v.findViewById(R.id.go_longer);
        goFaster = (TrainingPlanSelectListItemView) v.findViewById(R.id.go_faster);

        // The goal type picks the text put into the go-the-distance template: the formatted target
        // for 5 km and 10 km, the named race string for half marathon and marathon, and a number
        // plus unit for custom; any other type keeps the layout's text.
        switch (planBuilder.getTrainingPlanGoalType()) {
            case DISTANCE_5KM:
                goLonger.setDescriptionText(String.format(getString(R.string.tp_go_the_distance_description), distanceFormat.formatNoDecimal(planBuilder.getTargetDistance(), true)));
                break;
            case DISTANCE_10KM:
                goLonger.setDescriptionText(String.format(getString(R.string.tp_go_the_distance_description), distanceFormat.formatNoDecimal(planBuilder.getTargetDistance(), true)));
                break;
            case DISTANCE_HALF_MARATHON:
                goLonger.setDescriptionText(String.format(getString(R.string.tp_go_the_distance_description), getString(R.string.tp_half_marathon)));
                break;
            case DISTANCE_MARATHON:
                goLonger.setDescriptionText(String.format(getString(R.string.tp_go_the_distance_description), getString(R.string.tp_marathon)));
                break;
            case DISTANCE_CUSTOM:
                // The target distance goes through Utils to miles or kilometres, chosen by
                // isImperial, and is then shortened by decimalFormat.
                String distanceValue = String.valueOf((isImperial)
                        ? decimalFormat.format(Utils.metersToMiles(planBuilder.getTargetDistance()))
                        : decimalFormat.format(Utils.metersToKM(planBuilder.getTargetDistance())));

                // The unit string is appended with no separator, so a custom goal shows "13.11"
                // followed directly by the miles string.
                String customDistance = distanceValue + getString((isImperial) ? R.string.mi : R.string.km);
                goLonger.setDescriptionText(String.format(getString(R.string.tp_go_the_distance_description), customDistance));
                break;
            default:
                break;
        }

        // Runs after both rows are found, because wiring the listeners, either directly or from
        // the callback, sets them on goFaster and goLonger.
        fetchWorkoutStats();

        return v;
    }

    @Override
    public String getAnalyticsKey() {
        return "training_plan_goal";
    }

    private void fetchWorkoutStats() {
        // Fetch the training plan workout stats unless the builder already has them.
        if (planBuilder.getTrainingPlanWorkoutStats() == null) {
            // The callback clears this spinner once the fetch returns while the fragment is still
            // added.
            getHostActivity().showToolbarLoadingSpinner(true);
            // The listeners are wired by the callback and not here, so the rows only respond once
            // stats have been fetched.
            trainingPlanWorkoutStatsManager.fetchWorkoutStats(new TrainingPlanWorkoutStatsRef(TrainingPlanUtil.getTrainingPlanWorkoutStatsUrl()),
                    new MyFetchWorkoutStatsCallback());
        } else {
            // Stats already on the builder mean no fetch and no spinner are needed.
            wireListeners();
        }
    }

    /**
     * Runs once per view creation. The listener is built only the first time and then reused, and
     * because it reads goFaster at click time it also works with rows from a later view.
     */
    private void wireListeners() {
        // Set up the listener to launch the distance selector
        if (myListener == null) {
            myListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Any other view carrying this listener, which here is only goLonger, counts
                    // as go longer.
                    if (v.getId() == goFaster.getId()) {
                        planBuilder.setMotivation(TrainingPlanMotivation.GO_FASTER);
                        try {
                            analytics.trackGenericEvent(AnalyticsManager.EventCategory.TRAINING_PLANS,
                                    "Select Training Plan Goal", TrainingPlanMotivation.GO_FASTER.name());
                        } catch (Exception e) {
                            MmfLogger.error("Error tracking AnalyticsKeys.ACTION_SELECT_TRAINING_PLAN_GOAL" + e);
                        }
                    } else {
                        planBuilder.setMotivation(TrainingPlanMotivation.GO_LONGER);

                        try {
                            analytics.trackGenericEvent(AnalyticsManager.EventCategory.TRAINING_PLANS,
                                    "Select Training Plan Goal", TrainingPlanMotivation.GO_LONGER.name());
                        } catch (Exception e) {
                            MmfLogger.error("Error tracking AnalyticsKeys.ACTION_SELECT_TRAINING_PLAN_GOAL" + e);
                        }
                    }

                    // Both choices end here after tracking, whether or not tracking threw, and the
                    // distance chooser receives the builder that now carries the motivation.
                    getHostActivity().show(TrainingPlanChooseDistanceFragment.class,
                            DynamicPlanArgsFactory.createArgs(false, planBuilder), false);
                }
            };
        }

        goFaster.setOnClickListener(myListener);
        goLonger.setOnClickListener(myListener);
    }

    /**
     * Handles the stats fetch result, which can arrive after the fragment is detached; the isAdded
     * check returns before any view or host call in that case.
     */
    private class MyFetchWorkoutStatsCallback implements TosFetchCallback<TrainingPlanWorkoutStats> {
        @Override
        public void onFetched(TrainingPlanWorkoutStats entity,
                              ActivityTypeException exception) {
            if (!isAdded()) {
                return;
            }

            if (exception == null) {
                // Wiring before storing the entity is harmless, because the listener reads the
                // builder only on a later click, after this method has stored the stats.
                wireListeners();
                planBuilder.setTrainingPlanWorkoutStats(entity);
            } else {
                // The failure is reported and the screen is left, since without stats the rows
                // here are never wired.
                exceptionHandler.handleException("Workout Stats fetch failed", exception);
                // Return to the previous screen.
                getHostActivity().onBackPressed();
            }
            // Reached on success and failure alike, turning off the spinner shown in
            // fetchWorkoutStats.
            getHostActivity().showToolbarLoadingSpinner(false);
        }
    }
}
