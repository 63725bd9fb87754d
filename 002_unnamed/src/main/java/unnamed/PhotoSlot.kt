package unnamed

/** One stat slot of the workout photo card: its value ([title]) and its label ([subtitle]). */
data class PhotoSlot(
    val title: String,
    val subtitle: String,
    val state: SlotState,
)
