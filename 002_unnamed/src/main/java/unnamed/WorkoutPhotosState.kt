package unnamed

/** What the workout photos screen shows. */
sealed interface WorkoutPhotosUiState

/** Before initialize. */
object InitialPhotosState : WorkoutPhotosUiState

data class WorkoutPhotosState(
    val photos: PhotoSelection,
    /** The card's three stat slots, EMPTY where none is chosen. */
    val selectedStats: List<ShareComposerStat>,
    val availableStats: List<ShareComposerStat>,
    val selectedTab: WorkoutPhotosTab,
    val selectedIndex: Int,
    /** The stat slot that the next tapped stat fills, if one was picked. */
    val movingIndex: Int?,
    val isAddSheetPresented: Boolean,
    val isRemoveConfirmPresented: Boolean,
) : WorkoutPhotosUiState

enum class WorkoutPhotosTab {
    Photos,
    Stats,
}

/** The workout's photos in order, and the one that is its cover. */
data class PhotoSelection(
    val photos: List<String>,
    val coverPhotoUri: String?,
)

/** What adding photos to a selection came to. */
sealed interface PhotoAddResult

/** Every new photo was added. */
data class SelectionAddedChange(val newSelection: PhotoSelection) : PhotoAddResult

/** Some photos were added, the rest did not fit. */
data class SelectionAddedPartial(val newSelection: PhotoSelection) : PhotoAddResult

/** Nothing could be added. */
object SelectionNone : PhotoAddResult
