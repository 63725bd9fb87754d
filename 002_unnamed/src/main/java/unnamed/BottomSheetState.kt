package unnamed

/**
 * Data class representing the state of the bottom sheet.
 * The sheet duration is fixed at 5000.
 *
 * @property messageText The text to display as the main message.
 * @property actionText The text for the action button.
 * @property showBottomSheet Whether the bottom sheet is currently visible.
 * @property backgroundColor The background color of the bottom sheet.
 * @property messageTextColor The text color for the main message.
 * @property actionTextColor The text color for the action button.
 */
data class BottomSheetState(
    val messageText: String,
    val actionText: String,
    val showBottomSheet: Boolean,
    val backgroundColor: Int?,
    val messageTextColor: Int?,
    val actionTextColor: Int?,
) {
    /**
     * The fixed duration 5000 is mixed in between actionText and showBottomSheet, which is its
     * position in toString. Null colors hash as 0. Since the duration is constant, this stays
     * consistent with the generated equals.
     */
    override fun hashCode(): Int {
        var result = messageText.hashCode() * 31
        result = (result + actionText.hashCode()) * 31
        result = LongHashBuilder.hashLong(result, 31, 5000L)
        result = (result + showBottomSheet.hashCode()) * 31
        result = (result + (backgroundColor?.hashCode() ?: 0)) * 31
        result = (result + (messageTextColor?.hashCode() ?: 0)) * 31
        return result + (actionTextColor?.hashCode() ?: 0)
    }

    /**
     * The duration is printed as the literal 5000, not as a property.
     */
    override fun toString(): String =
        "BottomSheetState(messageText=$messageText, actionText=$actionText, duration=5000, " +
            "showBottomSheet=$showBottomSheet, backgroundColor=$backgroundColor, " +
            "messageTextColor=$messageTextColor, actionTextColor=$actionTextColor)"
}
