/*
 * Keeps the chosen schedule in fields and mirrors it into views that callers attach through
 * chainable setters. setDefaultDatesAndTimes must run before the text view setters, since each of
 * those renders the current field at once, and setReminderTextView dereferences notificationTime.
 * The update methods store the new value even when no view is attached, so the getters stay
 * current either way. The getters return the stored Calendar and array objects themselves, so a
 * caller that changes them changes the controller's state.
 */
package com.velvadex.android.activity.trainingplan.signup.custom;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.velvadex.android.R;
import com.velvadex.android.activity.trainingplan.TrainingPlanUtil;
import com.velvadex.android.common.BaseController;
import com.velvadex.android.common.DateTime;
import com.velvadex.android.ui.widget.TextView;
import com.ua.zenvenix.LocalDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import unnamed.RepeatFrequency;
import unnamed.WeekDay;

/**
 * Holds the schedule of a new custom (recurring) training plan while it is chosen: start date,
 * reminder time, repeat frequency, weekdays and end date, and shows them.
 */
public class TrainingPlanCustomScheduleController extends BaseController {

    /**
     * Filled by field injection after construction; it is used for string resources and for
     * formatting the reminder time.
     */
    @Inject
    Context context;

    private Locale locale;
    private TextView startDateTextView;
    private TextView endDateTextView;
    private TextView reminderTimeTextView;
    private SwitchCompat reminderSwitch;
    private LinearLayout reminderSwitchContainer;

    private Calendar startDate;
    private Calendar endDate;
    private Calendar notificationTime;
    private RepeatFrequency repeatFrequency;
    /**
     * Index 0 is Sunday through index 6 for Saturday.
     */
    private boolean[] daysOfWeek = new boolean[7];

    @Inject
    public TrainingPlanCustomScheduleController() {
    }

    public TrainingPlanCustomScheduleController setLocale(Locale locale) {
        this.locale = locale;
        return this;
    }

    /**
     * Starts today at the current time, repeats weekly on today's weekday for six months, with the
     * reminder at the start time.
     */
    public TrainingPlanCustomScheduleController setDefaultDatesAndTimes() {
        // Three separate Calendar instances are used so that moving one date never moves another.
        startDate = Calendar.getInstance();
        notificationTime = Calendar.getInstance();
        endDate = Calendar.getInstance();
        // Calendar.add clamps the day when the target month is shorter, e.g. the 31st plus six
        // months into a 30-day month gives the 30th.
        endDate.add(Calendar.MONTH, 6);
        repeatFrequency = RepeatFrequency.WEEKLY;
        daysOfWeek = createRepeatOnceWeekArray(LocalDate.fromCalendar(startDate));
        return this;
    }

    public TrainingPlanCustomScheduleController setStartDateTextView(TextView startDateTextView) {
        this.startDateTextView = startDateTextView;
        updateStartDateTextViewTextView(startDate);
        return this;
    }

    public TrainingPlanCustomScheduleController setEndDateTextView(TextView endDateTextView) {
        this.endDateTextView = endDateTextView;
        updateRepeatActivityTextView(endDate, repeatFrequency);
        return this;
    }

    public TrainingPlanCustomScheduleController setReminderSwitchContainer(LinearLayout reminderSwitchContainer) {
        this.reminderSwitchContainer = reminderSwitchContainer;
        return this;
    }

    public TrainingPlanCustomScheduleController setReminderSwitchView(SwitchCompat reminderSwitch) {
        this.reminderSwitch = reminderSwitch;
        // The listener reads the container field at toggle time, so a container set after this
        // call still follows later toggles.
        reminderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (reminderSwitchContainer != null) {
                    reminderSwitchContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                }
            }
        });
        // The initial sync only happens if the container was set first; otherwise the container
        // keeps its own visibility until the switch is toggled.
        if (reminderSwitchContainer != null) {
            reminderSwitchContainer.setVisibility(reminderSwitch.isChecked() ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public TrainingPlanCustomScheduleController setReminderTextView(TextView reminderTimeTextView) {
        this.reminderTimeTextView = reminderTimeTextView;
        updateNotificationTextView(notificationTime);
        return this;
    }

    public TrainingPlanCustomScheduleController setDaysOfWeekArray(boolean[] daysOfWeek) {
        // Only stores the flags and does not refresh any view. The array is kept as given, not
        // copied.
        this.daysOfWeek = daysOfWeek;
        return this;
    }

    /**
     * Only stores the frequency; the end date text changes only through
     * updateRepeatActivityTextView.
     */
    public TrainingPlanCustomScheduleController setRepeatFrequency(RepeatFrequency repeatFrequency) {
        this.repeatFrequency = repeatFrequency;
        return this;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public Calendar getNotificationTime() {
        return notificationTime;
    }

    public LocalDate getSelectedLocaleDate() {
        return LocalDate.fromCalendar(startDate);
    }

    public LocalDate getEndLocaleDate() {
        return LocalDate.fromCalendar(endDate);
    }

    public RepeatFrequency getRepeatFrequency() {
        return repeatFrequency;
    }

    public boolean[] getDaysOfWeek() {
        return daysOfWeek;
    }

    public boolean isRemindersChecked() {
        // False until a switch is attached.
        return reminderSwitch != null && reminderSwitch.isChecked();
    }

    /**
     * The chosen weekdays in Sunday-to-Saturday order.
     */
    public List<WeekDay> getWeekDayArray() {
        WeekDay[] order = {WeekDay.SUNDAY, WeekDay.MONDAY, WeekDay.TUESDAY, WeekDay.WEDNESDAY,
                WeekDay.THURSDAY, WeekDay.FRIDAY, WeekDay.SATURDAY};
        List<WeekDay> weekDays = new ArrayList<WeekDay>();
        // The loop stops at the shorter of seven and the array length, and a null array gives an
        // empty list. For example, flags set at indexes 1 and 3 give MONDAY and WEDNESDAY.
        for (int i = 0; i < order.length && daysOfWeek != null && i < daysOfWeek.length; i++) {
            if (daysOfWeek[i]) {
                weekDays.add(order[i]);
            }
        }
        return weekDays;
    }

    /**
     * A week bar array in which only the weekday of the given date is set (Sunday is index 0).
     */
    public boolean[] createRepeatOnceWeekArray(LocalDate date) {
        boolean[] weekBarArray = new boolean[7];
        if (date == null) {
            return weekBarArray;
        }
        Calendar cal = DateTime.getCalenderFromDateTime(new DateTime(date));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting Calendar.SUNDAY
        // gives 0 to 6. A Wednesday (4) sets index 3.
        weekBarArray[cal.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY] = true;
        return weekBarArray;
    }

    public void updateStartDateTextViewTextView(Calendar calendar) {
        startDate = calendar;
        if (startDateTextView != null) {
            // Uses the locale given through setLocale, or the device default when none was set.
            startDateTextView.setText(TrainingPlanUtil.formatCalendar(startDate,
                    locale != null ? locale : Locale.getDefault(), true, true));
        }
    }

    public void updateNotificationTextView(Calendar calendar) {
        notificationTime = calendar;
        if (reminderTimeTextView != null) {
            // The time is formatted through DateTime's locale time for the injected context, so it
            // follows the device's time settings.
            reminderTimeTextView.setText(new DateTime(notificationTime.getTimeInMillis()).getLocaleTime(context));
        }
    }

    /**
     * Stores the end date and repeat frequency and shows them.
     */
    public void updateRepeatActivityTextView(Calendar calendar, RepeatFrequency repeatFreq) {
        endDate = calendar;
        repeatFrequency = repeatFreq;
        if (endDateTextView == null) {
            return;
        }
        String end = TrainingPlanUtil.formatCalendar(LocalDate.fromCalendar(endDate));
        // WEEKLY and BI_WEEKLY put the date into their frequency strings. ONCE, null or any other
        // value shows the date alone.
        if (repeatFreq == RepeatFrequency.WEEKLY) {
            endDateTextView.setText(String.format(context.getString(R.string.tp_session_frequency_one_week), end));
        } else if (repeatFreq == RepeatFrequency.BI_WEEKLY) {
            endDateTextView.setText(String.format(context.getString(R.string.tp_session_frequency_two_weeks), end));
        } else {
            endDateTextView.setText(end);
        }
    }
}
