/*
 * Builds the exporter's call from a selection and the stats to show, and returns the exporter's
 * Result as is.
 */
package com.pelritor.workout.photos.domain.usecase

import javax.inject.Inject
import unnamed.ComposerImageExporter
import unnamed.PhotoSelection
import unnamed.PhotoSlot
import unnamed.ShareComposerStat
import unnamed.ShareStatType
import unnamed.SlotState

/** Composes the cover photo with the chosen stats and the brand into one image, saved by the exporter. */
class ExportComposedImageUseCase @Inject constructor(
    private val exporter: ComposerImageExporter,
) {
    class Input(
        val selection: PhotoSelection,
        val statOptions: List<ShareComposerStat>,
        val brandingText: String,
        val brandIconRes: Int,
    )

    /**
     * The background falls back to the first photo and is null for an empty selection. Each stat
     * becomes a slot in the same order: EMPTY for EMPTY-type stats, FILLED otherwise.
     */
    suspend operator fun invoke(input: Input): Result<Unit> = exporter.composeImage(
        backgroundUri = input.selection.coverPhotoUri ?: input.selection.photos.firstOrNull(),
        slots = input.statOptions.map { stat ->
            PhotoSlot(stat.value, stat.label, if (stat.type == ShareStatType.EMPTY) SlotState.EMPTY else SlotState.FILLED)
        },
        brandName = input.brandingText,
        brandLogoRes = input.brandIconRes,
    )
}
