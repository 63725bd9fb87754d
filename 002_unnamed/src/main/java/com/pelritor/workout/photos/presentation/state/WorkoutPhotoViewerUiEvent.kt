package com.pelritor.workout.photos.presentation.state

/** What the user does on the workout photo viewer. */
interface WorkoutPhotoViewerUiEvent {
    data class PageChanged(val page: Int) : WorkoutPhotoViewerUiEvent

    object CloseClicked : WorkoutPhotoViewerUiEvent

    object DeleteClicked : WorkoutPhotoViewerUiEvent

    object ShareClicked : WorkoutPhotoViewerUiEvent
}
