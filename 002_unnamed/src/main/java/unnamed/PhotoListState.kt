package unnamed

/** The workout photo list: its header, its photos, and whether the user may remove them. */
data class PhotoListState(
    val info: WorkoutPhotoListHeader,
    val photos: List<WorkoutPhotoItem>,
    val enabled: Boolean,
)

/** What the user does on the workout photo list. */
sealed interface PhotoListEvent

/** The photo at [index] was picked for removal. */
data class PhotoSelectedEvent(val index: Int) : PhotoListEvent

object PhotoListBackEvent : PhotoListEvent
