package com.pelritor.workout.photos.domain.usecase

import javax.inject.Inject
import unnamed.PhotoSelection

/** Makes a photo of the selection its cover: the cover goes first, the others keep their order. */
class MakeCoverPhotoUseCase @Inject constructor() {
    operator fun invoke(selection: PhotoSelection, coverUri: String): PhotoSelection {
        if (coverUri !in selection.photos) return selection
        return PhotoSelection(listOf(coverUri) + (selection.photos - coverUri), coverUri)
    }
}
