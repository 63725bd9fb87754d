package com.pelritor.workout.photos.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelritor.workout.photos.domain.usecase.RemoveWorkoutPhotoUseCase
import com.ua.zenvenix.activitystory.ActivityStory
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.Action
import unnamed.FeatureLogger
import unnamed.FinishAction
import unnamed.PhotoListBackEvent
import unnamed.PhotoListEvent
import unnamed.PhotoListState
import unnamed.PhotoSelectedEvent
import unnamed.WorkoutPhotoItem
import unnamed.WorkoutPhotoListHeader
import unnamed.WorkoutPhotoListResultPayload

/**
 * State holder of the workout photo list: the story's photos, each removable from the story on
 * the user's own workout. It finishes with the updated story as its result.
 */
class WorkoutPhotoListViewModel @Inject constructor(
    private val removeWorkoutPhoto: RemoveWorkoutPhotoUseCase,
    private val featureLogger: FeatureLogger,
) : ViewModel() {

    private var currentStory: ActivityStory? = null

    // One removal at a time, each on the list and story that the one before it left.
    private val removals = Mutex()

    private val _state = MutableStateFlow<PhotoListState?>(null)
    val state: StateFlow<PhotoListState?> = _state.asStateFlow()

    private val _effects = MutableSharedFlow<Action>(extraBufferCapacity = 16)
    val effects: SharedFlow<Action> = _effects.asSharedFlow()

    /** Runs once per view model; a configuration change keeps the list as it stands. */
    fun initialize(story: ActivityStory?, photos: List<WorkoutPhotoItem>, header: WorkoutPhotoListHeader) {
        if (_state.value != null) return
        currentStory = story
        // Photos can only be removed from a story that is there, and only by its owner.
        _state.value = PhotoListState(header, photos, header.isCurrentUsersWorkout && story != null)
    }

    fun onEvent(event: PhotoListEvent) {
        when (event) {
            is PhotoSelectedEvent -> removePhoto(event.index)
            PhotoListBackEvent -> send(FinishAction(WorkoutPhotoListResultPayload(currentStory, false)))
        }
    }

    private fun removePhoto(index: Int) {
        val tapped = _state.value?.photos?.getOrNull(index) ?: return
        viewModelScope.launch {
            removals.withLock {
                val state = _state.value ?: return@launch
                val story = currentStory ?: return@launch
                if (!state.enabled) return@launch
                // The tapped photo where it stands now: an earlier removal may have moved it.
                val at = state.photos.indexOfFirst { it === tapped }
                if (at < 0) return@launch
                val outcome = removeWorkoutPhoto.removeWorkoutPhoto(story, at)
                outcome.onSuccess { updated ->
                    currentStory = updated
                    val photos = state.photos.toMutableList()
                    photos.removeAt(at)
                    // The last photo gone closes the list, with no story to hand back.
                    if (photos.isEmpty()) {
                        send(FinishAction(WorkoutPhotoListResultPayload(null, true)))
                    } else {
                        _state.value = PhotoListState(state.info, photos, state.enabled)
                    }
                }
                outcome.exceptionOrNull()?.let {
                    featureLogger.error("WorkoutPhotoListVM", "patchActivityStory failed", it)
                }
            }
        }
    }

    private fun send(action: Action) {
        viewModelScope.launch { _effects.emit(action) }
    }
}
