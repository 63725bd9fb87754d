/*
 * Holds one week's dashboard summary as a Module: the nullable goal and stats objects, plus
 * display values such as progress, graph bars, stat rows and totals, which start at zero, "0" or
 * null until they are set.
 */
package com.velvadex.android.activity.dashboard.tab.dashboard

import com.velvadex.android.activity.dashboard.SummaryStatViewOld.SummaryStat
import com.velvadex.android.activity.goals.model.GoalActivityType
import com.velvadex.android.activity.goals.model.GoalType
import com.velvadex.android.ui.widget.VerticalProgressView
import com.ua.zenvenix.internal.usergoal.UserGoal
import com.ua.zenvenix.user.stats.UserStats

import java.util.Date

/**
 * As a data class, equals, hashCode and copy use every constructor property, including the mutable
 * ones. Changing a var therefore changes equality. copy shares the same list and Date references.
 */
data class WeeklySummary(
    val weeklyGoal: UserGoal?,
    val stats: UserStats?,
    var percentComplete: Int = 0,
    var weekCount: Long = 0L,
    var goalType: GoalType? = null,
    var goalTargetDescription: String? = null,
    var goalTitle: String? = null,
    var goalAchievedTitle: String? = null,
    var dailyGraphData: List<VerticalProgressView.BarData>? = null,
    var weeklyStatsData: MutableList<SummaryStat>? = null,
    var maxValue: Int = 0,
    var goalActivityType: GoalActivityType? = null,
    var maxValueString: String? = null,
    var weeklyDistance: String = "0",
    var weeklyDuration: String = "0",
    var weeklyWorkouts: String = "0",
    var weeklyDistanceUnit: String? = null,
    var goalProgressValueDescription: String? = null,
    var activityTypeColor: Int = 0,
    var weekStart: Date? = null,
    var isCurrentWeek: Boolean = false,
    var goalProgressValue: Double = 0.0
) : Module()
