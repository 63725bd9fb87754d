/*
 * Reads goal and progress records, casting them to their Impl classes, and derives what the goal
 * code needs: the target, the progress, the percent complete, the week number and the activity
 * type. Most lookups start from getMetric, which takes the first threshold metric of the first
 * criterion. That metric's data field and data type then decide the goal type, which progress
 * metric matches and whether the goal is supported. goalToModel combines several of these results
 * into a GoalModel, and nothing is cached, so every call reads the goal again.
 */
package com.velvadex.android.activity.goals.model

import com.ua.zenvenix.datapoint.DataField
import com.ua.zenvenix.datapoint.DataType
import com.ua.zenvenix.internal.usergoal.UserGoal
import com.ua.zenvenix.internal.usergoal.UserGoalCriteriaImpl
import com.ua.zenvenix.internal.usergoal.UserGoalImpl
import com.ua.zenvenix.internal.usergoal.UserGoalMetric
import com.ua.zenvenix.internal.usergoal.UserGoalMetricImpl
import com.ua.zenvenix.internal.usergoalprogress.UserGoalProgress
import com.ua.zenvenix.internal.usergoalprogress.UserGoalProgressImpl
import com.ua.zenvenix.internal.usergoalprogress.UserGoalProgressPerformanceImpl

import java.util.Date
import java.util.concurrent.TimeUnit

import com.ua.zenvenix.datapoint.BaseDataTypes

object GoalModelHelper {

    @JvmStatic
    fun getDataField(goal: UserGoal): DataField? = (getMetric(goal) as UserGoalMetricImpl?)?.dataField

    private fun getDataType(goal: UserGoal): DataType? = (getMetric(goal) as UserGoalMetricImpl?)?.dataType

    @JvmStatic
    fun getGoalActivityType(goal: UserGoal): GoalActivityType {
        // Only the first criterion is read: if it has no tags the goal counts as ANY activity,
        // otherwise its first tag selects the type.
        return if (((goal as UserGoalImpl).criteria[0] as UserGoalCriteriaImpl).tags.isNullOrEmpty()) {
            GoalActivityType.ANY
        } else {
            val tag = (goal.criteria[0] as UserGoalCriteriaImpl).tags!![0]
            GoalActivityType.getByTag(tag)!!
        }
    }

    @JvmStatic
    fun getGoalProgressValue(userGoal: UserGoal, progress: UserGoalProgress?): Double {
        val field = getDataField(userGoal)
        if (progress != null && field != null) {
            ((progress as UserGoalProgressImpl).progressPerformances[0] as UserGoalProgressPerformanceImpl).metrics.forEach {
                if ((it as UserGoalMetricImpl).dataField == field) {
                    return it.value ?: 0.0
                }
            }
        }
        return 0.0
    }

    @JvmStatic
    fun getGoalType(goal: UserGoal): GoalType? {
        return GoalType.getByDataField(getDataField(goal))
    }

    @JvmStatic
    fun getMetric(goal: UserGoal?): UserGoalMetric? {
        // Each level of criteria[0].thresholds[0][0] is checked for null and emptiness, so a
        // partly filled goal yields null instead of throwing.
        return if ((goal as UserGoalImpl?)?.criteria != null &&
            goal.criteria.isNotEmpty() &&
            (goal.criteria[0] as UserGoalCriteriaImpl).thresholds != null &&
            (goal.criteria[0] as UserGoalCriteriaImpl).thresholds.isNotEmpty() &&
            (goal.criteria[0] as UserGoalCriteriaImpl).thresholds[0] != null &&
            (goal.criteria[0] as UserGoalCriteriaImpl).thresholds[0].isNotEmpty()
        ) {
            (goal.criteria[0] as UserGoalCriteriaImpl).thresholds[0][0]
        } else {
            null
        }
    }

    @JvmStatic
    fun getMetricValue(goal: UserGoal, default: Double = 0.0): Double =
        (getMetric(goal) as UserGoalMetricImpl?)?.value ?: default

    @JvmStatic
    fun getPercentComplete(goal: UserGoal?, progress: UserGoalProgress?): Double {
        // Progress divided by target as a percentage, so 5 of 20 gives 25.0. A missing target
        // counts as 1.0, and a null goal gives 0.0.
        return goal?.let { getGoalProgressValue(goal, progress) / getMetricValue(goal, 1.0) * 100.0 } ?: 0.0
    }

    @JvmStatic
    fun getWeekCount(goal: UserGoal?): Long {
        goal?.let {
            val startDate = (it as UserGoalImpl).startDate
            val today = Date()
            // Whole days since the start, truncated. For example, 10 days gives 10 / 7 = 1, plus
            // one, so week 2; the start day itself is week 1.
            val dayCount = TimeUnit.DAYS.convert(today.time - startDate.time, TimeUnit.MILLISECONDS)
            return (dayCount / 7L) + 1L
        }
        return 0L
    }

    @JvmStatic
    fun getWeekCount(goal: UserGoal, weekEnd: Date): Long {
        return (goal as UserGoalImpl).startDate.let {
            // Counts full weeks up to weekEnd without adding one, so 20 days gives 2. Zero or
            // negative results become 0.
            TimeUnit.DAYS.convert(weekEnd.time - it.time, TimeUnit.MILLISECONDS) / 7L
        }.takeIf { it > 0L } ?: 0L
    }

    @JvmStatic
    fun goalToModel(goal: UserGoal): GoalModel {
        val activityType = getGoalActivityType(goal)
        val goalType = getGoalType(goal)
        val metricValue = getMetricValue(goal)
        val model = GoalModel(activityType, goalType, metricValue)
        model.startDate = (goal as UserGoalImpl).startDate
        // A goal without a start date is not marked as starting this week.
        model.startsThisWeek = goal.startDate?.let { GoalWeek.isInCurrentWeek(it) } ?: false
        return model
    }

    @JvmStatic
    fun isStarted(goal: UserGoal?): Boolean {
        return (goal as UserGoalImpl?)?.startDate?.let {
            // The start must be strictly earlier than now, so a start at this moment or later
            // counts as not started.
            it.before(Date())
        } ?: false
    }

    @JvmStatic
    fun isSupported(goal: UserGoal): Boolean {
        val metricType = getDataType(goal)
        val metricField = getDataField(goal)
        // Only three pairs pass: sessions summary with FIELD_SESSIONS_SUM, sessions summary with
        // FIELD_SESSIONS_DURATION_SUM, and distance summary with FIELD_DISTANCE_SUM.
        return metricType != null && metricField != null && (
            metricType == BaseDataTypes.TYPE_SESSIONS_SUMMARY && (
                metricField == BaseDataTypes.FIELD_SESSIONS_SUM || metricField == BaseDataTypes.FIELD_SESSIONS_DURATION_SUM
            ) || metricType == BaseDataTypes.TYPE_DISTANCE_SUMMARY && metricField == BaseDataTypes.FIELD_DISTANCE_SUM
        ) && getGoalActivityType(goal) != null
    }
}
