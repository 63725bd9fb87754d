package com.velvadex.android.trainingplan;

import com.ua.zenvenix.LocalDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Seven days of the training plan calendar.
 */
public class TrainingPlanCalendarWeek {
    public final List<TrainingPlanCalendarDay> days = new ArrayList<>(7);

    /**
     * The week that starts on the given day; the calendar is left on the day after the week.
     */
    public TrainingPlanCalendarWeek(Calendar firstDay) {
        for (int i = 0; i < 7; i++) {
            days.add(new TrainingPlanCalendarDay(LocalDate.fromCalendar(firstDay)));
            firstDay.add(Calendar.DATE, 1);
        }
    }
}
