package com.velvadex.android.activity.goals;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.format.DateFormat;

import com.velvadex.android.R;
import com.velvadex.android.activity.format.CaloriesFormat;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.goals.model.GoalModel;
import com.velvadex.android.activity.goals.model.GoalModelHelper;
import com.velvadex.android.activity.goals.model.GoalStat;
import com.velvadex.android.activity.goals.model.GoalType;
import com.velvadex.android.config.AppConfig;
import com.ua.zenvenix.datapoint.BaseDataTypes;
import com.ua.zenvenix.datapoint.DataField;
import com.ua.zenvenix.internal.usergoal.UserGoal;
import com.ua.zenvenix.internal.usergoal.UserGoalMetric;
import com.ua.zenvenix.internal.usergoal.UserGoalMetricImpl;
import com.ua.zenvenix.internal.usergoalprogress.UserGoalProgress;
import com.ua.zenvenix.internal.usergoalprogress.UserGoalProgressImpl;
import com.ua.zenvenix.internal.usergoalprogress.UserGoalProgressPerformance;
import com.ua.zenvenix.internal.usergoalprogress.UserGoalProgressPerformanceImpl;

import java.util.ArrayList;
import java.util.List;

import unnamed.UserManager2;

/**
 * The goal screens' texts (a goal's target, description, status and week, its detail stats) and the
 * favourite goal, which the dashboard shows; kept in the app's preferences.
 */
public class GoalHelper {
    /** The pattern of a goal week's first and last day, e.g. "Dec 14". */
    public static final String monthDayFormat = "MMM d";

    private static final String PREFS_NAME = "goal_helper";
    private static final String KEY_FAVORITE_GOAL_ID = "favorite_goal_id";

    AppConfig appConfig;
    Resources res;
    Context appContext;
    DistanceFormat distanceFormat;
    DurationFormat durationFormat;
    CaloriesFormat caloriesFormat;
    UserManager2 userManager;

    public GoalHelper() {
    }

    private SharedPreferences prefs() {
        return appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The id of the goal the dashboard shows, or null before one is chosen. */
    public String getFavoriteGoalId() {
        return prefs().getString(KEY_FAVORITE_GOAL_ID, null);
    }

    public void saveFavoriteGoalId(String goalId) {
        prefs().edit().putString(KEY_FAVORITE_GOAL_ID, goalId).apply();
    }

    /** The target in the goal type's units, abbreviated: "5.00 km", "3", "1h". */
    public String buildTargetString(GoalModel model) {
        return formatValue(model.getGoalType(), model.getGoalTarget(), false);
    }

    /** The target with its units in full: "5.00 kilometers", "3 workouts", "1h". */
    public String buildTargetWithFullUnits(GoalModel model) {
        return formatValue(model.getGoalType(), model.getGoalTarget(), true);
    }

    /**
     * What the goal asks for, e.g. "Run 5.00 km"; the long form adds the period: "Run 5.00 km each week".
     */
    public String buildDescriptionString(GoalModel model, boolean longFormat) {
        String activity = res.getString(model.getGoalActivityType().resourceId);
        String description = res.getString(R.string.goal_description, activity, formatValue(model.getGoalType(), model.getGoalTarget(), model.getGoalType() == GoalType.WORKOUTS));
        return longFormat ? res.getString(R.string.goal_description_weekly, description) : description;
    }

    public String buildGoalItemDescriptionString(UserGoal goal) {
        return buildDescriptionString(GoalModelHelper.goalToModel(goal), false);
    }

    public String buildGoalDetailTitle(UserGoal goal) {
        return buildDescriptionString(GoalModelHelper.goalToModel(goal), true);
    }

    /**
     * "Starts Dec 20" for a goal not started yet, else how far this week's progress is: "2.00 of 5.00 km".
     */
    public String buildGoalStatusString(UserGoal goal, UserGoalProgress progress) {
        if (!GoalModelHelper.isStarted(goal)) {
            return res.getString(R.string.starts_date, DateFormat.format(monthDayFormat, goal.getStartDate()));
        }
        GoalModel model = GoalModelHelper.goalToModel(goal);
        double value = GoalModelHelper.getGoalProgressValue(goal, progress);
        return res.getString(R.string.goal_progress_of_target, formatValue(model.getGoalType(), value, false), buildTargetWithFullUnits(model));
    }

    /** "Week 3": the week of the goal that is running. */
    public String buildStartWeek(UserGoal goal) {
        return res.getString(R.string.goal_week_number, GoalModelHelper.getWeekCount(goal));
    }

    /**
     * The detail screen's stats of this week's progress, in the order it reads them: distance, duration,
     * calories, workouts and the goal's total weeks.
     */
    public List<GoalStat> getGoalStats(UserGoal goal, UserGoalProgress progress) {
        List<GoalStat> stats = new ArrayList<>();
        stats.add(new GoalStat(distanceFormat.format(progressValue(progress, BaseDataTypes.FIELD_DISTANCE_SUM), true), res.getString(R.string.distance)));
        stats.add(new GoalStat(durationFormat.formatHourMinute((int) progressValue(progress, BaseDataTypes.FIELD_SESSIONS_DURATION_SUM), false), res.getString(R.string.duration)));
        stats.add(new GoalStat(caloriesFormat.formatFromJoules((long) progressValue(progress, BaseDataTypes.FIELD_ENERGY_EXPENDED_SUM), true, false), res.getString(R.string.goal_stat_calories)));
        stats.add(new GoalStat(String.valueOf((int) progressValue(progress, BaseDataTypes.FIELD_SESSIONS_SUM)), res.getString(R.string.number_of_workout)));
        stats.add(new GoalStat(String.valueOf(GoalModelHelper.getWeekCount(goal)), res.getString(R.string.total_weeks)));
        return stats;
    }

    /** The value of the field in the progress's metrics, 0 when the progress holds none. */
    private static double progressValue(UserGoalProgress progress, DataField field) {
        if (progress == null || ((UserGoalProgressImpl) progress).getProgressPerformances() == null) {
            return 0.0;
        }
        for (UserGoalProgressPerformance performance : ((UserGoalProgressImpl) progress).getProgressPerformances()) {
            List<UserGoalMetric> metrics = ((UserGoalProgressPerformanceImpl) performance).getMetrics();
            if (metrics == null) {
                continue;
            }
            for (UserGoalMetric metric : metrics) {
                UserGoalMetricImpl impl = (UserGoalMetricImpl) metric;
                if (field.equals(impl.getDataField()) && impl.getValue() != null) {
                    return impl.getValue();
                }
            }
        }
        return 0.0;
    }

    /** The dashboard's goal title, the goal read as the given type: "Run 5.00 km each week". */
    public String buildGoalTitleString(UserGoal goal, GoalType type) {
        return buildDescriptionString(typedModel(goal, type), true);
    }

    /** The dashboard's title once the goal is reached: "Goal reached: Run 5.00 km". */
    public String buildGoalAchievedString(UserGoal goal, GoalType type) {
        return res.getString(R.string.goal_achieved_title, buildDescriptionString(typedModel(goal, type), false));
    }

    /** This week's progress in the goal type's units, abbreviated: "2.00 km", "3", "1h". */
    public String buildProgressValueString(GoalType type, double value) {
        return formatValue(type, value, false);
    }

    /**
     * The colour of the goal's activity in the dashboard's graphs; 0 for a goal of any activity,
     * which keeps the graphs' own colour.
     */
    public int getActivityTypeColor(UserGoal goal) {
        switch (GoalModelHelper.getGoalActivityType(goal)) {
            case RUN:
                return appContext.getColor(R.color.dashboard_goal_run);
            case RIDE:
                return appContext.getColor(R.color.dashboard_goal_ride);
            case WALK:
                return appContext.getColor(R.color.dashboard_goal_walk);
            case ANY:
            default:
                return 0;
        }
    }

    private static GoalModel typedModel(UserGoal goal, GoalType type) {
        GoalModel model = GoalModelHelper.goalToModel(goal);
        return new GoalModel(model.getGoalActivityType(), type, model.getGoalTarget());
    }

    private String formatValue(GoalType type, double value, boolean fullUnits) {
        switch (type) {
            case DISTANCE:
                return distanceFormat.format(value, true, fullUnits);
            case DURATION:
                return durationFormat.formatHourMinute((int) value, false);
            case WORKOUTS:
            default:
                int count = (int) value;
                return fullUnits ? res.getQuantityString(R.plurals.goal_workouts, count, count) : String.valueOf(count);
        }
    }
}
