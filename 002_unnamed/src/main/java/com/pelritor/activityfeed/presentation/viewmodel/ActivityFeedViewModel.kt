/*
 * Holds the activity feed screen for its three tabs. initialize and dispatch choose the tab and
 * turn user actions into FeedRepository calls. Results land in a single UiState flow, while
 * one-off navigation and error signals go out on the effects flow. load fetches a tab's story
 * list, enriches each workout story through storyItem, and records a TabState for that tab beside
 * its stories. Local edits go through editStories and rewrite every loaded tab's list. Every state
 * change uses MutableStateFlow.update, so coroutines that finish concurrently do not overwrite
 * each other's copies.
 */
package com.pelritor.activityfeed.presentation.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelritor.activityfeed.domain.model.FeedTab
import com.pelritor.activityfeed.domain.model.TabErrorState
import com.pelritor.activityfeed.domain.model.TabIdleState
import com.pelritor.activityfeed.domain.model.TabLoadingState
import com.pelritor.activityfeed.domain.model.TabState
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import com.ua.zenvenix.activitystory.ActivityStoryListRef
import com.ua.zenvenix.activitystory.ActivityStoryWorkoutObject
import com.ua.zenvenix.activitystory.`object`.ActivityStoryWorkoutObjectImpl
import com.ua.zenvenix.workout.WorkoutImpl
import com.ua.zenvenix.workout.WorkoutRef
import com.velvadex.android.R
import com.velvadex.android.activity.feed.FeedRepository
import com.velvadex.android.activity.feed.model.FeedStory
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.Action
import unnamed.DeletePostAction
import unnamed.DeleteWorkoutAction
import unnamed.EditWorkoutAction
import unnamed.FeedEffect
import unnamed.FeedStoryItem
import unnamed.NavigationReselectedAction
import unnamed.OpenStoryDetailEffect
import unnamed.OpenWorkoutDetailEffect
import unnamed.OpenWorkoutEditEffect
import unnamed.RefreshFeedAction
import unnamed.RemoveStoryAction
import unnamed.ReportPostAction
import unnamed.SelectTabAction
import unnamed.ShowDeleteWorkoutErrorEffect
import unnamed.ShowPrivacyErrorEffect
import unnamed.ShowStoryOptionsEffect
import unnamed.UpdatePrivacyAction
import unnamed.UpdateStoryAction
import unnamed.UserManager2
import unnamed.WorkoutEditTarget

/**
 * The activity feed: each tab's stories, loaded through FeedRepository, and the tab shown.
 */
@HiltViewModel
class ActivityFeedViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val feedRepository: FeedRepository,
    private val userManager: UserManager2
) : ViewModel() {

    /**
     * A tab missing from stories has never loaded successfully, and initialize relies on that to
     * decide whether to load. tabStates and stories are kept separately, so a failed reload leaves
     * the tab's earlier stories next to its TabErrorState.
     */
    data class UiState(
        val selectedTab: FeedTab = FeedTab.FRIENDS,
        val communityTabLabel: String = "",
        val tabStates: Map<FeedTab, TabState> = emptyMap(),
        val stories: Map<FeedTab, List<FeedStoryItem>> = emptyMap()
    )

    /**
     * The community label is read from resources once, when the view model is built.
     */
    private val state = MutableStateFlow(UiState(communityTabLabel = context.getString(R.string.feed_tab_community)))
    val uiState: StateFlow<UiState> = state.asStateFlow()

    /**
     * With replay 0, an effect emitted while nothing collects is dropped. With a collector, up to
     * 8 effects can wait in the buffer; beyond that, tryEmit returns false and emit suspends.
     */
    private val effectFlow = MutableSharedFlow<FeedEffect>(extraBufferCapacity = 8)
    val effects: SharedFlow<FeedEffect> = effectFlow.asSharedFlow()

    /** true while the feed shows its top, so the host's tab strip is shown. */
    private val scrolling = MutableStateFlow(true)
    /**
     * Starts true because the feed opens at its top.
     */
    val toolbarScrolling: StateFlow<Boolean> = scrolling.asStateFlow()

    /** Opens [tab]; a new workout (a workout reference came in) reloads it even when loaded. */
    fun initialize(tab: FeedTab, reload: Boolean) {
        /**
         * The tab is selected first; the load check then reads the updated state. For example,
         * initialize(ME, false) after ME has loaded only switches tabs, while the first visit or
         * reload = true also calls load(ME).
         */
        state.update { it.copy(selectedTab = tab) }
        if (reload || tab !in state.value.stories) load(tab)
    }

    fun dispatch(action: Action) {
        // The tab is captured when the action arrives, so the reload after a privacy change
        // targets this tab even if the user has switched tabs since.
        val tab = state.value.selectedTab
        when (action) {
            // Both actions reload the shown tab, whether or not it is already loaded.
            RefreshFeedAction, NavigationReselectedAction -> load(tab)
            is SelectTabAction -> initialize(action.tab, false)
            is UpdateStoryAction -> editStories { items ->
                items.map { if (it.story?.id == action.story.id) it.copy(story = action.story) else it }
            }
            is RemoveStoryAction -> removeStory(action.storyId)
            is ReportPostAction -> action.item.reportTarget?.let { story ->
                viewModelScope.launch { runCatching { feedRepository.reportStory(story) } }
            }
            is DeletePostAction -> action.item.story?.let { story ->
                viewModelScope.launch {
                    // The story is removed only after the repository call succeeds, and it leaves
                    // every tab's list that holds it; on failure the lists stay unchanged.
                    runCatching { feedRepository.deleteStory(story) }.onSuccess { removeStory(story.id) }
                        .onFailure { effectFlow.emit(ShowDeleteWorkoutErrorEffect) }
                }
            }
            is DeleteWorkoutAction -> workoutRef(action.story)?.let { ref ->
                viewModelScope.launch {
                    // The row is removed only when the item carries a story id. An item with no
                    // story keeps its row even after the workout is deleted.
                    runCatching { feedRepository.deleteWorkout(ref) }
                        .onSuccess { action.story.story?.id?.let(::removeStory) }
                        .onFailure { effectFlow.emit(ShowDeleteWorkoutErrorEffect) }
                }
            }
            // The form takes the workout's info (with its route) from the memory cache, by the id it was put under.
            is EditWorkoutAction -> action.item.story?.let { story ->
                viewModelScope.launch {
                    // A failing repository call becomes null. The edit form opens only when both
                    // the id and the activity type are present; otherwise the action ends without
                    // an effect.
                    val edit = runCatching { feedRepository.generateWorkoutInfoWithRoute(FeedStory(story)) }.getOrNull()
                    val id = edit?.workoutInfoId
                    val type = edit?.activityType
                    if (id != null && type != null) effectFlow.emit(OpenWorkoutEditEffect(WorkoutEditTarget(id, type)))
                }
            }
            is UpdatePrivacyAction -> action.item.story?.let { story ->
                viewModelScope.launch {
                    runCatching {
                        // Workout stories go through the workout privacy call wrapped in a
                        // FeedStory. Any other object type goes through the status privacy call
                        // with the raw story.
                        if (story.getObject() is ActivityStoryWorkoutObject) {
                            feedRepository.updateWorkoutPrivacy(FeedStory(story), action.privacy)
                        } else {
                            feedRepository.updateStatusPrivacy(story, action.privacy)
                        }
                    }.onSuccess { load(tab) }.onFailure { effectFlow.emit(ShowPrivacyErrorEffect) }
                }
            }
        }
    }

    /** A tap on a row opens the workout of a workout story, else the story. */
    fun onStoryClicked(item: FeedStoryItem, position: Int) {
        // tryEmit never suspends, so click handlers can call it directly; when the buffer is full
        // or no one collects, the click's effect is lost.
        effectFlow.tryEmit(
            if (item.isLocalWorkout || item.story?.getObject() is ActivityStoryWorkoutObject) {
                // A local workout row counts as a workout even when its story object is not a
                // workout object.
                OpenWorkoutDetailEffect(item, position)
            } else {
                OpenStoryDetailEffect(item, position)
            }
        )
    }

    fun onStoryOptionsClicked(item: FeedStoryItem, position: Int) {
        effectFlow.tryEmit(ShowStoryOptionsEffect(item, position))
    }

    fun onFeedScrolled(atTop: Boolean) {
        scrolling.value = atTop
    }

    private fun load(tab: FeedTab) {
        // The loading state is set synchronously, before the fetch starts. Two loads of the same
        // tab run side by side, and whichever finishes last decides the tab's state and stories.
        state.update { it.copy(tabStates = it.tabStates + (tab to TabLoadingState)) }
        viewModelScope.launch {
            runCatching {
                // A null list becomes empty, so the tab shows as loaded with no stories. A story
                // that is not an ActivityStoryImpl throws inside runCatching, which puts the whole
                // tab in TabErrorState.
                feedRepository.getActivityStoryList(ActivityStoryListRef(feedHref(tab)))?.getAll().orEmpty()
                    .map { storyItem(it as ActivityStoryImpl) }
            }.onSuccess { items ->
                state.update { it.copy(tabStates = it.tabStates + (tab to TabIdleState), stories = it.stories + (tab to items)) }
            }.onFailure { error ->
                state.update { it.copy(tabStates = it.tabStates + (tab to TabErrorState(error))) }
            }
        }
    }

    /** A workout story's row also gets its workout (whose name is the row's text when the story has no template) and routine. */
    private suspend fun storyItem(story: ActivityStoryImpl): FeedStoryItem {
        // Stories whose object is not a workout skip the extra fetch.
        if (story.getObject() !is ActivityStoryWorkoutObject) return FeedStoryItem(story)
        // A failed fetch still keeps the row, just without a workout or template. Each workout
        // story adds one sequential call to the tab's load time.
        val feedStory = runCatching { feedRepository.loadAdditionalWorkoutInfo(story, true) }.getOrNull()
        return FeedStoryItem(story, workout = feedStory?.workout, fitnessSessionTemplate = feedStory?.fitnessSessionTemplate)
    }

    /**
     * Matches by story id across all tabs; a row with no story has a null id, so it is never
     * removed here.
     */
    private fun removeStory(storyId: String) = editStories { items -> items.filter { it.story?.id != storyId } }

    /**
     * Applies the edit to every tab's list, so a story shown in both FRIENDS and ME changes in
     * both.
     */
    private fun editStories(edit: (List<FeedStoryItem>) -> List<FeedStoryItem>) =
        state.update { it.copy(stories = it.stories.mapValues { (_, items) -> edit(items) }) }

    /**
     * Uses the workout reference from the story's workout object first, then the attached
     * workout's own reference. When neither exists the result is null and DeleteWorkoutAction does
     * nothing.
     */
    private fun workoutRef(item: FeedStoryItem): WorkoutRef? =
        (item.story?.getObject() as? ActivityStoryWorkoutObjectImpl)?.getWorkoutRef()
            ?.let { WorkoutRef(it.id, -1, it.href, 0) }
            ?: (item.workout as WorkoutImpl?)?.getRef()

    /** A tab's stories: everyone's, the user's and their friends' (feed_type=user) or the user's own (feed_type=actor). */
    private fun feedHref(tab: FeedTab): String {
        // The current user is read on each load, so a change of user shows up at the next load.
        val userId = userManager.getCurrentUserRef()?.id
        return when (tab) {
            // The community feed carries no feed filter in its query.
            FeedTab.COMMUNITY -> "/v7.2/activity_story/"
            FeedTab.FRIENDS -> "/v7.2/activity_story/?feed_type=user&feed_id=$userId"
            FeedTab.ME -> "/v7.2/activity_story/?feed_type=actor&feed_id=$userId"
        }
    }
}
