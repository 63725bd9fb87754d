/*
 * Share composer state snapshot holding pages, current page index, options, stats, route points
 * and sharing flags.
 */
package unnamed

data class Ready(
    val pages: List<*>,
    val currentPage: Int,
    val options: List<*>,
    val enabledOptions: Set<*>,
    val hasImages: Boolean,
    val hasMap: Boolean,
    val stats: List<*>,
    val routePoints: List<*>,
    val garminSourceName: String?,
    val isPublic: Boolean,
    val sharingInProgress: Boolean
) : ShareComposerState
