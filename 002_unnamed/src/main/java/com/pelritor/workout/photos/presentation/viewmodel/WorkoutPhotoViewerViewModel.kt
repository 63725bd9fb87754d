/*
 * Holds the viewer's screen state as a loading placeholder until the first load turns it into a
 * PhotoViewerState; every later change goes through update, which does nothing while the state is
 * still loading. User events reach onEvent, which either rewrites the state or sends one-off
 * effects through send. Two collectors started in init keep the story current: privacy updates
 * replace it and set privacyUpdated, and refresh signals fetch it again by its ref. A photo is
 * dropped from the list only after the use case succeeds, so a failed removal leaves the viewer as
 * it was.
 */
package com.pelritor.workout.photos.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelritor.workout.photos.domain.usecase.RefreshStoryUseCase
import com.pelritor.workout.photos.domain.usecase.RemovePhotoAtIndexUseCase
import com.pelritor.workout.photos.presentation.state.WorkoutPhotoViewerUiEvent
import com.ua.zenvenix.activitystory.ActivityStory
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.ConfirmDeleteRequest
import unnamed.Effect
import unnamed.FeatureLogger
import unnamed.FinishEvent
import unnamed.LikeCommentGateway
import unnamed.PhotoDeletedEffect
import unnamed.PhotoDialogConfirmed
import unnamed.PhotoShareEffect
import unnamed.PhotoViewerLoadingState
import unnamed.PhotoViewerState
import unnamed.PrivacyUpdateSignal
import unnamed.SwipeEffect
import unnamed.WorkoutHeaderGateway
import unnamed.WorkoutPhotoViewerResultPayload
import unnamed.WorkoutPhotoViewerScreenState
import unnamed.WorkoutPhotoViewerState

/**
 * State holder of the workout photo viewer: the photos of a story one at a time, the photo shown
 * removable from the story when the viewer is editable. The story follows likes, comments and
 * privacy changes made while it is open; it finishes with the story as its result.
 */
class WorkoutPhotoViewerViewModel @Inject constructor(
    val removePhotoUseCase: RemovePhotoAtIndexUseCase,
    private val refreshStory: RefreshStoryUseCase,
    private val workoutHeaderGateway: WorkoutHeaderGateway,
    likeCommentGateway: LikeCommentGateway,
    privacyUpdateSignal: PrivacyUpdateSignal,
    val logger: FeatureLogger,
) : ViewModel() {

    /**
     * Starts as PhotoViewerLoadingState, which is what lets load run once and only once.
     */
    private val _state = MutableStateFlow<WorkoutPhotoViewerScreenState>(PhotoViewerLoadingState)
    val stateFlow: StateFlow<WorkoutPhotoViewerScreenState> = _state.asStateFlow()

    /**
     * Effects have no replay, so one emitted while nothing collects is lost; the buffer of 16
     * keeps emit from waiting on a slow collector.
     */
    private val _events = MutableSharedFlow<Effect>(extraBufferCapacity = 16)
    val events: SharedFlow<Effect> = _events.asSharedFlow()

    /**
     * Null while loading, so onEvent, removePhoto, reloadStory and update all do nothing before
     * load.
     */
    val currentState: PhotoViewerState?
        get() = _state.value as? PhotoViewerState

    init {
        viewModelScope.launch {
            // A null story keeps the one shown, but privacyUpdated is still set and goes back in
            // the finish result.
            privacyUpdateSignal.updates.collect { story ->
                update { it.copy(activityStory = story ?: it.activityStory, privacyUpdated = true) }
            }
        }
        viewModelScope.launch {
            // Before load, reloadStory finds no story ref and returns at once.
            likeCommentGateway.storyRefreshSignal.collect { reloadStory() }
        }
    }

    /** Runs once per view model; a configuration change keeps the viewer as it stands. */
    fun load(input: WorkoutPhotoViewerState) {
        if (_state.value !is PhotoViewerLoadingState) return
        _state.value = PhotoViewerState(
            photos = input.photos,
            index = 0,
            activityStory = input.activityStory,
            info = input.header,
            editable = input.editable,
            feedPosition = input.feedPosition,
            privacyUpdated = false,
        )
        // Without a header from the caller, the workout's own name and date are looked up.
        val workoutRef = input.workoutRef
        // The lookup needs both a missing header and a workout ref; with neither, info stays null.
        if (input.header == null && workoutRef != null) {
            viewModelScope.launch {
                workoutHeaderGateway.fetchHeader(workoutRef)
                    .onSuccess { header -> update { it.copy(info = header) } }
                    .onFailure { logger.warn("WorkoutPhotoViewerVM", "fetchHeader failed", it) }
            }
        }
    }

    fun onEvent(event: WorkoutPhotoViewerUiEvent) {
        // Events that arrive before load are ignored.
        val state = currentState ?: return
        when (event) {
            is WorkoutPhotoViewerUiEvent.PageChanged -> if (event.page != state.index) {
                // Only a real page change gets here; the swipe effect carries the story id, null
                // when there is no story.
                update { it.copy(index = event.page) }
                send(SwipeEffect(event.page, state.photos.size, state.activityStory?.ref?.id))
            }
            WorkoutPhotoViewerUiEvent.CloseClicked -> send(
                FinishEvent(WorkoutPhotoViewerResultPayload(state.activityStory, state.feedPosition, state.privacyUpdated, false)),
            )
            WorkoutPhotoViewerUiEvent.DeleteClicked -> if (state.editable) send(ConfirmDeleteRequest)
            // Removes the page shown when the dialog is confirmed, not when delete was tapped.
            PhotoDialogConfirmed -> removePhoto(state.index)
            // Sharing needs a story; without one the tap does nothing.
            WorkoutPhotoViewerUiEvent.ShareClicked -> state.activityStory?.let { send(PhotoShareEffect(it)) }
        }
    }

    private fun removePhoto(index: Int) {
        // Without a story there is nothing to remove from, so the list stays as it is.
        val story = currentState?.activityStory ?: return
        viewModelScope.launch {
            val result = removePhotoUseCase.removePhotoAtIndex(story, index)
            result.onSuccess { updatedStory ->
                val state = currentState ?: return@onSuccess
                if (index !in state.photos.indices) return@onSuccess
                // Example: with 3 photos, removing index 2 leaves 2 and shows index 1; removing
                // index 0 keeps index 0, now the former second photo.
                val photos = state.photos.toMutableList()
                photos.removeAt(index)
                // Sent before either the finish or the new state, including when the last photo
                // goes.
                send(PhotoDeletedEffect)
                if (photos.isEmpty()) {
                    // Removing the last photo closes the viewer, with no story but the feed position and privacy flag.
                    send(FinishEvent(WorkoutPhotoViewerResultPayload(null, state.feedPosition, state.privacyUpdated, true)))
                } else {
                    // Removing the last of the list shows the one before it; otherwise the next photo moves into its place.
                    _state.value = state.copy(
                        photos = photos,
                        index = index.coerceAtMost(photos.size - 1),
                        activityStory = updatedStory ?: state.activityStory,
                    )
                }
            }.onFailure { logger.error("WorkoutPhotoViewerVM", "removePhotoAtIndex failed", it) }
        }
    }

    private suspend fun reloadStory() {
        val ref = currentState?.activityStory?.ref ?: return
        // Only a non-null refreshed story replaces the one shown; a null success keeps it.
        refreshStory.refreshStory(ref.id, ref.href)
            .onSuccess { story -> if (story != null) update { it.copy(activityStory = story) } }
            .onFailure { logger.warn("WorkoutPhotoViewerVM", "refreshStory failed", it) }
    }

    private inline fun update(transform: (PhotoViewerState) -> PhotoViewerState) {
        // A transform asked for while loading is dropped, not queued.
        val state = currentState ?: return
        _state.value = transform(state)
    }

    private fun send(effect: Effect) {
        // Each effect is emitted in its own coroutine, so callers never suspend to send one.
        viewModelScope.launch { _events.emit(effect) }
    }
}
