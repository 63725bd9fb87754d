package com.pelritor.workout.photos.domain.usecase

import javax.inject.Inject
import unnamed.PhotoSelection

/** Takes the photo at an index out of the selection; when it was the cover, the first photo left becomes the cover. */
class RemovePhotoFromSelectionUseCase @Inject constructor() {
    operator fun invoke(selection: PhotoSelection, index: Int): PhotoSelection {
        val removed = selection.photos.getOrNull(index) ?: return selection
        val photos = selection.photos.filterIndexed { i, _ -> i != index }
        val cover = selection.coverPhotoUri.takeIf { it != removed && it in photos } ?: photos.firstOrNull()
        return PhotoSelection(photos, cover)
    }
}
