package com.velvadex.android.trainingplan;

import com.ua.zenvenix.LocalDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * A month of the training plan calendar: the whole weeks that hold its days, the date range its
 * sessions are fetched for ("yyyy-MM-dd", from the first visible day to the last) and today's
 * planned sessions.
 */
public class TrainingPlanCalendarMonth extends AbstractTrainingPlanCalendarBase {
    public final TrainingPlanCalendarYearMonth yearMonth;
    public final List<TrainingPlanCalendarWeek> weeks = new ArrayList<>();

    public TrainingPlanCalendarMonth(TrainingPlanCalendarYearMonth yearMonth, boolean weekStartsOnSunday) {
        this.yearMonth = yearMonth;
        GregorianCalendar day = new GregorianCalendar(yearMonth.year, yearMonth.month, 1);
        int firstDayOfWeek = weekStartsOnSunday ? Calendar.SUNDAY : Calendar.MONDAY;
        while (day.get(Calendar.DAY_OF_WEEK) != firstDayOfWeek) {
            day.add(Calendar.DATE, -1);
        }
        do {
            weeks.add(new TrainingPlanCalendarWeek(day));
        } while (day.get(Calendar.YEAR) * 12 + day.get(Calendar.MONTH) <= yearMonth.year * 12 + yearMonth.month);
        firstDateString = weeks.get(0).days.get(0).date.toString();
        lastDateString = LocalDate.fromCalendar(initLastVisibleDay()).toString();
    }

    /**
     * The last day the month's sessions are fetched for: the last day of its last week.
     */
    protected GregorianCalendar initLastVisibleDay() {
        LocalDate last = weeks.get(weeks.size() - 1).days.get(6).date;
        return new GregorianCalendar(last.getYear(), last.getMonth(), last.getDayOfMonth());
    }

    /**
     * Puts the given week in the place of the month's week that starts on the same day.
     */
    public void updateCalWeekWithWeek(TrainingPlanCalendarWeek week) {
        for (int i = 0; i < weeks.size(); i++) {
            if (weeks.get(i).days.get(0).date.equals(week.days.get(0).date)) {
                weeks.set(i, week);
            }
        }
    }
}
