package unnamed

/** What the original workout share screen shows: loading, nothing to share, or the preview. */
sealed interface WorkoutShareScreenState

object ShareLoading : WorkoutShareScreenState

object ShareNoContent : WorkoutShareScreenState

/** The share pages with the page shown, the options offered and those enabled on it. */
data class SharePreview(
    val pages: List<SharePage>,
    val currentPage: Int,
    val options: List<ShareOption>,
    val enabledOptions: Set<ShareOption>,
    val hasPhotos: Boolean,
    val hasRoute: Boolean,
    val attribution: String?,
    val routePoints: List<TrackPoint>,
    val stats: List<ShareComposerStat>,
    val isPublic: Boolean,
    val isSharing: Boolean,
) : WorkoutShareScreenState

/** A page of the original share screen. */
sealed interface SharePage

data class PhotoPage(val url: String) : SharePage

object MapPage : SharePage

object StatsPage : SharePage

object SummaryPage : SharePage
