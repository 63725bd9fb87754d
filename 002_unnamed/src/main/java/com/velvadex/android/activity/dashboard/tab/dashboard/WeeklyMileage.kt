/*
 * Carries the weekly mileage dashboard module: the weekly goal and stats, plus pre-formatted
 * strings, graph bars, summary stats and progress values for display. Most properties are mutable
 * and have defaults, so an instance can be built from the goal and stats alone and filled in
 * afterwards. Equality, hashing and toString cover all nineteen properties, private ones included,
 * so two modules match only when every value matches.
 */
package com.velvadex.android.activity.dashboard.tab.dashboard

import com.velvadex.android.activity.dashboard.SummaryStatViewOld
import com.velvadex.android.activity.goals.model.GoalActivityType
import com.velvadex.android.activity.goals.model.GoalType
import com.velvadex.android.ui.widget.VerticalProgressView
import com.ua.zenvenix.internal.usergoal.UserGoal
import com.ua.zenvenix.user.stats.UserStats

import java.util.Date

class WeeklyMileage(
        val weeklyGoal: UserGoal?,
        val stats: UserStats?,
        var goalType: GoalType? = null,
        private var goalTargetDescription: String? = null,
        var goalTitle: String? = null,
        var goalAchievedTitle: String? = null,
        var dailyGraphData: List<VerticalProgressView.BarData>? = null,
        var weeklyStatsData: MutableList<SummaryStatViewOld.SummaryStat>? = null,
        var maxValue: Int = 0,
        var goalActivityType: GoalActivityType? = null,
        var maxValueString: String? = null,
        var weeklyDistance: String = "0",
        var weeklyDuration: String = "0",
        var weeklyDistanceUnit: String? = null,
        var goalProgressValueDescription: String? = null,
        private var activityTypeColor: Int = 0,
        var weekStart: Date? = null,
        private var isCurrentWeek: Boolean = false,
        var goalProgressValue: Double = 0.0
) : Module() {
    /**
     * Checks each property in declaration order and stops at the first mismatch. The private
     * goalTargetDescription, activityTypeColor and isCurrentWeek count too, even though callers
     * can't read them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeeklyMileage) return false

        if (weeklyGoal != other.weeklyGoal) return false
        if (stats != other.stats) return false
        if (goalType != other.goalType) return false
        if (goalTargetDescription != other.goalTargetDescription) return false
        if (goalTitle != other.goalTitle) return false
        if (goalAchievedTitle != other.goalAchievedTitle) return false
        // Lists compare element by element, so two modules holding distinct but equal bar or
        // summary lists are equal, and null equals only null.
        if (dailyGraphData != other.dailyGraphData) return false
        if (weeklyStatsData != other.weeklyStatsData) return false
        if (maxValue != other.maxValue) return false
        if (goalActivityType != other.goalActivityType) return false
        if (maxValueString != other.maxValueString) return false
        if (weeklyDistance != other.weeklyDistance) return false
        if (weeklyDuration != other.weeklyDuration) return false
        if (weeklyDistanceUnit != other.weeklyDistanceUnit) return false
        if (goalProgressValueDescription != other.goalProgressValueDescription) return false
        if (activityTypeColor != other.activityTypeColor) return false
        if (weekStart != other.weekStart) return false
        if (isCurrentWeek != other.isCurrentWeek) return false
        if (goalProgressValue.compareTo(other.goalProgressValue) != 0) return false

        return true
    }

    /**
     * Combines each property's hash in the same order that equals checks them, multiplying by 31
     * at each step, and null properties add 0 through Kotlin's nullable hashCode. Most properties
     * are var, so reassigning one changes the hash of an instance already stored in a hashed
     * collection.
     */
    override fun hashCode(): Int {
        var result = weeklyGoal.hashCode()
        result = 31 * result + stats.hashCode()
        result = 31 * result + goalType.hashCode()
        result = 31 * result + goalTargetDescription.hashCode()
        result = 31 * result + goalTitle.hashCode()
        result = 31 * result + goalAchievedTitle.hashCode()
        result = 31 * result + dailyGraphData.hashCode()
        result = 31 * result + weeklyStatsData.hashCode()
        // Int properties are added directly as their own hash: for example, with a running result
        // r, a maxValue of 5 gives 31 * r + 5.
        result = 31 * result + maxValue
        result = 31 * result + goalActivityType.hashCode()
        result = 31 * result + maxValueString.hashCode()
        result = 31 * result + weeklyDistance.hashCode()
        result = 31 * result + weeklyDuration.hashCode()
        result = 31 * result + weeklyDistanceUnit.hashCode()
        result = 31 * result + goalProgressValueDescription.hashCode()
        result = 31 * result + activityTypeColor
        result = 31 * result + weekStart.hashCode()
        result = 31 * result + isCurrentWeek.hashCode()
        // Overflow in the multiply-and-add wraps around in Int arithmetic.
        result = 31 * result + goalProgressValue.hashCode()
        return result
    }

    /**
     * Prints every property by name and value, private ones too, and nested lists and objects
     * appear through their own toString.
     */
    override fun toString(): String {
        return "WeeklyMileage(weeklyGoal=$weeklyGoal, stats=$stats, goalType=$goalType, goalTargetDescription=$goalTargetDescription, goalTitle=$goalTitle, goalAchievedTitle=$goalAchievedTitle, dailyGraphData=$dailyGraphData, weeklyStatsData=$weeklyStatsData, maxValue=$maxValue, goalActivityType=$goalActivityType, maxValueString=$maxValueString, weeklyDistance=$weeklyDistance, weeklyDuration=$weeklyDuration, weeklyDistanceUnit=$weeklyDistanceUnit, goalProgressValueDescription=$goalProgressValueDescription, activityTypeColor=$activityTypeColor, weekStart=$weekStart, isCurrentWeek=$isCurrentWeek, goalProgressValue=$goalProgressValue)"
    }
}
