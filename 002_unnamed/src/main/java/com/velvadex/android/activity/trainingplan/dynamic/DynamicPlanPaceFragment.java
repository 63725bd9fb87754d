/*
 * Shows the running-pace step of the dynamic plan flow with three ways to set pace: pick a recent
 * workout, estimate an average pace, or enter a recent race time and distance. onCreateSafe reads
 * the builder from the arguments. onCreateViewSafe wires each row to open its own fragment with
 * that same builder and to log the chosen method to analytics. The recent-workout row and its
 * divider are hidden when the builder's workout stats hold an empty workout list.
 */
package com.velvadex.android.activity.trainingplan.dynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvadex.android.R;
import com.velvadex.android.activity.trainingplan.DynamicPlanProgramsBuilder;
import com.velvadex.android.activity.trainingplan.dynamic.view.TrainingPlanSelectListItemView;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.trainingplan.TrainingPlanManager;

import javax.inject.Inject;

public class DynamicPlanPaceFragment extends BaseFragment {
    /**
     * Same key string as the other fragments of this flow; createArgs writes the builder under it
     * and onCreateSafe reads it back.
     */
    public static String ARG_DYNAMIC_PLAN_BUILDER = "ARG_DYNAMIC_PLAN_BUILDER";
    private TrainingPlanSelectListItemView workoutsItem;
    private TrainingPlanSelectListItemView averageItem;
    private TrainingPlanSelectListItemView recentItem;
    private View workoutsDivider;
    private DynamicPlanProgramsBuilder planBuilder;

    @Inject
    TrainingPlanManager tpManager;

    public static Bundle createArgs(DynamicPlanProgramsBuilder builder) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_DYNAMIC_PLAN_BUILDER, builder);
        return args;
    }

    @Override
    public String getAnalyticsKey() {
        return "training_plan_running_pace";
    }

    @Override
    protected void inject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void onCreateSafe(Bundle savedInstanceState) {
        super.onCreateSafe(savedInstanceState);

        if (getArguments() != null) {
            planBuilder = getArguments().getParcelable(ARG_DYNAMIC_PLAN_BUILDER);
        }

    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_training_plan_pace, container, false);

        getHostActivity().setContentTitle(getString(R.string.tp_pace_title));

        workoutsItem = (TrainingPlanSelectListItemView) v.findViewById(R.id.tp_select_item_workouts);
        workoutsDivider = v.findViewById(R.id.tp_select_item_workouts_divider);
        averageItem = (TrainingPlanSelectListItemView) v.findViewById(R.id.tp_select_item_average);
        recentItem = (TrainingPlanSelectListItemView) v.findViewById(R.id.tp_select_item_recent);

        // The row is hidden only when the stats and the list both exist and the list is empty; if
        // either is null, the row stays visible and clickable.
        if ((planBuilder.getTrainingPlanWorkoutStats() != null) && (planBuilder.getTrainingPlanWorkoutStats().getTrainingPlanFitnessWorkouts() != null) &&
                planBuilder.getTrainingPlanWorkoutStats().getTrainingPlanFitnessWorkouts().size() <= 0) {
            workoutsItem.setVisibility(View.GONE);
            workoutsDivider.setVisibility(View.GONE);
        } else {
            workoutsItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The recent-workout list reads its rows from this builder's stats, so passing
                    // the same builder carries the fetched workouts forward.
                    getHostActivity().show(DynamicPlanPaceRecentWorkoutFragment.class, DynamicPlanPaceRecentWorkoutFragment.createArgs(planBuilder), false);

                    // Tracking runs after navigation and its exceptions are only logged, so they
                    // do not undo the screen change.
                    try {
                        analytics.trackGenericEvent(AnalyticsManager.EventCategory.TRAINING_PLANS,
                                "Set Running Pace Method", "RECENT_WORKOUT");
                    } catch (Exception e) {
                        MmfLogger.error("Error tracking AnalyticsKeys.ACTION_TRAINING_PLAN_SET_RUNNING_PACE_METHOD" + e);
                    }

                }
            });
        }

        // Leads to average-pace estimation, logged as ESTIMATE_PACE.
        averageItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getHostActivity().show(DynamicPlanEstimatePaceFragment.class, DynamicPlanEstimatePaceFragment.createArgs(planBuilder), false);

                try {
                    analytics.trackGenericEvent(AnalyticsManager.EventCategory.TRAINING_PLANS,
                            "Set Running Pace Method", "ESTIMATE_PACE");
                } catch (Exception e) {
                    MmfLogger.error("Error tracking AnalyticsKeys.ACTION_TRAINING_PLAN_SET_RUNNING_PACE_METHOD" + e);
                }
            }
        });

        // Leads to entering a race time and distance, logged as RACE_TIME.
        recentItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getHostActivity().show(DynamicPlanPaceTimeDistanceFragment.class, DynamicPlanPaceTimeDistanceFragment.createArgs(planBuilder), false);

                try {
                    analytics.trackGenericEvent(AnalyticsManager.EventCategory.TRAINING_PLANS,
                            "Set Running Pace Method", "RACE_TIME");
                } catch (Exception e) {
                    MmfLogger.error("Error tracking AnalyticsKeys.ACTION_TRAINING_PLAN_SET_RUNNING_PACE_METHOD" + e);
                }
            }
        });

        return v;
    }
}
