/*
 * Holds the goal being built on the create-goal screen and turns user edits into changes on one
 * shared GoalModel. initModel must run first, because every other method reads the lateinit model.
 * Each update method changes that model, sends an analytics event and republishes the same
 * instance through modelUpdated. createGoal saves the model in a coroutine and reports the outcome
 * through goalCreated.
 */
package com.velvadex.android.activity.goals.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvadex.android.activity.goals.GoalsRepository
import com.velvadex.android.activity.goals.model.GoalActivityType
import com.velvadex.android.activity.goals.model.GoalModel
import com.velvadex.android.activity.goals.model.GoalType
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.Utils
import com.velvadex.android.config.AppConfig.AppType
import com.ua.zenvenix.datapoint.DataFieldImpl
import kotlinx.coroutines.launch
import javax.inject.Inject

class CreateGoalViewModel @Inject constructor(
    private val goalsRepository: GoalsRepository,
    private val analyticsManager: AnalyticsManager,
) : ViewModel() {

    /**
     * Picks miles over kilometres for the default distance target; initModel sets it before any
     * default is computed.
     */
    private var useImperialForDistance = false

    lateinit var model: GoalModel

    /**
     * True after a successful save, false after a failure, null after clearGoalCreated.
     */
    private val mutableGoalCreated = MutableLiveData<Boolean?>()

    val goalCreated: LiveData<Boolean?> = mutableGoalCreated

    private val mutableModelUpdated = MutableLiveData<GoalModel>()

    val modelUpdated: LiveData<GoalModel> = mutableModelUpdated

    /**
     * Targets are in base units: a distance default of one mile or one kilometre is converted to
     * meters, and a duration default is one hour in seconds.
     */
    private fun setDefaultTargetForType() {
        when (model.goalType) {
            GoalType.WORKOUTS -> model.goalTarget = 1.0
            GoalType.DISTANCE -> {
                if (useImperialForDistance) {
                    model.goalTarget = Utils.milesToMeters(1.0)
                } else {
                    model.goalTarget = Utils.kmToMeters(1.0)
                }
            }
            // one hour, in seconds
            GoalType.DURATION -> model.goalTarget = 3600.0
        }
    }

    fun clearGoalCreated() {
        mutableGoalCreated.value = null
    }

    fun createGoal() {
        // Any exception from the analytics cast, the tracking call or the repository is caught,
        // logged and reported as false.
        viewModelScope.launch {
            try {
                analyticsManager.trackGenericEvent(
                    AnalyticsManager.EventCategory.GOAL,
                    "goal_create_submit",
                    (model.goalType.dateField as DataFieldImpl).id
                )
                goalsRepository.createUserGoal(
                    model
                )
                mutableGoalCreated.value = true
            } catch (e: Exception) {
                MmfLogger.error(
                    CreateGoalViewModel::class.java,
                    "Error creating user goal",
                    e
                )
                mutableGoalCreated.value = false
            }
        }
    }

    /**
     * A null goalModel starts a new goal whose activity type follows the app type, with ANY for
     * every other app type.
     */
    fun initModel(goalModel: GoalModel?, appType: AppType, useImperialForDistance: Boolean) {
        var m = goalModel
        if (m == null) {
            m = GoalModel()
            val type: GoalActivityType = when (appType) {
                AppType.RUN -> GoalActivityType.RUN
                AppType.RIDE -> GoalActivityType.RIDE
                AppType.WALK -> GoalActivityType.WALK
                else -> GoalActivityType.ANY
            }
            m.goalActivityType = type
        }
        this.model = m
        // Stored before setDefaultTargetForType runs below, because the distance default depends
        // on it.
        this.useImperialForDistance = useImperialForDistance
        if (this.model.startDate == null) {
            this.model.applyDefaultStartDate()
        }
        // A zero target counts as unset, so a passed goal with a real target keeps it.
        if (this.model.goalTarget == 0.0) {
            setDefaultTargetForType()
        }
        mutableModelUpdated.value = this.model
    }

    fun updateActivityType(goalActivityType: GoalActivityType) {
        // A repeated value returns early, with no analytics event and no emission.
        if (model.goalActivityType == goalActivityType) {
            return
        }
        model.goalActivityType = goalActivityType
        analyticsManager.trackGenericEvent(
            AnalyticsManager.EventCategory.GOAL,
            "goal_create_edit_activity",
            goalActivityType.activityTypeTag
        )
        mutableModelUpdated.value = model
    }

    fun updateGoalTarget(target: Double?) {
        // Null, zero and negative input is ignored; for example, 0.0 keeps the old target and
        // emits nothing.
        if (target == null || target <= 0) {
            return
        }
        model.goalTarget = target
        analyticsManager.trackGenericEvent(
            AnalyticsManager.EventCategory.GOAL,
            "goal_create_edit_target",
            target.toString()
        )
        mutableModelUpdated.value = model
    }

    fun updateGoalType(goalType: GoalType) {
        if (model.goalType == goalType) {
            return
        }
        model.goalType = goalType
        analyticsManager.trackGenericEvent(
            AnalyticsManager.EventCategory.GOAL,
            "goal_create_edit_type",
            (model.goalType.dateField as DataFieldImpl).id
        )
        // Switching type resets the target to the new type's default; for example, moving to
        // DURATION sets 3600.0.
        setDefaultTargetForType()
        mutableModelUpdated.value = model
    }

    fun updateStartsThisWeek(startsThisWeek: Boolean) {
        // There is no same-value check, so each call recomputes the start date, logs an event and
        // emits.
        model.applyStartsThisWeek(startsThisWeek)
        analyticsManager.trackGenericEvent(
            AnalyticsManager.EventCategory.GOAL,
            "goal_create_edit_start",
            if (startsThisWeek) "This Week" else "Next Week"
        )
        mutableModelUpdated.value = model
    }
}
