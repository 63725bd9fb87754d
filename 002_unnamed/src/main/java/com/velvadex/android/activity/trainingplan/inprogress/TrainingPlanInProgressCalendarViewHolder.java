/*
 * Shows the calendar row of the in-progress plan list. The holder finds its views once at
 * inflation, and callers then push data in through its public methods and hand in click listeners
 * for the month arrows and the month area. The header text comes from a year and a zero-based
 * month, taken from either a year-month or the first day of a week. The calendar itself is given
 * either a whole month or a single week, together with the selected day.
 */
package com.velvadex.android.activity.trainingplan.inprogress;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvadex.android.R;
import com.velvadex.android.activity.dashboard.CalendarView;
import com.velvadex.android.trainingplan.AbstractTrainingPlanCalendarBase;
import com.velvadex.android.trainingplan.TrainingPlanCalendarMonth;
import com.velvadex.android.trainingplan.TrainingPlanCalendarWeek;
import com.velvadex.android.trainingplan.TrainingPlanCalendarYearMonth;
import com.ua.zenvenix.LocalDate;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import unnamed.DaySelectedListener;

/**
 * Calendar row of the in-progress training plan: the month header with previous and next buttons,
 * the week or month calendar, and the sponsor's ad (hidden until an offering shows it).
 */
public class TrainingPlanInProgressCalendarViewHolder extends TrainingPlanInProgressViewHolder {

    private final TextView calendarHeader;
    private final View previousMonth;
    private final View nextMonth;
    private final View calendarMonthContainer;
    private final CalendarView calendarView;
    public final ImageView sponsorAd;

    public TrainingPlanInProgressCalendarViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself, while the
        // parent still supplies the layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.training_plan_in_progress_calendar, parent, false));
        calendarHeader = itemView.findViewById(R.id.tp_calendar_header);
        previousMonth = itemView.findViewById(R.id.tp_calendar_previous);
        nextMonth = itemView.findViewById(R.id.tp_calendar_next);
        calendarMonthContainer = itemView.findViewById(R.id.tp_calendar_month_container);
        calendarView = itemView.findViewById(R.id.tp_calendar_view);
        sponsorAd = itemView.findViewById(R.id.tp_sponsor_ad);
    }

    public ImageView getSponsorAd() {
        return sponsorAd;
    }

    private void setHeader(int year, int month) {
        // GregorianCalendar takes a zero-based month, so month 0 gives January and 11 gives
        // December. Day 1 only anchors the date, since the format shows no day.
        Calendar calendar = new GregorianCalendar(year, month, 1);
        // MMMM yyyy gives the full month name and the four-digit year in the device's default
        // locale. A new formatter is built on each call.
        calendarHeader.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(calendar.getTime()));
    }

    /**
     * Header of a week: the month and year of its first day.
     */
    public void updateCalHeaderWithWeek(TrainingPlanCalendarWeek week) {
        // A null or empty week leaves the previous header text in place.
        if (week == null || week.days.isEmpty()) {
            return;
        }
        // A week that crosses a month end is labelled by the month of its first day, so it shows
        // the earlier month.
        LocalDate first = week.days.get(0).date;
        setHeader(first.getYear(), first.getMonth());
    }

    public void updateCalHeader(TrainingPlanCalendarYearMonth yearMonth) {
        if (yearMonth == null) {
            return;
        }
        setHeader(yearMonth.year, yearMonth.month);
    }

    /**
     * Shows a month or a week, with the selected day and the listener for taps on days.
     */
    public void setupCalendar(boolean highlightFirstDay, AbstractTrainingPlanCalendarBase calendar,
                              DaySelectedListener listener, LocalDate selectedDate) {
        // The highlight flag and the listener are applied even when the calendar is null or is
        // neither a month nor a week, in which case nothing else changes.
        calendarView.setHighlightFirstDay(highlightFirstDay).setDaySelectedListener(listener);
        if (calendar instanceof TrainingPlanCalendarMonth) {
            calendarView.setMonth((TrainingPlanCalendarMonth) calendar, selectedDate);
        } else if (calendar instanceof TrainingPlanCalendarWeek) {
            calendarView.setWeek((TrainingPlanCalendarWeek) calendar, selectedDate);
        }
    }

    /**
     * Replaces only the month; the highlight flag and day listener stay as the last setupCalendar
     * call left them.
     */
    public void updateCalendarWithCalendar(TrainingPlanCalendarMonth month, LocalDate selectedDate) {
        calendarView.setMonth(month, selectedDate);
    }

    public void setPreviousMonthOnClickListener(View.OnClickListener listener) {
        previousMonth.setOnClickListener(listener);
    }

    public void setNextMonthOnClickListener(View.OnClickListener listener) {
        nextMonth.setOnClickListener(listener);
    }

    public void setCalendarMonthContainerOnClickListener(View.OnClickListener listener) {
        calendarMonthContainer.setOnClickListener(listener);
    }
}
