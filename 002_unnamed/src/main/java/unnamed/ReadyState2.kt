package unnamed

data class ReadyState2(
    val cards: List<Any>,
    val currentIndex: Int,
    val shareAction: ShareAction,
    val sharingInProgress: Boolean,
    val routePoints: List<Any>
) : ShareState {
    /**
     * This overrides the data-class default, so the printed name is Ready rather than ReadyState2.
     */
    override fun toString(): String =
        "Ready(cards=$cards, currentIndex=$currentIndex, shareAction=$shareAction, " +
                "sharingInProgress=$sharingInProgress, routePoints=$routePoints)"
}
