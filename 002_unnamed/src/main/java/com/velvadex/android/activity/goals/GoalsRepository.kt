package com.velvadex.android.activity.goals

import com.velvadex.android.activity.goals.model.GoalModel
import com.velvadex.android.activity.goals.model.GoalType
import com.ua.zenvenix.EntityList
import com.ua.zenvenix.internal.Period
import com.ua.zenvenix.internal.usergoal.UserGoal
import com.ua.zenvenix.internal.usergoal.UserGoalBuilderImpl
import com.ua.zenvenix.internal.usergoal.UserGoalCriteriaBuilderImpl
import com.ua.zenvenix.internal.usergoal.UserGoalImpl
import com.ua.zenvenix.internal.usergoal.UserGoalListRef
import com.ua.zenvenix.internal.usergoal.UserGoalThresholdMetricBuilderImpl
import com.ua.zenvenix.internal.usergoalprogress.UserGoalProgress
import com.ua.zenvenix.internal.usergoalprogress.UserGoalProgressListRef
import com.ua.zenvenix.privacy.Privacy
import com.ua.zenvenix.privacy.b

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.withContext

import unnamed.ComparisonOperator
import unnamed.DataSummaryConstants
import unnamed.DateFormatUtils
import unnamed.DispatcherProvider
import unnamed.LogicalOperator
import unnamed.UserGoalManager
import unnamed.UserGoalProgressManager
import com.ua.zenvenix.premium.user.UserManager

/**
 * Builds and fetches weekly user goals for the current user; every call runs on the IO dispatcher
 * from the injected DispatcherProvider.
 */
class GoalsRepository @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val userGoalManager: UserGoalManager,
    private val userManager: UserManager,
    val userGoalProgressManager: UserGoalProgressManager
) {
    /**
     * Creates a weekly, private goal whose target metric must reach at least model.goalTarget;
     * errors from the create call propagate to the caller.
     */
    @Throws(Exception::class)
    suspend fun createUserGoal(model: GoalModel): UserGoal? {
        return withContext(dispatcherProvider.io()) {
            val metricBuilder = UserGoalThresholdMetricBuilderImpl().apply {
                e(model.goalType.dateType, model.goalType.dateField)
                g(ComparisonOperator.GREATER_THAN_EQUAL)
                i(model.goalTarget)
            }

            val goalBuilder = UserGoalBuilderImpl()
            val builder = UserGoalCriteriaBuilderImpl()

            // The activity-type filter is added only when the model carries a tag, so an untagged
            // goal applies to all activities.
            model.goalActivityType.activityTypeTag?.let {
                builder.b(it)
            }

            // The summary matching the goal type is requested first
            when (model.goalType) {
                GoalType.DISTANCE -> {
                    builder.i(DataSummaryConstants.TYPE_DISTANCE_SUMMARY, DataSummaryConstants.FIELD_DISTANCE_SUM)
                    builder.i(DataSummaryConstants.TYPE_SESSIONS_SUMMARY, DataSummaryConstants.FIELD_SESSIONS_SUM)
                    builder.i(DataSummaryConstants.TYPE_SESSIONS_SUMMARY, DataSummaryConstants.FIELD_SESSIONS_DURATION_SUM)
                    builder.i(DataSummaryConstants.TYPE_ENERGY_EXPENDED_SUMMARY, DataSummaryConstants.FIELD_ENERGY_EXPENDED_SUM)
                }
                GoalType.DURATION -> {
                    builder.i(DataSummaryConstants.TYPE_SESSIONS_SUMMARY, DataSummaryConstants.FIELD_SESSIONS_DURATION_SUM)
                    builder.i(DataSummaryConstants.TYPE_SESSIONS_SUMMARY, DataSummaryConstants.FIELD_SESSIONS_SUM)
                    builder.i(DataSummaryConstants.TYPE_DISTANCE_SUMMARY, DataSummaryConstants.FIELD_DISTANCE_SUM)
                    builder.i(DataSummaryConstants.TYPE_ENERGY_EXPENDED_SUMMARY, DataSummaryConstants.FIELD_ENERGY_EXPENDED_SUM)
                }
                GoalType.WORKOUTS -> {
                    builder.i(DataSummaryConstants.TYPE_SESSIONS_SUMMARY, DataSummaryConstants.FIELD_SESSIONS_SUM)
                    builder.i(DataSummaryConstants.TYPE_DISTANCE_SUMMARY, DataSummaryConstants.FIELD_DISTANCE_SUM)
                    builder.i(DataSummaryConstants.TYPE_SESSIONS_SUMMARY, DataSummaryConstants.FIELD_SESSIONS_DURATION_SUM)
                    builder.i(DataSummaryConstants.TYPE_ENERGY_EXPENDED_SUMMARY, DataSummaryConstants.FIELD_ENERGY_EXPENDED_SUM)
                }
            }

            // The threshold metric is joined to the criteria with AND, so the goal counts only
            // when the metric condition holds together with the other criteria.
            builder.e(metricBuilder.b(), LogicalOperator.AND)
            builder.k()

            goalBuilder.apply {
                // Period is fixed to one week here; model.startDate only sets where that week
                // begins.
                i(Period.ONE_WEEK)
                k(b.a(Privacy.a.PRIVATE))
                l(model.startDate)
                b(builder.g())
                n(userManager.currentUserRef)
            }

            userGoalManager.create(goalBuilder.e())
        }
    }

    /**
     * Lists the current user's goals whose end time is later than now, so goals that have already
     * ended are not returned.
     */
    suspend fun fetchUserGoals(): EntityList<UserGoal>? {
        return withContext(dispatcherProvider.io()) {
            userGoalManager.fetchUserGoalList(
                UserGoalListRef.b().apply {
                    g("user", userManager.currentUser.id)
                    g("end_datetime_after", DateFormatUtils.format(Date()))
                }.j()
            )
        }
    }

    /**
     * Fetches progress for the goal's period overlapping the current time. The cast assumes the
     * goal is a UserGoalImpl and throws ClassCastException otherwise. A null result gives null,
     * but an empty list makes first() throw NoSuchElementException.
     */
    suspend fun fetchUserGoalProgress(goal: UserGoal): UserGoalProgress? {
        return withContext(dispatcherProvider.io()) {
            userGoalProgressManager.fetchUserGoalProgressList(
                UserGoalProgressListRef.b().apply {
                    k((goal as UserGoalImpl).h().id)
                    g("datetime_overlaps", DateFormatUtils.format(Date()))
                }.j()
            )
        }?.all?.first()
    }
}
