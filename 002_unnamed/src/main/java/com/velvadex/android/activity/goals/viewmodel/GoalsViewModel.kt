/*
 * Builds the list shown on the goals screen. showGoals fetches the user's goals, keeps the
 * supported ones and fetches each goal's progress concurrently. It then publishes either a header,
 * the goal rows and a footer, or the fixed suggestion items from showEmptyList. Results reach the
 * UI through LiveData for the list, whether goals exist, a loading flag and whether to show the
 * create-goal button. goalsAndProgress is rebuilt on each load and is what
 * extractUserGoalAndProgress reads, so lookups reflect the last finished showGoals call.
 */
package com.velvadex.android.activity.goals.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.velvadex.android.R
import com.velvadex.android.activity.goals.GoalHelper
import com.velvadex.android.activity.goals.GoalsRepository
import com.velvadex.android.activity.goals.model.EmptyListItemModel
import com.velvadex.android.activity.goals.model.GoalListItemFooterModel
import com.velvadex.android.activity.goals.model.GoalListItemModel
import com.velvadex.android.activity.goals.model.GoalModelHelper
import com.velvadex.android.activity.goals.model.SectionHeaderModel
import com.velvadex.android.activity.goals.model.SmallSectionHeaderModel
import com.velvadex.android.common.MmfLogger
import com.ua.zenvenix.internal.usergoal.UserGoal
import com.ua.zenvenix.internal.usergoalprogress.UserGoalProgress
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import com.velvadex.android.activity.goals.model.GoalItemModel

/**
 * View model class for creating list models specific to the goals screen
 */
class GoalsViewModel(
    private val goalsRepository: GoalsRepository,
    private val goalHelper: GoalHelper,
) : ViewModel() {
    companion object {
        /**
         * Returns a factory so the repository and helper can reach the constructor; the unchecked
         * cast assumes the caller requests GoalsViewModel.
         */
        fun provideFactory(
            goalsRepository: GoalsRepository,
            goalHelper: GoalHelper,
        ) = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return GoalsViewModel(goalsRepository, goalHelper) as T
            }
        }
    }


    private val _mutableListLiveData: MutableLiveData<List<GoalItemModel>> = MutableLiveData()
    val listLiveData: LiveData<List<GoalItemModel>> = _mutableListLiveData

    private val _mutableContainsGoalsLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val containsGoalsLiveData: LiveData<Boolean> = _mutableContainsGoalsLiveData

    // Maps a UserGoal to its progress
    private val goalsAndProgress = hashMapOf<UserGoal, UserGoalProgress?>()


    /**
     * Starts false and is only set true when nothing is on screen yet.
     */
    private val mutableIsLoadingGoals: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoadingGoals: LiveData<Boolean> = mutableIsLoadingGoals

    private val mutableShowCreateGoalFab: MutableLiveData<Boolean> = MutableLiveData(false)
    val showCreateGoalFab: LiveData<Boolean> = mutableShowCreateGoalFab


    /**
     * Returns 0 when progress is missing or failed to load; otherwise the percentage is truncated
     * toward zero, so 66.7 becomes 66.
     */
    private fun getProgress(goalProgress: UserGoalProgress?, userGoal: UserGoal): Int {
        return if (goalProgress == null) {
            0
        } else {
            GoalModelHelper.getPercentComplete(userGoal, goalProgress).toInt()
        }
    }

    /**
     * Linear search over the goals from the last completed load; gives (null, null) when no ref id
     * matches, and a found goal can still have null progress if its fetch failed.
     */
    fun extractUserGoalAndProgress(goalId: String): Pair<UserGoal?, UserGoalProgress?> {
        // Find the UserGoal that matches the incoming goalId
        val goal = goalsAndProgress.keys.toList().firstOrNull { it.ref.id == goalId }
        val progress = goal?.let { goalsAndProgress[goal] }
        return Pair(goal, progress)
    }

    /**
     * Sets LiveData values directly, so it must be called on the main thread; it is also the
     * fallback when showGoals finds no supported goals.
     */
    fun showEmptyList() {
        val headerModel: GoalItemModel = SectionHeaderModel(R.string.emptystate_goals)
        val subHeaderModel: GoalItemModel =
            SmallSectionHeaderModel(R.string.emptystate_recommended_goals)
        val emptyModel1: GoalItemModel = EmptyListItemModel(
            R.string.first_goal_suggestion_title,
            R.string.first_goal_suggestion_content
        )
        val emptyModel2: GoalItemModel = EmptyListItemModel(
            R.string.second_goal_suggestion_title,
            R.string.second_goal_suggestion_content
        )
        val emptyModel3: GoalItemModel = EmptyListItemModel(
            R.string.third_goal_suggestion_title,
            R.string.third_goal_suggestion_content
        )
        _mutableContainsGoalsLiveData.value = false
        _mutableListLiveData.value =
            listOf(headerModel, subHeaderModel, emptyModel1, emptyModel2, emptyModel3)
    }

    fun showGoals(daysLeftInWeekText: String) {
        // viewModelScope dispatches on the main thread, so the direct value assignments below are
        // allowed and the async children inherit the same dispatcher.
        viewModelScope.launch {

            // The spinner appears only when no list is shown yet; on a reload the current items
            // stay visible instead.
            mutableIsLoadingGoals.value = listLiveData.value.isNullOrEmpty()
            mutableShowCreateGoalFab.value = listLiveData.value?.firstOrNull { it is GoalListItemModel } != null


            // A failed goals fetch is treated like having no goals and ends in the empty-state
            // list.
            val goalList = try {
                goalsRepository.fetchUserGoals()
            } catch (e: Exception) {
                null
            }?.all?.filter { goal ->
                GoalModelHelper.isSupported(goal)
            } ?: emptyList()

            val goalsAndProgresses = hashMapOf<UserGoal, UserGoalProgress?>()

            // Wait for all of the goal progress calls to finish before populating the screen
            val requests = goalList.map { goal ->
                async {
                    // A failed progress fetch is logged and stored as null, so the goal still
                    // appears with 0 percent.
                    val goalProgress = try {
                        goalsRepository.fetchUserGoalProgress(goal)
                    } catch (e: Exception) {
                        MmfLogger.error(
                            GoalsViewModel::class.java,
                            "Error loading goal progress for goal with ref:${goal.ref.id}"
                        )
                        null
                    }
                    goalsAndProgresses.put(goal, goalProgress)
                }
            }
            requests.awaitAll()

            // Cleared only after every progress request has finished, so lookups made during a
            // load still see the previous results.
            goalsAndProgress.clear()
            var bFavorited = false


            // HashMap iteration order is arbitrary, which is why the rows are sorted afterwards;
            // the !! on ref id and created date throws and ends the coroutine if either is
            // missing.
            val mutableListItems = goalsAndProgresses.keys.map { goal ->
                val isFavorite = goalHelper.favoriteGoalId == goal.ref.id
                if (isFavorite) bFavorited = true

                goalsAndProgress[goal] = goalsAndProgresses[goal]
                GoalListItemModel(
                    goal.ref.id!!,
                    goal.createdDate!!,
                    goalHelper.buildGoalItemDescriptionString(goal),
                    goalHelper.buildGoalStatusString(goal, goalsAndProgress[goal]),
                    getProgress(goalsAndProgresses[goal], goal),
                    goalHelper.buildStartWeek(goal),
                    isFavorite
                )
            }.toMutableList<GoalItemModel>()

            // sort by creation date, oldest first
            mutableListItems.sortBy { (it as GoalListItemModel).createdDate.time }


            // Tests the filtered goal list, not the built rows.
            if (goalList.isEmpty()) {
                showEmptyList()
            } else {
                // If there is no favorite in the list we set the first item to be favorite
                if (!bFavorited && mutableListItems[0] is GoalListItemModel) {
                    val model: GoalListItemModel = mutableListItems[0] as GoalListItemModel
                    model.isFavorite = true
                    goalHelper.saveFavoriteGoalId(model.goalId)
                }

                // Valid goal list exists
                val headerModel: GoalItemModel =
                    SectionHeaderModel(R.string.this_weeks_goal, daysLeftInWeekText)
                // Header and footer are added after sorting because the sort casts every element
                // to GoalListItemModel and would fail on them.
                mutableListItems.add(0, headerModel)
                mutableListItems.add(GoalListItemFooterModel())

                _mutableContainsGoalsLiveData.value = true
                _mutableListLiveData.value = mutableListItems
            }

            // Recomputed from the list just published, so the button shows only when at least one
            // goal row exists.
            mutableShowCreateGoalFab.value = listLiveData.value?.firstOrNull { it is GoalListItemModel } != null
            mutableIsLoadingGoals.value = false

        }
    }
}
