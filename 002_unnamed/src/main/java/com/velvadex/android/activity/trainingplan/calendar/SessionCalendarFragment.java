/*
 * Shows one training plan month as a calendar, labels its seven weekday columns, and turns taps on
 * days or weeks into events on the inherited eventBus. createArgs packs the highlight flag, month
 * and selected date under the ARG_ keys, and createInstance attaches that bundle. onCreateSafe
 * reads the bundle back before onCreateViewSafe passes the values to the MonthView. The inner
 * listener keeps one DayView and one WeekView as selected at a time, each tracked in its own
 * field.
 */
package com.velvadex.android.activity.trainingplan.calendar;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvadex.android.R;
import com.velvadex.android.activity.trainingplan.calendar.view.DayView;
import com.velvadex.android.activity.trainingplan.calendar.view.MonthView;
import com.velvadex.android.activity.trainingplan.calendar.view.WeekView;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.trainingplan.TrainingPlanCalendarDay;
import com.velvadex.android.trainingplan.TrainingPlanCalendarMonth;
import com.velvadex.android.trainingplan.TrainingPlanCalendarWeek;
import com.velvadex.android.trainingplan.TrainingPlanManager;
import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import javax.inject.Inject;

public class SessionCalendarFragment extends BaseFragment {

    /**
     * These keys are shared by createArgs and onCreateSafe; changing one side alone leaves the
     * matching field at its default.
     */
    public static final String ARG_SELECT_FIRST_DAY = "ARG_SELECT_FIRST_DAY";
    public static final String ARG_CALENDAR_MONTH = "ARG_CALENDAR_MONTH";
    public static final String ARG_SELECTED_DATE = "ARG_SELECTED_DATE";

    @Inject TrainingPlanSessionManager tpSessionManager;
    @Inject TrainingPlanManager trainingPlanManager;

    private boolean isFirstDaySelected;
    private TrainingPlanCalendarMonth month;
    /**
     * Last DayView reported by the listener; it is cleared when a different day is picked, so only
     * one shows as selected.
     */
    private DayView dayView;
    private WeekView weekView;
    private LocalDate selectedDate;

    private List<TextView> dayTextViews = new ArrayList<>();
    /**
     * Seven header TextView ids in column order; setFirstDayOfWeek writes one letter into each by
     * index, so this count must match the seven day names it builds.
     */
    private int[] dayResIds = {R.id.calendar_day_1_text, R.id.calendar_day_2_text, R.id.calendar_day_3_text, R.id.calendar_day_4_text, R.id.calendar_day_5_text, R.id.calendar_day_6_text, R.id.calendar_day_7_text};

    public static Bundle createArgs(boolean isMonthNavigation, TrainingPlanCalendarMonth month, LocalDate selectedDate) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_SELECT_FIRST_DAY, isMonthNavigation);
        args.putParcelable(ARG_CALENDAR_MONTH, month);
        args.putParcelable(ARG_SELECTED_DATE, selectedDate);
        return args;
    }

    public static SessionCalendarFragment createInstance(Context context, Bundle args) {
        SessionCalendarFragment fragment = (SessionCalendarFragment) Fragment.instantiate(context, SessionCalendarFragment.class.getName());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getAnalyticsKey() {
        return "TrainingPlanTest";
    }

    @Override
    public void onCreateSafe(Bundle savedInstanceState) {
        // Without arguments the month and selected date stay null and the highlight flag stays
        // false.
        if (getArguments() != null) {
            month = getArguments().getParcelable(ARG_CALENDAR_MONTH);
            isFirstDaySelected = getArguments().getBoolean(ARG_SELECT_FIRST_DAY, false);
            selectedDate = getArguments().getParcelable(ARG_SELECTED_DATE);
        }
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_session_calendar, container, false);
        MonthView monthView = (MonthView) view.findViewById(R.id.calendar_month_view);
        monthView.setSelectionListener(new MyDaySelectedListener());
        monthView.setHighlightFirstDay(isFirstDaySelected);
        monthView.setSelectedDate(selectedDate);
        // onCreateViewSafe can run again when the view is recreated; clearing stops old TextViews
        // piling up past seven, which would make the label loop read beyond the seven day names.
        dayTextViews.clear();
        for (int resId: dayResIds)
            dayTextViews.add((TextView) view.findViewById(resId));
        // With no month the MonthView gets none and the header keeps the text from the layout.
        if (month != null) {
            monthView.setMonth(month);
            setFirstDayOfWeek();
        }
        return view;
    }

    // region Private methods
    private void setFirstDayOfWeek() {
        final Calendar calendar = GregorianCalendar.getInstance();
        // Collects the upper-cased first letter of each short day name, Sunday through Saturday.
        List<String> days = new ArrayList<String>() {{
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            add(getString(R.string.day_sunday_short).substring(0, 1).toUpperCase());
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            add(getString(R.string.day_monday_short).substring(0, 1).toUpperCase());
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
            add(getString(R.string.day_tuesday_short).substring(0, 1).toUpperCase());
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
            add(getString(R.string.day_wednesday_short).substring(0, 1).toUpperCase());
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
            add(getString(R.string.day_thursday_short).substring(0, 1).toUpperCase());
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
            add(getString(R.string.day_friday_short).substring(0, 1).toUpperCase());
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
            add(getString(R.string.day_saturday_short).substring(0, 1).toUpperCase());
        }};
        // Moving Sunday from the front to the end turns S M T W T F S into M T W T F S S when
        // weeks start on Monday.
        if (Utils.isMondayFirstDayOfWeek()) {
            days.add(days.remove(0));
        }
        int i = 0;
        for (TextView dayText: dayTextViews) {
            dayText.setText(days.get(i));
            i++;
        }
    }
    //endregion

    // region Inner classes
    public class MyDaySelectedListener implements DayView.DaySelectedListener {

        @Override
        public void onDaySelected(TrainingPlanCalendarDay day, DayView view) {
            MmfLogger.debug("----> date pressed: " + day.date.toString());
            // The previous DayView is cleared only when a different view is tapped, so tapping the
            // same day again keeps its selection.
            if (dayView != null && !dayView.equals(view)) {
                dayView.clear();
            }
            dayView = view;
            eventBus.post(new DaySelectedEvent(day));
        }

        @Override
        public void onWeekSelected(TrainingPlanCalendarWeek week, WeekView view) {
            // Week selection is tracked apart from day selection, so choosing a week leaves the
            // selected day untouched.
            if (weekView != null && !weekView.equals(view)) {
                weekView.clear();
            }
            weekView = view;
            eventBus.post(new WeekSelectedEvent(week));
        }
    }
    // endregion
}
