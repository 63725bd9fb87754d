package com.velvadex.android.activity.dashboard;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import com.velvadex.android.R;
import com.velvadex.android.activity.dashboard.SummaryStatViewOld.SummaryStat;
import com.velvadex.android.activity.format.CaloriesFormat;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.activity.goals.model.GoalActivityType;
import com.velvadex.android.activity.goals.model.GoalType;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.ui.widget.VerticalProgressView;
import com.ua.zenvenix.user.stats.Stats;
import com.ua.zenvenix.user.stats.UserStats;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The dashboard's weekly numbers, from the user's stats aggregated by day (the week's days in order,
 * the first at the week start): the daily bars, the week's totals and the largest day. A day's stats
 * are its totals over every activity, so the goal's activity type narrows nothing here; the goal
 * type picks the value the bars show (distance when none is given).
 */
public class WeeklySummaryHelper {
    private static final int DAYS_IN_WEEK = 7;

    Context context;
    DistanceFormat distanceFormat;
    DurationFormat durationFormat;
    PaceSpeedFormat paceSpeedFormat;
    CaloriesFormat caloriesFormat;
    ActivityTypeManagerHelper activityTypeManagerHelper;

    public WeeklySummaryHelper() {
    }

    /** The largest distance (meters) of the week's days that start at weekStart. */
    public double getMaxDistanceAll(List<Stats> stats, Calendar weekStart) {
        return maxOfWeek(stats, GoalType.DISTANCE);
    }

    /** The largest distance (meters) of the week's days; the goal's type and activity narrow nothing. */
    public double getMaxDistance(List<Stats> stats, GoalType goalType, GoalActivityType goalActivityType) {
        return maxOfWeek(stats, GoalType.DISTANCE);
    }

    /** The graph's top label: the largest day's distance, with units. */
    public String getStatMaxValueString(double maxDistance) {
        return distanceFormat.format(maxDistance, true);
    }

    /**
     * One bar a day from weekStart, its height the day's value in percent of the week's largest;
     * labelled with the weekday's initial, today's in bold.
     */
    public List<VerticalProgressView.BarData> getDailyStats(UserStats userStats, Calendar weekStart, GoalType goalType, GoalActivityType goalActivityType) {
        List<Stats> days = userStats.getSummaryStats();
        double max = maxOfWeek(days, goalType);
        Calendar day = Calendar.getInstance();
        day.setTime(weekStart.getTime());
        List<VerticalProgressView.BarData> bars = new ArrayList<>();
        for (int i = 0; i < DAYS_IN_WEEK; i++) {
            VerticalProgressView.BarData bar = new VerticalProgressView.BarData();
            double value = days != null && i < days.size() ? valueOf(days.get(i), goalType) : 0.0;
            bar.setValue(max > 0 ? (int) (value * 100 / max) : 0);
            bar.setLabel(DateFormat.format("EEEEE", day).toString());
            boolean today = DateUtils.isToday(day.getTimeInMillis());
            bar.setLabelBold(today);
            bar.setLabelDark(today);
            bars.add(bar);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return bars;
    }

    /** The week's totals as the summary shows them: distance (with its units), duration and workouts. */
    public List<SummaryStat> getWeeklyStats(UserStats userStats, GoalType goalType, GoalActivityType goalActivityType) {
        List<Stats> days = userStats.getSummaryStats();
        List<SummaryStat> stats = new ArrayList<>();
        SummaryStat distance = new SummaryStat();
        distance.setTitle(context.getString(R.string.distance));
        distance.setValue(getTotalDistanceString(days));
        distance.setUnit(getWeeklyDistanceUnit());
        stats.add(distance);
        SummaryStat duration = new SummaryStat();
        duration.setTitle(context.getString(R.string.duration));
        duration.setValue(getTotalDurationString(days));
        stats.add(duration);
        SummaryStat workouts = new SummaryStat();
        workouts.setTitle(context.getString(R.string.number_of_workout));
        workouts.setValue(getTotalWorkoutsString(days));
        stats.add(workouts);
        return stats;
    }

    /** The week's distance, without units (getWeeklyDistanceUnit gives them). */
    public String getTotalDistanceString(List<Stats> stats) {
        return distanceFormat.format(total(stats, GoalType.DISTANCE), false);
    }

    public String getTotalDurationString(List<Stats> stats) {
        return durationFormat.formatHourMinute((int) total(stats, GoalType.DURATION), false);
    }

    public String getTotalWorkoutsString(List<Stats> stats) {
        return String.valueOf((int) total(stats, GoalType.WORKOUTS));
    }

    /** The units the week's distance is given in ("km" or "mi"). */
    public String getWeeklyDistanceUnit() {
        return distanceFormat.getUnits();
    }

    private static double maxOfWeek(List<Stats> days, GoalType goalType) {
        double max = 0.0;
        for (int i = 0; days != null && i < days.size() && i < DAYS_IN_WEEK; i++) {
            max = Math.max(max, valueOf(days.get(i), goalType));
        }
        return max;
    }

    private static double total(List<Stats> days, GoalType goalType) {
        double sum = 0.0;
        for (int i = 0; days != null && i < days.size(); i++) {
            sum += valueOf(days.get(i), goalType);
        }
        return sum;
    }

    /** The day's distance (meters), duration (seconds) or workout count; 0 when the day holds none. */
    private static double valueOf(Stats day, GoalType goalType) {
        if (day == null) {
            return 0.0;
        }
        Number value;
        if (goalType == GoalType.DURATION) {
            value = day.getDuration();
        } else if (goalType == GoalType.WORKOUTS) {
            value = day.getWorkoutCount();
        } else {
            value = day.getDistance();
        }
        return value == null ? 0.0 : value.doubleValue();
    }
}
