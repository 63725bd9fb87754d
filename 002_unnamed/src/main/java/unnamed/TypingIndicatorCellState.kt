package unnamed

/**
 * Colors for a typing indicator cell.
 */
data class TypingIndicatorCellState(
    /**
     * Background color for the typing indicator cell, or `null`.
     */
    val backgroundColor: Int?,
    /**
     * Color for the typing indicator dots, or `null`.
     */
    val dotColor: Int?
)
