package com.velvadex.android.trainingplan;

import com.ua.zenvenix.LocalDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Seven days of the training plan calendar.
 */
public class TrainingPlanCalendarWeek extends AbstractTrainingPlanCalendarBase {
    public final List<TrainingPlanCalendarDay> days = new ArrayList<>(7);

    /**
     * The week that starts on the given day; the calendar is left on the day after the week.
     */
    public TrainingPlanCalendarWeek(Calendar firstDay) {
        for (int i = 0; i < 7; i++) {
            days.add(new TrainingPlanCalendarDay(LocalDate.fromCalendar(firstDay)));
            firstDay.add(Calendar.DATE, 1);
        }
        firstDateString = days.get(0).date.toString();
        lastDateString = days.get(6).date.toString();
    }

    /**
     * The week that holds the given day, starting on Sunday or Monday; the given calendar is not changed.
     */
    public TrainingPlanCalendarWeek(Calendar day, boolean weekStartsOnSunday) {
        this(firstDayOfWeek(day, weekStartsOnSunday));
    }

    private static Calendar firstDayOfWeek(Calendar day, boolean weekStartsOnSunday) {
        Calendar first = new GregorianCalendar(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        int firstDayOfWeek = weekStartsOnSunday ? Calendar.SUNDAY : Calendar.MONDAY;
        while (first.get(Calendar.DAY_OF_WEEK) != firstDayOfWeek) {
            first.add(Calendar.DATE, -1);
        }
        return first;
    }

    /**
     * The week after this one (next) or before it.
     */
    public TrainingPlanCalendarWeek getNextWeek(boolean next, boolean weekStartsOnSunday) {
        LocalDate first = days.get(0).date;
        Calendar day = new GregorianCalendar(first.getYear(), first.getMonth(), first.getDayOfMonth());
        day.add(Calendar.DATE, next ? 7 : -7);
        return new TrainingPlanCalendarWeek(day, weekStartsOnSunday);
    }

    /**
     * Puts the given day in the place of this week's day of the same date.
     */
    public void updateCalWeekWithDay(TrainingPlanCalendarDay day) {
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).date.equals(day.date)) {
                days.set(i, day);
            }
        }
    }
}
