/*
 * Loads a default activity type for a custom recurring training plan and turns the user's choices
 * into plan and exercise builders. initialize() looks up the type on the io dispatcher, then
 * switches back to store it and publish its localized name through activityTypeName. In the same
 * call it also sets the default distance, without waiting for the lookup.
 * setTrainingPlanAttributes() reads the selected type, duration and distance at the moment it is
 * called. If it runs before the lookup finishes, the exercise gets a null activity type href.
 */
package com.velvadex.android.activity.trainingplan.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.Utils
import com.velvadex.android.config.AppFlavorProvider
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.ua.zenvenix.MeasurementSystem
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.activitytype.ActivityTypeImpl
import com.ua.zenvenix.activitytype.ActivityTypeRef
import com.ua.zenvenix.internal.trainingplan.exercise.TrainingPlanExerciseBuilder
import com.ua.zenvenix.internal.trainingplan.exercise.TrainingPlanExerciseBuilderImpl
import com.ua.zenvenix.internal.trainingplan.recurring.TrainingPlanRecurringBuilder
import com.ua.zenvenix.internal.trainingplan.recurring.TrainingPlanRecurringBuilderImpl
import com.ua.zenvenix.user.UserImpl
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityTypeManager
import unnamed.BaseViewModel
import unnamed.DefaultWrapper
import unnamed.DispatcherProvider
import unnamed.PlanType
import unnamed.TrainingPlanRecurringManager
import com.ua.zenvenix.premium.user.UserManager

class TrainingPlanCustomActivityViewModel @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val activityTypeManagerHelper: ActivityTypeManagerHelper,
    private val userManager: UserManager,
    private val trainingPlanRecurringManager: TrainingPlanRecurringManager,
    private val appFlavorProvider: AppFlavorProvider,
    private val activityTypeManager: ActivityTypeManager,
) : BaseViewModel() {
    private var selectedActivityType: ActivityType? = null
    private val mutableActivityTypeName = DefaultWrapper<String>()
    val activityTypeName: LiveData<String> = mutableActivityTypeName
    var tpBuilder: TrainingPlanRecurringBuilder? = null
        private set
    var exerciseBuilder: TrainingPlanExerciseBuilder? = null
        private set
    /**
     * Stored as a Long and converted to Double when it is passed as the exercise's total duration.
     */
    var customPlanDuration: Long = 5100L
    /**
     * Stays 0.0 until initialize() replaces it with a unit-dependent default.
     */
    var customPlanDistance: Double = 0.0

    /**
    Try to fetch the instance of an ActivityType, returns null if fetching fails
     */
    private fun fetchActivityType(entityId: String) = try {
        // Builds a reference from the bare id and asks the manager to resolve it.
        activityTypeManager.getActivityType(ActivityTypeRef.ActivityTypeUrlBuilder()
            .setId(entityId)
            .build())
    } catch (ex: Exception) {
        // Any failure is logged and turned into null, so initialize() falls back to the helper's
        // selected record type.
        MmfLogger.error(
            TrainingPlanCustomActivityViewModel::class.java,
            "Error fetching default activity type $entityId",
            ex
        )
        null
    }

    fun initialize() {
        viewModelScope.launch {
            val activityType = withContext(dispatcherProvider.io) {
                val defaultActivityTypeId = appFlavorProvider.getTrainingPlansLayout().defaultActivityTypeId
                // The helper's type is used when the flavor has no default id, or when the fetch
                // gives null.
                defaultActivityTypeId?.let { fetchActivityType(it) }
                    ?: activityTypeManagerHelper.selectedRecordActivityType
            }
            // Set on the main thread, where its name is published.
            setSelectedActivityType(activityType)
        }
        // This runs right away, before the launched coroutine has resolved the activity type.
        customPlanDistance = if (isImperial()) {
            // Imperial users get 5 miles converted to meters, and everyone else gets a flat 8000
            // meters.
            Utils.milesToMeters(5f).toDouble()
        } else {
            8000.0
        }
    }

    fun isImperial(): Boolean {
        // With no current user, let yields null, the comparison is false and metric is assumed.
        return userManager.currentUser?.let {
            (it as UserImpl).displayMeasurementSystem
        } == MeasurementSystem.IMPERIAL
    }

    fun setSelectedActivityType(value: ActivityType?) {
        selectedActivityType = value
        // A null value clears the selection but leaves the last published name unchanged.
        value?.run {
            mutableActivityTypeName.value = activityTypeManagerHelper.getNameLocale(this)
        }
    }

    fun setTrainingPlanAttributes(titleText: String) {
        tpBuilder = TrainingPlanRecurringBuilderImpl().apply {
            setType(PlanType.RECURRING)
            setName(titleText)
        }

        exerciseBuilder = TrainingPlanExerciseBuilderImpl().apply {
            // A missing selection passes a null href, because the safe calls end in null.
            setActivityType((selectedActivityType as ActivityTypeImpl?)?.ref?.href)
            setDurationTotal(customPlanDuration.toDouble())
            setDistanceTotal(customPlanDistance)
        }
    }
}
