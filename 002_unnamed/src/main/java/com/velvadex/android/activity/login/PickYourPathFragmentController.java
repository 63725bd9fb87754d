/*
 * Builds and handles the three onboarding choices (goals, challenges, training plans) plus a skip
 * button. The fragment first passes in its option container, skip button and inflater through
 * chained setters, then calls addOptionViews, which inflates one row per PathOptionItem and
 * attaches that item's click listener. Each listener logs an onboarding_path_picked event with its
 * own option_selected value and then navigates through the injected Context, cast to HostActivity,
 * so that Context must be a HostActivity by the time a row or the skip button is tapped.
 */
package com.velvadex.android.activity.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvadex.android.R;
import com.velvadex.android.activity.challenge.challengehome.fragment.ChallengeHomeFragment;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.dashboard.DashboardFragment;
import com.velvadex.android.activity.dashboard.DashboardTabType;
import com.velvadex.android.activity.goals.GoalsFragment;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.BaseController;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.gymworkouts.sdk.GymWorkouts;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.GymWorkoutsLauncher;
import unnamed.GymWorkoutsSdk;

public class PickYourPathFragmentController extends BaseController {

    /**
     * These three view fields are null until the fragment calls the setters; addOptionViews needs
     * layoutInflater and optionsList set.
     */
    private LayoutInflater                      layoutInflater;
    private LinearLayout                        optionsList;

    private TextView                            skipButton;

    @Inject Context                             context;
    @Inject AnalyticsManager                    analyticsManager;
    @Inject BaseApplication                     baseApplication;

    @Inject
    public PickYourPathFragmentController() {
    }

    public PickYourPathFragmentController setLayoutInflater(LayoutInflater layoutInflater) {
        this.layoutInflater = layoutInflater;
        return this;
    }

    public PickYourPathFragmentController setOptionsList(LinearLayout optionsList) {
        this.optionsList = optionsList;
        return this;
    }

    /**
     * Attaches the skip listener at once, so a null button throws here rather than later.
     */
    public PickYourPathFragmentController setSkipButton(TextView skipButton) {
        this.skipButton = skipButton;
        this.skipButton.setOnClickListener(new SkipButtonListener());
        return this;
    }

    /**
     * Builds a fresh list on each call, in display order: goals, challenges, then training plans,
     * each pairing an icon, title and text resource with its listener.
     */
    private List<PathOptionItem> buildOptionList() {
        List<PathOptionItem> options = new ArrayList<>();
        options.add(new PathOptionItem(R.drawable.ic_goal, R.string.goal_option_title, R.string.goal_option_text, new GoalOptionListener()));
        options.add(new PathOptionItem(R.drawable.ic_challenges, R.string.challenge_option_title, R.string.challenge_option_text, new ChallengeOptionListener()));
        options.add(new PathOptionItem(R.drawable.ic_training_plans_path, R.string.training_plan_option_title, R.string.training_plan_option_text, new TrainingPlanOptionListener()));
        return options;
    }

    public void addOptionViews() {
        List<PathOptionItem> optionItems = buildOptionList();
        // Clearing first means a repeated call rebuilds the three rows instead of adding another
        // three.
        optionsList.removeAllViews();
        for (PathOptionItem optionItem : optionItems) {
            // Inflated against optionsList for its layout parameters but not attached (false),
            // since addView below attaches it.
            View optionView = layoutInflater.inflate(R.layout.pick_your_path_option_item, optionsList, false);
            ImageView optionIcon = optionView.findViewById(R.id.option_icon);
            TextView optionTitle = optionView.findViewById(R.id.option_title);
            TextView optionText = optionView.findViewById(R.id.option_text);
            optionIcon.setImageResource(PathOptionItem.getIconResId(optionItem));
            optionTitle.setText(PathOptionItem.getTitleResId(optionItem));
            optionText.setText(PathOptionItem.getTextResId(optionItem));
            optionView.setOnClickListener(PathOptionItem.getClickListener(optionItem));
            optionsList.addView(optionView);
        }
    }

    /**
     * Holds the resource ids and listener for one row; the static getters take the item as an
     * argument instead of reading from an instance.
     */
    public class PathOptionItem {
        private int iconResId;
        private int titleResId;
        private int textResId;
        private View.OnClickListener clickListener;

        public PathOptionItem(int iconResId, int titleResId, int textResId, View.OnClickListener clickListener) {
            this.iconResId = iconResId;
            this.titleResId = titleResId;
            this.textResId = textResId;
            this.clickListener = clickListener;
        }

        public static int getIconResId(PathOptionItem pathOptionItem) {
            return pathOptionItem.iconResId;
        }

        public static int getTitleResId(PathOptionItem pathOptionItem) {
            return pathOptionItem.titleResId;
        }

        public static int getTextResId(PathOptionItem pathOptionItem) {
            return pathOptionItem.textResId;
        }

        public static View.OnClickListener getClickListener(PathOptionItem pathOptionItem) {
            return pathOptionItem.clickListener;
        }
    }

    /**
     * Skip path: logs not_now, then asks the gym workouts SDK whether a workout is in progress and
     * navigates from its answer.
     */
    public class SkipButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            analyticsManager.trackGenericEvent("onboarding_path_picked", AnalyticsManager.mapOf("option_selected", "not_now"));
            final HostActivity hostActivity = (HostActivity)context;
            GymWorkoutsSdk instance = GymWorkouts.getInstance();
            // The SDK instance is cast to GymWorkoutsLauncher to reach checkForWorkoutInProgress
            // and resumeWorkout; an instance of another type would throw a ClassCastException
            // here.
            GymWorkoutsLauncher gymWorkoutSdkObject = (GymWorkoutsLauncher)instance;

            // Opens gym workouts (the routine left unsaved) when the check succeeds, otherwise falls
            // back to the default home screen
            Function1<Boolean, Unit> function1 = (Function1<Boolean, Unit>) aBoolean -> {
                // Unboxes the Boolean, so the callback must receive a non-null value.
                if (aBoolean) {
                    gymWorkoutSdkObject.resumeWorkout(hostActivity);
                } else {
                    hostActivity.showDefaultHome();
                }
                // Function1 is typed to return Unit; null is returned in its place.
                return null;
            };

            gymWorkoutSdkObject.checkForWorkoutInProgress(function1);
        }
    }

    /**
     * Shows the dashboard first and then goals with GoalsFragment.fromDashboard(); the two show
     * calls differ in their last flag, true then false.
     */
    public class GoalOptionListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            analyticsManager.trackGenericEvent("onboarding_path_picked", AnalyticsManager.mapOf("option_selected", "goals"));

            ((HostActivity)context).show(DashboardFragment.class,
                                         DashboardFragment.createArgs(DashboardTabType.DASHBOARD),
                                         true);
            ((HostActivity)context).show(GoalsFragment.class,
                                         GoalsFragment.fromDashboard(),
                                         false);
        }
    }

    /**
     * Opens challenge home directly with true as the last flag, with no dashboard step.
     */
    public class ChallengeOptionListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            analyticsManager.trackGenericEvent("onboarding_path_picked", AnalyticsManager.mapOf("option_selected", "challenges"));

            ((HostActivity)context).show(ChallengeHomeFragment.class, ChallengeHomeFragment.createArgs(), true);
        }
    }

    /**
     * Opens the dashboard on its MY_PLAN tab rather than the DASHBOARD tab used by the goals path.
     */
    public class TrainingPlanOptionListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            analyticsManager.trackGenericEvent("onboarding_path_picked", AnalyticsManager.mapOf("option_selected", "training_plans"));

            ((HostActivity)context).show(DashboardFragment.class,
                    DashboardFragment.createArgs(DashboardTabType.MY_PLAN),
                    true);
        }
    }
}
