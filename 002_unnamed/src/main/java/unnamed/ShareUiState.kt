package unnamed

import android.graphics.Bitmap

/** What the workout share screen shows: [InitialState], [LoadingState] or the card pages ([ShareReadyState]). */
sealed interface ShareUiState

object LoadingState : ShareUiState

/** One page of the workout share carousel. */
sealed interface ShareItem {
    val variant: WorkoutCardVariant
}

/** A card drawn and ready to share. */
data class SnapshotItem(override val variant: WorkoutCardVariant, val bitmap: Bitmap) : ShareItem

/** The user-image card while there is no photo: sharing it opens the photo picker. */
data class NeedsPhotoItem(override val variant: WorkoutCardVariant, val bitmap: Bitmap?) : ShareItem

/** A card still being drawn. */
data class PlaceholderItem(override val variant: WorkoutCardVariant) : ShareItem

/** What the share button does for the selected page. */
enum class ShareButtonState {
    SHARE,
    NEEDS_PHOTO,
    UNAVAILABLE,
}
