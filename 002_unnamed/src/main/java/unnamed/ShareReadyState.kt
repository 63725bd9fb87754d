package unnamed

data class ShareReadyState(
    val items: List<ShareItem>,
    val selectedIndex: Int,
    val buttonState: ShareButtonState,
    val isBusy: Boolean,
    val userText: String?
) : ShareUiState {
    /**
     * This overrides the data-class default, so the printed name is Ready rather than ShareReadyState.
     */
    override fun toString(): String =
        "Ready(items=$items, selectedIndex=$selectedIndex, buttonState=$buttonState, " +
                "isBusy=$isBusy, userText=$userText)"
}
