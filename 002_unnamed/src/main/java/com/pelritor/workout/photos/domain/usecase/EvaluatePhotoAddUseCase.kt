/*
 * Computes the selection after adding picked URIs, keeping it within the configured maximum.
 */
package com.pelritor.workout.photos.domain.usecase

import javax.inject.Inject
import unnamed.PhotoAddResult
import unnamed.PhotoSelection
import unnamed.PhotoSlotConfig
import unnamed.SelectionAddedChange
import unnamed.SelectionAddedPartial
import unnamed.SelectionNone

/** Adds picked photos to a selection up to the slot limit, leaving out blanks and photos already in it. */
class EvaluatePhotoAddUseCase @Inject constructor(
    private val slotConfig: PhotoSlotConfig,
) {
    operator fun invoke(selection: PhotoSelection, uris: List<String>): PhotoAddResult {
        val candidates = uris.filter { it.isNotBlank() && it !in selection.photos }.distinct()
        // A selection already past the maximum clamps to 0 free slots, so nothing is added.
        val free = (slotConfig.maxPhotos - selection.photos.size).coerceAtLeast(0)
        val added = candidates.take(free)
        if (added.isEmpty()) return SelectionNone
        val photos = selection.photos + added
        // An existing cover is kept; otherwise the first photo of the combined list becomes the
        // cover.
        val newSelection = PhotoSelection(photos, selection.coverPhotoUri ?: photos.first())
        // Example: maximum 5, 3 photos and 4 new URIs give 2 free slots and 2 added, so the result
        // is partial.
        return if (added.size < candidates.size) SelectionAddedPartial(newSelection) else SelectionAddedChange(newSelection)
    }
}
