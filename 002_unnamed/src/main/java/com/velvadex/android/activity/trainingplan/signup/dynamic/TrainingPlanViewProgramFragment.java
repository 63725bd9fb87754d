/*
 * Shows the details of one chosen training plan program and hands off to the scheduling step. The
 * arguments carry the program and the plan builder. onCreateViewSafe reads them, wires the
 * layout's views into the injected controller and asks it to fill them. The fragment also passes
 * itself to the controller as the start-next listener. startNextFragment logs the chosen intensity
 * and offering, then opens the schedule fragment with the same program and builder.
 */
package com.velvadex.android.activity.trainingplan.signup.dynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvadex.android.R;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.trainingplan.DynamicPlanProgramsBuilder;
import com.velvadex.android.analytics.AnalyticsManager;
import com.ua.zenvenix.internal.trainingplan.dynamic.program.TrainingPlanProgram;
import com.ua.zenvenix.internal.trainingplan.dynamic.program.TrainingPlanProgramImpl;

import javax.inject.Inject;

import unnamed.SafeViewFragment;

public class TrainingPlanViewProgramFragment extends SafeViewFragment {
    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    TrainingPlanProgramController trainingPlanProgramViewController;

    private TrainingPlanProgram program;

    private DynamicPlanProgramsBuilder builder;

    /**
     * The keys written here must match the ones read back in onCreateViewSafe; note that the
     * builder is stored under the selected-days key.
     */
    public static Bundle createArgs(TrainingPlanProgram program, DynamicPlanProgramsBuilder builder) {
        Bundle args = new Bundle();
        args.putParcelable("ARG_PROGRAM", program);
        args.putParcelable("ARG_SELECTED_DAYS", builder);
        return args;
    }

    @Override
    public String getAnalyticsKey() {
        return "training_plan_summary";
    }


    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_training_plan_program_details_new, container, false);

        HostActivity hostActivity = getHostActivity();
        if (hostActivity != null) {
            hostActivity.setContentTitle(getString(R.string.your_plan));
        }
        // With no arguments, program and builder keep their previous values (null on a fresh
        // fragment) and are passed to the controller as they are.
        if (getArguments() != null) {
            program = getArguments().getParcelable("ARG_PROGRAM");
            builder = getArguments().getParcelable("ARG_SELECTED_DAYS");
        }

        // Views, listener and builder are all set on the controller first, and the program is
        // given last through setUpProgramDetailView.
        trainingPlanProgramViewController.setTrainingPlanBackgroundImage(v.findViewById(R.id.training_plan_background_image));
        trainingPlanProgramViewController.setChicletImage(v.findViewById(R.id.training_plan_badge));
        trainingPlanProgramViewController.setProgramDescription(v.findViewById(R.id.training_plan_program_description));
        trainingPlanProgramViewController.setProgramTitle(v.findViewById(R.id.training_plan_program_title));
        trainingPlanProgramViewController.setProgramDuration(v.findViewById(R.id.training_plan_program_duration));
        trainingPlanProgramViewController.setProgramNumWeeks(v.findViewById(R.id.workouts_per_week));
        trainingPlanProgramViewController.setNextButton(v.findViewById(R.id.schedule_workout_button));
        trainingPlanProgramViewController.setStartNextTrainingPlanListener(this);
        trainingPlanProgramViewController.setPlanBuilder(builder);

        trainingPlanProgramViewController.setUpProgramDetailView(program);
        return v;
    }

    @Override
    public void onStartSafe() {
        trainingPlanProgramViewController.register();
    }

    @Override
    public void startNextFragment() {
        // Without a host activity, nothing is tracked and no navigation happens.
        HostActivity hostActivity = getHostActivity();
        if (hostActivity != null) {
            // The cast requires the program from the arguments to be a TrainingPlanProgramImpl,
            // and builder must carry an offering, for this event to be built.
            analyticsManager.trackGenericEvent("training_plan_intensity_selected", AnalyticsManager.mapOf("screen_name", "training_plan_summary",
                    "plan_intensity", ((TrainingPlanProgramImpl) program).getDifficulty(), "offering_type", builder.getOffering().getType(), "offering_name", builder.getOffering().getName()));
            hostActivity.show(TrainingPlanScheduleFragment.class,
                    TrainingPlanScheduleFragment.createArgs(program, builder), false);
        }
    }
}
