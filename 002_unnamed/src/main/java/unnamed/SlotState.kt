package unnamed

/** Whether a stat slot of the photo card holds a stat. */
enum class SlotState {
    EMPTY,
    FILLED,
}
