/*
 * Lists the workouts held in the builder's workout stats so the user can pick one as the pace
 * reference for the plan. A RecyclerView backed by RecentWorkoutsAdapter reads the list straight
 * from planBuilder, and each row's view holder reports taps to RecentWorkoutPickedListener. That
 * listener toggles selectedWorkout, rebinds every row to redraw the highlight, and enables the
 * next button only while a workout is selected. Next stores the selected workout's href on the
 * builder and opens plan selection with the builder and this screen's analytics key.
 */
package com.velvadex.android.activity.trainingplan.dynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.android.R;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.trainingplan.DynamicPlanProgramsBuilder;
import com.velvadex.android.activity.trainingplan.signup.dynamic.TrainingPlanSelectionFragment;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.ui.widget.ItemDividerDecoration;
import com.ua.zenvenix.internal.trainingplan.dynamic.workoutstats.fitnessworkout.TrainingPlanFitnessWorkout;
import com.ua.zenvenix.internal.trainingplan.dynamic.workoutstats.fitnessworkout.TrainingPlanFitnessWorkoutRef;

import javax.inject.Inject;

public class DynamicPlanPaceRecentWorkoutFragment extends BaseFragment {
    public static String ARG_DYNAMIC_PLAN_BUILDER = "ARG_DYNAMIC_PLAN_BUILDER";
    private Button nextButton;

    private RecyclerView recentWorkoutsRecyclerView;
    private RecentWorkoutsAdapter adapter;
    /**
     * Holds the picked workout, or null. The adapter highlights its row, the picked listener
     * toggles it, and the next button reads it.
     */
    private TrainingPlanFitnessWorkout selectedWorkout;
    private DynamicPlanProgramsBuilder planBuilder;
    @Inject DistanceFormat distanceFormat;
    @Inject
    DurationFormat durationFormat;

    public static Bundle createArgs(DynamicPlanProgramsBuilder builder) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_DYNAMIC_PLAN_BUILDER, builder);
        return args;
    }

    @Override
    public String getAnalyticsKey() {
        return "training_plan_running_pace_recent_workouts";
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
        View v = inflater.inflate(R.layout.fragment_training_plan_pace_recent_workout, container, false);

        getHostActivity().setContentTitle(getString(R.string.tp_pace_title));

        recentWorkoutsRecyclerView = (RecyclerView) v.findViewById(R.id.tp_pace_recent_workouts_recyclerview);
        // A vertical list that is not reversed, so the first workout in the stats list appears at
        // the top.
        recentWorkoutsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recentWorkoutsRecyclerView.addItemDecoration(new ItemDividerDecoration(getResources().getDrawable(R.drawable.tp_divider_gray)));
        adapter = new RecentWorkoutsAdapter();
        // Stable ids require getItemId to return unique values per item; this adapter uses the
        // row position, as the list does not change while shown.
        adapter.setHasStableIds(true);
        recentWorkoutsRecyclerView.setAdapter(adapter);

        nextButton = (Button) v.findViewById(R.id.tp_button_next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads selectedWorkout; the picked listener enables the button only while that
                // field is non-null, and String.valueOf turns the href into the string the builder
                // stores.
                planBuilder.setFitnessWorkoutHref(String.valueOf(selectedWorkout.getRef().getHref()));
                getHostActivity().show(TrainingPlanSelectionFragment.class, TrainingPlanSelectionFragment.createArgs(planBuilder, getAnalyticsKey()), false);


                try {
                    analytics.trackGenericEvent(AnalyticsManager.EventCategory.TRAINING_PLANS,
                            "Submit Past Workout", selectedWorkout.getRef().getId());
                } catch (Exception e) {
                    MmfLogger.error("Error tracking AnalyticsKeys.ACTION_TRAINING_PLAN_SUBMIT_PAST_WORKOUT" + e);
                }
            }
        });

        return v;
    }

    /**
     * Recycler View Adapter for the recent workouts list
     */
    private class RecentWorkoutsAdapter extends RecyclerView.Adapter<DynamicPlanRecentWorkoutViewHolder> {

        @Override
        public DynamicPlanRecentWorkoutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each holder gets its own picked-listener instance, but every instance writes the
            // same fragment fields, so they all share one selection.
            return new DynamicPlanRecentWorkoutViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_plan_recent_workout_item, parent, false),
                    new RecentWorkoutPickedListener(),
                    durationFormat,
                    distanceFormat
            );
        }

        @Override
        public void onBindViewHolder(DynamicPlanRecentWorkoutViewHolder holder, int position) {
            // RecyclerView binds only positions below getItemCount, which is zero unless the stats
            // and the list exist, so both are present here; a row is marked selected when its href
            // matches the selection's href, ignoring case.
            TrainingPlanFitnessWorkout workout = planBuilder.getTrainingPlanWorkoutStats().getTrainingPlanFitnessWorkouts().get(position);
            holder.bind(workout, selectedWorkout != null && workout.getRef().getHref().equalsIgnoreCase(selectedWorkout.getRef().getHref()));
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            // Returns 0 when the stats or the list is missing, which shows an empty list instead
            // of failing.
            return planBuilder.getTrainingPlanWorkoutStats() != null && planBuilder.getTrainingPlanWorkoutStats().getTrainingPlanFitnessWorkouts() != null
                    ? planBuilder.getTrainingPlanWorkoutStats().getTrainingPlanFitnessWorkouts().size() : 0;
        }
    }

    /**
     * Lets the view holder set the selected workout.
     * Clicking the selected workout again deselects it
     * and disables the next button.
     */
    private class RecentWorkoutPickedListener implements DynamicPlanRecentWorkoutViewHolder.RecentWorkoutOnClickListener {

        @Override
        public void onClick(TrainingPlanFitnessWorkout workout) {
            // Compares by href rather than object identity. Selecting A and then tapping A again
            // clears the selection, while tapping B instead switches the selection to B.
            if ((selectedWorkout != null) &&
                    (selectedWorkout.getRef().getHref().equals(workout.getRef().getHref()))) {
                selectedWorkout = null;
            } else {
                selectedWorkout = workout;
            }

            // A full rebind lets the previously selected row drop its highlight and the new row
            // gain it in one pass.
            adapter.notifyDataSetChanged();

            // After a deselect selectedWorkout is null, so only a selection is tracked.
            if (selectedWorkout != null) {
                try {
                    analytics.trackGenericEvent(AnalyticsManager.EventCategory.TRAINING_PLANS,
                            "Select Past Workout", selectedWorkout.getRef().getId());
                } catch (Exception e) {
                    MmfLogger.error("Error tracking AnalyticsKeys.ACTION_TRAINING_PLAN_SELECT_PAST_WORKOUT" + e);
                }
            }

            // Runs after every tap, so the button stays in step with the selection, including
            // after a deselect.
            nextButton.setEnabled(selectedWorkout != null);
        }
    }
}
