/*
 * Builds one list from the arguments made by createArgs and hands it to ActiveTrainingPlanAdapter.
 * On a tap, it opens the plan's edit fragment through the host activity with
 * EDIT_PLAN_REQUEST_CODE. When that screen reports RESULT_OK, this fragment sets RESULT_OK itself
 * and finishes, so the change travels one more level up. Any other result leaves the list open.
 */
package com.velvadex.android.activity.trainingplan.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.android.R;
import com.velvadex.android.activity.core.HostActivity;
import com.ua.zenvenix.internal.trainingplan.dynamic.TrainingPlanDynamicImpl;
import com.ua.zenvenix.internal.trainingplan.recurring.TrainingPlanRecurringImpl;

import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;
import unnamed.GeneratedFragmentBase;
import unnamed.TrainingPlan;
import unnamed.TrainingPlanClickedListener;

/**
 * Lists the user's active training plans (the dynamic plan first, then the custom ones) and opens
 * the edit screen of the one tapped. A change made there is passed back to this screen's caller.
 */
@AndroidEntryPoint
public class SelectEditTrainingPlanFragment extends GeneratedFragmentBase {

    private static final String ARG_DYNAMIC_PLAN = "ARG_DYNAMIC_PLAN";
    private static final String ARG_RECURRING_PLANS = "ARG_RECURRING_PLANS";
    /**
     * Ties the edit screens opened from this list to their result in onActivityResultSafe; results
     * carrying other codes are ignored.
     */
    private static final int EDIT_PLAN_REQUEST_CODE = 2121;

    /**
     * The dynamic plan may be null, and the list is then built without it. recurringPlans must not
     * be null: it is copied into an ArrayList, which putParcelableArrayList requires, and that
     * copy would throw a NullPointerException.
     */
    public static Bundle createArgs(TrainingPlanDynamicImpl dynamicPlan, List<TrainingPlanRecurringImpl> recurringPlans) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_DYNAMIC_PLAN, dynamicPlan);
        args.putParcelableArrayList(ARG_RECURRING_PLANS, new ArrayList<>(recurringPlans));
        return args;
    }

    @Override
    public String getAnalyticsKey() {
        return "training_plan_select_edit_plan";
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_edit_training_plan, container, false);
        // The dynamic plan, if any, takes index 0 and the recurring plans follow in the order
        // given. With one dynamic and two custom plans, the rows are the dynamic plan, the first
        // custom plan, then the second.
        ArrayList<TrainingPlan> plans = new ArrayList<>();
        Bundle args = getArguments();
        // Missing arguments give an empty list rather than a crash.
        if (args != null) {
            TrainingPlanDynamicImpl dynamicPlan = args.getParcelable(ARG_DYNAMIC_PLAN);
            if (dynamicPlan != null) {
                plans.add(dynamicPlan);
            }
            ArrayList<TrainingPlanRecurringImpl> recurringPlans = args.getParcelableArrayList(ARG_RECURRING_PLANS);
            if (recurringPlans != null) {
                plans.addAll(recurringPlans);
            }
        }
        ActiveTrainingPlanAdapter adapter = new ActiveTrainingPlanAdapter(plans);
        adapter.setOnTrainingPlanClickListener(new MyTrainingPlanClickedListener());
        RecyclerView recyclerView = view.findViewById(R.id.training_plan_edit_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onActivityResultSafe(int requestCode, int resultCode, Intent data) {
        // An edited or ended plan is reported to the caller, which reloads its calendar.
        if (requestCode == EDIT_PLAN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    private class MyTrainingPlanClickedListener implements TrainingPlanClickedListener {
        @Override
        public void onTrainingPlanClicked(TrainingPlan trainingPlan) {
            HostActivity hostActivity = getHostActivity();
            // A tap that lands after the fragment has been detached, or when there is no host
            // activity, is dropped.
            if (!isAdded() || hostActivity == null) {
                return;
            }
            // Only the dynamic type gets its own editor. Every other plan is treated as custom and
            // opened by the href of its ref, so that ref must be present.
            if (trainingPlan instanceof TrainingPlanDynamicImpl) {
                hostActivity.show(EditDynamicPlanFragment.class,
                        EditDynamicPlanFragment.createArgs((TrainingPlanDynamicImpl) trainingPlan),
                        SelectEditTrainingPlanFragment.this, EDIT_PLAN_REQUEST_CODE);
            } else {
                hostActivity.show(EditCustomPlanFragment.class,
                        EditCustomPlanFragment.createArgs(trainingPlan.getRef().getHref()),
                        SelectEditTrainingPlanFragment.this, EDIT_PLAN_REQUEST_CODE);
            }
        }
    }
}
