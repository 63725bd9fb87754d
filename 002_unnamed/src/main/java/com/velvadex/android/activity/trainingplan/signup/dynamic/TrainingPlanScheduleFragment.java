/*
 * Lets the user set the start date, end date, reminder time and long day for a dynamic training
 * plan, then hands the collected values to an injected controller that owns the views.
 * onCreateViewSafe reads the program and builder from the arguments written by createArgs,
 * attaches click listeners, configures the premium buttons and passes every view to the controller
 * before asking it to fill in defaults. Each listener opens a picker or the long-day dialog, and
 * its callback checks the choice before pushing it to the controller. The callback given to the
 * controller logs analytics on success, refreshes plans and switches to the dashboard's plan tab.
 * Start and stop register and unregister the premium buttons, and destroy unregisters the
 * controller.
 */
package com.velvadex.android.activity.trainingplan.signup.dynamic;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;

import com.velvadex.android.R;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.dashboard.DashboardFragment;
import com.velvadex.android.activity.dashboard.DashboardTabType;
import com.velvadex.android.activity.trainingplan.DynamicPlanProgramsBuilder;
import com.velvadex.android.activity.trainingplan.dialog.TrainingPlanLongDaySelectorDialog;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.premium.PremiumProductButtonsController;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.trainingplan.TrainingPlanSettings;
import com.velvadex.android.ui.widget.TextView;
import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.internal.trainingplan.dynamic.TrainingPlanDynamic;
import com.ua.zenvenix.internal.trainingplan.dynamic.program.TrainingPlanProgram;
import com.ua.zenvenix.internal.trainingplan.dynamic.program.TrainingPlanProgramImpl;

import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.inject.Inject;
import javax.inject.Provider;

import dagger.hilt.android.AndroidEntryPoint;
import unnamed.AppServices;
import unnamed.Checks;
import unnamed.RecurringPlanCallback;
import unnamed.TrainingPlanScheduleFragmentBase;
import unnamed.ActivityTypeException;

@AndroidEntryPoint
public class TrainingPlanScheduleFragment extends TrainingPlanScheduleFragmentBase {

    /**
     * Program read from the arguments; stays null without arguments, which also skips the creation
     * analytics event.
     */
    private TrainingPlanProgram plan = null;
    /**
     * Number of times the long-day dialog was opened, reported as long_day_interaction when a plan
     * is created and reset on destroy.
     */
    private int longDayInteractionCount;

    @Inject
    TrainingPlanScheduleController trainingPlanScheduleController;

    @Inject
    Context context;

    @Inject
    Provider<TrainingPlanLongDaySelectorDialog> trainingPlanLongDaySelectorDialogProvider;

    @Inject
    PremiumProductButtonsController premiumProductButtonsController;

    @Inject
    RolloutManager rolloutManager;

    /**
     * Most recently opened long-day dialog; the OK and Cancel listeners read it rather than
     * capturing their own copy.
     */
    private TrainingPlanLongDaySelectorDialog dialog;

    /**
     * The keys written here must match the ones read back in onCreateViewSafe.
     */
    public static Bundle createArgs(TrainingPlanProgram program, DynamicPlanProgramsBuilder builder) {
        Bundle args = new Bundle();
        args.putParcelable("ARG_PROGRAM", program);
        args.putParcelable("ARG_SELECTED_DAYS", builder);
        return args;
    }

    /**
     * Walks down ContextWrapper base contexts until it reaches a HostActivity, for example a
     * wrapper around a wrapper around the activity takes two recursive calls; a chain ending in
     * any other context fails the check and yields null.
     */
    private HostActivity getHostActivityFromContext(Context context) {
        if (context instanceof HostActivity) {
            return (HostActivity) context;
        } else if (context instanceof ContextWrapper){
            return getHostActivityFromContext(((ContextWrapper) context).getBaseContext());
        } else {
            Checks.fail("Context is not a HostActivity");
            return null;
        }
    }

    /**
     * Returns true to consume the back press while MVP plans are showing, so the first press only
     * hides them and a later one goes to the base class.
     */
    @Override
    public boolean onBackPressed() {
        MmfLogger.info(TrainingPlanScheduleFragment.class, "onBackPressed");
        if (trainingPlanScheduleController.isMvpPlansShowing()) {
            MmfLogger.info(TrainingPlanScheduleFragment.class, "onBackPressed - hiding MVP plans");
            trainingPlanScheduleController.hideMvpPlans();
            return true;
        } else {
            MmfLogger.info(TrainingPlanScheduleFragment.class, "onBackPressed - super - (MVP)");
            return super.onBackPressed();
        }
    }

    @NonNull
    @Override
    public View onCreateViewSafe(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HostActivity hostActivity = getHostActivity();
        if (hostActivity != null) {
            hostActivity.setContentTitle(getString(R.string.schedule_plan));
        }

        View rootView = inflater.inflate(R.layout.fragment_training_plan_schedule, container, false);
        DynamicPlanProgramsBuilder builder = null;
        // Stays empty when there are no arguments, no builder or no offering, and is passed to
        // both controllers.
        String entryPoint = "";

        Bundle args = getArguments();
        if(args != null) {
            plan = args.getParcelable("ARG_PROGRAM");
            builder = args.getParcelable("ARG_SELECTED_DAYS");
            if (builder != null) {
                if (builder.getOffering() != null) {
                    entryPoint = builder.getOffering().getType();
                }
            }
        }

        TextView endDate = rootView.findViewById(R.id.end_date);
        endDate.setOnClickListener(new MyEndDateClickListener());

        TextView reminderTime = rootView.findViewById(R.id.reminder_time);
        reminderTime.setOnClickListener(new MyReminderTimeClickListener());

        TextView startDate = rootView.findViewById(R.id.start_date);
        startDate.setOnClickListener(new MyStartDateClickListener());

        TextView longDay = rootView.findViewById(R.id.long_day_text);
        longDay.setOnClickListener(new MyLongDayClickListener());

        // The same product buttons layout is also handed to the schedule controller below.
        premiumProductButtonsController
            .setEntryPoint(entryPoint)
            .setUseOrangeButtons(true)
            .setUseNewComplianceUI(true, true)
            .setProductButtonsView(rootView.findViewById(R.id.premium_product_buttons_layout));

        // Every view and value must be set before populateViewsWithDefaultValues runs; the app bar
        // comes from the injected context, so that context must lead to a HostActivity because the
        // result is dereferenced directly.
        trainingPlanScheduleController
                .setLocale(getResources().getConfiguration().locale)
                .setEndDateTextView(endDate)
                .setStartDateTextView(startDate)
                .setReminderTextView(reminderTime)
                .setTrainingPlanBuilder(builder)
                .setTrainingPlan(plan)
                .setTrainingPlanDescriptionText(rootView.findViewById(R.id.training_plan_schedule_description))
                .setWeekdayLayout(rootView.findViewById(R.id.weekday_view))
                .setLongDayTextView(rootView.findViewById(R.id.long_day_text))
                .setReminderSwitchView(rootView.findViewById(R.id.reminder_switch))
                .setReminderSwitchContainer(rootView.findViewById(R.id.reminder_section_container))
                .setDoneButton(rootView.findViewById(R.id.done_button))
                .setMyCreateTpCallBack(new MyCreateTpCallBack())
                .setScreenName(getAnalyticsKey())
                .setEntryPoint(entryPoint)
                .setAppBarLayout(getHostActivityFromContext(context).getAppBar())
                .setMvpUpsellView(rootView.findViewById(R.id.mvp_upsell_view))
                .setMvpUpsellButtonContainer(rootView.findViewById(R.id.mvp_upsell_button_container))
                .setMvpUpsellBodyText(rootView.findViewById(R.id.upsell_body_text))
                .setMvpUpsellSubText(rootView.findViewById(R.id.upsell_sub_text))
                .setMvpUpsellPaddingView(rootView.findViewById(R.id.mvp_upsell_padding))
                .setOverlay(rootView.findViewById(R.id.overlay))
                .setPremiumPurchaseButtonsView(rootView.findViewById(R.id.premium_product_buttons_layout))
                .setFreeTrialButton(rootView.findViewById(R.id.free_trial_button))
                .populateViewsWithDefaultValues();

        return rootView;
    }

    @Override
    public void onDestroySafe() {
        trainingPlanScheduleController.unregister();
        longDayInteractionCount = 0;

        // Detaches the OK listener from a dialog that may outlive this view.
        if (dialog != null) {
            dialog.setOkButtonClickListener(null);
        }
    }

    @Override
    public void onStartSafe() {
        premiumProductButtonsController.register();
        trainingPlanScheduleController.updateMvpUpsellView();
    }

    @Override
    public void onStopSafe() {
        premiumProductButtonsController.unregister();
    }

    /**
     * Each click takes a fresh dialog from the provider, counts the interaction and opens at the
     * controller's current long-day index.
     */
    private class MyLongDayClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            HostActivity hostActivity = getHostActivity();
            if (hostActivity != null) {
                longDayInteractionCount++;
                dialog = trainingPlanLongDaySelectorDialogProvider.get();
                dialog.setOkButtonClickListener(new MyDialogOkClickListener());
                dialog.setCancelButtonClickListener(new MyDialogCancelClickListener());
                dialog.createAndShowDialogWithStartIndex(trainingPlanScheduleController.getCurrentLongDayIndex());
            }
        }
    }

    /**
     * Limits the end date to between weeksMin and weeksMax weeks after the chosen start date; with
     * a start of 1 March, weeksMin 8 and weeksMax 16, the picker allows 26 April to 21 June. The
     * program must be a TrainingPlanProgramImpl because it is cast directly.
     */
    private class MyEndDateClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            HostActivity hostActivity = getHostActivity();
            if (isAdded() && hostActivity != null) {

                // Create a new instance of our date picker dialog
                TrainingPlanProgram plan = trainingPlanScheduleController.getTrainingPlanProgram();
                LocalDate selectedStartDate = trainingPlanScheduleController.getStartDate();
                LocalDate currentEndDate = trainingPlanScheduleController.getEndDate();

                TrainingPlanProgramImpl mapImpl = (TrainingPlanProgramImpl) plan;
                // Set-up the min and max end date cals
                GregorianCalendar endCalMin = createGregorianCalendar(selectedStartDate, mapImpl.getWeeksMin());
                GregorianCalendar endCalMax = createGregorianCalendar(selectedStartDate, mapImpl.getWeeksMax());

                // Set-up the date picker dialog
                DatePickerDialog picker = new DatePickerDialog(hostActivity, R.style.TrainingPlanDialog, new MyEndDataDialogListener(endCalMin, endCalMax), currentEndDate.getYear(),
                        currentEndDate.getMonth(), currentEndDate.getDayOfMonth());
                picker.getDatePicker().setMinDate(endCalMin.getTimeInMillis());
                picker.getDatePicker().setMaxDate(endCalMax.getTimeInMillis());

                picker.show();
                analytics.trackGenericEvent(AnalyticsManager.EventCategory.TRAINING_PLANS, "edit_end_date", mapImpl.getType());
            }
        }
    }

    /**
     * Checks the picked end date against the same range the picker was limited to before updating
     * the controller.
     */
    private class MyEndDataDialogListener implements DatePickerDialog.OnDateSetListener {
        GregorianCalendar endCalMin;
        GregorianCalendar endCalMax;

        /**
         * @param endCalMin The minimum end date
         * @param endCalMax The maximum end date
         */
        public MyEndDataDialogListener(GregorianCalendar endCalMin, GregorianCalendar endCalMax) {
            this.endCalMin = endCalMin;
            this.endCalMax = endCalMax;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Calendar.getInstance keeps the current milliseconds, which set does not clear, so a
            // pick on the last allowed day is slightly after endCalMax at midnight; widening the
            // bound by one day lets that day through, and the bound is restored afterwards because
            // the same calendar serves later picks.
            Calendar newEndDateCal = Calendar.getInstance();
            newEndDateCal.set(year, month, day, 0, 0, 0);

            endCalMax.add(Calendar.DAY_OF_MONTH, 1);
            if (!newEndDateCal.before(endCalMin) && !newEndDateCal.after(endCalMax)) {
                trainingPlanScheduleController.updateEndDateTextView(new LocalDate(year, month, day));
            }
            endCalMax.add(Calendar.DAY_OF_MONTH, -1);
        }
    }

    /**
     * Opens a start-date picker on the controller's current start date, with no upper limit.
     */
    private class MyStartDateClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            HostActivity hostActivity = getHostActivity();
            if (isAdded() && hostActivity != null) {

                // Create a new instance of our date picker dialog
                TrainingPlanProgram program = trainingPlanScheduleController.getTrainingPlanProgram();
                LocalDate currentStartDate = trainingPlanScheduleController.getStartDate();

                DatePickerDialog picker = new DatePickerDialog(hostActivity,
                        R.style.TrainingPlanDialog,
                        new MyStartDataDialogListener(program),
                        currentStartDate.getYear(),
                        currentStartDate.getMonth(),
                        currentStartDate.getDayOfMonth());
                // The earliest selectable day is today, computed from a time five seconds before
                // now.
                picker.getDatePicker().setMinDate(Calendar.getInstance().
                        getTimeInMillis() - DateUtils.SECOND_IN_MILLIS * 5);

                picker.show();
                TrainingPlanProgramImpl mapImpl = (TrainingPlanProgramImpl) program;
                analytics.trackGenericEvent(AnalyticsManager.EventCategory.TRAINING_PLANS, "edit_start_date", mapImpl.getType());
            }
        }
    }

    /**
     * Opens a time picker on the controller's notification time in the device's 12 or 24 hour
     * format.
     */
    private class MyReminderTimeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            HostActivity hostActivity = getHostActivity();
            if (isAdded() && hostActivity != null) {
                Calendar cal = trainingPlanScheduleController.getNotificationTime();
                new TimePickerDialog(getActivity(), R.style.TrainingPlanDialog,
                        (picker, hourOfDay, minute) -> {
                            // The calendar returned by the controller is changed in place and then
                            // passed back, keeping its date and changing only hour and minute.
                            cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
                            cal.set(Calendar.MINUTE, minute);

                            trainingPlanScheduleController.updateNotificationTextView(cal);
                        }, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), DateFormat.is24HourFormat(appContext)).show();
            }
        }
    }

    /**
     * Accepts a start date only if it is not before the builder's start date, then recomputes the
     * end date from it.
     */
    private class MyStartDataDialogListener implements DatePickerDialog.OnDateSetListener {

        TrainingPlanProgram program;


        public MyStartDataDialogListener(TrainingPlanProgram program) {
            this.program = program;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            DynamicPlanProgramsBuilder planProgramsBuilder = trainingPlanScheduleController.getTrainingPlanProgramBuilder();
            // Built with the current milliseconds like newStartCal, so picking exactly the
            // builder's start date is not counted as before it.
            Calendar trainingPlanMinStartDateCal = Calendar.getInstance();
            trainingPlanMinStartDateCal.set(
                    planProgramsBuilder.getStartDate().getYear(),
                    planProgramsBuilder.getStartDate().getMonth(),
                    planProgramsBuilder.getStartDate().getDayOfMonth(),
                    0, 0, 0);

            Calendar newStartCal = Calendar.getInstance();
            newStartCal.set(year, month, day, 0, 0, 0);

            newStartCal.set(year, month, day, 0, 0, 0);
            if (!newStartCal.before(trainingPlanMinStartDateCal)){
            LocalDate selectedDate = new LocalDate(year, month, day);
                // The end date is derived from the new start by the controller, so a change of
                // start date replaces any end date picked earlier.
                trainingPlanScheduleController.updateStartDateTextViewTextView(new LocalDate(year, month, day));
                trainingPlanScheduleController.updateEndDateTextView(trainingPlanScheduleController.createEndDateFromStartDate(selectedDate));
            }

        }
    }
    
    /**
     * Hides the dialog and passes the selected day index to the controller, which updates the
     * long-day text.
     */
    private class MyDialogOkClickListener implements View.OnClickListener{
        
        @Override
        public void onClick(View view){
            if (isAdded() && dialog != null) {
                dialog.hideDialog();
                trainingPlanScheduleController.updateLongDayTextView(dialog.getIndexOfCurrentDaySelected());
            }
        }
    }
    
    private class MyDialogCancelClickListener implements View.OnClickListener{
        
        @Override
        public void onClick(View view){
            if (isAdded() && dialog != null) {
                dialog.hideDialog();
            }
        }
    }

    /**
     * Handles the result of creating the plan; nothing happens once the fragment is detached or
     * has no host activity.
     */
    private class MyCreateTpCallBack implements RecurringPlanCallback<TrainingPlanDynamic> {

        @Override
        public void onCreated(TrainingPlanDynamic trainingPlanDynamic, ActivityTypeException e) {
            HostActivity hostActivity = getHostActivity();
            if (isAdded() && hostActivity != null) {
                // Success needs both no exception and a non-null plan; a null plan with no
                // exception is logged as the error "null".
                if(e == null && trainingPlanDynamic != null){
                    // The analytics event is sent only when a program came in through the
                    // arguments and the builder has an offering.
                    if (plan != null && trainingPlanScheduleController.getTrainingPlanProgramBuilder().getOffering() != null) {
                        analytics.trackGenericEvent(
                            "training_plan_created",
                            AnalyticsManager.mapOf(
                                "offering_type", trainingPlanScheduleController.getTrainingPlanProgramBuilder().getOffering().getType(),
                                "plan_intensity", ((TrainingPlanProgramImpl) plan).getDifficulty(),
                                "screen_name", "training_plan_schedule",
                                "offering_name", trainingPlanScheduleController.getTrainingPlanProgramBuilder().getOffering().getName(),
                                "day_of_week_interaction", trainingPlanScheduleController.getDayOfWeekInteractionCount(),
                                "long_day_interaction", longDayInteractionCount
                            )
                        );
                    }

                    // After success the plan list is refreshed, the active-plan flag is set and
                    // the dashboard opens on its plan tab.
                    AppServices.getInstance(appContext).refreshTrainingPlans();
                    TrainingPlanSettings.getInstance(getContext()).setHasActiveDynamicPlan(true);
                    getHostActivity().show(DashboardFragment.class, DashboardFragment.createArgs(DashboardTabType.MY_PLAN), true);

                } else{
                    String exception = String.valueOf(e);
                    MmfLogger.error(TrainingPlanScheduleFragment.class, "Error creating dynamic training plan: " + exception);
                }
            }
        }
    }
    
    /**
     * Returns midnight of the given date moved forward by whole weeks; adding by WEEK_OF_YEAR
     * carries across month and year ends, and a null offset fails when it is unboxed.
     */
    public GregorianCalendar createGregorianCalendar(LocalDate selectedStartDate, Integer offsetWeeks){
        GregorianCalendar calendar = new GregorianCalendar(selectedStartDate.getYear(),
                selectedStartDate.getMonth(), selectedStartDate.getDayOfMonth());
        calendar.add(Calendar.WEEK_OF_YEAR, offsetWeeks);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar;
    }

    /**
     * Also given to the controller as its screen name.
     */
    @Override
    public String getAnalyticsKey() {
        return "training_plan_schedule";
    }
}
