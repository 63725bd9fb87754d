/*
 * Lets the user pick a start date and time, a repeat pattern, an end date and a reminder time for
 * a custom recurring training plan, then builds and submits that plan. Builders for the plan and
 * its exercise arrive in the fragment arguments, while the injected schedule controller holds the
 * chosen dates, frequency, week days and reminder state and updates the text views that show them.
 * Picking a start date opens a date dialog and then a time dialog, and the time result also resets
 * the end date to six months out with weekly repeats. The repeat screen returns its choices
 * through onActivityResultSafe. The done button copies all controller state into the builders,
 * builds the plan and hands it to the recurring manager, whose callback opens the dashboard's plan
 * tab on success.
 */
package com.velvadex.android.activity.trainingplan.signup.custom;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;

import com.velvadex.android.R;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.dashboard.DashboardFragment;
import com.velvadex.android.activity.dashboard.DashboardTabType;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.trainingplan.TrainingPlanSettings;
import com.velvadex.android.ui.widget.TextView;
import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.internal.trainingplan.exercise.TrainingPlanExerciseBuilder;
import com.ua.zenvenix.internal.trainingplan.exercise.TrainingPlanExerciseBuilderImpl;
import com.ua.zenvenix.internal.trainingplan.recurring.TrainingPlanRecurring;
import com.ua.zenvenix.internal.trainingplan.recurring.TrainingPlanRecurringBuilder;
import com.ua.zenvenix.internal.trainingplan.recurring.TrainingPlanRecurringBuilderImpl;
import com.ua.zenvenix.internal.trainingplan.recurring.TrainingPlanRecurringImpl;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionBuilder;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionBuilderImpl;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.inject.Inject;

import unnamed.AppServices;
import unnamed.PlanType;
import unnamed.RecurringPlanCallback;
import unnamed.RepeatFrequency;
import unnamed.TrainingPlanRecurringManager;
import unnamed.TrainingPlanRecurringCreator;
import unnamed.ActivityTypeException;

public class TrainingPlanCustomScheduleFragment extends Hilt_TrainingPlanCustomScheduleFragment
{

    public static final String ANALYTICS_KEY = "training_plan_custom_schedule";

    /**
     * Holds the selected schedule values and the views that display them; onCreateViewSafe gives
     * it the locale, default values and views before any of the click listeners can fire.
     */
    @Inject
    TrainingPlanCustomScheduleController trainingPlanCustomScheduleController;
    /**
     * Cast to TrainingPlanRecurringCreator when the plan is submitted, so the injected instance
     * must also implement that interface or the done button throws ClassCastException.
     */
    @Inject
    TrainingPlanRecurringManager trainingPlanRecurringManager;

    /**
     * Passed when the repeat screen is shown and matched in onActivityResultSafe to recognise that
     * screen's result.
     */
    private final static int REQUEST_CODE_REPEAT_ACTIVTY = 43;

    /**
     * Read from the arguments, filled from the controller by setTrainingPlanAttributes and built
     * by the done button; it stays null when the fragment has no arguments.
     */
    private TrainingPlanRecurringBuilder tpBuilder;
    /**
     * Built on each submission and added as the only exercise of the session template.
     */
    private TrainingPlanExerciseBuilder trainingPlanExerciseBuilder;
    /**
     * Replaced with a new builder on every submission, so the instance made in onCreateViewSafe
     * never ends up in the plan.
     */
    private TrainingPlanSessionBuilder sessionBuilder;
    /**
     * Taken from the repeat screen's result and sent with the plan-created analytics event; it
     * stays 0 if that screen never returned RESULT_OK.
     */
    private int dayOfWeekInteractionCount = 0;

    /*
     * Arguments
     */
    private static final String ARG_TP_BUILDER = "ARG_TP_BUILDER";
    private static final String ARG_TP_EXERCISE_BUILDER = "ARG_TP_EXERCISE_BUILDER";
    /**
     * The title goes to the session builder, not to the plan builder.
     */
    private static final String ARG_TP_PLAN_TITLE = "ARG_TP_PLAN_TITLE";

    /**
     * Builds the bundle that onCreateViewSafe reads back; the builders are later cast to their
     * Impl classes, so they must be of those concrete types.
     */
    public static Bundle createArgs(TrainingPlanRecurringBuilder planBuilder,
                                    TrainingPlanExerciseBuilder trainingPlanExercise,
                                    String planTitle)
    {
        Bundle args = new Bundle();

        args.putParcelable(ARG_TP_BUILDER, planBuilder);
        args.putParcelable(ARG_TP_EXERCISE_BUILDER, trainingPlanExercise);
        args.putString(ARG_TP_PLAN_TITLE, planTitle);

        return args;
    }
    
    @Override
    public String getAnalyticsKey()
    {
        return ANALYTICS_KEY;
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The title is only set while a host activity is present.
        HostActivity activity = getHostActivity();
        if (activity != null)
        {
            activity.setContentTitle(getString(R.string.custom_plan));
        }

        sessionBuilder = new TrainingPlanSessionBuilderImpl();

        Bundle args = getArguments();
        if (args != null)
        {
            tpBuilder = args.getParcelable(ARG_TP_BUILDER);
            trainingPlanExerciseBuilder = args.getParcelable(ARG_TP_EXERCISE_BUILDER);
            ((TrainingPlanSessionBuilderImpl) sessionBuilder).setTitle(args.getString(ARG_TP_PLAN_TITLE));
        }
        View v = inflater.inflate(R.layout.fragment_custom_training_plan_schedule, container, false);

        TextView startDate = (TextView) v.findViewById(R.id.start_date);
        startDate.setOnClickListener(new MyStartDateClickListener());

        TextView reminderTime = (TextView) v.findViewById(R.id.reminder_time);
        reminderTime.setOnClickListener(new MyReminderTimeClickListener());

        TextView endDate = (TextView) v.findViewById(R.id.end_date);
        // The end-date view opens the repeat screen, where end date, frequency and week days are
        // chosen together, instead of a date picker.
        endDate.setOnClickListener(new MyRepeatActivityClickListener());

        View doneButton = v.findViewById(R.id.done_button);
        doneButton.setOnClickListener(new MyDoneButtonOnClickListener());

        // Each setter returns the controller, which allows the chain; the locale and default dates
        // and times are set before the start, end and reminder views and the reminder switch are
        // handed over.
        trainingPlanCustomScheduleController.setLocale(getResources().getConfiguration().locale)
                .setDefaultDatesAndTimes()
                .setStartDateTextView(startDate)
                .setEndDateTextView(endDate)
                .setReminderSwitchContainer((LinearLayout)v.findViewById(R.id.reminder_section_container))
                .setReminderSwitchView(((SwitchCompat)v.findViewById(R.id.reminder_switch)))
                .setReminderTextView(reminderTime);

        return v;
    }


    /**
     * Listener for setting start date and time
     */
    public class MyStartDateClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            // The dialog opens on the currently selected start date.
            Calendar calendar = trainingPlanCustomScheduleController.getStartDate();

            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.TrainingPlanDialog, new MyCalendarDateListener(),
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));

            // The minimum is the selected start minus 5000 ms, so days before the current start
            // cannot be picked.
            datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis() - 5000);
            datePickerDialog.show();
        }
    }

    /**
     * Listener for setting reminder time
     */
    public class MyReminderTimeClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            // The picker callback changes this calendar in place and then passes it back to the
            // controller to refresh the reminder text.
            Calendar calendar = trainingPlanCustomScheduleController.getNotificationTime();

            // The clock style follows the device's 24-hour setting, read through the injected app
            // context.
            TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), R.style.TrainingPlanDialog, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    calendar.set(Calendar.MINUTE, minute);
                    trainingPlanCustomScheduleController.updateNotificationTextView(calendar);
                }
            },
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
                    DateFormat.is24HourFormat(appContext));

            timePickerDialog.show();
        }
    }

    /**
     * Listener controlling repeat frequency
     */
    public class MyRepeatActivityClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            HostActivity activity = getHostActivity();

            // Stops a click that arrives after the fragment is detached, when there is no host to
            // show the next screen.
            if (!isAdded() || activity == null)
            {
                return;
            }

            // Works on a separate calendar so that adding months does not change the controller's
            // end date.
            Calendar maxEndDate = new GregorianCalendar();
            maxEndDate.setTimeInMillis(trainingPlanCustomScheduleController.getEndDate().getTimeInMillis());

            // set max end date to six months minus two days after the current end date
            maxEndDate.add(Calendar.MONTH, 6);
            // Calendar.add clamps month overflow: an end date on the 31st that lands in a 30-day
            // month becomes the 30th, and two days earlier gives the 28th.
            maxEndDate.add(Calendar.DAY_OF_YEAR, -2);
            LocalDate maxEndDateLocale = LocalDate.fromCalendar(maxEndDate);

            // Sends the current start, end, maximum end, frequency and week days with false as the
            // last flag, and registers this fragment with the request code so the result reaches
            // onActivityResultSafe.
            activity.show(TrainingPlanCustomRepeatActivityFragment.class,
                    TrainingPlanCustomRepeatActivityFragment.createArgs(trainingPlanCustomScheduleController.getSelectedLocaleDate(),
                                                                            trainingPlanCustomScheduleController.getEndLocaleDate(),
                                                                            maxEndDateLocale,
                                                                            trainingPlanCustomScheduleController.getRepeatFrequency(),
                                                                            trainingPlanCustomScheduleController.getDaysOfWeek(),
                                                                            false),
                    TrainingPlanCustomScheduleFragment.this, REQUEST_CODE_REPEAT_ACTIVTY);
        }
    }
    
    /**
     * Listener for button to create training plan and return to dashboard
     */
    public class MyDoneButtonOnClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            // The builders must be filled from the controller before build is called.
            setTrainingPlanAttributes();
            TrainingPlanRecurringImpl plan = ((TrainingPlanRecurringBuilderImpl) tpBuilder).build();

            // The callback is an inner class, so it can reach the fragment's fields when the
            // manager reports back.
            MyCreateTpCallBack lcl = new MyCreateTpCallBack();
            ((TrainingPlanRecurringCreator) trainingPlanRecurringManager).createRecurringPlan(plan, lcl);

        }
    }
    
    /**
     * Tp creation callback
     */
    public class MyCreateTpCallBack implements RecurringPlanCallback<TrainingPlanRecurring>
    {
        @Override
        public void onCreated(TrainingPlanRecurring tp, ActivityTypeException exception)
        {
            HostActivity activity = getHostActivity();

            // The result can arrive after the user has left this screen; in that case nothing is
            // touched, not even the spinner.
            if (!isAdded() || activity == null)
            {
                return;
            }
            // On failure, meaning an exception or a null plan, only the spinner is hidden and the
            // user stays on this screen.
            if ((exception == null) && (tp != null))
            {
                TrainingPlanRecurringImpl tpRImpl = (TrainingPlanRecurringImpl)tp;
                // The href of the created plan's ref is only logged.
                String callbacRef = tpRImpl.getRef().getHref();
                MmfLogger.debug(TrainingPlanCustomScheduleFragment.class, "callback ref = " + callbacRef);
                // This null check covers only the analytics call, the single statement under the
                // brace-less if; the refresh and navigation below run either way.
                if(trainingPlanCustomScheduleController != null)
                    analytics.trackGenericEvent("training_plan_created", AnalyticsManager.mapOf("offering_type", "custom_plan",
                            "plan_intensity", "custom_plan",
                            "screen_name", "training_plan_schedule",
                            "long_day_interaction", dayOfWeekInteractionCount));

                // Refreshes the plans and records the new recurring plan in settings before the
                // dashboard opens on the My Plan tab.
                AppServices.getInstance(activity).refreshTrainingPlans();
                TrainingPlanSettings.getInstance(activity).addRecurringPlan();
                activity.show(DashboardFragment.class, DashboardFragment.createArgs(DashboardTabType.MY_PLAN), true);
            }
            // Runs on both success and failure once the fragment is still attached.
            activity.showToolbarLoadingSpinner(false);
        }
    }

    /**
     * Listener for setting time
     */
    public class MyTimeDateListener implements TimePickerDialog.OnTimeSetListener
    {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute)
        {
            // Joins the hour and minute just picked with the year, month and day of the
            // controller's start date; seconds and milliseconds keep the current clock values from
            // Calendar.getInstance.
            Calendar dateSelected = trainingPlanCustomScheduleController.getStartDate();
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.YEAR, dateSelected.get(Calendar.YEAR));
            calendar.set(Calendar.MONTH, dateSelected.get(Calendar.MONTH));
            calendar.set(Calendar.DAY_OF_MONTH, dateSelected.get(Calendar.DAY_OF_MONTH));

            trainingPlanCustomScheduleController.updateStartDateTextViewTextView(calendar);

            // default repeat dates into the future
            Calendar endDateCal = Calendar.getInstance();
            endDateCal.set(Calendar.HOUR_OF_DAY, hourOfDay);
            endDateCal.set(Calendar.MINUTE, minute);
            endDateCal.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
            endDateCal.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
            endDateCal.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
            // A start on day 15 of month 2 gives an end on day 15 of month 8; where that month is
            // shorter, Calendar clamps to its last day.
            endDateCal.add(Calendar.MONTH, 6);

            // Any earlier repeat choice is replaced by a weekly repeat ending six months after the
            // new start.
            trainingPlanCustomScheduleController.updateRepeatActivityTextView(endDateCal, RepeatFrequency.WEEKLY);
        }
    }

    /**
     * Listener for setting date
     */
    public class MyCalendarDateListener implements DatePickerDialog.OnDateSetListener
    {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
        {
            // The time of day stays at the current clock time until the time dialog that follows
            // sets it.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // The start text shows the new date at once; the time dialog opens at the current
            // clock time, and its listener then writes the combined date and time.
            trainingPlanCustomScheduleController.updateStartDateTextViewTextView(calendar);


            TimePickerDialog timePickerDialog = new TimePickerDialog(getHostActivity(), R.style.TrainingPlanDialog, new MyTimeDateListener(),
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    DateFormat.is24HourFormat(appContext));
            timePickerDialog.show();
        }
    }

    @Override
    public void onActivityResultSafe(int requestCode, int resultCode, Intent intent)
    {
        // check if we are returning from repeat activity
        if ((resultCode == Activity.RESULT_OK) && (requestCode == REQUEST_CODE_REPEAT_ACTIVTY))
        {
            if (intent == null)
            {
                return;
            }

            // A missing extra gives null here, and 0 for the interaction count below.
            boolean[] daysOfWeek = intent.getBooleanArrayExtra("ARG_WEEK_DAYS");
            RepeatFrequency repeatFrequency = (RepeatFrequency) intent.getSerializableExtra("ARG_FREQUENCY");
            LocalDate endDate = intent.getParcelableExtra("ARG_PLAN_END_DATE");

            // The picked date fields are written into the calendar from getEndDate, which keeps
            // its time of day.
            Calendar calendarEndDate = trainingPlanCustomScheduleController.getEndDate();
            dayOfWeekInteractionCount = intent.getIntExtra("NUM_WEEKDAY_INTERACTIONS", 0);

            // set new end date
            if (endDate != null)
            {
                calendarEndDate.set(Calendar.YEAR, endDate.getYear());
                calendarEndDate.set(Calendar.MONTH, endDate.getMonth());
                calendarEndDate.set(Calendar.DAY_OF_MONTH, endDate.getDayOfMonth());
            }

            // when repeating once, build the week array from the end date and end on the start date
            if (repeatFrequency == RepeatFrequency.ONCE)
            {
                // In this branch the end calendar set above is dropped and the start date is used
                // instead.
                daysOfWeek = trainingPlanCustomScheduleController.createRepeatOnceWeekArray(endDate);
                calendarEndDate = trainingPlanCustomScheduleController.getStartDate();
            }

            // The new days and frequency are stored before the text is refreshed from them.
            trainingPlanCustomScheduleController.setDaysOfWeekArray(daysOfWeek).setRepeatFrequency(repeatFrequency);

            // update text view
            trainingPlanCustomScheduleController.updateRepeatActivityTextView(calendarEndDate, repeatFrequency);
        }
    }
    
    /**
     * Fills the plan builder from the controller and builds a new session template holding the
     * title, the start time and the exercise. Times are formatted as 24-hour HH:mm:ss with
     * Locale.US, so the digits do not depend on the device locale; a reminder at 7:05 PM becomes
     * 19:05:00.
     */
    private void setTrainingPlanAttributes()
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
        
        ((TrainingPlanRecurringBuilderImpl) tpBuilder).setStartDate(trainingPlanCustomScheduleController.getSelectedLocaleDate());
        ((TrainingPlanRecurringBuilderImpl) tpBuilder).setEndDate(trainingPlanCustomScheduleController.getEndLocaleDate());
        ((TrainingPlanRecurringBuilderImpl) tpBuilder).setRepeats(trainingPlanCustomScheduleController.getRepeatFrequency());
        ((TrainingPlanRecurringBuilderImpl) tpBuilder).setWeekDays(trainingPlanCustomScheduleController.getWeekDayArray());
        ((TrainingPlanRecurringBuilderImpl) tpBuilder).setNotificationReminderTime(dateFormat.format(trainingPlanCustomScheduleController.getNotificationTime().getTime()));
        
        // hardcode plan type
        ((TrainingPlanRecurringBuilderImpl) tpBuilder).setType(PlanType.RECURRING);
        
        // set session attributes
        ((TrainingPlanRecurringBuilderImpl) tpBuilder).setNotificationReminder(trainingPlanCustomScheduleController.isRemindersChecked());
        
        // Only the time of the start is kept here; the date itself reaches the plan builder as the
        // selected local date.
        String startDate = dateFormat.format(trainingPlanCustomScheduleController.getStartDate().getTime());
        // Rebuilt on each call, so every submission starts from an empty session.
        sessionBuilder = new TrainingPlanSessionBuilderImpl();
        Bundle args = getArguments();
        if (args != null)
        {
            ((TrainingPlanSessionBuilderImpl) sessionBuilder).setTitle(args.getString(ARG_TP_PLAN_TITLE));
        }
        ((TrainingPlanSessionBuilderImpl) sessionBuilder).setTime(startDate);
        ((TrainingPlanSessionBuilderImpl) sessionBuilder).disableNotificationReminder();
        
        ((TrainingPlanSessionBuilderImpl) sessionBuilder).addExercise(((TrainingPlanExerciseBuilderImpl)trainingPlanExerciseBuilder).build());
        
        ((TrainingPlanRecurringBuilderImpl) tpBuilder).setSessionTemplate(((TrainingPlanSessionBuilderImpl)sessionBuilder).build());
    }
}
