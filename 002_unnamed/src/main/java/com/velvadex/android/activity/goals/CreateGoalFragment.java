/*
 * Builds a screen where the user sets up a weekly goal by activity type, goal type, numeric target
 * and start week, then submits it as a private one-week user goal. A single GoalModel holds every
 * choice: it comes from saved state, the fragment arguments or a fresh instance, and missing
 * fields are filled with defaults before any view reads it. Each row's click listener opens a
 * dialog, and that same listener receives the result, writes it into the model and refreshes the
 * matching text plus the description. Submitting turns the model into threshold, criteria and goal
 * builders and sends them to the goal manager, whose callback either closes the screen or
 * re-enables the done button.
 */
package com.velvadex.android.activity.goals;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.view.MenuItemCompat;

import com.velvadex.android.R;
import com.velvadex.android.activity.dialog.DurationDialog;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.goals.model.GoalActivityType;
import com.velvadex.android.activity.goals.model.GoalType;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.ui.widget.Button;
import com.velvadex.android.ui.widget.MenuItemIconCompat;
import com.velvadex.android.ui.widget.TextView;
import com.velvadex.core.di.scope.ForApplication;
import com.ua.zenvenix.CreateCallback;
import com.ua.zenvenix.Operator;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.datapoint.BaseDataTypes;
import com.ua.zenvenix.internal.Period;
import com.ua.zenvenix.internal.usergoal.UserGoal;
import com.ua.zenvenix.internal.usergoal.UserGoalBuilder;
import com.ua.zenvenix.internal.usergoal.UserGoalCriteriaBuilder;
import com.ua.zenvenix.internal.usergoal.UserGoalManager;
import com.ua.zenvenix.internal.usergoal.UserGoalThresholdMetricBuilder;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.privacy.Privacy;
import com.ua.zenvenix.privacy.PrivacyHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class CreateGoalFragment extends BaseFragment {
    private static final String ARG_GOAL_MODEL = "goal_model";

    @ForApplication @Inject UserManager userManager;
    @ForApplication @Inject UserGoalManager userGoalManager;

    @Inject DistanceFormat distanceFormat;
    @Inject GoalHelper goalHelper;

    @Inject
    UaExceptionHandler exceptionHandler;

    private TextView activityType;
    private TextView goalType;
    private TextView goalTarget;
    private TextView start;
    private TextView goalDescription;
    private View activityTypeRow;
    private View goalTypeRow;
    private View goalTargetRow;
    private View startRow;
    private Button doneButton;

    /**
     * Shared state for every listener and for the views; it is written to the saved-state bundle,
     * so it must stay parcelable and complete across recreation.
     */
    GoalModel model;

    /**
     * Stores the model under the argument key that onCreateSafe reads back when there is no saved
     * state.
     */
    public static Bundle createArgs(GoalModel model) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_GOAL_MODEL, model);
        return args;
    }

    private void createGoal() {
        // Disabling first blocks repeat submissions while the request is in flight; the menu
        // handler checks this same flag, and only the failure callback turns it back on.
        doneButton.setEnabled(false);

        UserGoalThresholdMetricBuilder metric = userGoalManager.getThresholdMetricBuilder();
        UserGoalBuilder userGoalBuilder = userGoalManager.getBuilder();
        UserGoalCriteriaBuilder criteriaBuilder = userGoalManager.getCriteriaBuilder();

        // This local hides the goalType TextView field for the rest of the method.
        GoalType goalType = model.goalType;

        // Set goal type and target
        metric.setDataTypeField(goalType.dateType, goalType.dateField)
                .setOperator(Operator.GREATER_THAN_EQUAL)
                .setValue(model.goalTarget);

        // The activity tag narrows the criteria only when the chosen activity type carries one;
        // with a null tag no tag is added.
        String activityTypeTag = model.goalActivityType.activityTypeTag;
        if(activityTypeTag != null) {
            criteriaBuilder.addTag(activityTypeTag);
        }

        // Add goal type to returned data
        if(goalType == GoalType.WORKOUTS) {
            criteriaBuilder.includeDataFieldType(BaseDataTypes.TYPE_SESSIONS_SUMMARY, BaseDataTypes.FIELD_SESSIONS_SUM);
            criteriaBuilder.includeDataFieldType(BaseDataTypes.TYPE_DISTANCE_SUMMARY, BaseDataTypes.FIELD_DISTANCE_SUM);
            criteriaBuilder.includeDataFieldType(BaseDataTypes.TYPE_SESSIONS_SUMMARY, BaseDataTypes.FIELD_SESSIONS_DURATION_SUM);
            criteriaBuilder.includeDataFieldType(BaseDataTypes.TYPE_ENERGY_EXPENDED_SUMMARY, BaseDataTypes.FIELD_ENERGY_EXPENDED_SUM);
        } else if (goalType == GoalType.DISTANCE) {
            criteriaBuilder.includeDataFieldType(BaseDataTypes.TYPE_DISTANCE_SUMMARY, BaseDataTypes.FIELD_DISTANCE_SUM);
            criteriaBuilder.includeDataFieldType(BaseDataTypes.TYPE_SESSIONS_SUMMARY, BaseDataTypes.FIELD_SESSIONS_SUM);
            criteriaBuilder.includeDataFieldType(BaseDataTypes.TYPE_SESSIONS_SUMMARY, BaseDataTypes.FIELD_SESSIONS_DURATION_SUM);
            criteriaBuilder.includeDataFieldType(BaseDataTypes.TYPE_ENERGY_EXPENDED_SUMMARY, BaseDataTypes.FIELD_ENERGY_EXPENDED_SUM);
        } else if (goalType == GoalType.DURATION) {
            criteriaBuilder.includeDataFieldType(BaseDataTypes.TYPE_SESSIONS_SUMMARY, BaseDataTypes.FIELD_SESSIONS_DURATION_SUM);
            criteriaBuilder.includeDataFieldType(BaseDataTypes.TYPE_SESSIONS_SUMMARY, BaseDataTypes.FIELD_SESSIONS_SUM);
            criteriaBuilder.includeDataFieldType(BaseDataTypes.TYPE_DISTANCE_SUMMARY, BaseDataTypes.FIELD_DISTANCE_SUM);
            criteriaBuilder.includeDataFieldType(BaseDataTypes.TYPE_ENERGY_EXPENDED_SUMMARY, BaseDataTypes.FIELD_ENERGY_EXPENDED_SUM);
        }

        // Add goal type to criteria
        criteriaBuilder.addThreshold(metric.build(), UserGoalCriteriaBuilder.Operation.AND);

        // Set goal period and privacy
        criteriaBuilder.setScope("sessions");
        // Goals are always weekly and private here; only the start date and the criteria vary with
        // the user's choices.
        userGoalBuilder.setPeriod(Period.ONE_WEEK);
        userGoalBuilder.setPrivacy(PrivacyHelper.getPrivacy(Privacy.Level.PRIVATE));

        // Set start date based on selection
        userGoalBuilder.setStartDate(model.startDate);

        // Add criteria to goal builder
        userGoalBuilder.addCriteria(criteriaBuilder.build());

        // Set user
        userGoalBuilder.setUser(userManager.getCurrentUser());

        // The request finishes asynchronously in MyCreateGoalCallBack, so the screen stays open
        // and the button stays disabled until it reports back.
        userGoalManager.createUserGoal(userGoalBuilder.build(), new MyCreateGoalCallBack());

        analytics.trackGenericEvent(AnalyticsManager.EventCategory.GOAL, "goal_create_submit",model.goalType.dateField.getId());
    }

    /**
     * Returns midnight on the Sunday that starts the chosen week, whatever the locale's first
     * weekday. In a Sunday-first locale, setting DAY_OF_WEEK to Sunday already lands on this
     * week's start, so the offset is 0. In a Monday-first locale, Sunday is the week's last day,
     * so the week is moved back one first: on a Wednesday, minus one week then Sunday gives the
     * Sunday just before today. Choosing next week adds one week to either offset.
     */
    private Date getStartDate() {
        Calendar calendar = Calendar.getInstance();
        int offset = calendar.getFirstDayOfWeek() == Calendar.SUNDAY ? 0 : -1;
        int startWeekOffset = !model.startsThisWeek ? offset + 1 : offset;
        calendar.add(Calendar.WEEK_OF_YEAR, startWeekOffset);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTime();
    }

    /**
     * Used when the goal type changes, because the old target's units no longer fit the new type.
     */
    private void resetTarget() {
        setDefaultTargetForType();
        goalTarget.setText(goalHelper.buildTargetString(model));
    }

    /**
     * Targets are stored in base units: a count for workouts, meters for distance and seconds for
     * duration. The duration default is 3600 seconds, and the distance default is one mile or one
     * kilometre, whichever the user's distance unit is.
     */
    private void setDefaultTargetForType() {
        switch (model.goalType) {
            case WORKOUTS:
                model.goalTarget = 1;
                break;
            case DISTANCE:
                if(distanceFormat.useImperialForDistance()) {
                    model.goalTarget = Utils.milesToMeters(1.0f);
                } else {
                    model.goalTarget = Utils.kmToMeters(1.0f);
                }
                break;
            case DURATION:
                model.goalTarget = TimeUnit.SECONDS.convert(1, TimeUnit.HOURS);
                break;
        }
    }

    /**
     * Fills only fields that are still unset, so values passed in through the arguments are kept.
     */
    private void setDefaultValues() {
        // The default activity follows the app type, and any app type not listed falls back to
        // ANY.
        if(model.goalActivityType == null) {
            if (appConfig.getAppType() == AppConfig.AppType.RUN) {
                model.goalActivityType = GoalActivityType.RUN;
            } else if (appConfig.getAppType() == AppConfig.AppType.RIDE) {
                model.goalActivityType = GoalActivityType.RIDE;
            } else if (appConfig.getAppType() == AppConfig.AppType.WALK) {
                model.goalActivityType = GoalActivityType.WALK;
            } else {
                model.goalActivityType = GoalActivityType.ANY;
            }
        }

        // Goal type must be set before the target default, because setDefaultTargetForType
        // switches on it and a null goal type would throw.
        if(model.goalType == null) {
            model.goalType = GoalType.WORKOUTS;
        }

        // A zero target counts as unset and is replaced with the type's default.
        if(model.goalTarget == 0) {
            setDefaultTargetForType();
        }

        if(model.startDate == null) {
            model.startDate = model.getDefaultStartDate();
        }
    }

    /**
     * Dereferences the model's activity and goal types, so it relies on setDefaultValues or
     * restored state having filled them.
     */
    private void updateView() {
        activityType.setText(model.goalActivityType.resourceId);
        goalType.setText(model.goalType.resourceId);
        goalTarget.setText(goalHelper.buildTargetString(model));
        start.setText(model.startsThisWeek ? R.string.thisWeek : R.string.nextWeek);
        goalDescription.setText(goalHelper.buildDescriptionString(model, true));
    }

    @Override
    public String getAnalyticsKey() {
        return "goal_create";
    }

    @Override
    protected void inject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void onCreateOptionsMenuSafe(Menu menu, MenuInflater inflater) {
        // The item id 64008 is the value onOptionsItemSelectedSafe matches to trigger a save.
        MenuItem menuItem = menu.add(0, 64008, 0, R.string.save);
        MenuItemIconCompat.setIcon(getContext(), menuItem, R.drawable.ic_check_black);
        MenuItemCompat.setShowAsAction(menuItem, MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public void onSaveInstanceStateSafe(Bundle outState) {
        super.onSaveInstanceStateSafe(outState);
        // This key differs from ARG_GOAL_MODEL; onCreateSafe reads it back only when restoring.
        outState.putParcelable("GoalModel", model);
    }

    @Override
    public void onCreateSafe(Bundle savedInstanceState) {
        // A restored model already had its defaults applied when it was first created, so defaults
        // run only on a fresh start.
        if (savedInstanceState != null) {
            model = savedInstanceState.getParcelable("GoalModel");
        } else {
            if(getArguments() != null) {
                model = getArguments().getParcelable(ARG_GOAL_MODEL);
            }

            // Arguments may be missing or hold no model, so an empty model is created and then
            // given defaults.
            if(model == null) {
                model = new GoalModel();
            }

            setDefaultValues();
        }
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getHostActivity().setContentTitle(R.string.create_goal);

        setHasOptionsMenu(true);
        View rootView = inflater.inflate(R.layout.fragment_create_goal, container, false);

        activityTypeRow = rootView.findViewById(R.id.activityTypeRow);
        goalTypeRow = rootView.findViewById(R.id.goalTypeRow);
        goalTargetRow = rootView.findViewById(R.id.goalTargetRow);
        startRow = rootView.findViewById(R.id.startRow);

        activityType = (TextView) rootView.findViewById(R.id.activityType);
        goalType = (TextView) rootView.findViewById(R.id.goalType);
        goalTarget = (TextView) rootView.findViewById(R.id.goalTarget);
        start = (TextView) rootView.findViewById(R.id.start);
        goalDescription = (TextView) rootView.findViewById(R.id.goalDescription);
        doneButton = (Button) rootView.findViewById(R.id.buttonDone);

        doneButton.setOnClickListener(new CreateGoalButtonClickListener());
        activityTypeRow.setOnClickListener(new MyActivityTypeClickListener());
        goalTypeRow.setOnClickListener(new MyGoalTypeClickListener());
        goalTargetRow.setOnClickListener(new MyGoalTargetClickListener());
        startRow.setOnClickListener(new MyStartClickListener());
        // Fills every view from the model before returning, since the listeners below only ever
        // update individual views.
        updateView();

        return rootView;
    }

    @Override
    public boolean onOptionsItemSelectedSafe(MenuItem item) {
        switch (item.getItemId()) {
            case 64008:
                // The menu save follows the done button's enabled state, so it cannot start a
                // second request while one is pending.
                if (doneButton.isEnabled()) {
                    createGoal();
                }
                break;
        }

        // Always returns false, even after handling the save item.
        return false;
    }

    private class MyCreateGoalCallBack implements CreateCallback<UserGoal> {
        @Override
        public void onCreated(UserGoal entity, UaException exception) {
            // The response can arrive after the fragment is detached; in that case it is ignored,
            // so no toast, finish or view access happens.
            if(isAdded()) {
                if(exception == null) {
                    Toast.makeText(CreateGoalFragment.this.getActivity(), R.string.goal_created, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    exceptionHandler.handleException("Goal create failed", exception);
                    doneButton.setEnabled(true);
                }
            }
        }
    }

    /**
     * Serves both as the row's click handler and as the dialog's listener, so the result comes
     * back to this instance.
     */
    private class MyStartClickListener implements View.OnClickListener, GoalStartDateDialog.Listener {
        @Override
        public void onClick(View v) {
            GoalStartDateDialog dialog = new GoalStartDateDialog();
            dialog.setListener(MyStartClickListener.this);
            dialog.show(getFragmentManager(), "GoalStartTimeDialog");
        }

        @Override
        public void onOptionSelected(boolean selectedStartThisWeek) {
            model.startsThisWeek = selectedStartThisWeek;
            // The start date is recomputed from the new choice instead of being kept from the
            // model's default.
            model.startDate = getStartDate();
            start.setText(model.startsThisWeek ? R.string.thisWeek : R.string.nextWeek);
            goalDescription.setText(goalHelper.buildDescriptionString(model, true));

            analytics.trackGenericEvent(AnalyticsManager.EventCategory.GOAL,
                    "goal_create_edit_start",
                    selectedStartThisWeek ? "This Week" : "Next Week");
        }
    }

    private class MyGoalTargetClickListener implements View.OnClickListener, DurationDialog.DurationDialogListener, NumberEntryDialog.Listener {
        @Override
        public void onClick(View v) {
            // Each goal type opens its own input: a duration picker seeded with the current
            // seconds, or a number dialog seeded with the target as displayed.
            if (model.goalType == GoalType.DURATION) {
                GoalDurationDialog durationDialog = GoalDurationDialog.newInstance((int) model.goalTarget);
                durationDialog.setListener(this);
                durationDialog.setTitle(R.string.duration_target_dialog_title);
                durationDialog.show(getFragmentManager(), "DurationDialog");
            } else if (model.goalType == GoalType.DISTANCE) {
                String target = goalHelper.buildTargetString(model);

                // Distance accepts decimals and passes bounds 1 and 9999, which are in the user's
                // display unit and not in meters.
                NumberEntryDialog numberEntryDialog = NumberEntryDialog.newInstance(
                        target,
                        R.string.distance_target_dialog_title,
                        InputType.TYPE_NUMBER_FLAG_DECIMAL,
                        1,
                        9999);
                numberEntryDialog.setListener(this);
                numberEntryDialog.show(getFragmentManager(), "DistanceDialog");
            } else if (model.goalType == GoalType.WORKOUTS) {
                String target = goalHelper.buildTargetString(model);

                // Workouts accept whole numbers only and pass bounds 1 to 99.
                NumberEntryDialog numberEntryDialog = NumberEntryDialog.newInstance(
                        target,
                        R.string.workouts_target_dialog_title,
                        InputType.TYPE_CLASS_NUMBER,
                        1,
                        99);
                numberEntryDialog.setListener(this);
                numberEntryDialog.show(getFragmentManager(), "NumWorkoutsDialog");
            }
        }

        @Override
        public void onNumberSet(String number) {
            // Double.valueOf throws NumberFormatException on text that is not a number.
            double value = Double.valueOf(number);

            // Only distance needs converting: entered miles or kilometres become meters, so 2
            // entered by a metric user is stored as 2 km in meters. A workout count is stored as
            // parsed.
            if (model.goalType == GoalType.DISTANCE){
                if(distanceFormat.useImperialForDistance()) {
                    value = Utils.milesToMeters(value);
                } else {
                    value = Utils.kmToMeters(value);
                }
            }

            model.goalTarget = value;
            goalTarget.setText(goalHelper.buildTargetString(model));
            goalDescription.setText(goalHelper.buildDescriptionString(model, true));

            // Analytics receives the raw entered text, not the converted target.
            analytics.trackGenericEvent(AnalyticsManager.EventCategory.GOAL,
                    "goal_create_edit_target",
                    number);
        }

        @Override
        public void onResult(int seconds) {
            // A zero or negative duration is ignored, so the previous target stays in place.
            if (seconds > 0) {
                model.goalTarget = seconds;
                goalTarget.setText(goalHelper.buildTargetString(model));
                goalDescription.setText(goalHelper.buildDescriptionString(model, true));

                analytics.trackGenericEvent(AnalyticsManager.EventCategory.GOAL,
                        "goal_create_edit_target",
                        Integer.toString(seconds));
            }
        }
    }

    private class CreateGoalButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            createGoal();
        }
    }

    private class MyGoalTypeClickListener implements View.OnClickListener, GoalTypeDialog.Listener {
        @Override
        public void onClick(View v) {
            GoalTypeDialog goalTypeDialog = new GoalTypeDialog();
            goalTypeDialog.setListener(MyGoalTypeClickListener.this);
            goalTypeDialog.show(getFragmentManager(), "GoalTypeDialog");
        }

        @Override
        public void onGoalTypeSelected(GoalType goalType) {
            // Picking the same type again does nothing, so the user's target is kept; a new type
            // resets it. Without that reset, a 5000 m distance target would turn into 5000
            // workouts.
            if(model.goalType != goalType) {
                model.goalType = goalType;
                CreateGoalFragment.this.goalType.setText(goalType.resourceId);
                resetTarget();
                goalDescription.setText(goalHelper.buildDescriptionString(model, true));

                analytics.trackGenericEvent(AnalyticsManager.EventCategory.GOAL,
                        "goal_create_edit_type",
                        model.goalType.dateField.getId());
            }
        }
    }

    private class MyActivityTypeClickListener implements View.OnClickListener, GoalActivityTypeDialog.Listener {
        @Override
        public void onActivityTypeSelected(GoalActivityType goalActivityType) {
            // Changing the activity leaves the target unchanged, because the target's units depend
            // only on the goal type.
            if(model.goalActivityType != goalActivityType) {
                model.goalActivityType = goalActivityType;
                activityType.setText(goalActivityType.resourceId);
                goalDescription.setText(goalHelper.buildDescriptionString(model, true));

                analytics.trackGenericEvent(AnalyticsManager.EventCategory.GOAL,
                        "goal_create_edit_activity",
                        goalActivityType.activityTypeTag);
            }
        }

        @Override
        public void onClick(View v) {
            GoalActivityTypeDialog dialog = new GoalActivityTypeDialog();
            dialog.setListener(MyActivityTypeClickListener.this);
            dialog.show(getFragmentManager(), "GoalActivityTypeDialog");
        }
    }
}
