/*
 * Holds the selected ChallengeType in one private LiveData, from which four check-mark flags
 * derive, one per type. The four titles are resolved once from the application at construction.
 * handleCreateFriendChallengeModel seeds the selection from the create flow, while the four tap
 * handlers share select, which updates the selection and then fires dismissEvent.
 */
package com.velvadex.android.activity.challenge.friendchallenge.viewmodel

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.velvadex.android.activity.challenge.friendchallenge.model.ChallengeType
import com.velvadex.android.activity.challenge.model.CreateFriendChallengeModel
import com.velvadex.android.config.BaseApplication
import unnamed.EventLiveData

/**
 * The select-workout-type screen of the friend challenge create flow: one row per challenge type,
 * the chosen one checked; a tap selects that type and closes the screen.
 */
class FriendChallengeSelectWorkoutTypeViewModel(application: BaseApplication) : AndroidViewModel(application) {

    /**
     * Has no value until a model or a tap sets it, so the mapped flags emit nothing before then.
     */
    private val mutableSelectedWorkoutType = MutableLiveData<ChallengeType>()
    val selectedWorkoutType: LiveData<ChallengeType> = mutableSelectedWorkoutType
    val dismissEvent = EventLiveData<Void>()

    /**
     * The sense is inverted: true hides the mark. For example, choosing DISTANCE gives true,
     * false, true, true for workouts, distance, calories and time.
     */
    val isMostWorkoutsCheckInvisible: LiveData<Boolean> = selectedWorkoutType.map { it != ChallengeType.WORKOUTS }
    val isMostDistanceCheckInvisible: LiveData<Boolean> = selectedWorkoutType.map { it != ChallengeType.DISTANCE }
    val isMostCaloriesCheckInvisible: LiveData<Boolean> = selectedWorkoutType.map { it != ChallengeType.CALORIES }
    val isMostTimeCheckInvisible: LiveData<Boolean> = selectedWorkoutType.map { it != ChallengeType.WORKOUT_TIME }

    val mostWorkoutsTitleText: String = ChallengeType.WORKOUTS.getString(application)
    val mostDistanceTitleText: String = ChallengeType.DISTANCE.getString(application)
    val mostCaloriesTitleText: String = ChallengeType.CALORIES.getString(application)
    val mostTimeTitleText: String = ChallengeType.WORKOUT_TIME.getString(application)

    /** Checks the type the create flow holds, without closing the screen. */
    fun handleCreateFriendChallengeModel(model: CreateFriendChallengeModel) {
        mutableSelectedWorkoutType.value = model.challengeType
    }

    fun handleMostWorkoutSelected() = select(ChallengeType.WORKOUTS)

    fun handleMostDistanceSelected() = select(ChallengeType.DISTANCE)

    fun handleMostCaloriesSelected() = select(ChallengeType.CALORIES)

    fun handleMostTimeSelected() = select(ChallengeType.WORKOUT_TIME)

    /**
     * The selection is set before the event fires, so the new type is already in place when the
     * dismiss observer runs.
     */
    private fun select(type: ChallengeType) {
        mutableSelectedWorkoutType.value = type
        dismissEvent.call()
    }
}
