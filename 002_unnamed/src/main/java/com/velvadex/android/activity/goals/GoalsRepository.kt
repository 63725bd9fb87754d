/*
 * Creates weekly goals and reads back a user's goals and their current progress, doing all remote
 * work on the injected IO dispatcher. createUserGoal builds a "reach at least the target"
 * threshold metric from the model. It wraps that metric in criteria that also carry an optional
 * activity tag and four summary metrics. It then attaches the criteria to a private one-week goal
 * for the current user and hands the goal to the goal manager. fetchUserGoals and
 * fetchUserGoalProgress both filter by the current time, so results shift with the clock.
 */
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
import com.ua.zenvenix.privacy.PrivacyHelper
import com.ua.zenvenix.Operator
import com.ua.zenvenix.datapoint.BaseDataTypes
import com.google.gson.internal.bind.util.ISO8601Utils

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.withContext

import unnamed.DispatcherProvider
import unnamed.LogicalOperator
import unnamed.UserGoalManager
import unnamed.UserGoalProgressManager
import com.ua.zenvenix.premium.user.UserManager

class GoalsRepository @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val userGoalManager: UserGoalManager,
    private val userManager: UserManager,
    val userGoalProgressManager: UserGoalProgressManager
) {
    /**
     * Nothing is caught here, so any failure from a builder or from the goal manager propagates to
     * the coroutine caller; the annotation also exposes the checked exception to Java callers.
     */
    @Throws(Exception::class)
    suspend fun createUserGoal(model: GoalModel): UserGoal? {
        return withContext(dispatcherProvider.io) {
            val metricBuilder = UserGoalThresholdMetricBuilderImpl().apply {
                setDataTypeField(model.goalType.dateType, model.goalType.dateField)
                // With GREATER_THAN_EQUAL, a target of 5 counts as met once the tracked value is
                // exactly 5, not only above it.
                setOperator(Operator.GREATER_THAN_EQUAL)
                setValue(model.goalTarget)
            }

            val goalBuilder = UserGoalBuilderImpl()
            val builder = UserGoalCriteriaBuilderImpl()

            // The tag is added only when the activity type has one; otherwise the criteria are
            // built without any tag.
            model.goalActivityType.activityTypeTag?.let {
                builder.addTag(it)
            }

            // The summary matching the goal type is requested first
            when (model.goalType) {
                GoalType.DISTANCE -> {
                    builder.addIncludedMetric(BaseDataTypes.TYPE_DISTANCE_SUMMARY, BaseDataTypes.FIELD_DISTANCE_SUM)
                    builder.addIncludedMetric(BaseDataTypes.TYPE_SESSIONS_SUMMARY, BaseDataTypes.FIELD_SESSIONS_SUM)
                    builder.addIncludedMetric(BaseDataTypes.TYPE_SESSIONS_SUMMARY, BaseDataTypes.FIELD_SESSIONS_DURATION_SUM)
                    builder.addIncludedMetric(BaseDataTypes.TYPE_ENERGY_EXPENDED_SUMMARY, BaseDataTypes.FIELD_ENERGY_EXPENDED_SUM)
                }
                GoalType.DURATION -> {
                    builder.addIncludedMetric(BaseDataTypes.TYPE_SESSIONS_SUMMARY, BaseDataTypes.FIELD_SESSIONS_DURATION_SUM)
                    builder.addIncludedMetric(BaseDataTypes.TYPE_SESSIONS_SUMMARY, BaseDataTypes.FIELD_SESSIONS_SUM)
                    builder.addIncludedMetric(BaseDataTypes.TYPE_DISTANCE_SUMMARY, BaseDataTypes.FIELD_DISTANCE_SUM)
                    builder.addIncludedMetric(BaseDataTypes.TYPE_ENERGY_EXPENDED_SUMMARY, BaseDataTypes.FIELD_ENERGY_EXPENDED_SUM)
                }
                GoalType.WORKOUTS -> {
                    builder.addIncludedMetric(BaseDataTypes.TYPE_SESSIONS_SUMMARY, BaseDataTypes.FIELD_SESSIONS_SUM)
                    builder.addIncludedMetric(BaseDataTypes.TYPE_DISTANCE_SUMMARY, BaseDataTypes.FIELD_DISTANCE_SUM)
                    builder.addIncludedMetric(BaseDataTypes.TYPE_SESSIONS_SUMMARY, BaseDataTypes.FIELD_SESSIONS_DURATION_SUM)
                    builder.addIncludedMetric(BaseDataTypes.TYPE_ENERGY_EXPENDED_SUMMARY, BaseDataTypes.FIELD_ENERGY_EXPENDED_SUM)
                }
            }

            // The target threshold is the only threshold added and is joined with AND.
            builder.addThreshold(metricBuilder.build(), LogicalOperator.AND)
            builder.setSessionsScope()

            goalBuilder.apply {
                setPeriod(Period.ONE_WEEK)
                setPrivacy(PrivacyHelper.getPrivacy(Privacy.PrivacyLevel.PRIVATE))
                setStartDate(model.startDate)
                addCriteria(builder.build())
                // The user is read at call time, so the goal belongs to whoever is signed in when
                // this block runs.
                setUser(userManager.currentUser)
            }

            userGoalManager.create(goalBuilder.build())
        }
    }

    suspend fun fetchUserGoals(): EntityList<UserGoal>? {
        return withContext(dispatcherProvider.io) {
            userGoalManager.fetchUserGoalList(
                UserGoalListRef.Builder().apply {
                    // The current user's id is read inside the IO block, at the moment of the
                    // request.
                    setParam("user", userManager.currentUser.id)
                    // Only goals whose end is later than this call's current time are requested,
                    // so finished weeks drop out.
                    setParam("end_datetime_after", ISO8601Utils.format(Date()))
                }.build()
            )
        }
    }

    /**
     * The goal must be a UserGoalImpl, because its ref id is taken through a cast; any other
     * UserGoal implementation throws ClassCastException.
     */
    suspend fun fetchUserGoalProgress(goal: UserGoal): UserGoalProgress? {
        return withContext(dispatcherProvider.io) {
            userGoalProgressManager.fetchUserGoalProgressList(
                UserGoalProgressListRef.Builder().apply {
                    setGoalId((goal as UserGoalImpl).ref.id)
                    // This asks for progress whose time span includes the present moment, meaning
                    // the week under way.
                    setParam("datetime_overlaps", ISO8601Utils.format(Date()))
                }.build()
            )
        }?.all?.first()
    }
}
