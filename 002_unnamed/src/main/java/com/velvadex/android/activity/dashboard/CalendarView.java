/*
 * Wraps a TrainingPlanCalendarView in a FrameLayout. The constructor inflates the session-calendar
 * layout, finds the calendar and seven weekday header labels, fills the labels with one-letter day
 * names, and then attaches the inflated tree. The day names are rotated to start on Monday when
 * Utils says so. The setters forward to the inner calendar and return this, so calls can be
 * chained; each one does nothing when the layout has no calendar view.
 */
package com.velvadex.android.activity.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velvadex.android.R;
import com.velvadex.android.activity.trainingplan.calendar.view.TrainingPlanCalendarView;
import com.velvadex.android.common.Utils;
import com.velvadex.android.trainingplan.TrainingPlanCalendarMonth;
import com.velvadex.android.trainingplan.TrainingPlanCalendarWeek;
import com.ua.zenvenix.LocalDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.DaySelectedListener;

/**
 * Handy wrapper for our custom calendar view
 */
public class CalendarView extends FrameLayout {

    /**
     * Null if the inflated layout has no calendar_month_view, which is why every setter checks it
     * first.
     */
    private TrainingPlanCalendarView trainingPlanCalendarView;
    /**
     * Header label ids from left to right; the seven entries line up with the seven day names
     * built in initFirstOfTheWeek.
     */
    private int[] dayResIds = new int[]{
            R.id.calendar_day_1_text, R.id.calendar_day_2_text, R.id.calendar_day_3_text, R.id.calendar_day_4_text,
            R.id.calendar_day_5_text, R.id.calendar_day_6_text, R.id.calendar_day_7_text};
    /**
     * Filled in the same order as dayResIds, so index 0 is the leftmost header.
     */
    private final List<TextView> dayTextViews = new ArrayList<>();

    public CalendarView(Context context) {
        // Chains down to the three-argument constructor, where all the setup happens.
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        // Uses default style 0, so no theme attribute supplies defaults.
        this(context, attrs, 0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The parent is passed so that layout params are generated for it, but attachToRoot is
        // false; the view is added only at the end, after its labels are filled.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_session_calendar, this, false);
        trainingPlanCalendarView = (TrainingPlanCalendarView) view.findViewById(R.id.calendar_month_view);
        initFirstOfTheWeek(view);
        addView(view);
    }

    /**
     * Initiate first of week label
     *
     * @param view root view
     */
    private void initFirstOfTheWeek(View view) {
        // Cleared so that a second call replaces the labels instead of appending seven more.
        dayTextViews.clear();
        for (int dayTextViewId : dayResIds) {
            dayTextViews.add((TextView) view.findViewById(dayTextViewId));
        }

        Calendar calendar = Calendar.getInstance();
        // Builds the names in Sunday-first order: Sunday, Monday through Saturday, each as a
        // one-letter string resource.
        List<String> dayNames = new ArrayList<String>() {
            {
                Context context = CalendarView.this.getContext();
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                add(context.getString(R.string.day_sunday_letter));
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                add(context.getString(R.string.day_monday_letter));
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
                add(context.getString(R.string.day_tuesday_letter));
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
                add(context.getString(R.string.day_wednesday_letter));
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
                add(context.getString(R.string.day_thursday_letter));
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
                add(context.getString(R.string.day_friday_letter));
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
                add(context.getString(R.string.day_saturday_letter));
            }
        };

        // Rotates the list so the week starts on Monday, for example [S, M, T, W, T, F, S] becomes
        // [M, T, W, T, F, S, S], with Sunday moved to the end.
        if (Utils.isMondayFirstDayOfWeek()) {
            dayNames.add(dayNames.remove(0));
        }

        // i indexes dayNames in step with the labels; both lists hold seven entries, so every
        // label gets a name.
        int i = 0;
        for (TextView dayTextView : dayTextViews) {
            dayTextView.setText(dayNames.get(i));
            i++;
        }

    }

    /**
     * Set the currently selected day
     *
     * @param day local date
     * @return calendar view
     */
    public CalendarView setDay(LocalDate day) {
        // Without the inner calendar, the call is ignored but chaining still works.
        if (trainingPlanCalendarView == null) {
            return this;
        }
        trainingPlanCalendarView.setDay(day);
        return this;
    }

    /**
     * Set listener for day selection on calendar view
     *
     * @param daySelectedListener selection listener
     * @return calendar view
     */
    public CalendarView setDaySelectedListener(DaySelectedListener daySelectedListener) {
        if (trainingPlanCalendarView == null) {
            return this;
        }
        trainingPlanCalendarView.setSelectionListener(daySelectedListener);
        return this;
    }

    /**
     * Highlight first day of calendar
     *
     * @param isHighlit highlight or not
     * @return calendar view
     */
    public CalendarView setHighlightFirstDay(boolean isHighlit) {
        if (trainingPlanCalendarView == null) {
            return this;
        }
        trainingPlanCalendarView.setHighlightFirstDay(isHighlit);
        return this;
    }

    /**
     * Set month training plan
     *
     * @param month training plan month
     * @param date starting date
     * @return calendar view
     */
    public CalendarView setMonth(TrainingPlanCalendarMonth month, LocalDate date) {
        if (trainingPlanCalendarView == null) {
            return this;
        }
        // The month and its start date are passed together, so the calendar can place the plan's
        // days relative to that date.
        trainingPlanCalendarView.setMonth(month, date);
        return this;
    }

    /**
     * Set week of training plan
     *
     * @param week week of training plan
     * @param mondayOfWeek first date of the week
     * @return calendar view
     */
    public CalendarView setWeek(TrainingPlanCalendarWeek week, LocalDate mondayOfWeek) {
        if (trainingPlanCalendarView == null) {
            return this;
        }
        trainingPlanCalendarView.setWeek(week, mondayOfWeek);
        return this;
    }
}
